/*
 * Holds the shared keys, flags, numeric defaults and feature-grouped constants of the game center
 * business layer, with nested objects gathering the values for scheme status reporting, video card
 * refresh, post-install flow, install guide, commodity detail, flash sale and cloud game icon
 * style. The only mutable state is the pair of ranking card page IDs, which are public vars any
 * caller can assign; haveRankingCardJumpInfo reads them and clearRankingCardJumpInfo resets both
 * together.
 */
package com.hihonor.gamecenter.bu_base.constant

/**
 * 游戏中心业务基础常量
 */
object BuBaseConstants {

    /**
     * Holds the same text, "package_name", as InstalledGuideConstant.INSTALLED_PKG_NAME_DEEPLINK,
     * so the two names address the same entry in any shared map or bundle.
     */
    const val PACKAGE_NAME = "package_name"

    /**
     * 分隔符_
     */
    const val SEPARATOR_ = "_"

    /**
     * 关注状态
     */
    const val STATUS_FOLLOW = 1
    /**
     * Pairs with STATUS_FOLLOW: 0 is not followed and 1 is followed, the same numbers as VALUE_NO
     * and VALUE_YES but defined separately.
     */
    const val STATUS_UNFOLLOW = 0

    const val CURRENT_COMMENT = "current_comment"

    /**
     * Notification type and click are two separate keys, so each is read and written on its own.
     */
    const val NOTIFICATION_TYPE = "notification_type"
    const val NOTIFICATION_CLICK = "notification_click"

    const val LETTER_USER = "letter_user"

    /**
     * A permission name in the app's own namespace; when it is passed to Android broadcast send or
     * register calls, only holders of this permission can take part.
     */
    const val GAME_CENTER_COMMON_BROADCAST_PERMISSION = "com.hihonor.gamecenter.common.broadcast.permission"

    /**
     * 游戏使用时长数据库名称
     */
    const val GAME_USE_TIME_DB_NAME = "gameusetime.db"

    /**
     * Has the same value, 100, as DEFAULT_ONE_HUNDRED but is a separate constant, so changing one
     * leaves the other as it is.
     */
    const val WEB_VIEW_DEFAULT_SCALE = 100

    const val VALUE_NO = 0
    const val VALUE_YES = 1

    /**
     * This is the String "1", not the Int VALUE_YES, so it only matches string values; an Int 1 is
     * never equal to it.
     */
    const val ALREADY_AUTO_RESERVED = "1"

    /**
     * SystemVersionSign
     * SystemVersionSign为负向条件时的版本标识
     */
    const val SYSTEM_VERSION_NAGATIVE_CONDITION = "4.0"

    /** Animation */
    const val DEFAULT_ALPHA = "alpha"
    /**
     * These Float endpoints sit inside the 0.0 to 1.0 alpha range that goes with the "alpha"
     * property name above, with 0.8 and 0.1 as values between the ends.
     */
    const val DEFAULT_ZERO_FLOAT = 0.0F
    const val DEFAULT_DOT_EIGHT_FLOAT = 0.8F
    const val DEFAULT_ONE_FLOAT = 1.0F
    /**
     * Int zero, separate from DEFAULT_ZERO_FLOAT and DEFAULT_ZERO.
     */
    const val DEFAULT_NUM = 0

    const val DEFAULT_DOT_ONE_FLOAT = 0.1F

    /**
     * Durations are Long, so they can be passed without conversion where a Long duration is
     * expected.
     */
    const val DEFAULT_FOUR_HUNDRED_LONG = 400L

    const val DEFAULT_FIVE_HUNDRED_LONG = 500L

    // 展开、收起动画持续时间
    const val DEFAULT_THIRTY_LONG = 30L

    const val APP_DETAIL_EXPANDED_GIFT = "app_detail_expanded_gift"

    const val EXPANDED_TYPE = "expanded_type"

    /**
     * 通用数值常量
     */
    const val DEFAULT_MINUS_ONE = -1
    const val DEFAULT_ZERO = 0
    const val DEFAULT_THREE = 3
    const val DEFAULT_ONE = 1
    const val DEFAULT_TWO = 2
    const val DEFAULT_FOUR = 4
    const val DEFAULT_FIVE = 5
    const val DEFAULT_SEVEN = 7
    const val DEFAULT_ONE_HUNDRED = 100
    /**
     * Same -1 as DEFAULT_MINUS_ONE; a comparison gives the same result with either name.
     */
    const val DEFAULT_ERROR_NUM = -1
    const val DEFAULT_TEN = 10
    const val DEFAULT_TWO_HUNDRED = 200
    const val DEFAULT_TWENTY = 20

    /**
     * 发现跳转-榜单卡片:所属pageId
     */
    var RANKING_CARD_BELONG_PAGE_ID = ""

    /**
     * 发现跳转-榜单卡片:跳转pageId
     */
    var RANKING_CARD_JUMP_PAGE_ID = ""

    /**
     * 发现-榜单卡片:清空跳转信息
     */
    fun clearRankingCardJumpInfo() {
        // Both IDs are reset together, so haveRankingCardJumpInfo returns false right after this
        // call.
        RANKING_CARD_BELONG_PAGE_ID = ""
        RANKING_CARD_JUMP_PAGE_ID = ""
    }

    /**
     * 发现-榜单卡片:跳转信息是否有
     */
    fun haveRankingCardJumpInfo(): Boolean {
        // True only when both IDs are non-empty; for example, belong "a" with jump "" gives false.
        return (RANKING_CARD_BELONG_PAGE_ID.isNotEmpty() && RANKING_CARD_JUMP_PAGE_ID.isNotEmpty())
    }

    /**
     * 服务状态上报
     */
    object SchemeReport {
        /**
         * Status values are lowercase strings compared by exact text.
         */
        const val SERVICE_STATUS_READY = "ready"
        const val SERVICE_STATUS_ERROR = "error"
        const val SERVICE_STATUS_NOT_AVAILABLE = "not_available"
        const val SERVICE_STATUS_SWITCH_TARGET_SIT = "switch_target_sit"
    }

    // 视频播放业务中使用
    object VideoConstant {
        // 本地刷新视频卡片静音参数 0:开启 非0:关闭
        const val LOCAL_REFRESH_VIDEO_VOLUME = "local_refresh_video_volume"

        // 本地刷新视频卡片播放状态 0:开始播放 1:暂停播放
        const val LOCAL_REFRESH_VIDEO_PLAY_STATE = "local_refresh_video_play_state"

        // 本地刷新视频卡片隐藏视频封面
        const val LOCAL_REFRESH_VIDEO_HIDE_COVER = "local_refresh_video_hide_cover"

        // 本地刷新视频卡片显示视频封面
        const val LOCAL_REFRESH_VIDEO_SHOW_COVER = "local_refresh_video_show_cover"
    }

    /**
     * 安装后导流
     */
    object InstalledActiveConstant {
        // 弹窗激活时间
        const val DIALOG_ACTIVE_TIME = 7000L

        // 默认值
        const val DEFAULT_VALUE = "0"

        // 默认权益类型
        const val BENEFIT_TYPE_DEFAULT = -1

        // 跳转优惠券界面
        const val BENEFIT_TYPE_COUPON = 0

        // 跳转礼包界面
        const val BENEFIT_TYPE_GIFT = 1

        // 未提醒
        const val NOT_NOTIFY = 0

        // 已提醒
        const val ALREADY_NOTIFY = 1

        // 默认展示次数
        const val DEFAULT_SHOW_TIMES = 1

        // 运营推送类型
        const val OPERATE_PUSH_TYPE = "1"

        // 市场推送类型
        const val MARKET_PUSH_TYPE = "2"

        // 点击类型 点击关闭
        const val CLICK_TYPE_CLICK_DISMISS = "1"

        // 点击类型 自动关闭
        const val CLICK_TYPE_AUTO_DISMISS = "2"

        // 推送埋点参数
        const val PUSH_TRACKING_PARAMETER = "gm00202|v=3|pg=00|ssd=F226|pos=0|reqId=0|impId=0"
    }

    /**
     * 安装指引
     */
    object InstalledGuideConstant {
        // 应用详情露出底部cell高度
        const val APP_DETAIL_BOTTOM_HEIGHT = 54.0F

        // 应用详情底部运作底部弹窗的默认高度
        const val DEFAULT_BOTTOM_HEIGHT = 46.0F

        // 底部弹窗大尺寸
        const val DIALOG_BOTTOM_BIG_HEIGHT = 48.0F

        // 底部弹窗中等尺寸
        const val DIALOG_BOTTOM_MIDDLE_HEIGHT = 24.0F

        // 底部弹窗最小尺寸
        const val DIALOG_BOTTOM_SMALL_HEIGHT = 12.0F

        // 关闭
        const val CLICK_TYPE_CLOSE = "0"

        // item点击
        const val CLICK_TYPE_ITEM = "1"

        // 按钮点击
        const val CLICK_TYPE_BUTTON = "2"

        // 外部空白点击
        const val CLICK_TYPE_OUT_NULL = "6"

        // 打开按钮
        const val BUTTON_OPEN = "3"

        // 去评价任务按钮
        const val BUTTON_REVIEW = "9"

        // 安装完成跳转列表索引页
        const val INSTALLED_APP_NAME = "appName"
        /**
         * Snake-case "package_name" differs from INSTALLED_PACKAGE_NAME's camel-case
         * "packageName", so these keys are not interchangeable.
         */
        const val INSTALLED_PKG_NAME_DEEPLINK = "package_name"
        const val INSTALLED_FINISH_TAB = 1
        const val INSTALLED_REF_ID = "refId"
        const val INSTALLED_PACKAGE_NAME = "packageName"
        /**
         * A plain activity name string; it matches a class name only by exact text, so renaming
         * the class breaks the match.
         */
        const val NEW_APPDETAIL_NAME = "NewAppDetailActivity"
        const val TAB_INDEX = "tabIndex"

        // 延迟展示底部弹窗的时间间隔(ms)
        const val DELAY_RE_SHOW = 6000L
        const val DATA_INFO = "data_info"
        const val IMMERSIVE_COLOR = "immersiveColor"

        // 从哪个广告跳入的
        const val FROM_ASS_ID = "from_ass_id"
    }

    object CommodityDetailConstant {
        /**
         * Keys here are camel-case, unlike the snake-case "key_" keys of FlashSaleShopConstant.
         */
        const val PRODUCT_ID = "productId"
        const val SCHEDULE_ID = "scheduleId"
    }

    object FlashSaleShopConstant {
        // 活动id
        const val KEY_JUMP_SCHEDULE_ID = "key_jump_schedule_id"
        /**
         * Date and status keys are separate from the schedule id key, so each value is stored and
         * read on its own.
         */
        const val KEY_JUMP_SCHEDULE_DATE = "key_jump_schedule_date"
        const val KEY_JUMP_SCHEDULE_STATUS = "key_jump_schedule_status"
        const val KEY_FLOW_CODE = "key_flow_code"
        const val KEY_SOURCE_LINK = "key_source_link"
    }

    object CloudGameStyle {
        // 无云游戏图标
        const val STYLE_NONE = 0

        // 云游戏图标列表展示
        const val STYLE_ONE = 1

        // 云游戏图标拍栏展示
        const val STYLE_TWO = 2
    }
}

/*
 * Holds shared constants in one singleton object: string keys, integer and string result codes,
 * and two enums that map entries to numeric-looking string ids. It has no methods, so there is no
 * call order to follow. The only shared state is the two mutable properties, floatSideBarPosition
 * and THIRD_CLASSIFY_PARENT_ID, which any code can read or overwrite for the life of the process.
 */
package com.hihonor.gamecenter.bu_base.constant

/**
 * Being an object, this is a single instance. Its two var properties are not marked volatile or
 * synchronized, so a write on one thread is not guaranteed to be visible on another.
 */
object GcConstant {
    /**
     * These two Int codes form their own space, separate from the String page ids below, even
     * though HOME also reads "1001".
     */
    const val KEY_REQUEST_CODE_EVENT_NODE = 1001
    const val KEY_RESULT_CODE_EVENT_NODE = 1002

    /**
     * Keys match by exact, case-sensitive string. Several values below are upper case or differ
     * from their constant names, so use the constant rather than retyping its text.
     */
    const val KEY_APP_SORT_BEAN_LIST = "key_app_sort_bean_list"
    const val KEY_STRATEGY_TYPE = "key_strategy_type"
    const val KEY_STRATEGY_ID = "key_strategy_id"
    const val KEY_STRATEGY_ASS_ID = "key_strategy_ass_id"
    const val KEY_STRATEGY_SOURCE = "key_strategy_source"
    const val KEY_ASS_ID = "key_ass_id"
    const val KEY_LOCAL_ASS_ID = "key_local_ass_id"
    /**
     * The value is upper case, so a lookup with "key_game_wall_sequence" would not find it.
     */
    const val KEY_GAME_WALL_SEQUENCE = "KEY_GAME_WALL_SEQUENCE"
    const val KEY_PAGE_ID = "key_page_id"
    const val KEY_PARENT_ID = "key_parent_id"
    const val KEY_INNER_STYLE = "key_inner_style"
    const val KEY_INTERGRATION_TYPE = "key_intergration_type"
    const val KEY_IMITATE_PREVIEW_PAGE_ID = "KEY_IMITATE_PREVIEW_PAGE_ID"
    const val KEY_TRAFFIC_TYPE = "key_traffic_type"
    /**
     * This key and KEY_NOTIFICATION_CLICK further down are different strings and do not share a
     * value.
     */
    const val KEY_IS_NOTIFICATION_CLICK = "key_is_notification_click"
    const val KEY_TOPIC_ID = "key_topic_id"
    const val KEY_TOPIC_SHARE_DATA = "key_topic_share_data"
    const val KEY_HOME_ID = "key_home_id"
    const val KEY_CATEGORY_ID = "key_category_id"
    const val KEY_GENERAL_RANK_ID = "key_general_rank_id"
    const val KEY_CHANNEL_INFO = "key_channel_info"
    const val KEY_RES_ID = "key_res_id"
    const val KEY_VER_CODE = "key_ver_code"
    const val KEY_NEW_LABEL = "key_new_label"
    const val KEY_RANK_ID = "key_rank_id"
    const val KEY_PKG_NAME = "key_pkg_name"
    const val KEY_CHANNEL_ATTACH_INFO = "key_channel_attach_info"
    const val KEY_EXT_CHANNEL_INFO = "key_ext_channel_info"
    /**
     * The value drops the "key_" prefix that most neighbours use, so it must be matched as
     * written.
     */
    const val KEY_LAUNCHER_SHORTCUT_PAGE = "shortcut_page"
    const val KEY_NOTIFICATION_CLICK = "key_notification_click"
    const val KEY_QUERY_NAME = "key_query_name"
    const val KEY_SEARCH_ID = "key_search_id"
    const val KEY_SOURCE_INFO = "key_source_info"
    const val KEY_ORIGIN_CHANNEL_INFO = "key_origin_channel_info"
    const val KEY_PAGE_TYPE = "key_page_type"
    const val KEY_PAGE_NAME = "key_page_name"
    const val KEY_PAGE_INDEX = "key_page_index"
    const val KEY_FROM_PAGE_CODE = "key_from_page_code"
    const val KEY_FROM_IDENTIFY_ID = "from_identify_id"
    const val KEY_SEARCH_DISTRIBUTION = "key_search_distribution"
    const val KEY_SEARCH_HORIZONTAL_DTA = "key_search_horizontal_dta"
    const val KEY_HAS_AD = "key_has_ad"
    /**
     * The value is "deep_link_uri", not a lowercased form of the constant name.
     */
    const val KEY_DEEP_LINK = "deep_link_uri"
    const val KEY_IS_FROM_DEEPLINK = "key_is_from_deeplink"
    const val KEY_FROM_TAG = "key_from_tag"
    const val KEY_GIFT_CENTER_ID = "key_gift_center_id"
    const val KEY_MAIN_NAV_POS = "key_main_nav_pos"
    const val KEY_NEED_PARSE_SUB_MENU_BEAN = "key_need_parse_sub_menu_bean"
    const val KEY_SEARCH_IS_SMALL_CARD_ITEM = "KEY_SEARCH_IS_SMALL_CARD_ITEM"
    const val KEY_IMITATE_PREVIEW_SCENE = "key_imitate_preview_scene"
    const val KEY_IS_SHARE_JUMP = "key_is_share_jump"
    const val KEY_SHARE_JUMP_TITLE = "key_share_jump_title"
    const val KEY_SHARE_JUMP_SUB_TITLE = "key_share_jump_sub_title"
    const val KEY_SHARE_JUMP_BG = "KEY_SHARE_JUMP_BG"
    const val KEY_SHARE_JUMP_ICONS = "key_share_jump_icons"
    const val KEY_SHARE_POSITION = "key_share_position"
    const val KEY_SHARE_START_OFFSET = "key_share_start_offset"
    const val KEY_PERSONALIZATION_TITLE = "key_personalization_title"
    const val KEY_EXTERNAL_RES = "key_external_res"
    /**
     * This value is camelCase, unlike the snake_case keys around it.
     */
    const val KEY_IMMERSIVE_DETAIL_BEAN = "immersiveDetailBean"

    const val KEY_EXTERNAL_DATA = "key_external_data"
    const val KEY_SALE_INFO_DOWNLOAD_GIFT = "key_sale_info_download_gift"//下载有礼中的保存礼包list
    const val KEY_IS_IMITATE_PREVIEW = "key_is_imitate_preview"//详情页 是否是模拟进入

    const val KEY_NON_STANDARD_TYPE = "KEY_NON_STANDARD_TYPE"

    /**
     * Declared as a Long (700L), unlike the Int codes nearby.
     */
    const val NOT_REPEATED_CLICKS = 700L//控制屏防连点
    /**
     * The report codes and the detail codes below agree only for the old label (2 in both). The
     * new label is 1 when reported but 3 in detail, so one cannot be passed where the other is
     * expected. For example, a detail value of 3 has no matching report constant.
     */
    const val APP_DETAIL_REPORT_LABEL_OLD = 2//app详情上报旧标
    const val APP_DETAIL_REPORT_LABEL_NEW = 1//app详情上报新标
    const val APP_DETAIL_NEW_LABEL_NONE = 0 //app详情新旧标为空
    const val APP_DETAIL_NEW_LABEL_2 = 2//app详情旧标
    const val APP_DETAIL_NEW_LABEL_3 = 3//app详情新标
    /**
     * This is the only negative value in the label group, so it stays apart from the none, old and
     * new values (0, 2, 3).
     */
    const val APP_DETAIL_NEW_LABEL_OVER_SEA = -1//app详情海外版类型
    const val IS_PLAYED_QUICK_GAME_MORE_PAGE = "is_played_quick_game_more_page"
    const val SALE_ID_UNRANKED_SUFFIX = "_2"
    const val OLD_STYLE_SELLING_POINT = 0//旧版卖点
    const val NEW_STYLE_SELLING_POINT = 1//新版卖点

    //点点创建表示的index与排序的偏移量，index = order + 1
    const val INDEX_TO_ORDER_OFFSET = 1

    //------------------------------------deepLink 标识----------------------------------
    const val DEEP_LINK_NO_NEW_TASK = "0"

    const val KEY_URL = "url"

    const val KEY_PHOENIX_IS_RESTART = "key_phoenix_is_restart"
    //自更新
    const val KEY_CHECK_SELF_UPDATE = "key_check_self_update"
    /**
     * This key has no "key_" prefix and is a separate string from KEY_CHECK_SELF_UPDATE above.
     */
    const val AUTO_SELF_UPDATE = "auto_self_update"

    /**
     * 更多界面全部更新按钮使用的key
     */
    const val KEY_UPDATE_ALL = "key_update_all"
    /**
     * 取消更新的task
     */
    const val DELETE_ABANDON_UPDATE_TASK = "delete_abandon_update_task"

    const val KEY_DEVICE_INFO = "device_info"

    const val KEY_UNIQUE_KEY = "unique_key"

    // 新旧框架标记
    const val IS_NEW_FRAMEWORK = "is_new_framework"
    //老版框架数据提取
    const val FRAMEWORK_TYPE = "framework_type"

    // 首页底部栏的index
    const val CURRENT_POSITION_TAG = "current_index"

    /**
     * These two keys and KEY_ASS_ID are three distinct strings, so a value stored under one is not
     * read through another.
     */
    const val KEY_ASS_ID_NEW = "key_ass_id_new"
    const val KEY_ASS_ID_OLD = "key_ass_id_old"

    const val KEY_ASS_NAME = "key_ass_name"
    const val KEY_ASS_TYPE = "key_ass_type"

    /**
     * 桌面图标清除回传原因
     */
    const val TASK_CANCELED_MSG_DESKTOP_ICON_REMOVE = "desktop_icon_removed"

    const val KEY_IS_CLASSIFICATION = "key_is_classification"

    const val KEY_ANCHOR_POSITION = "key_anchor_position"
    const val KEY_IS_ANCHOR_POSITION = "key_is_anchor_position"

    const val KEY_BROWSE_TASK = "browse_task"

    const val KEY_IS_CIRCLE_GUIDE_PAGE = "key_is_circle_guide_page"

    const val KEY_FILL_ID = "key_fill_id"

    //安装弹框显示标识
    const val KEY_IS_INSTALL_SHOW = "KEY_IS_INSTALL_SHOW"

    const val KEY_APP_TYPE_QUICK_GAME_CENTER = "key_app_type_quick_game_center"

    //快应用中心悬浮球横向坐标
    var floatSideBarPosition = 0

    /**
     * 三级分类二级tag允许多选的parentId
     */
    var THIRD_CLASSIFY_PARENT_ID = -2L

    /*快应用上报所需*/
    const val KEY_APP_BASE_INFO_BEAN = "KEY_APP_BASE_INFO_BEAN"
    /**
     * The value of KEY_APP_AD_HAS_AD is "KEY_APP_HAS_AD", not its constant name. It also differs
     * from KEY_HAS_AD ("key_has_ad").
     */
    const val KEY_APP_AD_INFO_BEAN = "KEY_APP_AD_INFO_BEAN"
    const val KEY_APP_AD_HAS_AD = "KEY_APP_HAS_AD"

    /*上报锚点ID*/
   const val   EVENT_NODE_ANCHOR_APPLY_ID = "anchor_apply_id"
   /**
    * These ids are camelCase, unlike the "key_" style used elsewhere in this object.
    */
   const val   EVENT_NODE_APP_ID = "appId"
   const val   EVENT_NODE_PACKAGE_NAME = "packageName"
   const val   EVENT_NODE_APP_VERSION = "appVersion"

    /*页面ID枚举*/
    enum class EPageId(val pageId: String) {
        /**
         * Each entry carries only its pageId string; for example, EPageId.HOME.pageId is "1001".
         * Ids run without gaps from 1001 to 1029, then from 2000 to 2006. To go from a string back
         * to an entry, search values() for a matching pageId.
         */
        HOME("1001"),//首页
        APP_DETAIL("1002"),//App详情页
        POST_DETAIL("1003"),//帖子详情
        PART_DETAIL("1004"),//板块详情
        ACTIVITIES_DETAIL("1005"),//活动详情
        WELFARE_DETAIL("1006"),//福利详情
        WEB("1007"), //Web
        NEWS("1008"), //资讯
        CATEGORY("1009"),//分类
        USER("1010"),//用户
        FORUM_HOME("1011"),  //论坛主页
        POST_LIST("1012"),  //帖子列表
        GIFT_CENTER("1013"),//礼包中心
        TOP("1014"),  //置顶
        NORMAL("1015"),  //未置顶
        COOPERATION_ACTIVITIES("1016"),  //协作活动
        AGREEMENT_ACTIVITY("1017"),   //协议弹窗
        LOGIN_PAGE("1018"),//登录页
        SPECIAL_TOPIC("1019"),//专题页
        SEARCH("1020"),//搜索界面
        ASSEMBLY("1021"),//活动与资讯页
        SEARCH_HOT_WORDS("1022"),//搜索界面热点词
        ABOUT_PAGE("1023"),//关于游戏中心
        GAME_SPACE("1024"),//游戏空间-天花板
        MALL("1025"),//游戏商城
        GIFT_DETAIL("1026"),//礼包详情
        COMMUNITY_CIRCLE("1027"),//社区-圈子
        COMMUNITY_INTERACTION("1028"),//社区-互动
        COMMUNITY_STRATEGY("1029"),//社区-玩法攻略
        CUSTOM("2000"),//自定义
        APPLET("2001"),//快应用
        REFUND_ENTRANCE("2002"),//退款入口
        COMMUNITY_HERO("2003"),//英雄侧边栏
        NETWORK_ACCELERATE("2004"),
        AI_SEARCH("2005"),
        OPEN_GAME("2006")//开放游戏中心
    }

    /**
     * 个人中心功能点击事件pageid
     */
    enum class EUserPageId(val pageId: String) {
        /**
         * These ids reuse the same strings as EPageId ("1001" through "1015"). A bare pageId
         * therefore cannot tell which enum it came from, so keep the enum type alongside it.
         */
        UPDATE_MANAGER("1001"),//游戏更新
        INSTALL_MANAGER("1002"),//安装管理
        UNINSTALL_MANAGER("1003"),//卸载管理
        MY_RESERVE("1004"),//我的预约
        WISH_LIST("1005"),//心愿单
        MY_WELFARE("1006"),//我的福利
        VIP("1007"),//VIP
        SETTING("1008"),//设置
        ONLINE_SERVICE("1009"),//在线客服
        COUPON_LIST("1010"),//优惠券列表
        GIFT_LIST("1011"),//我的礼包
        /**
         * REFUND_ENTRANCE appears in both enums with different ids: "1012" here and "2002" in
         * EPageId.
         */
        REFUND_ENTRANCE("1012"),//退款入口
        ENJOY_CARD("1013"),//畅玩卡
        ACHIEVEMENT_LIST("1014"),//成就列表
        COUPON_DETAIL("1015"),//优惠券详情
    }

    /**
     * 任务取消回调的Msg内容，更新的渠道
     */
    const val TASK_CANCELED_MSG_UPDATE_MANAGE_IGNORE = "update_manage_ignore"
    const val TASK_CANCELED_MSG_UPDATE_MANAGE_UNINSTALL = "update_manage_uninstall"

    /**
     * 任务取消回调的Msg内容
     */
    const val TASK_CANCELED_MSG_COUNTRY_CHANGED = "country_%1s_changed_%2s"
    /**
     * The country-change message above is a template that needs two arguments. String.format with
     * "CN" and "US" gives "country_CN_changed_US". In that template, %1s sets a minimum width of 1
     * rather than an argument index, so arguments fill in order. This message and the next two are
     * fixed strings.
     */
    const val TASK_CANCELED_MSG_STOP_SERVICE = "stop_service"
    const val TASK_CANCELED_MSG_INSTALL_MANAGE_DELETE = "install_manage_delete"
    /**
     * Unlike its snake_case neighbours, this value is camelCase.
     */
    const val TASK_CANCELED_MSG_BY_CALENDAR_H_PACKAGENAME = "byCalendarHPackageName"

    /**
     * 下载任务取消的错误码
     */
    const val DOWNLOAD_FAILED_TASK_CANCELED = "2018"
    /**
     * This is an Int (-1), while the error codes around it are Strings. Compare those codes as
     * strings, since the String "2018" never equals the Int 2018.
     */
    const val OLD_VERSION_COD_INIT = -1

    /**
     * 启动下载前的校验失败，无法开始下载
     */
    const val DOWNLOAD_BEFORE_CHECK_FAILED_CANNOT_START = "1003"
    /**
     * 下载前的校验失败，已安装更高版本
     */
    const val DOWNLOAD_BEFORE_CHECK_FAILED_INSTALLED_HIGH_VERSION = "1009"

    /**
     * 推送下载的结果
     */
    // 无参数不做下载、下载失败
    const val PUSH_DOWNLOAD_OFFER_FAIL = 0
    // 下载成功
    const val PUSH_DOWNLOAD_OFFER_SUCCESS = 1
    // 已安装，不需要重新下载
    const val PUSH_DOWNLOAD_OFFER_FAILED_APK_INSTALLED = -1
    // 获取后台下载信息失败
    const val PUSH_DOWNLOAD_OFFER_FAILED_GET_APP_INFO = -2
    /**
     * Among the push-download results, only 1 is positive, 0 is the general failure, and -1 to -5
     * are specific negative codes. A check for a result greater than 0 therefore isolates success.
     */
    const val PUSH_DOWNLOAD_OFFER_PARAMETERS_DISMISS = -3
    // 未找到指定文件
    const val PUSH_DOWNLOAD_OFFER_FAILED_APK_NOT_EXIST = -4
    // 任务已取消
    const val PUSH_DOWNLOAD_OFFER_CANCEL_H_CALENDAR = -5

    /** 畅赏模式 */
    const val PLAY_WHILE_DOWNLOAD_TYPE = 6

    /**
     * Like the type value 6 just above, this is a plain Int under the same heading. A test against
     * one value does not check the other.
     */
    const val PLAY_WHILE_DOWNLOAD_SUBTYPE = 1

}

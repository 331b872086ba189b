/*
 * Gathers the app's shared keys, numeric codes, deep-link templates and a few helper functions
 * into nested singleton objects under BizConstants. Most members are compile-time constants that
 * get inlined where they are used, so changing a value needs the code that uses it to be rebuilt.
 * The deep-link URL templates use the same query-key spellings that the DeepLink key constants
 * hold, so URL building and parsing agree only while both sides stay in step.
 * PushNotifyDownloadType turns reservation order types into ReportDownloadType codes and back. The
 * few non-const vals are built on first access or on every read, and SchemeActivity holds one
 * mutable flag shared across the process.
 */
package com.hihonor.gamecenter.bu_base.constant

import android.app.Activity
import com.hihonor.gamecenter.base_report.constant.ReportDownloadType
import com.hihonor.gamecenter.com_utils.utils.StringUtil

/**
 * Turns off every compiler and lint warning for the whole object and all the objects nested in it.
 */
@Suppress("all")
object BizConstants {

    object Common {
        /**
         * These booleans are stored as text, so comparisons must match the exact lowercase
         * spelling.
         */
        const val TRUE = "true"
        const val FALSE = "false"

        /**
         * Integer form of a boolean flag: 1 means true and 0 means false. The string pair below
         * uses the same digits.
         */
        const val VALUE_TRUE = 1
        const val VALUE_FALSE = 0

        const val VALUE_STRING_TRUE = "1"
        const val VALUE_STRING_FALSE = "0"

        /**
         * Alpha fractions run from 0 (fully transparent) to 1 (fully opaque). That is why
         * NO_ALPHA_VALUE is 1f.
         */
        const val ALPHA_15_VALUE = 0.15f
        const val ALPHA_GRAY_VALUE = 0.38f
        const val ALPHA_50 = 0.5f
        const val NO_ALPHA_VALUE = 1f

        /**
         * The largest unread count shown as a number on a badge.
         */
        const val EVENT_BADGE_RED_UN_READ_MAX_NUM = 99
        /**
         * A negative value, so it can never equal a real unread count, which is zero or more.
         */
        const val INITIAL_UNREAD_BADGE = -1

        const val FLOAT_VALUE_0F = 0F
        const val FLOAT_VALUE_1F = 1F
        const val FLOAT_VALUE_180F = 180F

        /**
         * Chinese page title text, compared and shown exactly as written.
         */
        const val PAGE_NAME_IS_FIND_GAMES = "找游戏"

        const val FLOAT_VALUE_0_75F = 0.75f
        const val FLOAT_VALUE_0_5F = 0.05f

        /** 旧框架 */
        const val FRAMEWORK_TYPE_OLD = 0

        /** 新框架 */
        const val FRAMEWORK_TYPE_NEW = 1

        /**
         * Icon mode is 0 and terminal mode is 1. Only these two values are defined.
         */
        const val DESKTOP_BADGE_REMOVE_MODE_ICON = 0

        /**
         * 额外处理桌面小红点取消
         */
        const val DESKTOP_BADGE_REMOVE_MODE_TERMINAL = 1

        const val ONE_INTERVAL = 1000L
    }

    object DOWNLOAD {
        /**
         * Three distinct intercept modes, 0 to 2. The third one combines the names of the first
         * two.
         */
        const val AUTO_SILENT_INTERCEPT = 0
        const val AUTO_REVERSE_INTERCEPT = 1
        const val AUTO_SILENT_REVERSE_INTERCEPT = 2
    }

    object ImageIconRoundRadius {
        /**
         * Radius values range from 4 to 18. They are not declared in size order, so pick a size by
         * its name, not by its position.
         */
        const val RADIUS_LARGE = 16
        const val RADIUS_LARGER = 18
        const val RADIUS_MEDIUM = 12
        const val RADIUS_SMALL = 8
        const val RADIUS_XXSMALL = 4
        const val RADIUS_XSMALL = 6
        const val RADIUS_MEDIUM_13 = 13
    }

    object RankFilterMode {

        /**
         * The switch uses 1 for on and 2 for off, but the show and card states below use 1 and 0.
         * An off switch value therefore must not be compared against the *_OFF states.
         */
        const val RANK_FILTER_SWITCH_ON = 1
        const val RANK_FILTER_SWITCH_OFF = 2
        const val RANK_FILTER_SHOW_STATE_ON = 1 // 显示状态：开
        const val RANK_FILTER_SHOW_STATE_OFF = 0 // 显示状态：关
        const val CARD_STYLE_STATE_ON = 1 // 卡片状态：开
        const val CARD_STYLE_STATE_OFF = 0 // 卡片状态：关
        const val CARD_POSITION_DEFAULT = 0 // 卡片位置：默认
        const val CARD_POSITION_ONE = 1 // 卡片位置：第一个
        const val CARD_POTION_TWO = 2 // 卡片位置：第二个
        /**
         * Move types 1 to 3 match the insert positions in their names. 0 means no re-insertion.
         */
        const val RANK_FILTER_TYPE_DEFAULT = 0 // 卡片移动类型，默认
        const val RANK_FILTER_TYPE_ONE = 1 // 卡片移动类型，重新插入第1个
        const val RANK_FILTER_TYPE_TWO = 2 // 卡片移动类型，重新插入第2个
        const val RANK_FILTER_TYPE_THREE = 3 // 卡片移动类型，重新插入第3个
    }

    object MsgLabelType {
        /**
         * Label types are text codes "1" to "3", not integers.
         */
        const val MSG_UPDATE = "1"

        // 内测专用通道
        const val MSG_INNER_TEST = "2"

        // 优先通道
        const val MSG_FIRST = "3"
    }

    object Notification {

        // 推送类型 消息
        const val NOTIFICATION_TYPE_MSG = 1

        // 推送类型 游戏动态
        const val NOTIFICATION_TYPE_GAME_DYNAMICS = 2

        // 推送事件 成功
        const val NOTIFICATION_RECEIVE_SUCCESS = 1

        // 推送事件 失败
        const val NOTIFICATION_RECEIVE_FAIL = 0
    }

    object DeepLink {
        /**
         * Path pieces and query-key names that deep-link handling compares as exact,
         * case-sensitive strings.
         */
        const val DEEPLINK_URL_PATH1 = "/deeplink/"
        const val DEEPLINK_URL_PATH2 = "appmarket"
        const val DEEPLINK_URL_PATH3 = "hihonor"
        const val MARKET_ID = "id"
        /**
         * Differs from APP_ID_HONOR only in the case of the letter I. A lookup that compares keys
         * exactly needs both spellings.
         */
        const val APP_ID = "appid"
        const val APP_ID_HONOR = "appId"
        const val XPH5 = "xph5"
        const val WI = "wi"
        const val NORMAL_ID = "normalid"
        const val WEB_URL = "weburl"
        const val NON_STANDARD_TYPE = "nonstandardtype"
        const val IS_OPEN_NEW_PAGE = "IS_OPEN_NEW_PAGE"
        const val ADD_GAME_ACTION = ".ADD_GAME_ACTION"
        const val LEISURE_TIME_UPDATE_ACTION = ".LEISURE_TIME_UPDATE_ACTION"
        /**
         * Scheme and host prefix. Callers append the query part after "?".
         */
        const val COMMON_DEEPLINK_SCHEME_HOST = "market://details"
        /**
         * Ends with "apkname=", so the package name is appended directly. caller=3 here equals
         * CALLER_INNER, and pageid=1002 is the same page as DEEPLINK_APP_DETAIL.
         */
        const val DEEPLINK_CALENDAR =
            "gamecenter://contents?caller=3&pageid=1002&thirdsourceid=com.hihonor.calendar&apkname="
        /**
         * Starts with "&" so it can be appended to a URL that already has a query. Its linkType
         * value 13 equals LINK_TYPE_DP.
         */
        const val URL_DEEPLINK_PARAM = "&linkType=13"
        const val DEEPLINK_SCHEME_HOST = "gamecenter://contents"
        const val DEEPLINK_SCHEME_GAME_CENTER = "gamecenter"
        const val DEEPLINK_URL = "deeplink_url"
        const val DEEPLINK_TYPE = "deeplink_type"
        /**
         * -1 lies outside the other deep-link types (200 and 201), so it marks "no type" without
         * colliding with either.
         */
        const val DEEPLINK_TYPE_DEFAULT = -1
        const val DEEPLINK_TYPE_INSIDE = 200
        const val DEEPLINK_TYPE_FLOATING_LAYER = 201
        const val DEEPLINK_SCHEME_BUSINESS_HOST = "honorcoin://business/coin"
        const val PARAM_URL = "appinfourl"
        const val PARAM_URL_TYPE = "appinfourltype"
        const val SOURCE_INFO = "sourceInfo"
        const val LINK_TYPE_WEB = 2
        const val LINK_TYPE_DP = 13

        /**
         * Template completed by appending a package name. For example, appending a package name
         * gives a URL like "...&apkname=" followed by that name.
         */
        const val DEEPLINK_APP_DETAIL = "gamecenter://contents?pageid=1002&apkname="
        const val DEEPLINK_APP_DETAIL_FROM_NOTIFICATION =
            "gamecenter://contents?pageid=1002&notification_click=1&apkname="

        /**
         * A full URL with nothing left to append. profileid 1002 here differs from profileid 1001
         * in the update-manager URL below.
         */
        const val DEEPLINK_INSTALL_MANAGE =
            "gamecenter://contents?pageid=1010&profileid=1002&notification_click=1"
        /**
         * Ends with "updateall=", so the caller must append the value. UPDATE_ALL holds the key
         * name used when reading it back.
         */
        const val DEEPLINK_UPDATE_MANAGER =
            "gamecenter://contents?pageid=1010&profileid=1001&notification_click=1&updateall="

        /**
         * Leading "&" means this is meant to follow an existing query, never the "?".
         */
        const val DEEPLINK_FLAG_NOTIFICATION_CLICK = "&notification_click=1"
        /**
         * A String.format template with three %s slots, filled in order: part id, package name,
         * apk id. Passing fewer arguments makes format throw.
         */
        const val DEEPLINK_GAME_USE_TIME_COMMUNITY =
            "gamecenter://contents?pageid=1004&isnotification=1&partid=%s&apkname=%s&apkid=%s"
        /**
         * Like the other use-time templates, it carries isnotification=1 and ends with "apkname="
         * for the package name.
         */
        const val DEEPLINK_GAME_USE_TIME_GIFT =
            "gamecenter://contents?pageid=1006&isnotification=1&apkname="
        const val DEEPLINK_GAME_USE_TIME_WELFARE =
            "gamecenter://contents?pageid=1013&isnotification=1&apkname="
        const val DEEPLINK_LAUNCH_PACKAGE = "key_launch_package"

        /**
         * Query and extra key names. NOTIFICATION_CLICK, IS_NOTIFICATION, UPDATE_ALL and similar
         * keys spell the keys written into the templates above, so renaming one breaks parsing of
         * those URLs.
         */
        const val NOTIFICATION_TYPE = "notification_type"
        const val NOTIFICATION_CLICK = "notification_click"
        const val IS_NOTIFICATION = "isnotification"
        const val UPDATE_ALL = "updateall"
        const val PACKAGE_NAME = "package_name"

        const val CATEGORY_ID = "categoryid"
        const val RESERVATION = "reservation"
        const val FORUM_ID = "forumid"
        const val TOPIC_ID = "topicid"
        const val NEWS_ID = "newsid"

        /**
         * PAGE_ID and PROFILE_ID are the "pageid" and "profileid" keys that the URL templates and
         * the shortcut links further down fill in.
         */
        const val PAGE_ID = "pageid"
        const val PAGE_TYPE = "pagetype"
        const val PROFILE_ID = "profileid"
        const val HOME_ID = "homeid"
        const val SEARCH_ID = "searchid"
        const val CUSTOM_ID = "customid"

        const val CHANNEL_INFO = "channelInfo"
        const val EXT_CHANNEL_INFO = "extChannelInfo"
        const val TITLE_NAME = "titlename"

        const val TOP_ID = "topid"
        const val POST_ID = "postid"
        const val AUTO_DOWNLOAD = "autodownload"
        const val CHECK_SELF_UPDATE = "checkselfupdate"
        const val DEEPLINK_GAME_ASSISTANT_SPACE_TYPE = "type"
        const val DEEPLINK_GAME_ASSISTANT_SPACE_PAGE_ID = "pageId"
        const val HERO_TAG_ID = "tagid"
        const val HERO_TAG_NAME = "tagname"

        /**
         * A location value for the mine page, used with the LOCATION_PARAM key below.
         */
        const val LOCATION_HONORPOINTS = "MineFragment"
        const val PARAM_FROM_GAME_CENTER = "from_game_center"
        const val LOCATION_PARAM = "location"
        const val PART_ID = "partid"
        const val ACTIVITIES_URL = "activitiesurl"
        const val NEW_TASK = "newtask"
        const val AUTO_OPEN = "autoopen"

        const val TASK_ID = "task_id"
        const val POST_LIST_ID = "postlistid"
        const val BUSINESS_ID = "businessID"

        const val PUSH_TYPE = "pushtype"

        /**
         * Key that DEEPLINK_CALENDAR fills with its source package.
         */
        const val THIRD_SOURCE_ID = "thirdsourceid"

        const val THIRD_SOURCE_ID_HI_PUSH_SERVICE =
            "com.hihonor.android.pushagent.HiPushService"
        const val HONOR_PUSH_AGENT_PKG = "com.hihonor.android.pushagent"
        const val HONOR_PUSH_PKG = "com.hihonor.mcs"

        /**
         * Three spellings for package-related keys: pkgName, apkid and apkname. Each must match
         * the exact key that its sender writes.
         */
        const val PKGNAME = "pkgName"
        const val APK_ID = "apkid"
        const val APK_NAME = "apkname"

        const val APP_PATH = "path"
        const val APP_SUBBIZTYPE = "subBizType"

        const val APP_BIZTYPE = "bizType"
        const val APP_CPID = "cpId"

        // 领券类型
        const val COUPON_TYPE = "coupon_type"

        // h5端参数规范：appid,assid/cid,appinfourl/weburl
        const val ASS_ID = "assid"
        /**
         * The h5 parameter rule above lists assid and cid as alternatives for the same slot.
         */
        const val CID = "cid"
        const val BROWSE_TASK = "browse_task"

        const val CHARACTER_NAME = "character_name"
        const val DOWNLOAD_URL = "downloadurl"
        const val AUTH_CHECK = "authcheck"

        const val IS_INSIDE = "is_inside"
        /**
         * Caller codes are strings "1" to "5". ShortcutToolBar uses "4" and
         * LauncherShortcutMenuDeepLink uses "5" when building their URLs.
         */
        const val CALLER = "caller"
        const val CALLER_PUSH = "1"
        const val CALLER_THIRD = "2"
        const val CALLER_INNER = "3"
        const val CALLER_SHORTCUT_TOOL_BAR = "4"
        const val CALLER_SHORTCUT_LAUNCHER = "5"
        const val COMMUNITY_INTERACTION_INDEX = "index"

        const val GIFT_CENTER_ID = "giftcenterid"

        const val DEEPLINK_GAME_ASSISTANT_SPACE_HOST = "gameassistant://contents"

        // 元服务收藏后跳转deeplink参数
        const val APPLET_ID = "appletid"
        const val APPLET_PATH = "appletPath"
        const val APPLET_QUERY = "query"
        const val SCHEME_URI = "schemeUri"
        const val APPVERSION = "appVersion"
        const val SUPPORT_ACCEL_PAYMENT = "SUPPORT_ACCEL_PAYMENT"
        const val GAMEASSISTANT_GIFT_CUSTOM_ACTION = "1"
        const val GAMEASSISTANT_PKG = "com.hihonor.gameassistant"
        const val GAMEASSISTANT_CUSTOM_ACTION = "gameassistantcustomaction"
        /**
         * Coupon source codes 21 and 22 are integers, unlike the string caller codes above.
         */
        const val GAMEACENTER_COUPON = 21
        const val GAMEASSISTANT_COUPON = 22
        /**
         * The literal four-letter text "null", compared against string values. It is not Kotlin's
         * null.
         */
        const val VALUE_NULL = "null"
        /**
         * Takes one format argument placed after "?", with the GCDP marker below in front of it.
         * The marker lets a reader recognise the text by its prefix.
         */
        const val CLIP_GCDP = "[GCDP] gamecenter://contents?%1s"
        const val GCDP = "[GCDP]"

        /**
         * Nested object, so its keys are reached as DeepLink.SourceInfo.* and stay apart from the
         * top-level DeepLink keys.
         */
        object SourceInfo {
            const val PARAM_SRC_POS = "src_pos" // 【必填】深度链接的位置
            const val PARAM_SRC_TYPE = "src_type" // 【必填】渠道类型
            const val PARAM_SRC_SSD = "src_ssd" // 【必填】渠道ID
            const val PARAM_SRC_CHANNEL = "src_channel" // 【必填】渠道子ID
            const val PARAM_SRC_PG = "src_pg" // 渠道pagecode
        }

        /**
         * Plain query key, unlike CHANNEL_INFO and EXT_CHANNEL_INFO above.
         */
        const val CHANNEL = "channel"
    }

    object Splash {
        /**
         * Resource types 1 and 2 and media types 6 and 7 are separate numbering sets.
         */
        const val RESOURCE_TYPE_SPLASH = 1 // 本地缓存的开屏资源
        const val RESOURCE_TYPE_FLOAT = 2 // 本地缓存的浮标资源
        const val MEDIA_TYPE_VIDEO = 6 // 媒体类型为视频
        const val MEDIA_TYPE_IMAGE = 7 // 媒体类型为图片
        const val DEVICE_TYPE_PAD_HORIZONTAL = "pad" // Pad 横屏
        const val DEVICE_TYPE_PAD_VERTICAL = "pad_vertical" // Pad 竖屏
        const val DEVICE_TYPE_FOLD = "fold" // Fold 折叠屏
        const val DEVICE_TYPE_PHONE = "phone" // Phone 手机

        // 单位 px，协议webView 视口最大高度
        const val AGREEMENT_CONTENT_LIST_MAX_HEIGHT = 120F
        const val AGREEMENT_CONTENT_TEXT_SIZE = 10F // 单位 px，协议webView 字号

        /**
         * Directory names and file names are kept apart, so a full path joins a directory with its
         * file. For example, "splash" plus "splash_image.png".
         */
        const val FILE_PATH_SPLASH = "splash" // 启屏本地资源父级目录
        const val FILE_PATH_FLOAT = "float" // 浮标本地资源父级目录
        const val FILE_NAME_SPLASH_IMAGE = "splash_image.png" // 启屏图片名称
        const val FILE_NAME_FLOAT_IMAGE = "float_image.png" // 浮标图片名称
        const val FILE_NAME_SPLASH_VIDEO = "splash_video.mp4" // 启屏视频名称
        const val FILE_PATH_VIDEO_FIRST_FRAME = "first_frame" // 启屏视频首帧图片父级目录
        const val FILE_NAME_SPLASH_VIDEO_FIRST_FRAME =
            "splash_video_first_frame.png"
        /**
         * Sync stages run 1 to 3: start, finish, fail.
         */
        const val RESOURCE_DOWNLOAD_STAGE_START = 1 // 同步中
        const val RESOURCE_DOWNLOAD_STAGE_FINISH = 2 // 同步成功
        const val RESOURCE_DOWNLOAD_STAGE_FAIL = 3 // 同步失败
        /**
         * Download success has two outcomes as text codes: "1" for a new download and "2" when the
         * file is already there.
         */
        const val DOWNLOAD_SUCCESS_MEDIA_FILE = "1"
        const val DOWNLOAD_SUCCESS_MEDIA_FILE_EXISTS = "2"
        /**
         * Fixed error-message texts, kept apart from the numeric and "1"/"2" result codes.
         */
        const val DOWNLOAD_ERROR_MEDIA_FILE_URL_IS_NULL_OR_EMPTY =
            "media file url is null or empty."
        const val DOWNLOAD_ERROR_VIDEO_MEDIA_FIRST_FRAME_URL_IS_NULL_OR_EMPTY =
            "video media first frame url is null or empty."
    }

    object Ams {
        /**
         * Key name stored as text. Only its exact spelling matters.
         */
        const val KEY_AGT_PAGE_AGREE = "key_agt_page_agree"
    }

    object Lifecycle {
        /**
         * Each value equals its own constant name, so logged or passed values read the same as the
         * code.
         */
        const val LIFECYCLE_CREATE = "LIFECYCLE_CREATE"
        const val LIFECYCLE_DESTROY = "LIFECYCLE_DESTROY"
        const val LIFECYCLE_PAUSE = "LIFECYCLE_PAUSE"
        const val LIFECYCLE_START = "LIFECYCLE_START"
        const val LIFECYCLE_RESUME = "LIFECYCLE_RESUME"
        const val LIFECYCLE_STOP = "LIFECYCLE_STOP"
    }

    object ActionConstant {
        /**
         * Intent action strings. A sender and its receiver only match when both use the same exact
         * text.
         */
        const val ACTION_PACKAGE_INSTALL_COMPLETE =
            "com.hihonor.gamecenter.install.action.PACKAGE_INSTALLER_COMPLETE"
        const val ACTION_REMOVE_NOTIFICATION =
            "com.hihonor.gamecenter.remove.notification"
        const val ACTION_CLICK_NOTIFICATION =
            "com.hihonor.gamecenter.click.notification"
        const val ACTION_START_MOBILENETWORK_DOWNLOAD =
            "com.hihonor.gamecenter.start.mobilenetwork.download"

        const val ACTION_DOWNLOAD_COMPLETED =
            "com.hihonor.gamecenter.downloader.completed"

        // 游戏详情取消下载action
        const val ACTION_DOWNLOAD_CANCEL_DOWNLOAD =
            "com.hihonor.gamecenter.cancel.download"
    }

    object AISearchConfig {
        /**
         * 4000 matches the 4S in the name when read as milliseconds.
         */
        const val AI_SEARCH_PUP_SHOW_DURATION_4S = 4000
    }

    object AppStartUp {
        /**
         * Key text for the launcher start-up path.
         */
        const val launcherParam = "launcher"
    }

    object PurchaseState {
        const val PAID = 0

        /**
         * 表示自动续期订阅购买成功
         */
        const val PAID_SUBSCRIPTION = 10
        /**
         * Treats two states as success: PAID (0) and PAID_SUBSCRIPTION (10). For example, 10
         * returns true, and 1 or any other value returns false.
         */
        fun isPurchaseSuccess(state: Int): Boolean {
            return state == PAID || state == PAID_SUBSCRIPTION
        }
    }

    object AutoUpdateSetting {
        /**
         * Three mutually exclusive settings, 1 to 3.
         */
        const val MOBILE_DATA = 1 // 使用移动数据下载
        const val ONLY_WIFI = 2 // 仅wifi下自动更新
        const val CLOSE = 3 // 关闭自动更新
    }

    object GameFrequencyScene {
        /**
         * Scene and cycle codes are strings "0" and "1", so compare them as text.
         */
        const val GAME_USE_TIME_FREQUENCY_SCENE = "0" // 游戏频次
        const val EXIT_GAME_FREQUENCY_SCENE = "1" // 退游频次
    }

    object FrequencyCycleType {
        const val FREQUENCY_WEEK = "0"
        const val FREQUENCY_DAY = "1"
    }

    object PushNotifyDownloadType {
        /**
         * 预约
         */
        const val RESERVE = 2

        /**
         * 心愿单
         */
        const val WISH_LIST = 3

        /**
         * 多版本处理
         */
        const val DIFF_VERSION_REPLACE = 4

        /**
         * 日历 预约提醒
         */
        const val H_CALENDAR_RESERVE = 6

        /**
         * 游戏大版本的预约
         */
        const val RESERVATION_FOR_MAJOR_VERSIONS = 7

        /**
         * 为了区分事件 这个值只是前台展示的时候使用
         */
        const val FAKE_TYPE_EVENT = 10

        /**
         * Maps a push order type to a report code. Types 2, 3, 6, 7 and 10 each get their own
         * code. Everything else, including null and DIFF_VERSION_REPLACE (4), falls back to the
         * RESERVE code.
         */
        fun convertPushReverseDownLoadType(orderType: Int?): String {
            return when (orderType) {
                RESERVE -> ReportDownloadType.RESERVE.code
                WISH_LIST -> ReportDownloadType.RESERVE_WISH_LIST.code
                H_CALENDAR_RESERVE -> ReportDownloadType.RESERVE_H_CALENDAR_RESERVE.code
                RESERVATION_FOR_MAJOR_VERSIONS -> ReportDownloadType.RESERVE_RESERVATION_FOR_MAJOR_VERSIONS.code
                FAKE_TYPE_EVENT -> ReportDownloadType.RESERVE_FAKE_TYPE.code
                else -> ReportDownloadType.RESERVE.code
            }
        }

        // 查询类型中 6 对应事件类型
        fun convertQueryReverseDownLoadType(orderType: Int?): String {
            // Branch order matters here. 4 goes to the major-versions code, and 6 is caught here
            // as the fake-type code before the push mapping could give it the calendar code. Other
            // values go to convertPushReverseDownLoadType, so 7 still gives the major-versions
            // code and 3 the wish-list code.
            return when (orderType) {
                DIFF_VERSION_REPLACE -> ReportDownloadType.RESERVE_RESERVATION_FOR_MAJOR_VERSIONS.code
                H_CALENDAR_RESERVE -> ReportDownloadType.RESERVE_FAKE_TYPE.code
                else -> convertPushReverseDownLoadType(orderType)
            }
        }

        /**
         * Reverses only the two query-specific mappings: the major-versions code gives 4 and the
         * fake-type code gives 6. Any other code, or null, gives RESERVE (2). For example,
         * convertQueryReverseDownLoadType(7) followed by this returns 4, not 7.
         */
        fun getQueryReverseOrderType(downloadType: String?): Int {
            return when (downloadType) {
                ReportDownloadType.RESERVE_RESERVATION_FOR_MAJOR_VERSIONS.code -> DIFF_VERSION_REPLACE
                ReportDownloadType.RESERVE_FAKE_TYPE.code -> H_CALENDAR_RESERVE
                else -> RESERVE
            }
        }
    }

    /**
     * 新推荐
     */
    object NewRecommendItemCounts {
        /**
         * Item counts range from 6 at the low end to 14 for pad landscape. Pad portrait (9) sits
         * in between.
         */
        const val NEW_RECOMMEND_MIN = 6

        // 新推荐 Pad横屏对应的条数
        const val NEW_RECOMMEND_PAD_LAND_MAX = 14

        // 新推荐 Pad竖屏对应的条数
        const val NEW_RECOMMEND_PAD_PORT_MAX = 9
    }

    object VerificationActionCode {
        /**
         * Action codes 1 to 3 and the verification types 1 to 2 below are separate sets that both
         * start at 1.
         */
        const val CHANGE_CONTENT_LIMIT = 1 // 修改账号年龄等级后，修改更改内容限制
        const val CHANGE_AGE_LEVEL = 2 // 修改账号年龄等级后，修改更改年龄等级限制
        const val STOP_ACCOUNT_SERVICE_MODE = 3 // 申请停用账号服务模式
    }

    /**
     * 校验类型
     */
    object VerificationType {
        const val STOP_SERVICE = 1 // 停服申请
        const val CANCELLATION_SERVICE = 2// 注销申请
    }

    object AppDetail {
        /**
         * Key spellings vary in style (camel case, upper case, lower case), so each must be used
         * exactly as written.
         */
        const val KEY_APP_NAME = "appName"
        const val KEY_APP_VERSION = "KEY_APP_VERSION"
        const val KEY_AUTO_DOWNLOAD = "auto_download"
        const val KEY_AUTO_RESERVATION = "auto_reservation"
        const val KEY_CHANNEL_INFO_PAGE_ID_NO = "key_channel_info_page_id_no"
        const val KEY_IMMERSIVE_BACKGROUND_COLOR = "KEY_IMMERSIVE_BACKGROUND_COLOR"
        const val KEY_IMMERSIVE_BUTTON_COLOR = "KEY_IMMERSIVE_BUTTON_COLOR"
        const val KEY_IS_DEEP_LINK_OPEN = "isDeepLinkOpen"
        const val KEY_IS_IMMERSIVE = "KEY_IS_IMMERSIVE"
        const val KEY_LABEL_ID = "KEY_LABEL_ID"
        const val KEY_LABEL_NAME = "KEY_LABEL_NAME"
        const val KEY_LAST_PAGE_CODE = "KEY_LAST_PAGE_CODE"
        const val KEY_PACKAGE_NAME = "packageName"
        const val KEY_SELF_PACKAGE_NAME = "selfPackageName"
        const val KEY_TAB_TYPE = "KEY_TAB_TYPE"
        /**
         * Ends with "/", so a file name can be appended directly.
         */
        const val PLAY_WHILE_DOWNLOAD_PLUG_DIR_PATH = "playWhileDownload/plug/"
    }

    /**
     * 提醒类型
     * */
    object NotificationType {
        /**
         * Four reminder types. 4 is the default.
         */
        const val GAME_TIME_NOTIFICATION_TYPE = 1
        const val EXIT_GAME_GIFT_NOTIFICATION_TYPE = 2
        const val EXIT_GAME_COMMUNITY_NOTIFICATION_TYPE = 3
        const val DEFAULT_NOTIFICATION_TYPE = 4
    }

    object Permission {
        /**
         * Standard Android manifest permission names. POST_NOTIFICATIONS is the runtime
         * notification permission on newer Android versions.
         */
        const val READ_CALENDAR = "android.permission.READ_CALENDAR"
        const val WRITE_CALENDAR = "android.permission.WRITE_CALENDAR"
        const val POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS"
        /**
         * Granted is 1 and not granted is 2, so 0 is not a valid state here.
         */
        const val GRANTED_PERMISSION_VALUE = 1
        const val NOT_GRANT_PERMISSION_VALUE = 2

        const val EXPOSURE_PERMISSION_VALUE_1 = 1
        const val EXPOSURE_PERMISSION_VALUE_2 = 2
        const val EXPOSURE_PERMISSION_VALUE_3 = 3
    }

    object HConstant {
        /**
         * Private, so it is only read through the two getters below.
         */
        private const val CONVERT_STRING = "11h22u33a44w55e66i77"
        /**
         * Custom getter, so the name is rebuilt on every read. It passes CONVERT_STRING to
         * StringUtil.replaceNumeric with an empty replacement and wraps the result between "com."
         * and ".appmarket".
         */
        val MARKET_PACKAGE_NAME
            get() = "com.${
                StringUtil.replaceNumeric(
                    CONVERT_STRING,
                    ""
                )
            }.appmarket"

        /**
         * Same construction as MARKET_PACKAGE_NAME, with ".gamebox" as the suffix.
         */
        val GAMEBOX_PACKAGE_NAME
            get() = "com.${
                StringUtil.replaceNumeric(
                    CONVERT_STRING,
                    ""
                )
            }.gamebox"
    }

    object SchemeActivity {

        /**
         * Matched by exact simple-class-name text, so renaming one of these activities drops it
         * from the set.
         */
        val ALLOWED_ACTIVITY_LIST = setOf(
            "XMainActivity",
            "SchemeActivity",
            "SchemeDispatchActivity"
        )

        val CLICK_BACK_TO_MAIN_ACTIVITY_BLACK_LIST = listOf("")

        /**
         * A plain mutable global shared by every reader and writer in the process. It has no
         * synchronization, and it resets to false only when the process restarts.
         */
        var cancelLastBackToMainActivity = false
    }

    object Search {
        /**
         * Span sizes 1 and 2 for the vertical hot-search layout.
         */
        const val SPAN_SIZE_SEARCH_VERTICAL_HOT_SEARCH_DEFAULT = 1
        const val SPAN_SIZE_SEARCH_VERTICAL_HOT_SEARCH_MULTI_COLUMN = 2
        /**
         * Page names end in the digits 0 (activation), 1 (association) and 2 (result).
         */
        const val PAGE_ASSOCIATION = "search_page_1"
        const val PAGE_ACTIVATION = "search_page_0"
        const val PAGE_RESULT = "search_page_2"
        /**
         * Key names read from an external JSON object. They must match that JSON exactly.
         */
        const val EXTERNAL_JSON_SEARCH_WORD_KEY = "searchWord"
        const val EXTERNAL_JSON_SEARCH_TYPE_KEY = "searchType"
        const val EXTERNAL_JSON_SEARCH_ABS_ID_KEY = "abSId"
        const val TYPE_ITEM_SEARCH_HISTORY = 4003
        const val KEY_CHARACTER_NAME = "key_character_name"
        const val KEY_IMMERSION_RANK_PAGE_SCENE = "key_immersion_rank_page_scene"
        const val KEY_MAIN_IMMERSION_SCENE = "key_main_immersion_scene"
        const val KEY_PRE_REQUEST_ACTIVATION_CONTENT = "key_prr_request_activation_content"
        const val KEY_NEED_TRANSITION_ANIMATION = "key_need_transition_animation"
        const val KEY_MAIN_SEARCH_HINT = "key_main_search_hint"
        const val KEY_CLICK_SEARCH_BAR_TIME = "key_click_search_bar_time"

        // 外挂卡片配置
        const val KEY_EXTERNAL_KEYWORD = "key_external_keyword"
        const val KEY_EXTERNAL_BIG_CARD = "key_external_big_card"

        // bannerview 的字段
        const val BUTTON_POSITION = "buttonPosition"
        /**
         * Field names read for the banner view.
         */
        const val MATERIAL_SOURCE = "materialSource"
        const val VIDEO_URL = "videoUrl"
        const val VIDEO_IMG_URL = "videoImgUrl"
        const val IMAGE_LIST = "imageList"
        const val MAGIC_COLOR_4 = "magicColor4"
        const val MAGIC_COLOR_9 = "magicColor9"

        // 首页的背景图
        const val ATMOSPHERE_IMG_URL = "atmosphereImgUrl"

        /**
         * Key text for passing a package name.
         */
        const val KEY_PACKAGE_NAME = "key_package_name"

        const val KEY_WELFARE_PAGE_SCENE = "key_welfare_page_scene"
    }

    object Vip {
        /**
         * 权益等级 等级枚举
         *  * 对应王冠等级
         *  *           0 -> 无
         *  *           1 -> 铜牌用户
         *  *           2 -> 铜牌用户
         *  *           3 -> 铜牌用户
         *  *           4 -> 银牌用户
         *  *           5 -> 银牌用户
         *  *           6 -> 银牌用户
         *  *           7 -> 金牌用户
         *  *           8 -> 金牌用户
         *  *           9 -> 金牌用户
         *  *          10 -> 白金牌用户
         *  *          11 -> 白金牌用户
         *  *          12 -> 白金牌用户
         *  *          13 -> 金刚用户
         *  *          14 -> 金刚用户
         *  *          15 -> 金刚用户
         */
        const val VIP_LEVEL_COPPER = "copper"
        /**
         * Each tier spans three consecutive grades, so grade n of a tier is its first value plus
         * n−1. For example, silver 2 is 4 + 1 = 5. Grades run 1 to 15 in the tier order of the
         * comment above.
         */
        const val VIP_LEVEL_COPPER_1 = 1
        const val VIP_LEVEL_COPPER_2 = 2
        const val VIP_LEVEL_COPPER_3 = 3
        const val VIP_LEVEL_SILVER = "silver"
        const val VIP_LEVEL_SILVER_1 = 4
        const val VIP_LEVEL_SILVER_2 = 5
        const val VIP_LEVEL_SILVER_3 = 6
        const val VIP_LEVEL_GOLD = "gold"
        const val VIP_LEVEL_GOLD_1 = 7
        const val VIP_LEVEL_GOLD_2 = 8
        const val VIP_LEVEL_GOLD_3 = 9
        const val VIP_LEVEL_PLATINUM = "platinum"
        const val VIP_LEVEL_PLATINUM_1 = 10
        const val VIP_LEVEL_PLATINUM_2 = 11
        const val VIP_LEVEL_PLATINUM_3 = 12
        const val VIP_LEVEL_DRILL = "drill"
        const val VIP_LEVEL_DRILL_1 = 13
        const val VIP_LEVEL_DRILL_2 = 14
        const val VIP_LEVEL_DRILL_3 = 15
        const val VIP_LEVEL_1 = "1"
        const val VIP_LEVEL_2 = "2"
        const val VIP_LEVEL_3 = "3"

        /**
         * Key names for passing activity type, grade and VIP info.
         */
        const val ACTIVITY_KEY_TYPE = "ActivityType"
        const val GRADE_SELECT = "selectGrade"
        const val GRADE_KEY = "grade"
        const val VIP_INFO_UPGRADE_RULE_KEY = "rule"
        const val VIP_INFO_UPGRADE_EXP_KEY = "needExp"
        const val VIP_INFO_KEY = "vipInfo"
        /**
         * Same text as DeepLink.COUPON_TYPE, so either constant reads the same key.
         */
        const val VIP_COUPON_TYPE_KEY = "coupon_type"

        /**
         * Scale factors below 1 per device type: 0.9 for phone, 0.95 for tablet and 0.97 for pad.
         */
        const val TYPE_TABLET_SCALE = 0.95f
        const val TYPE_PAD_SCALE = 0.97f
        const val TYPE_PHONE_SCALE = 0.9f

        /**
         * Request scope codes 0 to 2: all coupons, single VIP coupon, single upgrade coupon.
         */
        const val VIP_REQ_ALL_COUPON = 0

        /**
         * 不包括会员升级券
         *
         */
        const val VIP_REQ_SINGLE_VIP_COUPON = 1

        const val VIP_REQ_SINGLE_UPGRADE_COUPON = 2

        const val VIP_CUSTOMER_SERVICE_UN_READ = 1 // 客服消息，未读

        // 优惠券列表item type
        const val VIP_HEADER_ITEM = 0 // 表头type
        /**
         * Item types 0 to 3 must stay distinct, because each value picks one kind of list item.
         */
        const val VIP_PRIVILEGE_ITEM = 1 // 特权项type
        const val VIP_COUPON_ITEM = 2 // 优惠券项type
        const val VIP_UPGRADE_COUPON_ITEM = 3 // 升级券项type

        const val VIP_DATA_UPDATE_DATA = 0 // 领券更新

        // 活动状态
        const val ACTIVITY_PREVIEW = 1 // h5预览
        /**
         * Activity states run 1 to 3 in lifecycle order: preview, ongoing, end.
         */
        const val ACTIVITY_ONGOING = 2 // h5进行中
        const val ACTIVITY_END = 3 // h5结束

        const val UPDATE_RESERVATION_STATE = 2 // 预约更新

        // 三方下载进度
        const val DOWNLOADING_PROCESS = 1

        // ============================ vip错误信息码====================
        const val VIP_GET_COUPON_ERROR = 0x6B // 领取优惠券错误码

        const val VIP_GET_COUPON_RISK_ERROR = 342005 // 领取优惠券风控错误码

        /**
         * The 500 ms delay is shorter than the 1000 ms limit below, so loading can show for at
         * most about the remaining 500 ms within that limit.
         */
        const val DELAY_SHOW_LOADING_TIME = 500L

        /**
         * loading 超过 1s 就关闭
         * */
        const val DEFAULT_SHOW_LOADING_TIME = 1000L
    }

    object ShortcutToolBar {
        /**
         * These are plain vals, not const, because they interpolate GcConstant enum values. They
         * are built once, when ShortcutToolBar is first accessed. Each carries caller=4.
         */
        val DEEPLINK_SEARCH =
            "gamecenter://contents?pageid=${GcConstant.EPageId.SEARCH.pageId}&caller=${BizConstants.DeepLink.CALLER_SHORTCUT_TOOL_BAR}"
        val DEEPLINK_UPDATE_MANAGER =
            "gamecenter://contents?pageid=${GcConstant.EPageId.USER.pageId}&profileid=${GcConstant.EUserPageId.UPDATE_MANAGER.pageId}&caller=${BizConstants.DeepLink.CALLER_SHORTCUT_TOOL_BAR}"
        val DEEPLINK_MY_WELFARE =
            "gamecenter://contents?pageid=${GcConstant.EPageId.USER.pageId}&profileid=${GcConstant.EUserPageId.MY_WELFARE.pageId}&caller=${BizConstants.DeepLink.CALLER_SHORTCUT_TOOL_BAR}"
        val DEEPLINK_MORE_GAME =
            "gamecenter://contents?pageid=${GcConstant.EPageId.HOME.pageId}&caller=${BizConstants.DeepLink.CALLER_SHORTCUT_TOOL_BAR}"
        val DEEPLINK_SETTING =
            "gamecenter://contents?pageid=${GcConstant.EPageId.USER.pageId}&profileid=${GcConstant.EUserPageId.SETTING.pageId}&caller=${BizConstants.DeepLink.CALLER_SHORTCUT_TOOL_BAR}"
    }

    object LauncherShortcutMenuDeepLink {
        /**
         * Built by concatenation with caller 5. The ranking and welfare links also add
         * shortcut_page from LauncherIntentPage, so LAUNCHER_SHORTCUT_RANKING ends with
         * "&caller=5&shortcut_page=ranking".
         */
        val LAUNCHER_SHORTCUT_SEARCH =
            "gamecenter://contents?pageid=" + GcConstant.EPageId.SEARCH.pageId + "&caller=" + BizConstants.DeepLink.CALLER_SHORTCUT_LAUNCHER
        val LAUNCHER_SHORTCUT_UPDATE =
            "gamecenter://contents?pageid=" + GcConstant.EPageId.USER.pageId + "&profileid=" + GcConstant.EUserPageId.UPDATE_MANAGER.pageId + "&caller=" + BizConstants.DeepLink.CALLER_SHORTCUT_LAUNCHER
        val LAUNCHER_SHORTCUT_RANKING =
            "gamecenter://contents?pageid=${GcConstant.EPageId.HOME.pageId}&caller=${BizConstants.DeepLink.CALLER_SHORTCUT_LAUNCHER}&shortcut_page=${BizConstants.LauncherIntentPage.PAGE_RANKING}"
        val LAUNCHER_SHORTCUT_WELFARE =
            "gamecenter://contents?pageid=${GcConstant.EPageId.HOME.pageId}&caller=${BizConstants.DeepLink.CALLER_SHORTCUT_LAUNCHER}&shortcut_page=${BizConstants.LauncherIntentPage.PAGE_WELFARE}"
        val LAUNCHER_SHORTCUT_DEFAULT =
            "gamecenter://contents?pageid=${GcConstant.EPageId.HOME.pageId}&caller=${BizConstants.DeepLink.CALLER_SHORTCUT_LAUNCHER}"
    }

    object LauncherIntentPage {
        /**
         * Values for the shortcut_page query key in the launcher shortcut links above.
         */
        const val PAGE_RANKING = "ranking"
        const val PAGE_WELFARE = "welfare"
    }

    object CalculatingOperator {
        /**
         * "|" is a regex metacharacter. Kotlin's split(String) treats it literally, but it must be
         * escaped in a Regex.
         */
        const val SPLIT = "|"
        const val EQUAL = "="
    }

    /**
     * 用于存储限时闪购中对应服务器返回的0、1、2、3
     * */
    object FlashShop {
        /**
         * SCHEDULE_MAXIMUM_REFRESH_COUNT is a count, even though it has the same value as
         * SCHEDULE_FINISHED. Do not compare it with the schedule states.
         */
        const val SCHEDULE_DEFAULT = 0 // 默认状态
        const val SCHEDULE_NOT_START = 1 // 预告
        const val SCHEDULE_STARTED = 2 // 开卖
        const val SCHEDULE_FINISHED = 3 // 结束
        const val SCHEDULE_MAXIMUM_REFRESH_COUNT = 3
    }

    object EventBusKeys {

        /**
         * Banner 轮播页切换
         */
        const val BANNER_PAGE_CHANGE = "banner_page_change"

        /**
         * 发帖子，发送消息刷新数据
         */
        const val UPLOADING_POST_INFO = "uploading_post_info"

        /**
         * 已安装应用列表刷新
         */
        const val INSTALLED_APP_LIST_UPDATE = "INSTALLED_APP_LIST_UPDATE"

        /**
         * 应用安装完成事件
         */
        const val APP_INSTALL_SUCCESS = "app_install_success"

        /**
         * 应用卸载完成事件
         */
        const val APP_PACKAGE_REMOVED_SUCCESS = "app_package_removed_success"

        /**
         * 侧边区域初始化成功
         */
        const val SIDE_REGION_INIT_SUCCESS = "side_region_init_success"

        const val RESERVATION_ONLINE_START_DOWNLOAD = "reservation_online_start_download"
        const val RESERVATION_WELFARE_GIFT_ONLINE = "RESERVATION_WELFARE_GIFT_ONLINE"
        const val WELFARE_GIFT_RECEIVE_SUCCESS = "WELFARE_GIFT_RECEIVE_SUCCESS"

        // 视频声音开启关闭状态变更
        const val VIDEO_SOUND_STATUS_CHANGE = "video_sound_status_change"
    }

    object DownloadFailedWifiToFlowType {
        /**
         * Switch types: 1 for silent and 2 for click.
         */
        const val SILENT_TYPE = 1 // 静默切换流量

        const val CLICK_TYPE = 2 // 点击切换流量
    }

    object Welfare {
        /**
         * Intent or argument key names for gift screens.
         */
        const val GIFT_TYPE_KEY = "gift_type_key"
        const val FROM_PAGE_CODE = "from_page_code"
        const val ASS_POS = "ass_pos"
        const val ITEM_POS = "item_pos"
        /**
         * Server result codes. 373, 914, 923 and 1009 are compared as plain integers.
         */
        const val LEVEL_LOW = 373
        const val P_NAME = "p_name"
        const val P_VERSION = "p_version"
        const val RECEIVE_FAILED = 914 // 领取失败
        const val RISK_CONTROL = 1009 // 风控拦截
        const val RECEIVE_UNION_EMPTY = 923 // 来自领取关联应用、填充礼包的为空的情况
        const val GIFT_INFO = "gift_info" // APP关联礼包信息
        const val WELFARE_GIFT_ID = "welfare_gift_id"
        const val APK_NAME = "apk_name"
        const val GAMEASSISTANT_CUSTOM_ACTION_KEY = "gameAssistantGiftCustomActionKey" // 助手特定跳转key
        const val GIFT_ID = "giftId"
        const val GIFT_POSITION_KEY = "position"
        /**
         * Claimed is 0 and unclaimed is 1, so 1 does not mean "claimed". Issued is 2, and expired,
         * further down, is 3.
         */
        const val GIFT_UNCLAIMED = 1 // 未领取
        const val GIFT_CLAIMED = 0 // 已领取
        const val GIFT_ISSUED = 2 // 已派发
        const val ACTIVITY_TITLE = "activity_title"
        const val NO_DOORSTEP = 1

        /**
         * gift icon height
         */
        const val GIFT_ITEM_HEIGHT = 56F

        /**
         * animation gift number of icon translate animation
         */
        const val GIFT_ITEM_NUM_4 = 4F
        /**
         * The big-size counterparts add 0.7 to each count. For example, 4 becomes 4.7.
         */
        const val GIFT_ITEM_NUM_8 = 8F
        const val GIFT_ITEM_NUM_12 = 12F

        /**
         * gift item numbers for big size
         */
        const val GIFT_ITEM_NUM_BIG_4 = 4.7F
        const val GIFT_ITEM_NUM_BIG_8 = 8.7F
        const val GIFT_ITEM_NUM_BIG_12 = 12.7F

        /**
         * gift type
         */
        const val GIFT_TYPE_RESERVE = "1" // 预约
        /**
         * Gift types are strings "1", "2", "3" and "6". There is no "4" or "5" here.
         */
        const val GIFT_TYPE_DOWNLOAD = "2" // 礼包
        const val GIFT_TYPE_ACTIVITY = "3" // 活动
        const val GIFT_TYPE_RESERVE_NODE = "6" // 预约节点
        const val MY_OTHER_PRIZES_DATA = "my_other_prizes_data"

        /**
         * gift status
         */
        const val GIFT_EXPIRED = 3 //过期

        /**
         * 畅玩特权
         */
        const val WELFARE_ENJOY_CARD_STATE_NONE = 0
        /**
         * Enjoy-card states 0 to 4: none, ordinary, advanced, and the expired form of each.
         */
        const val WELFARE_ENJOY_CARD_STATE_ORDINARY = 1
        const val WELFARE_ENJOY_CARD_STATE_ADVANCED = 2
        const val WELFARE_ENJOY_CARD_STATE_ORDINARY_EXPIRE = 3
        const val WELFARE_ENJOY_CARD_STATE_ADVANCED_EXPIRE = 4
        const val WELFARE_ENJOY_CARD_USER_MONTHLY_CARD_STATUS =
            "userWelfareEnjoyCardStatus"
        const val WELFARE_ENJOY_CARD_RIGHTS_LEVEL = "rights_level"

        // 购买样式 科普图片高度
        const val WELFARE_ENJOY_CARD_PRIVILEGE_TOP_HEIGHT = 923
        /**
         * With the height of 923, this gives a height-to-width ratio of 923 / 1196 ≈ 0.77.
         */
        const val WELFARE_ENJOY_CARD_PRIVILEGE_TOP_WIDTH = 1196

        // 购买样式状态
        const val WELFARE_ENJOY_CARD_PAY_STATUS_NORMAL_OUT_TIME = 0
        /**
         * Pay statuses run 0 to 6. -1 is the default and lies outside that range.
         */
        const val WELFARE_ENJOY_CARD_PAY_STATUS_PREMIUM_OUT_TIME = 1
        const val WELFARE_ENJOY_CARD_PAY_STATUS_NORMAL_OPENED = 2
        const val WELFARE_ENJOY_CARD_PAY_STATUS_NORMAL_RENEWAL = 3
        const val WELFARE_ENJOY_CARD_PAY_STATUS_NORMAL_UPGRADE = 4
        const val WELFARE_ENJOY_CARD_PAY_STATUS_PREMIUM_OPENED = 5
        const val WELFARE_ENJOY_CARD_PAY_STATUS_PREMIUM_RENEWAL = 6
        const val WELFARE_ENJOY_CARD_PAY_STATUS_DEFAULT = -1
        const val WELFARE_ENJOY_CARD_PAY_STATUS_GOOD_TYPE = "cardType"

        // 购买样式项类型
        const val WELFARE_ENJOY_CARD_PRIVILEGE_THRESHOLD_TYPE = 1
        /**
         * These type codes (0 unconditional, 1 threshold, 2 discount, 3 gift) use the same
         * numbering as the introduce types at the end of this object.
         */
        const val WELFARE_ENJOY_CARD_PRIVILEGE_DISCOUNT_TYPE = 2
        const val WELFARE_ENJOY_CARD_PRIVILEGE_GIFT_TYPE = 3
        const val WELFARE_ENJOY_CARD_PRIVILEGE_UNCONDITIONAL_TYPE = 0

        /**
         * Item view types 4, 5, 8 and 9, plus 6 and 7 below, must stay distinct from one another.
         */
        const val WELFARE_ENJOY_CARD_PRIVILEGE_COUPON_ITEM = 4
        const val WELFARE_ENJOY_CARD_PRIVILEGE_GIFT_ITEM = 5
        const val WELFARE_ENJOY_CARD_PRIVILEGE_INFO_ITEM = 8
        const val WELFARE_ENJOY_PRODUCT_ITEM = 9

        // 简介 图标颜色及 分类
        const val WELFARE_ENJOY_CARD_ICON_NORMAL_COLOR = "#E46541"
        /**
         * Colour strings in "#RRGGBB" form, as android.graphics.Color.parseColor accepts.
         */
        const val WELFARE_ENJOY_CARD_ICON_PREMIUM_COLOR = "#CC8F36"
        const val WELFARE_ENJOY_CARD_ICON_OUT_TIME_COLOR = "#000000"
        const val WELFARE_ENJOY_CARD_INTRODUCE_TYPE = "introduce_Type"
        const val WELFARE_ENJOY_CARD_INFO_LIST_ITEM = 6
        const val WELFARE_ENJOY_COMPARE_LIST_ITEM = 7
        const val WELFARE_ENJOY_CARD_INTRODUCE_DISCOUNT = 2
        const val WELFARE_ENJOY_CARD_INTRODUCE_THRESHOLD = 1
        const val WELFARE_ENJOY_CARD_INTRODUCE_UNCONDITIONAL = 0
        const val WELFARE_ENJOY_CARD_INTRODUCE_GIFT = 3
    }

    object KidsMode {
        /**
         * Android's Activity.RESULT_OK (-1) and RESULT_CANCELED (0). They can be const because the
         * platform defines them as compile-time constants.
         */
        const val KIDS_ACCOUNT_GUARDIAN_VERIFICATION_POSITIVE_RESULT_CODE = Activity.RESULT_OK // 验证监护人操作结果
        const val KIDS_ACCOUNT_GUARDIAN_VERIFICATION_NEGATIVE_RESULT_CODE = Activity.RESULT_CANCELED // 验证监护人操作结果
    }

    object IntentParamKey {
        // deep link跳转传递
        const val INTENT_PARAM_KEY_DEEPLINK_FROM_THIRD_APP = "deeplinkFromThirdApp"

        // 外部跳转类型
        const val INTENT_PARAM_KEY_FROM_TYPE = "fromType"
        /**
         * Same text as DeepLink.APP_ID_HONOR ("appId").
         */
        const val INTENT_PARAM_KEY_APP_ID = "appId"
        const val INTENT_PARAM_KEY_CP_ID = "cpId"
        const val INTENT_PARAM_KEY_SUB_TAB = "subTab"
        const val INTENT_PARAM_KEY_COUPON_NO = "couponNo"

        // 优惠券安装页使用: 实现不同apk相同调起该页面后的返回键行为是一致的, 预期是返回:
        // 1. 若是点击优惠券notification调起的, 则返回到主页或者找游戏页
        // 2. 若是优惠券deeplink调起的, 则不返回到主页, 只关闭该页面返回前一个页面
        // true代表是点击优惠券notification调起的
        const val INTENT_PARAM_KEY_NEED_BACK_TO_MAIN_ACTIVITY = "needBackToMainActivity"

        // 手动标记: 返回键点击后回到主页或找游戏页面
        const val INTENT_PARAM_KEY_BACK_TO_MAIN_TAB = "needToMainTab"

        // from_package_name 用于标记是否体验页页面
        const val INTENT_PARAM_KEY_FROM_PACKAGE_NAME = "from_package_name"

        // 标记打开页面的资位信息 携带：BaseAssIdInfo，三方应用跳转
        const val INTENT_PARAM_KEY_SOURCE_INFO = "sourceInfo"
    }

    /**
     * From-type codes 0 to 2. INNER (0) is the one used for third-party apps and local pushes.
     */
    object DeeplinkFromType {

        // 三方应用或本地推送
        const val INNER = 0

        // YOYO卡片过期提醒
        const val YOYO_CARD_EXPIRE_TIPS = 1

        // YOYO卡片收货提醒
        const val YOYO_CARD_RECEIPT_TIPS = 2
    }

    object DownloadFailedWifiToFlowTimes {
        /**
         * 下载失败提醒用户，弹窗切换流量最多展示3次
         */
        const val SHOW_NOTIFICATION_TIMES = 3
    }

    object CouponGameSearch {
        /**
         * The only item view type defined for coupon game search.
         */
        const val ITEM_VIEW_TYPE_RECOMMEND_TITLE = 1
    }
}

/*
 * Defines report parameter keys, flag values and numeric codes as named constants in one singleton
 * object and its nested objects, with no logic of its own. Callers read these members by name,
 * such as a key like APP_PACKAGE or a flag like VALUE_STRING_TRUE. Many keys are declared var or
 * plain val rather than const, so they are read through the object at runtime and can be
 * reassigned, and any reassignment changes the key for every later reader. Several codes share the
 * same number or text, so a code only has meaning next to the key it travels with.
 */
package com.hihonor.gamecenter.base_report.constant

/**
 * Because ReportConstant is an object, every member exists once per process. Const members are
 * inlined into callers at compile time, while var and val members are fetched from the instance on
 * each read.
 */
object ReportConstant {
    const val COUPON_NAME: String = "coupon_name"
    /**
     * TRUE and FALSE hold the words true and false as text, while VALUE_STRING_TRUE and
     * VALUE_STRING_FALSE below hold "1" and "0". A comparison written against one form will not
     * match the other.
     */
    const val TRUE: String = "true"
    const val FALSE: String = "false"
    /**
     * VALUE_MESSAGE, VALUE_REPLY and VALUE_MINE are 1, 2 and 3, the same numbers as
     * VALUE_THUMBS_UP, VALUE_GAME_DYNAMICS and VALUE_INTERACTION, so an Int alone cannot tell the
     * two groups apart.
     */
    const val VALUE_MESSAGE: Int = 1
    const val VALUE_REPLY: Int = 2
    const val VALUE_MINE: Int = 3
    /**
     * These three are declared in the order 1, 3, 2, so the position of a line says nothing about
     * its number.
     */
    const val VALUE_THUMBS_UP: Int = 1
    const val VALUE_INTERACTION: Int = 3
    const val VALUE_GAME_DYNAMICS: Int = 2
    /**
     * VALUE_TRUE and VALUE_FALSE are the Int form of a flag (1 and 0). The text form of the same
     * flag is VALUE_STRING_TRUE and VALUE_STRING_FALSE.
     */
    const val VALUE_TRUE: Int = 1
    const val VALUE_FALSE: Int = 0
    /**
     * COLD_START is 1 and HOT_START is 0, which are numerically equal to VALUE_TRUE and
     * VALUE_FALSE.
     */
    const val COLD_START: Int = 1
    const val HOT_START: Int = 0
    /**
     * VALUE_RESERVE is 2, the same number as VALUE_REPLY and VALUE_GAME_DYNAMICS.
     */
    const val VALUE_RESERVE: Int = 2
    const val VALUE_STRING_TRUE: String = "1"
    const val VALUE_STRING_FALSE: String = "0"
    /**
     * The flow type codes start at 1, so no flow type is named for 0.
     */
    const val QUICK_GAME_FLOW_TYPE_CLOUD: Int = 1
    const val QUICK_GAME_FLOW_TYPE_LOCAL: Int = 2
    const val TYPE_NORMAL: Int = 0
    const val TYPE_IMMERSIVE: Int = 1
    /**
     * PULLED_BY_POWER and PULLED_BY_WIFI are text tags, not Int codes like the neighbouring
     * values.
     */
    const val PULLED_BY_POWER: String = "power"
    const val PULLED_BY_WIFI: String = "wifi"
    /**
     * POS is the same text that POS_PLACEHOLDER starts with before its "=%s" part.
     */
    const val POS: String = "pos"

    /**
     * 广告曝光类要上报的key值
     */
    object ADInfo {
        const val MEDIA_ID: String = "media_id"
        const val AD_ID: String = "ad_id"
        /**
         * The two constants that follow share this key's name prefix and hold "0" and "1" as
         * strings, not Ints.
         */
        const val AD_INVALIDATION: String = "ad_invalid"
        const val AD_INVALIDATION_NONE: String = "0"
        const val AD_INVALIDATION_EXPIRED: String = "1"
        const val ADV: String = "adv"
        const val ADUNIT_ID: String = "adunit_id"
        const val AD_TYPE: String = "ad_type"
        /**
         * AD_CHANNEL_INFO and AD_EXTRA_JSON are camelCase while the other ADInfo keys are
         * snake_case. Each key is matched by its exact spelling, so the case must stay as written.
         */
        const val AD_CHANNEL_INFO: String = "channelInfo"
        const val AD_EXTRA_JSON: String = "extraJson"
        const val CURRENT_AD_REQUEST_ID: String = "ad_request_id"
        const val ALREADY_INTEGRATE_TYPE: String = "already_integrate_type"
        const val IS_AD: String = "is_ad"
    }

    /**
     * CONSTANT_0 to CONSTANT_4 are const, and that is what lets ConfigType define its own const
     * members from them.
     */
    const val CONSTANT_0: Int = 0
    const val CONSTANT_1: Int = 1
    const val CONSTANT_2: Int = 2
    const val CONSTANT_3: Int = 3
    const val CONSTANT_4: Int = 4

    /**
     * 报表打点上传脚标
     */
    var ITEM_POS: String = "item_pos"

    /**
     * itemId
     */
    val ITEM_ID: String = "item_id"

    /**
     * word
     */
    var ITEM_WORD: String = "word"

    /**
     * 联想词后缀
     */
    var WORD_POS: String = "word_pos"

    /**
     * 联想词
     */
    var ASS_WORD: String = "ass_word"

    /**
     * 游戏包名
     */
    var APP_PACKAGE: String = "app_package"

    /**
     * 游戏版本
     */
    var APP_VERSION: String = "app_version"

    /**
     * 待升级游戏包名
     */
    var ATT_PACKAGE: String = "att_package"

    /**
     * 更新游戏版本
     */
    var ATT_APP_VERSION: String = "att_app_version"

    /**
     * 更新类型
     */
    var UPDATE_TYPE: String = "update_type"

    /**
     * 过滤
     */
    var FILTER_CODE: String = "code"

    /**
     * FILTER_MSG is "msg", the same text as SMARTLOG_MSG. Unlike SMARTLOG_MSG it is a var, so only
     * FILTER_MSG can change at runtime.
     */
    var FILTER_MSG: String = "msg"

    /**
     * 标记当前下载是否需要上报曝光标记
     */
    var EXPOSURE: String = "exposure"

    /**
     * 标记当前搜索的入口位置
     */
    var ASS_TYPE: String = "ass_type"

    /**
     * identifyId
     */
    var IDENTIFY_ID: String = "identify_id"

    /**
     * 按钮类型
     */
    var BUTTON: String = "button"

    /**
     * 跳转类型
     */
    var LINK_TYPE: String = "linkType"

    /**
     * 跳转地址
     */
    var LINK: String = "link"

    /**
     * 关联页面
     */
    var TO_ASS_ID: String = "to_ass_id"

    /**
     * 素材打点
     */
    var MATERIAL_EVENT_TRACKING: String = "material_tracking"

    /**
     * 申请ID
     */
    var APPLY_ID: String = "apply_id"

    /**
     * 在线时长
     */
    var ONLINE_TIME: String = "onlinetime"

    /**
     * 交互相关节点操作类型
     */
    var NODE_TYPE: String = "node_type"

    /**
     * 类型
     */
    var KEY_TYPE: String = "type"

    /**
     * 特权类型
     */
    var KEY_PRIVILEGE_TYPE: String = "privilege_type"

    /**
     * 优惠券类型
     */
    var KEY_COUPON_TYPE: String = "coupon_type"

    /**
     * 优惠券ID
     */
    var KEY_COUPON_ID: String = "coupon_id"

    /**
     * 面额类别
     */
    var KEY_AMOUNT: String = "amount"

    /**
     * 礼包ID
     */
    var KEY_GIFT_ID: String = "gift_id"

    /**
     * 素材来源
     */
    var KEY_MATERIAL_SOURCE: String = "material_source"

    /**
     * 游戏热更类型
     */
    var HOT_TYPE: String = "hot_type"

    /**
     * 游戏热更id
     */
    var HOT_ID: String = "hot_id"

    /**
     * 游戏类型
     */
    var KEY_GAME_TYPE: String = "game_type"

    /**
     * 流程类型
     */
    var KEY_QUICK_GAME_FLOW_TYPE: String = "flow_type"

    /**
     * 优惠转化卡片信息
     */
    var SALE_ID: String = "sale_id"

    /**
     * The Int codes stored under SALE_TYPE and SALE_ICON_TYPE are defined in SaleConfig. Both code
     * sets run 1 to 3 and overlap.
     */
    var SALE_TYPE: String = "sale_type"

    var SELL_POINT_ID: String = "sell_point_id"

    var SELL_POINT_FILTERED: String = "sell_point_filtered"

    var SALE_ICON_TYPE: String = "sale_icon_type"

    /**
     * 创意模板ID
     */
    var CREATIVE_TEMPLATE_ID: String = "creative_template_id"

    /**
     * 礼包ID
     */
    var GIFT_ID: String = "gift_id"

    /**
     * PLACEHOLDER is the %s format specifier on its own.
     */
    var PLACEHOLDER: String = "%s"

    /**
     * Passed to String.format with the argument 3, POS_PLACEHOLDER yields "pos=3".
     */
    var POS_PLACEHOLDER: String = "pos=%s"

    /**
     * trackingParameter
     */
    var TRACKING_PARAMETER: String = "trackingParameter"
    /**
     * TRACKING_PARAMETER_PRE appends "_pre" to the base key, while TRACKING_PARAMETER_2 appends
     * "2" with no separator. All three are distinct keys.
     */
    var TRACKING_PARAMETER_PRE: String = "trackingParameter_pre"

    var TRACKING_PARAMETER_2: String = "trackingParameter2"

    /**
     * EX_ITEM_REPORT_INFO
     */
    var EX_ITEM_REPORT_INFO: String = "ex_item_report_info"

    /**
     *EX_ITEM_REPORT_INFO带等号
     */
    var EX_ITEM_REPORT_INFO_EQUALS_SIGN: String = "ex_item_report_info="

    /**
     * algotrace_id带等号
     */
    var ALGO_TRACE_ID_WITH_EQUALS_SIGN: String = "algotrace_id="
    /**
     * algotrace_id
     */
    var ALGO_TRACE_ID: String = "algotrace_id"

    /**
     * algoInfo带等号
     */
    var ALGO_INFO_WITH_EQUALS_SIGN: String = "algoInfo="

    /**
     * algoInfo
     */
    var ALGO_INFO: String = "algoInfo"

    /**
     * externalTrackingParameter
     */
    var EXTERNAL_TRACKING_PARAMETER: String = "externalJson"

    /**
     * externalId
     */
    var EXTERNAL_ID: String = "externalId"

    /**
     * 下载类型
     */
    var DL_TYPE: String = "dl_type"

    /**
     * 是否是预约下载
     */
    var ORDER_TYPE: String = "is_reserve"

    /**
     * 库安装方式
     */
    var INSTALL_LIB_TYPE: String = "install_lib_type"

    /**
     * 是否相同
     */
    var IS_SAME: String = "is_same"

    /**
     * 是否及时
     */
    var IS_TIMELY: String = "isTimely"

    /**
     * 维护状态
     */
    var IS_MAINTENANCE: String = "isMaintenance"

    /**
     * 是否归因
     */
    var IS_ATTRIBUTION: String = "isAttribution"

    /**
     * smartLog 打点参数 tag字段
     */
    const val SMARTLOG_TAG: String = "tag"

    /**
     * smartLog 打点参数 timestamp字段
     */
    const val SMARTLOG_TIMESTAMP: String = "timestamp"

    /**
     * smartLog 打点参数 msg字段
     */
    const val SMARTLOG_MSG: String = "msg"

    /**
     * smartLog 打点参数 result字段
     */
    const val SMARTLOG_RESULT: String = "result"

    /**
     * smartLog 打点参数 codePos字段
     */
    const val SMARTLOG_CODEPOS: String = "codePos"

    /**
     * GAME_TRACKING_PARAMETER is const and is inlined, unlike the var TRACKING_PARAMETER keys
     * above.
     */
    const val GAME_TRACKING_PARAMETER: String = "gameTrackingParameter"

    /**
     *  游戏中心、游戏助手等相关包名及页面名
     */

    const val GC_PACKAGE_NAME: String = "com.hihonor.gamecenter"
    /**
     * This is a fully qualified class name inside the GC_PACKAGE_NAME package. Because it is a
     * plain string, renaming or moving that class is not caught at compile time.
     */
    const val GAME_CENTER_SPLASH_ACTIVITY: String = "com.hihonor.gamecenter.splash.SplashActivity"
    const val GAME_ASSISTANT_PACKAGE_NAME: String = "com.hihonor.gameassistant"
    /**
     * This is a class path under GAME_ASSISTANT_PACKAGE_NAME, kept as a plain string with the same
     * caveat as the splash activity name.
     */
    const val GAME_ASSISTANT_GAME_SPACE_NANE: String =
        "com.hihonor.gameassistant.gamespace.GameSpaceActivity"
    /**
     * PUSH_PACKAGE_NAME is a package name compared as text, so it must match the installed package
     * exactly.
     */
    const val PUSH_PACKAGE_NAME: String = "com.hihonor.android.pushagent"
    /**
     * This value begins with GC_PACKAGE_NAME followed by another segment. A prefix test on
     * GC_PACKAGE_NAME therefore also matches this package.
     */
    const val GAME_JOINT_SDK_PACKAGE_NAME: String = "com.hihonor.gamecenter.gcjointoperationsdk"

    /**
     * 不使用API
     */
    const val NO_API: String = "0"

    /**
     * 使用API
     */
    const val USE_API: String = "1"

    /**
     * Grs获取接口需要的参数key
     */
    const val GRS_KEY: String = "ROOT"

    /**
     * Grs获取接口需要的参数serverName
     */
    const val GRS_HA_SERVER_NAME: String = "com.hihonor.hianalytics"

    /**
     * Grs获取接口需要的参数biz_name
     */
    const val GRS_BIZ_NAME: String = "GameCenter"

    /**
     * 说明进程当前所处状态
     */
    object ProcessStatus {
        /**
         *  前台
         */
        const val FOREGROUND: Int = 1

        /**
         *  后台
         */
        const val BACKGROUND: Int = 2
    }

    /**
     * 说明屏幕当前状态
     */
    object ScreenStatus {
        /**
         * 亮屏
         */
        const val SCREEN_ON: Int = 1

        /**
         * 灭屏
         */
        const val SCREEN_OFF: Int = 0
    }

    /**
     * 支付结果
     */
    object PaymentResult {
        /**
         * 支付成功
         */
        const val PAY_SUCCESS: Int = 1

        /**
         * 支付失败
         */
        const val PAY_FAIL: Int = 2

        /**
         * 支付取消
         */
        const val PAY_CANCEL: Int = 3
    }

    /**
     * 上报策略：页面实体
     */
    const val REPORT_POLICY_PAGE_ENTITY: Int = 2

    /**
     * 是否显示安装和启动的配置值
     */
    object ShowButtonType {
        /**
         * 显示安装按钮
         */
        const val SHOW_INSTALL_BUTTON: Int = 0

        /**
         * 显示安装并开玩
         */
        const val SHOW_INSTALL_AND_PLAY: Int = 1

        /**
         * 显示内测和预约
         */
        const val SHOW_INTERNAL_TEST_AND_RESERVE: Int = 2

        /**
         * 只显示即玩
         */
        const val SHOW_ONLY_INSTANT_BUTTON: Int = 3
    }

    /**
     * NULL, CONFIGURABLE and FIXED alias CONSTANT_0, CONSTANT_1 and CONSTANT_2, giving 0, 1 and 2.
     * Editing a CONSTANT_n value changes the matching ConfigType member too, and NULL is
     * referenced as ConfigType.NULL.
     */
    object ConfigType {
        // 空上报
        const val NULL = CONSTANT_0

        // 可配上报
        const val CONFIGURABLE = CONSTANT_1

        // 固定上报
        const val FIXED = CONSTANT_2
    }

    /**
     * 切换类型
     */
    object SwitchType {
        /**
         *  个性化推荐
         */
        const val PERSONALIZED_RECOMMEND: String = "personalized_recommend"

        /**
         *  推荐状态
         */
        const val RECOMMEND_STATE: String = "recommend_state"

        /**
         *  信函
         */
        const val MAIL: String = "mail"

        /**
         *  短信
         */
        const val TEXT_MESSAGE: String = "text_message"

        /**
         *  notice
         */
        const val NOTICE: String = "notice"

        /**
         * 浮层
         */
        const val FLOATING_LAYER: String = "floating_layer"

        /**
         * in_push
         */
        const val IN_PUSH: String = "in_push"

        /**
         * out_push
         */
        const val OUT_PUSH: String = "out_push"

        /**
         * sell_push
         */
        const val SELL_PUSH: String = "sell_push"

        /**
         * preorder_push
         */
        const val PREORDER_PUSH: String = "preorder_push"

        /**
         * non_push
         */
        const val NON_PUSH: String = "non_push"

        /**
         * Every SwitchType value is a distinct lowercase string, so any one can be matched by
         * plain string equality without clashing with another.
         */
        const val ACTIVITY_DIALOG: String = "activity_dialog"

        /**
         * individual
         */
        const val INDIVIDUAL: String = "individual"

        /**
         * 沉浸式开关
         */
        const val IMMER_SWITCH: String = "immer_switch"

        /**
         * 服务改进
         */
        const val SERVICE_IMPRO: String = "service_impro"

        /**
         * 手机安装提醒
         */
        const val MOBILE_INSTALL_REMIND: String = "mobile_install_remind"

        /**
         * WiFi下自动更新
         */
        const val WIFI_AUTO_UPDATE: String = "wifi_auto_update"

        /**
         * 安装更新提醒
         */
        const val UPDATE_NOTICE: String = "update_notice"
    }

    /**
     * tab类型
     */
    object TabType {
        /**
         * 点赞
         */
        const val THUMBS_UP: Int = 301

        /**
         * 回复
         */
        const val REPLY: Int = 302

        /**
         * 我的
         */
        const val MINE: Int = 303
    }

    /**
     * 优惠转化卡片信息
     */
    object SaleConfig {
        /**
         * 返利入口图标
         */
        const val SALE_TYPE_ICON: Int = 1

        /**
         * 返利入口文案
         */
        const val SALE_TYPE_SUBTITLE: Int = 2

        /**
         * 返利入口简短文字
         */
        const val SALE_TYPE_BRIEF: Int = 3

        /**
         * 不弹出动图弹窗
         */
        const val SALE_ICON_TYPE_NONE: Int = 1

        /**
         * 弹出动图弹窗
         */
        const val SALE_ICON_TYPE_ACTIVE: Int = 2

        /**
         * 表示拆开礼包弹窗
         */
        const val SALE_ICON_TYPE_GIFT: Int = 3
    }

    /**
     * 下载场景：普通下载
     */
    const val DL_SCENE_NORMAL_DOWNLOAD: String = "0"

    /**
     * 下载场景：备选下载
     */
    const val DL_SCENE_ALTERNATIVE_DOWNLOAD: String = "1"
}

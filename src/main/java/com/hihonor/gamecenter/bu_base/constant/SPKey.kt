/*
 * Collects string constants used as key names, grouped by their comments into areas such as
 * reservations, automatic and silent updates, notifications, desktop badges, settings switches and
 * request timing. The object holds no state and no methods, and every member is a compile-time
 * constant, so Kotlin copies its string into each place that reads it. Callers must pass the
 * constant itself rather than rebuild a string from the constant's name. The stored strings follow
 * no single pattern: some are camelCase, most are snake_case, one is upper case, and several
 * differ in wording from the name they sit under.
 */
package com.hihonor.gamecenter.bu_base.constant

/**
 * Because every member is a const val, a changed string only reaches callers once they are
 * recompiled. Changing a value also leaves any entry written under the old text unreachable
 * through the constant. Two constants with equal strings address the same entry wherever they
 * share one store, so values should stay distinct unless that sharing is intended.
 */
object SPKey {

    /**
     * The string "vipId" is camelCase and has no sp_ prefix, unlike most keys below, so a search
     * for "sp_" will not find it.
     */
    const val SP_VIP_ID = "vipId"

    /**
     * 预约相关
     */
    const val SP_RESERVE_CLICK_COUNT: String = "sp_reserve_click_count"
    /**
     * The click count above and the time of the last click are kept under separate strings, so a
     * reader that needs both has to fetch both.
     */
    const val SP_LAST_RESERVE_CLICK_TIME: String = "sp_last_reserve_click_time"
    const val SP_RESERVED_PKG_NAMES_JSON: String = "sp_reserved_pkg_names_json"
    /**
     * The stored string says "title_time" while the constant name says PKG_NAMES_AND_PUBLISH_TIME.
     * Renaming the constant is harmless, but editing the string would stop callers from reaching
     * entries already saved as "sp_reserved_title_time_json".
     */
    const val SP_RESERVED_PKG_NAMES_AND_PUBLISH_TIME_JSON: String = "sp_reserved_title_time_json"


    /**
     *自动升级设置
     */
    const val SP_AUTO_UPDATE_APP_SETTING = "autoUpdateSettingApp"

    /**
     *wlan环境下自动更新
     */
    const val SP_WLAN_AUTO_UPDATE_APP_SETTING = "sp_auto_update_setting_app"

    /**
     *自动更新开关
     */
    const val SP_AUTO_UPDATE_SETTING = "autoUpdateSetting"

    /**
     * This constant and SP_NAME_HISTORY_DATA below both hold "historyData". Wherever they address
     * the same store, they read and write one entry, and changing either string separates them.
     */
    const val SP_HISTORY_DATA = "historyData"

    const val SP_NAME_HISTORY_DATA = "historyData"

    /**
     * The strings "update_data", "wait_update_data" and "ignore_update_data" are three distinct
     * texts with no sp_ prefix, so each names its own entry.
     */
    const val UPDATE_DATA = "update_data"

    const val DOWNLOAD_CERTIFICATION_COUNTRIES = "download_certification_countries"

    const val WAIT_UPDATE_DATA = "wait_update_data"

    const val IGNORE_UPDATE_DATA = "ignore_update_data"

    /**
     * The string mixes cases in "MobileData". String lookups are case-sensitive, so
     * "download_in_mobiledata_limit" would name a different key.
     */
    const val DOWNLOAD_IN_MOBILEDATA_LIMIT = "download_in_MobileData_Limit"

    /**
     * The string is camelCase "getUpdateMillis" and shares no prefix with the snake_case update
     * keys around it.
     */
    const val SP_GET_UPDATE_MILLIS = "getUpdateMillis"

    /**
     * 自动安装库类型设置
     */
    const val SP_AUTO_INSTALL_LIB_TYPE_SETTING = "installLibType"

    /**
     * 升级任务内安装的app的计数
     */
    const val SILENTUPDATE_INSTALLED_COUNT = "silentupdate_installedCount"

    /**
     *静默升级安装app的累计流量
     */
    const val SILENTUPDATE_TRAFFIC_SIZE = "silentupdate_trafficSize"

    /**
     *静默升级日期
     */
    const val SILENTUPDATE_DATE = "silentupdate_Date"

    /**
     *静默升级灰度开关
     */
    const val SILENTUPDATE_GRADUAL_SWITCH = "silentupdate_gradualSwitch"

    /**
     * 静默从服务端获取到的apk流量限制大小
     */
    const val SILENTUPDATE_CONFIG_TRAFFIC_SIZE_LIMIT = "silentupdate_config_trafficSizeLimit"

    /**
     * 静默从服务端获取到的开始时长限制
     */
    const val SILENTUPDATE_CONFIG_START_DURATION_LIMIT = "silentupdate_config_startDurationLimit"

    /**
     * 静默从服务端获取到的每次触发只可连续下载apk个数
     */
    const val SILENTUPDATE_CONFIG_DOWNLOAD_COUNT_LIMIT = "silentupdate_config_downloadCountLimit"

    /**
     * 静默从服务端获取的灰度比例
     */
    const val SILENTUPDATE_CONFIG_GRADUAL_RATIO = "silentupdate_config_gradualRatio"

    /**
     * 静默从服务端获取到的cpu温度
     */
    const val SILENTUPDATE_CONFIG_CPU = "silentupdate_config_cpu"

    /**
     * 静默从服务端获取到的电池温度
     */
    const val SILENTUPDATE_CONFIG_BATTERY = "silentupdate_config_battery"

    /**
     * 静默从服务端获取到的充电温度
     */
    const val SILENTUPDATE_CONFIG_BATTERYUNDERCHARGE = "silentupdate_config_batteryUnderCharge"

    /**
     * 静默从服务端获取到的壳前温度
     */
    const val SILENTUPDATE_CONFIG_SHELLFRONTTEMPERATURE = "silentupdate_config_shellFrontTemperature"

    /**
     * 轮播词时间
     */
    const val ROLLING_WORD_TIME = "rollingWordTime"

    // 互动消息通知时间
    const val SP_MESSAGE_NOTIFY_TIME = "sp_message_notify_time"
    /**
     * This key differs from SP_MESSAGE_NOTIFY_TIME only by "next_", so the two constants must not
     * be swapped where the current and next notify times are stored apart.
     */
    const val SP_NEXT_MESSAGE_NOTIFY_TIME = "sp_next_message_notify_time"

    // 点击系统推送通知标识
    const val SP_CLICK_SYSTEM_NOTIFY = "sp_click_system_notify"

    // 是否弹出系统通知&跳转到系统设置点击状态
    const val SP_IS_SHOW_SYS_NOTIFY_DIALOG_CLICK : String  = "sp_is_show_sys_notify_dialog_click"


    /**
     * This key has no doc comment; its string is simply the constant name in lower case.
     */
    const val SP_AUTO_UPDATE_APP_TIME = "sp_auto_update_app_time"

    /**
     * The "next" partner of SP_AUTO_UPDATE_APP_TIME. The two strings differ only by "next_", the
     * same pairing used for the message and reserve-following notify times.
     */
    const val SP_NEXT_AUTO_UPDATE_APP_TIME = "sp_next_auto_update_app_time"

    /**
     * This is only a key name. The value a reader assumes when no entry exists yet, such as on a
     * first launch, is chosen at the read site, not here.
     */
    const val SP_IS_FIRST_START_APP = "sp_is_first_start_app"

    /**
     * Like the key above, this holds no default. Whether a missing entry counts as first or not is
     * decided by whoever reads it.
     */
    const val SP_IS_FIRST_RESHOW_AGREEMENT_PAGE = "sp_is_first_reshow_agreement_page"

    /**
     * 是否首次点击边玩边下
     */
    const val SP_IS_FIRST_CLICK_PLAY_WHILE_DOWNLOAD = "sp_is_first_click_play_while_download"

    /**
     * 边玩边下下次时间
     */
    const val SP_PLAY_WHILE_DOWNLOAD_NEXT_TIME = "sp_play_while_download_next_time"

    /**
     * 代码覆盖率上次版本
     */
    const val SP_CODE_COVERAGE_LAST_VERSION : String = "sp_code_coverage_last_version"


    /**
     * 预约关注消息通知时间
     */
    const val SP_RESERVE_FOLLOWING_MESSAGE_NOTIFY_TIME: String = "sp_reserve_following_message_notify_time"
    /**
     * This is the "next" partner of the reserve-following notify time key above, built with the
     * same "next_" insertion as the other time pairs in this object.
     */
    const val SP_NEXT_RESERVE_FOLLOWING_MESSAGE_NOTIFY_TIME: String = "sp_next_reserve_following_message_notify_time"

    /**
     * APK哈希记录
     */
    const val SP_FILE_NAME_APK_HASH_MANAGER: String = "sp_file_name_apk_hash_manager"

    /**
     * 记录下载失败的wifi流量任务
     */
    const val SP_FILE_NAME_DOWNLOAD_FAIL_WIFI_FLOW_MANAGER: String = "sp_file_name_download_fail_wifi_flow_manager"

    /**
     * 记录推送替换的包名
     */
    const val SP_FILE_NAME_PUSH_REPLACE_UP_PKG_MANAGER: String = "sp_file_name_push_replace_up_pkg_manager_v2"

    /**
     * 角标数量
     */
    const val SP_FILE_NAME_BADGE_NUM: String = "sp_file_name_badge_num"

    /**
     * 角标来源数量
     */
    const val SP_FILE_NAME_BADGE_SOURCE_NUM: String = "sp_file_name_badge_source_num"

    /**
     * 预约日历时间记录
     */
    const val SP_FILE_NAME_RESERVED_CALENDAR_TIME_MANAGER: String = "sp_file_name_reserved_calendar_time_manager"

    /**
     * 日历点击次数
     */
    const val SP_CALENDAR_CLICK_COUNT: String = "sp_calendar_click_count"

    /**
     * 安装激活记录
     */
    const val SP_FILE_NAME_INSTALLED_ACTIVE_MANAGER: String = "sp_file_name_installed_active_manager"

    /**
     * 安装引导记录
     */
    const val SP_FILE_NAME_INSTALLED_GUIDE_MANAGER: String = "sp_file_name_installed_guide_manager"

    /**
     * 首页底部tab名称记录
     */
    const val SP_FILE_NAME_TAB_TAG_RECORD: String = "sp_file_name_tab_tag_record"

    /**
     * 首页tab图标
     */
    const val SP_FILE_NAME_MAIN_TAB_ICON: String = "sp_file_name_main_tab_icon"

    /**
     * 自更新内容
     */
    const val SP_FILE_NAME_SELF_UPDATE_CONTENT: String = "sp_file_name_self_update_content"

    /**
     * 详情页评论气泡记录
     */
    const val SP_FILE_NAME_APP_DETAIL_COMMENT_BUBBLE_RECORD: String = "sp_file_name_app_detail_comment_bubble_record"


    /**
     * 圈子气泡记录
     */
    const val SP_FILE_NAME_CIRCLE_BUBBLE_RECORD: String = "sp_file_name_circle_bubble_record"

    /**
     * 激活游戏频次记录
     */
    const val SP_FILE_NAME_ACTIVATE_GAME_FREQUENCY_NUMS: String = "sp_file_name_activate_game_frequency_nums"

    /**
     * 激活通知展示次数记录
     */
    const val SP_FILE_NAME_ACTIVATE_NOTIFICATIONS_DISPLAY_NUMS: String = "sp_file_name_activate_notifications_display_nums"

    /**
     * 激活记录
     */
    const val SP_ACTIVATE_RECORD = "sp_activate_record"

    /**
     * The constant name ends in UPDATED but the string ends in "update", so only the constant
     * reliably matches what is stored.
     */
    const val SP_GAME_SPACE_SHORTCUT_UPDATED = "sp_game_space_shortcut_update"

    /**
     * 预约安装状态上报失败记录
     */
    const val SP_FILE_RESERVED_INSTALL_STATUS_UPLOAD_FAILED = "sp_file_reserved_install_status_upload_failed"
    /**
     * 预约安装状态上报失败记录（新）
     */
    const val SP_NEW_FILE_RESERVED_INSTALL_STATUS_UPLOAD_FAILED = "sp_new_file_reserved_install_status_upload_failed"

    /**
     * 预约记录的android id
     */
    const val SP_FILE_NAME_RESERVED_NATIVE_ANDROID_ID = "sp_file_name_reserved_native_android_id"

    /**
     * 悬浮窗隐私确认完成
     */
    const val SP_KEY_GC_FLOAT_FINISH_PRIVACY = "sp_key_float_finish_privacy"

    /**
     * 桌面角标刷新次数
     */
    const val SP_KEY_REFRESH_DESKTOP_BADGE_COUNT = "sp_key_refresh_desktop_badge_count"

    /**
     * 桌面角标移除方式
     */
    const val SP_KEY_DESKTOP_BADGE_REMOVE_MODE = "sp_key_desktop_badge_remove_mode"

    /**
     * 桌面角标展示策略
     */
    const val SP_KEY_DESKTOP_BADGE_DISPLAY_STRATEGY = "sp_key_desktop_badge_display_strategy"

    /**
     * 单行分页大小
     */
    const val SP_KEY_SINGLE_LINE_PAGE_SIZE = "sp_key_single_line_page_size"

    /**
     * 游戏空间置顶显示
     */
    const val SP_KEY_GAME_SPACE_SHOW_TOP = "sp_key_game_space_show_top"

    /**
     * 智能推荐开关
     */
    const val SP_INTELLIGENT_RECOMMEND_SWITCH = "sp_intelligent_recommend_switch"

    /**
     * AI助手改进计划开关
     */
    const val SP_SETTING_AI_ASSISTANT_IMPROVE_SWITCH = "settingAiAssistantImproveSwitch"

    /**
     * 悬浮窗开关
     */
    const val SP_GC_FLOAT_SWITCH = "sp_gc_float_switch"

    /**
     * 消息通知设置开关
     */
    const val SP_SETTING_MESSAGE_NOTIFICATION_SWITCH = "settingMessageNotificationSwitch"

    /**
     * 接收消息通知
     */
    const val SP_SETTING_RECEIVE_NOTIFICATION_SWITCH = "settingReceiveNotificationSwitch"

    /**
     * 系统通知
     */
    const val SP_SETTING_SYSTEM_NOTIFICATION_SWITCH = "settingSystemNotificationSwitch"

    /**
     * 活动通知
     */
    const val SP_SETTING_ACTIVE_NOTIFICATION_SWITCH = "settingActiveNotificationSwitch"

    /**
     * 邮件通知
     */
    const val SP_SETTING_EMAIL_NOTIFICATION_SWITCH = "settingEmailNotificationSwitch"

    /**
     * 预约游戏上新通知
     */
    const val SP_SETTING_RESERVE_WISH_LIST_NOTIFICATION_SWITCH = "settingReserveWishListNotificationSwitch"

    /**
     * 应用更新提醒时间间隔
     */
    const val SP_SETTING_APP_UPDATE_NOTIFY_TIME = "settingAppUpdateNotifyTimeGap"

    /**
     * 应用更新开关
     */
    const val SP_SETTING_APP_UPDATE_SWITCH = "settingAppUpdateSwitch"

    /**
     * 移动数据安装
     */
    const val SP_SETTING_DATA_FLOW_INSTALL = "settingDataFlowInstall"

    /**
     * 快捷工具开关
     */
    const val SP_SETTING_SHORTCUT_TOOL_SWITCH = "settingShortcutToolSwitch"

    /**
     * 更新完成通知开关
     */
    const val SP_SETTING_UPDATE_COMPLETE_NOTIFY_SWITCH = "settingUpdateCompleteNotifySwitch"

    /**
     * 全渠道自动安装预约应用
     */
    const val SP_AUTO_INSTALL_RESERVE_APPS_ALL_CHANNEL = "sp_auto_install_reserve_apps_all_channel"

    /**
     * 上次点击社区tab时间
     */
    const val SP_LAST_CLICK_COMMUNITY_TAB_TIME = "sp_last_click_community_tab_time"

    /**
     * 自更新频率信息
     */
    const val SP_KEY_SELF_UPDATE_FREQUENCY_INFO: String = "sp_key_self_update_frequency_info"

    /**
     * 游戏应用上报响应时间
     */
    const val SP_KEY_GAME_APP_REPORT_V1_REPORT_RESPONSE_TIME = "sp_game_app_report_v1_report_response_time"

    // 已玩快游戏包名及时长列表
    const val SP_KEY_PLAYED_QUICK_GAME_PKG_DURATION_LIST = "sp_key_played_quick_game_pkg_duration_list"

    /**
     * The cloud game button and its scroll lightning use two separate strings, so each can be
     * stored and read without touching the other.
     */
    const val SP_KEY_SHOW_CLOUD_GAME_BUTTON = "sp_key_show_cloud_game_button"
    const val SP_KEY_SHOW_CLOUD_GAME_SCROLL_LIGHTNING = "sp_key_show_cloud_game_scroll_lightning"


    //主页面国家码和语言
    const val SP_MAIN_PAGE_COUNTRY_LANGUAGE_CODE = "sp_main_page_country_language_code"

    // 活动弹窗开关
    const val SP_ACTIVITY_DIALOG_SWITCH = "sp_activity_dialog_switch"

    /**
     * 申请退款Id
     */
    const val SP_KEY_REFUND_APPLY_ID = "sp_key_refund_apply_id"

    /**
     * AI搜索提示
     */
    const val SP_KEY_COMMUNITY_AI_SEARCH_TIPS = "sp_key_community_ai_search_tips"
    /**
     * The main-page AI search tips key is distinct from the community one above it, so each page
     * keeps its own entry.
     */
    const val SP_KEY_MAIN_AI_SEARCH_TIPS = "sp_key_main_ai_search_tips"
    /**
     * This is separate from SP_KEY_REFRESH_DESKTOP_BADGE_COUNT higher up. The count and its limit
     * live under two strings, so comparing them means reading both entries.
     */
    const val SP_KEY_REFRESH_DESKTOP_BADGE_COUNT_LIMIT = "sp_key_refresh_desktop_badge_count_limit"


    // 跟随国家code更新的手机 grs url 本地存储key
    const val SP_KEY_COUNTRY_CODE = "sp_key_new_country_code"
    /**
     * The comment above ties this URL key to SP_KEY_COUNTRY_CODE, whose string contains "new_"
     * even though its constant name does not.
     */
    const val SP_KEY_GRS_URL = "sp_key_grs_url"

    /**
     * This cache key holds no timing of its own. Its companion request time sits under the next
     * constant.
     */
    const val SP_KEY_LAUNCHER_MENU_CONFIG_CACHE = "sp_key_launcher_menu_config_cache"

    /**
     * Nothing here links this time to the launcher menu cache above, so any age check on the cache
     * has to read this key itself.
     */
    const val SP_KEY_LAUNCHER_MENU_REQ_TIME = "sp_key_launcher_menu_req_time"

    // 实验角标策略更新日期
    const val SP_KEY_UPDATE_EXPERIMENTAL_DESKTOP_BADGE_STRATEGY_DATE = "sp_key_update_experimental_desktop_badge_strategy_date"


    /**
     * 静默或反向类型配置
     */
    const val SP_KEY_SILENT_OR_REVERSE_TYPE = "sp_key_silent_or_reverse_type"

    /**
     * 福利畅享卡状态
     */
    const val SP_KEY_WELFARE_ENJOY_CARD_STATUS = "sp_key_welfare_enjoy_card_status"

    // 下载插件版本
    const val SP_DOWNLOAD_PLUG_VERSION = "SP_DOWNLOAD_PLUG_VERSION"

    // 有效游戏包名的json数组
    const val SP_KEY_VALID_GAME_APPS_PKG_JSON = "sp_key_valid_game_apps_pkg_json"
    // 有效游戏包名json数组的保存时间
    const val SP_KEY_VALID_GAME_APPS_SAVE_TIME = "sp_key_valid_game_apps_save_time"

    /**
     * sdk白名单
     */
    const val SP_SDK_WHITELIST = "sp_sdk_whitelist"

    /**
     * 游戏框架菜单配置响应缓存
     */
    const val SP_KEY_GAME_FRAME_MENU_CONFIG_RESP_CACHE = "game_frame_menu_config_resp_cache"

    /**
     * 【SP类型】保存后台拉活请求Biz的时间间隔
     */
    const val SP_KEY_BG_PASSIVE_SPLASH_BIZ_REQ_INTERVAL = "sp_key_bg_passive_splash_biz_req_interval"

    /**
     * 【SP类型】保存后台拉活请求frame的时间间隔
     */
    const val SP_KEY_BG_PASSIVE_FRAME_REQ_INTERVAL = "sp_key_bg_passive_frame_req_interval"

    /**
     * 【SP类型】保存后台拉活请求Biz的时间戳
     */
    const val SP_KEY_BG_PASSIVE_SPLASH_BIZ_REQ_LAST_TIME = "sp_key_bg_passive_splash_biz_req_last_time"

    /**
     * 【SP类型】保存后台拉活请求frame的时间戳
     */
    const val SP_KEY_BG_PASSIVE_FRAME_REQ_LAST_TIME = "sp_key_bg_passive_frame_req_last_time"

    /**
     * 自更新下载类型
     */
    const val SP_KEY_SELF_UPDATE_DL_TYPE = "sp_key_self_update_dl_type"


    /**
     * 攻略打开记录
     */
    const val SP_STRATEGY_GUIDE_OPEN_RECORD = "sp_strategy_guide_open_record"

    /**
     * 会员优惠券刷新
     */
    const val SP_VIP_COUPON_REFRESH = "vip_coupon_refresh"

    /**
     * 详情页自动取色
     */
    const val SP_KEY_APP_DETAIL_PAGE_AUTO_COLOR = "sp_key_app_detail_page_auto_color"
}

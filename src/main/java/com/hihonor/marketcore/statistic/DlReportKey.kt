/*
 * Collects string constants on a singleton object, most of them lowercase snake-case field keys,
 * with two nested objects for strategy-type values and a shared association key. Callers read them
 * as DlReportKey.X or DlReportKey.StrategyType.X. Because const values are inlined into calling
 * code, a changed value takes effect only after callers are recompiled. Some values follow prefix
 * conventions only as literal text: the "---" held in PRI and an "@" mark appear inside other
 * values. Nothing here builds those values from their parts, so related keys must be kept in step
 * by hand.
 */
package com.hihonor.marketcore.statistic

object DlReportKey {
    /**
     * Reached as DlReportKey.StrategyType.PUSH and so on; the four values are lowercase and must
     * be matched exactly.
     */
    object StrategyType {
        const val PUSH = "push"
        const val AB = "ab"
        const val DEFAULT = "default"
        const val CROWD = "crowd"
    }


//=====================dl_report begin==========================================

    object Common {

        /**
         * 给多个上报辅助"关联"产生的唯一id
         */
        const val COMMON_NOTIFY_ID = "common_notify_id"
    }

    /**
     * 全景分析系统标识 来源
     */
    const val DATA_SOURCE = "data_source"

    const val DL_TYPE = "dl_type"
    const val DL_DATA = "dl_data"
    const val DIR_TYPE = "dir_type"
    // dl_data 对应的 value
    const val RESOURCE_ID = "resource_id"
    /**
     * The value is strategy_game_id, not the constant's own name, so searching reported data for
     * app_strategy_id will not find it.
     */
    const val APP_STRATEGY_ID = "strategy_game_id"
    const val DL_URLS = "dl_urls"
    const val DL_REAL_URLS = "dl_real_urls"
    const val DL_CUR_SIZE = "dl_cur_size"
    const val DL_REAL_SIZE = "dl_real_size"
    const val DL_PROGRESS = "dl_progress"
    /**
     * This value and the next two drop the dl_ prefix that their constant names carry.
     */
    const val DL_TOTAL_STORAGE_SIZE = "total_storage_size"
    const val DL_AVAILABLE_STORAGE_SIZE = "available_storage_size"
    const val DL_DOWNLOAD_STORAGE_SPACE_RATIO = "download_storage_space_ratio"
    const val DL_DOWNLOAD_SPEED = "dl_download_speed"
    const val DL_TOTAL_SIZE = "dl_total_size"
    const val DL_ID = "dl_id"
    const val DL_WAY = "dl_way"
    const val DL_BEGIN_TIME = "dl_begin_time"
    const val DL_DEAD_TIME = "dl_dead_time"
    const val DL_DOWNLOAD_TIME = "dl_download_time"
    const val DL_TOTAL_TIME = "dl_total_time"
    const val DL_LOCAL_APP_VERSION = "dl_local_app_version"
    /**
     * The value file_size, like file_sha256, app_source and install_source below, also lacks the
     * dl_ prefix.
     */
    const val DL_FILE_SIZE = "file_size"
    const val DL_IP = "dl_ip"
    const val DL_FILE_SHA256 = "file_sha256"
    const val DL_DIFF_SIZE = "dl_diff_size"
    const val DL_DIFF_URL = "dl_diff_url"
    const val DL_DIFF_FILE_SHA256 = "dl_diff_file_sha256"
    const val DL_DIFF_TYPE = "dl_diff_type"
    const val DL_APP_SOURCE = "app_source"
    const val DL_INSTALL_SOURCE = "install_source"
    const val DL_STRATEGY_TIMEOUT = "dl_strategy_timeout"
    const val DL_PKG_COUNTS = "dl_pkg_counts"
    const val DL_PAUSE_FOR_NETWORK_TIME = "dl_pause_for_network_time"
    const val DL_PAUSE_FOR_WAITING_TIME = "dl_pause_for_waiting_time"
    const val DL_PAUSE_BY_USER_TIME = "dl_pause_by_user_time"
    const val DL_FREEZE_ID = "dl_freeze_id"
    const val DL_INSTALL_STATE = "dl_install_state"
    const val DL_PRE_FINISH_STATE = "dl_pre_finish_state"
    const val BUTTON = "button"
    const val BUTTON_STATE = "button_state"
    const val DL_UPDATE_TYPE = "dl_update_type"
    const val RESOURCE_VERSION = "resource_version"
    const val IS_APK_DIFFER = "is_apk_differ"
    const val DL_ASS_TYPE = "dl_ass_type"
    // 静默下载***
    const val SILENT_DOWNLOAD_PAUSE = "silent_download_pause"
    const val SILENT_DOWNLOAD_START = "silent_download_start"
    /**
     * The silent-download task keys are bare words (task_id, task_list, task_source), while the
     * two keys above them keep a silent_download prefix.
     */
    const val SILENT_DOWNLOAD_TASK_ID = "task_id"
    const val SILENT_DOWNLOAD_TASK_ID_LIST = "task_list"
    const val SILENT_DOWNLOAD_TASK_SOURCE = "task_source"
    // 增加上报字段
    const val FLAVOR = "flavor"
    const val DL_FLAG = "dl_flag"
    const val IS_UPDATING = "is_updating"
    const val UPDATE = "update"
    const val CHECK_SIGN = "check_sign"

    // wifi后台升级
    const val WIFI_DOWNLOAD_ONLY = "wifi_download_only"

    // deeplink
    const val CP_CHANNEL = "cp_channel"
    const val PKG_CHANNEL = "pkg_channel"

    const val APP_RETRY_TOTAL = "app_retry_total"
    const val OK_DL_CHAIN_RETRY_TOTAL = "ok_dl_chain_retry_total"
    // event_id
    const val EVENT_ID = "event_id"
    const val EVENT_TYPE = "event_type"
    /**
     * The value scene_id is a separate key from CLONE_SCENE_ID's clone_scene_id further down.
     */
    const val SCENE_ID = "scene_id"//状态事件id
    /**
     * These three values are camelCase, unlike the snake case around them, and they do not match
     * their constant names letter for letter; for example, DL_CHANEL_COUNT holds dlChannelCount.
     */
    const val DL_WORKER_COUNT = "dlWorkerCount"
    const val DL_CHANEL_COUNT = "dlChannelCount"
    const val DL_WORKER_PRIORITY_COUNT = "dlWorkerPriCount"
    const val FILE_NAME = "file_name"

    // 批量安装
    const val DISPATCH_TYPE = "dispatch_type" // 下发部分
    /**
     * The value app_version is a separate key from dl_local_app_version and main_app_version,
     * which are defined elsewhere in this object.
     */
    const val APP_VERSION = "app_version"
    const val AFTER_APP_VERSION = "after_app_version"

    // recommend
    const val RECOMMEND = "recommend_state" // 推荐接口是否成功的状态
    const val RECOMMEND_ID = "recommend_id"

    /**
     * The values sceneType and sceneAction are camelCase, while trigger_event and ori_button
     * beside them are snake case.
     */
    const val SCENE_TYPE = "sceneType" // 颜色素材库场景类型
    const val TRIGGER_EVENT = "trigger_event" // 触发事件
    const val SCENE_ACTION = "sceneAction" // 场景动作
    const val ORI_BUTTON = "ori_button" // 原始的按钮状态

    // AppQueueMgr 下载信息
    const val AU_CHECK_SHEET = "au_check_sheet"
    const val WIFI_JOB_TYPE = "wifi_job_type"

    // 下载event
    const val DL_PAGE_CODE = "dl_page_code"

    // 安装
    const val INSTALL_COST = "install_cost" // 安装耗时
    const val INSTALL_PATCH_COST = "patch_cost" // 补丁耗时
    const val INSTALL_FILE_MSG = "file_msg"
    const val IS_PATCH = "is_patch"

    //=====================dl_report end==========================================

    const val PULL_TYPE = "pull_type" // 下拉类型
    const val REQUEST_ID = "request_id" // 本次请求的唯一id标识

    const val UPDATE_COUNT = "update_count" // 获取自更新的次数

    const val SOURCE = "source" // 来源

    /**
     * The value type is generic, and any map that also uses another key called type would collide
     * with it.
     */
    const val TYPE = "type"
    const val APP_TYPE = "app_type"
    const val SUB_CHANNEL = "sub_channel"
    const val ASS_LIST = "ass_list"
    const val ASS_POS = "ass_pos"
    const val ITEM_POS = "item_pos"
    const val ASS_NAME = "ass_name"
    const val ASS_ID = "ass_id"
    // ass_type   is_ass_inner
    const val ASS_TYPE_STYLE = "ass_type"

    /**
     * The value equals PRI followed by ASS_TYPE_STYLE's value, but it is written out as a literal,
     * so it will not follow a change to either one.
     */
    const val ASS_TYPE = "---ass_type"

    // ass_type的第二种结构
    const val ASS_DETAIL_TYPE = "ass_detail_type"
    const val DETAIL_TYPE = "detail_type"

    const val IS_ASS_INNER = "is_ass_inner"

    const val EXT_TRACK_PARAM = "ext_track_param"
    const val EXTRA_JSON = "extraJson"
    const val SOURCE_TYPE = "source_type"

    const val AUTH_RESULT = "auth_result"

    /** 跳转化上报
     * 判断第一个页面的code和is_jump_page
     * if_jump 是否跳转
     * is_jump_page 跳转到第二个页面的判断
     * is_jump_url 是否跳转到该链接，进行跳转
     */
    const val IF_JUMP = "if_jump"
    const val IS_JUMP_PAGE = "is_jump_page"
    const val IS_JUMP_URL = "is_jump_url"

    const val MOBILE_NETWORK = "mobile_network"

    const val PACKAGE_TYPE = "package_type"

    /**
     * 内容id
     */
    const val CONTENT_ID = "content_id"

    const val MARKET_ID = "market_id"

    const val APP_PACKAGE = "app_package"

    const val APP_NAME = "app_name"

    const val AD_APPS = "ad_apps"

    /**
     * 设备应用版本的信息
     */
    const val MAIN_ID = "main_id"
    const val MAIN_PACKAGE = "main_package"
    const val MAIN_APP_VERSION = "main_app_version"

    /**
     * 上一刷新的结果点击的结果
     */
    const val RESULT_ASS_LIST = "result_ass_list"
    const val RESULT_APP_LIST = "result_app_list"

    /**
     * 屏幕类型
     */
    const val PAGE_TYPE = "page_type"

    /**
     * 接口返回码
     */
    const val RESULT_CODE = "code"

    // *********************事件上报转化
    const val LINKED_ID = "linked_id"


    /**
     * 事件上报需要带上
     * first_page_code 第一个页面是打开还是曝光；
     * first_page_id 第一个页面的id，有的有，有的没有
     * first_page_type 第一个页面的类型，一些要识别来源需要用到
     */
    const val FIRST_PAGE_CODE = "first_page_code"
    const val FIRST_PAGE_ID = "first_page_id"
    const val FIRST_PAGE_TYPE = "first_page_type"

    /**
     * 云控ID
     */
    const val TRACKING_PARAMETER = "tracking_Parameter"

    const val TRACE_ID = "trace_id"

    // 第二个页面ID
    const val SECOND_PAGE_ID = "second_page_id"

    /**
     * 详情页面的上报
     */
    const val RIGHT_TYPE = "right_Type"

    /**
     * 浏览器落地页上报
     */
    const val DP_URL = "dp_url"
    const val DP_TRACE_ID = "dp_trace_id"
    const val DP_DETAIL_TYPE = "dp_detail_type"
    const val DP_DOWNLOAD_TYPE = "dp_download_type"

    /**
     * 生命周期上报
     */
    const val AD_ID = "ad_id"

    /**
     * 账号翻牌专用key
     */
    const val CALLER_NAME = "caller_name"
    const val CALLER_PACKAGE = "caller_package"
    const val CALLER_APK_VER = "caller_apk_ver"
    const val CALLER_REQUEST_ID = "caller_request_id"

    /**
     * activity启动事件上报
     */
    const val LAUNCH_TYPE = "launch_type"
    const val LAUNCH_PACKAGE = "launch_package"

    /**
     * 静默升级埋点上报更新的应用前缀
     */
    const val SILENT_UPDATE_TASK = "au_update_task"

    /**
     * 前缀标识
     */
    const val PRI = "---"

    /**
     * 支持静默升级的包类型
     */
    const val SILENT_PACKAGE_TYPE = "au_package_type"

    /**
     * result_广告
     */
    const val AD_ERROR_CODE = "ad_error_code"
    const val IS_AD = "is_ad"
    const val IS_BUSSINESS = "is_bussiness"
    const val IS_AUTO_OPEN = "is_auto_open"
    const val AD_SPLASH_DATE = "ad_splash_date"
    /**
     * The value package_name is a separate key from app_package, main_package, launch_package and
     * caller_package.
     */
    const val AD_PACKAGE_NAME = "package_name"

    /**
     * 带报错事件
     */
    const val ERROR_CODE = "error_code"
    /**
     * The values error_message and error_msg below are two distinct keys, and a reader must pick
     * the one that the matching writer used.
     */
    const val REASON = "reason"
    const val ERROR_MESSAGE = "error_message"
    const val DOWNLOAD_TYPE = "download_type"
    const val ERROR_MSG = "error_msg"

    /**
     * Each of these four values is "@" followed by the value of FIRST_PAGE_CODE, ASS_ID, ASS_NAME
     * or ASS_TYPE_STYLE. So LAST_PAGE_CODE carries first_page_code despite its name, and the
     * values change only if edited by hand.
     */
    const val LAST_PAGE_CODE = "@first_page_code"
    const val LAST_ASS_ID = "@ass_id"
    const val LAST_ASS_NAME = "@ass_name"
    const val LAST_ASS_TYPE_STYLE = "@ass_type"
    // **************通知去重
    const val ID_KEY2 = "---id_key2"
    const val PARTNER = "partner"

    /**
     * 重置的上报
     */
    const val LAST_X_UUID = "last_x_uuid"
    const val LAST_RES_CODE = "last_res_code"
    const val IS_PRELOAD = "is_preload"
    const val IS_COLD_STARTUP = "is_cold_startup"
    const val APP_ID = "app_id"

    // 日期、时间
    const val DATE = "date"
    const val TIME = "time"


    // *****************搜索新增上报
    const val RESOURCE_TYPE = "resource_type"

    // 搜索联想词
    const val IN_WORD = "in_word"
    // 暗黑词
    const val DARK_WORD_INFO = "dark_word_info"
    // 触发安全的结果
    const val SENSITIVE_WORD_FLAG = "sensitive_word_flag"
    // 搜索结果首页
    const val SEARCH_FIRST_PAGE = "result_first_page"
    // 图标新增上报 -- 图标数量
    const val BONDGE_COUNT = "bondge_count"

    // 一键更新
    const val MATCH_SELF_UPDATE = "match_self_update"

    const val PROMOTION_PURPOSE = "promotionPurpose"

    const val CHANNEL_INFO = "channelInfo"

    // 清理相关
    const val CLICK_TYPE = "click_type"
    const val CACHE_DIR_SIZE = "cache_dir_size"
    const val FILES_DIR_SIZE = "files_dir_size"
    const val SD_CARD_AVAILIABLE_SIZE = "sdcard_avail_size"

    // 流量预警
    const val FLOW_WARN= "flow_warn"

    // 设备属性
    const val GAID= "gaid"
    /**
     * The values temperature and power lack the device_ prefix that their constant names carry.
     */
    const val DEVICE_TEMPERATURE= "temperature"
    const val DEVICE_POWER= "power"
    const val IS_CHARGING= "is_charging"

    // 方舟化 克隆实例id
    const val CLONE_SCENE_ID = "clone_scene_id"

    //删除表
    const val DELETE_DATA = "delete_data"
    const val DELETE_STATE = "delete_state"

    const val RESUME_NETWORK_TYPE = "resume_network_type"

    //蜘蛛池探测结果、策略
    const val VELOCITY_RETRY = "velocity_retry"

    const val CREATIVE_TEMPLATE_ID = "creative_template_id"

    /**
     * The value st_id is a separate key from strategy_game_id, which APP_STRATEGY_ID holds.
     */
    const val STRATEGY_ID = "st_id"

    // 交易流程中间结果上报
    const val ALGO_ID = "algo_id"
    const val ALGOTRACE_ID = "algotrace_id"
    const val ACTIVITY_LINK = "activity_link"

    const val WASH_APP_FLAG = "wash_app_flag"
    const val WASH_APP_ORIGIN_FLAG = "wash_app_origin_flag"

    //分析方法上报
    const val DL_PROFILE_TYPE = "profile_type"
    const val DL_PROFILE_DONE = "profile_done"
}

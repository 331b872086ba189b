/*
 * Defines the fixed string keys that reporting code uses to name the parameters of analytics
 * events, gathered in one place so callers share the same spelling. Every member is a compile-time
 * string constant, with no state, methods or required call order. Callers reference these names
 * instead of typing the literals. The values mix snake_case, camelCase and one upper-case key, and
 * some keys have the same value, so the string each constant holds matters more than its name.
 */
package com.hihonor.gamecenter.base_report.constant

/**
 * A Kotlin object with only const vals: each use is inlined as a literal at compile time, so
 * changing a value only takes effect in code compiled against the new value.
 */
object GCReportKey {
    const val CURRENT_PAGE_TYPE = "current_page_type"
    const val FIRST_PAGE_TYPE = "first_page_type"
    const val FROM_PAGE_TYPE = "from_page_type"
    const val CURRENT_PAGE_ID = "current_page_id"
    const val FIRST_PAGE_ID = "first_page_id"
    const val FROM_PAGE_ID = "from_page_id"
    const val CURRENT_PAGE_CODE = "current_page_code"
    const val FIRST_PAGE_CODE = "first_page_code"
    const val FROM_PAGE_CODE = "from_page_code"
    const val SRC_PG = "src_pg"
    const val SRC_POS = "src_pos"
    const val SRC_SSD = "src_ssd"
    const val SRC_TYPE = "src_type"
    const val SRC_PACKAGE = "src_package"
    /**
     * The value is upper-case, unlike most keys here, and string keys are case-sensitive, so
     * "AMOUNT" and "amount" would be two separate parameters.
     */
    const val AMOUNT = "AMOUNT"
    const val RESERVE_SOURCE = "reserve_source"
    const val GIFT_NAME = "gift_name"
    const val STATUS = "status"
    const val COUNTRY_CODE = "country_code"
    const val DEVICE_TYPE = "device_type"
    const val IS_VIDEO = "is_video"
    const val FROM_ASS_ID = "from_ass_id"
    const val FROM_ITEM_POS = "from_item_pos"
    const val PAGE_TYPE = "page_type"
    const val PERIOD = "period"
    const val PRODUCT_ID = "product_id"
    const val REQUEST_ID = "request_id"
    const val GIFT_ID = "gift_id"
    const val PUSH_TYPE = "push_type"
    const val PUSH_WI = "push_wi"
    const val PUSH_TASK_ID = "push_task_id"
    const val SUCCESS_TYPE = "success_type"
    const val PUSH_CID = "push_cid"
    const val TIME = "time"
    const val ALGOTRACE_ID = "algotrace_id"
    const val ALGO_ID = "algo_id"
    const val POLICY_ID = "policy_id"
    /**
     * The value is camelCase "adInfo", not snake_case, so a key rebuilt from the constant name
     * would not match it.
     */
    const val KEY_ADINFO = "adInfo"
    const val USER_TYPE = "user_type"

    const val APP_NAME = "app_name"
    const val APP_ID = "app_id"
    const val IS_MAIN_TAB = "isMainTab"

    const val APP_PACKAGE = "app_package"

    const val POST_OWNER_ID = "post_owner_id"
    const val POST_ID = "post_id"
    const val MARKET_ID = "marketId"
    const val CLIENT_VERSION_CODE = "client_version_code"
    const val KEY_APPLY_ID = "apply_id"
    const val KEY_UPGRADE_APPLY_ID = "upgradeApplyId"
    const val APP_VERSION = "app_version"
    const val OAID = "oaid"
    const val REPORT_IS_AUTO_BOOK = "is_auto_book"
    const val ANDROID_VERSION = "android_version"
    /**
     * Holds "itemPos", which is a different string from ITEM_POS ("item_pos") further down, so the
     * two constants name separate parameters.
     */
    const val KEY_ITEM_POS = "itemPos"
    const val KEY_ASS_POS = "assPos"
    const val KEY_PRO_TYPE = "proType"
    const val CLIENT_VERSION_NAME = "client_version_name"
    const val ENTRANCE = "entrance"
    const val SYSTEM_SIGNATURE = "system_signature"
    const val AGE_LEVEL = "age_level"
    const val KEY_REPORT_POLICY_TYPE = "report_policy_type"
    const val URL = "url"
    const val KEY_DOWNLOAD_EVEN_ID = "downloadEvenId"
    const val IS_COLD = "is_cold"
    const val TOPIC_ID = "topic_id"
    const val COUNT = "count"
    const val HOT_WORD = "hot_word"
    const val REPORT_KEY_IS_GRAY_MODEL = "is_grey_model"
    const val VIP_LEVEL = "vip_level"
    const val MODEL_TYPE = "model_type"
    const val LANGUAGE = "language"
    const val NETWORK_TYPE = "network_type"
    const val DL_ID = "dl_id"
    const val DL_TOTAL_SIZE = "dl_total_size"
    const val DL_REAL_SIZE = "dl_real_size"
    const val KEY_DL_SCENE = "dl_scene"
    const val KEY_MAIN_APP_VERSION = "main_app_version"
    const val KEY_MAIN_APP_PACKAGE = "main_app_package"
    const val PAGE_CONFIG_TYPE = "page_config_type"
    const val ASS_CONFIG_TYPE = "ass_config_type"
    const val ASS_ID = "ass_id"
    const val IS_MORE = "is_more"
    const val RES_ID = "res_id"
    const val TAB = "tab"
    const val ACTION_ID = "action_id"
    const val FORUM_ID = "forum_id"
    const val SRC_CHANNEL = "src_channel"
    /**
     * The constant name says type but the value is just "button", so the reported key carries no
     * "_type" suffix.
     */
    const val BUTTON_TYPE = "button"
    /**
     * The lower-case constant name matches its value, as with error_code and error_message below;
     * renaming the constant does not change the reported key.
     */
    const val failure_reason = "failure_reason"
    const val IS_DEFAULT = "is_default"
    const val IS_API = "is_api"
    const val SEARCH_WORD = "search_word"
    const val WORD_TYPE = "word_type"
    const val HIS_WORD = "his_word"
    const val IN_WORD = "in_word"
    /**
     * Same value as AI_ITEM_POS, so writing both into one key-value map leaves a single entry, and
     * the later write wins.
     */
    const val ITEM_POS = "item_pos"
    const val WORD_INFO = "word_info"
    const val ABTEST_ID = "abtest_id"
    const val AB_VERSION = "ab_version"
    const val AI_WORD = "word"
    /**
     * Shares "item_pos" with ITEM_POS; the two names read differently at call sites but produce
     * the same reported key.
     */
    const val AI_ITEM_POS = "item_pos"
    const val AI_REQWORD_TYPE = "ai_reqword_type"
    const val BADGE_TYPE = "badge_type"
    const val SECOND_PAGE_CODE = "second_page_code"
    const val THIRD_TAG_NAME = "third_tag_name"
    const val THIRD_TAG_ID = "third_tag_id"
    const val SECOND_PAGE_POS = "second_page_pos"
    const val IS_REPEAT = "is_repeat"
    const val EVENT_ID = "event_id"
    const val LAUNCH_TYPE = "launch_type"
    const val LAUNCH_PACKAGE = "launch_package"
    const val ENTER_TYPE = "enter_type"
    const val DOWN_TIMES = "down_times"
    const val TRACE_ID = "trace_id"
    const val IS_ROOT = "is_root"
    const val IS_MONKEY = "is_monkey"
    const val COMMIT_ID = "commit_id"
    const val SESSION_ID = "session_id"
    const val COUPON_NAME = "coupon_name"
    const val COUPON_ID = "coupon_id"
    const val ACTIVITY_CODE = "activity_code"
    const val COUPON_STATE = "coupon_state"
    const val IS_BASIC_SERVICE = "is_basic_service"
    const val PROCESS_STATUS = "process_status"
    const val IS_FULL_SCREEN = "is_full_screen"
    /**
     * The value is only "link", so the constant name shows more than the key string does.
     */
    const val ACTIVITY_LINK = "link"
    /**
     * The value is camelCase "isMaintenance", unlike the snake_case IS_* keys around it such as
     * is_full_screen.
     */
    const val IS_MAINTENANCE = "isMaintenance"
    const val CHANNEL = "channel"
    const val IS_SHOW_SALE_POINT_ICON = "isShowSalePointIcon"
    const val IS_SHOW_SALE_POINT_TEXT = "isShowSalePointText"
    const val IS_SHOW_SUFFIX = "isShowSuffix"
    const val TRACK_ID = "track_id"
    const val RED_NUM = "red_num"
    const val error_code = "error_code"
    const val error_message = "error_message"
    const val TRANSACTION_ID = "transaction_id"
    const val SALE_INFO = "sale_info"
    const val SCREEN_STATUS = "screen_status"
    const val FLAME = "flame"
    const val FLAVOR = "flavor"
    const val FRAMEWORK_TYPE = "framework_type"
    const val IS_DEMO_VERSION = "is_demo_version"

    // 系统性能指标
    const val duration_process = "duration_process"
    /**
     * Start-up duration keys; each value repeats its constant name, so the names can be matched
     * directly against reported keys.
     */
    const val duration_app_create_splash_gap = "duration_app_create_splash_gap"
    const val duration_before_splash = "duration_before_splash"
    const val duration_splash_create = "duration_splash_create"
    const val duration_splash_content = "duration_splash_content"
    const val duration_splash_main_gap = "duration_splash_main_gap"
    const val duration_main = "duration_main"
    const val duration_content_load = "duration_content_load"
    const val duration_frame_load = "duration_frame_load"
    const val duration_boot_control = "duration_boot_control"
    const val duration_content_query = "duration_content_query"
    const val duration_frame_query = "duration_frame_query"
    const val duration_app_create = "duration_app_create"
    const val duration_splash = "duration_splash"
    const val duration_main_draw = "duration_main_draw"
    const val duration_whole_start_up = "duration_whole_start_up"
    /**
     * These two cache keys sit among the duration keys but do not carry the duration_ prefix.
     */
    const val content_data_cache = "content_data_cache"
    const val frame_data_cache = "frame_data_cache"
    const val duration_read_content_file = "duration_read_content_file"
    const val duration_read_frame_file = "duration_read_frame_file"


    // 时间点
    const val application_create_start = "application_create_start"
    /**
     * Time-point keys, grouped apart from the durations; the value is again the constant name.
     */
    const val splash_create_start = "splash_create_start"
    const val create_to_main_load_end = "create_to_main_load_end"
    const val main_create_start = "main_create_start"

    // 阶段
    const val stage_frame_load = "stage_frame_load"
    /**
     * Stage keys all use the stage_ prefix, which sets them apart from the duration_ keys of
     * similar names above, for example stage_frame_load and duration_frame_load.
     */
    const val stage_app = "stage_app"
    const val stage_content_load = "stage_content_load"
    const val stage_content_query = "stage_content_query"
    const val stage_frame_query = "stage_frame_query"


    /**
     * These two state keys and the two KEY_ duration keys beside them are in snake_case, and none
     * of them has the duration_ prefix.
     */
    const val splash_state = "splash_state"
    const val KEY_CLICK_REACTION_DURATION = "click_reaction_duration"
    const val page_state = "page_state"
    const val KEY_CREATE_FRAGMENT_DURATION = "create_fragment_duration"

    /***============================ 网络请求开始 ===================================**/
    const val MF_LOAD = "mf_load"
    /**
     * MF_ keys form a set with a matching MC_ set below; both use the same suffixes, and only the
     * prefix tells them apart.
     */
    const val MF_TASK = "mf_task"
    const val MF_LOAD_TYPE = "mf_load_type"
    const val MF_TASK_WAIT = "mf_task_wait"
    const val MF_DNS = "mf_dns"
    const val MF_SSL = "mf_ssl"
    const val MF_CONNECT = "mf_connect"
    const val MF_DNS_RESULT = "mf_dns_result"
    const val MF_REQ_HEADER = "mf_req_header"
    const val MF_REQ_BODY = "mf_req_body"
    const val MF_RESP_HEADER = "mf_resp_header"
    const val MF_CALL = "mf_call"
    const val MF_CALL_WAIT = "mf_call_wait"
    const val MF_RESP_BODY_SIZE = "mf_resp_body_size"
    const val MF_RESULT = "mf_result"
    const val MF_RESP_BODY = "mf_resp_body"

    /**
     * Mirrors the MF_ group with the mc_ prefix; anything looking up a key in one group must use
     * that group's prefix, because the two sets never share a value.
     */
    const val MC_LOAD = "mc_load"
    const val MC_TASK = "mc_task"
    const val MC_TASK_WAIT = "mc_task_wait"
    const val MC_DNS = "mc_dns"
    const val MC_SSL = "mc_ssl"
    const val MC_CONNECT = "mc_connect"
    const val MC_DNS_RESULT = "mc_dns_result"
    const val MC_REQ_HEADER = "mc_req_header"
    const val MC_REQ_BODY = "mc_req_body"
    const val MC_RESP_HEADER = "mc_resp_header"
    const val MC_CALL = "mc_call"
    /**
     * This key sits at a different position from MF_LOAD_TYPE in its group, but its value still
     * follows the same prefix plus suffix pattern.
     */
    const val MC_LOAD_TYPE = "mc_load_type"
    const val MC_CALL_WAIT = "mc_call_wait"
    const val MC_RESP_BODY_SIZE = "mc_resp_body_size"
    const val MC_RESULT = "mc_result"
    const val MC_RESP_BODY = "mc_resp_body"
    /**
     * The only key in either network group that has no partner in the other, since there is no
     * MF_TRACE_ID; it is also different from TRACE_ID ("trace_id") above.
     */
    const val MC_TRACE_ID = "mc_trace_id"
    /*============================ 网络请求结束 ===================================*/
}

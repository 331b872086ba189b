/*
 * Gathers string constants in one object so callers share identical spellings of keys and flag
 * values. Being const val, each is inlined where it is used, so changing a string means
 * recompiling the callers. The values mix snake_case, camelCase and "key_" prefixes, so copy a
 * key's string exactly rather than inferring it from the constant's name.
 */
package com.hihonor.appmarket.download

object ExtDownloadConstant {
    const val KEY_CALLER_APK_VER = "caller_apk_ver" // 接入方发起请求的App版本号
    const val KEY_CALLER_PACKAGE = "caller_package" // 接入方发起请求的App包名
    const val KEY_CALLER_NAME = "caller_name" // 接入方App名
    const val KEY_CALLER_REQUEST_ID = "caller_request_id"
    const val KEY_APP_SOURCE = "app_source_for_log"
    const val PACKAGE_STRATEGY = "packageStrategy"

    /**
     * The string "remove_duplicate_algo_info" does not echo the constant name, so look it up here
     * rather than rebuilding it from the name.
     */
    const val KEY_REPORT_DETAIL_INFO = "remove_duplicate_algo_info"

    const val KEY_IP = "ip"
    const val KEY_ALGO_ID = "algoId"
    const val KEY_ALGO_TRACE_ID = "algoTraceId"
    const val KEY_FILE_MSG = "fileMsg"
    const val KEY_PROMOTION_PURPOSE = "promotionPurpose"
    const val KEY_MARKETING_COPY = "marketingCopy"
    const val KEY_ALREADY_INTEGRATE_TYPE = "alreadyIntegrateType"
    const val KEY_REFERRER = "referrer"

    const val KEY_ACTIVITY_CODE = "activity_code"
    const val KEY_ACTIVITY_SOURCE = "activity_source"

    const val KEY_APP_INFO_KEY = "app_info_key"
    const val KEY_ITEM_POS = "item_pos"
    const val KEY_DOWNLOAD_CONDITION = "download_condition"
    const val KEY_ASS_ID = "ass_id"
    const val KEY_LAST_ASS_ID = "@$KEY_ASS_ID"

    /**
     * Ends in an underscore and is a prefix, not a complete key on its own.
     */
    const val KEY_PRI_PREFIX = "pri_"

    /**
     * Equal to VALUE_TRUE and the other "1" flags, so a comparison on the string alone cannot tell
     * which constant produced it.
     */
    const val VALUE_REPORT_START_DOWNLOAD = "1"
    const val KEY_REPORT_START_DOWNLOAD = "key_report_start_download"
    const val KEY_PRO_TYPE = "key_pro_type"
    const val KEY_COOP_TYPE = "key_coop_type"
    const val KEY_DOWNLOAD_SRC = "key_download_src"

    const val KEY_DELAY_DP_LINK = "delayDpLink"
    const val KEY_SCENE_ACTION = "sceneAction"
    const val KEY_REAL_DOWNLOAD_URL = "realDownloadUrl" // 实际下载的下载链接
    const val KEY_APP_TYPE = "key_app_type"
    const val KEY_WIFI_WAITING = "key_wifi_waiting"
    const val KEY_SYNC_DL_ID = "sync_dl_id"
    const val KEY_PAUSE_REASON = "key_pause_reason"
    const val KEY_WISE_PARAMS = "key_wise_params"
    const val KEY_DARK_WORD_INFO = "key_dark_word_info"

    const val KEY_IS_SLIENT_UPDATE_FLAG = "isSlientUpdateFlag"

    const val KEY_STRATEGY_GAME_ID = "key_strategy_game_id"

    const val KEY_IS_VISIBLE_FLAG = "isVisibleFlag"
    const val KEY_MARKETING_SLANG_NAME = "key_marketing_slang_name"
    const val KEY_TASK_STATE_INFO = "key_task_state_info"
    /**
     * The value is "key_click_detail_download", not the spelling the constant name suggests.
     */
    const val KEY_CLICK_START_DOWNLOAD = "key_click_detail_download"
    const val KEY_DIRECT_STATION_REPORT = "key_direct_station_report"
    const val KEY_PACKAGE_TYPE = "packageType"
    const val KEY_DIFF_TYPE = "diff_type"
    const val KEY_ICON_RIGHT_TYPE = "key_icon_right_type"
    const val KEY_SOURCE_PKG_NAME = "source_pkg_name"
    const val KEY_SECOND_ON = "key_second_on"
    const val KEY_REQUEST_IDENTIFIER = "key_request_identifier"
    const val KEY_IMMERSIVE_DETAIL_PAGE = "key_immersive_detail_page"
    const val KEY_FIRST_PAGE_CODE = "first_page_code"

    const val KEY_EXT_TRACK_PARAM = "ext_track_param"
    const val KEY_TRACKING_EXPIRED_TIME = "trackingExpiredTime"

    const val PRE_VERSION_CODE = "pre_version_code"
    const val VER_NAME = "ver_name"
    const val VER_UPDATE_DES = "ver_update_des"
    const val KEY_ADV = "adv"
    const val ASSIGN_RANK = "assign_rank"
    const val ASSIGN_ID = "assign_id"
    const val KEY_IS_EXTERNAL_AD_DOWNLOAD = "is_external_ad_download"
    const val APP_RELEASE_TIME = "app_release_time"
    const val VALUE_CLICK_START_DOWNLOAD = "1"
    const val VALUE_WIFI_WAITING = "1"
    const val VALUE_IS_EXTERNAL_AD_DOWNLOAD = "1"
    /**
     * "-1" sits apart from the "0"/"1" values that the other VALUE_ flags use.
     */
    const val VALUE_RIGHT_DEFAULT = "-1"

    /**
     * Boolean flags are kept as the strings "0" and "1", so compare them as strings, not as
     * Boolean or Int.
     */
    const val VALUE_FALSE = "0"
    const val VALUE_TRUE = "1"
    const val MIN_VERSION_CODE = "minVersionCode"
    const val KEY_EX_ITEM_REPORT_INFO = "ex_item_report_info"
}

/*
 * Defines a single object of string identifiers as compile-time constants, most of them
 * eleven-digit numeric strings, plus a few two-character ASS_ID values, the three-character
 * EXPOSURE_EVENT and one list that groups nine of the identifiers. There are no methods and no
 * mutable state. Callers read the constants directly. Each const val is inlined into the calling
 * code when it is compiled, so a changed value reaches a caller only once that caller is
 * recompiled. HOME_LOAD_EVENT_LIST is the only member built at run time, when the object is first
 * initialized. Several different names here carry the same value, so any consumer that matches by
 * value treats those names as one.
 */
package com.hihonor.marketcore.statistic

/**
 * From Java, each const val reads as a static field such as DlEvents.CLONE_CLICK with no instance
 * needed. HOME_LOAD_EVENT_LIST is a plain val, so Java reaches it through
 * DlEvents.INSTANCE.getHOME_LOAD_EVENT_LIST().
 */
object DlEvents {

    /**
     * The ids are held as String rather than a number type. For example, 88110000604 is larger
     * than Int.MAX_VALUE, which is 2147483647, so calling toInt() on this string throws
     * NumberFormatException, while toLong() parses it. When ids are compared as strings, a stray
     * space or a dropped digit produces a different value that matches nothing here.
     */
    const val CLONE_CLICK = "88110000604"

    const val CLONE_DOWNLOAD_FAIL = "88110000607"

    const val CLONE_DOWNLOAD_SUCCESS = "88110000606"

    const val CLONE_DOWNLOAD_START = "88110000610"

    const val CLONE_INSTALL_FAIL = "88110000609"

    const val CLONE_INSTALL_SUCCESS = "88110000608"

    const val CLONE_EXPOSURE = "88110000602"

    const val BASIC_MODE_START = "88110000106"
    const val WRITE_COMMENT = "88112900001"
    const val WRITE_COMMENT_CLICK = "88112900003"

    const val CLONE_ADD_BLACK_LIST = "88110000124"

    const val RES_DOWNLOAD_SUCCESS_REPORT = "88110000222"

    const val RES_PRE_DOWNLOAD_OVER_LOAD = "88110000286"

    const val CLONE_EXPOSURE_FAIL = "88110000683"

    const val CLONE_HONOR_PKG = "88110000161"

    const val CLONE_ADV_FAIL = "88110000162"

    const val SPlASH_SHOW = "88111898001"

    const val SPLASH_CLICK = "88111898003"

    const val SPLASH_EXP = "88111898002"

    const val GARBAGE_REMOVAL = "88110000159"

    const val SPlASH_SHOW_ERROR = "88111800056"

    const val SPlASH_REQUEST_START = "88111800139"

    const val SPlASH_DURATION = "88111898113"

    const val SPLASH_ERROR = "88111800125"

    const val DEFAULT_DOWNLOAD_BTN_CLICK = "88110000004"

    const val DL_COMPLETED = "88110000006"

    const val DL_FAIL = "88110000007"

    const val INSTALL_COMPLETED = "88110000008"

    const val INSTALL_FAIL = "88110000009"

    const val UNINSTALL_S = "88110000022"

    const val DATA_STATISTICS = "88110000060"

    const val SWITCH_STATUS_REPORT = "88110000051"

    const val DIALOG_REPORT = "88110000050"

    const val LAUNCHER_APP = "88110000052"

    const val EVENT_NOTIFICATION_SHOULD_PUSH = "88110000053"

    const val EVENT_NOTIFICATION_PENETRATE_PUSH = "88110000118"

    const val DEEPLINK_APP = "88110000054"

    const val SPLASH_PAGE = "88111800001"

    const val EVENT_PROCESS_ALIVE_TIME = "88110000055"

    const val POWER_BROADCAST_START_APP = "88110000047"

    const val WIFI_BROADCAST_START_APP = "88110000101"

    const val UNINSTALL_START = "88110000225"

    const val CACHE_LOAD_RESULT = "88110000057"

    const val NET_DIAGNOSE_RESULT = "88110000153"

    const val NET_DIAGNOSE_ENTER = "88118100001"

    const val NET_DIAGNOSE_BTN_CLICK = "88118100003"

    const val NET_DIAGNOSE_LOG_ENTER = "88118200001"

    const val VIDEO_BROWSE_VISIT = "88112100001"

    const val VIDEO_BROWSE_DL = "88112100004"

    const val VIDEO_ERROR = "88110000199"

    const val SEARCH_ASS_CLICK = "88110599003"

    const val SEARCH_ASS_DL = "88110599004"

    const val SEARCH_ASS_EXP = "88110599002"

    const val RECORD_BATCH_INSTALL_ENTER = "88117100001"

    const val RECORD_BATCH_INSTALL_EXPOSURE = "88117100002"

    const val RECORD_BATCH_INSTALL_CLICK = "88117100003"

    const val RECORD_BATCH_INSTALL_CLICK_DOWNLOAD = "88117100004"

    const val RECORD_BATCH_DELETE_ENTER = "88117000001"

    const val RECORD_BATCH_DELETE_CLICK = "88117000003"

    const val INSTALL_MANAGER_VISIT = "88111000001"

    const val INSTALL_MANAGER_CLICK = "88111000003"

    const val INSTALL_MANAGER_DL = "88111000004"

    const val UPDATE_MANAGER_ASS_DL = "88110999004"

    /**
     * These ASS_ID values are two-character strings, not eleven-digit ids. Because they are
     * strings, the leading zero in "00" through "03" is kept, and "01" is not equal to "1".
     * Converting one to Int and back would drop that zero.
     */
    const val ASS_ID_00 = "00"

    const val ASS_ID_01 = "01"

    const val ASS_ID_23 = "23"

    const val ASS_ID_22 = "22"

    const val ASS_ID_38 = "38"

    const val ASS_ID_02 = "02"

    const val ASS_ID_03 = "03"

    const val ASS_ID_99 = "99"

    const val ASS_ID_98 = "98"

    const val ASS_FIlTER = "88110000112"

    const val VIDEO_BROWSE_CLICK = "88112100003"

    const val VIDEO_L_P_VISIT = "88114600001"

    const val VIDEO_L_P_EXP = "88114600002"

    const val VIDEO_L_P_CLICK = "88114600003"

    const val VIDEO_L_P_PLAY = "88114600108"

    const val VIDEO_L_P_DL = "88114600004"

    const val ASS_VIDEO_PLAY = "88110100108"

    const val SEARCH_ACTIVATION_PAGE = "88110500001"

    const val SEARCH_HOTS_EXP = "88110522002"

    const val SEARCH_HOTS_CLICK = "88110522003"

    const val SEARCH_HISTORY_EXP = "88110523002"

    const val SEARCH_HISTORY_CLICK = "88110523003"

    const val SEARCH_RANK_HOTS_EXP = "88110524002"

    const val SEARCH_RANK_HOTS_CLICK = "88110524003"

    const val SEARCH_HOTWORDS__ROLLING = "88110134002"

    const val SEARCH_ASSOCIATIOIN_PAGE = "88110600001"

    const val SEARCH_ASSOCIATIOIN_SENSITIVE_WORD = "88110647002"

    const val SEARCH_ASSOCIATE_BLANK_CLICK = "88110647003"

    const val SEARCH_ASSOCIATE_WISH_EXP = "88110639002"

    const val SEARCH_ASSOCIATE_APP_EXP = "88110625002"

    const val SEARCH_ASSOCIATE_APP_CLICK = "88110625003"

    const val SEARCH_ASSOCIATE_APP_DL_CLICK = "88110625004"

    const val SEARCH_ASSOCIATE_WORD_EXP = "88110626002"

    const val SEARCH_ASSOCIATE_WORD_CLICK = "88110626003"

    const val SEARCH_RESULT_PAGE = "88110700001"

    const val SEARCH_RESULT_EXP = "88110727002"

    const val SEARCH_RESULT_CLICK = "88110727003"

    const val SEARCH_RESULT_DL_CLICK = "88110727004"

    const val SEARCH_RESULT_BLANK_CLICK = "88110747003"

    const val SEARCH_RESULT_EXP_WISHLIST = "88110739002"

    const val SEARCH_RESULT_SENSITIVE_WORD = "88110747002"

    const val UPDATE_MANAGER_VISIT = "88110900001"

    const val UPDATE_MANAGER_EXP = "88110900002"

    const val UPDATE_MANAGER_CLICK = "88110900003"

    const val UPDATE_MANAGER_DL = "88110900004"

    const val IGNORED_UPDATE_MANAGER_VISIT = "88118300001"

    const val IGNORED_UPDATE_MANAGER_EXP = "88118300002"

    const val IGNORED_UPDATE_MANAGER_CLICK = "88118300003"

    const val MAIN_PAGE_FAIL = "88110000090"

    const val HOME_BROWSE = "88110100113"

    const val HOME_TAB_EXP = "88110103002"

    const val HOME_TAB_CLICK = "88110103003"

    const val MAIN_NO_NET_PAGE_ENTER = "88117400001"

    const val MAIN_NO_NET_PAGE_CLICK = "88117400003"

    const val MINE_PAGE = "88110400001"

    const val MINE_CLICK = "88110400003"

    const val CALLING_API_DELETE_REPORT_ID = "88110000223"

    const val UPDATE_JOB_START_APP = "88110000156"

    const val APP_DETAIL_PAGE = "88110800001"

    const val INNER_DETAIL_ADV_EXPOSURE = "88110800002"

    const val APP_DETAIL_H5 = "88110803003"

    const val APP_DETAIL_CLICK = "88110800003"

    const val MAIN_DL = "88110800004"

    /**
     * This constant has the same value as APP_DETAIL_ASS_CLICK, "88110899003", so a receiver
     * cannot tell from the value which name produced it. If both names appear as branch conditions
     * in one Kotlin when, only the branch listed first can ever run.
     */
    const val APP_DETAIL_GIFT_CLICK = "88110899003"

    /**
     * This constant has the same value, "88110899004", as APP_DETAIL_ASS_DL. It follows the same
     * rule as the pair above: matching by value cannot tell the two names apart.
     */
    const val APP_DETAIL_GIFT_BTN_CLICK = "88110899004"

    const val APP_DETAIL_ASS_EXP = "88110899002"

    /**
     * This value is also declared as APP_DETAIL_GIFT_CLICK, and the next line's value is also
     * declared as APP_DETAIL_GIFT_BTN_CLICK. Changing either value here leaves its twin unchanged,
     * and the two names then stop matching each other.
     */
    const val APP_DETAIL_ASS_CLICK = "88110899003"

    const val APP_DETAIL_ASS_DL = "88110899004"

    const val DISPATCH_DETAIL_ASS_CLICK = "88116699003"

    const val DISPATCH_DETAIL_ASS_EXP = "88116699002"

    const val DISPATCH_DETAIL_ASS_DL = "88116699004"

    const val DISPATCH_INVALID_DETAIL_ASS_CLICK = "88116799003"

    const val DISPATCH_INVALID_DETAIL_ASS_EXP = "88116799002"

    const val DISPATCH_INVALID_DETAIL_ASS_DL = "88116799004"

    const val DISPATCH_INVALID_DETAIL_PAGE_CLICK = "88116700003"

    const val DISPATCH_DETAIL_COMMENTS_EXP = "88116631002"

    const val DISPATCH_DETAIL_LABEL_CLICK = "88116629003"

    const val DISPATCH_DETAIL_LABEL_EXP = "88116629002"

    const val DISPATCH_DETAIL_LABEL_DL = "88116629004"

    const val DISPATCH_SEARCH_CLICK = "88110134003"

    const val SEARCH_CLICK = "88110001003"

    const val DISPATCH_DETAIL_PAGE_CLICK = "88116600003"

    const val DISPATCH_DETAIL_PAGE_DL = "88116600004"

    const val APP_DETAIL_LABEL_ITEM_DL_CLICK = "88110829004"

    const val APP_DETAIL_TAG_EXP = "88110829002"

    const val APP_DETAIL_TAG_CLICK = "88110829003"

    const val APP_DETAIL_EVENT_CARD_EXP = "88110849002"

    const val APP_DETAIL_EVENT_CARD_CLICK = "88110849003"

    const val APP_DETAIL_EVENT_BTN_CLICK = "88110849004"

    const val APP_DETAIL_COMMON_EXP = "88110831002"

    const val DETAIL_ADV_EXPOSURE = "88116600002"

    const val DETAIL_ADV_CHECK = "88110000219"

    const val INSTALLED_APPS_PERMISSION = "88110000134"

    const val BROKEN_APP = "88110000135"

    const val FLOAT_DATA_REPORT = "88110000141"

    const val SILENT_DOWNLOADING = "88110000137"

    const val UNRESUME_EVENT = "88110000138"

    const val SPLASH_DATA_REPORT = "88110000140"

    const val WINDOW_DATA_REPORT = "88110000142"

    const val HAVE_REQUEST_HAVENO_EXPOSED = "88110000145"

    const val WISE_PARAMS_EMPTY = "88110000146"

    const val WISE_PARAMS_QUERY_RESULT = "88110000147"

    const val WISE_PARAM_CLEAR_WHEN_UNINSTALL = "88110000148"

    const val APP_STOPPED = "88110000149"

    const val SILENT_DOWNLOADING_REPORT = "88110000152"

    const val RESULT_DATA = "88110000150"

    const val ATTRIBUTION_FAIL = "88110000151"

    const val REPORT_TRIGGER_PACKET_WASHING_APP = "88110000154"

    const val SECOND_ON_EXCEPTION_TASK = "88110000157"

    const val AlARM_BROADCAST_START_APP = "88110000155"

    const val AlARM_HOT_TIME_BROADCAST_START_APP = "88110000178"

    const val DOWNLOAD_INFO_PROVIDER_QUERY_RESULT = "88110000253"

    const val DL_OKDOWNLOAD_ERROR = "88110000271"

    const val DL_SERVER_OVERLOAD = "88110000258"

    const val DL_SDK_SILENT_START_APP = "88110000188"

    /**
     * All seven ASS_PAGE_REQ values in this block are members of HOME_LOAD_EVENT_LIST. That list
     * stores their values when the object initializes, so changing a value here also changes which
     * strings a membership test on the list accepts.
     */
    const val ASS_PAGE_REQ_START = "88110000096"
    const val ASS_PAGE_REQ_SUCCESS = "88110000097"
    const val ASS_PAGE_REQ_FAIL = "88110000086"
    const val ASS_PAGE_REQ_OK = "88110000087"
    const val ASS_PAGE_REQ_EXP = "88110000098"
    const val ASS_PAGE_REQ_EXP_FAIL = "88110000099"
    const val ASS_PAGE_REQ_UNKNOWN = "88110000062"

    const val UPDATE_MANAGER_ASS_EXP = "88110999002"

    const val UPDATE_MANAGER_ASS_CLICK = "88110999003"

    const val UPDATE_MANAGER_AD_DL = "8811091104"

    const val UPDATE_MANAGER_AD_EXP = "8811091102"

    const val UPDATE_MANAGER_AD_CLICK = "8811091103"

    const val HOME_ASS_EXP = "88110199002"

    const val HOME_ASS_CLICK = "88110199003"

    const val HOME_ASS_DL = "88110199004"

    const val SELF_UPDATE_CLICK = "88110032003"

    const val EVENT_SU_EXP = "88110032002"

    const val AD_PARAMS_ERR = "88110000084"

    const val AD_COMMON_FAIL = "88110000083"

    const val SAFE_CHECK_START_REPORT = "88110000187"

    const val V_DEX_DOWNLOAD_START = "88110000189"
    const val V_DEX_DOWNLOAD_COMPLETE = "88110000190"
    const val V_DEX_DOWNLOAD_FAIL = "88110000191"

    const val SEARCH_RESULT_RELATED_SEARCH_CLICK = "88110799003"

    const val PAGE_CODE_CHANGED = "88110000192"

    const val SET_RED_PACKET_FAIL = "88110000193"

    const val SHARE_SCENE_FAIL = "88110000194"

    const val APP_WIDGET_CREATE = "88110000195"

    const val APP_WIDGET_DELETE = "88110000196"

    const val SEARCH_ASSOCIATE_PAGE = "88110600021"

    const val SEARCH_REQUEST = "88110700021"

    const val INSTALL_MANAGER_UPDATE_ALL_BTN = "88110902004"

    const val EGGPLANT_DATABASE_ERROR = "88110000901"

    const val NET_REQUEST_EXCEPTION = "88110000903"

    const val RETRY_CAP_ERROR = "88110000902"

    const val CUSTOM_WIDGET_EXP = "88110098002"
    const val CUSTOM_WIDGET_CLICK = "88110098003"

    /**
     * This constant has the same value, "88111500002", as MESSAGE_NOTIFICATION_MANAGER a few lines
     * below. Both names therefore report and match as one id.
     */
    const val PREFERENCES_MANAGEMENT_ENTRANCE_EXPOSURE = "88111500002"

    /**
     * This constant has the same value, "88111500003", as SETTING_PAGE_CLICK, so these two names
     * cannot be told apart by value either.
     */
    const val PREFERENCES_MANAGEMENT_CLICK = "88111500003"

    /**
     * This value repeats PREFERENCES_MANAGEMENT_ENTRANCE_EXPOSURE. Giving this constant a distinct
     * value would split the two names, and any existing comparison against the shared string would
     * then match only one of them.
     */
    const val MESSAGE_NOTIFICATION_MANAGER = "88111500002"

    const val SETTING_PAGE = "88111500001"

    /**
     * This value repeats PREFERENCES_MANAGEMENT_CLICK, so equality checks on "88111500003" accept
     * either name.
     */
    const val SETTING_PAGE_CLICK = "88111500003"

    const val MATERIAL_DESC_FAIL = "88110000216"

    const val STOP_SERVER_DIALOG_CLICK = "88111538003"

    const val REAL_NAME_TIME = "88110000217"
    const val SILENT_TRACK_REPORT = "88110000218"
    const val RES_START_DOWNLOAD_REPORT = "88110000220"
    const val RES_DOWNLOAD_FAIL_REPORT = "88110000221"

    const val CLOUD_SIGN_ERROR = "88110000208"

    const val THIRD_PUSH_DATA = "88110000204"

    const val THIRD_RECEIVE_DATA = "88110000205"

    const val THIRD_REQUEST_DATA = "88110000206"

    const val TOP_APPS_START_APP = "88110000201"

    const val TOP_APPS_OPEN = "88110000202"

    const val TOP_APPS_CLOSE = "88110000203"

    const val TOP_APPS_RECOVERY_DIALOG_OK = "88118599004"

    const val THIRD_APP_EXPOSURE = "88118599002"

    const val THIRD_APP_CLICK = "88118599003"

    const val INSTALL_WAIT = "88110000210"

    const val DL_FREEZE_DOWNLOAD = "88110000277"

    const val APP_SAFE_CHECK_CLICK = "88115500003"

    const val APP_SAFE_CHECK_ENTER = "88115500001"

    const val BENEFIT_NOTIFY_IMG_TEXT = "88118099003"

    const val BENEFIT_DETAIL_ENTER = "88115300001"

    /**
     * BENEFIT_DETAIL_CLICK and BENEFIT_ITEM_CLICK both hold "88115300003". In a when over ids, a
     * branch for the second name placed after a branch for the first can never be reached.
     */
    const val BENEFIT_DETAIL_CLICK = "88115300003"

    const val BENEFIT_ITEM_CLICK = "88115300003"

    const val BENEFIT_BTN_CLICK = "88115300004"

    const val COUPON_LIST_ENTER = "88116300001"

    const val COUPON_BTN_CLICK = "88116300003"

    const val COUPON_DETAIL_ENTER = "88116400001"

    /**
     * Any reference to SILENT_DOWNLOAD_START still compiles to the same inlined string, but it
     * produces a deprecation warning at compile time. The annotation does not change the value or
     * how comparisons behave.
     */
    @Deprecated("原来真实含义不叫开始,而是报的被静默更新被阻断的原因")
    const val SILENT_DOWNLOAD_START = "88110000133"

    const val BROWSER_WEB_CLICK_TYPE = "88110000233"

    const val BROWSER_WEB_POS = "88110000237"

    const val BROWSER_WEB_STATE = "88110000238"

    const val BROWSER_WEB_DL = "88110000235"

    /**
     * EXPOSURE_EVENT is a three-character string, not an eleven-character id. Plain equality
     * against any full id in this object is therefore always false.
     */
    const val EXPOSURE_EVENT = "002"

    const val MAIN_PAGE = "88110100001"

    const val COUNTRY_CHANGE = "88110000172"

    /**
     * MAIN_DYNAMIC_FRAME is the last element of HOME_LOAD_EVENT_LIST. It is the one member of that
     * list outside the ASS_PAGE group.
     */
    const val MAIN_DYNAMIC_FRAME = "88110000169"

    const val MAIN_FRAME_REPLACE = "88110000171"

    const val PROMOTION_REPORT_FAIL = "88110000227"

    const val APP_SAFE_CHECK_RESULT = "88110000116"

    const val APP_SAFE_CHECK_REPORT_ENTER = "88115900001"

    const val APP_SAFE_CHECK_SET_ENTER = "88115800001"

    const val APP_SAFE_CHECK_UNUSED_ENTER = "88116000001"

    const val APP_SAFE_CHECK_UNINSTALL_ENTER = "88116100001"
    const val LOG_REPORT_FEEDBACK = "88110000240"

    const val PERMISSION_DETAIL_PAGE_ENTER = "88115600001"

    const val SINGLE_RECOMMEND_PAGE_VISIT = "88115700001"

    const val APP_REPORTING_ENTER = "88117200001"

    const val APP_REPORTING_SUBMIT = "88117200003"

    const val CLICK_AD_SUCCESS = "88110000167"

    const val CLICK_AD_FAILED = "88110000168"

    const val INSTALL_START = "88110000061"

    const val INSTALL_UNINSTALL_BACH = "88116800001"

    const val INSTALL_RECORD_ENTER = "88116900001"

    const val INSTALL_RECORD_EXPOSURE = "88116900002"

    const val INSTALL_RECORD_CLICK = "88116900003"

    const val INSTALL_RECORD_DOWNLOAD = "88116900004"

    const val ASSEMBLY_DETAIL_VISIT = "88113500001"
    const val ASSEMBLY_DETAIL_DL = "88113500004"
    const val APP_RECOVERY_BUTTON_CLICK = "88118499004"
    const val ALARM_SILENT_UPDATE_BROADCAST_START_APP = "88110000179"
    const val LAUNCH_FLOW = "88110000058"
    const val UPDATER_NIGHTTIME_START_APP = "88110000177"
    const val REFRESH_EVENT = "88110000229"
    /**
     * ASS_PAGE_INFO_EXP is also in HOME_LOAD_EVENT_LIST. It sits there in fifth position, between
     * ASS_PAGE_REQ_OK and ASS_PAGE_REQ_SUCCESS.
     */
    const val ASS_PAGE_INFO_EXP = "88110000092"

    const val ASS_PAGE_DATA_RECEIVE = "88110000176"

    const val ASS_SHOW_DETAIL = "88110000136"

    const val SHARE_DIALOG_SCENE_EXP = "88110048002"
    const val SHARE_DIALOG_SCENE_CLICK = "88110048003"

    const val DETAIL_SHARE_DIALOG_EXP = "88110048001"
    const val DETAIL_SHARE_DIALOG_DISMISS = "88110048059"

    const val ONBOARD_START = "88110000144"

    const val ONBOARD_DATA_REQUEST_TRACE = "88110000230"

    const val ONBOARD_ENTER = "88114200001"
    const val ONBOARD_CLICK_BUTTON = "88114200003"

    const val ONBOARD_CLOSE = "88114299059"
    const val ONBOARD_SHOW_FAIL = "88114299056"

    const val MMKV_DATA_MIGRATE_FAIL = "88110000183"
    const val MMKV_DATA_WRITE_FAIL = "88110000184"

    const val HALF_SCREEN_APP_DETAIL_PAGE = "88112400001" //进入应用详情页

    const val HALF_SCREEN_JUMP_APP_DETAIL_PAGE = "88112400011" //点击半屏应用卡片跳转应用详情页

    const val HALF_SCREEN_DETAIL_PAGE_CLICK = "88112400003"

    const val HALF_SCREEN_MAIN_DL = "88112400004"

    const val ONBOARD_ASS_EXP = "88114299002"
    const val ONBOARD_ASS_CLICK = "88114299003"
    const val ONBOARD_ASS_DL = "88114299004"

    const val OOBE_ENTER = "88114300001"
    const val OOBE_CLICK_BUTTON = "88114300003"
    const val OOBE_ASS_EXP = "88114399002"
    const val OOBE_ASS_CLICK = "88114399003"
    const val OOBE_ASS_DL = "88114399004"

    const val MESSAGE_LIST_PAGE = "88117900001"

    const val MESSAGE_LIST_ITEM_EXP = "88117900002"

    const val MESSAGE_LIST_ITEM_CLICK = "88117900003"

    const val MESSAGE_LIST_PAGE_SHOW_TIME = "88117900030"

    const val MESSAGE_GROUP_RESUME = "88113200001"

    const val MESSAGE_GROUP_CLICK = "88113200003"

    const val MESSAGE_SILENT_SYNC = "88110000226"

    /**
     * 关怀游型页面上报
     */

    // 进入关怀游戏首页
    const val CHILD_MAIN_PAGE = "88114400001"

    const val CHILD_ASSEMBLY_DETAIL_VISIT = "88114500001"

    // 关怀游戏分区游戏曝光
    const val CHILD_ASSEMBLY_DETAIL_EXP = "88114599002"

    // 关怀游戏分区游戏点击
    const val CHILD_ASSEMBLY_DETAIL_CLICK = "88114599003"

    // 关怀游戏分区下载数量
    const val CHILD_ASSEMBLY_DETAIL_DL = "88114599004"

    const val SIGN_AUTH_VISIT = "88113100001"

    const val SIGN_AUTH_VISIT_TIME = "88113100030"

    const val UPDATE_RECORD_ENTER = "88113700001"

    const val UPDATE_RECORD_EXPOSURE = "88113700002"

    const val UPDATE_RECORD_CLICK = "88113700003"

    const val UPDATE_RECORD_DOWNLOAD = "88113700004"

    const val ASSEMBLY_DETAIL_EXP = "88113500002"

    const val UPDATE_RECORD_LOAD_TIME = "88113700030"

    const val UPDATE_RECORD_BROWSE_TIME = "88113700113"

    const val TOPIC_PAGE = "88113600001"
    const val TOPIC_PAGE_ICON_CLICK = "88113600003"

    const val TOPIC_PAGE_EXP = "88113600002"

    const val TOPIC_PAGE_DL = "88113600004"

    const val SILENT_BLACK_TRACK_REPORT = "88110000228"

    const val PROMOTION_PURPOSE_ERROR = "88110000173"

    const val ASSEMBLY_DETAIL_CLICK = "88113500003"
    const val ASS_FIRST_PAGE_UPDATE = "88110000128"
    const val CLEAR_CACHE = "88110000129"
    const val CACHE_UPDATE_REFRESH = "88110000130"

    const val PACKAGE_CHANNEL_CHANGE = "88110000127"

    const val SERVER_ADD_CONFIG = "88110000232"

    const val PROFILE_DOWNLOAD_START = "88110000121"

    const val PROFILE_DOWNLOAD_COMPLETE = "88110000122"

    const val PROFILE_DOWNLOAD_FAIL = "88110000123"

    const val MMS_WRITE_RESULT = "88110000120"

    const val IMAGE_ERROR = "88110000125"
    const val MESSAGE_UPDATE_RESULT = "88110000164"
    const val STR_COMMON_FAIL = "88110000163"
    const val DL_CANCEL = "88110000165"
    const val REMOVAL_VISIT = "88112300001"
    const val REMOVAL_ASS_CLICK = "88112399003" // 垃圾清理-分区-应用展示，点击应用
    const val REMOVAL_ASS_EXP = "88112399002" // 垃圾清理-分区-应用展示，曝光
    const val REMOVAL_ASS_DL = "88112399004" // 垃圾清理-分区-应用展示，下载数

    const val HALF_REMOVAL_VISIT = "88112500001"
    const val HALF_REMOVAL_ASS_EXP = "88112599002"
    const val HALF_REMOVAL_ASS_CLICK = "88112599003"
    const val HALF_REMOVAL_ASS_DL = "88112599004"

    // 清理加速
    const val CLEAN_ACCELERATE_VISIT = "88112600001" // 清理加速页面，进入

    const val CLEAN_ACCELERATE_CLICK = "88112600003" // 清理加速页面，点击

    const val CLASSIFICATION_MORE_VISIT = "88112800001"

    const val CLASSIFICATION_MORE_EXP = "88112800002"

    const val CLASSIFICATION_MORE_CLICK = "88112800003"

    const val CLASSIFICATION_MORE_DL = "88112800004"

    const val WEB_VIEW_VISIT = "88112000001"

    const val AGREEMENT_EXPOSURE = "88112200001"

    const val AGREEMENT_SIGN = "88112200003"

    const val MY_WISHLIST_VISIT = "88111400001"

    const val MY_WISHLIST_CLICK = "88111400004"

    const val PROPERTY_ENTER = "88114800001"

    const val MY_ASSET_CLICK = "88114800003"

    const val PROPERTY_GIFT_ENTER = "88114900001"

    const val PROPERTY_GIFT_CLICK = "88114900003"

    /**
     * This member cannot be const, because const val allows only primitive types and String.
     * listOf builds a read-only List once, during object initialization, and the list holds nine
     * strings in the order written. A call to contains compares by String equals, so it accepts
     * any string equal to one of these values, whichever name that string came from. indexOf
     * returns the written position, counted from 0, so for example ASS_PAGE_REQ_OK is at 3.
     */
    val HOME_LOAD_EVENT_LIST =
        listOf(
            ASS_PAGE_REQ_START,
            ASS_PAGE_REQ_FAIL,
            ASS_PAGE_REQ_UNKNOWN,
            ASS_PAGE_REQ_OK,
            ASS_PAGE_INFO_EXP,
            ASS_PAGE_REQ_SUCCESS,
            ASS_PAGE_REQ_EXP,
            ASS_PAGE_REQ_EXP_FAIL,
            MAIN_DYNAMIC_FRAME,
        )
}

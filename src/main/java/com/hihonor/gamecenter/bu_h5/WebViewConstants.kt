/*
 * Collects compile-time constants: handler names, map and JSON keys, string type values, and
 * numeric result codes with their messages. Each use site inlines the value, so the constant name
 * can change freely but changing a value changes what is sent or matched. Several values coincide:
 * VALUE_ORDER, VALUE_RESERVATION_STATUS and KEY_PARTICIPATE_SCENE_TYPE are all "2", and
 * VALUE_RESERVE and VALUE_NOT_ORDER are both "1". A value alone therefore can't tell which meaning
 * was meant, and the constant used at each site decides.
 */
package com.hihonor.gamecenter.bu_h5

object WebViewConstants {
    /**
     * Handler names are plain, case-sensitive strings.
     */
    const val JS_HANDLE_NAME_DOWNLOAD = "downloadButtonOnClick"
    const val JS_HANDLE_NAME_QUERY_APP_INFO = "queryAppInformation"
    const val JS_HANDLE_NAME_SUPPLY_APP_INFO = "supplyAppInformation"
    const val JS_HANDLE_NAME_ACTIVITIES_SEARCH_TASKS = "activitiesSearchTasks"
    const val JS_HANDLE_NAME_ACTIVITIES_FINISH_DIALOG_CONFIG = "getActivitiesFinishDialogConfig"
    const val JS_HANDLE_NAME_ACTIVITIES_REFRESH_SEARCH_TASKS = "activitiesRefreshTasks"
    const val JS_HANDLE_NAME_ACTIVITIES_BROWSE_TASKS = "activitiesBrowseTasks"
    const val JS_HANDLE_NAME_ACTIVITIES_WRITE_SCHEDULE = "activitiesWriteSchedule"
    const val JS_HANDLE_NAME_COMMON_METHOD = "commonMethod"
    const val JS_HANDLE_NAME_OPEN_DETAIL = "openAppDetail"
    const val JS_HANDLE_NAME_ACTIVITIES_DARK_THEME = "activitiesDarkTheme"
    const val JS_HANDLE_NAME_OPEN_ACTIVITIES_PUSH = "openActivitiesPush"
    const val JS_HANDLE_NAME_GET_ACTIVITIES_PUSH = "getActivitiesPush"
    const val JS_HANDLE_NAME_GET_ACTIVITIES_SCHEDULE_STATUS = "getActivitiesScheduleStatus"
    const val JS_HANDLE_NAME_REFRESH_PROGRESS = "refreshDownLoadButton"

    /**
     * Its value is the literal text "KEY_VISIBLE", not the "visible" held by KEY_VISIBLE below.
     */
    const val JS_HANDLE_PAGE_VISIBLE = "KEY_VISIBLE"
    const val JS_HANDLE_NAME_ACTIVITY_FINISH = "handle_name_activity_finish_dialog"
    /**
     * Joined at compile time into "handle_name_activity_finish_dialog_callback".
     */
    const val JS_HANDLE_NAME_ACTIVITY_FINISH_BACK = JS_HANDLE_NAME_ACTIVITY_FINISH + "_callback"

    const val JS_HANDLE_NAME_OBTAIN_APP_INFO = "ObtainAppInformation"

    const val JS_HANDLE_BIND_LIVELINK = "bindLivelink"
    const val JS_HANDLE_QUERY_LIVELINK_INFO = "queryLivelinkInfo"
    const val JS_HANDLE_NAME_SEND_NATIVE_BACK_EVENT = "sendNativeBackEvent"
    const val JS_UPDATE_TRIAL_APP_INFO = "updateTrialAppInfo"
    const val JS_HANDLE_GET_APP_INFO_BY_ASSEMBLY_ID = "getAppInfoListByAssemblyId"
    const val JS_HANDLE_RETURN_FROM_MINI_PROGRAM = "returnFromMiniProgram"

    const val KEY_CODE = "code"

    const val KEY_MOBILE_NUMBER = "mobileNumber"
    const val KEY_CALLBACK_ID = "callbackId"
    const val KEY_FILES = "files"
    const val KEY_INVISIBLE = "invisible"
    const val KEY_LIVELINK_PACKAGE_NAME = "packageName"

    const val KEY_VISIBLE = "visible"

    const val KEY_INTERCEPT_BACK = "interceptBack"
    const val KEY_DELAY_DAY = "delayDay"

    const val KEY_LIVELINK_ACT_ID = "actId"

    const val KEY_ACTIVITY_PAGE_ID = "activityPageId"
    const val KEY_ACTIVITY_ID = "activityId"
    const val KEY_IS_LOGIN = "isLogin"
    const val KEY_PACKAGE_LIST="packageList"
    const val KEY_APPLY_ID_LIST="applyIdList"

    /**
     * These three values equal their own names, unlike the camelCase keys around them.
     */
    const val KEY_BACKGROUND = "KEY_BACKGROUND"
    const val KEY_URL = "KEY_URL"
    const val KEY_TITLE = "KEY_TITLE"
    const val KEY_IS_CACHE = "isCache"

    //版本信息
    const val KEY_VERSION_CODE = "versionCode"

    const val KEY_TYPE = "type"

    const val KEY_WX_ID = "wxid"
    const val KEY_IS_REFRESH = "isRefresh"
    const val KEY_ORDER_STATUS = "orderStatus"
    const val KEY_REGIST_STATUS = "registStatus"
    const val KEY_VERIFY_CODE = "verifyCode"
    /**
     * Success is 0. The error codes run from -1 to -4, and the invalid-parameter and user-cancel
     * messages share their wording with the codes of the same names.
     */
    const val KEY_SUCCESS_CODE = 0
    const val KEY_ERROR_MSG_INVALID_PARAM = "parameter error"
    const val KEY_ERROR_MSG_INVALID_RESPONSE = "response is null"
    const val KEY_ERROR_MSG_USER_CANCEL = "user cancel"
    const val KEY_ERROR_CODE_INVALID_PARAM = -1
    const val KEY_ERROR_CODE_INNER_ERROR = -2
    const val KEY_ERROR_CODE_EXTERNAL_ERROR = -3
    const val KEY_ERROR_CODE_USER_CANCEL = -4

    //加载框
    const val KEY_SHOW_LOADING = "showLoading"

    //Tost
    const val KEY_SHOW_TOAST = "showToast"
    const val KEY_TINFO = "tInfo"
    const val KEY_TEXT_ZOOM = "textZoom"

    const val KEY_PARTICIPATE_SCENE = "participateScene"
    /**
     * A string, the same "2" as VALUE_ORDER.
     */
    const val KEY_PARTICIPATE_SCENE_TYPE = "2"

    const val KEY_DEVICE = "device"

    /**
     * Visibility flags are the strings "1" and "0", not booleans or ints.
     */
    const val VALUE_SHOW = "1"
    const val VALUE_HIDE = "0"
    const val KEY_IS_CHILDREN_MODE="isChildrenMode"

    const val KEY_DATA = "data"

    const val KEY_PKG_NAME="pkgName"
    const val KEY_PKG = "pkg"

    const val KEY_DEVICE_INFO="deviceInfo"

    const val KEY_PKG_LIST="pkgList"

    const val SMALL_PROCESS_CHANNEL_CODE="gm00203"

    const val KEY_TO_LOGIN="toLogin"

    const val KEY_EXTERNALJSON="externalJson"

    const val KEY_TRACKINGPARAMETER = "trackingParameter"
    const val KEY_H5_APP_LIST = "h5AppList"
    const val KEY_H5_JSON_ORIGIN_CHANNEL_INFO = "trackingParameter_pre"
    const val KEY_SOURCELINK = "sourceLink"
    const val KEY_P_NAME = "pName"

    /**
     * Notification names. WEB_LOG_TAG_PREFIX is the prefix WebViewCommonActivity puts on its log
     * messages.
     */
    const val VALUE_NOTIFY_CONFIGURATION_CHANGE = "notifyFoldStateChanged"
    const val VALUE_NOTIFY_NETWORK_CHANGE = "subscribeNetworkChanged"
    const val VALUE_NOTIFY_LOGIN_STATUS_UPDATE = "notifyLoginStatusUpdate"
    const val WEB_LOG_TAG_PREFIX = "webPage -> "

    //设置标题栏
    const val VALUE_SET_TOOLBAR = "5"

    //设置网页背景色
    const val VALUE_SET_WEB_VIEW_BACKGROUND = "6"

    //打开新页面
    const val VALUE_OPEN_NEW_PAGE = "7"

    //禁止缩放字体
    const val VALUE_FORBID_SCALE_FONT = "8"

    //设置加载框可见性
    const val VALUE_SET_LOADING_VISIBLE = "9"

    //查询注册状态
    const val VALUE_CHECK_REGISTER_STATUS = "10"

    /**
     * Type values are numeric strings; "3" and "4" are defined further down, and "2" and "1" are
     * each shared by more than one constant.
     */
    const val VALUE_SEND_VERIFY = "11"
    const val VALUE_REGISTER = "12"

    const val VALUE_QUERY_BASE_INFO = "4"

    const val VALUE_ORDER = "2"

    const val VALUE_RESERVATION_STATUS = "2"

    //黑色
    const val VAL_BLACK = "black"

    //白色
    const val VAL_WHITE = "white"

    const val VALUE_RESERVE = "1"

    //未预约
    const val VALUE_NOT_ORDER = "1"

    //调起分享面板
    const val VALUE_CALL_SHARE_PANEL = "3"
    /**
     * Uses snake_case, unlike the camelCase handler names above; the value is kept exactly as
     * written.
     */
    const val JS_HANDLE_NAME_REQUEST_CLIENT_CALLER_INFO = "request_client_caller_info"
    const val KEY_ASSEMBLE_ID = "assembleId"
}

/*
 * Groups the constants used by reservation flows: source codes, push notify types, parameter key
 * names, order types and permission priority flags.
 */
package com.hihonor.appmarket.download

object ReserveConst {

    const val SOURCE_HONOR_APP_MARKET = "0"
    const val SOURCE_HONOR_GAME_CENTER = "1"
    const val SOURCE_HW_APP_MARKET = "6"
    const val SOURCE_HW_GAME_CENTER = "7"

    /**
     * 建议升级弹窗
     */
    const val NOTIFY_TYPE_DEFAULT = "1"

    /**
     * 预约上报：日程
     */
    const val NOTIFY_TYPE_CALENDAR = "6"

    /**
     * 预约上报：订阅
     */
    const val NOTIFY_TYPE_SUBSCRIBE = "7"

    /**
     * 释放预下载资源
     */
    const val NOTIFY_TYPE_REMOVE_DOWNLOAD_RES = "9"

    /**
     * 预下载
     */
    const val NOTIFY_TYPE_PRE_DOWNLOAD_RES = "8"

    /**
     * Key names for values such as the notify type, apply ID and version code.
     */
    const val PARAM_NOTIFY_TYPE = "pushNotifyType"
    const val PARAM_APPLY_ID = "applyId"
    const val PARAM_VERSION_CODE = "versionCode"
    const val PARAM_CALENDAR_PACKAGE_NAME = "calendarPackageName"

    /**
     * Order types are Ints kept apart from the String notify types, so the calendar and subscribe
     * types are 5 and 4 here but "6" and "7" as notify types.
     */
    const val ORDER_TYPE_DEFAULT = 2
    const val ORDER_TYPE_CALENDAR = 5
    const val ORDER_TYPE_SUBSCRIBE = 4

    // 0:权重低于日历 1:权重高于日历
    var PERMISSION_PRIORITY_NOTIFY = 0

    // 0:权重低于通知 1:权重高于通知
    var PERMISSION_PRIORITY_CALENDER = 1

    /**
     * The two priority fields above are vars, so their values can change at run time, unlike these
     * constants.
     */
    const val PERMISSION_TYPE_SINGLE = 0
    const val PERMISSION_TYPE_DOUBLE = 1
}

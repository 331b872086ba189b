/*
 * String keys and codes for member card tracking: property names written into event maps, page
 * identifiers, event names and event type codes, plus the actionCode key used when logging sent
 * events.
 */
package com.hihonor.membercard.trace

object McTraceConst {
    const val GRADLE_LEVEL = "grade"
    const val STRATEGIES = "strategies"
    const val WI = "wi"
    const val LN = "ln"
    const val UID = "uid"
    const val TID = "tid"
    const val DEVICE_ID = "deviceId"
    const val PAGE_MY_HONOR = "05"
    const val PAGE_OTHER = "001"
    const val VIEW_MEMBERSHIP_CODE = "view_membership_card"
    const val CLICK_MEMBERSHIP_CODE = "click_membership_card"
    const val TAB = "tab"
    /**
     * Values for the eventType property; setEventType stores whatever string it gets under
     * EVENT_TYPE.
     */
    const val EVENT_CLICK = "2"
    const val EVENT_LOAD = "1"
    const val EVENT_EXPOSURE = "7"
    const val BUTTON_NAME = "button_name"
    const val BUTTON_NAME_BLANK = "Blank Area"
    const val CPS_ID = "cpsId"
    const val COUNTRY_CODE = "country_code"
    const val CONTENT = "content"
    const val ANDROID_MY_HONOR = "ANDROID_MYHONOR"
    const val APP_VERSION_NAME = "appVersionName"
    const val POINTS = "points"
    const val ACTUAL_ID = "actual_id"
    const val PAGE_ID = "pageId"
    const val EVENT_TYPE = "eventType"
    const val AC = "ac"
    const val SN = "sn"
    /**
     * TraceStrategy writes the event id under this key into the event's custom data, only when
     * logging is on.
     */
    const val ACTION_CODE="actionCode"
    const val ACTION_NAME="actionName"

}

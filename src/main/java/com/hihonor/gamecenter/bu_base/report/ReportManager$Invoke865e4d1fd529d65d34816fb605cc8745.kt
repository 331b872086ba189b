/*
 * Calls ReportManager's AndroidAOP-suffixed kids mode off report with no arguments, never reading
 * args, and returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke865e4d1fd529d65d34816fb605cc8745` : InvokeMethod {
    override fun invoke(obj: Any?, args: Array<out Any?>): Any? {
        (obj as ReportManager).`reportKidsModeOff$$5f83eae4b35aacce84b6ab003b4080af$$AndroidAOP`()
        return null
    }
}

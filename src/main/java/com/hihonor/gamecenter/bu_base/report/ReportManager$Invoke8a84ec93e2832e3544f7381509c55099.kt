/*
 * Invokes ReportManager's AndroidAOP-suffixed game space game mode click report. The args array is
 * never read, and null is always returned.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke8a84ec93e2832e3544f7381509c55099` : InvokeMethod {
    override fun invoke(obj: Any?, args: Array<out Any?>): Any? {
        (obj as ReportManager).`reportGameSpaceGameModeClick$$5f83eae4b35aacce84b6ab003b4080af$$AndroidAOP`()
        return null
    }
}

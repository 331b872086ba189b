/*
 * Calls the no-argument refuseNoticePermission$$5f83eae4b35aacce84b6ab003b4080af$$AndroidAOP on a
 * ReportManager.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke30c1b9cefab0093d3679edd1cec1e3e8` : InvokeMethod {
    /**
     * args is never read, so its length and contents do not matter.
     */
    override fun invoke(target: Any?, args: Array<Any?>): Any? {
        (target as ReportManager).`refuseNoticePermission$$5f83eae4b35aacce84b6ab003b4080af$$AndroidAOP`()
        // Returns null.
        return null
    }
}

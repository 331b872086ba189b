/*
 * Calls the no-argument
 * reportGameSpaceGameDurationClick$$5f83eae4b35aacce84b6ab003b4080af$$AndroidAOP on a
 * ReportManager.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke3ac1dcfe938d492dcfe82603ad7b1742` : InvokeMethod {
    /**
     * args is not read. The name hash matches refuseNoticePermission, which is also called with no
     * arguments.
     */
    override fun invoke(target: Any?, args: Array<Any?>): Any? {
        (target as ReportManager).`reportGameSpaceGameDurationClick$$5f83eae4b35aacce84b6ab003b4080af$$AndroidAOP`()
        // Returns null.
        return null
    }
}

/*
 * Passes one nullable Int to
 * reportDesktopBadgeRefresh$$fee29bdd7f742947d30d5d331081194e$$AndroidAOP on a ReportManager.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke3b031c92452d31c0f839e294e529ce97` : InvokeMethod {
    /**
     * args[0] may be null. Any non-Int value makes the `as Int?` cast throw.
     */
    override fun invoke(target: Any?, args: Array<Any?>): Any? {
        (target as ReportManager).`reportDesktopBadgeRefresh$$fee29bdd7f742947d30d5d331081194e$$AndroidAOP`(
            args[0] as Int?
        )
        // Returns null.
        return null
    }
}

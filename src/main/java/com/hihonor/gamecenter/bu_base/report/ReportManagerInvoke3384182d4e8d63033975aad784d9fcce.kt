/*
 * Calls reportWelfareGiftInstallTipClick$$221f9340054d104ebd6b05774779eec6$$AndroidAOP on a
 * ReportManager with one value.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke3384182d4e8d63033975aad784d9fcce` : InvokeMethod {
    /**
     * The single slot args[0] is turned into a primitive int by Conversions.intValue.
     */
    override fun invoke(target: Any?, args: Array<Any?>): Any? {
        (target as ReportManager).`reportWelfareGiftInstallTipClick$$221f9340054d104ebd6b05774779eec6$$AndroidAOP`(
            Conversions.intValue(args[0])
        )
        // Returns null; the call's result is not forwarded.
        return null
    }
}

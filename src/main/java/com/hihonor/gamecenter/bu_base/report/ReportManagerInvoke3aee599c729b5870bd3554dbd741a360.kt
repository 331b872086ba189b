/*
 * Unpacks five positional arguments for
 * reportExpenseDetailsVisible$$1ded9f582dd9237f874dfb4461d36c43$$AndroidAOP on a ReportManager.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke3aee599c729b5870bd3554dbd741a360` : InvokeMethod {
    /**
     * args[1] takes `as Int?`: null passes, and a non-Int throws ClassCastException. Slots 0, 2, 3
     * and 4 go through Conversions.cast.
     */
    override fun invoke(target: Any?, args: Array<Any?>): Any? {
        (target as ReportManager).`reportExpenseDetailsVisible$$1ded9f582dd9237f874dfb4461d36c43$$AndroidAOP`(
            Conversions.cast(args[0]),
            args[1] as Int?,
            Conversions.cast(args[2]),
            Conversions.cast(args[3]),
            Conversions.cast(args[4])
        )
        // Returns null.
        return null
    }
}

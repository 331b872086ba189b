/*
 * Passes four positional arguments to
 * reportWelfareGiftCopyClick$$d434f1d085b121fc3656e47df710fb28$$AndroidAOP on a ReportManager.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke43c0480c38f764baa8c45caf79b3bf51` : InvokeMethod {
    /**
     * Slots 0–2 use Conversions.cast. The last slot, args[3], is converted to a primitive int by
     * Conversions.intValue.
     */
    override fun invoke(target: Any?, args: Array<Any?>): Any? {
        (target as ReportManager).`reportWelfareGiftCopyClick$$d434f1d085b121fc3656e47df710fb28$$AndroidAOP`(
            Conversions.cast(args[0]),
            Conversions.cast(args[1]),
            Conversions.cast(args[2]),
            Conversions.intValue(args[3])
        )
        // Returns null whatever the call yields.
        return null
    }
}

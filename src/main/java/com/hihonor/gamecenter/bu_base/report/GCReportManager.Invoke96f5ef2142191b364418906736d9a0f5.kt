/*
 * Calls GCReportManager's reportGameSpaceEnter variant with its one slot through Conversions.cast
 * and returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invoke96f5ef2142191b364418906736d9a0f5` : InvokeMethod {
    /**
     * An empty params array throws ArrayIndexOutOfBoundsException before the call.
     */
    override fun invoke(__this: Any, params: Array<Any?>): Any? {
        (__this as GCReportManager).`reportGameSpaceEnter$$ade91bcfb2cdd954e1922e4de54c984b$$AndroidAOP`(
            Conversions.cast(params[0])
        )
        return null
    }
}

/*
 * Forwards an InvokeMethod call to ReportManager's AndroidAOP-suffixed community activity exposure
 * report, using eleven positional args, and returns null.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke7c4c6eb5f04abc6966321d7912c33052` : InvokeMethod {
    /**
     * Indexes 5 and 8 are cast to Int? and 7 to Long?, so null passes through but a value of
     * another boxed type throws. The rest go through Conversions.cast.
     */
    override fun invoke(obj: Any?, args: Array<out Any?>): Any? {
        (obj as ReportManager).`reportAppCommunityActivityExposure$$68cf3fbb7729f819e1a27f4a2712fa9e$$AndroidAOP`(
            Conversions.cast(args[0]),
            Conversions.cast(args[1]),
            Conversions.cast(args[2]),
            Conversions.cast(args[3]),
            Conversions.cast(args[4]),
            args[5] as Int?,
            Conversions.cast(args[6]),
            args[7] as Long?,
            args[8] as Int?,
            Conversions.cast(args[9]),
            Conversions.cast(args[10]),
        )
        return null
    }
}

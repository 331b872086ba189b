package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke8ab9ed3c2310b223c44028ae8da1d2b0` : InvokeMethod {
    /**
     * Only position 5 is a plain Int? cast; the first five go through Conversions.cast before being
     * passed on.
     */
    override fun invoke(obj: Any?, args: Array<out Any?>): Any? {
        (obj as ReportManager).`reportNavMessageClick$$2086f13e4438754864552a3b3a34eb3c$$AndroidAOP`(
            Conversions.cast(args[0]),
            Conversions.cast(args[1]),
            Conversions.cast(args[2]),
            Conversions.cast(args[3]),
            Conversions.cast(args[4]),
            args[5] as Int?,
        )
        return null
    }
}

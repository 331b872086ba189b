/*
 * Forwards an InvokeMethod call to ReportManager's AndroidAOP-suffixed hero single exposure
 * report. All eighteen positional args go through Conversions.cast with no primitive or nullable
 * casts, so the target's parameter order alone fixes what each index means.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke8cceac709781612574c580975e4604b4` : InvokeMethod {
    /**
     * Casting obj to ReportManager throws for any other receiver. An args array shorter than
     * eighteen fails on indexing before the call.
     */
    override fun invoke(obj: Any?, args: Array<out Any?>): Any? {
        (obj as ReportManager).`reportHeroSingleExposure$$9d52d2758e5beb1e6efe89ee4d641d9c$$AndroidAOP`(
            Conversions.cast(args[0]),
            Conversions.cast(args[1]),
            Conversions.cast(args[2]),
            Conversions.cast(args[3]),
            Conversions.cast(args[4]),
            Conversions.cast(args[5]),
            Conversions.cast(args[6]),
            Conversions.cast(args[7]),
            Conversions.cast(args[8]),
            Conversions.cast(args[9]),
            Conversions.cast(args[10]),
            Conversions.cast(args[11]),
            Conversions.cast(args[12]),
            Conversions.cast(args[13]),
            Conversions.cast(args[14]),
            Conversions.cast(args[15]),
            Conversions.cast(args[16]),
            Conversions.cast(args[17]),
        )
        return null
    }
}

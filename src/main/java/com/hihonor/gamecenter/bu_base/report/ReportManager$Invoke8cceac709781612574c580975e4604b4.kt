package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke8cceac709781612574c580975e4604b4` : InvokeMethod {
    /**
     * All eighteen values, indexes 0 to 17, pass through the same conversion, so nothing here
     * catches a value placed at the wrong position; order must match the target's parameters.
     */
    override fun invoke(obj: Any?, args: Array<out Any?>): Any? {
        (obj as ReportManager).`reportHeroSingleExposure$$9d52d2758e5beb1e6efe89ee4d641d9c$$AndroidAOP`(
            Conversions.d(args[0]),
            Conversions.d(args[1]),
            Conversions.d(args[2]),
            Conversions.d(args[3]),
            Conversions.d(args[4]),
            Conversions.d(args[5]),
            Conversions.d(args[6]),
            Conversions.d(args[7]),
            Conversions.d(args[8]),
            Conversions.d(args[9]),
            Conversions.d(args[10]),
            Conversions.d(args[11]),
            Conversions.d(args[12]),
            Conversions.d(args[13]),
            Conversions.d(args[14]),
            Conversions.d(args[15]),
            Conversions.d(args[16]),
            Conversions.d(args[17]),
        )
        return null
    }
}

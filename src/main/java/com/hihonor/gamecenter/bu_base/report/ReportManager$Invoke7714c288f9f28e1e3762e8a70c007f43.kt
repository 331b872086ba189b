package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke7714c288f9f28e1e3762e8a70c007f43` : InvokeMethod {
    /**
     * All eleven positions go through the same conversion, so reordering values at the call site
     * changes no types but swaps which parameter receives each value.
     */
    override fun invoke(obj: Any?, args: Array<out Any?>): Any? {
        (obj as ReportManager).`reportDeeplinkVisit$$c7e0939711581ffd3bc00906805b7543$$AndroidAOP`(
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
        )
        return null
    }
}

package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * Index 0 is the only Conversions.intValue argument. Indexes 1, 7 and 8 are Int? casts that let null
 * through and throw on any other type.
 */
class MineFragmentReportManagerInvokeReportCommServicesExposure : InvokeMethod {
    override fun invoke(target: Any, args: Array<Any?>): Any? {
        (target as MineFragmentReportManager).`reportCommServicesExposure$$055f36f75aa0ac985fc72ea388b7ef52$$AndroidAOP`(
                Conversions.intValue(args[0]), args[1] as Int?,
                Conversions.cast(args[2]), Conversions.cast(args[3]),
                Conversions.cast(args[4]), Conversions.cast(args[5]),
                Conversions.cast(args[6]), args[7] as Int?, args[8] as Int?)
        return null
    }
}

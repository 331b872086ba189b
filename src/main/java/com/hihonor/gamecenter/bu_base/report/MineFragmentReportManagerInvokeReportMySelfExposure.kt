package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * Arguments map to the parameters of reportMySelfExposure by position. Indexes 3, 8 and 9 accept a
 * null Int, and a non-Int value throws.
 */
class MineFragmentReportManagerInvokeReportMySelfExposure : InvokeMethod {
    override fun invoke(target: Any, args: Array<Any?>): Any? {
        (target as MineFragmentReportManager).`reportMySelfExposure$$02da33bd16eaf897e58898eee7f71409$$AndroidAOP`(
                Conversions.d(args[0]), Conversions.d(args[1]),
                Conversions.d(args[2]), args[3] as Int?,
                Conversions.d(args[4]), Conversions.d(args[5]),
                Conversions.d(args[6]), Conversions.d(args[7]),
                args[8] as Int?, args[9] as Int?)
        return null
    }
}

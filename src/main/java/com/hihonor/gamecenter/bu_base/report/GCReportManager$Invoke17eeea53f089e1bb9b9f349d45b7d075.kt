package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `GCReportManager$Invoke17eeea53f089e1bb9b9f349d45b7d075` : InvokeMethod {
    override fun invoke(target: Any?, args: Array<Any?>): Any? {
        (target as GCReportManager).`reportRecommendFollowExposure$$0b382e875e8bb05cff1ff57c24cf5c8c$$AndroidAOP`(Conversions.d(args[0]), Conversions.d(args[1]), Conversions.d(args[2]), Conversions.intValue(args[3]), Conversions.d(args[4]), Conversions.d(args[5]))
        return null
    }
}

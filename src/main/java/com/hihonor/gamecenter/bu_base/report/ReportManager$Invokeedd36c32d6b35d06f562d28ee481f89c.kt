package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invokeedd36c32d6b35d06f562d28ee481f89c` : InvokeMethod {
    override fun invoke(target: Any?, args: Array<Any?>): Any? {
        (target as ReportManager).`reportUpgradeCouponListExposure$$ca3741cede34a577470039886aab36d5$$AndroidAOP`(Conversions.d(args[0]), Conversions.d(args[1]), Conversions.d(args[2]), Conversions.d(args[3]))
        return null
    }
}

package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invoke684b8032eacc8b6544844b21580e77db` : InvokeMethod {
    override fun invoke(target: Any?, args: Array<Any?>): Any? {
        (target as ReportManager).`reportWebPageVisit$$11d69fa1190c73388cfbfeb945cad89f$$AndroidAOP`(Conversions.c(args[0]), Conversions.d(args[1]), Conversions.b(args[2]), Conversions.a(args[3]), Conversions.d(args[4]))
        return null
    }
}

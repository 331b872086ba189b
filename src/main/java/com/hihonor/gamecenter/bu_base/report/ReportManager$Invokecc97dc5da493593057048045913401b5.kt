package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invokecc97dc5da493593057048045913401b5` : InvokeMethod {
    override fun invoke(target: Any?, args: Array<Any?>): Any? {
        (target as ReportManager).`reportWebPageFinish$$363c6a09703359d643460d8562e2bfe1$$AndroidAOP`(Conversions.c(args[0]), Conversions.d(args[1]), Conversions.c(args[2]), Conversions.b(args[3]), Conversions.a(args[4]), Conversions.d(args[5]), Conversions.d(args[6]))
        return null
    }
}

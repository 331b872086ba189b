package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ReportManager$Invokee744b8241b3ba721dc51f0990303673f` : InvokeMethod {
    override fun invoke(target: Any?, args: Array<Any?>): Any? {
        (target as ReportManager).`reportTagDownloadBean$$615e3cc4f737d2ca12396d1bddece6cc$$AndroidAOP`(Conversions.d(args[0]))
        return null
    }
}

package com.hihonor.gamecenter.base_report.aop.aspect

import com.flyjingfish.android_aop_annotation.aop_anno.AopClass
import com.flyjingfish.android_aop_annotation.base.BasePointCut
import com.flyjingfish.android_aop_annotation.base.BasePointCutCreator
import com.hihonor.gamecenter.base_report.aop.annotation.VarReportPoint

@AopClass
class `VarReportPoint$$AndroidAopClass` : BasePointCutCreator {
    /**
     * Returns a new VarReportAspect on every call; nothing is cached here.
     */
    override fun a(): BasePointCut<VarReportPoint> {
        return VarReportAspect()
    }
}

/*
 * Registers VarReportAspect as the handler for methods carrying the GCVarReportPoint annotation.
 * The annotation on the empty config method holds that mapping, and newInstance supplies the
 * aspect object.
 */
package com.hihonor.gamecenter.base_report.aop.aspect

import com.flyjingfish.android_aop_annotation.aop_anno.AopClass
import com.flyjingfish.android_aop_annotation.aop_anno.AopPointCut
import com.flyjingfish.android_aop_annotation.base.BasePointCut
import com.flyjingfish.android_aop_annotation.base.BasePointCutCreator
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint

@AopClass
class `GCVarReportPoint$$AndroidAopClass` : BasePointCutCreator {

    @AopPointCut(pointCutClassName = "com.hihonor.gamecenter.base_report.aop.aspect.VarReportAspect",
        value = "@com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint")
    fun aopConfigMethod() {
    }

    /**
     * Each call builds a new VarReportAspect instead of reusing one.
     */
    override fun newInstance(): BasePointCut<GCVarReportPoint> {
        return VarReportAspect()
    }

}

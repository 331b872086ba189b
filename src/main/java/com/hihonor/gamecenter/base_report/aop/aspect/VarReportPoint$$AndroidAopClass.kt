package com.hihonor.gamecenter.base_report.aop.aspect

import com.flyjingfish.android_aop_annotation.aop_anno.AopClass
import com.flyjingfish.android_aop_annotation.base.BasePointCut
import com.flyjingfish.android_aop_annotation.base.BasePointCutCreator
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.aop.annotation.VarReportPoint

@AopClass
class `VarReportPoint$$AndroidAopClass` : BasePointCutCreator {
    /**
     * Returns a new VarReportAspect on every call; nothing is cached here. The aspect reads the
     * same values from GCVarReportPoint.
     */
    override fun newInstance(): BasePointCut<VarReportPoint> {
        val aspect = VarReportAspect()
        return BasePointCut { joinPoint, anno ->
            aspect.invoke(joinPoint, GCVarReportPoint(anno.eventId, anno.actionId, anno.argsJson, anno.key))
        }
    }
}

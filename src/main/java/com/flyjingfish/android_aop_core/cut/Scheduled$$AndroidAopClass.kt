package com.flyjingfish.android_aop_core.cut

import com.flyjingfish.android_aop_annotation.aop_anno.AopClass
import com.flyjingfish.android_aop_annotation.aop_anno.AopPointCut
import com.flyjingfish.android_aop_annotation.base.BasePointCut
import com.flyjingfish.android_aop_annotation.base.BasePointCutCreator
import com.flyjingfish.android_aop_core.annotations.Scheduled

/**
 * Ties Scheduled to ScheduledCut, as the AOP plugin's generated creators do; JoinAnnoCutUtils registers it.
 */
@AopClass
class `Scheduled$$AndroidAopClass` : BasePointCutCreator {

    @AopPointCut(
        value = "@com.flyjingfish.android_aop_core.annotations.Scheduled",
        pointCutClassName = "com.flyjingfish.android_aop_core.cut.ScheduledCut"
    )
    fun aopConfigMethod() {
    }

    override fun newInstance(): BasePointCut<Scheduled> {
        return ScheduledCut()
    }
}

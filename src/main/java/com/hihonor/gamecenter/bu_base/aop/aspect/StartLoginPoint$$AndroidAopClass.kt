package com.hihonor.gamecenter.bu_base.aop.aspect

import com.flyjingfish.android_aop_annotation.aop_anno.AopClass
import com.flyjingfish.android_aop_annotation.aop_anno.AopPointCut
import com.flyjingfish.android_aop_annotation.base.BasePointCut
import com.flyjingfish.android_aop_annotation.base.BasePointCutCreator
import com.hihonor.gamecenter.bu_base.aop.annotation.StartLoginPoint

/**
 * Ties StartLoginPoint to StartLoginAspect, as the AOP plugin's generated creators do; JoinAnnoCutUtils registers it.
 */
@AopClass
class `StartLoginPoint$$AndroidAopClass` : BasePointCutCreator {

    @AopPointCut(
        value = "@com.hihonor.gamecenter.bu_base.aop.annotation.StartLoginPoint",
        pointCutClassName = "com.hihonor.gamecenter.bu_base.aop.aspect.StartLoginAspect"
    )
    fun aopConfigMethod() {
    }

    override fun newInstance(): BasePointCut<StartLoginPoint> {
        return StartLoginAspect()
    }
}

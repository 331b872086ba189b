package com.hihonor.gamecenter.bu_base.aop.aspect

import com.flyjingfish.android_aop_annotation.aop_anno.AopClass
import com.flyjingfish.android_aop_annotation.aop_anno.AopPointCut
import com.flyjingfish.android_aop_annotation.base.BasePointCut
import com.flyjingfish.android_aop_annotation.base.BasePointCutCreator
import com.hihonor.gamecenter.bu_base.aop.annotation.FastClickPoint

/**
 * Ties FastClickPoint to FastClickAspect, as the AOP plugin's generated creators do; JoinAnnoCutUtils registers it.
 */
@AopClass
class `FastClickPoint$$AndroidAopClass` : BasePointCutCreator {

    @AopPointCut(
        value = "@com.hihonor.gamecenter.bu_base.aop.annotation.FastClickPoint",
        pointCutClassName = "com.hihonor.gamecenter.bu_base.aop.aspect.FastClickAspect"
    )
    fun aopConfigMethod() {
    }

    override fun newInstance(): BasePointCut<FastClickPoint> {
        return FastClickAspect()
    }
}

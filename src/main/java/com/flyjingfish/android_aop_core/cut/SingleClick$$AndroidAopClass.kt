package com.flyjingfish.android_aop_core.cut

import com.flyjingfish.android_aop_annotation.aop_anno.AopClass
import com.flyjingfish.android_aop_annotation.aop_anno.AopPointCut
import com.flyjingfish.android_aop_annotation.base.BasePointCut
import com.flyjingfish.android_aop_annotation.base.BasePointCutCreator
import com.flyjingfish.android_aop_core.annotations.SingleClick

/**
 * Ties SingleClick to SingleClickCut, as the AOP plugin's generated creators do; JoinAnnoCutUtils registers it.
 */
@AopClass
class `SingleClick$$AndroidAopClass` : BasePointCutCreator {

    @AopPointCut(
        value = "@com.flyjingfish.android_aop_core.annotations.SingleClick",
        pointCutClassName = "com.flyjingfish.android_aop_core.cut.SingleClickCut"
    )
    fun aopConfigMethod() {
    }

    override fun newInstance(): BasePointCut<SingleClick> {
        return SingleClickCut()
    }
}

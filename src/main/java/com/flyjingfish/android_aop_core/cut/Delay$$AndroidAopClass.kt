package com.flyjingfish.android_aop_core.cut

import com.flyjingfish.android_aop_annotation.aop_anno.AopClass
import com.flyjingfish.android_aop_annotation.aop_anno.AopPointCut
import com.flyjingfish.android_aop_annotation.base.BasePointCut
import com.flyjingfish.android_aop_annotation.base.BasePointCutCreator
import com.flyjingfish.android_aop_core.annotations.Delay

/**
 * Ties Delay to DelayCut, as the AOP plugin's generated creators do; JoinAnnoCutUtils registers it.
 */
@AopClass
class `Delay$$AndroidAopClass` : BasePointCutCreator {

    @AopPointCut(
        value = "@com.flyjingfish.android_aop_core.annotations.Delay",
        pointCutClassName = "com.flyjingfish.android_aop_core.cut.DelayCut"
    )
    fun aopConfigMethod() {
    }

    override fun newInstance(): BasePointCut<Delay> {
        return DelayCut()
    }
}

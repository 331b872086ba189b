package com.flyjingfish.android_aop_core.cut

import com.flyjingfish.android_aop_annotation.aop_anno.AopClass
import com.flyjingfish.android_aop_annotation.aop_anno.AopPointCut
import com.flyjingfish.android_aop_annotation.base.BasePointCut
import com.flyjingfish.android_aop_annotation.base.BasePointCutCreator
import com.flyjingfish.android_aop_core.annotations.OnLifecycle

/**
 * Ties OnLifecycle to OnLifecycleCut, as the AOP plugin's generated creators do; JoinAnnoCutUtils registers it.
 */
@AopClass
class `OnLifecycle$$AndroidAopClass` : BasePointCutCreator {

    @AopPointCut(
        value = "@com.flyjingfish.android_aop_core.annotations.OnLifecycle",
        pointCutClassName = "com.flyjingfish.android_aop_core.cut.OnLifecycleCut"
    )
    fun aopConfigMethod() {
    }

    override fun newInstance(): BasePointCut<OnLifecycle> {
        return OnLifecycleCut()
    }
}

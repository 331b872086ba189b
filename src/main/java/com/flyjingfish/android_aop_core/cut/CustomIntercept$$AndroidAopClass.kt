package com.flyjingfish.android_aop_core.cut

import com.flyjingfish.android_aop_annotation.aop_anno.AopClass
import com.flyjingfish.android_aop_annotation.aop_anno.AopPointCut
import com.flyjingfish.android_aop_annotation.base.BasePointCut
import com.flyjingfish.android_aop_annotation.base.BasePointCutCreator
import com.flyjingfish.android_aop_core.annotations.CustomIntercept

/**
 * Ties CustomIntercept to CustomInterceptCut, as the AOP plugin's generated creators do; JoinAnnoCutUtils registers it.
 */
@AopClass
class `CustomIntercept$$AndroidAopClass` : BasePointCutCreator {

    @AopPointCut(
        value = "@com.flyjingfish.android_aop_core.annotations.CustomIntercept",
        pointCutClassName = "com.flyjingfish.android_aop_core.cut.CustomInterceptCut"
    )
    fun aopConfigMethod() {
    }

    override fun newInstance(): BasePointCut<CustomIntercept> {
        return CustomInterceptCut()
    }
}

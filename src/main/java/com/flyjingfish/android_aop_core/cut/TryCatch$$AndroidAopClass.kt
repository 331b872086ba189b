package com.flyjingfish.android_aop_core.cut

import com.flyjingfish.android_aop_annotation.aop_anno.AopClass
import com.flyjingfish.android_aop_annotation.aop_anno.AopPointCut
import com.flyjingfish.android_aop_annotation.base.BasePointCut
import com.flyjingfish.android_aop_annotation.base.BasePointCutCreator
import com.flyjingfish.android_aop_core.annotations.TryCatch

/**
 * Ties TryCatch to TryCatchCut, as the AOP plugin's generated creators do; JoinAnnoCutUtils registers it.
 */
@AopClass
class `TryCatch$$AndroidAopClass` : BasePointCutCreator {

    @AopPointCut(
        value = "@com.flyjingfish.android_aop_core.annotations.TryCatch",
        pointCutClassName = "com.flyjingfish.android_aop_core.cut.TryCatchCut"
    )
    fun aopConfigMethod() {
    }

    override fun newInstance(): BasePointCut<TryCatch> {
        return TryCatchCut()
    }
}

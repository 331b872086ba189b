package com.flyjingfish.android_aop_core.cut

import com.flyjingfish.android_aop_annotation.aop_anno.AopClass
import com.flyjingfish.android_aop_annotation.aop_anno.AopPointCut
import com.flyjingfish.android_aop_annotation.base.BasePointCut
import com.flyjingfish.android_aop_annotation.base.BasePointCutCreator
import com.flyjingfish.android_aop_core.annotations.DoubleClick

/**
 * Ties DoubleClick to DoubleClickCut, as the AOP plugin's generated creators do; JoinAnnoCutUtils registers it.
 */
@AopClass
class `DoubleClick$$AndroidAopClass` : BasePointCutCreator {

    @AopPointCut(
        value = "@com.flyjingfish.android_aop_core.annotations.DoubleClick",
        pointCutClassName = "com.flyjingfish.android_aop_core.cut.DoubleClickCut"
    )
    fun aopConfigMethod() {
    }

    override fun newInstance(): BasePointCut<DoubleClick> {
        return DoubleClickCut()
    }
}

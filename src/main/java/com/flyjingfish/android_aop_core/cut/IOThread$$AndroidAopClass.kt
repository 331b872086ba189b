package com.flyjingfish.android_aop_core.cut

import com.flyjingfish.android_aop_annotation.aop_anno.AopClass
import com.flyjingfish.android_aop_annotation.aop_anno.AopPointCut
import com.flyjingfish.android_aop_annotation.base.BasePointCut
import com.flyjingfish.android_aop_annotation.base.BasePointCutCreator
import com.flyjingfish.android_aop_core.annotations.IOThread

/**
 * Ties IOThread to IOThreadCut, as the AOP plugin's generated creators do; JoinAnnoCutUtils registers it.
 */
@AopClass
class `IOThread$$AndroidAopClass` : BasePointCutCreator {

    @AopPointCut(
        value = "@com.flyjingfish.android_aop_core.annotations.IOThread",
        pointCutClassName = "com.flyjingfish.android_aop_core.cut.IOThreadCut"
    )
    fun aopConfigMethod() {
    }

    override fun newInstance(): BasePointCut<IOThread> {
        return IOThreadCut()
    }
}

package com.flyjingfish.android_aop_core.cut

import com.flyjingfish.android_aop_annotation.aop_anno.AopClass
import com.flyjingfish.android_aop_annotation.aop_anno.AopPointCut
import com.flyjingfish.android_aop_annotation.base.BasePointCut
import com.flyjingfish.android_aop_annotation.base.BasePointCutCreator
import com.flyjingfish.android_aop_core.annotations.MainThread

/**
 * Ties MainThread to MainThreadCut, as the AOP plugin's generated creators do; JoinAnnoCutUtils registers it.
 */
@AopClass
class `MainThread$$AndroidAopClass` : BasePointCutCreator {

    @AopPointCut(
        value = "@com.flyjingfish.android_aop_core.annotations.MainThread",
        pointCutClassName = "com.flyjingfish.android_aop_core.cut.MainThreadCut"
    )
    fun aopConfigMethod() {
    }

    override fun newInstance(): BasePointCut<MainThread> {
        return MainThreadCut()
    }
}

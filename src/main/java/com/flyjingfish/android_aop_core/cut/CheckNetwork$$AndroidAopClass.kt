package com.flyjingfish.android_aop_core.cut

import com.flyjingfish.android_aop_annotation.aop_anno.AopClass
import com.flyjingfish.android_aop_annotation.aop_anno.AopPointCut
import com.flyjingfish.android_aop_annotation.base.BasePointCut
import com.flyjingfish.android_aop_annotation.base.BasePointCutCreator
import com.flyjingfish.android_aop_core.annotations.CheckNetwork

/**
 * Ties CheckNetwork to CheckNetworkCut, as the AOP plugin's generated creators do; JoinAnnoCutUtils registers it.
 */
@AopClass
class `CheckNetwork$$AndroidAopClass` : BasePointCutCreator {

    @AopPointCut(
        value = "@com.flyjingfish.android_aop_core.annotations.CheckNetwork",
        pointCutClassName = "com.flyjingfish.android_aop_core.cut.CheckNetworkCut"
    )
    fun aopConfigMethod() {
    }

    override fun newInstance(): BasePointCut<CheckNetwork> {
        return CheckNetworkCut()
    }
}

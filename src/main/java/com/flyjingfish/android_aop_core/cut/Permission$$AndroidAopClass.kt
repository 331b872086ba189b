package com.flyjingfish.android_aop_core.cut

import com.flyjingfish.android_aop_annotation.aop_anno.AopClass
import com.flyjingfish.android_aop_annotation.aop_anno.AopPointCut
import com.flyjingfish.android_aop_annotation.base.BasePointCut
import com.flyjingfish.android_aop_annotation.base.BasePointCutCreator
import com.flyjingfish.android_aop_core.annotations.Permission

/**
 * Ties Permission to PermissionCut, as the AOP plugin's generated creators do; JoinAnnoCutUtils registers it.
 */
@AopClass
class `Permission$$AndroidAopClass` : BasePointCutCreator {

    @AopPointCut(
        value = "@com.flyjingfish.android_aop_core.annotations.Permission",
        pointCutClassName = "com.flyjingfish.android_aop_core.cut.PermissionCut"
    )
    fun aopConfigMethod() {
    }

    override fun newInstance(): BasePointCut<Permission> {
        return PermissionCut()
    }
}

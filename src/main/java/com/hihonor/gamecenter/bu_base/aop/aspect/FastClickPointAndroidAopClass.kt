/*
 * Registers FastClickAspect with the android_aop library. The AopPointCut on aopConfigMethod names
 * the FastClickPoint annotation to match and the aspect class to use. newInstance returns a new
 * FastClickAspect to handle matched methods.
 */
package com.hihonor.gamecenter.bu_base.aop.aspect

import com.flyjingfish.android_aop_annotation.aop_anno.AopClass
import com.flyjingfish.android_aop_annotation.aop_anno.AopPointCut
import com.flyjingfish.android_aop_annotation.base.BasePointCut
import com.flyjingfish.android_aop_annotation.base.BasePointCutCreator
import com.hihonor.gamecenter.bu_base.aop.annotation.FastClickPoint

@AopClass
class `FastClickPoint$$AndroidAopClass` : BasePointCutCreator {
    @AopPointCut(
        "@com.hihonor.gamecenter.bu_base.aop.annotation.FastClickPoint",
        pointCutClassName = "com.hihonor.gamecenter.bu_base.aop.aspect.FastClickAspect"
    )
    /**
     * Empty on purpose; it exists only to carry the AopPointCut annotation.
     */
    fun aopConfigMethod() {
    }

    override fun newInstance(): BasePointCut<FastClickPoint> {
        return FastClickAspect()
    }

}

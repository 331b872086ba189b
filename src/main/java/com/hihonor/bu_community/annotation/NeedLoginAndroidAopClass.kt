/*
 * Registers NeedLoginAspect as the pointcut for functions marked with NeedLogin. The AopPointCut
 * annotation on the empty config method carries that mapping, and newInstance builds a new aspect
 * on every call.
 */
package com.hihonor.bu_community.annotation

import com.flyjingfish.android_aop_annotation.aop_anno.AopClass
import com.flyjingfish.android_aop_annotation.aop_anno.AopPointCut
import com.flyjingfish.android_aop_annotation.base.BasePointCut
import com.flyjingfish.android_aop_annotation.base.BasePointCutCreator

@AopClass
class `NeedLogin$$AndroidAopClass` : BasePointCutCreator {
    @AopPointCut(
        pointCutClassName = "com.hihonor.bu_community.annotation.NeedLoginAspect",
        value = "@com.hihonor.bu_community.annotation.NeedLogin"
    )
    fun aopConfigMethod() {}

    override fun newInstance(): BasePointCut<NeedLogin> {
        return NeedLoginAspect()
    }
}

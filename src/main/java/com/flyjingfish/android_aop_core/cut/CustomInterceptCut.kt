/*
 * Passes each annotated call straight through: the annotation's strings are not read here, so the
 * method runs on the caller's thread and its result is returned unchanged.
 */
package com.flyjingfish.android_aop_core.cut

import com.flyjingfish.android_aop_annotation.ProceedJoinPoint
import com.flyjingfish.android_aop_annotation.base.BasePointCut
import com.flyjingfish.android_aop_annotation.base.BasePointCutCreator
import com.flyjingfish.android_aop_core.annotations.CustomIntercept

class CustomInterceptCut : BasePointCut<CustomIntercept> {
    override fun invoke(joinPoint: ProceedJoinPoint, anno: CustomIntercept): Any? = joinPoint.proceed()
}

class `CustomIntercept$$AndroidAopClass` : BasePointCutCreator {
    override fun newInstance(): BasePointCut<CustomIntercept> = CustomInterceptCut()
}

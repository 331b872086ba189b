/*
 * Runs an annotated call and, when it throws, logs the target method's name and the throwable at
 * error level and returns null instead. Every Throwable is caught, errors included, so nothing the
 * method throws reaches its caller.
 */
package com.flyjingfish.android_aop_core.cut

import android.util.Log
import com.flyjingfish.android_aop_annotation.ProceedJoinPoint
import com.flyjingfish.android_aop_annotation.base.BasePointCut
import com.flyjingfish.android_aop_annotation.base.BasePointCutCreator
import com.flyjingfish.android_aop_core.annotations.TryCatch

class TryCatchCut : BasePointCut<TryCatch> {
    override fun invoke(joinPoint: ProceedJoinPoint, anno: TryCatch): Any? {
        return try {
            joinPoint.proceed()
        } catch (e: Throwable) {
            Log.e("TryCatchCut", "${joinPoint.targetMethod.name}: $e")
            null
        }
    }
}

class `TryCatch$$AndroidAopClass` : BasePointCutCreator {
    override fun newInstance(): BasePointCut<TryCatch> = TryCatchCut()
}

/*
 * Drops a call that comes under anno.value ms after the last call that ran, returning null for it,
 * with elapsedRealtime as the clock. Dropped calls leave lastTime as it is, so with value 1000,
 * calls at 1000, 1500 and 2000 ms run the first and the third.
 */
package com.flyjingfish.android_aop_core.cut

import android.os.SystemClock
import com.flyjingfish.android_aop_annotation.ProceedJoinPoint
import com.flyjingfish.android_aop_annotation.base.BasePointCut
import com.flyjingfish.android_aop_annotation.base.BasePointCutCreator
import com.flyjingfish.android_aop_core.annotations.SingleClick

class SingleClickCut : BasePointCut<SingleClick> {
    private var lastTime = 0L

    override fun invoke(joinPoint: ProceedJoinPoint, anno: SingleClick): Any? {
        val now = SystemClock.elapsedRealtime()
        if (lastTime != 0L && now - lastTime < anno.value) {
            return null
        }
        lastTime = now
        return joinPoint.proceed()
    }
}

class `SingleClick$$AndroidAopClass` : BasePointCutCreator {
    override fun newInstance(): BasePointCut<SingleClick> = SingleClickCut()
}

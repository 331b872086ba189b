/*
 * Lets a call through only as the second of a pair whose gap, measured with elapsedRealtime, is
 * under anno.value ms; a lone call just arms the pair and returns null. lastTime lives in one cut
 * instance.
 */
package com.flyjingfish.android_aop_core.cut

import android.os.SystemClock
import com.flyjingfish.android_aop_annotation.ProceedJoinPoint
import com.flyjingfish.android_aop_annotation.base.BasePointCut
import com.flyjingfish.android_aop_annotation.base.BasePointCutCreator
import com.flyjingfish.android_aop_core.annotations.DoubleClick

class DoubleClickCut : BasePointCut<DoubleClick> {
    private var lastTime = 0L

    override fun invoke(joinPoint: ProceedJoinPoint, anno: DoubleClick): Any? {
        val now = SystemClock.elapsedRealtime()
        if (lastTime != 0L && now - lastTime < anno.value) {
            // Resetting to 0 makes a third quick call start a new pair: with value 300 and calls
            // at 1000, 1100 and 1200 ms, only the 1100 ms call runs.
            lastTime = 0L
            return joinPoint.proceed()
        }
        lastTime = now
        return null
    }
}

class `DoubleClick$$AndroidAopClass` : BasePointCutCreator {
    override fun newInstance(): BasePointCut<DoubleClick> = DoubleClickCut()
}

/*
 * Defers an annotated call by anno.delay ms and returns null at once, so the method's result never
 * reaches the caller. With isOnMainThread set, it posts to a main-looper Handler; otherwise it
 * starts a single-thread scheduled executor for this one call. With a non-empty id, that Handler
 * or executor is kept in AppExecutors' maps under the id until the run starts, and each run
 * removes its entry before proceeding.
 */
package com.flyjingfish.android_aop_core.cut

import android.os.Handler
import android.os.Looper
import com.flyjingfish.android_aop_annotation.ProceedJoinPoint
import com.flyjingfish.android_aop_annotation.base.BasePointCut
import com.flyjingfish.android_aop_annotation.base.BasePointCutCreator
import com.flyjingfish.android_aop_core.annotations.Delay
import com.flyjingfish.android_aop_core.utils.AppExecutors
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class DelayCut : BasePointCut<Delay> {
    override fun invoke(joinPoint: ProceedJoinPoint, anno: Delay): Any? {
        if (anno.isOnMainThread) {
            val handler = Handler(Looper.getMainLooper())
            if (anno.id.isNotEmpty()) {
                AppExecutors.scheduledHandlerMap()[anno.id] = handler
            }
            handler.postDelayed({
                if (anno.id.isNotEmpty()) {
                    AppExecutors.scheduledHandlerMap().remove(anno.id)
                }
                joinPoint.proceed()
            }, anno.delay)
        } else {
            val executor = Executors.newSingleThreadScheduledExecutor()
            if (anno.id.isNotEmpty()) {
                AppExecutors.scheduledExecutorMap()[anno.id] = executor
            }
            executor.schedule({
                if (anno.id.isNotEmpty()) {
                    AppExecutors.scheduledExecutorMap().remove(anno.id)
                }
                try {
                    joinPoint.proceed()
                } finally {
                    // The executor belongs to this call alone, so shutting it down in finally ends
                    // its thread even when the method throws.
                    executor.shutdown()
                }
            }, anno.delay, TimeUnit.MILLISECONDS)
        }
        return null
    }
}

class `Delay$$AndroidAopClass` : BasePointCutCreator {
    override fun newInstance(): BasePointCut<Delay> = DelayCut()
}

/*
 * Starts a repeating run of an annotated call and returns null at once: the first run comes after
 * anno.initialDelay ms, then one every anno.interval ms, for anno.repeatCount runs, or with no end
 * when repeatCount is negative. On the main thread a Runnable reposts itself on a main-looper
 * Handler; otherwise a new single-thread executor runs it with fixed delay. runs counts the runs
 * so far and is shared through the task's closure. A non-empty id puts the Handler or executor in
 * AppExecutors' maps, and the entry is removed once the count is reached.
 */
package com.flyjingfish.android_aop_core.cut

import android.os.Handler
import android.os.Looper
import com.flyjingfish.android_aop_annotation.ProceedJoinPoint
import com.flyjingfish.android_aop_annotation.base.BasePointCut
import com.flyjingfish.android_aop_annotation.base.BasePointCutCreator
import com.flyjingfish.android_aop_core.annotations.Scheduled
import com.flyjingfish.android_aop_core.utils.AppExecutors
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class ScheduledCut : BasePointCut<Scheduled> {
    override fun invoke(joinPoint: ProceedJoinPoint, anno: Scheduled): Any? {
        var runs = 0
        if (anno.isOnMainThread) {
            val handler = Handler(Looper.getMainLooper())
            if (anno.id.isNotEmpty()) {
                AppExecutors.scheduledHandlerMap()[anno.id] = handler
            }
            val task = object : Runnable {
                override fun run() {
                    joinPoint.proceed()
                    // The count goes up after proceed: repeatCount 3 reposts after runs 1 and 2
                    // and stops after 3, while repeatCount 0 still runs once.
                    if (anno.repeatCount < 0 || ++runs < anno.repeatCount) {
                        handler.postDelayed(this, anno.interval)
                    } else if (anno.id.isNotEmpty()) {
                        AppExecutors.scheduledHandlerMap().remove(anno.id)
                    }
                }
            }
            handler.postDelayed(task, anno.initialDelay)
        } else {
            val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
            if (anno.id.isNotEmpty()) {
                AppExecutors.scheduledExecutorMap()[anno.id] = executor
            }
            executor.scheduleWithFixedDelay({
                try {
                    joinPoint.proceed()
                } catch (e: Throwable) {
                    if (anno.id.isNotEmpty()) {
                        AppExecutors.scheduledExecutorMap().remove(anno.id)
                    }
                    executor.shutdown()
                    throw e
                }
                if (anno.repeatCount >= 0 && ++runs >= anno.repeatCount) {
                    if (anno.id.isNotEmpty()) {
                        AppExecutors.scheduledExecutorMap().remove(anno.id)
                    }
                    executor.shutdown()
                }
            }, anno.initialDelay, anno.interval, TimeUnit.MILLISECONDS)
        }
        return null
    }
}

class `Scheduled$$AndroidAopClass` : BasePointCutCreator {
    override fun newInstance(): BasePointCut<Scheduled> = ScheduledCut()
}

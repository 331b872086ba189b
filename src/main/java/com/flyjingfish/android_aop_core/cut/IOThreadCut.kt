/*
 * Moves an annotated call onto AppExecutors.mPoolIO and returns null at once, so the caller gets
 * no result and the method runs later on a pool thread. The queued task goes through the
 * companion's runOnIoPool, which proceeds with the join point.
 */
package com.flyjingfish.android_aop_core.cut

import com.flyjingfish.android_aop_annotation.ProceedJoinPoint
import com.flyjingfish.android_aop_annotation.base.BasePointCut
import com.flyjingfish.android_aop_annotation.base.BasePointCutCreator
import com.flyjingfish.android_aop_core.annotations.IOThread
import com.flyjingfish.android_aop_core.utils.AppExecutors

class IOThreadCut : BasePointCut<IOThread> {
    override fun invoke(joinPoint: ProceedJoinPoint, anno: IOThread): Any? {
        // Anything the method throws is raised on the pool thread, not to the caller.
        AppExecutors.mPoolIO.execute { runOnIoPool(this, joinPoint) }
        return null
    }

    companion object {
        /** The run on the single IO thread. */
        @JvmStatic
        fun runOnSingleIoThread(cut: IOThreadCut, joinPoint: ProceedJoinPoint) {
            joinPoint.proceed()
        }

        /** The run on the IO pool. */
        @JvmStatic
        fun runOnIoPool(cut: IOThreadCut, joinPoint: ProceedJoinPoint) {
            joinPoint.proceed()
        }
    }
}

class `IOThread$$AndroidAopClass` : BasePointCutCreator {
    override fun newInstance(): BasePointCut<IOThread> = IOThreadCut()
}

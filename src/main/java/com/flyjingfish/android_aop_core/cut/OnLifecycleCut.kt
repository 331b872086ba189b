/*
 * Holds back an annotated call on a LifecycleOwner until that owner's lifecycle emits the event
 * anno.value; calls on any other target run at once and return their result. For an owner, the
 * observer is added through AppExecutors.mMainThread and invoke returns null without waiting. The
 * observer removes itself on the first matching event, so each call runs the method at most once.
 */
package com.flyjingfish.android_aop_core.cut

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.flyjingfish.android_aop_annotation.ProceedJoinPoint
import com.flyjingfish.android_aop_annotation.base.BasePointCut
import com.flyjingfish.android_aop_annotation.base.BasePointCutCreator
import com.flyjingfish.android_aop_core.annotations.OnLifecycle
import com.flyjingfish.android_aop_core.utils.AppExecutors

class OnLifecycleCut : BasePointCut<OnLifecycle> {
    override fun invoke(joinPoint: ProceedJoinPoint, anno: OnLifecycle): Any? {
        if (joinPoint.target !is LifecycleOwner) {
            return joinPoint.proceed()
        }
        AppExecutors.mMainThread.execute { proceedOnLifecycleEvent(this, joinPoint, anno) }
        return null
    }

    companion object {
        /** Waits, on the main thread, for the owner's next anno.value event, then runs the method once. */
        @JvmStatic
        fun proceedOnLifecycleEvent(cut: OnLifecycleCut, joinPoint: ProceedJoinPoint, anno: OnLifecycle) {
            val owner = joinPoint.target as LifecycleOwner
            owner.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == anno.value) {
                        // Removing before proceeding keeps the observer from firing on a later
                        // occurrence of the event, even if the method throws or emits that event
                        // itself.
                        source.lifecycle.removeObserver(this)
                        joinPoint.proceed()
                    }
                }
            })
        }
    }
}

class `OnLifecycle$$AndroidAopClass` : BasePointCutCreator {
    override fun newInstance(): BasePointCut<OnLifecycle> = OnLifecycleCut()
}

/*
 * Hands each annotated call to AppExecutors.mMainThread and returns null straight away, so the
 * method's result is dropped and any exception it throws is raised inside that executor rather
 * than to the caller.
 */
package com.flyjingfish.android_aop_core.cut

import com.flyjingfish.android_aop_annotation.ProceedJoinPoint
import com.flyjingfish.android_aop_annotation.base.BasePointCut
import com.flyjingfish.android_aop_annotation.base.BasePointCutCreator
import com.flyjingfish.android_aop_core.annotations.MainThread
import com.flyjingfish.android_aop_core.utils.AppExecutors

class MainThreadCut : BasePointCut<MainThread> {
    override fun invoke(joinPoint: ProceedJoinPoint, anno: MainThread): Any? {
        AppExecutors.mMainThread.execute { joinPoint.proceed() }
        return null
    }
}

class `MainThread$$AndroidAopClass` : BasePointCutCreator {
    override fun newInstance(): BasePointCut<MainThread> = MainThreadCut()
}

/*
 * Lets an annotated call through only when NetworkUtils reports the network available for the app
 * context; otherwise the method does not run and the caller gets null. The creator class builds a
 * new cut on each newInstance call.
 */
package com.flyjingfish.android_aop_core.cut

import com.flyjingfish.android_aop_annotation.ProceedJoinPoint
import com.flyjingfish.android_aop_annotation.base.BasePointCut
import com.flyjingfish.android_aop_annotation.base.BasePointCutCreator
import com.flyjingfish.android_aop_core.annotations.CheckNetwork
import com.flyjingfish.android_aop_core.utils.NetworkUtils
import com.hihonor.gamecenter.com_utils.utils.AppContext

class CheckNetworkCut : BasePointCut<CheckNetwork> {
    override fun invoke(joinPoint: ProceedJoinPoint, anno: CheckNetwork): Any? {
        // A skipped call returns null, the same as a method that ran and returned null, so callers
        // cannot tell the two apart.
        return if (NetworkUtils.isNetworkAvailable(AppContext.appContext)) joinPoint.proceed() else null
    }
}

class `CheckNetwork$$AndroidAopClass` : BasePointCutCreator {
    override fun newInstance(): BasePointCut<CheckNetwork> = CheckNetworkCut()
}

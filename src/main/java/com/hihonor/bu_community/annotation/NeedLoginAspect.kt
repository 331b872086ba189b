package com.hihonor.bu_community.annotation

import com.flyjingfish.android_aop_annotation.ProceedJoinPoint
import com.flyjingfish.android_aop_annotation.base.BasePointCut
import com.hihonor.bu_community.net.login.CommunityLoginHelper

class NeedLoginAspect : BasePointCut<NeedLogin> {
    override fun invoke(joinPoint: ProceedJoinPoint, anno: NeedLogin): Any? {
        // joinPoint.proceed() runs only when loginJudge() is true. Null is always returned, so callers
        // never get the function's result.
        if (CommunityLoginHelper.loginJudge()) {
            joinPoint.proceed()
        }
        return null
    }
}

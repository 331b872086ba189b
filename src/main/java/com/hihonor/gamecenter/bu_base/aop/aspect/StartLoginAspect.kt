/*
 * Guards methods marked with StartLoginPoint. If GcAccountManager reports no signed-in user, it
 * starts login and skips the wrapped method, which is not rerun after login. Otherwise it
 * proceeds. Exceptions are logged and swallowed, and null is always returned.
 */
package com.hihonor.gamecenter.bu_base.aop.aspect

import com.flyjingfish.android_aop_annotation.ProceedJoinPoint
import com.flyjingfish.android_aop_annotation.base.BasePointCut
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.aop.annotation.StartLoginPoint
import unnamed.LogRegistryHelper

class StartLoginAspect : BasePointCut<StartLoginPoint> {
    override fun invoke(joinPoint: ProceedJoinPoint, anno: StartLoginPoint): Any? {
        try {
            if (GcAccountManager.isUserLogin.not()) {
                GcAccountManager.startLogin()
            } else {
                joinPoint.proceed()
            }
        } catch (e: Exception) {
            LogRegistryHelper.logError("invoke exception ", e.message, "StartLoginAspect")
        }
        return null
    }
}

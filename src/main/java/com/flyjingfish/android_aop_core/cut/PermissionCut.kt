/*
 * Runs an annotated call only when the app context holds every permission in anno.value, each
 * checked with checkSelfPermission; one permission not granted skips the call and returns null.
 */
package com.flyjingfish.android_aop_core.cut

import android.content.pm.PackageManager
import com.flyjingfish.android_aop_annotation.ProceedJoinPoint
import com.flyjingfish.android_aop_annotation.base.BasePointCut
import com.flyjingfish.android_aop_annotation.base.BasePointCutCreator
import com.flyjingfish.android_aop_core.annotations.Permission
import com.hihonor.gamecenter.com_utils.utils.AppContext

class PermissionCut : BasePointCut<Permission> {
    override fun invoke(joinPoint: ProceedJoinPoint, anno: Permission): Any? {
        // all on an empty array is true, so Permission with no names lets the call through.
        val granted = anno.value.all {
            AppContext.appContext.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED
        }
        return if (granted) joinPoint.proceed() else null
    }
}

class `Permission$$AndroidAopClass` : BasePointCutCreator {
    override fun newInstance(): BasePointCut<Permission> = PermissionCut()
}

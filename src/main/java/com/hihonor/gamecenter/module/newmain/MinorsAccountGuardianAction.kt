/*
 * Handles a minors-account guardian verification event. When the flag is true and the queue proxy
 * exists with isDialogExit set, the verification dialog is shown at once through the start-up
 * dialog manager. Otherwise the verification entry is queued with the flag.
 */
package com.hihonor.gamecenter.module.newmain

import com.hihonor.gamecenter.appstartup.AppStartupDialogOrder
import com.hihonor.gamecenter.boot.export.event.BootMinorsAccountGuardianVerificationEvent

/**
 * 功能作用：未成年账号监护人验证，弹窗队列已存在时直接显示，否则加入队列
 */
internal class MinorsAccountGuardianAction(
    private val event: BootMinorsAccountGuardianVerificationEvent,
    private val activity: XMainPopWindowProxyAbstractActivity,
) {
    fun run() {
        val isShow = event.consumed()
        if (isShow != null) {
            val dialogQueue = activity.mAppStartUpDialogQueueProxy
            if (isShow && dialogQueue != null && dialogQueue.isDialogExit) {
                activity.mStartUpShowDialogManager?.showGuardianVerificationDialog()
            } else {
                // Also reached when the flag is false or the proxy is null; with a null proxy
                // nothing is queued.
                activity.mAppStartUpDialogQueueProxy?.addDialog(
                    AppStartupDialogOrder.MINORS_ACCOUNT_GUARDIAN_VERIFICATION.isShow(isShow)
                )
            }
        }
    }
}

/*
 * Handles an agreement-update event. When the event yields a non-null show flag, the agreement and
 * privacy update texts are stored on AgreementDialogHelper. The agreement-update entry is then
 * added to the activity's dialog queue, carrying that flag and the application's restart URL.
 */
package com.hihonor.gamecenter.module.newmain

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.app.GameCenterApplication
import com.hihonor.gamecenter.appstartup.AppStartupDialogOrder
import com.hihonor.gamecenter.boot.export.event.AgreementUpdateEvent
import com.hihonor.gamecenter.utils.AgreementDialogHelper

/**
 * 功能作用：协议更新时保存更新内容并加入协议更新弹窗
 */
internal class AgreementUpdateAction(
    private val event: AgreementUpdateEvent,
    private val activity: XMainPopWindowProxyAbstractActivity,
) {
    fun run() {
        val isShow = event.consumed()
        // A null result means there is nothing to handle; a false flag is still queued as an
        // entry.
        if (isShow != null) {
            AgreementDialogHelper.apply {
                agreementUpdateContent = event.agreementUpdateContent
                privacyUpdateContent = event.privacyUpdateContent
            }
            GCLog.i("BaseUIActivity", "AgreementUpdateEvent addDialog AGREE_UPDATE is: $isShow")
            activity.mAppStartUpDialogQueueProxy?.addDialog(
                AppStartupDialogOrder.AGREE_UPDATE
                .isShow(isShow).restartUrl(GameCenterApplication.restartUrl)
            )
        }
    }
}

/*
 * Shows an update dialog and starts the download only after the user accepts it. The response is
 * turned into an app info bean inside the accept callback, not before. The report flag is set to
 * non-silent and the type is tagged UPDATE. Apart from its log text and TAG, the flow is the same
 * as PopWindowUpdate.
 */
package com.hihonor.gamecenter.bu_mine.setting.selfupdate

import android.content.Context
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.response.GameSelfUpdateResp
import com.hihonor.gamecenter.base_report.constant.ReportDownloadType
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.XDownloadInstallHelper

/**
 * [ForceUpdate]
 * 强制更新
 */
class ForceUpdate(var mContext: Context?) : ISelfUpdate {

    /**
     * The response must be non-null. mContext may be null and is passed to showDialogView
     * unchanged.
     */
    override fun update(updateResp: GameSelfUpdateResp?) {
        updateResp?.let {
            GCLog.i(TAG, "forceupdate ${it.content}, ${it.title}, ${it.policy}")
            // The download is deferred to this callback, so if the user never accepts, nothing is
            // downloaded.
            SelfUpdateHelper.showDialogView(mContext, updateResp, object :IPopWindowAccept {
                override fun onPopWindowAccept() {
                    // 埋点是否静默
                    ReportArgsHelper.isSelfBackgroundUpdate = false
                    val appInfoBean = SelfUpdateHelper.convertUpdateToAppInfoBean(updateResp)
                    appInfoBean.downloadInWifi = false
                    appInfoBean.downloadType = ReportDownloadType.UPDATE.code
                    XDownloadInstallHelper.startDownload(appInfoBean)
                }
            })
        }
    }
    companion object {
        const val TAG = "ForceUpdate"
    }
}

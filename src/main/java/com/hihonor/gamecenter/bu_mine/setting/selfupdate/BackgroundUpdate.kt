/*
 * Starts a self-update download at once, with no dialog. It marks the report state as silent and
 * tags the download type as SILENT_UPDATE. This is the non-interactive counterpart to ForceUpdate
 * and PopWindowUpdate.
 */
package com.hihonor.gamecenter.bu_mine.setting.selfupdate

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.response.GameSelfUpdateResp
import com.hihonor.gamecenter.base_report.constant.ReportDownloadType
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.XDownloadInstallHelper

/**
 * [BackgroundUpdate]
 * 背景更新，静默更新
 */
class BackgroundUpdate : ISelfUpdate{

    /**
     * A null response is ignored, and nothing is logged or downloaded.
     */
    override fun update(updateResp: GameSelfUpdateResp?) {
        updateResp?.let {
            GCLog.i(TAG, "BackgroundUpdate ${it.content}, , ${it.title}, ${it.policy}")
            // 埋点是否静默
            ReportArgsHelper.isSelfBackgroundUpdate = true
            val appInfoBean = SelfUpdateHelper.convertUpdateToAppInfoBean(it)
            // This matches the dialog-based updaters; only downloadType and the silent flag
            // differ.
            appInfoBean.downloadInWifi = false
            appInfoBean.downloadType = ReportDownloadType.SILENT_UPDATE.code
            XDownloadInstallHelper.startDownload(appInfoBean)
        }
    }
    companion object{
        const val TAG = "BackgroundUpdate"
    }
}

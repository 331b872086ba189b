/*
 * Asks the user through a dialog and then downloads the new package. It takes the same path as
 * ForceUpdate: the download is built and started only inside the accept callback, with the silent
 * flag cleared and the type set to UPDATE. Its log line leaves out policy, and its TAG is private,
 * unlike the other updaters.
 */
package com.hihonor.gamecenter.bu_mine.setting.selfupdate

import android.content.Context
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.response.GameSelfUpdateResp
import com.hihonor.gamecenter.base_report.constant.ReportDownloadType
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.XDownloadInstallHelper

/**
 * [PopWindowUpdate]
 * 显示自身更新，弹出对话框
 * 点击后开始下载新的安装包
 */
class PopWindowUpdate(var mContext: Context?) : ISelfUpdate{

    override fun update(updateResp: GameSelfUpdateResp?) {
        updateResp?.let {
            GCLog.i(TAG, "update ${it.content}, ${it.title}")
            // If the dialog is dismissed without accepting, no download starts and the report flag
            // stays as it was.
            SelfUpdateHelper.showDialogView(mContext, updateResp, object :IPopWindowAccept {
                override fun onPopWindowAccept() {
                    // 埋点是否静默
                    ReportArgsHelper.isSelfBackgroundUpdate = false
                    // The response is captured from update's parameter; it is known to be non-null
                    // because of the let guard above.
                    val appInfoBean = SelfUpdateHelper.convertUpdateToAppInfoBean(updateResp)
                    appInfoBean.downloadInWifi = false
                    appInfoBean.downloadType = ReportDownloadType.UPDATE.code
                    XDownloadInstallHelper.startDownload(appInfoBean)
                }
            })
        }
    }
    companion object{
        private const val TAG = "PopWindowUpdate"
    }
}

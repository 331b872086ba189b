/*
 * Opens the share panel for the detail page's app, then hides the delayed loading view and reports
 * that the share dialog was shown. The panel's outcomes (cancel, error, success, dismiss) are only
 * logged, and nothing on the page changes in response. The loading view is hidden on the main
 * dispatcher, so the caller may run on a background coroutine, and the exposure report is sent
 * after that step.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.share.bean.ShareParam
import com.hihonor.gamecenter.bu_base.share.manager.SharePanelManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.MiscHelperUtils

/**
 * Shows the share panel, hides the loading view on the main thread and reports the panel exposure.
 */
public suspend fun NewAppDetailActivity.openSharePanel(
    shareParam: ShareParam,
    webUrl: String,
    scene: String
) {
    GCLog.i(NewAppDetailActivity.TAG, "openSharePanel launch(Dispatchers.IO)")
    SharePanelManager.callSharePanel(shareParam, this, object :
        SharePanelManager.ShareResultCallback {
        override fun onCancel() {
            GCLog.i(NewAppDetailActivity.TAG, "onCancel")
        }

        override fun onError(sceneId: Int?, code: Byte?, msg: String) {
            GCLog.i(NewAppDetailActivity.TAG, "onError  code = $code    msg = $msg")
        }

        override fun onShareSucceed(sceneId: Int?) {
            MiscHelperUtils.logInfoInteger("onShareSucceed    sceneId = ", sceneId, NewAppDetailActivity.TAG)
        }

        override fun panelDismiss() {
            GCLog.i(NewAppDetailActivity.TAG, "panelDismiss")
        }
    }, viewModel.reportPageParamBean)
    // Hiding the loading view touches views, which needs the main thread.
    withContext(Dispatchers.Main) {
        loadingManager.hideDelayLoading()
    }
    // Package name, apk id and version code are each null while no detail info is loaded.
    GCReportManager.reportShareDialogExposure(
        null, null, ReportArgsHelper.first_page_id, ReportArgsHelper.current_page_id,
        viewModel.mAppDetailInfo?.pName, viewModel.mAppDetailInfo?.apkId,
        viewModel.mAppDetailInfo?.verCode, webUrl, SharePanelManager.getShareExposure(scene),
        viewModel.reportPageParamBean
    )
}

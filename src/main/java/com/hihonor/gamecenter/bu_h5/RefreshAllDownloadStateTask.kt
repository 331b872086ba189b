/*
 * For each topic app with a package name, creates a hidden progress button and stores it in the
 * fragment's button map. When the view model returns download info, the button's text is set and
 * the progress, state and info state go to printProcess.
 */
package com.hihonor.gamecenter.bu_h5

import android.view.View
import com.hihonor.gamecenter.bu_base.widget.XProgressButton
import com.hihonor.gamecenter.bu_h5.bean.TopicsAppInfoBean

internal class RefreshAllDownloadStateTask(
    private val topicsAppInfoList: ArrayList<TopicsAppInfoBean>,
    private val fragment: JsWebViewFragment,
) {
    public suspend fun run() {
        // Apps whose pName is null are skipped entirely and get no button.
        topicsAppInfoList.forEach { appInfo ->
            appInfo.pName?.let { packageName ->
                val xBtn = XProgressButton(fragment.requireContext()).apply {
                    visibility = View.GONE
                }
                // A repeated package name overwrites the earlier button in the map.
                fragment.mDownloadBtnMap[packageName] = xBtn
                val downInfo =
                    fragment.viewModel.getAppInfoBean(packageName, appInfo.proType, null, null)
                // With no info, the button stays in the map but its text is never set and nothing
                // is printed.
                downInfo?.let {
                    // The text must be set first, because xBtn.text is read both by printProcess
                    // and by transInfoState below.
                    xBtn.setText(it)
                    val btnState = fragment.viewModel.transState(it.downloadState)
                    fragment.printProcess(
                        packageName,
                        appInfo.proType,
                        it.downloadProgress,
                        btnState,
                        xBtn.text,
                        fragment.viewModel.transInfoState(
                            it.downloadState,
                            btnState,
                            xBtn.text,
                            appInfo.upgradeOrderInfo,
                            it
                        ),
                        it.isPreDownload,
                        it.effectTime
                    )
                }
            }
        }
    }
}

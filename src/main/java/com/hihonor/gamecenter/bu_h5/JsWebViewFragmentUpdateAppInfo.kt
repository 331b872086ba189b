/*
 * Applies a reservation update to the H5 page's cached state. It records a state code for the
 * package and copies proType and orderInfo into the cached general and detail beans. It then
 * refreshes that package's download button when one is registered.
 */
package com.hihonor.gamecenter.bu_h5

import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.bu_base.widget.XProgressButton

// Order status 2 means the app is already reserved
suspend fun JsWebViewFragment.updateAppInfo(message: AppInfoBean) {
    // Status 2 gives 9; anything else, including a null orderInfo, gives 8. For example, status 1
    // stores 8.
    mStateMap[message.packageName.toString()] =
        if (message.orderInfo?.status == 2) 9 else 8
    val packageName = message.packageName.toString()
    val proType = message.proType
    val generalDetail = viewModel.getAppInfoBean(packageName, proType, null, null)
    // run on a null bean does nothing, so a package missing from the cache is skipped silently.
    generalDetail?.run {
        this.proType = message.proType
        this.orderInfo = message.orderInfo
    }
    val appDetail = viewModel.getAppDetailInfoBean(packageName, proType)
    appDetail?.run {
        this.proType = message.proType
        this.orderInfo = message.orderInfo
    }
    var downloadBtn = mDownloadBtnMap[packageName]
    if (downloadBtn is XProgressButton) {
        downloadBtn.setText(generalDetail)
        // For proType 67 only the button text is set; other types also get state, label and
        // pre-download data.
        if (message.proType != 67) {
            printProcess(
                pkg = packageName,
                proType = proType,
                state = 0,
                status = if (message.orderInfo?.status == 2) 9 else 8,
                text = if (message.orderInfo?.status == 2) JsWebViewFragment.BOOKED_BTN_STR else JsWebViewFragment.RESERVE_BTN_STR,
                installState = if (message.orderInfo?.status == 2) 9 else 8,
                canPreDownload = appDetail?.isPreDownload,
                earlyStartTime = appDetail?.effectTime,
            )
        }
    }
}

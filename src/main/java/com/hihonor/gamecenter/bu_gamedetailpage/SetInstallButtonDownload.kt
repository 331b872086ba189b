package com.hihonor.gamecenter.bu_gamedetailpage

import com.hihonor.gamecenter.base_net.data.AppInfoBean

/**
 * Updates the download button with [appInfoBean] and reports its exposure.
 */
public fun NewAppDetailActivity.setInstallButtonDownload(appInfoBean: AppInfoBean) {
    // This is computed before the button text is set, and its result goes to the exposure report.
    val isHolidayWelfare = setPlayWhileDownLoad()
    binding.btnDownload.setText(appInfo = appInfoBean)
    autoDownloadOrOpen()// 是否自动下载或自动拉起
    showDownloadWelfareSellInfo()
    reportAppDetailDownloadBtnExposure(isHolidayWelfare)
}

/*
 * Fills a new AppInfoBean from an AccountApkInfoBean and starts its download. A single ApkDetails
 * entry carries the download URL and sign. The name comes from a string resource, and the package
 * name is a fixed literal.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.hihonor.gamecenter.base_net.data.ApkDetails
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.response.AccountApkInfoBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.com_utils.utils.AppContext

/**
 * 构建账号appInfoBean并且下载
 */
fun buildAccountAppAndDownload(api12HonorId: AccountApkInfoBean) {
    val appInfo = AppInfoBean()
    appInfo.apks = arrayOf(
        ApkDetails().apply {
            downUrl = api12HonorId.downloadUrl
            fileSha256 = api12HonorId.sign
            fileSize = 0
        })
    appInfo.name = AppContext.getString(R.string.refund_honor_account)
    // The same sign value fills both the apk's fileSha256 and the bean's md5.
    appInfo.md5 = api12HonorId.sign
    appInfo.versionName = api12HonorId.versionName
    appInfo.versionCode = api12HonorId.versionCode
    appInfo.packageName = "com.hihonor.id"
    appInfo.downloadInWifi = false
    XDownloadInstallHelper.startDownload(
        appInfo
    )
}

/*
 * Fulfils the app download utility contract with bodies that act on nothing. Folder creation and
 * download by package return at once, app lookup yields an empty list, and every yes/no query
 * answers false.
 */
package com.hihonor.gamecenter.amdownload.core.koin

import android.content.Context
import com.hihonor.appmarket.download.IDlInstInterface
import com.hihonor.appmarket.download.IRequestCallback
import com.hihonor.appmarket.download.bean.DownloadEventInfo
import com.hihonor.appmarket.network.data.AdAppReport
import com.hihonor.appmarket.network.data.BaseAppInfo
import com.hihonor.marketcore.interfacef.IAppDownloadUtil

object AppDownloadUtil : IAppDownloadUtil {
    /**
     * Returns Unit without reading any argument, so no folder is created, whatever the launcher
     * install type.
     */
    override fun createLauncherFolder(
        pkgName: String,
        from: String,
        onlyWifi: Int,
        channel: Int,
        subChannel: String?,
        isAd: Boolean?,
        apkSign: String?,
        callerAppName: String?,
        callerPkgName: String?,
        callerRequestId: String?,
        extraData: String,
        appName: String?,
        launcherInstallType: Int
    ) = Unit

    /**
     * Accepts the full download request but starts nothing, and never calls iDlInstInterface or
     * requestCallback, so a caller waiting on either gets no reply.
     */
    override fun downloadAppByPkg(
        pkgName: String,
        from: String,
        onlyWifi: Int,
        channel: Int,
        subChannel: String?,
        isAd: Boolean?,
        apkSign: String?,
        callerAppName: String?,
        callerPkgName: String?,
        callerPkgProcessName: String?,
        callerRequestId: String?,
        launcherInstallType: Int,
        extraData: String,
        adReport: AdAppReport?,
        partner: String,
        referrer: String,
        clickAdTime: Long,
        iDlInstInterface: IDlInstInterface,
        requestCallback: IRequestCallback?,
        extraParams: Map<String, String>?,
        isCheckDownloadEvent: Boolean,
        extCallbackParams: String?,
        delayDpLink: String?,
        marketingCopy: String?
    ) = Unit

    /**
     * Returns a new empty list for any package list, including an empty one.
     */
    override suspend fun getAppInfo(pkgList: List<String>): List<BaseAppInfo> {
        return arrayListOf()
    }

    /**
     * No package is ever reported as having a newer version.
     */
    override fun hasNewerVersion(context: Context, pkgName: String): Boolean {
        return false
    }

    override fun flowInstallOn(): Boolean {
        return false
    }

    /**
     * No download event is ever forbidden.
     */
    override fun shouldForbiddenOverseaApp(downloadEventInfo: DownloadEventInfo): Boolean {
        return false
    }


}

/*
 * Contract for download entry points: a launcher-folder request, a package download, a suspending
 * app-info lookup and three yes/no checks; it holds no state of its own.
 */
package com.hihonor.marketcore.interfacef

import android.content.Context
import com.hihonor.appmarket.download.IDlInstInterface
import com.hihonor.appmarket.download.IRequestCallback
import com.hihonor.appmarket.download.bean.DownloadEventInfo
import com.hihonor.appmarket.network.data.AdAppReport
import com.hihonor.appmarket.network.data.BaseAppInfo

interface IAppDownloadUtil {

    fun createLauncherFolder(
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
    )

    /**
     * clickAdTime defaults to -1L, but iDlInstInterface and requestCallback after it have no
     * defaults, so skipping clickAdTime needs named arguments; the last five parameters default to
     * null or, for isCheckDownloadEvent, true.
     */
    fun downloadAppByPkg(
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
        clickAdTime: Long = -1L,
        iDlInstInterface: IDlInstInterface,
        requestCallback: IRequestCallback?,
        extraParams: Map<String, String>? = null,
        isCheckDownloadEvent: Boolean = true,
        extCallbackParams: String? = null,
        delayDpLink: String? = null,
        marketingCopy: String? = null
    )

    /**
     * Suspending, so it must be called from a coroutine or another suspend function.
     */
    suspend fun getAppInfo(pkgList: List<String>): List<BaseAppInfo>

    fun shouldForbiddenOverseaApp(downloadEventInfo: DownloadEventInfo): Boolean

    fun flowInstallOn(): Boolean

    fun hasNewerVersion(context: Context, pkgName: String): Boolean
}

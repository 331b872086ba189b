package com.hihonor.appmarket.download

import com.hihonor.appmarket.download.bean.DownloadEventInfo
import com.hihonor.appmarket.network.data.AdAppReport

/**
 * 下载类接口
 */
interface IDlInstInterface {
    //region 下载
    /**
     * @param pkgName 包名
     * @param from 页面标识
     * @param onlyWifi 网络限制
     * @param channel 下载渠道
     * @param subChannel 二级渠道
     *
     */
    fun startDownload(
        pkgName: String,
        from: String,
        onlyWifi: Int,
        channel: Int = -1,
        subChannel: String? = "",
        isAd: Boolean = false,
        apkSign: String? = null,
        callerAppName: String? = null,
        callerPkgName: String? = null,
        callerPkgProcessName: String? = null,
        callerRequestId: String? = null,
        launcherInstallType: Int = 0,
        extraData: String = "",
        adReport: AdAppReport? = null,
        partner: String = "",
        referrer: String = "",
        clickAdTime: Long = -1L,
        requestCallback: IRequestCallback? = null,
        extraParams: Map<String, String>? = null,
        isCheckDownloadEvent: Boolean = true,
        extCallbackParams: String? = null,
        delayDpLink: String? = null,
        marketingCopy: String? = null,
    )

    /**
     * @param eventInfo 下载事件对象
     * @param updateCache 是否要更新缓存
     */
    fun startDownload(
        eventInfo: DownloadEventInfo,
        auto: Boolean,
        isWifiDownload: Int = -1,
        updateCache: Boolean = false,
    )

    /**
     * @param eventInfoList 下载事件列表
     * @param updateCache 是否要更新缓存
     *
     */
    fun batchStartDownload(
        eventInfoList: List<DownloadEventInfo>,
        auto: Boolean,
        isWifiDownload: Int = -1,
        updateCache: Boolean = false,
    )
    //endregion

    /**
     * 取消下载
     */
    fun cancelDownload(eventInfo: DownloadEventInfo, delFile: Boolean)

    /**
     * 暂停下载
     */
    fun pauseDownload(eventInfo: DownloadEventInfo, reason: String? = null)

    /**
     * 批量暂停下载
     */
    fun batchPauseDownload(eventInfoList: List<DownloadEventInfo>, cancelInstall: Boolean = false)

    /**
     * 取消所有下载
     */
    fun cancelAllDownloads(callback: ICancelTaskCallback? = null, from: String)

    /**
     * 全部暂停所有下载
     */
    fun suspendAllDownload(suspendReason: String? = null)

    //region 工具
    /**
     * 恢复下载
     */
    fun recoverDownloads(resumeDlConfig: ResumeDlConfig? = null)

    /**
     * 是否有下载任务在进行
     */
    fun isDlTaskRunning(): Boolean
    //endregion
}

/*
 * Links the global download-state flow to one screen's callback, and turns download-button clicks
 * into start or pause actions. Each update from XDownloadTransfer.allStateFlow is collected in the
 * owner's lifecycle scope and stored per package in a SingleLiveEvent. It reaches
 * mCallback.onDownloadProgress only through observers attached while the page counts as visible.
 * registerLifecycleProgressObserve and removeLifecycleProgressObserve switch that visibility and
 * attach or detach the observers. Clicks pass through an AOP join point into
 * dealDownloadClickOriginal.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import com.flyjingfish.android_aop_annotation.utils.wovenJoinPoint
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_report.aop.annotation.ReportId
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.aop.annotation.AppInfoEntity
import com.hihonor.gamecenter.bu_base.aop.annotation.CheckDownloadPoint
import com.hihonor.gamecenter.bu_base.listener.IBuDownloader
import com.hihonor.gamecenter.bu_base.reserve.ReserveHelper
import com.hihonor.gamecenter.com_utils.utils.SingleLiveEvent
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.XDownloadTransfer
import com.hihonor.gamecenter.gcdownloadinstallservice.listener.IDownloader
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

open class DownloadManager(
    private var mLifecycleOwner: LifecycleOwner,
    private val mCallback: IDownloader.Callback,
    private val mRefreshConfig: IDownloader.RefreshConfig? = null
) : IBuDownloader {
    /**
     * Keyed by package name; an entry is created on the first state seen for that package and is
     * not removed anywhere here.
     */
    private val mTaskStateLiveDataMap =
        ConcurrentHashMap<String, SingleLiveEvent<DownloadInfoTransfer>>()
    /**
     * Starts visible only when the owner is an AppCompatActivity; any other owner gets no updates
     * until registerLifecycleProgressObserve is called.
     */
    private var mIsVisible: Boolean = mLifecycleOwner is AppCompatActivity

    init {
        allProgressUpdate()
    }

    /**
     * Read again on each access, so it follows whatever mLifecycleOwner currently holds.
     */
    val lifecycleCoroutineScope: LifecycleCoroutineScope
        get() = mLifecycleOwner.lifecycle.coroutineScope

    private fun allProgressUpdate() {
        // Collection is tied to the owner's lifecycle scope and stops when that lifecycle is
        // destroyed.
        XDownloadTransfer.allStateFlow()
            .onEach { info ->
                if (!mTaskStateLiveDataMap.containsKey(info.pkgName)) {
                    // The event and its observer are set up before the first postValue, so the
                    // first state for a package is not lost while visible.
                    mTaskStateLiveDataMap[info.pkgName] = SingleLiveEvent()
                    lifecycleProgressObserve(info.pkgName)
                }
                // postValue hands delivery to the main thread; several quick posts may collapse so
                // observers see only the latest.
                mTaskStateLiveDataMap[info.pkgName]?.postValue(info)
            }.launchIn(lifecycleCoroutineScope)
    }

    private fun autoReserve(appInfo: AppInfoBean) {
        // Only a fresh download qualifies: the state passes isFirstDownload and progress is 0 or
        // below.
        if (isFirstDownload(appInfo.downloadState) && appInfo.downloadProgress <= 0) {
            if (appInfo.isReserveAndBate() && appInfo.orderInfo?.canReserve() == true) {
                if (BootController.isBasicServiceWork()) {
                    GCLog.e("DOWNLOAD_INSTALL", "autoReserve return, current isBasicServiceWork")
                    return
                }
                // The click type is set before reserving so the reserve call carries the
                // auto-reserve marker.
                appInfo.clickBtnType = ReportClickType.AUTO_RESERVE_TYPE.code
                ReserveHelper.autoReserve(appInfo)
            }
        } else {
            GCLog.i(
                "DOWNLOAD_INSTALL",
                "${appInfo.packageName} autoReserve return, not first download"
            )
        }
    }

    @AopKeep
    @CheckDownloadPoint
    fun dealDownloadClick(
        @AppInfoEntity appInfo: AppInfoBean?,
        @ReportId downloadEventId: String = ""
    ) {
        // Wraps the arguments in the woven join point, which names dealDownloadClickOriginal as
        // the target method and runs it through DealDownloadClickInvoker.
        wovenJoinPoint("dealDownloadClick", this, "dealDownloadClickOriginal", DownloadManager::class.java,
            arrayOf(AppInfoBean::class.java, String::class.java), arrayOf("appInfo", "downloadEventId"))
            .apply { setArgs(arrayOf<Any?>(appInfo, downloadEventId), DealDownloadClickInvoker()) }.execute()
    }

    fun dealDownloadClickOriginal(appInfo: AppInfoBean?, downloadEventId: String) {
        appInfo?.apply {
            GCLog.i(
                "DOWNLOAD_INSTALL",
                "DownloadManager dealDownloadClick() appInfo name is: $packageName, " +
                        "app downloadState is: $downloadState ,proType: $proType ,orderInfo status: ${orderInfo?.status}"
            )
            // Start is checked before pause; a state matching neither makes the click a no-op.
            if (canStart(downloadState)) {
                // For this event id, auto-reserve only applies when the user is logged in
                if (downloadEventId != "8810380004" ||
                    GcAccountManager.isUserLogin()) {
                    // Any other event id auto-reserves whether or not the user is logged in.
                    autoReserve(appInfo)
                }
                startDownload(appInfo)
            } else if (canPause(downloadState)) {
                // Play-while-download apps are never paused here; the click is only reported.
                if (appInfo.isPlayWhileDownload == true) {
                    XDownloadInstallHelper.reportNotStartDownloadCloudGameClick(appInfo)
                } else {
                    pauseDownload(appInfo)
                }
            }
        }
    }

    override fun startDownload(appInfo: AppInfoBean?) {
        XDownloadInstallHelper.startDownload(appInfo)
    }

    override fun pauseDownload(appInfo: AppInfoBean?) {
        XDownloadInstallHelper.pauseDownload(appInfo)
    }

    override fun stopDownload(appInfo: AppInfoBean?) {
        XDownloadInstallHelper.stopDownload(appInfo)
    }

    fun registerLifecycleProgressObserve() {
        // Set before the loop so packages first seen later also get an observer straight away.
        mIsVisible = true
        mTaskStateLiveDataMap.entries.forEach {
            lifecycleProgressObserve(it.key)
        }
    }

    fun removeLifecycleProgressObserve() {
        // States are still posted afterwards, but none reach the callback until observers are
        // registered again.
        mIsVisible = false
        mTaskStateLiveDataMap.entries.forEach {
            it.value.removeObservers(mLifecycleOwner)
        }
    }

    private fun lifecycleProgressObserve(pkgName: String) {
        if (!mIsVisible) {
            GCLog.d(TAG, "page invisible, return")
            return
        }
        // Standard LiveData observe delivers only while the owner is at least STARTED.
        mTaskStateLiveDataMap[pkgName]?.observe(mLifecycleOwner) {
            onTransferUpdate(it)
        }
    }

    private fun onTransferUpdate(transfer: DownloadInfoTransfer) {
        // Launching in the lifecycle scope runs the callback on the main dispatcher and drops it
        // once the scope is cancelled.
        lifecycleCoroutineScope.launch {
            mCallback.onDownloadProgress(transfer)
        }
    }

    companion object {
        val TAG = "DownloadManager"
    }
}

/*
 * Implements a Binder download service that lets another process start, pause and stop downloads,
 * query a download's state, report play time and register callbacks for progress. Most incoming
 * calls return at once and do their work on the IO scope, after checking the shared externalId
 * against the whitelist and converting the ExDownloadRequest into a DownloadRequest. create must
 * run first: it starts two collectors that turn download state changes and error events into
 * callback broadcasts through onPublishRemoteIpc. A mutex serialises those broadcasts over the one
 * RemoteCallbackList.
 */
package com.hihonor.gamecenter.externalservice

import android.app.Application
import android.os.IBinder
import android.os.Process
import android.os.RemoteCallbackList
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.bean.GameUseTimeShortBean
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.gamecenter.download.XDownload
import com.hihonor.gamecenter.download.db.DownloadInfoEntity
import com.hihonor.gamecenter.download.task.BaseDownloadTask
import com.hihonor.gamecenter.download.utils.DownloadDataHelper
import com.hihonor.gamecenter.download.utils.DownloadStatusUtils
import com.hihonor.gamecenter.download.utils.XAppContext
import com.hihonor.gamecenter.externalservice.downloader.ExDownloadRequest
import com.hihonor.gamecenter.externalservice.downloader.SimpleDownloadInfo
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadRequest
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadTaskHelper
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.GcDownInstallProxy
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.XDownloadTransfer
import com.hihonor.gamecenter.gcdownloadinstallservice.utils.ExternalServiceUtils
import com.hihonor.gamecenter.gcdownloadinstallservice.utils.GcDownloadInstallConstant
import com.hihonor.gamecenter.gcdownloadinstallservice.utils.RemoteError
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object ExDownloadStub : IDownloadService.Stub() {
    private const val TAG = "ExDownloadStub"
    /**
     * Work launched here runs on a multi-threaded dispatcher, so two client calls made in order
     * can execute concurrently or out of order.
     */
    private var mIoScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    /**
     * 20 000 ms, i.e. 20 s, bounds how long findSimpleDownloadInfo blocks the calling binder
     * thread.
     */
    private const val VERIFY_WHITE_LIST_TIMEOUT = 20000L
    /**
     * RemoteCallbackList allows only one beginBroadcast/finishBroadcast pair at a time, which is
     * why every broadcast takes mMutex first.
     */
    private val mListeners = RemoteCallbackList<IDownloadCallBack>()
    private val mMutex: Mutex = Mutex()


    /**
     * Set from outside; every whitelist check reads it, and transBuDownloadRequest copies it into
     * each converted request instead of taking an id from the caller's request.
     */
    var externalId = ""


    /**
     * Returns true when the caller may start the task. It persists download metadata only when no
     * task object exists yet.
     */
    private suspend fun dealExternalTask(
        request: DownloadRequest,
        downloadTask: BaseDownloadTask?
    ): Boolean {
        // An empty externalId returns true without running the privacy or whitelist checks.
        if (request.externalId.length <= 0) {
            return true
        }
        // When intercepted, the client receives onFail with the disagree-privacy code, because
        // isBelongDownload is false, and nothing starts.
        if (XDownloadTransfer.privacyAgreementIntercept.invoke()) {
            val simpleInfo = SimpleDownloadInfo()
            simpleInfo.pkgName = request.pkgName
            simpleInfo.errorCode = RemoteError.DISAGREE_PRIVACY_AGREEMENT.code.toString()
            onPublishRemoteIpc(simpleInfo, false)
            return false
        }
        // A non-whitelisted id returns false without notifying any callback.
        if (!ExternalServiceUtils.isWhitelist(request.externalId)) return false
        GCLog.d(TAG, "dealExternalTask request: $request")
        if (downloadTask == null && request.pkgName.isNotEmpty()) {
            // Reuses the stored record when one exists; otherwise it creates a new one with
            // version code 0.
            val downloadInfo = DownloadDataHelper.findDownloadInfo(request.pkgName)
                ?: DownloadInfoEntity(request.pkgName, 0)
            downloadInfo.externalId = request.externalId
            downloadInfo.mmsExtraJson = request.mmsExtraJson
            downloadInfo.mmsChannelInfo = request.mmsChannelInfo

            val localIsExists = PackageHelper.checkApkIsInstalledWithPkg(request.pkgName)
            // Mapping: "101" with the app installed gives "3", "101" without it gives "1_1", any
            // other type with the app installed gives "2", and all remaining cases give "1".
            val isPreDown = request.downloadType == "101"
            downloadInfo.downloadType = when {
                isPreDown && localIsExists -> "3"
                isPreDown -> "1_1"
                localIsExists -> "2"
                else -> "1"
            }
            DownloadDataHelper.insert(downloadInfo)
            XDownloadTransfer.updateExternalTaskFlow(request)
        }
        // Only an existing task receives the caller's Wi-Fi-only flag.
        downloadTask?.param?.downloadInWifi = request.downloadInWifi
        return true
    }

    /**
     * Collects for as long as its coroutine lives and forwards every state change as onPublish.
     */
    private suspend fun observeDownloadStateFlow() {
        XDownload.get().allStateFlow().collect {
            onPublishRemoteIpc(it.transDownloadInfo())
        }
    }

    private suspend fun observePublishRemoteIpcFlow() {
        // A new flow is stored before collecting, replacing any earlier one, so events reach this
        // collector only through the flow created here.
        DownloadTaskHelper.publishRemoteIpcFlow = MutableSharedFlow()
        DownloadTaskHelper.publishRemoteIpcFlow?.collect {
            // For install codes, the stored entity is re-read and its full state is published. If
            // no entity exists, nothing is sent. All other codes go to clients as onFail.
            val isBelongDownload = DownloadStatusUtils.isInstallCode(StringUtil.parseInt(it.errorCode))
            if (isBelongDownload) {
                val entity = DownloadDataHelper.findDownloadInfo(it.pkgName)
                entity?.let { d ->
                    onPublishRemoteIpc(d.transDownloadInfo(), isBelongDownload)
                }
            } else {
                onPublishRemoteIpc(it.transDownloadInfo(), isBelongDownload)
            }
        }
    }

    /**
     * isBelongDownload selects the callback: true sends the whole SimpleDownloadInfo through
     * onPublish, and false sends the package and the integer-parsed error code through onFail.
     */
    private suspend fun onPublishRemoteIpc(
        transfer: SimpleDownloadInfo,
        isBelongDownload: Boolean = true
    ) {
        withContext(Dispatchers.IO) {
            mMutex.withLock {
                runCatching {
                    val n = mListeners.beginBroadcast()
                    for (i in 0 until n) {

                        // Each listener gets its own runCatching, so one dead or throwing client
                        // does not stop delivery to the rest.
                        runCatching {
                            val listener = mListeners.getBroadcastItem(i)
                            if (isBelongDownload) {
                                listener.onPublish(transfer)
                                GCLog.d(TAG, "onPublish $transfer")
                            } else {
                                listener.onFail(transfer.pkgName, StringUtil.parseInt(transfer.errorCode))
                                GCLog.e(
                                    TAG,
                                    "onPublish ${transfer.pkgName} onFail: ${StringUtil.parseInt(transfer.errorCode)}"
                                )
                            }
                        }

                    }
                    // Must pair with beginBroadcast. It is reached unless beginBroadcast itself
                    // throws, because per-item errors are caught above.
                    mListeners.finishBroadcast()
                }.onFailure {
                    GCLog.e(TAG, "onPublish onFailure: $it ," + transfer.pkgName)
                }
            }
        }
    }


    /**
     * A null request gives null, and callers then skip their action. A null trackingParameter
     * becomes an empty channel string.
     */
    private fun transBuDownloadRequest(exDownloadRequest: ExDownloadRequest?): DownloadRequest? {
        if (exDownloadRequest == null) {
            return null
        }
        val downloadRequest = DownloadRequest()
        downloadRequest.pkgName = exDownloadRequest.pkgName
        downloadRequest.versionCode = exDownloadRequest.versionCode
        downloadRequest.downloadInWifi = exDownloadRequest.downloadInWifi
        downloadRequest.externalId = externalId
        downloadRequest.downloadType = exDownloadRequest.downloadType
        downloadRequest.mmsChannelInfo = exDownloadRequest.trackingParameter ?: ""
        downloadRequest.mmsExtraJson = exDownloadRequest.externalJson
        return downloadRequest
    }

    private fun DownloadInfoEntity.transDownloadInfo(): SimpleDownloadInfo {
        val info = SimpleDownloadInfo()
        info.appName = this.appName
        info.pkgName = this.pkgName
        info.versionCode = this.versionCode
        info.progress = this.progress
        info.state = this.state
        // The total size comes from apksTotalSize, not from a single-file size.
        info.totalSize = this.apksTotalSize
        info.curSize = this.curSize
        info.speed = this.speed
        info.errorCode = this.errorCode
        info.errorMsg = this.errorMsg
        return info
    }


    /**
     * Sets the application context before starting the collectors that depend on it. It returns
     * the singleton so the caller can hand it out as the Binder.
     */
    fun create(application: Application): ExDownloadStub {
        GCLog.i(TAG, "ExDownloadStub create")
        XAppContext.appContext = application
        mIoScope.launch {
            observeDownloadStateFlow()
        }
        mIoScope.launch {
            observePublishRemoteIpcFlow()
        }
        return this
    }


    override fun findSimpleDownloadInfo(request: ExDownloadRequest?): SimpleDownloadInfo? {
        // Blocks the binder thread until the whitelist check and database lookup finish. A
        // timeout, any exception or a non-whitelisted id yields null, and failures are logged.
        val simpleDownloadInfo: SimpleDownloadInfo? = runBlocking(EmptyCoroutineContext) {
            runCatching {
                withTimeout(VERIFY_WHITE_LIST_TIMEOUT) {
                    if (ExternalServiceUtils.isWhitelist(externalId)) {
                        GCLog.d(TAG, "findSimpleDownloadInfo pkgName: ${request?.pkgName}")
                        val downloadInfoEntity =
                            DownloadDataHelper.findDownloadInfo(request?.pkgName, request?.versionCode)
                        return@withTimeout downloadInfoEntity?.transDownloadInfo()
                    }
                    return@withTimeout null
                }
            }.onFailure {
                GCLog.e(TAG, "findSimpleDownloadInfo err:" + it.message)
            }.getOrNull()
        }
        return simpleDownloadInfo
    }


    /**
     * Returns immediately. The play-time event is posted to the event bus later, and only for a
     * whitelisted id.
     */
    override fun gameUsedTime(pkgName: String, startUseTime: Long, endUseTime: Long) {
        GCLog.i(TAG, "ExDownloadStub gameUsedTime")
        mIoScope.launch {
            if (ExternalServiceUtils.isWhitelist(externalId)) {
                val gameUseTimeShortBean = GameUseTimeShortBean(pkgName, startUseTime, endUseTime)
                GCLog.d(
                    TAG,
                    "gameUsedTime pkgName: $pkgName ,startUseTime=$startUseTime ,endUseTime=$endUseTime"
                )
                XEventBus.post("game_use_time_action", gameUseTimeShortBean)
            }
        }
    }

    override fun pauseDown(request: ExDownloadRequest?) {
        mIoScope.launch {
            if (ExternalServiceUtils.isWhitelist(externalId)) {
                GCLog.d(TAG, "pauseDown pkgName: ${request?.pkgName}")
                transBuDownloadRequest(request)?.let {
                    // Marked with controlType 1 before being handed to pauseDownload.
                    it.controlType = 1
                    GcDownInstallProxy.pauseDownload(it)
                }
            }
        }
    }

    override fun pullActive(isDownload: Boolean) {
        GCLog.d(TAG, "pullActive isDownload: $isDownload")
        // The flag is written synchronously on the binder thread, while the type update below runs
        // later on the IO scope.
        GcDownloadInstallConstant.PULL_ACTIVE_IS_DOWNLOAD = isDownload
        mIoScope.launch {
            // REMOTE_PROCESS_CREATE_TYPE is overwritten with "5" only when it already holds a
            // non-empty value.
            if (GcDownloadInstallConstant.REMOTE_PROCESS_CREATE_TYPE.length > 0) {
                GcDownloadInstallConstant.REMOTE_PROCESS_CREATE_TYPE = "5"
            }
        }
    }

    override fun registerCallBack(pkgName: String?, callback: IBinder?) {
        mIoScope.launch {
            runCatching {
                GCLog.d(TAG, "registerCallBack,pkgName:" + pkgName)
                val callBack = IDownloadCallBack.Stub.asInterface(callback)
                // The client receives this process's pid before registration, so it learns of the
                // connection before any broadcast reaches it.
                callBack?.onConnSuccess(Process.myPid())
                mListeners.register(callBack)
            }.onFailure {
                GCLog.e(TAG, "registerCallBack onFailure:$it")
            }
        }
    }

    /**
     * Has no whitelist check of its own; dealExternalTask performs it only when externalId is
     * non-empty.
     */
    override fun startDown(exRequest: ExDownloadRequest?) {
        mIoScope.launch {
            runCatching {
                transBuDownloadRequest(exRequest)?.let {
                    // The task is obtained before dealExternalTask decides, and the cast yields
                    // null for any other task type, in which case nothing starts even when the
                    // check passes.
                    val downloadTask = XDownload.get().download(it.pkgName, it.versionCode) as? BaseDownloadTask
                    if (dealExternalTask(it, downloadTask)) {
                        downloadTask?.start()
                    }
                }
            }.onFailure {
                GCLog.d(TAG, "startDown onFailure: $it")
            }
        }
    }

    override fun stopAMSService(stopServiceType: Int) {
        mIoScope.launch {
            if (ExternalServiceUtils.isWhitelist(externalId)) {
                GCLog.d(TAG, "stopAMSService ,stopServiceType=$stopServiceType")
                // Only types 1 and 2 are posted; any other value is ignored after the log line.
                if (stopServiceType == 1 || stopServiceType == 2) {
                    XEventBus.post("com.hihonor.gamecenter.externalservice.ExDownloadProvider", stopServiceType)
                }
            }
        }
    }

    override fun stopDown(request: ExDownloadRequest?) {
        mIoScope.launch {
            if (ExternalServiceUtils.isWhitelist(externalId)) {
                GCLog.d(TAG, "stopDown pkgName: ${request?.pkgName}")
                transBuDownloadRequest(request)?.let {
                    // Stopping goes through the proxy with the converted request. No controlType
                    // is set here, unlike pauseDown.
                    GcDownInstallProxy.stopDownload(it)
                }
            }
        }
    }

    override fun unregisterCallback(pkgName: String?, callback: IBinder?) {
        mIoScope.launch {
            runCatching {
                GCLog.d(TAG, "unregisterCallback,pkgName:" + pkgName)
                val callBack = IDownloadCallBack.Stub.asInterface(callback)
                // RemoteCallbackList matches callbacks by their underlying binder, so the fresh
                // proxy from asInterface removes the registered entry.
                mListeners.unregister(callBack)
            }.onFailure {
                GCLog.e(TAG, "unregisterCallback onFailure:$it")
            }
        }
    }
}

/*
 * Keeps power management from cutting off app downloads by applying for, and later releasing,
 * PowerKit resource exemptions. Callers post apply or release requests, and one handler thread
 * handles them in order. Each time it rechecks the current download list, so a release only goes
 * through if nothing is downloading when the message runs. Applying grants network and freeze
 * exemptions with a thirty-minute deadline. On Android 15 and above it also applies for a
 * scheduler resource tied to a worker whose onStop decides whether to keep running. mStartRunTime
 * is shared by the apply path, the release path and that worker.
 */
package com.hihonor.marketcore.util

import android.annotation.SuppressLint
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.os.SystemClock
import com.hihonor.appmarket.utils.DeviceUtils
import com.hihonor.appmarket.utils.MarketLog
import com.hihonor.cloudservice.distribute.powerkit.compat.proxy.PowerKitApplyInfo
import com.hihonor.cloudservice.distribute.powerkit.compat.proxy.PowerKitProxy
import com.hihonor.cloudservice.distribute.powerkit.compat.proxy.PowerKitScheduler
import com.hihonor.cloudservice.distribute.powerkit.compat.work.IWorker
import com.hihonor.cloudservice.distribute.powerkit.compat.work.StopParameters
import com.hihonor.marketcore.cache.DataHolder
import com.hihonor.marketcore.dispatcher.DownloadStrategyController
import com.hihonor.marketcore.appContext
import unnamed.LogRegistryHelper

object PowerKitManager {

    private const val TAG = "PowerKitManager"
    private const val MSG_APPLY = 1
    private const val MSG_UN_APPLY = 2
    private const val MSG_KEY_IS_FORCE: String = "isForce"
    
    /**
     * 30 * 60 * 1000 = 1,800,000 ms, added to elapsedRealtime to form the deadline sent with each
     * apply.
     */
    private const val TIMEOUT_DEFAULT: Long = 30 * 60 * 1000 // 默认30分钟

    /**
     * Elapsed realtime of the last successful Android 15+ apply; Long.MIN_VALUE means no active
     * apply, which onStop treats as unlimited run time.
     */
    private var mStartRunTime: Long = Long.MIN_VALUE

    private val mDownloadWorker: DownloadWorker = DownloadWorker()

    init {
        MarketLog.i(TAG, "init start")
        PowerKitInjection.init()
    }

    private val handlerThread = HandlerThread(TAG)

    /**
     * Object initializers run in textual order, and the thread must be started before the handler
     * below asks for its looper, since HandlerThread only provides a looper once running.
     */
    init {
        handlerThread.start()
    }

    private val handler = object : Handler(handlerThread.looper) {
        override fun handleMessage(msg: Message) {
            val listDownloading = DataHolder.getHolder().downloadInstallList
            val downLoadingSize: Int = listDownloading.size
            // Defaults to false when no flag was stored, as with MSG_UN_APPLY messages.
            val isForce = msg.data?.getBoolean(MSG_KEY_IS_FORCE, false) == true
            MarketLog.i(TAG, "messageHandle, msg.what=${msg.what}  download size:$downLoadingSize isForce=${isForce}")
            if (msg.what == MSG_APPLY) {
                // With nothing downloading and no force, an apply request becomes a delayed
                // release instead.
                if (downLoadingSize == 0 && !isForce) {
                    unApplyForDownloadScene()
                } else {
                    // A forced request is high priority outright; otherwise one non-silent
                    // download is enough, e.g. three silent updates plus one user download gives
                    // true.
                    var isHighPriority = isForce
                    if (!isHighPriority) {
                        run breaking@{
                            if (listDownloading.isEmpty()) {
                                return@breaking
                            }
                            // 只要存在非静默更新的任务即为高优先级
                            listDownloading.forEach { downloadInfo ->
                                if (!downloadInfo.isSilentUpdate()) {
                                    isHighPriority = true
                                    return@breaking
                                }
                            }
                        }
                    }
                    applyForDownload(isHighPriority)
                }
            } else if (msg.what == MSG_UN_APPLY) {
                // Checked when the delayed message is delivered, so a download that started during
                // the 10 s wait keeps the resources held.
                if (downLoadingSize == 0) {
                    unApplyForDownload()
                }
            }
        }
    }

    init {
        MarketLog.i(TAG, "init end")
    }

    /**
     * 申请增加下载的场景，为下载预留资源
     */
    @JvmStatic
    fun applyForDownloadScene(isForce: Boolean) {
        MarketLog.i(TAG, "applyForDownloadScene")
        handler.sendMessage(
            Message.obtain(handler, MSG_APPLY).apply {
                data?.putBoolean(MSG_KEY_IS_FORCE, isForce)
            }
        )
    }

    /**
     * 取消申请下载的场景，为下载预留资源
     */
    @JvmStatic
    fun unApplyForDownloadScene() {
        MarketLog.i(TAG, "unApplyForDownloadScene")
        // The 10 s delay lets a download that starts in the meantime stop the release, because the
        // handler decides only at delivery.
        handler.sendMessageDelayed(
            Message.obtain(handler, MSG_UN_APPLY),
            10 * 1000
        )
    }

    private fun applyForDownload(isHighPriority: Boolean) {
        val reason = "download app from net"
        val timeout = TIMEOUT_DEFAULT
        applyNetExempt(reason, timeout)
        applyFreezeExempt(reason, timeout)

        if (DeviceUtils.isAndroid15AndAbove) {
            val applyInfo = PowerKitApplyInfo(
                reason,
                4096,
                SystemClock.elapsedRealtime() + timeout,
                isHighPriority,
                mDownloadWorker
            )
            val result = PowerKitScheduler.applyForResourceUse(applyInfo)
            // On failure the start time is reset, so onStop later sees unlimited run time and lets
            // the worker stop.
            mStartRunTime = if (result) SystemClock.elapsedRealtime() else Long.MIN_VALUE
        } else {
            MarketLog.i(TAG, "applyForDownload, low android api level")
        }
    }

    private fun unApplyForDownload() {
        val reason = "download app from net"
        unApplyNetExempt(reason)
        unApplyFreezeExempt(reason)

        // Both the normal and the high priority variants are released because the earlier apply
        // may have used either value of isHighPriority.
        var applyInfo = PowerKitApplyInfo(
            reason,
            4096,
            0,
            false,
            mDownloadWorker
        )
        PowerKitScheduler.unApplyForResourceUse(applyInfo)

        applyInfo = PowerKitApplyInfo(
            reason,
            4096,
            0,
            true,
            mDownloadWorker
        )
        PowerKitScheduler.unApplyForResourceUse(applyInfo)

        // Cleared so a later onStop cannot keep the worker alive from a stale start time.
        mStartRunTime = Long.MIN_VALUE
    }

    private class DownloadWorker : IWorker {

        override fun onStop(stopParameters: StopParameters): Boolean {
            val downloadingForPowerKitSize = DataHolder.getHolder().downloadInstallListForPowerKit.size
            // An unset start time yields Long.MAX_VALUE, which is never below the limit, so the
            // worker is not kept alive.
            val runTime = if (mStartRunTime == Long.MIN_VALUE) Long.MAX_VALUE else SystemClock.elapsedRealtime() - mStartRunTime
            // The config holds seconds; e.g. 600 gives 600,000 ms, so a worker started 200 s ago
            // with downloads still in the PowerKit list returns true.
            val maxRunTime = DownloadStrategyController.downloadDispatchConfig.applyUnfreezeConfig.maxRunTimeSecond * 1000
            MarketLog.i(TAG, "DownloadWorker onStop, maxRunTime=$maxRunTime runTime=$runTime downloadSize=$downloadingForPowerKitSize")
            val isShouldKeepAlive = runTime < maxRunTime && downloadingForPowerKitSize != 0
            if (isShouldKeepAlive) {
                MarketLog.i(TAG, "onStop: continue keep alive")
                return true
            }
            return false
        }

    }

    @JvmStatic
    fun applyFreezeExempt(reason: String, timeout: Long) {
        // Like the net exemption below, the apply carries a deadline and the release passes 0 with
        // the same reason.
        val applyInfo = PowerKitApplyInfo(
            reason,
            65535,
            SystemClock.elapsedRealtime() + timeout
        )
        PowerKitScheduler.applyForResourceUse(applyInfo)
    }

    @JvmStatic
    fun unApplyFreezeExempt(reason: String) {
        val applyInfo = PowerKitApplyInfo(
            reason,
            65535,
            0
        )
        PowerKitScheduler.unApplyForResourceUse(applyInfo)
    }

    @JvmStatic
    fun applyNetExempt(reason: String, timeout: Long) {
        val applyInfo = PowerKitApplyInfo(
            reason,
            512,
            SystemClock.elapsedRealtime() + timeout
        )
        PowerKitScheduler.applyForResourceUse(applyInfo)
    }

    @JvmStatic
    fun unApplyNetExempt(reason: String) {
        val applyInfo = PowerKitApplyInfo(
            reason,
            512,
            0
        )
        PowerKitScheduler.unApplyForResourceUse(applyInfo)
    }
    
    /**
     * 初始化 PowerKit
     */
    @JvmStatic
    @SuppressLint("MissingPermission")
    fun bindPowerKitService() {
        try {
            // 初始化 powerkit
            handler.post {
                try {
                    PowerKitProxy.initPowerKit(
                        appContext,
                        null,
                        !DeviceUtils.isChinaRom,
                    )
                } catch (e: Throwable) {
                    LogRegistryHelper.logErrorThrowable("initPowerKit ", e, TAG)
                }
            }
        } catch (e: Throwable) {
            LogRegistryHelper.logErrorThrowable("initPowerKit ", e, TAG)
        }
    }
}

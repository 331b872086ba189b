/*
 * Requests and releases system power resources through PowerKitManager for the main process. init
 * must run first to store the Application, and applyDownload and applyInstall do nothing until
 * then. directApplyRes keeps one retry record per resource in a concurrent map and retries failed
 * requests up to a limit. unApply waits, then releases the resources if forced or if no download
 * or install work remains.
 */
package com.hihonor.gamecenter.gcdownloadinstallservice.utils

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_installer.core.InstallTaskManager
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.compat.IApplyResCallback
import com.hihonor.gamecenter.compat.PowerKitManager
import com.hihonor.gamecenter.download.task.TaskManager
import com.hihonor.gamecenter.gcdownloadinstallservice.bean.ApplyResRetryBean
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 后台省电优化申请相关
 *
 */
object PowerKitHelper {
    private val TAG: String? = PowerKitHelper::class.simpleName
    private const val MAIN_PROCESS_NAME: String = "com.hihonor.gamecenter"

    //申请下载安装资源
    private const val DOWNLOAD_RESOURCE: String = "user-downloadapp"
    private const val INSTALL_RESOURCE: String = "user-installapp"
    private const val DEFAULT_RESOURCE: String = "user-app-default"
    /**
     * Default hold time for directApplyRes: 30 * 60 * 1000 = 1,800,000 ms, which is 30 minutes.
     */
    private const val DEFAULT_RESOURCE_USE_TIME = 30 * 60 * 1000L

    /**
     * Set only by init, and the apply methods skip silently while it is null.
     */
    private var mApplication: Application? = null

    private const val UNAPPLY_DELAY_TIME: Long = 10 * 1000L

    private const val DIRECT_APPLY_RETRY_INTERVAL: Long = 50L
    /**
     * With a 50 ms interval and at most 20 retries, a resource that keeps failing spends about 1 s
     * in retry delays before its entry is dropped.
     */
    private const val DIRECT_APPLY_RETRY_MAX = 20

    private var mApplyResCallbackHashMap: ConcurrentHashMap<String, ApplyResRetryBean>? = null

    /**
     * Creates the map lazily on first access; the callbacks read the backing field directly, so
     * they find nothing if no request was registered.
     */
    private val applyResCallbackHashMap: ConcurrentHashMap<String, ApplyResRetryBean>
        get() {
            if (mApplyResCallbackHashMap == null) {
                mApplyResCallbackHashMap = ConcurrentHashMap<String, ApplyResRetryBean>()
            }
            return mApplyResCallbackHashMap!!
        }

    /**
     * 根据存在进程申请下载、安装系统资源
     */
    fun applyDownload() {
        val applicationTemp: Application? = mApplication
        if (applicationTemp != null) {
            PowerKitManager.applyRes(
                resource = DOWNLOAD_RESOURCE,
                context = applicationTemp,
                mainProcessName = MAIN_PROCESS_NAME
            )
        }
    }

    fun applyInstall() {
        val applicationTemp: Application? = mApplication
        if (applicationTemp != null) {
            PowerKitManager.applyRes(
                resource = INSTALL_RESOURCE,
                context = applicationTemp,
                mainProcessName = MAIN_PROCESS_NAME
            )
        }
    }

    /**
     * A new call for the same resource replaces its map entry, and retries from an older callback
     * then use the new entry's counter and callback.
     */
    @Synchronized
    fun directApplyRes(context: Context, resource: String, useTime: Long = DEFAULT_RESOURCE_USE_TIME) {
        val callback = object : IApplyResCallback {
            override fun onFail(resource: String) {
                GCLog.e(TAG, "directApplyRes:$resource onFail")
                appScope.launch {
                    // A missing entry, because the request succeeded or retries ran out, ends the
                    // retry chain.
                    val result = mApplyResCallbackHashMap?.get(resource)
                        ?: return@launch
                    // Trace: the first failure sees 0 and retries as attempt 1. When the 20th
                    // retry fails, the count is 20 and the entry is removed, so at most 21
                    // requests are made.
                    if (result.retryNum.get() >= DIRECT_APPLY_RETRY_MAX) {
                        mApplyResCallbackHashMap?.remove(resource)
                        return@launch
                    }
                    result.retryNum.incrementAndGet()
                    delay(DIRECT_APPLY_RETRY_INTERVAL)
                    GCLog.e(TAG, "directApplyRes:$resource retry:${result.retryNum.get()}")
                    // Retries with the callback stored in the entry, so further failures come back
                    // through this same path.
                    PowerKitManager.applyRes(resource, context, MAIN_PROCESS_NAME, useTime, result.iApplyResCallback)
                }
            }

            override fun onSuccess(resource: String) {
                GCLog.i(TAG, "directApplyRes:$resource onSuccess")
                // A later onFail for this resource then finds no entry and does not retry.
                mApplyResCallbackHashMap?.remove(resource)
            }

        }
        val result = ApplyResRetryBean(AtomicLong(0L), callback)
        applyResCallbackHashMap[resource] = result
        PowerKitManager.applyRes(resource, context, MAIN_PROCESS_NAME, useTime, callback)
    }

    fun getPowerKitStatus(): String {
        return if (PowerKitManager.isConnected()) {
            "1"
        } else {
            "0"
        }
    }

    /**
     * 初始化PowerKitManager
     */
    @SuppressLint("MissingPermission")
    @Synchronized
    fun init(application: Application) {
        // mApplication is assigned before the init call, so the apply methods still work if
        // initPowerKitCompat throws. The failure is only logged.
        try {
            mApplication = application
            PowerKitManager.initPowerKitCompat(application)
        } catch (throwable: Throwable) {
            GCLog.e(TAG, "init onFailure: $throwable")
        }
    }

    /**
     * 取消省电申请
     * isForce = true 表示不管下载任务是否存在，强制取消所有系统资源申请
     */
    suspend fun unApply(isForce: Boolean = false, timeMillis: Long = UNAPPLY_DELAY_TIME) {
        // Suspends the caller on the IO dispatcher for the whole delay, which is 10 s by default.
        withContext(Dispatchers.IO) {
            delay(timeMillis)
            //释放申请系统资源
            if (isForce || (TaskManager.taskMap.isEmpty() && InstallTaskManager.isEmpty())) {
                PowerKitManager.unApply(MAIN_PROCESS_NAME)
            }
        }
    }

}

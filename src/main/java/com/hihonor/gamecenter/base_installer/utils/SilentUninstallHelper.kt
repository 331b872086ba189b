/*
 * Runs a silent uninstall and then waits up to 40 seconds per package for either a success signal
 * or the timeout, reporting the outcome through an ISilentUninstallCallback. uninstallPackage
 * starts the uninstall and hands off to startUninstallTimeoutCheck, which keeps one timeout Job
 * per package name in a shared map. When that job is cancelled, by uninstallSuccess or by a newer
 * check for the same package, its completion handler still reports. Every report goes through
 * dealUninstallCallback, which chooses success or failure by whether the package is still
 * installed.
 */
package com.hihonor.gamecenter.base_installer.utils

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_installer.listener.ISilentUninstallCallback
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import com.hihonor.gamecenter.com_utils.utils.UninstallHelper
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.EncoderFactoryHelper
import unnamed.LogRegistryHelper

object SilentUninstallHelper {

    /**
     * Created lazily by getTimeOutJob and null until the first lookup, so calls to put or
     * containsKey made before that lookup do nothing.
     */
    private var mUninstallTimeOutJobMap: ConcurrentHashMap<String, Job>? = null

    private val TAG: String = SilentUninstallHelper::class.java.simpleName

    /**
     * Milliseconds the timeout job waits before it reports error code 20.
     */
    private const val UNINSTALL_TIME_OUT = 40000L

    /**
     * Suspends until the old job has completed; a job that is still waiting ends by cancellation
     * and so reports code 21.
     */
    suspend fun cancelTimeOutJob(pkgName: String) {
        LogRegistryHelper.logDebug("cancelTimeOutJob pkgName :", pkgName, TAG)
        val oldJob = getTimeOutJob(pkgName)
        oldJob?.cancelAndJoin()
    }

    suspend fun dealUninstallCallback(
        pkgName: String,
        errorCode: Int,
        errorMsg: String = "",
        uninstallCallback: ISilentUninstallCallback
    ) {
        // The outcome follows the install state at call time, not errorCode: after the 40000 ms
        // timeout with the package already gone, onSuccess is called even though code 20 was
        // passed.
        if (PackageHelper.checkApkIsInstalledWithPkg(pkgName)) {
            uninstallCallback.onFail(pkgName, errorCode, errorMsg)
        } else {
            uninstallCallback.onSuccess(pkgName)
        }
    }

    private fun getTimeOutJob(pkgName: String): Job? {
        // The lock only guards creating the map; the lookup itself relies on ConcurrentHashMap.
        synchronized(this) {
            if (mUninstallTimeOutJobMap == null) {
                mUninstallTimeOutJobMap = ConcurrentHashMap()
            }
        }
        mUninstallTimeOutJobMap?.let { jobMap ->
            return jobMap.takeIf { it.containsKey(pkgName) }?.get(pkgName)
        }
        return null
    }

    suspend fun startUninstallTimeoutCheck(
        pkgName: String, uninstallCallback: ISilentUninstallCallback
    ) {
        // The job is launched in this withContext scope, so the call returns only after the job
        // has ended, either by timeout or by cancellation.
        withContext(Dispatchers.IO) {
            runCatching {
                // A previous job for the same package is cancelled first, so it reports code 21 to
                // its own callback before this one is stored.
                cancelTimeOutJob(pkgName)
                val job = launch {
                    delay(UNINSTALL_TIME_OUT)
                    if (isActive) {
                        dealUninstallCallback(
                            pkgName = pkgName,
                            errorCode = 20,
                            uninstallCallback = uninstallCallback
                        )
                    }
                }
                job.invokeOnCompletion { cause ->
                    GCLog.d(
                        TAG,
                        "uninstallTimeOutJob invokeOnCompletion:$pkgName ," + cause?.message
                    )
                    // A cancelled timeout job still reports the result based on the current install state
                    if (cause is CancellationException) {
                        // The completion handler cannot suspend, so the report runs in a new
                        // coroutine in appScope.
                        appScope.launch {
                            dealUninstallCallback(
                                pkgName = pkgName,
                                errorCode = 21,
                                errorMsg = cause.message.toString(),
                                uninstallCallback = uninstallCallback
                            )
                        }
                    }
                }
                // The map exists here because cancelTimeOutJob created it through getTimeOutJob.
                mUninstallTimeOutJobMap?.put(pkgName, job)
            }.onFailure { e ->
                EncoderFactoryHelper.logErrorJoined(
                    "silentUninstallPackage onFailure :",
                    pkgName, " ,", e.message, TAG
                )
                // A failure while setting up the check is reported with code 21, again resolved by
                // the current install state.
                dealUninstallCallback(
                    pkgName = pkgName,
                    errorCode = 21,
                    errorMsg = e.message.toString(),
                    uninstallCallback = uninstallCallback
                )
            }
        }
    }

    suspend fun uninstallPackage(
        pkgName: String, uninstallCallback: ISilentUninstallCallback
    ) {
        GCLog.i(TAG, "silentUninstallPackage start:$pkgName")
        withContext(Dispatchers.IO) {
            // App data is deleted too; this call's result is not read, and the timeout check
            // decides the reported outcome.
            UninstallHelper.silentUninstallPackage(AppContext.appContext, pkgName, isDeleteData = true)
            startUninstallTimeoutCheck(pkgName, uninstallCallback)
        }
    }

    fun uninstallSuccess(pkgName: String) {
        // Only packages with a registered timeout job are handled; with no map or no key nothing
        // happens.
        if (mUninstallTimeOutJobMap?.containsKey(pkgName) == true) {
            appScope.launch {
                // Cancelling fires the completion handler, which reports through
                // dealUninstallCallback; the map entry is removed only after the job has ended.
                cancelTimeOutJob(pkgName)
                mUninstallTimeOutJobMap?.remove(pkgName)
            }
        }
    }
}

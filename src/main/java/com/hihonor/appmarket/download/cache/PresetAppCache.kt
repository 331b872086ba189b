/*
 * Caches the device's preset app list, which a background coroutine fills from the package
 * manager's scan-install list. Callers can read it without waiting, or wait on a one-shot latch
 * until the scan finishes. init must run before any lookup can succeed, reload replaces the latch
 * and rescans, and recoveryInstallApk reinstalls an app from its cached install path.
 */
package com.hihonor.appmarket.download.cache

import android.text.TextUtils
import androidx.annotation.WorkerThread
import com.hihonor.appmarket.coroutine.appMarketScope
import com.hihonor.appmarket.download.applicationContext
import com.hihonor.appmarket.utils.DeviceUtils
import com.hihonor.cloudservice.distribute.system.compat.android.content.pm.PackageManagerCompat
import com.hihonor.cloudservice.distribute.system.compat.android.content.pm.SystemAppInfo
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

object PresetAppCache {
    private const val TAG = "PresetAppCache"

    private val presetList: MutableMap<String, SystemAppInfo> = ConcurrentHashMap()

    @Volatile
    private var isInitFinish: Boolean = false

    private var presetListCountDownLatch: CountDownLatch = CountDownLatch(1)

    /**
     * Rescans only after a scan has finished, so a scan still running is not started twice; the
     * new latch must be in place before init so that later waiters block on the new scan.
     */
    private fun reload() {
        if (!isInitFinish) {
            return
        }
        isInitFinish = false
        presetListCountDownLatch = CountDownLatch(1)
        init()
    }

    /**
     * Never blocks: returns null for an empty name or until the first scan has finished.
     */
    fun getPackageInfo(packageName: String?): SystemAppInfo? =
        if (TextUtils.isEmpty(packageName) || !isInitFinish) null else presetList[packageName]

    @WorkerThread
    suspend fun getPackageInfoSync(packageName: String?): SystemAppInfo? {
        if (TextUtils.isEmpty(packageName)) {
            return null
        }
        // Waits up to 5 seconds for the preset list scan to finish
        runCatching {
            if (!isInitFinish) {
                // On a timeout, or if init was never called, the lookup still runs on whatever the
                // map holds, so apps not yet scanned give null.
                presetListCountDownLatch.await(5L, TimeUnit.SECONDS)
            }
        }
        return presetList[packageName]
    }

    fun init() {
        appMarketScope.launch {
            // putAll merges into the existing map, so entries from an earlier scan stay after a
            // reload.
            presetList.putAll(
                PackageManagerCompat.getScanInstallList(
                    applicationContext,
                    DeviceUtils.isMagicUI6AndAbove()
                )
            )
            // The map is filled before the flag is set and the latch released, so any reader let
            // through finds the entries.
            isInitFinish = true
            presetListCountDownLatch.countDown()
        }
    }

    @WorkerThread
    suspend fun recoveryInstallApk(packageName: String?): Boolean {
        return runCatching {
            var packageInfo = getPackageInfoSync(packageName)
            // A miss starts a rescan for later calls; this call still returns false because
            // packageInfo stays null.
            if (packageInfo == null) {
                reload()
            }
            val installPath = packageInfo?.installPath
            if (installPath != null) {
                PackageManagerCompat.recoveryInstallApk(installPath)
            } else {
                false
            }
        }.getOrDefault(false)
    }

}

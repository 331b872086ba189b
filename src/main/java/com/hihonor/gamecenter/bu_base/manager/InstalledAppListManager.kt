/*
 * Keeps an in-memory cache of user-installed apps, each holding its label, package name, version
 * and PNG icon as Base64, and keeps that cache in step with install and removal events from
 * FlowEventBus. init runs once on the IO dispatcher. It fills the cache from a system package scan
 * unless a scan has already filled it, then subscribes to both event streams. Install events
 * rebuild one entry from PackageManager, and removal events drop matching entries. Each change is
 * reposted as "INSTALLED_APP_LIST_UPDATE". Readers get either the cache or a fresh scan, or a
 * cached entry mapped to an AppInfoBean.
 */
package com.hihonor.gamecenter.bu_base.manager

import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Base64

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadStatus
import com.hihonor.gamecenter.bu_base.core.GetAppInfoRepository
import com.hihonor.gamecenter.com_eventbus.flow.FlowEventBus
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.utils.AppContext

import java.io.ByteArrayOutputStream
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object InstalledAppListManager {
    /**
     * These values travel in InstalledAppInfo.type, so subscribers to update events can tell an
     * added entry from a removed one.
     */
    private const val TYPE_INSTALLED = 0
    private const val TYPE_PACKAGE_REMOVED = 1
    val TAG_CACHE = "cache"
    val TAG_SYSTEM = "system"
    private const val TAG = "InstalledAppListManager"
    /**
     * CopyOnWriteArrayList lets the Main-thread removal observer and the IO install work change
     * the list while others iterate over stable snapshots.
     */
    private val installedAppInfoList: CopyOnWriteArrayList<InstalledAppInfo> = CopyOnWriteArrayList()
    /**
     * Flipped by the first init call, so the scan and both event subscriptions happen at most once
     * per process.
     */
    private val mIsInitialized = AtomicBoolean(false)
    /**
     * Becomes true only when a full scan finishes without throwing; until then a scan's result
     * replaces the cache contents.
     */
    private val isFromSystem = AtomicBoolean(false)

    fun init(): Job {
        return appScope.launch(Dispatchers.IO) {
            GCLog.i(TAG, "init start")
            if (!mIsInitialized.compareAndSet(false, true)) {
                GCLog.i(TAG, "IsInitialized return")
                return@launch
            }
            // A fallback scan from getInstalledAppList may already have filled the cache, in which
            // case the scan is not repeated here.
            if (!isFromSystem.get()) {
                getInstalledAppListFromSystem()
            }
            observePackageAddedEvent()
            observePackageRemoveEvent()
            GCLog.i(TAG, "init end")
        }
    }

    /**
     * Builds a new list of every non-system package and returns it whether or not it also went
     * into the cache. If the query throws partway, the partial list is returned, the cache is left
     * unchanged and isFromSystem stays false.
     */
    private fun getInstalledAppListFromSystem(): CopyOnWriteArrayList<InstalledAppInfo> {
        val installedAppList: CopyOnWriteArrayList<InstalledAppInfo> = CopyOnWriteArrayList()
        GCLog.i(TAG, "getInstalledAppListFromSystem start")
        try {
            // 获取已安装的应用
            val installedApps =
                GetAppInfoRepository.queryInstalledPackage()
            val packageManager = AppContext.appContext.packageManager
            for (packageInfo in installedApps) {
                // 过滤系统应用
                if (((packageInfo.applicationInfo?.flags ?: 0) and ApplicationInfo.FLAG_SYSTEM) > 0) continue
                val installedAppInfo = InstalledAppInfo()
                packageInfo.applicationInfo?.let {
                    val appName: String = packageManager?.getApplicationLabel(it).toString()
                    installedAppInfo.appName = appName
                    // Icon errors are caught per app, so one bad icon leaves that entry with a
                    // null icon instead of aborting the whole scan.
                    val base64IconStr = try {
                        convertDrawableToBase64(
                            packageManager.getApplicationIcon(it)
                        )
                    } catch (e: Throwable) {
                        GCLog.e(TAG, "getInstalledAppListFromSystem icon: pkgName=${packageInfo.packageName}, ${e.message}")
                        null
                    }
                    installedAppInfo.base64IconStr = base64IconStr
                }
                installedAppInfo.packageName = packageInfo.packageName
                installedAppInfo.versionCode = packageInfo.longVersionCode
                installedAppInfo.versionName = packageInfo.versionName
                installedAppList.add(installedAppInfo)
            }
            // Only the first successful scan writes into the cache. Later scans return their list
            // without storing it.
            if (isFromSystem.compareAndSet(false, true)) {
                GCLog.i(TAG, "getInstalledAppListFromSystem compareAndSet false")
                installedAppInfoList.clear()
                installedAppInfoList.addAll(installedAppList)
            }
        } catch (e: Throwable) {
            GCLog.e(TAG, "getInstalledAppListFromSystem() Throwable: ${e.message}")
        }
        GCLog.i(TAG, "getInstalledAppListFromSystem end")
        return installedAppList
    }

    /**
     * 安装成功 添加到缓存中
     * 移除成功 从缓存中移除
     */
    fun getInstalledAppList(): CopyOnWriteArrayList<InstalledAppInfo> {
        // An empty cache, whether never filled or emptied by removals, triggers a full scan on the
        // caller's thread. Otherwise the live cache object itself is returned, not a copy.
        return if (installedAppInfoList.isNotEmpty()) {
            GCLog.i(TAG, "getInstalledAppList $TAG_CACHE, return all data")
            installedAppInfoList
        } else {
            GCLog.i(TAG, "getInstalledAppList $TAG_SYSTEM, return all data")
            getInstalledAppListFromSystem()
        }
    }

    private fun convertDrawableToBase64(drawable: Drawable): String {
        // A BitmapDrawable that has a bitmap is encoded directly. Any other drawable is drawn into
        // a new ARGB_8888 bitmap at its intrinsic size, so one reporting -1 makes createBitmap
        // throw.
        val bitmap = if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            if (bitmap == null) {
                // 处理无法直接获取Bitmap的情况
                val width = drawable.intrinsicWidth
                val height = drawable.intrinsicHeight
                // createBitmap throws when the intrinsic size is not positive. The callers' catch
                // handles this; in the full scan only that app's icon is left unset.
                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    .apply { drawable.setBounds(0, 0, width, height) }
                    .also { conv -> Canvas(conv).apply { drawable.draw(this) } }
            } else {
                bitmap
            }
        } else {
            // 适用于其他类型的Drawable，如矢量图等
            Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            ).apply {
                drawable.setBounds(0, 0, this.width, this.height)
            }.also { conv -> Canvas(conv).apply { drawable.draw(this) } }
        }

        // 这里将Bitmap转换为Base64字符串的过程
        return ByteArrayOutputStream().use { outputStream ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            // Base64.DEFAULT wraps its output with line breaks. PNG is lossless, so the quality
            // value 100 has no effect on the bytes.
            Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT)
        }
    }

    /**
     * Unlike the scan, this does not filter system apps. A single catch covers everything, so an
     * icon failure discards the whole entry and returns null. An empty name returns null without
     * querying PackageManager, and an uninstalled package fails in getPackageInfo and also yields
     * null.
     */
    private fun getAppInfoFromPackageName(packageName: String): InstalledAppInfo? {
        return try {
            if (packageName.isNotEmpty()) {
                val packageManager = AppContext.appContext.packageManager
                val packageInfo = packageManager.getPackageInfo(packageName, 0)
                val installedAppInfo = InstalledAppInfo()
                packageInfo.applicationInfo?.let {
                    val appName = packageManager.getApplicationLabel(it).toString()
                    installedAppInfo.appName = appName
                    val base64IconStr = convertDrawableToBase64(
                        packageManager.getApplicationIcon(it)
                    )
                    installedAppInfo.base64IconStr = base64IconStr
                }
                installedAppInfo.packageName = packageInfo.packageName
                installedAppInfo.versionCode = packageInfo.longVersionCode
                installedAppInfo.versionName = packageInfo.versionName
                return installedAppInfo
            } else {
                return null
            }
        } catch (e: Throwable) {
            GCLog.e(TAG, "getInstalledAppInfoFromSystem: pkgName=$packageName, ${e.message}")
            null
        }
    }

    /**
     * type starts as TYPE_INSTALLED and is changed only by the removal observer, just before the
     * entry is posted.
     */
    class InstalledAppInfo : Serializable {
        /**
         * App名称
         */
        var appName: String? = null

        /**
         * App包名
         */
        var packageName: String? = null

        /**
         * App图标（base64字符串）
         */
        var base64IconStr: String? = null

        /**
         * app 对应的versionCode
         */
        var versionCode: Long? = null

        /**
         * app 对应的versionName
         */
        var versionName: String? = null

        var type = TYPE_INSTALLED
    }

    private fun observePackageAddedEvent(): Job {
        // Collected on Main, but the PackageManager lookup is moved to IO so the handler returns
        // quickly.
        return appScope.launch(Dispatchers.Main) {
            FlowEventBus.observeEvent<String>(
                this,
                "app_install_success"
            ) {
                if (it.isNullOrEmpty()) return@observeEvent
                GCLog.i(
                    TAG,
                    "APP_INSTALL_SUCCESS: $it"
                )
                appScope.launch(Dispatchers.IO) {
                    val info = when (it) {
                        else -> {
                            getAppInfoFromPackageName(it)
                        }
                    }
                    info?.let {
                        // Any existing entry with the same package name is replaced by the new one.
                        installedAppInfoList.removeAll { old -> old.packageName == it.packageName }
                        installedAppInfoList.add(it)
                        // Subscribers receive the new entry with type still TYPE_INSTALLED.
                        notifyInstalledAppUpdate(it)
                    }
                }
            }
        }
    }

    private fun observePackageRemoveEvent(): Job {
        return appScope.launch(Dispatchers.Main) {
            FlowEventBus.observeEvent<String>(
                this,
                "app_package_removed_success"
            ) {
                if (it.isNullOrEmpty()) return@observeEvent
                GCLog.i(
                    TAG,
                    "APP_PACKAGE_REMOVED_SUCCESS: $it"
                )
                // The loop walks a snapshot, so removing inside it does not throw. Every entry
                // with the removed package name is dropped, flagged and posted.
                for (appInfo in installedAppInfoList) {
                    if (it == appInfo.packageName) {
                        installedAppInfoList.remove(appInfo)
                        // The flag is set on the removed object itself, which is the instance
                        // subscribers receive.
                        appInfo.type = TYPE_PACKAGE_REMOVED
                        notifyInstalledAppUpdate(appInfo)
                    }
                }
            }
        }
    }

    /**
     * Searches only the cache, with no system fallback. A null argument matches entries whose
     * packageName is null.
     */
    fun getAppInfo(packageName: String?): AppInfoBean? {
        GCLog.i(TAG, "getAppInfo $packageName")
        for (appInfo in installedAppInfoList) {
            if (appInfo.packageName == packageName) {
                val appInfoDb = AppInfoBean().apply {
                    this.packageName = packageName
                    downloadState = DownloadStatus.INSTALLED.status
                    name = appInfo.appName
                    // toInt keeps the low 32 bits, so a long version 4294967297 becomes 1. A
                    // missing versionCode becomes 0.
                    versionCode = appInfo.versionCode?.toInt() ?: 0
                    versionName = appInfo.versionName
                }
                GCLog.i(TAG, "getAppInfo suc")
                return appInfoDb
            }
        }
        GCLog.i(TAG, "getAppInfo fail")
        return null
    }

    private fun notifyInstalledAppUpdate(installedAppInfo: InstalledAppInfo) {
        FlowEventBus.postEvent("INSTALLED_APP_LIST_UPDATE", installedAppInfo)
    }
}

/*
 * Keeps a cache of SHA-256 digests for installed, non-split APKs, keyed by package name, both in
 * memory and in a preferences store. Each digest is stored with the APK file length, and a digest
 * is recomputed only when that length changes. initSync loads the saved entries, rehashes every
 * installed package, drops entries for packages that are gone, and then subscribes to install and
 * uninstall events that update single entries on IO coroutines. checkApkFileSame and
 * getOrCalculateApkSha256 read this cache, and the latter computes a digest on a miss.
 */
package com.hihonor.appmarket.download.utils

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.text.TextUtils
import androidx.lifecycle.Observer
import com.hihonor.appmarket.api.IPackageFileManager
import com.hihonor.appmarket.constant.bean.PackageRemovedData
import com.hihonor.appmarket.coroutine.appMarketScope
import com.hihonor.appmarket.download.AppContext
import com.hihonor.appmarket.utils.MarketLog
import com.hihonor.appmarket.utils.PackageInfoKit
import com.hihonor.cloudclient.utils.FileUtils
import com.hihonor.cloudclient.utils.livebus.XEventBus
import com.hihonor.cloudclient.utils.sp.SpCore
import java.io.File
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * This class only provides APK hash-related capabilities.
 */
internal object ApkHashManager : IPackageFileManager {
    private const val TAG = "ApkHashManager"
    private const val SP_NAME = "apk_hash_manager_sp"
    /**
     * Joins digest and length in persisted values, which take the form "digest::length".
     */
    private const val SEPARATOR = "::"

    private val spUtil: SpCore? = SpCore.getInstance(SP_NAME, AppContext.get())
    /**
     * Read and written from IO coroutines and from callers' threads, hence a concurrent map; a
     * length of -1 marks a stored value that could not be parsed.
     */
    val pkgSha256Map = ConcurrentHashMap<String, FileInfo>()

    data class FileInfo(val sha256: String, val length: Long)

    // Method to calculate SHA-256 for an application's APK file
    fun calculateApkSha256(appInfo: ApplicationInfo) {
        // Do not process split apks.
        val splitSourceDirs = appInfo.splitSourceDirs
        // Packages with split APKs never get an entry, so lookups for them stay null.
        if (!splitSourceDirs.isNullOrEmpty()) {
            return
        }
        val packageName = appInfo.packageName
        val file = File(appInfo.sourceDir)
        val fileLength = file.length()
        val subFileInfo = pkgSha256Map[packageName]
        // Length is the only change check; for example, a cached length of 4096 against a current
        // length of 4096 skips hashing, while 5000 triggers it.
        if (subFileInfo != null && subFileInfo.length == fileLength) {
            return
        }
        MarketLog.d(TAG) {
            "calculateApkSha256, try refresh info, $packageName fileLength:$fileLength ${appInfo.sourceDir}"
        }
        val fileSHA256 = FileUtils.getFileSHA256(file)
        // On an empty digest, any existing entry is left untouched.
        if (fileSHA256.isNullOrEmpty()) {
            MarketLog.d(TAG) { "calculateApkSha256, sha256 is empty, $packageName" }
            return
        }

        // Memory is updated first, then the preferences store, both under the package name.
        pkgSha256Map[packageName] = FileInfo(fileSHA256, fileLength)
        spUtil?.put(
            packageName, getFileInfoStr(fileSHA256, fileLength)
        )
    }

    /**
     * Lookup and hashing errors are logged and swallowed, and a null ApplicationInfo leaves the
     * cache unchanged, so callers cannot tell failure from success.
     */
    fun calculateApkSha256(pkg: String, isApex: Boolean = false) {
        try {
            val applicationInfo = PackageInfoKit.getApplicationInfo(
                AppContext.get().applicationContext,
                pkg,
                if (isApex) {
                    MarketLog.d(TAG) { "calculateApkSha256, is apex:$pkg" }
                    PackageManager.MATCH_APEX
                } else {
                    0
                }
            )
            applicationInfo?.run { calculateApkSha256(this) }
        } catch (e: Throwable) {
            MarketLog.e(TAG, "calculateApkSha256 error: pkg=$pkg, ${e.message}")
        }
    }

    // sha256Data::packageLengthLong
    private fun getFileInfoStr(sha256: String, packageLengthLong: Long): String {
        // For example, digest "ab12" and length 4096 give "ab12::4096".
        return "$sha256${SEPARATOR}$packageLengthLong"
    }

    fun getFileInfo(fileInfoStr: String): FileInfo {
        // "ab12::4096" parses to ("ab12", 4096); "ab12" has one part and falls through to ("ab12",
        // -1); "ab12::x" throws in toLong, is logged, and also falls back to the whole string with
        // -1. A length of -1 never equals file.length(), so such entries are rehashed on the next
        // pass.
        val list = fileInfoStr.split(SEPARATOR)
        try {
            if (list.size == 2) {
                return FileInfo(list[0], list[1].toLong())
            }
        } catch (e: Throwable) {
            MarketLog.e(TAG, "getFileInfo: ${e.message}")
        }
        return FileInfo(fileInfoStr, -1)
    }

    @JvmStatic
    fun getCacheApkSha256(pkg: String, useLowerCase: Boolean = true): String? {
        val fileInfo = pkgSha256Map[pkg]
        // Case is converted on every read; the stored digest keeps whatever case the hashing
        // utility returned.
        return fileInfo?.sha256?.let {
            if (useLowerCase) it.lowercase(Locale.ENGLISH) else it.uppercase(Locale.ENGLISH)
        }
    }

    /**
     * Observers are held as fields so the same instances are the ones registered on the bus.
     */
    private val installObserver = Observer<String> { pkg ->
        if (TextUtils.isEmpty(pkg)) {
            return@Observer
        }
        MarketLog.i(TAG, "installObserver: $pkg installed")
        onPackageAdded(pkg)
    }
    private val uninstallObserver = Observer<PackageRemovedData> { pkg ->
        val packageName = pkg.packageName
        if (TextUtils.isEmpty(packageName)) {
            return@Observer
        }
        MarketLog.i(TAG, "uninstallObserver: $packageName uninstalled")
        onPackageRemoved(packageName)
    }

    /**
     * Reload all apks sha256
     */
    @JvmStatic
    fun initSync() {
        MarketLog.i(TAG, "init start")
        loadFromSharedPreferences()
        // Loading must come before refreshing, so that unchanged APKs are skipped by the length
        // check instead of being rehashed. This call blocks the calling thread while every
        // installed package is hashed.
        refreshInstalledList()
        observePackageAddedRemovedEvent()
    }

    fun init(runnable: Runnable? = null): Job =
        appMarketScope.launch(Dispatchers.IO) {
            initSync()
            runnable?.run()
        }

    @Suppress("Detekt")
    private fun loadFromSharedPreferences() {
        spUtil?.run {
            val all = getAll()
            if (all == null) {
                return
            }
            val fileMap = mutableMapOf<String, FileInfo>()
            for (entry in all) {
                if (entry.key == null || entry.value == null) {
                    continue
                }
                if (entry.value !is String) {
                    continue
                }
                // Non-string and null entries are skipped; each string value goes through
                // getFileInfo.
                fileMap[entry.key as String] = getFileInfo(entry.value as String)
            }
            // Merges into the map without clearing it, so entries added concurrently are kept.
            pkgSha256Map.putAll(fileMap)
            MarketLog.i(TAG, "loadFromSharedPreferences size:${pkgSha256Map.size}")
        }
    }

    /**
     * Registration runs on the Main dispatcher, asynchronously, after the refresh has finished.
     */
    private fun observePackageAddedRemovedEvent(): Job = appMarketScope.launch(Dispatchers.Main) {
        XEventBus.observeForever("package_added", false, installObserver)
        XEventBus.observeForever("package_removed", false, uninstallObserver)
    }

    private fun onPackageAdded(pkg: String): Job = appMarketScope.launch(Dispatchers.IO) {
        calculateApkSha256(pkg)
    }

    private fun onPackageRemoved(pkg: String): Job =
        appMarketScope.launch(Dispatchers.IO) {
            // Removes the entry from both memory and the preferences store.
            pkgSha256Map.remove(pkg)
            spUtil?.remove(pkg)
        }

    private fun refreshInstalledList() {
        val installList =
            PackageInfoKit.tryGetAllInstallPackages(AppContext.get(), PackageManager.MATCH_APEX)
        if (installList.isEmpty()) {
            MarketLog.w(TAG, "refreshInstalledList install list is empty")
            // Returning here skips pruning, so stale entries stay until a later refresh.
            return
        }
        try {
            // An exception stops hashing of the remaining packages, but pruning below still runs.
            installList.forEach { pkg ->
                pkg.applicationInfo?.run {
                    calculateApkSha256(this)
                }
            }
        } catch (e: Throwable) {
            MarketLog.e(TAG, "refreshInstalledList calculateApkSha256: ", e)
        }
        MarketLog.i(TAG, "refreshInstalledList size1: ${pkgSha256Map.size}")
        try {
            // Compares a snapshot of the cached keys with the installed names; for example, cached
            // {a, b, c} and installed {a, b} leave c to be removed.
            val notInstallList = (pkgSha256Map.keys.toMutableList()).minus(
                installList.map { it.packageName }
            )
            MarketLog.i(TAG, "notInstallList:$notInstallList")
            notInstallList.forEach { pkg ->
                pkgSha256Map.remove(pkg)
                spUtil?.remove(pkg)
            }
        } catch (e: Throwable) {
            MarketLog.e(TAG, "refreshInstalledList forEach error: ", e)
        }
        MarketLog.i(TAG, "refreshInstalledList size2: ${pkgSha256Map.size}")
    }

    override fun checkApkFileSame(packageName: String, apkSha256: String): Boolean {
        if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(apkSha256)) {
            MarketLog.w(
                TAG, "isSameApkSha256: packageName is $packageName, apkSha256 is $apkSha256"
            )
            // An empty package name or digest counts as a match, so it returns true.
            return true
        }
        val localApkSha256 = getCacheApkSha256(packageName)
        if (TextUtils.isEmpty(localApkSha256)) {
            MarketLog.w(
                TAG, "isSameApkSha256: packageName is $packageName, localApkSha256 is null"
            )
            // With nothing cached, the files count as different.
            return false
        }
        // The comparison ignores case; flag is true when the digests differ.
        val flag = apkSha256.lowercase(Locale.ENGLISH) != localApkSha256!!.lowercase(Locale.ENGLISH)
        if (flag) {
            MarketLog.w(
                TAG,
                "isApkSHA256NotSame: packageName is $packageName, apkSha256 is $apkSha256, " +
                        "localApkSha256 is $localApkSha256"
            )
            return false
        }
        return true
    }

    override fun getOrCalculateApkSha256(pkg: String, isApex: Boolean): String? {
        var apkSha256 = getCacheApkSha256(pkg)
        if (apkSha256.isNullOrEmpty()) {
            // On a miss, the digest is computed synchronously on the caller's thread and then
            // re-read; the result stays null for split APKs or when hashing fails.
            calculateApkSha256(pkg, isApex)
            apkSha256 = getCacheApkSha256(pkg)
        }
        return apkSha256
    }
}

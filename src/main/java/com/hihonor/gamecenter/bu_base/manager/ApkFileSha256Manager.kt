/*
 * Keeps a per-package cache of each installed APK's file SHA-256, its file length, a signature
 * string from ApkSignHelper.getAppSha256Str (stored as md5) and its install source, and persists
 * it in shared preferences as "::"-joined strings keyed by package name. init loads the saved
 * entries, rescans non-system apps to hash new or resized APKs, and then listens for install and
 * removal events to keep the cache current. It posts refresh_apk_hash_finish with false after the
 * load and with true after the scan. The public getters read the in-memory map, and
 * getApkFileSha256 loads it on demand if init has not started.
 */
package com.hihonor.gamecenter.bu_base.manager

import android.content.pm.ApplicationInfo
import android.text.TextUtils
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_base.core.GetAppInfoRepository
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_eventbus.flow.FlowEventBus
import com.hihonor.gamecenter.com_utils.scope.getAppScope
import com.hihonor.gamecenter.com_utils.utils.ApkSignHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.FileHelper
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import com.hihonor.gamecenter.com_utils.utils.SPreferenceWrap
import java.io.File
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object ApkFileSha256Manager {
    private const val TAG = "ApkFileSha256Manager"

    /**
     * length is the change check that decides whether to rehash; md5 and installSourceInfo are
     * mutable so the getters can fill them in later when they are empty.
     */
    private data class FileInfo(val fileSha256: String, val length: Long, var md5: String, var installSourceInfo: String)

    /**
     * Each key is a package name and each value is a string built by getFileInfoStr.
     */
    private val mSPreferenceWrap = SPreferenceWrap<String>("sp_file_name_apk_hash_manager")
    /**
     * Written from IO coroutines started by init and by install events, and read by the public
     * getters.
     */
    private val mApkFileSha256Map = ConcurrentHashMap<String, FileInfo>()
    /**
     * Saved in place of an empty install source so getFileInfo does not treat the field as missing
     * and query it again on every load; getApkInstallSourceInfo turns it back into "".
     */
    private const val EMPTY_INSTALL_SOURCE = "empty"

    /**
     * Set at the start of the init coroutine, so a second init returns early and getApkFileSha256
     * skips its on-demand load.
     */
    private var mIsInitialized = false

    // 安装源信息必须放在md5信息后面，否则会获取md5异常
    private const val SEPARATOR = "::"

    private fun calculateApkFileSha256(pkgName: String) {
        try {
            // Errors such as a package that is not installed are only logged, so callers never see
            // an exception.
            if (pkgName.isEmpty()) return

            val applicationInfo = AppContext.appContext.packageManager.getApplicationInfo(pkgName, 0)
            calculateApkFileSha256(applicationInfo)
        } catch (e: Throwable) {
            GCLog.e(TAG, "calculateApkFileSha256: pkgName=$pkgName, ${e.message}")
        }
    }

    private fun calculateApkFileSha256(appInfo: ApplicationInfo) {
        try {
            // APKs with split source dirs get no entry, so getApkFileSha256 returns "" for them.
            if (!appInfo.splitSourceDirs.isNullOrEmpty()) {
                return
            }

            val apk = File(appInfo.sourceDir)
            val length = apk.length()

            val fileInfo = mApkFileSha256Map[appInfo.packageName]
            // With no cached entry, null never equals the length, so the APK is hashed; a cached
            // length of 2048 against a 2048-byte file skips all work.
            if (fileInfo?.length == length) {
                // 长度没有变化,认为是同一个文件,不改变;
                return
            }

            val apkHash = FileHelper.getFileSHA256(apk)
            val md5 = ApkSignHelper.getAppSha256Str(AppContext.appContext, appInfo.packageName) ?: ""
            val installSourceInfo = PackageHelper.getInstallSourcePkgName(pkgName = appInfo.packageName)

            // If getFileSHA256 returns null, neither the map nor the preferences change; otherwise
            // the map is updated first and then the same values are saved.
            apkHash?.let {
                mApkFileSha256Map[appInfo.packageName] = FileInfo(it, length, md5, installSourceInfo)
                saveFileSha256ToSp(
                    appInfo.packageName,
                    getFileInfoStr(it, length, md5, installSourceInfo)
                )
                GCLog.d(TAG, "calculateApkFileSha256 pkgName:${appInfo.packageName}")
            }
        } catch (e: Throwable) {
            GCLog.e(TAG, "calculateApkHash: pkg=${appInfo.packageName}, ${e.message}")
        }
    }

    // Warning：这里内部需要处理异常情况，防止异常导致外层流程中断。
    private fun freshFileSha256Cache() {
        try {
            val apps = GetAppInfoRepository.queryInstalledPackage()
            for (item in apps) {
                val packageInfo = item ?: continue
                val appInfo = packageInfo.applicationInfo
                // The elvis gives 0 for a null appInfo, so that case is not skipped here and is
                // caught by the null check below.
                if (appInfo?.flags?.and(ApplicationInfo.FLAG_SYSTEM) ?: 0 > 0) {
                    // 系统应用不用计算hash值
                    continue
                }
                if (appInfo == null) {
                    continue
                }
                calculateApkFileSha256(appInfo)
            }
        } catch (e: Throwable) {
            GCLog.e(TAG, "init() Throwable: ${e.message}")
        }
    }

    private fun getAllKeysFileSha256FromSp(): Array<String>? {
        return mSPreferenceWrap.getAllKeys()
    }

    private fun getValueByKey(key: String): String {
        return mSPreferenceWrap.getValue(key, "")
    }

    /**
     * Null or empty keys are ignored, so no entry is ever saved without a package name.
     */
    private fun saveFileSha256ToSp(key: String?, value: String) {
        if (key.isNullOrEmpty() || TextUtils.isEmpty(key)) {
            return
        }
        mSPreferenceWrap.setValue(key, value)
    }

    private fun removeFileSha256Sp(key: String) {
        mSPreferenceWrap.remove(key)
    }

    /**
     * Example: hash H, length 2048, md5 M and source S give "H::2048::M::S"; getFileInfo reads the
     * fields back by position.
     */
    private fun getFileInfoStr(sha256: String, length: Long, md5: String, installSourceInfo: String): String {
        return "$sha256$SEPARATOR$length$SEPARATOR$md5$SEPARATOR$installSourceInfo"
    }

    /**
     * Entries need at least hash and length. For "H::2048", the md5 and install source are
     * fetched, flag is set, and the entry is saved again with all four fields. An entry with fewer
     * than two fields or a non-numeric length falls through to a length of -1, which no file
     * length matches, so the next calculateApkFileSha256 hashes that package again.
     */
    private fun getFileInfo(pkgName: String, str: String): FileInfo {
        var flag = false
        val list: List<String> = str.split(SEPARATOR).toList()
        try {
            if (list.size >= 2) {
                val md5 = list.getOrNull(2) ?: run {
                    flag = true
                    ApkSignHelper.getAppSha256Str(packageName = pkgName) ?: ""
                }
                val installSourceInfo = list.getOrNull(3)?.takeIf { it.isNotEmpty() } ?: run {
                    flag = true
                    PackageHelper.getInstallSourcePkgName(pkgName = pkgName).takeIf { it.isNotEmpty() } ?: EMPTY_INSTALL_SOURCE
                }
                if (flag) {
                    // 转换完成,都保存
                    saveFileSha256ToSp(
                        pkgName,
                        getFileInfoStr(list[0], list[1].toLong(), md5, installSourceInfo)
                    )
                }
                return FileInfo(list[0], list[1].toLong(), md5, installSourceInfo)
            }
        } catch (e: Throwable) {
            GCLog.e(TAG, "getFileInfo onFailure: ${e.message}")
        }
        return FileInfo(str, -1, "", "")
    }


    /**
     * The observer runs on Main, and each install moves its hashing to IO because the whole APK
     * file is read.
     */
    private fun observePackageAddedEvent(): Job {
        return getAppScope().launch(Dispatchers.Main) {
            FlowEventBus.observeEvent<String>(this, "app_install_success", false) { packageName ->
                if (TextUtils.isEmpty(packageName)) {
                    return@observeEvent
                }
                GCLog.i(TAG, "installObserver: $packageName installed")
                getAppScope().launch(Dispatchers.IO) {
                    calculateApkFileSha256(packageName)
                }
            }
        }
    }

    private fun observePackageRemoveEvent(): Job {
        return getAppScope().launch(Dispatchers.Main) {
            FlowEventBus.observeEvent<String>(this, "app_package_removed_success", false) { packageName ->
                if (TextUtils.isEmpty(packageName)) {
                    return@observeEvent
                }
                // A removal clears the map, the preferences and PackageHelper's stored install
                // source, so a later reinstall is hashed from scratch.
                mApkFileSha256Map.remove(packageName)
                removeFileSha256Sp(packageName)
                PackageHelper.removeInstallSourcePkgName(packageName)
            }
        }
    }

    /**
     * Saved keys for packages that are no longer installed are deleted instead of loaded;
     * getFileInfo may also rewrite entries it completes.
     */
    private fun loadFromSP(): ConcurrentHashMap<String, FileInfo> {
        val map = ConcurrentHashMap<String, FileInfo>()
        getAllKeysFileSha256FromSp()?.forEach {
            val value = getValueByKey(it)
            if (PackageHelper.checkApkIsInstalledWithPkg(it)) {
                map[it] = getFileInfo(it, value)
            } else {
                removeFileSha256Sp(it)
            }
        }
        return map
    }

    /**
     * Hashes the APK on every call without reading or updating the cache, and returns "" for split
     * APKs, errors or a null hash.
     */
    fun getApkFileSha256ByPkgName(pkg: String): String {
        try {
            val appInfo = AppContext.appContext.packageManager.getApplicationInfo(pkg, 0)
            if (!appInfo.splitSourceDirs.isNullOrEmpty()) {
                return ""
            }

            val apk = File(appInfo.sourceDir)
            val apkHash = FileHelper.getFileSHA256(apk)
            if (apkHash != null) {
                return apkHash
            }
        } catch (e: Throwable) {
            GCLog.e(TAG, "calculateApkHash: pkg=$pkg, ${e.message}")
        }
        return ""
    }

    /**
     * Before init has started, this loads the saved entries and, if the package is still missing,
     * hashes it on the calling thread. After that, a package that is not cached returns "".
     */
    fun getApkFileSha256(pkg: String, useLowerCase: Boolean = true): String {
        if (!mIsInitialized) {
            GCLog.e(TAG, "getApkFileSha256 error , not init")
            mApkFileSha256Map.putAll(loadFromSP())
            if (!mApkFileSha256Map.containsKey(pkg)) {
                calculateApkFileSha256(pkg)
            }
        }
        return if (useLowerCase) {
            mApkFileSha256Map[pkg]?.fileSha256?.lowercase(Locale.ENGLISH).orEmpty()
        } else {
            mApkFileSha256Map[pkg]?.fileSha256?.uppercase(Locale.ENGLISH).orEmpty()
        }
    }

    /**
     * An uncached package is queried directly and the result is not stored; a cached empty value
     * is filled in memory only and not saved.
     */
    fun getApkInstallSourceInfo(pkg: String): String {
        val info = mApkFileSha256Map[pkg]
        if (info == null) {
            return PackageHelper.getInstallSourcePkgName(pkgName = pkg)
        }

        if (info.installSourceInfo.isEmpty()) {
            info.installSourceInfo = PackageHelper.getInstallSourcePkgName(pkgName = pkg)
        }

        return info.installSourceInfo.takeIf { it != EMPTY_INSTALL_SOURCE } ?: ""
    }

    /**
     * Same lookup pattern as getApkInstallSourceInfo: an empty cached value is filled in memory
     * only, and an uncached package is queried without being stored.
     */
    fun getApkMD5(pkg: String): String {
        val info = mApkFileSha256Map[pkg]
        if (info == null) {
            return ApkSignHelper.getAppSha256Str(packageName = pkg) ?: ""
        }

        if (info.md5.isEmpty()) {
            info.md5 = ApkSignHelper.getAppSha256Str(packageName = pkg) ?: ""
        }
        return info.md5
    }

    fun init(): Job {
        return getAppScope().launch(Dispatchers.IO) {
            if (mIsInitialized) {
                GCLog.e(TAG, "IsInitialized return")
                return@launch
            }
            GCLog.i(TAG, "init")
            // The flag is set before any work, so calls made while this coroutine is still running
            // also return early.
            mIsInitialized = true
            mApkFileSha256Map.putAll(loadFromSP())
            XEventBus.post("refresh_apk_hash_finish", false)
            // This runs after the load so that the saved lengths let unchanged APKs skip
            // rehashing.
            freshFileSha256Cache()
            observePackageAddedEvent()
            observePackageRemoveEvent()
            XEventBus.post("refresh_apk_hash_finish", true)
            GCLog.i(TAG, "init() apk fileSha256 success. ")
        }
    }
}

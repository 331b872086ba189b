/*
 * Wraps Android PackageManager lookups about installed apps and APK archive files, and turns most
 * lookup failures into a fallback value such as an empty string, 0, false or null. Each function
 * is a separate query, and the ones that take no Context read AppContext.appContext at call time.
 * The only shared state is a thread-safe map of installer package names keyed by package.
 * getInstallSourcePkgName fills that map and removeInstallSourcePkgName clears one entry from it.
 * A few functions still let exceptions reach the caller, mainly when a path or package name they
 * force non-null is null.
 */
package com.hihonor.gamecenter.com_utils.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils

import com.hihonor.base_logger.GCLog

import java.io.File
import java.util.concurrent.ConcurrentHashMap

import unnamed.MiscHelperUtils

@Suppress("ALL")
object PackageHelper {
    const val TAG = "PackageInfoHelper"
    /**
     * Cache of installer package name per package. It also stores empty results, so a failed
     * lookup is not retried until removeInstallSourcePkgName drops the entry. ConcurrentHashMap
     * lets callers on different threads read and write it without extra locking.
     */
    private val mApkInstallSourceInfoMap: ConcurrentHashMap<String, String> = ConcurrentHashMap()

    @Suppress("DEPRECATION")
    fun getInstallSourcePkgName(
        context: Context? = AppContext.appContext,
        pkgName: String?
    ): String {
        var installSourceInfo: String = ""
        // A null context or a null or empty package name returns "" at once and is never cached.
        if (context == null || pkgName.isNullOrEmpty()) {
            return installSourceInfo
        }
        val installSourceInfoMap = mApkInstallSourceInfoMap[pkgName]
        // A cached empty string is still non-null, so a package whose lookup failed earlier keeps
        // returning "" without asking PackageManager again.
        if (installSourceInfoMap != null) {
            return installSourceInfoMap
        }
        installSourceInfo = try {
            // API 30 and later use getInstallSourceInfo, while older releases fall back to the
            // deprecated getInstallerPackageName. Both paths map a null installer to "".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val packageManager = context.packageManager
                val installSourceInfo1 = packageManager.getInstallSourceInfo(pkgName)
                installSourceInfo1.installingPackageName.orEmpty()
            } else {
                context.packageManager.getInstallerPackageName(pkgName).orEmpty()
            }
        } catch (e: Throwable) {
            ""
        }
        GCLog.d(TAG, "getInstallSourcePkgName pkgName=$pkgName ,installSourceInfo=$installSourceInfo")
        // If two threads miss the cache together, both query and the last write wins, which is
        // harmless because both store the same lookup result.
        mApkInstallSourceInfoMap[pkgName] = installSourceInfo
        return installSourceInfo
    }

    fun getIntMetaData(
        packageName: String,
        key: String,
        defaultValue: Int = 0
    ): Int {
        return try {
            val appInfo = AppContext.appContext.packageManager
                .getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            // If the key is missing, Bundle.getInt returns defaultValue. defaultValue is also
            // returned when this block throws, for example for an unknown package or a null
            // metaData bundle.
            appInfo.metaData.getInt(key, defaultValue)
        } catch (tr: Throwable) {
            GCLog.e(TAG, "getIntMetaData get meta data fail by key $key", tr)
            defaultValue
        }
    }

    fun checkApkIsInstalledWithPkg(packageName: String?): Boolean {
        try {
            // A null or empty name skips the lookup and falls through to false.
            if (!TextUtils.isEmpty(packageName)) {
                val packageManager = AppContext.appContext.packageManager
                val packageInfo =
                    packageManager.getPackageInfo(packageName!!, 16384)
                return packageInfo != null
            }
        } catch (exp: PackageManager.NameNotFoundException) {
            // An unknown package is the expected "not installed" case, so it returns false without
            // logging. Any other Throwable is logged and also ends in false.
            return false;
        } catch (e: Throwable) {
            GCLog.e(TAG, "getAppName e: ${e.message}")
        }
        return false
    }

    fun getApkFileVersionCode(context: Context, apkFilepath: String?): Int {
        val packageManager = context.packageManager
        // apkFilepath must be non-null, because the !! throws otherwise. An archive that cannot be
        // parsed yields a null PackageInfo and so a version code of 0.
        val packageInfo = packageManager.getPackageArchiveInfo(
            apkFilepath!!,
            PackageManager.GET_ACTIVITIES
        )
        return packageInfo?.versionCode ?: 0
    }

    fun getApkFileWithPackageName(context: Context, apkFilePath: String?): String? {
        val packageManager = context.packageManager
        val packageInfo = packageManager.getPackageArchiveInfo(
            apkFilePath!!,
            PackageManager.GET_ACTIVITIES
        )
        // Null when the file at the path cannot be parsed as an APK. The path must be non-null, as
        // in getApkFileVersionCode.
        return packageInfo?.packageName
    }

    /**
     * 根据包名获取应用icon
     * @param context 上下文
     * @return 应用Icon
     */
    fun getAppIconByPkgName(context: Context, pkgName: String?): Drawable? {
        try {
            val packageManager = context.packageManager
            // 参数为包的名字
            if (pkgName.isNullOrEmpty()) {
                return null
            }
            // Any failure, including an unknown package, is caught below and gives a null icon.
            val packageInfo = packageManager.getPackageInfo(pkgName, 0)
            return packageInfo?.applicationInfo?.loadIcon(packageManager)
        } catch (e: Throwable) {
            GCLog.e(TAG, "getAppIconByPkgName Fail. ${e.message}")
        }
        return null
    }

    /**
     * 获取应用App
     */
    fun getAppName(context: Context): String {
        var appName = ""
        try {
            val packageManager = context.packageManager
            // Reads the label of the calling app's own package. If the label is missing or the
            // lookup throws, the function returns "".
            val labelRes = packageManager.getPackageInfo(
                context.packageName, 16384
            ).applicationInfo?.loadLabel(context.packageManager)
            appName = if (labelRes.isNullOrEmpty()) {
                GCLog.e(TAG, "appName is null or empty")
                ""
            } else {
                labelRes.toString()
            }
        } catch (exp: Throwable) {
            GCLog.e(TAG, "getAppName throwable: ${exp.message}")
        }
        return appName
    }

    /**
     * 根据包名获取app名称
     * @param context 上下文
     * @return 应用名称
     */
    fun getAppNameByPkgName(context: Context, appName: String?): String {
        try {
            val packageManager = context.packageManager
            if (appName.isNullOrEmpty()) {
                return ""
            }
            // Despite its name, appName is used as a package name here. An unknown package is
            // caught below and gives "".
            val packageInfo = packageManager.getPackageInfo(appName, 0)
            val applicationInfo = packageInfo?.applicationInfo
            if (applicationInfo != null) {
                return packageManager.getApplicationLabel(applicationInfo).toString()
            }
        } catch (e: Throwable) {
            GCLog.e(TAG, "getAppNameByPkgName Fail. ${e.message}")
        }
        return ""
    }

    fun getHomeLauncherPkg(context: Context): String? {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_HOME)
        // MATCH_DEFAULT_ONLY limits the match to activities in the default category. The result is
        // null when no HOME activity resolves.
        val resolveInfo =
            context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        return resolveInfo?.activityInfo?.packageName
    }

    /**
     * 根据包名，获取桌面应用icon
     * @param context 上下文
     * @return 应用Icon
     */
    @SuppressLint("QueryPermissionsNeeded")
    fun getIconByResolveInfoFirst(context: Context, packageName: String?): Drawable? {
        packageName ?: return null
        // Tries the icon of the package's first launcher activity. An empty result list makes
        // resultList[0] throw inside runCatching, and that turns into null instead of a crash.
        val drawableRes = runCatching {
            val resolveIntent = Intent(Intent.ACTION_MAIN)
            resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER)
            resolveIntent.setPackage(packageName)
            val resolveInfoList = context.packageManager.queryIntentActivities(resolveIntent, 0)
            val resolveInfo = resolveInfoList[0]
            resolveInfo.loadIcon(context.packageManager)
        }.getOrNull()
        // If no launcher activity supplied an icon, falls back to the application icon, which may
        // itself be null.
        return drawableRes ?: getAppIconByPkgName(context, packageName)
    }

    /**
     * 根据包名获取versionCode
     * @param packageName     包名
     * @return versionCode
     */
    fun getInstalledApkVersionCode(packageName: String?): Int {
        try {
            // A null name skips the lookup, so the result is 0 in that case, the same as for an
            // uninstalled package or any other failure.
            val packageInfo = packageName?.let {
                AppContext.appContext.packageManager.getPackageInfo(it, 0)
            }
            return packageInfo?.versionCode ?: 0
        } catch (exp: PackageManager.NameNotFoundException) {
            return 0;
        } catch (e: Throwable) {
            GCLog.e(TAG, "getInstalledApkVersionCode DeadSystemException: ${e.message}")
        }
        return 0
    }

    /**
     * 根据包名获取Intent
     * @param context 上下文
     * @param pkgName 包名
     */
    fun getLaunchIntentForPackage(context: Context, pkgName: String?): Intent? {
        try {
            return pkgName?.let { context.packageManager.getLaunchIntentForPackage(it) }
        } catch (e: Throwable) {
            // Logs only when MiscHelperUtils.unwrapResultException returns a non-null value.
            // Either way the function returns null.
            MiscHelperUtils.unwrapResultException(e)?.let {
                GCLog.e(TAG, "getLaunchIntentForPackage Fail. ${it.message}")
            }
        }
        return null
    }

    fun getPackageInfo(
        context: Context,
        packageName: String?
    ): PackageInfo? {
        val mPackageInfo: PackageInfo? =
            try {
                val packageManager = context.packageManager
                // A null packageName throws from the !!, and that is not caught here. Only
                // NameNotFoundException is mapped to null.
                packageManager.getPackageInfo(packageName!!, 0)
            } catch (exp: PackageManager.NameNotFoundException) {
                GCLog.e(TAG, "getPackageInfo error exception message is: ${exp.message}")
                return null
            }
        return mPackageInfo
    }

    fun getPackageInfoWithApkFile(
        context: Context,
        file: File?,
    ): PackageInfo? {
        // getCanonicalPath can throw IOException, which is not caught and reaches the caller.
        val filePath:String = file?.canonicalPath ?: run {
            GCLog.e(TAG, "getPackageInfoWithApkFile filePath is null so return!")
            return null
        }
        if (TextUtils.isEmpty(filePath)) {
            GCLog.e(TAG, "getPackageInfoWithApkFile filePath is null so return!")
            return null
        }
        val mPackageInfo: PackageInfo? =
            try {
                val packageManager = context.packageManager
                // GET_SIGNING_CERTIFICATES asks for signing information in the result. A file that
                // cannot be parsed gives null.
                packageManager.getPackageArchiveInfo(filePath, PackageManager.GET_SIGNING_CERTIFICATES)
            } catch (exp: PackageManager.NameNotFoundException) {
                GCLog.e(TAG, "getPackageInfo error exception message is: ${exp.message}")
                return null
            }
        return mPackageInfo
    }

    /**
     * 根据包名获取应用版本号
     * @param context 上下文
     * @param pkgName 包名
     */
    fun getVersionByPkgName(context: Context, pkgName: String?): Int {
        try {
            val packageManager = context.packageManager
            if (pkgName.isNullOrEmpty()) {
                return 0
            }
            val packageInfo = packageManager.getPackageInfo(pkgName, 0)
            // The deprecated int versionCode is returned. An empty name or any failure gives 0.
            return packageInfo.versionCode
        } catch (e: Throwable) {
            GCLog.e(TAG, "getVersionByPkgName Fail. ${e.message}")
            return 0
        }
    }

    fun getVersionCode(context: Context): Long {
        val packageManager = context.packageManager
        return try {
            val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            // longVersionCode needs API 28 or later. Only NameNotFoundException is mapped to 0L,
            // so other exceptions propagate.
            packageInfo.longVersionCode
        } catch (e: PackageManager.NameNotFoundException) {
            GCLog.e(TAG, "getVersionCode e is: ${e.message}")
            0L
        }
    }

    fun getVersionName(context: Context): String {
        val packageManager = context.packageManager
        return try {
            val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            // A null versionName becomes "".
            packageInfo.versionName.orEmpty()
        } catch (e: PackageManager.NameNotFoundException) {
            GCLog.e(TAG, "getVersionName e is: ${e.message}")
            ""
        }
    }

    fun isEqualsVersionCode(versionCode: String, pName: String?): Boolean {
        return if (TextUtils.isEmpty(versionCode)) {
            false
        } else {
            // This check is "at least", not equality. For example, "120" with an installed version
            // of 125 gives true. An uninstalled package reads as 0, so it passes only when
            // versionCode is 0 or less. A non-numeric string throws NumberFormatException.
            versionCode.toInt() <= getInstalledApkVersionCode(pName)
        }
    }

    /**
     * 包是否已经安装并且版本号一致
     */
    fun isInstalledWithVerCode(context: Context?, packageName: String?, vCode: Int): Boolean {
        if (context == null || packageName == null) {
            return false
        }
        try {
            val packageInfo = context.packageManager.getPackageInfo(
                packageName,
                16384
            )
                ?: return false
            // Requires an exact match. For example, vCode 5 against an installed version of 6
            // gives false, unlike the at-least check in isEqualsVersionCode.
            return vCode == packageInfo.versionCode
        } catch (e: Throwable) {
            GCLog.e(TAG, "isInstalledWithVerCode e: ${e.message}")
        }
        return false
    }

    /**
     * 判断是否是系统应用
     *  0 非系统app
     */
    fun isSystemApp(context: Context, packageName: String?): Boolean {
        var isSystemApp = false
        try {
            val packageManager = context.packageManager
            val pkgInfo = packageManager.getPackageInfo(packageName!!, 0)
            // True only when the lowest bit of the application flags is set. A missing
            // applicationInfo counts as flags 0, so the result is false.
            if (((pkgInfo?.applicationInfo?.flags ?: 0) and 0x00000001) != 0) {
                isSystemApp = true
            }
        } catch (exp: PackageManager.NameNotFoundException) {
        }
        return isSystemApp
    }

    /***
     * 移除缓存的安装来源包名
     * @param pkgName 包名
     */
    fun removeInstallSourcePkgName(pkgName: String) {
        // After removal, the next getInstallSourcePkgName call for this package queries
        // PackageManager again.
        mApkInstallSourceInfoMap.remove(pkgName)
    }
}

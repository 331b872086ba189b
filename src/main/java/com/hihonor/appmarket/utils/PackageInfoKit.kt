/*
 * Wraps PackageManager and PackageInstaller lookups so that callers get null, false, an empty
 * string or an empty list instead of an exception. Package queries go through getApkPackageInfo,
 * which parses an archive at filePath when no package name is given and otherwise queries the
 * installed package, adding MATCH_APEX on request. Signature work flows from getAppSignInfo: each
 * certificate becomes a lowercase SHA-256 hex string via getHexStr, duplicates are dropped, and
 * GET_SIGNATURES is tried when GET_SIGNING_CERTIFICATES yields nothing. isSignCorrect compares an
 * expected hash against that list. The object keeps no mutable state, so its functions can be
 * called in any order.
 */
package com.hihonor.appmarket.utils

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageInstaller
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils

import com.hihonor.appmarket.utils.permission.InstalledAppsPermChecker

import java.security.MessageDigest

import kotlin.jvm.JvmStatic

import unnamed.LogRegistryHelper
import unnamed.MessageLogger

object PackageInfoKit {

    private const val TAG = "PackageInfoKit"

    const val PKG_APP_MARKET = "com.hihonor.appmarket"

    /**
     * 通过包名获取已安装应用的包信息（含签名证书）
     */
    @JvmStatic
    fun getApkPackageInfo(context: Context, packageName: String): PackageInfo? {
        // Asks for signing certificates only, with no file path and no APEX matching; a package
        // that is missing or not visible gives null.
        return getApkPackageInfo(
            context,
            PackageManager.GET_SIGNING_CERTIFICATES,
            packageName, null, false
        )
    }

    /**
     * queryFlags取决于是获取包信息的具体参数
     */
    @JvmStatic
    fun getApkPackageInfo(context: Context, queryFlag: Int, packageName: String?, filePath: String? = null, isApex: Boolean = false): PackageInfo? {
        //以下相关的package查询，有可能出现异常。
        //PackageManager.NameNotFoundException
        //本例已经捕获处理。
        var packageInfo: PackageInfo? = null
        // Example: isApex true with GET_SIGNING_CERTIFICATES asks for certificates and also
        // matches APEX modules. getApkOrApexPackageInfo already puts MATCH_APEX into queryFlag,
        // and or-ing it a second time changes nothing.
        val realQueryFlag = if (isApex) {
            //这里需要把apex标记追加进入
            queryFlag or PackageManager.MATCH_APEX
        } else {
            queryFlag
        }
        try {
            val packageManager = context.packageManager
            // A null or empty name selects archive parsing of the file at filePath without
            // installing it; if filePath is also null, the result stays null.
            if (packageName.isNullOrEmpty()) { //判断是否是apk包，通过使用getPackageArchiveInfo接口
                packageInfo =
                    filePath?.let { packageManager.getPackageArchiveInfo(it, realQueryFlag) }
            } else {
                // Throws NameNotFoundException when the package is absent or not visible to this
                // app; the catch below turns that into null.
                packageInfo = packageManager.getPackageInfo(packageName, realQueryFlag)

            }
        } catch (e: Throwable) {
            // Throwable is caught, so any failure, not just a missing package, ends in a null
            // result after the message is logged.
            MessageLogger.logMessage("getApkPackageInfo: e is ", e.message, TAG)
        }
        return packageInfo
    }

    /**
     * 通过包名获取应用签名的SHA256列表
     */
    @JvmStatic
    fun getAppSignInfo(context: Context, pkg: String?): List<String> {
        // Delegates with no file path and APEX matching off.
        return getAppSignInfo(context, pkg, null, false)
    }

    /**
     * 获取app签名信息的方法
     */
    @JvmStatic
    fun getAppSignInfo(context: Context, pkg: String?, filePath: String?, isApex: Boolean = false): List<String> {
        // Both attempts below append to this one list; if it is still empty after both, the empty
        // list is what the caller gets.
        val list: MutableList<String> = ArrayList()
        var packageInfo: PackageInfo?
        try {
            packageInfo = getApkPackageInfo(context, PackageManager.GET_SIGNING_CERTIFICATES, pkg, filePath, isApex)
            if (packageInfo == null) {
                MarketLog.d(TAG, "packageInfo is null")
                return list
            }
            // Reads hashes from both signingInfo and the legacy signatures field of the same
            // PackageInfo.
            val result = getAppSignInfo(packageInfo)
            if (result.isNotEmpty()) {
                list.addAll(result)
            }
        }  catch (e: Throwable) {
            LogRegistryHelper.logErrorThrowable("getInfo error, ", e, TAG)
        }

        // Returns as soon as the certificate query yields anything, so the legacy query below runs
        // only when the first found nothing or threw.
        if (list.isNotEmpty()) {
            return list
        }
        MarketLog.i(TAG, "get sign fail")
        //再用GET_SIGNATURES查询一次
        try {
            // Second attempt with the older GET_SIGNATURES flag; a null result flows into
            // getAppSignInfo(PackageInfo), which returns an empty list for it.
            packageInfo = getApkPackageInfo(context, PackageManager.GET_SIGNATURES, pkg, filePath, isApex)
            val result = getAppSignInfo(packageInfo)
            if (result.isNotEmpty()) {
                list.addAll(result)
            }
        } catch (e: Throwable) {
            MarketLog.e(TAG, "getInfo error api<28 ", e)
        }
        return list
    }

    /**
     * 从PackageInfo中来获取签名
     * 此为Android 9的签名适配方法
     */
    @JvmStatic
    fun getAppSignInfo(packageInfo: PackageInfo?): List<String> {
        // Gathers hashes from two sources into one list, signingInfo entries first, each value
        // kept once.
        val list: MutableList<String> = ArrayList()
        if (packageInfo == null) {
            MarketLog.i(TAG, "packageInfo is null")
            return list
        }
        var sign : String
        try {
            val signingInfo = packageInfo.signingInfo
            if (signingInfo != null) {
                // With several signers the current signer set is used; with a single signer the
                // certificate history is used, which can include earlier rotated certificates
                // besides the current one.
                val signatures = if (signingInfo.hasMultipleSigners()) {
                    signingInfo.apkContentsSigners
                } else {
                    //这里是取用的ver3的 签名历史信息
                    signingInfo.signingCertificateHistory
                }
                // The array may be null, so the safe call sends null and empty down the same
                // logging branch.
                if (signatures?.isNotEmpty() == true) {
                    for (s in signatures) {
                        sign = getHexStr(s.toByteArray())
                        // Keeps first-appearance order and skips a hash that is already present.
                        if (!list.contains(sign)) {
                            list.add(sign)
                        }
                    }
                } else {
                    MarketLog.i(TAG, "signatures is empty")
                }
            } else {
                MarketLog.i(TAG, "signingInfo is null")
            }
        } catch (exception: Throwable) {
            // A failure here is only logged; the legacy field below is still read.
            val error = "get signatures error, $exception"
            MarketLog.i(TAG, error)
        }

        try {
            // A null legacy field returns whatever signingInfo produced. A certificate present in
            // both sources hashes to the same string and is therefore listed once.
            val signatures = (packageInfo.signatures ?: return list)
            for (s in signatures) {
                sign = getHexStr(s.toByteArray())
                if (!list.contains(sign)) {
                    list.add(sign)
                }
            }
        } catch (exception: Throwable) {
            val error = "get signatures error2, $exception"
            MarketLog.w(TAG, error)
        }
        return list
    }

    /**
     * 拿到所有安装包
     */
    @JvmStatic
    fun getAllInstallPackages(ctx: Context, flags: Int): List<PackageInfo> {
        // Queries the application context's PackageManager with no permission check; any failure
        // is logged as fatal and returns an empty list, so callers cannot tell an error from an
        // empty result.
        return try {
            MarketLog.i(TAG, "getAllInstallPackages start, $flags")
            val packages = ctx.applicationContext.packageManager.getInstalledPackages(flags)
            MarketLog.i(
                TAG,
                "getAllInstallPackages end, flag:$flags, size=${packages.size}"
            )
            packages
        } catch (e: Throwable) {
            MarketLog.fatal(TAG, "getAllInstallPackages error", e)
            emptyList()
        }
    }

    @JvmStatic
    fun getApkOrApexPackageInfo(context: Context, packageName: String): PackageInfo? {
        // MATCH_APEX in the flag plus isApex true lets APEX modules resolve by name as well as
        // ordinary packages.
        return getApkPackageInfo(
            context,
            PackageManager.GET_SIGNING_CERTIFICATES or PackageManager.MATCH_APEX,
            packageName, null, true
        )
    }

    /**
     * 通过包名获取应用名
     */
    @JvmStatic
    fun getAppName(context: Context, packageName: String): String {
        return try {
            val packageManager = context.applicationContext.packageManager

            // MATCH_APEX as the only flag lets APEX modules resolve too; a missing package throws
            // and the catch returns an empty string.
            val info = packageManager.getApplicationInfo(
                packageName,
                PackageManager.MATCH_APEX
            )
            packageManager.getApplicationLabel(info).toString()
        } catch (e: Exception) {
            MessageLogger.logMessage("getAppName: e is ", e.message, TAG)
            ""
        }
    }

    /**
     * 通过包名获取应用图标
     */

    @JvmStatic
    fun getApplicationIcon(context: Context?, packageName: String?): Drawable? {
        var appIcon: Drawable? = null
        // A null context or a null or empty name skips the lookup; both that and a failed lookup
        // return null.
        if (context != null && !packageName.isNullOrEmpty()) {
            try {
                appIcon = context.packageManager.getApplicationIcon(packageName)
            } catch (t: Throwable) {
                MarketLog.d(TAG) { "getApplicationIcon catch error, $t" }
            }
        }
        return appIcon
    }

    @JvmStatic
    fun getApplicationInfo(
        context: Context?,
        packageName: String?,
        flags: Int
    ): ApplicationInfo? {
        var appInfo: ApplicationInfo? = null
        // Same guard as getApplicationIcon: bad input or a failed lookup gives null.
        if (context != null && !packageName.isNullOrEmpty()) {
            try {
                appInfo = context.packageManager.getApplicationInfo(packageName, flags)
            } catch (t: Throwable) {
                MarketLog.d(TAG) { "getApplicationInfo catch error, $t" }
            }
        }
        return appInfo
    }

    /**
     * 计算字节数组的SHA256摘要并转为16进制字符串
     *
     * @param bts 字节数组
     * @return 16进制字符串
     */
    @JvmStatic
    private fun getHexStr(bts: ByteArray): String {
        try {
            // Any exception thrown while hashing is caught below and yields an empty string.
            val md = MessageDigest.getInstance("SHA256")
            md.update(bts)
            val digest = md.digest() ?: return ""
            val buf = java.lang.StringBuffer()
            for (i in digest.indices) {
                // Masking turns the signed byte into 0..255. Example: byte -1 becomes 255 and is
                // written ff; byte 10 becomes 10 and is written 0a after the padding below.
                val intValue = digest[i].toInt() and 0xFF
                // Pads to two digits, so a 32-byte digest always gives 64 lowercase hex
                // characters.
                if (intValue < 0x10) {
                    buf.append("0")
                }
                buf.append(Integer.toHexString(intValue))
            }
            return buf.toString()
        } catch (throwable: Throwable) {
            MarketLog.w(TAG, "getHexStr error, $throwable")
        }
        return ""
    }

    /**
     * 获取应用包的 initiatingPackage
     */
    @JvmStatic
    fun getInitiatingPackageName(context: Context, pkgName: String?): String? {
        var initiate: String? = null
        if (!pkgName.isNullOrEmpty()) {
            try {
                // From Android 11 (R) the initiating package of the install source is read;
                // earlier releases fall back to getInstallerPackageName, which reports the
                // installer rather than the initiator.
                initiate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val installInfo =
                        context.packageManager.getInstallSourceInfo(pkgName)
                    installInfo.initiatingPackageName
                } else {
                    context.packageManager.getInstallerPackageName(pkgName)
                }
            } catch (e: Throwable) {
                val err = "getInitiatingPackageName error:$pkgName $e"
                MarketLog.e(TAG, err)
            }
        }
        return initiate
    }

    /**
     * 获得应用更新所属包名
     * [Context.getPackageName]
     * [PackageManager.getInstallSourceInfo]
     */
    @JvmStatic
    fun getUpdateOwnerPackageName(context: Context, packageName: String?): String? {
        if (!packageName.isNullOrEmpty()) {
            try {
                // Update ownership is read only from Android 14 (UPSIDE_DOWN_CAKE); older
                // releases, an empty name or a failed lookup all return null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    val installInfo =
                        context.packageManager.getInstallSourceInfo(packageName)
                    return installInfo.updateOwnerPackageName
                }
            } catch (e: Throwable) {
                val err = "getUpdateOwnerPackageName catch error, $packageName, $e"
                MarketLog.e(TAG, err)
            }
        }
        return null
    }

    @JvmStatic
    fun hasUpdateOwnership(context: Context, packageName: String?): Boolean {
        val updateOwnerPackage = getUpdateOwnerPackageName(context, packageName)
        // No recorded owner counts as ownership, as does an owner equal to this app's package.
        // Example: owner null on Android 13 gives true; owner set to some other package gives
        // false.
        return TextUtils.isEmpty(updateOwnerPackage) ||
                TextUtils.equals(context.packageName, updateOwnerPackage)
    }


    @JvmStatic
    fun isSignCorrect(context: Context, shaSign: String?, packageInfo: PackageInfo?): Boolean {
        try {
            // A null or empty expected hash or a null PackageInfo returns false with no lookup.
            if (shaSign != null && shaSign.isNotEmpty() && packageInfo != null) {
                // Uses the PackageInfo's own signatures first and queries the installed package
                // only when those are empty.
                val localSha = parseAppSignInfoCompat(context, packageInfo)
                if (localSha.isNotEmpty()) {
                    for (sign in localSha) {
                        // Case-insensitive, so an uppercase expected hash still matches the
                        // lowercase hex from getHexStr.
                        if (shaSign.equals(sign, ignoreCase = true))
                            return true
                    }
                }
            }
        } catch (e: Exception) {
            MessageLogger.logMessage("checkApkInfo : ", e.message, TAG)
        }
        return false
    }

    @JvmStatic
    fun getInstallSourcePackage(context: Context, pkgName: String?): String? {
        // Starts as an empty string rather than null, so an empty name or a failed lookup returns
        // an empty string; the platform calls themselves can still return null.
        var initiate: String? = ""
        if (!pkgName.isNullOrEmpty()) {
            try {
                // Reads the package that performed the install, unlike getInitiatingPackageName,
                // which reads the one that started it.
                initiate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val installInfo = context.packageManager.getInstallSourceInfo(pkgName)
                    installInfo.installingPackageName
                } else {
                    context.packageManager.getInstallerPackageName(pkgName)
                }
            } catch (t: Throwable) {
                MarketLog.e(TAG, "getInstallSourcePackage catch error, $pkgName, $t")
            }
        }
        return initiate
    }

    @JvmStatic
    fun getLaunchIntentForPackage(context: Context, pkgName: String): Intent? {
        try {
            val launchIntent =
                context.applicationContext.packageManager.getLaunchIntentForPackage(pkgName)
            // The platform returns null when the package has no launcher activity or cannot be
            // found; that is logged and passed through.
            if (launchIntent == null) {
                MarketLog.i(TAG, "getLaunchIntentForPackage $pkgName launchIntent is null")
            }
            return launchIntent
        } catch (t: Throwable) {
            MarketLog.w(TAG, "getLaunchIntentForPackage catch error: $t")
        }
        return null
    }

    @JvmStatic
    private fun getSessionInfoMessage(sessionInfo: PackageInstaller.SessionInfo?): String {
        // Builds a one-line text for logging. Staged fields are appended only for staged sessions,
        // and the error code and message only when the staged session failed; a getter that throws
        // yields an error text instead of propagating.
        try {
            if (sessionInfo == null) {
                return "null"
            } else {
                val tempLog = StringBuilder("SessionInfo{")
                tempLog.append("app:").append(sessionInfo.appPackageName)
                    .append(", installer:").append(sessionInfo.installerPackageName)
                    .append(", isActive:").append(sessionInfo.isActive)
                    .append(", isCommitted:").append(sessionInfo.isCommitted)
                    .append(", isStaged:").append(sessionInfo.isStaged)
                if (sessionInfo.isStaged) {
                    tempLog.append(", isStagedSessionApplied:").append(sessionInfo.isStagedSessionApplied)
                        .append(", isStagedSessionFailed:").append(sessionInfo.isStagedSessionFailed)
                    if (sessionInfo.isStagedSessionFailed) {
                        tempLog.append(", errorCode:").append(sessionInfo.stagedSessionErrorCode)
                            .append(", errorMessage:").append(sessionInfo.stagedSessionErrorMessage)
                    }
                    tempLog.append(", isStagedSessionReady:").append(sessionInfo.isStagedSessionReady)
                }
                return tempLog.append("}").toString()
            }
        } catch (t: Throwable) {
            return "getSessionInfoMessage catch error, $t"
        }
    }

    /**
     * Single APK 安装置于Staged模式下的应用是否下次启动可用
     */
    @JvmStatic
    fun isStagedSessionReady(context: Context, packageName: String): Boolean {
        try {
            val packageInstaller = context.packageManager.packageInstaller
            // Only staged sessions are scanned, so a normal non-staged install of the package
            // never counts.
            val allSessionList = packageInstaller.stagedSessions
            val packageSessionList = ArrayList<PackageInstaller.SessionInfo?>()
            for (session in allSessionList) {
                if (session.appPackageName == packageName) {
                    packageSessionList.add(session)
                }
            }
            if (packageSessionList.isNotEmpty()) {
                for (session in packageSessionList) {
                    MarketLog.d(TAG) { "isStagedSessionReady: ${getSessionInfoMessage(session)}" }
                    // A session qualifies only when it is active, committed, staged, marked ready,
                    // not failed and not yet applied, meaning it waits to take effect on the next
                    // boot; the first such session returns true.
                    if (session?.isActive == true
                        && session.isCommitted
                        && session.isStaged
                        && session.isStagedSessionReady
                        && !session.isStagedSessionFailed
                        && !session.isStagedSessionApplied
                    ) {
                        return true
                    }
                }
            }
        } catch (t: Throwable) {
            LogRegistryHelper.logErrorThrowable("isStagedSessionReady: throwable ", t, TAG)
        }
        return false
    }

    /**
     * 是否被用户停用
     */
    @JvmStatic
    fun isStoppedByUser(context: Context?, packageName: String?): Boolean {
        // Null inputs return false rather than throwing.
        if (context == null || packageName == null) {
            return false
        }
        try {
            val pm = context.packageManager ?: return false
            // Only COMPONENT_ENABLED_STATE_DISABLED_USER counts; other states, including DISABLED
            // and DEFAULT, give false.
            return PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER ==
                    pm.getApplicationEnabledSetting(packageName)
        } catch (e: Exception) {
            MessageLogger.logMessage("isStoppedByUser: ", e.message, TAG)
        }
        return false
    }

    /**
     * 打开app
     */
    @JvmStatic
    fun openApp(context: Context, pkgName: String): Boolean {
        try {
            // getLaunchIntentForPackage handles its own errors; this catch covers startActivity,
            // which can throw, for example, ActivityNotFoundException, ending in false.
            val launchIntent = getLaunchIntentForPackage(context, pkgName)
            if (launchIntent != null) {
                context.startActivity(launchIntent)
                return true
            }
            MarketLog.w(TAG, "openApp $pkgName launchIntent is null")
        } catch (t: Throwable) {
            MarketLog.w(TAG, "openApp catch error: $t")
        }
        return false
    }

    @JvmStatic
    fun parseAppSignInfoCompat(
        context: Context,
        packageInfo: PackageInfo
    ):List<String> {
        // A PackageInfo parsed from an archive or fetched without signature flags may carry no
        // signatures; then the installed package with the same name is queried, trying both flag
        // sets.
        var localSha = getAppSignInfo(packageInfo)
        if (localSha.isEmpty()) {
            MarketLog.w(TAG, "packageInfo sign is empty, ${packageInfo.packageName}")
            localSha = getAppSignInfo(context, packageInfo.packageName)
        }
        return localSha
    }

    @JvmStatic
    fun tryGetAllInstallPackages(ctx: Context, flags: Int): List<PackageInfo> {
        return try {
            // elapsedRealtime is monotonic, so the logged duration is unaffected by wall-clock
            // changes.
            val startTime = SystemClock.elapsedRealtime()
            val appCtx = ctx.applicationContext

            // With the installed-apps permission granted, the list comes straight from
            // PackageManager; otherwise InstalledPackageKit.queryFromIntent is asked with the same
            // flags. Any failure logs fatal and returns an empty list.
            val packages: List<PackageInfo> = if (InstalledAppsPermChecker.isPermissionGranted(appCtx)) {
                appCtx.packageManager.getInstalledPackages(flags)
            } else {
                InstalledPackageKit.queryFromIntent(appCtx, flags)
            }

            val endTime = SystemClock.elapsedRealtime()
            MarketLog.i(
                TAG,
                "tryGetAllInstallPackages end, flag:$flags, " +
                        "useTime:${endTime - startTime}, size=${packages.size}"
            )
            packages
        } catch (e: Throwable) {
            MarketLog.fatal(TAG, "tryGetAllInstallPackages error", e)
            emptyList()
        }
    }
}

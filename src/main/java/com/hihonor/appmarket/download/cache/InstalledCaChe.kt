/*
 * Keeps an in-memory map from package name to installed-package details (version code, version
 * name, SHA-256 signature list, source path, first install time, enabled state). The map is filled
 * in bulk by initInstalledList or refreshInstalledPackages and one package at a time by the
 * updateApkCache overloads. Once isInit is true, get reads the map directly; before that, a miss
 * queries that one package and retries the bulk load. All version checks go through the private
 * compareToVersion, whose EMPTY, NEW or OLD result isInstalled, isLatestVersion and
 * checkNeedUpdate turn into booleans. APEX packages use a separate lazily filled map, and
 * launch-intent presence and usage statistics are cached alongside.
 */
package com.hihonor.appmarket.download.cache

import android.app.usage.UsageStats
import android.content.pm.PackageInfo
import android.content.pm.PackageManager.GET_SIGNATURES
import android.content.pm.PackageManager.GET_SIGNING_CERTIFICATES
import android.os.SystemClock
import android.text.TextUtils
import com.hihonor.appmarket.download.apkHashManager
import com.hihonor.appmarket.download.applicationContext
import com.hihonor.appmarket.download.packageFileManager
import com.hihonor.appmarket.download.api.IAppDataCheck
import com.hihonor.appmarket.download.bean.DownloadEventInfo
import com.hihonor.appmarket.download.bean.LocalAppInfo
import com.hihonor.appmarket.download.bean.LocalPackageInfo
import com.hihonor.appmarket.network.data.BaseAppInfo
import com.hihonor.appmarket.network.data.PackageStrategy
import com.hihonor.appmarket.utils.AMTraceUtil
import com.hihonor.appmarket.utils.MarketLog
import com.hihonor.appmarket.utils.PackageInfoKit
import com.hihonor.appmarket.utils.UsageStatsKit
import com.hihonor.appmarket.utils.VersionCompareResult
import com.hihonor.appmarket.utils.VersionResult
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * Singleton; the first access runs the init block, which does the bulk load synchronously on the
 * thread that touches the object first.
 */
object InstalledCaChe : IAppDataCheck {
    /**
     * isInit is only set when a bulk query returns more than this many packages, so an empty or
     * single-entry result leaves lookups retrying the bulk load.
     */
    private const val DEF_MIN_SIZE = 1
    private const val TAG = "InstalledCaChe"
    private const val DECRYPT_OFFSET = 3

    /**
     * Main cache keyed by package name; entries are replaced whole by the update paths rather than
     * changed in place.
     */
    private val INSTALLED_LIST: MutableMap<String, LocalPackageInfo> = ConcurrentHashMap()
    // 当前已安装的Apex包
    private val INSTALLED_APEX_LIST = HashMap<String, LocalAppInfo?>()
    /**
     * Memo of launch-intent presence per package; nothing in this object removes entries, so the
     * first answer for a package is reused by later calls.
     */
    private val LAUNCH_INTENT_FLAG = ConcurrentHashMap<String, Boolean>()
    /**
     * Usage snapshot for all packages, reused by getUsageStats for one minute measured against
     * lastQueryUsageStatsTime.
     */
    private var usageStatsMap: Map<String, UsageStats>? = null
    private var lastQueryUsageStatsTime = 0L
    /**
     * Wall-clock time of the last bulk load attempt, used to allow at most one attempt per 5
     * seconds.
     */
    private var initTime = 0L

    /**
     * Once true, get trusts the map and treats a missing key as not installed instead of asking
     * the package manager.
     */
    @JvmStatic
    var isInit: Boolean = false
        private set

    /**
     * If the agreement check stops the load or it fails, isInit stays false and get falls back to
     * per-package queries.
     */
    init {
        AMTraceUtil.beginSection("InstalledCache-init")
        initInstalledList()
        AMTraceUtil.endSection()
    }

    /**
     * Accessor for Java callers; returns the singleton itself.
     */
    @JvmStatic
    fun get(): InstalledCaChe = this

    /*
     * 查找apk本地缓存
     * */
    operator fun get(pageName: String): LocalPackageInfo? {
        // Before initialization a miss is not final, so getPackageInfo queries the system
        // directly.
        if (isInit) {
            return INSTALLED_LIST[pageName]
        }
        return getPackageInfo(pageName)
    }

    /*
     * 更新apk本地缓存
     * */
    @JvmStatic
    fun updateApkCache(pageName: String): LocalPackageInfo? {
        // A missing package or any thrown error yields null, and in that case the existing map
        // entry is left untouched, so an uninstalled package is not removed here.
        try {
            val installLocalInfo = getInstallLocalInfo(pageName)
            if (installLocalInfo != null) {
                INSTALLED_LIST[pageName] = installLocalInfo
                return installLocalInfo
            }
        } catch (throwable: Throwable) {
        }
        return null
    }

    /**
     * Builds the entry from an already fetched PackageInfo; bulk loads call this with the default
     * updateSign, so they always re-parse signatures.
     */
    @JvmStatic
    fun updateApkCache(packageInfo: PackageInfo?, updateSign: Boolean? = true) {
        packageInfo ?: return
        val pageName = packageInfo.packageName ?: return
        // toInt keeps only the low 32 bits of longVersionCode, which drops any versionCodeMajor.
        val appVersionCode = packageInfo.longVersionCode.toInt()
        val oldLocalPackageInfo = INSTALLED_LIST[pageName]
        // The cached signature list is reused only when updateSign is not true, the cached entry
        // has the same version code and that list is non-empty; otherwise signatures are parsed
        // again.
        val sha256List = if (
            updateSign != true &&
            oldLocalPackageInfo != null &&
            oldLocalPackageInfo.versionCode == appVersionCode &&
            oldLocalPackageInfo.sha256Sign.isNotEmpty()
        ) {
            // 使用旧sha256
            ArrayList(oldLocalPackageInfo.sha256Sign)
        } else {
            PackageInfoKit.parseAppSignInfoCompat(
                applicationContext, packageInfo
            )
        }
        val appApplicationInfo = packageInfo.applicationInfo
        // A missing applicationInfo counts as enabled.
        val localPackageInfo = LocalPackageInfo(
            pageName,
            appVersionCode,
            packageInfo.versionName ?: "",
            sha256List,
            appApplicationInfo?.sourceDir,
            packageInfo.firstInstallTime,
            appApplicationInfo == null || appApplicationInfo.enabled
        )
        if (oldLocalPackageInfo != null) {
            val oldVerCode = oldLocalPackageInfo.versionCode
            if (oldVerCode != appVersionCode) {
                MarketLog.i(
                    TAG,
                    "updateApkCache, update version, origin" +
                            "VerCode:$oldVerCode, newVerCode:$appVersionCode"
                )
            }
        }
        INSTALLED_LIST[pageName] = localPackageInfo
        XmsCoreInstalled.update(pageName)
    }

    /**
     * Queries one package with GET_SIGNING_CERTIFICATES and returns null if it is missing or its
     * APEX flag differs from the one requested.
     */
    @JvmStatic
    private fun getInstallLocalInfo(pageName: String, isApex: Boolean = false): LocalAppInfo? {
        val context = applicationContext
        val mainPackageInfo = PackageInfoKit.getApkPackageInfo(context, GET_SIGNING_CERTIFICATES, pageName, null, isApex) ?: return null
        if(isApex != mainPackageInfo.isApex) {
            MarketLog.w(TAG,"package type mismatch, $pageName")
            return null
        }
        val appVersionCode = mainPackageInfo.longVersionCode.toInt()
        // For an APEX the version name is the code as text, so version code 330 gives "330"; an
        // APK with no version name gets "0".
        val appVersionName =  if (isApex) appVersionCode.toString() else (mainPackageInfo.versionName ?: "0")
        val appApplicationInfo = mainPackageInfo.applicationInfo
        val enable = appApplicationInfo == null || appApplicationInfo.enabled
        var sha256List: List<String> = PackageInfoKit.getAppSignInfo(mainPackageInfo)
        var needSignPackageInfo: PackageInfo? = mainPackageInfo
        // With no signatures from the first query, it queries again with GET_SIGNATURES, and the
        // source path and install time are then taken from that second result, becoming null if it
        // returns null.
        if (sha256List.isEmpty()) {
            needSignPackageInfo = PackageInfoKit.getApkPackageInfo(context, GET_SIGNATURES, pageName, null, isApex)
            sha256List = PackageInfoKit.getAppSignInfo(needSignPackageInfo)
        }
        return LocalAppInfo(
            pageName,
            appVersionCode,
            appVersionName,
            sha256List,
            needSignPackageInfo?.applicationInfo?.sourceDir,
            needSignPackageInfo?.firstInstallTime,
            enable
        )
    }

    /**
     * Unknown packages return false without being memoized; known ones are queried once and the
     * answer is cached.
     */
    @JvmStatic
    fun hasLaunchIntent(packageName: String): Boolean {
        get(packageName) ?: return false
        if (LAUNCH_INTENT_FLAG.containsKey(packageName)) {
            return LAUNCH_INTENT_FLAG[packageName] ?: false
        }
        val hasLaunchIntentForPackage = PackageInfoKit.getLaunchIntentForPackage(applicationContext, packageName) != null
        LAUNCH_INTENT_FLAG[packageName] = hasLaunchIntentForPackage
        MarketLog.d(TAG){"LAUNCH_INTENT_FLAG size: ${LAUNCH_INTENT_FLAG.size}  $hasLaunchIntentForPackage"}
        return hasLaunchIntentForPackage
    }

    /*
     * 用PMS获取本地的所有apk
     * */
    private fun getPackageInfo(pageName: String): LocalPackageInfo? {
        // Fetches the single package first, so a result exists even if the bulk load that follows
        // is throttled, blocked by the agreement flag or fails; a hit skips both steps.
        try {
            if (INSTALLED_LIST[pageName] == null) {
                updateApkCache(pageName)
                initInstalledList() // 初始化全量包名列表
            }
            return INSTALLED_LIST[pageName]
        } catch (throwable: Throwable) {
            return null
        }
    }

    /*
     * 手机是否已安装了这款apk的指定版本
     * */
    fun isInstalled(packName: String?, targetVersion: Int): Boolean {
        // Exact match only: installed 12 against target 11 gives false, as does a missing or empty
        // name.
        var isInstalled = false
        if (!TextUtils.isEmpty(packName)) {
            try {
                val localPackageInfo = get(packName!!) ?: return isInstalled
                isInstalled = localPackageInfo.versionCode == targetVersion
            } catch (e: Exception) {
                MarketLog.e(TAG, "isInstalled($packName,$targetVersion), errMsg:${e.message}")
            }
        }
        return isInstalled
    }

    /*
     * 手机是否已安装了这款apk
     * */
    override fun isInstalled(pName: String?): Boolean {
        // With target 0 any cached entry compares NEW or OLD, so only a package with no entry
        // gives false; APEX lookup is not used because isApex defaults to false.
        return compareToVersion(pName, 0) != VersionResult.EMPTY
    }

    private fun compareToVersion(
        packageName: String?,
        versionCode: Long,
        washPackage: Boolean = false,
        packageStrategy: PackageStrategy? = null,
        isApex: Boolean = false
    ): VersionResult {
        packageName ?: return VersionResult.EMPTY

        // The APEX branch reads the APEX map, and a staged session awaiting reboot counts as NEW
        // before any version check.
        if(isApex) {
            val localAppInfo = getApexLocalInfo(packageName) ?: return VersionResult.EMPTY
            if(localAppInfo.waitReboot) {
                MarketLog.i(TAG, "$packageName, waitReboot: true")
                return VersionResult.NEW
            }
            // For APEX an equal version is NEW even when washPackage is set, unlike the APK branch
            // below.
            if(localAppInfo.versionCode >= versionCode) {
                MarketLog.i(TAG, "$packageName, versionCode:${localAppInfo.versionCode} ,targetVersion:$versionCode")
                return VersionResult.NEW
            }
            // A local version outside the strategy's range counts as NEW, meaning no update is
            // offered.
            if (packageStrategy != null && !packageStrategy.inRange(localAppInfo.versionCode.toLong())) {
                MarketLog.i(TAG, "$packageName, apex not in range")
                return VersionResult.NEW
            }
            return VersionResult.OLD
        }
        val localPackageInfo = get(packageName) ?: return VersionResult.EMPTY
        // Example: local 10 against target 10 gives NEW, but with washPackage it falls through to
        // OLD unless the strategy excludes 10; local 9 against 10 gives OLD unless the strategy
        // excludes 9.
        if (localPackageInfo.versionCode > versionCode) {
            return VersionResult.NEW
        }
        if (localPackageInfo.versionCode.toLong() == versionCode && !washPackage) {
            return VersionResult.NEW
        }
        if (packageStrategy != null && !packageStrategy.inRange(localPackageInfo.versionCode.toLong())) {
            MarketLog.i(TAG, "$packageName, not in range")
            return VersionResult.NEW
        }
        return VersionResult.OLD
    }

    /*
     * 应用是否安装了最新版本
     * */
    override fun isLatestVersion(eventInfo: DownloadEventInfo): Boolean {
        // A package with no entry compares EMPTY, so both isLatestVersion and checkNeedUpdate
        // return false for it.
        return compareToVersion(eventInfo) == VersionResult.NEW
    }

    /*
     * 应用是否安装了最新版本，安装的versionCode大于或等于(>=)最新版本号(versionCode)
     * */
    override fun isLatestVersion(appInfo: BaseAppInfo, isWashPackage: Boolean): Boolean {
        return compareToVersion(appInfo, isWashPackage) == VersionResult.NEW
    }

    /**
     * compare versionCode
     */
    override fun compareToVersion(appInfo: BaseAppInfo, isWashPackage: Boolean): VersionResult {
        return compareToVersion(
            appInfo.packageName, appInfo.versionCode.toLong(), isWashPackage, appInfo.packageStrategy, appInfo.isApex
        )
    }

    /**
     * 判断应用是否需要更新，最新版本号(versionCode)大于安装的versionCode
     */
    override fun checkNeedUpdate(appInfo: BaseAppInfo, isWashPackage: Boolean): Boolean {
        return compareToVersion(appInfo, isWashPackage) == VersionResult.OLD
    }

    /**
     * compare versionCode of a download event
     */
    override fun compareToVersion(eventInfo: DownloadEventInfo): VersionResult {
        return compareToVersion(
            eventInfo.pkgName,
            eventInfo.versionCode.toLong(),
            eventInfo.isWashPackageMark,
            eventInfo.packageStrategy,
            eventInfo.isApex
        )
    }

    /**
     * 判断应用是否需要更新
     */
    override fun checkNeedUpdate(eventInfo: DownloadEventInfo): Boolean {
        return compareToVersion(eventInfo) == VersionResult.OLD
    }

    /*
     * 删除本地记录
     * */
    fun remove(pageName: String?) {
        // Only the main map entry is dropped; the APEX map and the launch-intent memo keep theirs.
        if (pageName != null) {
            INSTALLED_LIST.remove(pageName)
            XmsCoreInstalled.update(pageName)
        }
    }

    /*
     * 更新本地记录
     * */
    override fun updateCache(pageName: String?) {
        // A null name is ignored.
        pageName?.run { updateApkCache(this) }
    }

    /*
     * 更新本地所有已安装的apk列表
     * */
    fun refreshInstalledPackages() {
        // Unlike initInstalledList, this skips the isInit, agreement and 5-second checks and has
        // no try/catch of its own. It only writes, so entries for packages no longer returned stay
        // in the map.
        val installedList = PackageInfoKit.getAllInstallPackages(
            applicationContext, GET_SIGNING_CERTIFICATES
        )
        for (packageInfo in installedList) {
            updateApkCache(packageInfo)
        }
        // Can also reset isInit to false when the query returns one package or none.
        isInit = installedList.size > DEF_MIN_SIZE
    }

    /*
     * 是否需要更新洗包
     * */
    override fun canUpdateWashPackage(appInfo: BaseAppInfo): Boolean {
        // True only when the app carries the wash flag, its apk file is not the same per
        // packageFileManager, and it has no usage record or was last used at least
        // trackingExpiredTime days ago.
        if (!appInfo.isWashAppFlag) {
            return false
        }
        if (packageFileManager
                .checkApkFileSame(appInfo.packageName, appInfo.name)
        ) {
            MarketLog.i(TAG, "same apk file")
            return false
        }
        val startTime = System.currentTimeMillis()
        val usageStats = getUsageStats(appInfo.packageName)
        MarketLog.i(
            TAG,
            "has usageStats: ${usageStats != null}  time: ${System.currentTimeMillis() - startTime}"
        )
        if (usageStats == null) {
            return true
        }
        // Whole days rounded down: last used 90 hours ago gives gap 3, so a trackingExpiredTime of
        // 3 returns true.
        val gap = (System.currentTimeMillis() - usageStats.lastTimeUsed) / TimeUnit.DAYS.toMillis(1)
        MarketLog.i(
            TAG,
            "lastTimeUsed ${usageStats.lastTimeUsed}, gap $gap" +
                ", trackingExpiredTime ${appInfo.trackingExpiredTime}"
        )
        return gap >= appInfo.trackingExpiredTime
    }

    /**
     * Re-queries at most once a minute, timed with elapsedRealtime so wall-clock changes do not
     * affect the interval. The window is the last 60 days plus 4 minutes. The timestamp is set
     * before the query, so after a failure an older snapshot is reused until the minute passes,
     * and null is returned and logged.
     */
    private fun getUsageStats(packageName: String): UsageStats? {
        try {
            val now = SystemClock.elapsedRealtime()
            if (usageStatsMap == null || now - lastQueryUsageStatsTime > TimeUnit.MINUTES.toMillis(1)) {
                lastQueryUsageStatsTime = now
                val currentTimeMillis = System.currentTimeMillis()
                val startTime =
                    currentTimeMillis - TimeUnit.DAYS.toMillis(60) - TimeUnit.MINUTES.toMillis(4)
                usageStatsMap = UsageStatsKit.queryUsageStats(
                    applicationContext, startTime, currentTimeMillis, TAG
                )
            }
            return usageStatsMap?.get(packageName)
        } catch (throwable: Throwable) {
            MarketLog.i(TAG, "get usage stats error, $throwable")
            return null
        }
    }

    /**
     * 刷新Apex本地信息
     */
    fun updateApexLocalInfo(packageName: String): LocalAppInfo? {
        // The result is stored even when null, so getApexLocalInfo returns that cached null
        // without querying again until this is called.
        val localAppInfo = loadApexLocalInfo(packageName)
        INSTALLED_APEX_LIST[packageName] = localAppInfo
        return localAppInfo
    }

    /**
     * 获取缓存的Apex本地信息
     */
    fun getCacheApexLocalInfo(packageName: String): LocalAppInfo? {
        // Never queries; returns null both for unknown packages and for ones cached as missing.
        return INSTALLED_APEX_LIST[packageName]
    }

    /**
     * 获取Apex本地信息，若不存在会发起获取请求
     */
    fun getApexLocalInfo(packageName: String): LocalAppInfo? {
        // Checking for the key, not the value, separates a cached null from a package never looked
        // up.
        return if (packageName in INSTALLED_APEX_LIST) {
            INSTALLED_APEX_LIST[packageName]
        } else {
            updateApexLocalInfo(packageName)
        }
    }

    /**
     * Query errors become null. On success it fills APEX-only fields: sign is the last SHA-256 in
     * the list or empty, waitReboot comes from staged-session readiness and fileSha256 comes from
     * apkHashManager.
     */
    private fun loadApexLocalInfo(packageName: String): LocalAppInfo? {
        MarketLog.d(TAG, "loadApexLocalInfo:$packageName")
        val apexLocalInfo = try {
            getInstallLocalInfo(packageName, true)
        } catch (throwable: Throwable) {
            MarketLog.w(TAG, "loadApexLocalInfo error, $throwable")
            null
        }

        if(apexLocalInfo != null) {
            apexLocalInfo.sign = if(apexLocalInfo.sha256Sign.isEmpty()) "" else apexLocalInfo.sha256Sign.last()
            apexLocalInfo.isApex = true
            apexLocalInfo.waitReboot = PackageInfoKit.isStagedSessionReady(applicationContext, packageName)
            apexLocalInfo.fileSha256 = apkHashManager.getOrCalculateApkSha256(packageName, true)
        } else {
            MarketLog.d(TAG, "load apex info is null, $packageName")
        }
        return apexLocalInfo
    }

    /**
     * A strategy forceUpdate other than -1 decides alone. Otherwise the update is forced only when
     * the installed version and minVersionCode are both positive and installed is lower: local 5
     * with min 8 gives true, local 8 with min 8 gives false, and not installed gives false.
     */
    override fun isForceUpdate(appInfo: BaseAppInfo): Boolean {
        val apkStrategy = appInfo.packageStrategy?.forceUpdate ?: -1
        if (apkStrategy != -1) {
            return apkStrategy == PackageStrategy.UPDATE_TYPE_FORCE
        }
        val localPackageInfo = get(appInfo.packageName)
        if (localPackageInfo != null) {
            val localCode = localPackageInfo.versionCode.toLong()
            val minVersionCode = appInfo.minVersionCode
            if (localCode <= 0 || minVersionCode <= 0 || localCode >= minVersionCode) {
                return false
            }
            return true
        }
        return false
    }

    /**
     * compare apk versionCode
     */
    override fun compareApkVersion(packName: String?, targetVersion: Long): VersionCompareResult {
        // A missing or non-positive local version gives ZERO before any comparison; local 7
        // against target 5 gives HIGH.
        val localPackageInfo = if (packName != null) get(packName) else null
        val oldVersionCode = localPackageInfo?.versionCode?.toLong() ?: 0L
        if (oldVersionCode <= 0L) {
            return VersionCompareResult.ZERO
        }
        if (oldVersionCode < targetVersion) {
            return VersionCompareResult.LOW
        }
        if (oldVersionCode == targetVersion) {
            return VersionCompareResult.SAME
        }
        return VersionCompareResult.HIGH
    }

    /**
     * 刷新本地缓存后判断是否是最新版应用
     */
    fun isLatestVersionBySys(appInfo: BaseAppInfo): Boolean {
        // Refreshes this package's entry from the system first. The wash check becomes the wash
        // flag, so a wash-eligible app at the target version compares OLD and is not reported as
        // latest.
        appInfo.packageName?.run {
            val updateCache = updateApkCache(this)
            MarketLog.i(TAG, "isLatestVersionBySys updateCache:$updateCache")
        }
        return isLatestVersion(appInfo,canUpdateWashPackage(appInfo))
    }

    /**
     * 当前线程会阻塞，谨慎使用
     */
    private fun initInstalledList() {
        // The guards run in order. A denied agreement returns before initTime is set, so the next
        // call tries again with no 5-second wait.
        if (isInit) {
            return
        }
        if (!IAppDataCheck.isAgreementAllowed) {
            MarketLog.i(TAG, "agreement not allow for reading installed list ")
            return
        }
        // 5秒内只执行一次初始化
        if (System.currentTimeMillis() - initTime < 5000) {
            return
        }
        MarketLog.i(TAG, "start initInstalledList")
        // Set before loading, so a failed attempt still blocks retries for 5 seconds.
        initTime = System.currentTimeMillis()
        // A failure is only logged and leaves isInit unchanged, so later lookups keep retrying
        // after the throttle.
        runCatching {
            val packager = PackageInfoKit.tryGetAllInstallPackages(
                applicationContext, GET_SIGNING_CERTIFICATES
            )
            for (packageInfo in packager) {
                updateApkCache(packageInfo)
            }
            MarketLog.i(
                TAG,
                "initInstalledList: INSTALLED_LIST size is ${INSTALLED_LIST.size} , packageManager size ${packager.size}"
            )
            isInit = packager.size > DEF_MIN_SIZE
        }.onFailure {
            MarketLog.e(TAG, "initInstalledList , errMsg:${it.message}")
        }
        MarketLog.i(TAG, "end initInstalledList")
    }
}

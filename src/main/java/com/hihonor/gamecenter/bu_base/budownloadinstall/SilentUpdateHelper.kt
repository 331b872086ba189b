/*
 * Decides which installed apps may be updated silently in the background, and starts those
 * downloads. executeCheckUpdate posts a check that reaches queryAllInstalledAppToUpdate, which
 * picks a condition test depending on whether the cached sysConfig response is from today.
 * dealSilentUpdateAppsCache then filters mSilentUpdateAppList app by app, genCanUpdateList splits
 * the rest by count, traffic, gradual and start-duration limits, and startAllFilterDownload
 * receives the allowed apps. Device thresholds live in mConfigBean and limits in GcSPHelper, and
 * updateSilentConfigBean writes both. Per-day silent traffic is counted by updateSilentCache from
 * the download state flow that init subscribes to.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.response.GameSysConfigBean
import com.hihonor.gamecenter.base_net.response.SilentConfigBean
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.constant.ReportConstant
import com.hihonor.gamecenter.base_report.constant.ReportDownloadType
import com.hihonor.gamecenter.base_report.utils.LocalReqIdUtils
import com.hihonor.gamecenter.bu_base.bean.FilterReasonBean
import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_base.uitls.TransToAppInfoHelper
import com.hihonor.gamecenter.com_utils.bean.SilentSysInfoBean
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.AppExecutors
import com.hihonor.gamecenter.com_utils.utils.AppUseUtil
import com.hihonor.gamecenter.com_utils.utils.CpuUtils
import com.hihonor.gamecenter.com_utils.utils.DeviceUtils
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import com.hihonor.gamecenter.com_utils.utils.SysStateInfoUtil
import com.hihonor.gamecenter.com_utils.utils.UninstallCapabilityDetector
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.XDownloadTransfer
import com.hihonor.gamecenter.gcdownloadinstallservice.utils.GcDownloadInstallConstant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.security.SecureRandom
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Singleton state holder: the config, the cached app list and the traffic cache are shared by
 * every caller in the process, so each entry point works on the same data.
 */
object SilentUpdateHelper {

    val TAG = SilentUpdateHelper::class.java.simpleName
    /**
     * Wait after a check before the install report runs in mCheckUpdateRunnable, in milliseconds.
     */
    private const val DELAY_TIME = 2000L
    /**
     * Delay used by executeCheckUpdate when isTimely is false, so repeated requests within one
     * second collapse into a single run.
     */
    private const val CHECK_UPDATE_DELAY = 1 * 1000L

    /**
     * Reason codes written into FilterReasonBean.code by filterSilentUpdateItem and reported in
     * the filter_reason JSON; they describe why one app was dropped before the limit checks.
     */
    private const val FILTER_CODE_BY_IGNORE: Int = 1
    private const val FILTER_CODE_NOT_SILENT_UNINSTALL: Int = 2
    private const val FILTER_CODE_LESS_THAN_TRACKING_EXPIRED_TIME: Int = 3
    private const val FILTER_CODE_BY_UNINSTALL: Int = 4
    private const val FILTER_CODE_LESS_THAN_CHURN_DAYS_SKIP_UPDATE: Int = 5
    private const val FILTER_CODE_NOT_REPLACE_UP_SKIP_UPDATE: Int = 6

    /**
     * Stage values sent as the status of a report; this file passes
     * FILTER_STATUS_BASIC_DOUBLE_CHECK after per-app filtering and
     * FILTER_STATUS_SILENT_UPDATE_TASK_SUBMIT when downloads are submitted.
     */
    private const val FILTER_STATUS_BEGIN: Int = 1
    private const val FILTER_STATUS_BASIC: Int = 2
    private const val FILTER_STATUS_SYSTEM: Int = 3
    private const val FILTER_STATUS_BASIC_DOUBLE_CHECK: Int = 4
    private const val FILTER_STATUS_SILENT_UPDATE_TASK_SUBMIT: Int = 5
    private const val FILTER_STATUS_AUTO_WLAN_UPDATE_CLOSED: Int = 6
    private const val FILTER_STATUS_SILENT_UPDATE_LIMIT: Int = 7

    /**
     * Bit flags that are ORed together, so one Int can carry several failed conditions; 0 means
     * nothing blocks. For example, no Wi-Fi plus high CPU gives 2 or 16 = 18.
     */
    private const val PROHIBIT_CODE_NOERROR = 0
    private const val PROHIBIT_CODE_OFFSCREEN = 1 //场景不满足
    private const val PROHIBIT_CODE_WIFI = 1 shl 1 //非wlan网络
    private const val PROHIBIT_CODE_POWER = 1 shl 2 //电量
    private const val PROHIBIT_CODE_TEMPERATURE = 1 shl 3 //温度
    private const val PROHIBIT_CODE_CPU = 1 shl 4 //CPU
    private const val PROHIBIT_CODE_TRAFFIC_LIMIT = 1 shl 5 //流量超出限制
    private const val PROHIBIT_CODE_COUNT_LIMIT = 1 shl 6 //下载个数超出限制
    private const val PROHIBIT_CODE_GRADUAL = 1 shl 7 //没有灰度到
    private const val PROHIBIT_CODE_GAME_START_DURATION = 1 shl 8 //限定天数内未启动
    private const val PROHIBIT_CODE_SYSCONFIG_REQUEST_ERROR = 1 shl 9 //sysconfig 请求失败

    /**
     * Device thresholds (cpu, battery, battery while charging, temperature).
     * updateSilentConfigBean assigns this; when it is null, the condition checks rebuild it from
     * the values stored in GcSPHelper.
     */
    private var mConfigBean: SilentConfigBean? = null
    /**
     * Candidate apps for the next silent pass. After each pass with basic conditions met,
     * dealSilentUpdateAppsCache replaces it with only the apps a limit held back.
     */
    var mSilentUpdateAppList: CopyOnWriteArrayList<AppInfoBean>? = null
    /**
     * Trace id used as the default for every report call; when it is null, the current time in
     * milliseconds is used instead, so separate reports from one pass only share an id if this is
     * set.
     */
    var mCheckUpdateTraceId: String? = null

    /**
     * Key: 日期
     * value: 静默升级缓存
     */
    val silentUpdateCache = HashMap<Long, HashMap<String, DownloadInfoTransfer>>()

    /**
     * 获取静默升级的综合条件（场景条件、基础条件、系统条件）
     *
     * @param sysInfoBean 当前系统状态信息
     * @param checkAll false 时遇到第一个不满足的条件即返回
     *
     * @return 禁止静默升级的标识位，0 表示条件满足,未知条件也视为满足
     */
    fun canSilentUpdate(
        sysInfoBean: SilentSysInfoBean?,
        checkAll: Boolean
    ): Int {
        // No system snapshot means nothing can be judged, so the result is "allowed".
        if (sysInfoBean == null) return PROHIBIT_CODE_NOERROR
        // Collects failing flags. With checkAll false, the first failing check returns at once.
        // For example, screen on and mobile data gives 1 with checkAll false, or 1 or 2 = 3 with
        // checkAll true.
        var prohibitCode = PROHIBIT_CODE_NOERROR
        // 1.场景判断
        if (!sysInfoBean.offScreen) {
            prohibitCode = prohibitCode or PROHIBIT_CODE_OFFSCREEN
            GCLog.e(TAG, "offScreen:false")
            if (!checkAll) {
                return prohibitCode
            }
        }//屏幕
        // 2.wifi判断
        if (!sysInfoBean.isWifi) {
            prohibitCode = prohibitCode or PROHIBIT_CODE_WIFI
            GCLog.e(TAG, "isWifi:false")
            if (!checkAll) {
                return prohibitCode
            }
        }//网络
        // 3.服务端配置参数缓存，为空时使用本地保存的配置
        if (mConfigBean == null) {
            // Lazily falls back to the thresholds persisted in GcSPHelper when the server config
            // has not been set this session.
            mConfigBean = SilentConfigBean(
                GcSPHelper.cpu, GcSPHelper.battery,
                GcSPHelper.batteryUnderCharge, GcSPHelper.temperature
            )
        }
        // Safe at this point because the branch above just filled mConfigBean if it was null.
        val limitBean = mConfigBean as SilentConfigBean

        // 4.cpu判断
        val cpuUsage = sysInfoBean.cpuUsage
        val cpuLimit = limitBean.cpu
        // An unknown reading or a missing threshold counts as satisfied; only a known usage above
        // the limit blocks.
        if (cpuUsage != null && cpuLimit != null &&
            cpuUsage > cpuLimit
        ) {
            prohibitCode = prohibitCode or PROHIBIT_CODE_CPU
            GCLog.e(TAG, "cpu:" + sysInfoBean.cpuUsage + ", cpuconfig:" + limitBean.cpu)
            if (!checkAll) {
                return prohibitCode
            }
        }
        // 5.温度判断
        val tempLimit = limitBean.shellFrontTemperature
        if (sysInfoBean.temperatureLevel != null && tempLimit != null) {
            // The configured temperature is mapped to a level by DeviceUtils, and the device's
            // current level is compared against that level rather than against a raw temperature.
            val configTempLevel = DeviceUtils.getTemperatureLevel(tempLimit)
            if (sysInfoBean.temperatureLevel!! > configTempLevel) {
                prohibitCode = prohibitCode or PROHIBIT_CODE_TEMPERATURE
                GCLog.e(
                    TAG, "temperatureLevel:" + sysInfoBean.temperatureLevel + ", configLevel:" +
                        configTempLevel
                )
                if (!checkAll) {
                    return prohibitCode
                }
            }
        }
        // 6.电量判断
        if (sysInfoBean.isCharging) {
            // While charging, the separate batteryUnderCharge threshold applies instead of the
            // normal battery threshold.
            if (limitBean.batteryUnderCharge != null &&
                sysInfoBean.battery < limitBean.batteryUnderCharge!!
            ) {
                prohibitCode = prohibitCode or PROHIBIT_CODE_POWER
                GCLog.e(
                    TAG, "batteryUnderCharge:" + sysInfoBean.battery + ", config:" + limitBean
                        .batteryUnderCharge
                )
                if (!checkAll) {
                    return prohibitCode
                }
            }
        } else {
            // Uses the normal battery threshold when not charging; a null threshold lets any level
            // pass.
            if (limitBean.battery != null && sysInfoBean.battery < limitBean.battery!!) {
                prohibitCode = prohibitCode or PROHIBIT_CODE_POWER
                GCLog.e(
                    TAG, "battery:" + sysInfoBean.battery + ", config:" + limitBean.battery)
            }
        }
        // Zero only if every check passed or was skipped for missing data.
        return prohibitCode
    }

    /**
     * Serializes dealSilentUpdateAppsCache so two passes never read and replace
     * mSilentUpdateAppList at the same time; runs started by repeated checks wait for each other.
     */
    private val mDealSilentUpdateMutex = Mutex()

    /**
     * 静默升级的逻辑，过滤已忽略更新的应用信息，获取本地满足其他更新条件信息，进行静默下载。
     * @param sysConfigRequestOk 本日sysConfig请求成功
     * @param canSilentErrorCode 当前满足静默升级条件信息
     * @param basicCondition 基本条件（网络、屏幕）
     * @param reqId 请求标识
     */
    suspend fun dealSilentUpdateAppsCache(
        sysConfigRequestOk: Boolean,
        canSilentErrorCode: Int,
        basicCondition: Boolean,
        reqId: String = LocalReqIdUtils.getReqId()
    ): Boolean = mDealSilentUpdateMutex.withLock {
        // With the user's auto-update-over-WLAN setting off, the pass ends as handled (true)
        // without touching the cached list.
        if (!GcSPHelper.autoWlanUpdateAppSetting) {
            GCLog.i(TAG, "cannot update autoWlanUpdateAppSetting closed")
            return@withLock true
        }
        // Returns false when there is no candidate list, for example right after
        // queryAllInstalledAppToUpdate cleared it.
        val allApps = mSilentUpdateAppList ?: return@withLock false
        // Only when the caller's gate condition holds is the list filtered and downloaded;
        // otherwise the cached list is kept unchanged for a later pass.
        if (basicCondition) {
            //基本条件已满足 过滤appList
            val filterAppList = ArrayList<AppInfoBean>()
            val ignoreUpdatePkgList = getIgnoreUpdatePkgList()
            val filterReasonBeans = ArrayList<FilterReasonBean>()
            for (appInfo in allApps) {
                // Entries with a null bean or an empty package name are skipped silently and,
                // since they reach neither list, are dropped from the cache at the end.
                if (!appInfo?.packageName.isNullOrEmpty() && appInfo != null) {
                    val filterReasonBean = FilterReasonBean()
                    // filterSilentUpdateItem returns true to exclude an app; excluded apps get
                    // package, version and update type added to the reason bean it filled, and are
                    // left out of the rebuilt cache.
                    if (!filterSilentUpdateItem(
                            ignoreUpdatePkgList, appInfo, filterReasonBean
                        )
                    ) {
                        filterAppList.add(appInfo)
                    } else {
                        filterReasonBean.packageName = appInfo.packageName
                        filterReasonBean.versionCode = appInfo.versionCode
                        filterReasonBean.updateType = getUpdateType(appInfo)
                        filterReasonBeans.add(filterReasonBean)
                    }
                }
            }
            // Reports the apps that survived per-app filtering together with why the others were
            // excluded, before any limit is applied.
            reportSilentUpdateCheckApps(
                FILTER_STATUS_BASIC_DOUBLE_CHECK,//update_apps 为重新获取的应用集合信息
                filterAppList,
                filterReasonList = filterReasonBeans
            )
            //只更新可以更新的
            //满足现有当前环境条件 waitDownloadAppList 列表信息
            val waitDownloadAppList = ArrayList<AppInfoBean>()
            //被限制不能更新 willUpdateAppList 列表信息
            val prohibitList = ArrayList<AppInfoBean>()
            // Passes basicCondition true so replaced-up apps bypass the limits, and null for the
            // reason list so limit failures are not reported here.
            genCanUpdateList(
                sysConfigRequestOk,
                canSilentErrorCode,
                true,
                filterAppList,
                waitDownloadAppList,
                prohibitList,
                null
            )
            // Apps within the limits are started; when none are, existing silent tasks are handed
            // to controlSilentUpdateTasks with isPause false, a basic check that is always true
            // and an advanced check that holds only when canSilentErrorCode is 0.
            if (waitDownloadAppList.isNotEmpty()) {
                startAllFilterDownload(
                    waitDownloadAppList,
                    reqId,
                    lastStatus = FILTER_STATUS_BASIC_DOUBLE_CHECK
                )
            } else {
                controlSilentUpdateTasks(
                    false,
                    { true },
                    { canSilentErrorCode == PROHIBIT_CODE_NOERROR }
                )
            }
            // Only the held-back apps stay cached, so the next pass retries just those; started
            // and filtered apps are no longer candidates.
            mSilentUpdateAppList =
                prohibitList.let { prohibitList -> CopyOnWriteArrayList(prohibitList) }
            if (prohibitList.isNotEmpty()) {
                GCLog.i(TAG, "cannot update all, not meet update condition")
            }
        } else {
            // Gate condition not met: nothing is filtered or started, and the cache keeps every
            // candidate.
            GCLog.i(TAG, "cannot update all 0, not meet update condition")
        }
        return@withLock true
    }

    /**
     * 安装包过滤
     */
    fun filterSilentUpdateItem(
        filterList: List<String>,
        appInfo: AppInfoBean?,
        filterReasonBean: FilterReasonBean
    ): Boolean {
        // Returns true (exclude) when the bean or its package name is missing, without setting a
        // reason code.
        val packageName = appInfo?.packageName ?: return true
        // Builds the key that is matched against the ignore list, whose entries have the
        // pkg_versionCode form per getIgnoreUpdatePkgList; a null key also excludes the app
        // without a reason code.
        val pNameDiv = with(TransToAppInfoHelper) { packageName.pNameDiv(appInfo.versionCode) }
        if (pNameDiv == null) {
            return true
        }
        // 1.过滤忽略升级的包
        if (filterList.contains(pNameDiv)) {
            GCLog.i(TAG, "filterSilentUpdateItem ignore update ,pkgName:$pNameDiv")
            filterReasonBean.code = FILTER_CODE_BY_IGNORE
            return true
        }

        // 2.先做更换包名校验，无卸载权限过滤掉
        if (appInfo.isDiffPkgNameReplacedUp()) {
            // An update that installs under a different package name needs the old one removed, so
            // without silent-uninstall capability the app is excluded.
            if (!UninstallCapabilityDetector.isCanSilentUninstall(AppContext.appContext)) {
                GCLog.e(
                    TAG,
                    "filterSilentUpdateItem no silent uninstall capability ,pkgName:" +
                        appInfo.packageName
                )
                filterReasonBean.code = FILTER_CODE_NOT_SILENT_UNINSTALL
                return true
            }
        }
        // Usage and install checks look at the package actually on the device: the replace target
        // when one is given, otherwise the app's own package.
        val doubleCheckPkg =
            if (!appInfo.replaceTargetPackageName.isNullOrEmpty()) {
                appInfo.replaceTargetPackageName
            } else {
                appInfo.packageName
            }
        // 3.判断是否需要跳过升级的应用
        if (appInfo.isReplacedUpEnabled()) {
            // 3.1.最后使用天数校验
            appInfo.trackingExpiredTime?.toInt()?.let { trackingExpiredTime ->
                doubleCheckPkg?.let { pkg ->
                    AppUseUtil.getAppUsageStats(
                        trackingExpiredTime,
                        pkg
                    )?.also {
                        // 已安装应用版本不低于服务端版本，则过滤
                        if (PackageHelper.getInstalledApkVersionCode(pkg) >= appInfo
                            .versionCode ?: 0
                        ) {
                            val tipStr = "lastTimeUsed:${it.lastTimeUsed} < $trackingExpiredTime " +
                                "day"
                            GCLog.i(
                                TAG, "filterSilentUpdateItem AppUsageStartTime $pkg " +
                                    tipStr
                            )
                            filterReasonBean.code = FILTER_CODE_LESS_THAN_TRACKING_EXPIRED_TIME
                            filterReasonBean.msg = tipStr
                            return true
                        }
                        // sysconfig 跳过升级
                        if (appInfo.isSkipUpdate == true) {
                            val tipStr = "lastTimeUsed:${it.lastTimeUsed} < $trackingExpiredTime " +
                                "day"
                            GCLog.i(
                                TAG, "skipUpdate AppUsageStartTime $pkg " +
                                    tipStr
                            )
                            filterReasonBean.code = FILTER_CODE_LESS_THAN_CHURN_DAYS_SKIP_UPDATE
                            filterReasonBean.msg = tipStr
                            return true
                        }

                        // 需要升级，重置 replacedUp 为0
                        appInfo.isReplacedUp = 0
                        GCLog.d(TAG, "must be updated ,change replacedUp")
                    }
                }
            }
        } else {
            // 3.2 普通应用 sysconfig 跳过升级
            if (appInfo.isSkipUpdate == true) {
                GCLog.e(TAG, "${appInfo.packageName} not replaceUp skipUpdate")
                filterReasonBean.code = FILTER_CODE_NOT_REPLACE_UP_SKIP_UPDATE
                filterReasonBean.msg = "not replaceUp skipUpdate"
                return true
            }
        }

        // 4.校验应用是否被卸载
        if (!PackageHelper.checkApkIsInstalledWithPkg(doubleCheckPkg)) {
            GCLog.e(TAG, "filterSilentUpdateItem $doubleCheckPkg uninstalled")
            filterReasonBean.code = FILTER_CODE_BY_UNINSTALL
            return true
        }
        return false
    }

    /**
     * Splits srcList into canUpdateList and prohibitList, consuming the remaining count and
     * traffic budget in list order, so apps earlier in srcList take the budget first. When
     * filterReasonList is given, a reason bean with the combined flags is added to it for each
     * prohibited app.
     */
    fun genCanUpdateList(
        sysConfigRequestOk: Boolean,
        canSilentErrorCode: Int,
        basicCondition: Boolean,
        srcList: List<AppInfoBean>?,
        canUpdateList: MutableList<AppInfoBean>,
        prohibitList: MutableList<AppInfoBean>,
        filterReasonList: MutableList<FilterReasonBean>?
    ) {
        GCLog.i(TAG, "genCanUpdateList begin")
        // Empty or null input leaves both output lists untouched.
        if (srcList.isNullOrEmpty()) {
            GCLog.i(TAG, "genCanUpdateList srcList isNullOrEmpty")
            return
        }
        if (canSilentErrorCode != PROHIBIT_CODE_NOERROR) {
            GCLog.i(TAG, "genCanUpdateList env:$canSilentErrorCode")
        }
        //服务器下发安装数下载限值
        val isCountLimit = GcSPHelper.downloadCountLimit >= 0
        //服务器下发流量限制值
        val isTrafficLimit = GcSPHelper.trafficSizeLimit >= 0

        // runBlocking waits for the suspend helpers; -1 marks "unlimited", and in that case the
        // budget is never decremented or checked.
        var canLoopCount = if (isCountLimit) {
            runBlocking {
                getLeftSilentCount()
            }
        } else {
            -1
        }
        var canLoopTrafficSize = if (isTrafficLimit) {
            runBlocking {
                getLeftSilentTrafficSize()
            }
        } else {
            -1f
        }
        // Drawn once and persisted by gradualSwich, so every app in this pass and in later passes
        // gets the same gradual result.
        val gradualSwitch = gradualSwich()
        GCLog.i(
            TAG,
            "genCanUpdateList leftCount:$canLoopCount " +
                "leftTrafficSize:$canLoopTrafficSize " +
                "gradualSwitch:$gradualSwitch"
        )
        for (appInfo in srcList) {
            // Budget is charged with the diff package size when a diff APK exists, otherwise with
            // the full file size.
            var loopFileSize = appInfo.getFileSize()
            if (DownloadInstallDataConvertHelper.isDiffPkgApk(appInfo)) {
                val diffApk = appInfo.diffApk
                if (diffApk != null) {
                    loopFileSize = diffApk.fileSize
                    GCLog.d(TAG, "genCanUpdateList pkg:${appInfo.packageName} isDiff:true")
                }
            }
            // 应用升级需要绕过灰度、流量、下载个数限制
            if (appInfo.isReplacedUpEnabled() && basicCondition) {
                canUpdateList.add(appInfo)
                if (isCountLimit) canLoopCount -= 1
                if (isTrafficLimit) canLoopTrafficSize -= loopFileSize
                GCLog.i(
                    TAG,
                    "genCanUpdateList can isReplacedUp " +
                        "pkg:${appInfo.packageName} " +
                        "size:${loopFileSize} " +
                        "leftSize:${canLoopTrafficSize} " +
                        "leftCount:${canLoopCount}"
                )
                continue
            }
            // 非应用升级需要考虑灰度、流量、下载次数限制
            var errorCode: Int = canSilentErrorCode
            // 2.sysconfig 接口成功，需要做灰度等处理，否则只记录请求失败
            if (!sysConfigRequestOk) {
                GCLog.d(TAG, "genCanUpdateList sysConfig request error")
                // Assignment rather than OR: when sysConfig failed, the environment flags are
                // replaced and only the request-error flag is reported.
                errorCode = PROHIBIT_CODE_SYSCONFIG_REQUEST_ERROR
            } else {
                if (!gradualSwitch) {
                    GCLog.e(TAG, "genCanUpdateList cannot gradual=false pkg:${appInfo.packageName}")
                    errorCode = errorCode or PROHIBIT_CODE_GRADUAL
                }
                if (isCountLimit) {
                    // Count example: limit 10, 3 installed and 2 pending gives 5; after five apps
                    // are accepted the sixth sees 0 and gets COUNT_LIMIT.
                    if (canLoopCount <= 0) {
                        GCLog.e(
                            TAG,
                            "genCanUpdateList cannot leftCount=0 pkg:${appInfo.packageName}"
                        )
                        errorCode = errorCode or PROHIBIT_CODE_COUNT_LIMIT
                    }
                }
                if (isTrafficLimit) {
                    // Traffic example: 100 MB left, two 60 MB apps; the first is accepted, leaving
                    // 40 MB, and the second gets TRAFFIC_LIMIT because 40 < 60.
                    if (canLoopTrafficSize < loopFileSize) {
                        GCLog.d(
                            TAG,
                            "genCanUpdateList cannot leftTrafficSize=$canLoopTrafficSize " +
                                "pkg:${appInfo.packageName} fileSize:$loopFileSize"
                        )
                        errorCode = errorCode or PROHIBIT_CODE_TRAFFIC_LIMIT
                    }
                }
                val pkg = appInfo.packageName
                val startDurationLimit = GcSPHelper.startDurationLimit
                // With a non-negative limit, the app must have been used within that many days; a
                // null package name always fails this check.
                if (startDurationLimit >= 0 &&
                    (pkg == null || !AppUseUtil.isAppUsedInDays(startDurationLimit, pkg))
                ) {
                    errorCode = errorCode or PROHIBIT_CODE_GAME_START_DURATION
                    GCLog.d(TAG, "genCanUpdateList cannot noStartIn=$startDurationLimit pkg:${appInfo.packageName}")
                }
            }

            // Budget is only consumed by accepted apps, so a rejected large app does not stop a
            // smaller one after it from fitting.
            if (errorCode == PROHIBIT_CODE_NOERROR) {
                canUpdateList.add(appInfo)
                if (isCountLimit) canLoopCount -= 1
                if (isTrafficLimit) canLoopTrafficSize -= loopFileSize
                GCLog.i(
                    TAG,
                    "genCanUpdateList can pkg:${appInfo.packageName} " +
                        "size:${loopFileSize} " +
                        "leftSize:${canLoopTrafficSize} " +
                        "leftCount:${canLoopCount}"
                )
            } else {
                filterReasonList?.also {
                    val filterReasonBean = FilterReasonBean()
                    filterReasonBean.packageName = appInfo.packageName
                    filterReasonBean.versionCode = appInfo.versionCode
                    filterReasonBean.code = errorCode
                    filterReasonBean.updateType = getUpdateType(appInfo)
                    filterReasonList.add(filterReasonBean)
                }
                prohibitList.add(appInfo)
                GCLog.i(TAG, "genCanUpdateList cannot errorCode=$errorCode " +
                    "pkg:${appInfo.packageName}")
            }
        }
    }

    /**
     * 忽略升级的包[pkg_versionCode]
     */
    suspend fun getIgnoreUpdatePkgList(): List<String> {
        // Returns an empty list when nothing is stored; a parse or read failure is logged and
        // yields whatever entries had been added, so ignored apps are then not excluded.
        val filterList = ArrayList<String>()
        runCatching {
            if (TextUtils.isEmpty(GcSPHelper.ignoreUpdateJson)) {
                GCLog.d(TAG, "ignoreUpdateJson is empty")
                return@runCatching
            } else {
                withContext(Dispatchers.IO) {
                    // The stored value is parsed as a JSON array of strings on the IO dispatcher.
                    Gson().fromJson(GcSPHelper.ignoreUpdateJson, Array<String>::class.java)?.let {
                        filterList.addAll(it)
                    }
                }
            }
        }.onFailure {
            GCLog.e(TAG, "getIgnoreUpdatePkgList onFailure: $it")
        }
        return filterList
    }

    /**
     * 剩余可下载安装次数
     * server-installed-unInstalled
     */
    suspend fun getLeftSilentCount(): Int {
        // Remaining count = server limit minus already installed silent updates minus silent tasks
        // still pending; for example 10 - 3 - 2 = 5. The result can be negative.
        val server = GcSPHelper.downloadCountLimit
        val installed = GcSPHelper.silentUpdateInstalledCount
        var unInstalled = 0
        XDownloadInstallHelper
            .loadAll(false)
            .forEach {
                // Counts only silent-update tasks with controlType other than 1 that are neither
                // installed nor in the NONE state.
                if (it.downloadType == ReportDownloadType.SILENT_UPDATE.code &&
                    it.controlType != 1 &&
                    it.state != DownloadStatus.INSTALLED.status &&
                    it.state != DownloadStatus.NONE.status
                ) {
                    unInstalled++
                    GCLog.i(TAG, "getLeftSilentCount pkg:${it.pkgName} it.state:${it.state}")
                }
            }
        GCLog.i(TAG, "getLeftSilentCount server:$server installed:$installed unInstalled:$unInstalled")
        return server - installed - unInstalled
    }

    /**
     * 剩余可下载流量
     * server-(downloaded+todownload)
     */
    suspend fun getLeftSilentTrafficSize(): Float {
        // The stored limit is scaled by 1024³, so a limit of 2 becomes 2,147,483,648 bytes;
        // downloaded bytes and the bytes still needed by pending silent tasks are subtracted.
        val server = GcSPHelper.trafficSizeLimit * 1024f * 1024f * 1024f
        val downloaded = GcSPHelper.silentUpdateTrafficSize
        var toDownload = 0L
        XDownloadInstallHelper
            .loadAll(false)
            .forEach {
                if (it.downloadType == ReportDownloadType.SILENT_UPDATE.code &&
                    it.controlType != 1 &&
                    it.state != DownloadStatus.INSTALLED.status &&
                    it.state != DownloadStatus.NONE.status
                ) {
                    // Seeds the per-day traffic cache with each pending task, so later flow events
                    // for it count only the growth from this point.
                    updateSilentCache(it)
                    toDownload += it.needDownloadTotalSize() - it.curSize
                    GCLog.i(
                        TAG,
                        "getLeftSilentTrafficSize " +
                            "pkg:${it.pkgName} " +
                            "curSize:${it.curSize} " +
                            "totalSize:${it.needDownloadTotalSize()} " +
                            "left:${it.needDownloadTotalSize() - it.curSize}"
                    )
                }
            }
        GCLog.i(TAG, "getLeftSilentTrafficSize server:$server downloaded:$downloaded unComplete:$toDownload")
        return server - downloaded - toDownload
    }

    /**
     * Update type for reports: same-package replace is checked first and gives 2,
     * different-package replace gives 3, anything else gives 1.
     */
    fun getUpdateType(appInfo: AppInfoBean): Int {
        return if (appInfo.isSamePkgNameReplacedUp()) {
            2
        } else {
            if (appInfo.isDiffPkgNameReplacedUp()) {
                3
            } else {
                1
            }
        }
    }

    /**
     * Decides once whether this device is in the gradual rollout and stores the answer as "true"
     * or "false"; any other stored value triggers a new draw.
     */
    private fun gradualSwich(): Boolean {
        if (GcSPHelper.silentUpdateGradualSwitch == "true") {
            return true
        } else if (GcSPHelper.silentUpdateGradualSwitch == "false") {
            return false
        }

        val gradualRatio = GcSPHelper.gradualRatio

        // Draws from 0 to 1048575 and passes when the draw is below 1048576 times gradualRatio, so
        // a ratio of 1 or more always passes and 0 or less never does.
        val gradualSwitch =
            SecureRandom.getInstanceStrong().nextInt(1024 * 1024) < (1024 * 1024 * gradualRatio)

        GcSPHelper.silentUpdateGradualSwitch = if (gradualSwitch) "true" else "false"

        return gradualSwitch
    }

    /**
     * Runs on the main thread via executeCheckUpdate: starts a fresh check, then reports installed
     * apps after DELAY_TIME.
     */
    private val mCheckUpdateRunnable = Runnable {
        queryAllInstalledAppToUpdate()
        appScope.launch {
            delay(DELAY_TIME)
            XDownloadInstallHelper.installAppsReport(false)
        }
    }

    /**
     * Runs the pass on a new IO coroutine. With today's sysConfig, the gate is the battery,
     * temperature and CPU check and no environment flags are passed. Otherwise every condition is
     * collected into the flag set and the screen-off plus Wi-Fi check is the gate.
     */
    fun queryAllInstalledAppToUpdateInner(sysConfigRequestOk: Boolean) {
        GCLog.i(TAG, "SilentUpdateHelper queryAllInstalledAppToUpdateInner() start.")
        CoroutineScope(Dispatchers.IO).launch {
            val reqId = LocalReqIdUtils.getReqId()
            if (sysConfigRequestOk) {
                val canSilentUpdateAdvanced = withContext(Dispatchers.Default) {
                    canSilentUpdateAdvanced()
                }
                dealSilentUpdateAppsCache(true, PROHIBIT_CODE_NOERROR, canSilentUpdateAdvanced, reqId)
            } else {
                // 检测网络、电池、温度、cpu
                val sysInfoBean = querySystemInfoAboutSilent()
                val canSilentErrorCode = canSilentUpdate(sysInfoBean, true)
                dealSilentUpdateAppsCache(false, canSilentErrorCode, canSilentUpdateBasic(), reqId)
            }
        }
    }

    /**
     * Takes one snapshot of screen, network, charging, battery, temperature level and CPU usage,
     * and also stores it in SysStateInfoUtil so other code can read the same values.
     */
    fun querySystemInfoAboutSilent(): SilentSysInfoBean {
        //屏幕
        val offScreen = !DeviceUtils.isInteractive()
        //网络
        val wifi = NetworkHelper.isWifiNetWork()
        // 是否充电
        val charging = DeviceUtils.isCharging(AppContext.appContext)
        // 电池电量
        val battery = DeviceUtils.getBatteryLevel(AppContext.appContext)
        //温度
        val temperatureLevel =
            DeviceUtils.getPhoneTemperatureLevel(AppContext.appContext)
        //cpu
        val cpuUsage =
            CpuUtils.getCpuUsagePercent()
        val sysInfoBean = SilentSysInfoBean(
            offScreen,
            wifi,
            charging,
            battery,
            temperatureLevel,
            cpuUsage
        )

        // 同步保存一份系统状态信息
        SysStateInfoUtil.silentUpdateRelatedSysInfo = sysInfoBean

        return sysInfoBean
    }

    /**
     * Clearing the cache makes dealSilentUpdateAppsCache return false until mSilentUpdateAppList
     * is assigned again.
     */
    fun queryAllInstalledAppToUpdate(isClearCache: Boolean = true) {
        GCLog.i("START_UP_PROCESS",
            "SilentUpdateHelper queryAllInstalledAppToUpdate() start. isClearCache=$isClearCache")
        if (isClearCache) {
            mSilentUpdateAppList = null
        }
        val lastNeedRequestSysConfig: GameSysConfigBean? = GcSPHelper.getSysConfigCache()
        // Comparing with true also treats a null result, such as no cached response, as "not
        // requested today".
        val todayRequestedSysConfig =
            DateTimeUtils.checkIsToday(lastNeedRequestSysConfig?.responseTime)
        if (todayRequestedSysConfig == true) {
            GCLog.i(TAG, "queryAllInstalledAppToUpdate today has requested sysConfig")
            queryAllInstalledAppToUpdateInner(true)
        } else {
            GCLog.i(TAG, "queryAllInstalledAppToUpdate today has not requested sysConfig")
            appScope.launch {
                queryAllInstalledAppToUpdateInner(false)
            }
        }
    }

    /**
     * 检查静默升级更新
     * @param isTimely true 立即执行，false 延迟执行
     */
    fun executeCheckUpdate(isTimely: Boolean) {
        // Removing the pending runnable before posting means several calls within the delay end in
        // one run, timed from the last call.
        with(AppExecutors) {
            mainThread().removeCallbacks(mCheckUpdateRunnable)
            mainThread().execute(mCheckUpdateRunnable, if (isTimely) 0L else CHECK_UPDATE_DELAY)
        }
    }

    /**
     * Returns the live list itself, so callers see later replacements only by calling again.
     */
    fun getSilentUpdateCacheApps(): MutableList<AppInfoBean>? {
        return mSilentUpdateAppList
    }

    /**
     * 监听下载状态，记录静默升级下载流量
     */
    fun init() {
        // Every download state emission goes through updateSilentCache on an IO coroutine, which
        // is what accumulates silentUpdateTrafficSize.
        XDownloadTransfer
            .allStateFlow()
            .onEach {
                updateSilentCache(it)
            }.launchIn(
                CoroutineScope(Dispatchers.IO)
            )

    }

    /**
     * Synchronized because both the flow collector started in init and getLeftSilentTrafficSize
     * call it and share silentUpdateCache and the stored traffic total.
     */
    @Synchronized
    fun updateSilentCache(it: DownloadInfoTransfer) {
        // Tracking is off when there is no traffic limit, so no traffic is recorded while the
        // limit is negative.
        if (GcSPHelper.trafficSizeLimit < 0) {
            return
        }
        // 考虑历史静默下载任务
        val isSilent = it.downloadType == ReportDownloadType.SILENT_UPDATE.code &&
                        it.controlType != 1
        var date = System.currentTimeMillis()
        // Rounds down to the start of the UTC day; for example 3 × 86,400,000 + 5,000 ms becomes
        // 259,200,000 and is the cache key for that whole day.
        date = date - date % (24 * 60 * 60 * 1000L)
        var dateCache = silentUpdateCache[date]
        // A missing key means a new day: a non-silent event just returns, while a silent one drops
        // all older days and starts an empty map, so only the current day is kept.
        val downloadInfo =
            if (dateCache != null) dateCache[it.pkgName] else {
                // 清空静默升级下载流量（日期变化更新）
                if (!isSilent) return
                silentUpdateCache.clear()
                dateCache = HashMap()
                silentUpdateCache[date] = dateCache
                GCLog.d(
                    TAG,
                    "create1 dateCache date:$date pkg:${it.pkgName} " +
                        "curSize:${it.curSize} state:${it.state}"
                )
                null
            }
        if (downloadInfo != null) {
            // Adds only growth since the last seen state of this package; for example 10 MB then
            // 15 MB adds 5 MB, and a smaller size after a restart adds nothing.
            val incrementSize = it.curSize - downloadInfo.curSize
            GCLog.d(
                TAG,
                "create2 saved downloadInfo date:$date pkg:${it.pkgName} " +
                    "curSize:${it.curSize} state:${it.state} diffSize:$incrementSize " +
                    "oldSize:${GcSPHelper.silentUpdateTrafficSize}"
            )
            if (incrementSize > 0) {
                GcSPHelper.silentUpdateTrafficSize += incrementSize
            }
            dateCache?.put(it.pkgName, it)
        } else if (isSilent) {
            dateCache?.put(it.pkgName, it)
            GCLog.d(
                TAG,
                "create2 saved downloadInfo date:$date pkg:${it.pkgName} " +
                    "curSize:${it.curSize} state:${it.state}"
            )
        }
    }

    /**
     * 是否允许静默升级
     * 附加高级条件限制检测
     * @return true 表示目前场景允许静默下载,也包含一般情况，例如第三方库检测失败
     *          false 目前场景不适合静默下载
     *
     * summary: 应对老版本方式，最好使用canSilentUpdate方法
     */
    fun canSilentUpdateAdvanced(): Boolean {
        // Shares the lazy fallback to stored thresholds with canSilentUpdate.
        if (mConfigBean == null) {
            mConfigBean = SilentConfigBean(
                GcSPHelper.cpu, GcSPHelper.battery,
                GcSPHelper.batteryUnderCharge, GcSPHelper.temperature
            )
        }
        // 1.电量判断
        val curBatteryLevel = DeviceUtils.getBatteryLevel(AppContext.appContext)
        // 是否充电
        val charging = DeviceUtils.isCharging(AppContext.appContext)
        // 服务端允许硬件低电量静默升级的 游戏电量
        if (charging) {
            // Returns false at the first failing check in the order battery, temperature, CPU; a
            // null threshold or reading lets that check pass.
            val silentUpdateBatteryUnderCharge = mConfigBean?.batteryUnderCharge
            if (silentUpdateBatteryUnderCharge != null && curBatteryLevel < silentUpdateBatteryUnderCharge) {
                GCLog.i(
                    TAG,
                    "curBatteryLevel=$curBatteryLevel  silentUpdateBatteryUnderCharge=$silentUpdateBatteryUnderCharge"
                )
                return false
            }
        } else {
            val silentUpdateBattery = mConfigBean?.battery
            if (silentUpdateBattery != null && curBatteryLevel < silentUpdateBattery) {
                GCLog.i(
                    TAG,
                    "curBatteryLevel=$curBatteryLevel  silentUpdateBattery=$silentUpdateBattery"
                )
                return false
            }
        }
        // 2.温度判断
        val silentUpdateShellFrontTemperature = mConfigBean?.shellFrontTemperature
        if (silentUpdateShellFrontTemperature != null) {
            // As in canSilentUpdate, the configured temperature is turned into a level and
            // compared with the device's current level.
            val curTemperature = DeviceUtils.getTemperatureLevel(silentUpdateShellFrontTemperature)
            val deviceCurTemperature =
                DeviceUtils.getPhoneTemperatureLevel(AppContext.appContext)
            if (deviceCurTemperature != null && deviceCurTemperature > curTemperature) {
                GCLog.i(
                    TAG,
                    "curTemperature=$deviceCurTemperature  " +
                        "silentUpdateShellFrontTemperature=$silentUpdateShellFrontTemperature"
                )
                return false
            }
        }
        // 3.CPU判断
        val silentUpdateCPU = mConfigBean?.cpu
        if (silentUpdateCPU != null) {
            val curCpuUsage = CpuUtils.getCpuUsagePercent()
            GCLog.i(TAG, "curCpuUsage=$curCpuUsage  silentUpdateCPU=$silentUpdateCPU")
            if (curCpuUsage != null && curCpuUsage > silentUpdateCPU) {
                GCLog.i(TAG, "curCpuUsage=$curCpuUsage  silentUpdateCPU=$silentUpdateCPU")
                return false
            }
        }
        return true
    }

    /**
     * 是否允许静默升级
     * 基础条件检测，Wifi+熄屏状态
     * @return true 表示目前场景允许静默下载,也包含一般情况，例如第三方库检测失败
     *          false 目前场景不适合静默下载
     *
     * summary: 应对老版本方式
     */
    fun canSilentUpdateBasic(): Boolean {
        // The screen check comes first; with the screen on, the network is not queried.
        if (DeviceUtils.isInteractive()) {
            // 亮屏显示时，不再检测网络，先直接返回
            GCLog.i(TAG, "isInteractive.")
            return false
        }
        if (!NetworkHelper.isWifiNetWork()) {
            GCLog.i(TAG, "not isWifiNetWork.")
            return false
        }
        return true
    }

    /**
     * 控制所有状态为静默下载的任务
     */
    fun controlSilentUpdateTasks(
        isPause: Boolean,
        basicCondition: () -> Boolean,
        advanedCondition: () -> Boolean
    ) {
        // Launches on appScope and forwards to the package-level controlSilentUpdateTasks with the
        // same flag and both condition lambdas, so this call returns before the tasks are handled.
        appScope.launch {
            com.hihonor.gamecenter.bu_base.budownloadinstall.controlSilentUpdateTasks(
                isPause,
                advanedCondition = advanedCondition,
                basicCondition = basicCondition
            )
        }
    }

    /**
     * Carries one report's fields to the GCVarReportPoint point; reportSilentUpdateCheckApps
     * passes the JSON strings it built as downloads and filter_reason.
     */
    @GCVarReportPoint(eventId = "8810000095")
    fun reportSilentUpdateCheckAppList(
        status: Int?,
        trace_id: String = mCheckUpdateTraceId ?: System.currentTimeMillis().toString(),
        downloads: String,
        filter_reason: String?,
        lastStatus: Int? = null,
        prohibit_reason: String?
    ) {
        // 上报由 GCVarReportPoint 切面完成
    }

    /**
     * The original body that SilentUpdateHelperInvokeMethod calls once the report point's aspect
     * has run; empty like the point itself.
     */
    fun reportSilentUpdateCheckAppListOrigin(
        status: Int?,
        trace_id: String,
        downloads: String,
        filter_reason: String?,
        lastStatus: Int?,
        prohibit_reason: String?
    ) {
    }

    /**
     * Receives the same arguments right after reportSilentUpdateCheckAppList in
     * reportSilentUpdateCheckApps; its body is empty.
     */
    fun xReportSilentUpdateCheckAppList(
        status: Int?,
        trace_id: String = mCheckUpdateTraceId ?: System.currentTimeMillis().toString(),
        downloads: String,
        filter_reason: String?,
        lastStatus: Int? = null,
        prohibit_reason: String?
    ) {
    }

    /**
     * Turns the app list and reason list into JSON array strings; a null list becomes "[]", and a
     * null prohibitReason is passed on as null.
     */
    fun reportSilentUpdateCheckApps(
        filterStatus: Int,
        appList: List<AppInfoBean>? = null,
        filterReasonList: List<FilterReasonBean>? = null,
        prohibitReason: JsonObject? = null,
        lastStatus: Int? = null,
        trace_id: String = mCheckUpdateTraceId ?: System.currentTimeMillis().toString(),
    ) {
        //平台包 & xzip 过滤apps
        val updateBriefArray = JsonArray()
        // Each app becomes an object with package, version and the getUpdateType value.
        appList?.forEachIndexed { index, _ ->
            if (appList.getOrNull(index) != null) {
                val updateBrief = JsonObject()
                updateBrief.addProperty(ReportConstant.APP_PACKAGE, appList[index].packageName)
                updateBrief.addProperty(ReportConstant.APP_VERSION, appList[index].versionCode)
                updateBrief.addProperty(
                    ReportConstant.UPDATE_TYPE,
                    getUpdateType(appList[index])
                )
                updateBriefArray.add(updateBrief)
            }
        }
        val filterReasonArray = JsonArray()
        filterReasonList?.forEachIndexed { index, _ ->
            if (filterReasonList.getOrNull(index) != null) {
                val filterReason = JsonObject()
                filterReason.addProperty(ReportConstant.APP_PACKAGE, filterReasonList[index].packageName)
                filterReason.addProperty(
                    ReportConstant.APP_VERSION,
                    filterReasonList[index].versionCode
                )
                filterReason.addProperty(ReportConstant.UPDATE_TYPE, filterReasonList[index].updateType)
                filterReason.addProperty(ReportConstant.FILTER_CODE, filterReasonList[index].code)
                // The message field is added only when present, so reasons without a message carry
                // just package, version, update type and code.
                if (!filterReasonList[index].msg.isNullOrEmpty()) {
                    filterReason.addProperty(ReportConstant.FILTER_MSG, filterReasonList[index].msg)
                }
                filterReasonArray.add(filterReason)
            }
        }
        val filterReason: String? = filterReasonArray.toString()
        reportSilentUpdateCheckAppList(
            filterStatus,
            trace_id,
            updateBriefArray.toString(),
            filterReason,
            lastStatus,
            prohibitReason?.toString()
        )
        xReportSilentUpdateCheckAppList(
            filterStatus,
            trace_id,
            updateBriefArray.toString(),
            filterReason,
            lastStatus,
            prohibitReason?.toString())
    }

    /**
     * 在过滤更新流程中启动下载任务
     * @param waitDownloadAppList 待增加 过滤更新任务的列表
     */
    fun startAllFilterDownload(
        waitDownloadAppList: MutableList<AppInfoBean>,
        reqId: String?,
        isReserve: Boolean = false,
        lastStatus: Int? = null
    ) {
        // An empty input returns before any report is sent.
        if (waitDownloadAppList.isEmpty()) {
            return
        }
        // The global switch stops the whole step, including the submit report.
        if (GcDownloadInstallConstant.PULL_ACTIVE_IS_DOWNLOAD == false) {
            GCLog.e(TAG, "filterDownload PULL_ACTIVE_IS_DOWNLOAD=false, return")
            return
        }

        val downloadAppList = ArrayList<AppInfoBean>()
        waitDownloadAppList.forEach { appInfo ->
            if (appInfo.downUrl.isNullOrEmpty() ||
                appInfo.md5.isNullOrEmpty() ||
                appInfo.isLinkGP()
            ) {
                GCLog.e(TAG, "filterDownload ${appInfo.packageName} downInfo dismiss")
                return@forEach
            }
            val downInfo = XDownloadInstallHelper.findDownloadInfo(
                appInfo.packageName,
                appInfo.versionCode,
            )

            // A package with no existing task reads as state 0; an install-failed task or one the
            // user paused manually is left out instead of being restarted.
            val state = downInfo?.state ?: 0
            val isManuControlPause = downInfo?.isManualControlPause

            if (state == DownloadStatus.INSTALL_FAILED.status ||
                isManuControlPause == true
            ) {
                GCLog.e(TAG, "filterDownload ${appInfo.packageName} $downInfo")
            } else {
                //如果需要自动安装，则添加到列表
                appInfo.downloadInWifi = true
                downloadAppList.add(appInfo)
            }
        }
        GCLog.d(TAG, "filterDownload end, downloadAppList: $downloadAppList")

        // 上报状态
        if (!isReserve) reportSilentUpdateCheckApps(
            FILTER_STATUS_SILENT_UPDATE_TASK_SUBMIT,
            downloadAppList,
            lastStatus = lastStatus
        )
        // 更新待下载应用
        if (downloadAppList.isNotEmpty()) {
            // 补全渠道号
            if (!isReserve) {
                // Apps with no channel info get one: "F000" for replaced-up apps and "F001" for
                // the rest, both with the given reqId.
                downloadAppList.forEach {
                    if (it.channelInfo.isNullOrEmpty()) {
                        if (it.isReplacedUpEnabled()) {
                            TrackingChannelHelper.setChannelInfo(it, "F000", reqId, null, "F000", -1)
                        } else {
                            TrackingChannelHelper.setChannelInfo(it, "F001", reqId, null, "F001", -1)
                        }
                    }
                }
            }
            XDownloadInstallHelper.startAllDownload(downloadAppList, false, true)
        }
    }

    fun updateSilentConfigBean(bean: SilentConfigBean?) {
        // Null resets the thresholds, so the next condition check rebuilds them from the stored
        // GcSPHelper values; each limit below falls back to its default, and the count limit falls
        // back to -1, which genCanUpdateList treats as no limit.
        mConfigBean = bean
        // 缓存静默升级相关限制信息
        //1.启动时长限制
        GcSPHelper.startDurationLimit = bean?.startDurationLimit
            ?: GcSPHelper.SILENT_CONFIG_DEFAULT_START_DURATION_LIMIT
        //2.灰度值
        GcSPHelper.gradualRatio =
            bean?.gradualRatio ?: GcSPHelper.SILENT_CONFIG_DEFAULT_GRADUAL_RATIO
        //3.次数超出限制
        GcSPHelper.downloadCountLimit = bean?.downloadCountLimit ?: -1
        //4.流量超出限制
        GcSPHelper.trafficSizeLimit = bean?.trafficSizeLimit
            ?: GcSPHelper.SILENT_CONFIG_DEFAULT_TRAFFIC_SIZE_LIMIT
        GCLog.i(
            TAG,"silent limit form server battery=${bean?.battery} " +
            "batteryUnderCharge=${bean?.batteryUnderCharge} cpu=${bean?.cpu} " +
            "shellFrontTemperature=${bean?.shellFrontTemperature} " +
            "trafficSizeLimit=${bean?.trafficSizeLimit} " +
            "downloadCountLimit=${bean?.downloadCountLimit} " +
            "startDurationLimit=${bean?.startDurationLimit} " +
            "gradualRatio=${bean?.gradualRatio}")
    }
}

/*
 * Collects analytics events, adds shared device, launch and push fields to them, and hands them to
 * a HiAnalytics SDK instance with two channels. initConfiguration stores the context and provider.
 * It then gets the collect URL, either from an async GRS lookup or from the build default, and
 * passes it to initHa. initHa builds the SDK instance, sets mIsInit, starts a 10-second timer and
 * flushes any cached events. reportEvent applies the minors-mode and event-ID filters, then either
 * offers the event at once or stores it in mCacheEventMap until reporting is enabled and the SDK
 * is initialized. offer writes the common fields into the event map and records the event on the
 * operation channel, and on the maintenance channel when the map flags it. Timely events are
 * uploaded at once, and offer also forwards events to the attribution and customized report
 * managers.
 */
package com.hihonor.gamecenter.base_report

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.hihonor.base_logger.GCLog
import com.hihonor.config.inspector.InspectorManager
import com.hihonor.config.util.ConfigPreference
import com.hihonor.framework.network.grs.GrsBaseInfo
import com.hihonor.framework.network.grs.GrsClient
import com.hihonor.framework.network.grs.IQueryUrlCallBack
import com.hihonor.gamecenter.base_net.utils.AlgorithmParamUtil
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.aop.bean.CacheEventBean
import com.hihonor.gamecenter.base_report.constant.ReportConstant
import com.hihonor.gamecenter.base_report.constant.ReportLaunchType
import com.hihonor.gamecenter.base_report.utils.AdvInfo
import com.hihonor.gamecenter.base_report.utils.NetworkType
import com.hihonor.gamecenter.base_report.utils.PushInfo
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportSPDataHelp
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.base_report.utils.customizedreport.CustomizedReportDataBean
import com.hihonor.gamecenter.base_report.utils.customizedreport.CustomizedReportManager
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.BootControllerDelegate
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.smartlog.SmartLog
import com.hihonor.gamecenter.com_utils.smartlog.SmartLogCallback
import com.hihonor.gamecenter.com_utils.smartlog.SmartLogItem
import com.hihonor.gamecenter.com_utils.utils.AppBuildConfig
import com.hihonor.gamecenter.com_utils.utils.DeviceUtils
import com.hihonor.gamecenter.com_utils.utils.GrayManager
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.gamecenter.com_utils.utils.ProcessHelper
import com.hihonor.gamecenter.com_utils.utils.SysStateInfoUtil
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.hianalytics.process.HiAnalyticsConfig
import com.hihonor.hianalytics.process.HiAnalyticsInstance
import com.hihonor.hianalytics.util.HiAnalyticTools
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Singleton whose fields are shared by every caller; nothing here is sent until initHa has run.
 */
object HiAnalyticsManager {
    /**
     * Compared with HonorDeviceUtils.getUserType() in initHa to turn on SDK logging, and written
     * into every event as user_type.
     */
    const val USER_TYPE_BETA = "3"
    private const val channel = "ry_gamecenter"
    private const val unknown = "unknown"
    private val TAG = javaClass.name

    /**
     * Stays null until initHa builds it; each use goes through ?., so calls made before then do
     * nothing.
     */
    private var mHiAnalyticsInstance: HiAnalyticsInstance? = null
    /**
     * Only initHa sets this to true; while it is false, reportEvent caches events instead of
     * offering them.
     */
    private var mIsInit: Boolean = false

    /**
     * Replaced in initConfiguration; offer adds the common fields only while this is non-null.
     */
    private var appContext: Context? = com.hihonor.gamecenter.com_utils.utils.AppContext.appContext
    private var mIReportProvider: IReportProvider? = null

    /**
     * Two-character suffixes checked by dealReportType; an event ID ending in one of them is
     * uploaded as soon as it is recorded.
     */
    private val mReportTypeList = arrayListOf(
        "01",
        "03",
        "04",
        "05",
        "06",
        "07",
        "08",
        "09",
        "10",
        "11",
        "14",
        "16",
        "19",
        "21",
        "24",
        "25",
        "26",
        "27",
        "28",
        "29",
        "30",
        "45",
        "67",
        "68",
        "69",
        "70",
        "71",
        "76",
        "90",
        "92",
        "58",
        "81",
        "85",
        "86",
        "87",
        "95",
        "119"
    )

    /**
     * True only when the ID is longer than two characters and its last two characters are in
     * mReportTypeList. For example, "8810000005" has the suffix "05", so it returns true, while
     * "8810000072" has the suffix "72", so it returns false. An empty ID, or one of two characters
     * or fewer, gives false.
     */
    private fun dealReportType(eventId: String): Boolean {
        var isTimely = false
        if (eventId.isNotEmpty()) {
            val length = eventId.length
            if (eventId.length > 2) {
                val suffix = eventId.substring(length - 2, length)
                if (mReportTypeList.contains(suffix)) {
                    isTimely = true
                }
            }
        }
        return isTimely
    }

    /**
     * Used both as the instance auto-report threshold and as the SDK manager cache size in initHa.
     */
    private const val AUTO_REPORT_THRESHOLD_K: Int = 10
    /**
     * Channel indices passed to onEvent, onReport and setUpid; initHa gives both channels the same
     * config.
     */
    private const val OPERATION: Int = 0
    private const val OPERATION_MAINTENANCE: Int = 1

    /**
     * Milliseconds autoReportJob waits before flushing the cache.
     */
    private const val AUTO_REPORT_DELAY: Long = 10000L

    /**
     * Re-entry guard for reportCacheEvent; true only while its loop and flushes run.
     */
    private var mIsReportCacheEvent = false
    /**
     * Set by autoReportJob from initHa and cancelled from a coroutine after each cache flush that
     * gets past the guards.
     */
    internal var mAutoReportJob: Job? = null

    /**
     * Events held back while reporting is disabled or the SDK is not initialized. Keys are eventId
     * plus the bean's hashCode, so repeated events with one ID are kept as separate entries.
     */
    private var mCacheEventMap: ConcurrentHashMap<String, CacheEventBean> =
        ConcurrentHashMap<String, CacheEventBean>()

    /**
     * Starts a Default-dispatcher coroutine that sleeps AUTO_REPORT_DELAY, then flushes the cache
     * unless it was cancelled; each call overwrites the stored Job reference.
     */
    private fun autoReportJob() {
        mAutoReportJob = CoroutineScope(Dispatchers.Default).launch {
            delay(AUTO_REPORT_DELAY)
            if (isActive) { //超过AUTO_REPORT_DELAY主动上报
                GCLog.d(TAG, "time out >10s ,auto report")
                reportCacheEvent()
            }
        }
    }

    /**
     * Sends every cached event through offer with isTimelyReport false, then flushes both channels
     * once. While a flush runs, mIsReportCacheEvent is true, so a call made during it returns at
     * once.
     */
    @Synchronized
    internal fun reportCacheEvent() {
        // Returns at once during a flush that is already running, or when nothing is cached.
        if (mIsReportCacheEvent || mCacheEventMap.isEmpty()) {
            return
        }
        // When reporting is disabled, the cached events stay in the map so a later call can send
        // them.
        if (!isBuryingPointEnable()) {
            GCLog.d(TAG, "reportCacheEvent isBuryingPointEnable false return!")
            return
        }
        mIsReportCacheEvent = true
        GCLog.d(TAG, "reportCacheEvent start!")
        // The ConcurrentHashMap iterator is weakly consistent: events cached during the loop may
        // or may not be visited. Each visited entry is removed only after it has been offered.
        val iterator = mCacheEventMap.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            // Passing false stops each event from calling onReport on its own; the two calls below
            // flush every channel once. isMaintenance still comes from the map's flag.
            offer(entry.value.eventId, entry.value.eventMap, false)
            iterator.remove()
        }
        mHiAnalyticsInstance?.onReport(OPERATION)
        mHiAnalyticsInstance?.onReport(OPERATION_MAINTENANCE)
        // cancelAndJoin suspends, so it runs in appScope. It is not awaited, so the flag below is
        // reset before the timer job has finished cancelling.
        appScope.launch {
            mAutoReportJob?.cancelAndJoin()
        }
        mIsReportCacheEvent = false
        GCLog.d(TAG, "reportCacheEvent end!")
    }

    /**
     * Listener added in initConfiguration. For a non-zero result, it turns each SmartLogItem into
     * a JSON object with five properties and passes the serialized array to reportSmartLog as
     * loglist.
     */
    private val smartLogCallback = object : SmartLogCallback {
        override fun onEventResult(
            eventTag: Int,
            id: String?,
            result: Int,
            logList: LinkedList<SmartLogItem>
        ) {
            // A result of 0 is ignored and nothing is reported.
            if (result != 0) {
                val jsonArr = JsonArray()
                for (item in logList) {
                    val json = JsonObject()
                    json.addProperty("timestamp", item.timestamp)
                    json.addProperty("tag", item.tag)
                    json.addProperty("msg", item.msg)
                    json.addProperty("codePos", item.codePos)
                    json.addProperty("result", item.result)
                    jsonArr.add(json)
                }
                reportSmartLog(event = eventTag, id = id, result = result, loglist = jsonArr.toString())
            }
        }

    }

    /**
     * 初始化配置
     * @param appContext
     */
    fun initConfiguration(appContext: Context, provider: IReportProvider) {
        // The provider must be stored before getGrsUrl, because that method reads
        // provider.country().
        this.appContext = appContext
        this.mIReportProvider = provider
        // Only release builds with GRS support look up the URL asynchronously. There initHa runs
        // from the GRS callback, so if the lookup fails, mIsInit stays false and events keep being
        // cached.
        if (AppBuildConfig.SUPPORT_GRS && AppBuildConfig.RELEASE_VERSION) {
            getGrsUrl(appContext)
        } else {
            initHa(appContext, getHianalyticsUrl())
        }
        HnAttributionManager.initHnAb(com.hihonor.gamecenter.com_utils.utils.AppContext.appContext)
        // Every call adds the listener again.
        SmartLog.addLogListener(smartLogCallback)
    }

    @AopKeep
    @GCVarReportPoint(eventId = "8810000000999")
    fun reportSmartLog(
        biz_type: String = "common",
        action_id: Int = 1,
        event: Int,
        id: String?,
        result: Int,
        loglist: String
    ) {
        // Empty on purpose: the report is woven in through @GCVarReportPoint.
    }

    private fun getHianalyticsUrl(): String {
        return AppBuildConfig.DEFAULT_HI_ANALYTICS_URL
    }

    /**
     * Fallback order: UDID first; if that is empty, the UUID when basic service works, otherwise
     * the Android ID. The result may be null and is passed to setUdid as it is.
     */
    private fun getDeviceId(context: Context): String? {
        var deviceId = HonorDeviceUtils.getUdid()
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = if (BootController.isBasicServiceWork()) {
                DeviceUtils.getUUID(com.hihonor.gamecenter.com_utils.utils.AppContext.appContext)
            } else {
                HonorDeviceUtils.getAndroidId(context)
            }
        }
        return deviceId
    }

    /**
     * The country comes from the provider and falls back to grsBaseInfo.issueCountry when it is
     * null or empty. Only a successful callback with a non-empty URL calls initHa; a failure is
     * only logged.
     */
    private fun getGrsUrl(context: Context) {
        val grsBaseInfo = GrsBaseInfo(context)
        grsBaseInfo.appName = "GameCenter"
        var country = mIReportProvider?.country()

        if (TextUtils.isEmpty(country)) {
            country = grsBaseInfo.issueCountry
        }
        grsBaseInfo.serCountry = country
        GCLog.d(TAG, "country:$country")
        val grsClient = GrsClient(context, grsBaseInfo)
        grsClient.ayncGetGrsUrl(
            "com.hihonor.hianalytics",
            "ROOT",
            object : IQueryUrlCallBack {
                override fun onCallBackSuccess(url: String?) {
                    GCLog.d(TAG, "getGrsUrl onCallBackSuccess")
                    if (!TextUtils.isEmpty(url)) {
                        initHa(context, url)
                    }
                }

                override fun onCallBackFail(errorcode: Int) {
                    GCLog.e(TAG, "getGrsUrl fail:$errorcode")
                }
            }
        )
    }

    /**
     * Builds one config, reuses it for both channels, then tags the instance and marks it ready.
     * The timer starts before the flush. If the cache holds events, reportCacheEvent cancels the
     * new timer after sending them. If the cache is empty, the flush returns early and the timer
     * fires after 10 seconds, sending only what has been cached by then.
     */
    fun initHa(context: Context, url: String?) {
        // 第一步：实例化HiAnalyticsConfig配置类，并配置上报地址
        val optioncConf =
            HiAnalyticsConfig.Builder()
                .also {
                    it.setCollectURL(url)
                    it.setEnableUUID(true)
                    it.setUdid(getDeviceId(context))
                    it.setChannel(channel)
                    it.setAutoReportThreshold(AUTO_REPORT_THRESHOLD_K)
                    // The OAID is sent only when the provider's country is exactly "CN"; otherwise
                    // an empty string is set.
                    it.setHonorOAID(if (mIReportProvider?.country() == "CN") AdvInfo.id else "")
                }
                .build()
        // 第二步：初始化HiAnalytics实例
        mHiAnalyticsInstance = HiAnalyticsInstance
            .Builder(context)
            .setOperConf(optioncConf) // 常量 OPERATION =0
            .setMaintConf(optioncConf) // 常量OPERATION_MAINTENANCE =1
            .refresh(channel)

        if (HonorDeviceUtils.getUserType() == USER_TYPE_BETA) {
            HiAnalyticTools.enableLog(context, 4) // 级别跟随安卓原生log级别
        }
        // Sets the SDK manager cache size to the same threshold of 10 used above.
        com.hihonor.hianalytics.process.HiAnalyticsManager.Builder()
            .setCacheSize(AUTO_REPORT_THRESHOLD_K)
            .build()

        mHiAnalyticsInstance?.also {
            it.setHansetBrandId(Build.BRAND ?: unknown)
            it.setHandsetManufacturer(Build.MANUFACTURER ?: unknown)
            it.setAppid("com.hihonor.gamecenter")
            mIsInit = true

            autoReportJob()
            GCLog.d(TAG, "HaSdk init finish start report cache data")
            reportCacheEvent()
        } ?: let {
            GCLog.e(TAG, "init err : point function is invalid")
        }
    }

    /**
     * Maps a network type of 0 to 3 and narrows every other value to Byte; for example, 0 gives 3
     * and 1 gives 1.
     */
    private fun getNetworkType(context: Context): Byte {
        val networkType: Int = NetworkType.getNetworkType(context)
        return if (networkType == 0) 3.toByte() else networkType.toByte()
    }

    /**
     * Returns false when inspector 1 is missing. Otherwise it checks the logged-in user's openId,
     * or the device UUID when no user is logged in. When isPassiveStartUpAndNoActivity() returns a
     * non-zero value, ConfigPreference is initialized before that check.
     */
    private fun isBuryingPointEnable(): Boolean {
        val userInfo = GcAccountManager.getUserInfo()
        val inspector = InspectorManager.getInstance().getInspector(1)
        if (null == inspector) {
            return false
        }
        if (ProcessHelper.isPassiveStartUpAndNoActivity() != 0) {
            ConfigPreference.init(com.hihonor.gamecenter.com_utils.utils.AppContext.appContext)
        }
        return if (userInfo != null) {
            inspector.isValid(userInfo.openId)
        } else {
            inspector.isValid(DeviceUtils.getUUID(com.hihonor.gamecenter.com_utils.utils.AppContext.appContext))
        }
    }

    /**
     * Returns true only when the event is offered now; a cached or rejected event gives false.
     */
    fun reportEvent(eventId: String, eventMap: LinkedHashMap<String, String>): Boolean {
        // A non-numeric action_id becomes null, so such an event is never treated as the exempt
        // download log.
        val actionId = eventMap.get("action_id")?.toIntOrNull();
        val isReportDownLog =
            (eventId == "881000000017" && actionId == 1)
        // In minors mode, every event is dropped except 8810000072 and 881000000017 with action_id
        // 1.
        if (MinorsModeSetting.minorsMode && eventId != "8810000072" && !isReportDownLog
        ) {
            return false
        }
        // The literal string "null" is rejected like an empty ID.
        if (TextUtils.isEmpty(eventId) || TextUtils.equals(eventId, "null")) {
            GCLog.e(TAG, "report eventId null")
            return false
        }
        if (isBuryingPointEnable() && mIsInit) {
            // Cached events are offered first, so they reach the SDK before this one.
            reportCacheEvent()
            offer(eventId, eventMap)
            return true
        } else {
            GCLog.e(TAG, "burying point not enable or no init eventId:$eventId")
            // A new bean is made for each call, so a repeated event ID gets its own map key.
            val cacheEventBean = CacheEventBean(eventId, eventMap)
            synchronized(cacheEventBean) {
                mCacheEventMap[eventId + cacheEventBean.hashCode()] = cacheEventBean
            }
            return false
        }
    }

    /**
     * Flushes only the operation channel, then sets the user's upid on that channel alone when a
     * user ID exists.
     */
    fun autoReportCache() {
        GCLog.d(TAG, "autoReportCache")
        mHiAnalyticsInstance?.also {
            it.onReport(OPERATION)

        }
        var userId = GcAccountManager.getUserId()
        if (!TextUtils.isEmpty(userId)) {
            mHiAnalyticsInstance?.apply {
                this.setUpid(OPERATION, userId)
            }
        }
    }

    /**
     * Writes the common fields straight into the caller's map, overwriting keys with the same
     * name. By default, an event is timely when its suffix matches or IS_TIMELY is "true", and it
     * is a maintenance event when IS_MAINTENANCE is "true".
     */
    private fun offer(
        eventId: String,
        eventMap: LinkedHashMap<String, String>,
        isTimelyReport: Boolean = dealReportType(eventId) || eventMap[ReportConstant.IS_TIMELY] == "true",
        isMaintenance: Boolean = eventMap[ReportConstant.IS_MAINTENANCE] == "true"
    ) {
        // The launch type is resolved lazily, on the first event seen while it still has the
        // default code.
        if (ReportArgsHelper.launch_type == ReportLaunchType.DEFAULT.code) {
            ReportArgsHelper.updateLaunchTypeAndPkg(ProcessHelper.getProcessStartUpType())
        }
        val launchType = ReportArgsHelper.launch_type
        val isCold = ReportArgsHelper.is_cold
        val country = mIReportProvider?.country()
        val isCn = country == "CN"
        val marketId = XReportParams.CommonParams.marketId ?: ""
        val honorOAID = if (isCn) AdvInfo.id else ""
        val launchPackage = ReportArgsHelper.launch_package
        val isMonkey = HonorDeviceUtils.isMonkeyRunning
        val isDemoVersion = HonorDeviceUtils.isDemoVersion()
        val isBasicServiceWork = BootControllerDelegate.isBasicServiceWork
        val user_type = HonorDeviceUtils.getUserType()
        val push_task_id = PushInfo.taskId
        val push_cid = PushInfo.cid
        val push_wi = PushInfo.wi
        val isRoot = HonorDeviceUtils.isRooted
        val isSystemSign = HonorDeviceUtils.checkSystemSignaturePermission()
        val frameworkType = ReportSPDataHelp.frameworkType
        // Gives 0 only when the off-screen state is known to be true; gives 1 when it is false or
        // the info is null.
        val isScreen =
            if (SysStateInfoUtil.silentUpdateRelatedSysInfo?.offScreen == true) 0 else 1

        // 2 means the app is in the background, 1 the foreground.
        val isProcess = if (SysStateInfoUtil.isAppOnBackground) 2 else 1

        // The fallback timestamp is not stored, so each event without a session ID gets its own
        // value.
        val sessionId = ReportArgsHelper.sessionId
            ?: System.currentTimeMillis().toString()
        appContext?.also { context ->
            eventMap["android_version"] = Build.VERSION.RELEASE
            val versionCode = AppBuildConfig.VERSION_CODE.toString()
            eventMap["client_version_code"] = versionCode
            eventMap["client_version_name"] = AppBuildConfig.VERSION_NAME
            val networkType: Int = getNetworkType(context).toInt()
            eventMap["network_type"] = networkType.toString()
            val countryCode = country
            if (countryCode != null) {
                eventMap["country_code"] = countryCode
            }
            eventMap["language"] = LanguageHelper.getSysPreferredLocale().language
            val isKidsMode = mIReportProvider?.isKidsMode()
            // When the provider is null, these become the string "null", because Kotlin's toString
            // on null returns "null".
            eventMap["model_type"] = isKidsMode.toString()
            val ageLevel = mIReportProvider?.ageLevel()
            eventMap["age_level"] = ageLevel.toString()
            eventMap["launch_type"] = launchType
            eventMap["launch_package"] = launchPackage
            eventMap["is_cold"] = isCold.toString()
            eventMap["screen_status"] = isScreen.toString()
            eventMap["process_status"] = isProcess.toString()
            val abTestID = AlgorithmParamUtil.getAbTestID()
            if (abTestID != null) {
                eventMap["abtest_id"] = abTestID
            }
            eventMap["session_id"] = sessionId
            eventMap["framework_type"] = frameworkType.toString()

            // Outside CN, honorOAID is "", so oaid is still written, as an empty value.
            if (honorOAID != null) {
                eventMap["oaid"] = honorOAID
            }
            // push_type is added only for push launches.
            if (launchType == ReportLaunchType.PUSH.code) {
                eventMap["push_type"] = ReportSPDataHelp.pushType
            }

            eventMap["ab_version"] = ReportArgsHelper.ab_version ?: ""
            eventMap["policy_id"] = ReportArgsHelper.policy_id ?: ""
            eventMap["is_grey_model"] = GrayManager.getInstance().isGrayModel().toString()
            eventMap["is_monkey"] = isMonkey.toString()
            eventMap["user_type"] = user_type           //添加beta版本用户字段
            eventMap["is_demo_version"] = isDemoVersion.toString()
            eventMap["marketId"] = marketId
            if (!push_task_id.isNullOrEmpty()) {
                eventMap["push_task_id"] = push_task_id
            }
            if (!push_cid.isNullOrEmpty()) {
                eventMap["push_cid"] = push_cid
            }
            if (!push_wi.isNullOrEmpty()) {
                eventMap["push_wi"] = push_wi
            }
            eventMap["is_basic_service"] = isBasicServiceWork.toString()
            eventMap["system_signature"] = isSystemSign.toString()
            eventMap["is_root"] = isRoot.toString()
        }
        // The same map instance is passed to both channels.
        mHiAnalyticsInstance?.also {
            it.onEvent(OPERATION, eventId, eventMap)
        }
        if (isMaintenance) {
            mHiAnalyticsInstance?.also {
                it.onEvent(OPERATION_MAINTENANCE, eventId, eventMap)
            }
        }


        // Timely events trigger an immediate upload of each channel they were recorded on; other
        // events wait for the SDK threshold.
        if (isTimelyReport) {
            mHiAnalyticsInstance?.also {
                it.onReport(OPERATION)
            }
            if (isMaintenance) {
                mHiAnalyticsInstance?.also {
                    it.onReport(OPERATION_MAINTENANCE)
                }
            }
        }
        // The attribution manager gets the map with the common fields already added.
        HnAttributionManager.onEvent(eventId, eventMap, isTimelyReport)
        val debugDataStr = StringBuilder("eventId: $eventId ")
            .append("reportData: ").append("dataMap: ").append(eventMap).append("\n")
            .append("debugData ----> is_report=").append(isTimelyReport).append(", ")
            .append("is_maintenance=").append(isMaintenance).append(", ")
            .append("market_id=").append(marketId).append(", ")
            .append("push_task_id=").append(push_task_id).append(", ")
            .append("push_cid=").append(push_cid).append(", ")
            .append("push_wi=").append(push_wi).toString()
        GCLog.d(TAG, debugDataStr)

        // The upid is set after the event has been recorded, and on both channels.
        val userId = GcAccountManager.getUserId()
        if (!TextUtils.isEmpty(userId)) {
            mHiAnalyticsInstance?.apply {
                this.setUpid(OPERATION, userId)
            }
            mHiAnalyticsInstance?.apply {
                this.setUpid(OPERATION_MAINTENANCE, userId)
            }
        }
        // By default, "8810000005" is timely because of its "05" suffix, but it is not when
        // offered from reportCacheEvent. START_APP is sent only for a timely icon launch with
        // is_cold equal to 1.
        if (eventId == "8810000005") {
            if (isTimelyReport) {
                if (launchType == ReportLaunchType.ICON.code && isCold == 1) {
                    GCLog.d(TAG, "start app report")
                    CustomizedReportManager.report(
                        "START_APP",
                        CustomizedReportDataBean(
                            openEnterId = "0",
                            launchType = launchType
                        )
                    )
                }
            }

        } else {
            // is_api is taken out only now, after the SDK and attribution calls. The map without
            // it goes to CustomizedReportManager only when its value was "1".
            eventMap["is_api"]?.also { value ->
                eventMap.remove("is_api")
                if (value == "1") {
                    CustomizedReportManager.report(eventId = eventId, dataBean = eventMap)
                }
            }
        }
    }
}

/*
 * Fetches the home-page frame and startup configuration from the network, or falls back to cached
 * frame data, then hands the result to reporting, caches and the UI. getMainFrameFromNet returns
 * at once after launching an IO coroutine, which reads the cached frame and decides whether a
 * request is allowed. If it is, loadFrameFetchWithRetry runs, dealMainFrameMenuResp handles the
 * frame part and dealSysConfigRes handles the whole response; any thrown failure goes to
 * dealRequestMainFrameError. The shared flag bootIsPassiveStartUp records whether the last call
 * skipped the network, and deeplinkFrameFromNet uses it to request again. The code also gates a
 * cloud-game plugin download, and keeps a lazily created PreInflater for building layouts ahead of
 * time.
 */
package com.hihonor.gamecenter.module.newmain

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.appstartup.report.AppStartupEnum
import com.hihonor.gamecenter.appstartup.report.AppStartupRepository
import com.hihonor.gamecenter.appstartup.report.LoadHomePageInfoReportHelper
import com.hihonor.gamecenter.appstartup.report.MainFrameQueryDuration
import com.hihonor.gamecenter.base_net.base.GameFrameMenuAndConfigResp
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_config.IConfig
import com.hihonor.gamecenter.base_net.response.GameConfigFrameResp
import com.hihonor.gamecenter.base_net.utils.AlgorithmParamUtil
import com.hihonor.gamecenter.base_net.utils.CountryCodeProvider
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.base_net.utils.NetworkExceptionHelper
import com.hihonor.gamecenter.base_report.utils.ReportSPDataHelp
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.boot.account.bean.IAccountInfoProvider
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.bu_base.app.MainProcessStartHelper
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.uitls.CloudGameHelper
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_base.uitls.RequestIntervalHelper
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.filedownload.FileDownloadCallback
import com.hihonor.gamecenter.com_utils.preload.PreInflater
import com.hihonor.gamecenter.com_utils.utils.FileHelper
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.ProcessHelper
import com.hihonor.gamecenter.gamesdk.sdk.proxy.cloudgame.external.ExtendedParams
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * 仓库
 *
 */
object MainPageFrameRepository : KoinComponent {

    private const val TAG = "MainPageFrameRepository"

    /**
     * Total number of request attempts in loadFrameFetchWithRetry, counting the first, not the
     * number of extra retries after it.
     */
    private const val MAX_RETRIES = 3

    /**
     * Resolved through Koin on first access; used only to stamp the country code onto a successful
     * frame response before it is cached.
     */
    private val accountProvider: IAccountInfoProvider by inject()

    // 未成年标志位
    private var mAgeLevel = MinorsModeSetting.getAgeLevel() > 0

    /**
     * Created on demand by getPreInflater and set back to null by clearPreView, so the next
     * preInflate or inflateNow starts with a fresh, empty instance.
     */
    private var preInflater: PreInflater? = null

    /** 拉起来的时候是不是被动启动标志 */
    @Volatile
    internal var bootIsPassiveStartUp = false

    /**
     * Stops at the first check that fails: frame or plugin info missing, this version already
     * downloaded, installed plugin already current, 24-hour window not passed, or no Wi-Fi.
     * Example: downloadPlugVersion 5, server version 6 and installed version 5 pass the version
     * checks and go on to the time and Wi-Fi checks.
     */
    internal suspend fun checkCloudGamePlug(frameData: GameConfigFrameResp?) {
        CloudGameHelper.moveOldPwdPlugFile()
        if (frameData == null) {
            GCLog.i(TAG, "PlayWhileDownLoad check plug: frameData is null")
            return
        }
        val plug = frameData.cloudGameClientInfo
        if (plug == null) {
            GCLog.i(TAG, "PlayWhileDownLoad check plug: frameData plug is null")
            return
        }
        if (GcSPHelper.downloadPlugVersion >= plug.pluginVersionCode) {
            GCLog.i(TAG, "PlayWhileDownLoad check plug: have download")
            return
        }
        // The installed plugin is at least as new as the offered one, so any downloaded plugin
        // file still waiting is deleted.
        if (CloudGameHelper.pluginVersionCode >= plug.pluginVersionCode) {
            GCLog.i(TAG, "PlayWhileDownLoad check plug: have not new version")
            CloudGameHelper.deletePwdPlugFile()
            return
        }
        if (GcSPHelper.playWhileDownloadPlugNextCheckTime > System.currentTimeMillis()) {
            GCLog.i(TAG, "PlayWhileDownLoad check plug: last time not exceeding 24H")
            return
        }
        if (NetworkHelper.isWifiNetWork().not()) {
            GCLog.i(TAG, "PlayWhileDownLoad check plug: network not wifi")
            return
        }
        // 24 * 60 * 60 * 1000 = 86,400,000 ms. The stamp is written before the download starts, so
        // a failed download or an MD5 mismatch also waits a full day before the next attempt.
        GcSPHelper.playWhileDownloadPlugNextCheckTime =
            System.currentTimeMillis() + 24 * 60 * 60 * 1000
        GCLog.i(TAG, "PlayWhileDownLoad check plug: start download plug")
        // A null download URL is passed as an empty string rather than stopping the check.
        CloudGameHelper.startDownLoadPwdFile(
            plug.pluginDownloadUrl ?: "",
            object :
                FileDownloadCallback {
                override fun onSuccess(file: File, ext: String?) {
                    // The MD5 is compared ignoring case. On a mismatch the file is deleted and
                    // downloadPlugVersion is left as it was, so the same version is tried again
                    // once the 24-hour window passes.
                    val fileMd5 = FileHelper.calculateFileMD5(file.canonicalPath)
                    if (fileMd5.equals(plug.pluginMD5, ignoreCase = true).not()) {
                        GCLog.e(
                            TAG,
                            "PlayWhileDownLoad check plug: " +
                                "download plug error md5 is not same"
                        )
                        CloudGameHelper.deletePwdPlugFile()
                        return
                    }
                    // Recording the version makes the check at the top of this method skip this
                    // version from now on.
                    GcSPHelper.downloadPlugVersion = plug.pluginVersionCode
                    CloudGameHelper.setExtendedParams(
                        ExtendedParams(
                            file.canonicalPath,
                            plug.pluginVersionCode,
                            plug.pluginMD5,
                            plug.pluginDownloadUrl
                        )
                    )
                    GCLog.i(
                        TAG,
                        "PlayWhileDownLoad check plug: download plug success"
                    )
                }

                // Progress is ignored; only the final outcome matters.
                override fun onProgress(progress: Int) {
                }

                // A failure is only logged. The next attempt is still gated by the time stamped
                // before the download.
                override fun onFailure(e: Throwable) {
                    GCLog.e(TAG, "PlayWhileDownLoad check plug: " +
                        "download plug error: ${e.message}")
                }
            }
        )
    }

    /**
     * 处理首页菜单响应
     */
    internal suspend fun dealMainFrameMenuResp(
        startTime: Long,
        isPreLoad: Boolean,
        mainFrameDuration: MainFrameQueryDuration,
        mainFrameResp: GameConfigFrameResp,
        from: String
    ) {
        // errorCode 0 means success. -1 is reported as the generic frame-query failure. Any other
        // code is reported as is with the server message, e.g. 500 becomes "500".
        if (mainFrameResp.errorCode != 0) {
            val errorCode: String
            val errorMessage: String?
            if (mainFrameResp.errorCode != -1) {
                errorCode = mainFrameResp.errorCode.toString()
                errorMessage = mainFrameResp.errorMessage
            } else {
                errorCode = AppStartupEnum.ErrorCode.CODE_FRAME_NET_QUERY_FAIL.code
                errorMessage = AppStartupEnum.ErrorMessage.MSG_FRAME_NET_QUERY_FAIL.message
            }
            // A preload run reports a preload failure instead of a network-query failure.
            if (isPreLoad) {
                LoadHomePageInfoReportHelper.onPreLoadMainPage(
                    AppStartupEnum.PreLoadState.FAIL.state, ProcessHelper.getProcessStartUpType()
                )
            } else {
                LoadHomePageInfoReportHelper.onQueryMainFrameFailFromNetwork(
                    errorCode,
                    errorMessage
                )
            }
            mainFrameDuration.errorCode = errorCode
            mainFrameDuration.errorMsg = errorMessage
        } else {
            // 服务端下发的固定信息
            mainFrameResp.frameworkType?.let {
                // frameworkType and frameInfoResp are stored only when errorCode is 0.
                ReportSPDataHelp.frameworkType = it
            }
            BaseConfigMonitor.frameInfoResp = mainFrameResp
        }
        // startTime is taken in getMainFrameFromNet before the request, so this duration includes
        // every retry attempt.
        val duration = System.currentTimeMillis() - startTime
        GCReportManager.reportSearchApiTaskTime(
            101151,
            duration,
            mainFrameResp.reqId,
            from
        )
        GCLog.d("START_UP_PROCESS", "network query frame end")
        GCLog.i(
            "START_UP_PROCESS",
            "MainPageFrameRepository getMainFrameFromNet() success."
        )
        // A duration is recorded only when no error was set above, so failed queries send their
        // error without a timing.
        if (mainFrameDuration.errorCode.isNullOrEmpty()) {
            mainFrameDuration.duration = duration
        }
        mainFrameDuration.dataSourceType = AppStartupEnum.LoadType.NETWORK.type.toString()
        AppStartupRepository.getInstance().sendMainFrameQueryDuration(mainFrameDuration)

        // A response with no pages is reported as a data-empty failure even if errorCode is 0.
        if (mainFrameResp.pageList.isNullOrEmpty()) {
            LoadHomePageInfoReportHelper.onQueryMainFrameFailFromNetwork(
                AppStartupEnum.ErrorCode.CODE_DATA_EMPTY.code,
                AppStartupEnum.ErrorMessage.MSG_DATA_EMPTY.message
            )
        } else {
            LoadHomePageInfoReportHelper.onFinishQueryMainFrameFromNetwork()
        }
        // Responses that are not successful stop here, so they are never posted, cached or saved
        // to preferences.
        if (mainFrameResp.isSuccess().not()) {
            return
        }
        // initKidsMode runs on the main dispatcher before the refresh event is posted.
        withContext(Dispatchers.Main) {
            initKidsMode(mainFrameResp)
        }

        // Marks the data as fresh from the network. emitMainFrameCache posts the same event with
        // isLoadCache set to true.
        mainFrameResp.isLoadCache = false
        XEventBus.post("REFRESH_HOME_PAGE_DATA", mainFrameResp)
        BaseConfigMonitor.marketId = mainFrameResp.marketId
        // 基础公参数
        XReportParams.CommonParams.marketId = mainFrameResp.marketId
        // Country, language and response time are stamped before the response is saved, so the
        // caches record the locale and time it was fetched for.
        mainFrameResp.countryCode = accountProvider.countryCode
        mainFrameResp.language = LanguageHelper.getLanguage(CountryCodeProvider.getDeviceCountryCode())
        mainFrameResp.responseTime = System.currentTimeMillis()
        // The response is written to memory, file and preferences only when errorCode is 0.
        if (mainFrameResp.errorCode == 0) {
            MainPageCacheDataModel.saveFrameDataInMem(mainFrameResp)
            MainPageCacheFileHelper.saveFrameDataFile(mainFrameResp)
            GcSPHelper.saveFrameConfigCache(mainFrameResp)
        }
        // Stores a locale key such as "CN_zh" (country code, underscore, system language) for the
        // cached page.
        val currentCountryCode = BootController.getCountryCode() + "_" +
            LanguageHelper.getSysPreferredLocale().language
        GcSPHelper.mainPageCountryCode = currentCountryCode
        GCLog.i(
            "START_UP_PROCESS",
            "MainPageFrameRepository " + "getMainFrameFromNet() load data to mem file sp success."
        )
        // Preload success is reported only after the caches have been written.
        if (isPreLoad) {
            LoadHomePageInfoReportHelper.onPreLoadMainPage(
                AppStartupEnum.PreLoadState.SUCCESS.state, ProcessHelper.getProcessStartUpType()
            )
        }
    }

    /**
     * 处理请求异常
     */
    internal fun dealRequestMainFrameError(e: Throwable) {
        val errorCode: String
        val errorMessage: String?
        if (NetworkHelper.isNetAvailable().not()) {
            errorCode = AppStartupEnum.ErrorCode.CODE_NETWORK_NOT_AVAILABLE.code
            errorMessage = AppStartupEnum.ErrorMessage.MSG_NETWORK_NOT_AVAILABLE.message
        } else {
            val error = NetworkExceptionHelper.parseThrowable(e)
            errorCode = error.code.ifEmpty { AppStartupEnum.ErrorCode.CODE_FRAME_NET_QUERY_FAIL.code }
            errorMessage = error.msg
                ?: e.message.orEmpty().ifEmpty { AppStartupEnum.ErrorMessage.MSG_FRAME_NET_QUERY_FAIL.message }
        }
        LoadHomePageInfoReportHelper.onQueryMainFrameFailFromNetwork(errorCode, errorMessage)
        // This record carries only the error fields; no duration is set on the failure path.
        val duration = MainFrameQueryDuration().apply {
            dataSourceType = AppStartupEnum.LoadType.NETWORK.type.toString()
            this.errorCode = errorCode
            this.errorMsg = errorMessage
        }
        AppStartupRepository.getInstance().sendMainFrameQueryDuration(duration)
    }

    /**
     * 处理启动配置信息
     */
    internal fun dealSysConfigRes(
        isFistInit: Boolean = false,
        endCallback: ((Boolean) -> Unit)? = null,
        menuAndConfigResp: GameFrameMenuAndConfigResp
    ) {
        val sysConfigVo = menuAndConfigResp.sysConfig
        // errorCode 0 passes sysConfig to the success handler; any other code goes to the fail
        // handler. endCallback is forwarded either way.
        if (menuAndConfigResp.errorCode == 0) {
            MainProcessStartHelper.dealSysConfigResSuccess(isFistInit, endCallback, sysConfigVo)
        } else {
            MainProcessStartHelper.dealSysConfigResFail(endCallback)
        }
    }

    /**
     * 获取预加载器
     */
    private fun getPreInflater(): PreInflater? {
        // Lazy creation. Because of it, clearPreView's call creates and clears a new instance when
        // none exists, then drops it.
        if (preInflater == null) {
            preInflater = PreInflater()
        }
        return preInflater
    }

    /**
     * 清理数据
     */
    fun clearPreView() {
        getPreInflater()?.clear()
        preInflater = null
    }

    /**
     * 直接从网络获取一次性数据
     * eg.通过deeplink拉活
     */
    suspend fun deeplinkFrameFromNet(from: String) {
        // Requests again only when the previous getMainFrameFromNet took the skip branch and no
        // request has cleared the flag since.
        if (bootIsPassiveStartUp) {
            getMainFrameFromNet(from)
        }
    }

    /**
     * Publishes the cached frame the same way as a network result but with isLoadCache true, and
     * also applies its A/B test ID. It does nothing when no cache exists.
     */
    suspend fun emitMainFrameCache() {
        val startTime = System.currentTimeMillis()
        val cacheData = MainPageCacheDataModel.loadFrameData()
        if (cacheData != null) {
            cacheData.isLoadCache = true
            BaseConfigMonitor.frameInfoResp = cacheData
            BaseConfigMonitor.marketId = cacheData.marketId
            // 基础公参数
            XReportParams.CommonParams.marketId = cacheData.marketId
            cacheData.abSId?.let {
                AlgorithmParamUtil.setAbTestID(it, true)
            }
            GCLog.i(
                "START_UP_PROCESS",
                "MainPageFrameRepository cacheframeData is " +
                    "not null so emitMainFrameCache().",
            )
            XEventBus.post("REFRESH_HOME_PAGE_DATA", cacheData)
            LoadHomePageInfoReportHelper.onFinishQueryMainFrameFromCache()
            val duration = System.currentTimeMillis() - startTime
            MainFrameQueryDuration().apply {
                dataSourceType = AppStartupEnum.LoadType.CACHE.type.toString()
                this.duration = duration
            }.also {
                AppStartupRepository.getInstance().sendMainFrameQueryDuration(it)
            }
            LoadHomePageInfoReportHelper.onFinishQueryMainFrameFromCache()
        }
    }

    /**
     * 拉取启动配置项, 包含首页框架
     *
     * @param isPreLoad 是否预加载
     */
    suspend fun getMainFrameFromNet(
        from: String,
        isPreLoad: Boolean = false,
        isFistInit: Boolean = false
    ) {
        // Snapshot taken for the log line; the coroutine below may change the flag.
        val isPass = bootIsPassiveStartUp
        GCLog.i(
            "START_UP_PROCESS",
            "MainPageFrameRepository getMainFrameFromNet() " +
                "invoked from: $from, execute isPreLoad is: $isPreLoad, " +
                "bootIsPassiveStartUp: $isPass"
        )
        // A new IO scope is launched, so this suspend function returns before the request
        // finishes. runCatching catches exceptions from the whole block.
        CoroutineScope(Dispatchers.IO).launch {
            kotlin.runCatching {
                // 先读取缓存中的首页配置项
                val cacheFrameData = MainPageCacheDataModel.loadFrameData()
                // A request is made only when isPassiveStartUpAndNoActivity() is not 3 and the
                // interval helper allows it; otherwise the cache-only branch runs.
                if (ProcessHelper.isPassiveStartUpAndNoActivity() != 3 &&
                    RequestIntervalHelper.checkIsAllowRequestFrameApi()
                ) {
                    // Cleared so deeplinkFrameFromNet will not request again after this network
                    // load.
                    bootIsPassiveStartUp = false
                    val startTime = System.currentTimeMillis()
                    val mainFrameDuration = MainFrameQueryDuration().apply {
                        dataSourceType = AppStartupEnum.LoadType.NETWORK.type.toString()
                    }
                    GCLog.i(
                        "START_UP_PROCESS",
                        "MainPageFrameRepository start getFrameFromNet online"
                    )
                    // 发请求
                    var resp = loadFrameFetchWithRetry()
                    // The last-request time is saved only on success, so a failed request does not
                    // delay the next one.
                    if (resp.errorCode == 0) {
                        // 请求成功时记录本次请求时间
                        RequestIntervalHelper.saveRequestFrameApiLastTime(
                            System.currentTimeMillis()
                        )
                        val responseTime = System.currentTimeMillis()
                        resp.responseTime = responseTime
                        GcSPHelper.saveGameFrameMenuAndConfigRespCache(resp)
                    }
                    // If the menu part is missing, an empty frame carries the error code and
                    // message on. Example: the retry fallback with code 10102 and no menu gives an
                    // empty frame with 10102, reported as "10102".
                    val respTemp = resp.mainFrameMenu ?: GameConfigFrameResp()
                    respTemp.errorCode = resp.errorCode
                    respTemp.errorMessage = resp.errorMessage

                    // 处理首页框架响应
                    dealMainFrameMenuResp(startTime, isPreLoad, mainFrameDuration, respTemp, from)
                    // 恢复插件信息
                    CloudGameHelper.restorePlugInfo(cacheFrameData?.cloudGameClientInfo)
                    // The plugin check runs only when isPassiveStartUpAndNoActivity() returns 2;
                    // any other value just logs.
                    if (ProcessHelper.isPassiveStartUpAndNoActivity() != 2) {
                        GCLog.i(
                            "MainPageFrameRepository",
                            "PlayWhileDownLoad check plug: process is not background"
                        )
                    } else {
                        checkCloudGamePlug(respTemp)
                    }
                    // 解析应用启动配置
                    dealSysConfigRes(isFistInit, null, resp)
                } else {
                    GCLog.i(
                        "START_UP_PROCESS",
                        "MainPageFrameRepository getMainFrameFromNet() " +
                            "invoked from: $from, execute isPreLoad is: $isPreLoad"
                    )
                    if (isPreLoad) {
                        LoadHomePageInfoReportHelper.onPreLoadMainPage(
                            AppStartupEnum.PreLoadState.SUCCESS.state,
                            ProcessHelper.getProcessStartUpType()
                        )
                    }
                    // Set so that a later deeplinkFrameFromNet makes a real request.
                    bootIsPassiveStartUp = true
                    CloudGameHelper.restorePlugInfo(cacheFrameData?.cloudGameClientInfo)
                    // With no fresh data, the plugin check uses the cached frame.
                    checkCloudGamePlug(cacheFrameData)
                }
            }.fold({
            }, onFailure = {
                    if (isPreLoad) {
                        // The success result is ignored. A thrown failure is reported as a preload
                        // failure when preloading, otherwise through dealRequestMainFrameError.
                        LoadHomePageInfoReportHelper.onPreLoadMainPage(
                            AppStartupEnum.PreLoadState.FAIL.state,
                            ProcessHelper.getProcessStartUpType()
                        )
                    } else {
                        dealRequestMainFrameError(it)
                    }
                })
        }
    }

    /**
     * 带 超时重试
     */
    internal suspend fun loadFrameFetchWithRetry(): GameFrameMenuAndConfigResp {
        // Keeps the latest response so the last unsuccessful one can be returned after all
        // attempts.
        var lastResp: GameFrameMenuAndConfigResp? = null
        // Up to MAX_RETRIES attempts. The next one starts at once, with no delay between them.
        repeat(MAX_RETRIES) { retryTime ->
            withTimeout(30 * 1000L) {
                NetRequestFactory.create<IConfig>()
                    .getGameFrameMenuAndConfig()
            }.let { resp ->
                lastResp = resp
                // Each null or unsuccessful attempt sends a record with the time-out error code,
                // even when a response did arrive.
                if (resp == null || !resp.isSuccess()) {
                    val duration = MainFrameQueryDuration().apply {
                        errorCode = AppStartupEnum.ErrorCode.CODE_FRAME_NET_QUERY_FAIL_TIME_OUT.code
                        errorMsg = AppStartupEnum.ErrorMessage.MSG_FRAME_NET_QUERY_FAIL_TIME_OUT.message
                    }
                    AppStartupRepository.getInstance().sendMainFrameQueryDuration(duration)
                    GCLog.e(
                        "START_UP_PROCESS",
                        "loadFrameFetchWithRetry resp is null," +
                            "occur $retryTime time fail"
                    )
                    // 等待重试
                } else {
                    GCLog.i(
                        "START_UP_PROCESS",
                        "loadFrameFetchWithRetry resp success," +
                            "retryTime is $retryTime"
                    )
                    // This return exits loadFrameFetchWithRetry directly from inside the inline
                    // lambdas, skipping the remaining attempts.
                    return resp
                }
            }
        }
        // lastResp is null only if every attempt returned null; a new response with errorCode
        // 10102 is then returned in its place.
        return lastResp ?: GameFrameMenuAndConfigResp().apply {
            errorCode = 10102
        }
    }

    /**
     * 预加载view
     *
     * @param resourceId 布局文件
     * @param layoutName  key
     * @param parent   parent
     */
    fun preInflate(
        resourceId: Int,
        layoutName: String,
        parent: ViewGroup,
        context: Context,
    ) {
        // Passes the layout to the shared PreInflater, creating it on first use.
        getPreInflater()?.preInflate(resourceId, layoutName, parent, context)
    }

    /**
     * 获取缓存的view
     */
    fun inflateNow(
        inflater: LayoutInflater,
        resourceId: Int,
        layoutName: String,
        root: ViewGroup?,
        attachToRoot: Boolean
    ): View {
        // If no PreInflater result is available, a plain View is built with root's context
        // instead.
        return getPreInflater()?.inflateNow(inflater, resourceId, layoutName, root, attachToRoot) ?: View(root?.context)
    }

    /**
     * 初始化儿童模式
     *
     */
    fun initKidsMode(resp: GameConfigFrameResp) {
        // 未成年模式下隐藏社区
        if (MinorsModeSetting.minorsMode) {
            // Minors mode hides the community whatever the server says; otherwise it is hidden
            // when isSocialCommunityOn is false.
            BaseConfigMonitor.hideCommunityLiveData.value = true
        } else {
            BaseConfigMonitor.hideCommunityLiveData.value = resp.isSocialCommunityOn.not()
        }
    }
}

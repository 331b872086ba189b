/*
 * Process-wide singleton that connects app startup to the boot and account event layer and
 * forwards each event to a business helper. onAppInit saves display settings into RestartManager,
 * subscribes a handler to each named XEventBus event, registers for activity callbacks, starts
 * BootController and launches main-page preload and advertising-ID setup. Most handlers only log,
 * check a condition and call one helper; the heavier paths rebuild minors-mode state, throttle app
 * exit and split game sessions across days. Two mutable fields carry state between calls:
 * isFirstGetAccountInfo, which onAccountInfoFinish clears and onUiDestroy sets back to true, and
 * stopServiceTime, which limits how often exit can run.
 */
package com.hihonor.gamecenter.app

import android.app.Activity
import android.content.Context
import com.hihonor.ads.identifier.AdvertisingIdClient
import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.forum.repository.PreLoadCommunityData
import com.hihonor.bu_community.net.login.CommunityLoginProxy
import com.hihonor.gamecenter.appstartup.report.AppStartupRepository
import com.hihonor.gamecenter.appstartup.report.BootControlDuration
import com.hihonor.gamecenter.base_net.bean.CommunityUserInfoBean
import com.hihonor.gamecenter.base_net.bean.Forum
import com.hihonor.gamecenter.base_net.data.ImitateScanCodeBean
import com.hihonor.gamecenter.base_net.response.GameUpdateResp
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.utils.AdvInfo
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.customizedreport.CustomizedReportDataBean
import com.hihonor.gamecenter.base_report.utils.customizedreport.CustomizedReportManager
import com.hihonor.gamecenter.boot.core.BootSpHelper
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.boot.export.IAccountServiceContext
import com.hihonor.gamecenter.boot.export.IAmsServiceContext
import com.hihonor.gamecenter.boot.export.event.AccountChangeEvent
import com.hihonor.gamecenter.boot.export.event.AccountInfoFinishEvent
import com.hihonor.gamecenter.boot.export.event.AccountInfoUpdateEvent
import com.hihonor.gamecenter.boot.export.event.AccountLogoutEvent
import com.hihonor.gamecenter.boot.export.event.AgreementSignDialogEvent
import com.hihonor.gamecenter.boot.export.event.AgreementUpdateEvent
import com.hihonor.gamecenter.boot.export.event.BootAmsReadyEvent
import com.hihonor.gamecenter.boot.export.event.BootChildModeWithNotLoginEvent
import com.hihonor.gamecenter.boot.export.event.BootEventDispatcher
import com.hihonor.gamecenter.boot.export.event.BootMinorsAccountGuardianVerificationEvent
import com.hihonor.gamecenter.boot.export.event.BootShutdownEvent
import com.hihonor.gamecenter.boot.export.event.BootStartupResultEvent
import com.hihonor.gamecenter.boot.export.event.ServiceBasicSwitchToFullDialogEvent
import com.hihonor.gamecenter.boot.export.event.ServiceFullSwitchToBasicDialogEvent
import com.hihonor.gamecenter.boot.export.event.StopServiceEvent
import com.hihonor.gamecenter.boot.export.event.SysRestartEvent
import com.hihonor.gamecenter.boot.export.event.UniteCountryCodeFinishEvent
import com.hihonor.gamecenter.bu_base.app.MainProcessStartHelper
import com.hihonor.gamecenter.bu_base.bean.GameUseTimeBean
import com.hihonor.gamecenter.bu_base.budownloadinstall.GCDownloadInstallServiceStartHelper
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.gameusetime.GameUseTimeHelper
import com.hihonor.gamecenter.bu_base.member.getHonorMemberProvider
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.notification.DownloadNotificationManager
import com.hihonor.gamecenter.bu_base.notification.LocalFunctionNotificationManager
import com.hihonor.gamecenter.bu_base.notification.showGameUseTimeNotification
import com.hihonor.gamecenter.bu_base.reserve.ReserveHelper
import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_base.uitls.isFastExecute
import com.hihonor.gamecenter.bu_base.uitls.desktop.BadgeNumHelper
import com.hihonor.gamecenter.bu_games_display.splash.AmsDialogManager
import com.hihonor.gamecenter.bu_games_display.splash.RestartManager
import com.hihonor.gamecenter.bu_messagecenter.MsgCenterShowRedHotHelper
import com.hihonor.gamecenter.bu_mine.utils.MineUtils
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.bean.GameUseTimeShortBean
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.AppExecutors
import com.hihonor.gamecenter.com_utils.utils.FileHelper
import com.hihonor.gamecenter.com_utils.utils.GrayManager
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.KeyStoreUtils
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.compat.HonorAdUtils
import com.hihonor.gamecenter.module.newmain.HomePageComSubFragment
import com.hihonor.gamecenter.module.newmain.XMainActivity
import com.hihonor.gamecenter.push.export.IPushService
import com.hihonor.gamecenter.utils.AgreementDialogHelper
import com.hihonor.gamecenter.utils.ChildModeDialogHelper
import com.dalrarix.router.GoRouter
import com.dalrarix.router.model.Card
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.system.exitProcess

/**
 * 游戏中心业务层Application
 */
object GameCenterBizApplication : KoinComponent, ActivityManagerHelper.OnActivityListener {

    private val TAG = "GameCenterBizApplication"


    /**
     * Time in epoch milliseconds of the last exit request that exitAppByStopService accepted. It
     * starts at 0, so the first request always passes the 1000 ms check.
     */
    private var stopServiceTime = 0L


    /**
     * Koin resolves this lazily on first access, so a Context definition must be registered before
     * onAppInit, clearAppUserData or getHonorOaid read it.
     */
    val context: Context by inject()

    /**
     * Lazily injected by Koin like context; internal so code in the same module can reach it
     * through this object.
     */
    internal val pushService: IPushService by inject()

    private val accountService: IAccountServiceContext by inject()

    internal val amsService: IAmsServiceContext by inject()

    //是否是首次获取当前登录账号信息
    var isFirstGetAccountInfo = true


    /**
     * 初始化
     */
    @GCVarReportPoint(eventId = "8810000059")
    private fun onBizInit() {
        // The launch is not awaited, so the startup event handler returns before clearAppUserData,
        // the minors-mode refresh and the startup report finish.
        appScope.launch { bizInit() }
    }

    /**
     * 注册广播等接口
     */
    private fun observerEvent() {

        // Each subscription pairs a string event name with a lambda whose parameter type must
        // match what the publisher posts under that name. onAppInit calls this once, before
        // BootController.appCreateInit.
        XEventBus.run {
            observeForever("SysRestartEvent", false) { event: SysRestartEvent ->
                sysRestartHandler(event)
            }

            observeForever("BootShutdown", false) { event: BootShutdownEvent ->
                bootShutdownHandler(event)
            }

            observeForever("BootHotStartup", false) { event: BootStartupResultEvent ->
                bootStartupHandler(event)
            }

            observeForever("BootAmsReadyEvent", false) { event: BootAmsReadyEvent ->
                bootAmsReadyHandler(event)
            }

            observeForever(
                "AccountInfoUpdateEvent", false) { event: AccountInfoUpdateEvent ->
                accountInfoUpdateHandler(event)
            }

            observeForever(
                "AccountInfoFinishEvent", false) { event: AccountInfoFinishEvent ->
                accountInfoFinishHandler(event)
            }

            observeForever(
                "AccountLogoutEvent", false) { event: AccountLogoutEvent ->
                accountLogoutHandler(event)
            }

            observeForever(
                "AccountChangeEvent", false) { event: AccountChangeEvent ->
                accountChangeHandler(event)
            }

            observeForever(
                "StopServiceEvent", false) { event: StopServiceEvent ->
                stopServiceHandler(event)
            }

            // The event name here is a class-name string, and the Int payload is ignored: any post
            // under this name reaches the same exit path as StopServiceEvent.
            observeForever(
                "com.hihonor.gamecenter.externalservice.ExDownloadProvider", false) { event: Int ->
                gameAssistantStopServiceHandler(event)
            }

            observeForever(
                "game_use_time_action", true) { event: GameUseTimeShortBean ->
                gameUseTimeShortHandler(event)
            }
            observeForever(
                "AgreementUpdateEvent", true) { event: AgreementUpdateEvent ->
                agreementUpdateHandler(event)
            }
            observeForever(
                "ChildAccountNeedVerify", true) { event: BootMinorsAccountGuardianVerificationEvent ->
                minorsGuardianHandler(event)
            }
            observeForever(
                "ChildModeWithNotLogin", true) { event: BootChildModeWithNotLoginEvent ->
                childModeNotLoginHandler(event)
            }
            observeForever(
                "UniteCountryCodeFinishEvent", false) { event: UniteCountryCodeFinishEvent ->
                uniteCountryCodeHandler(event)
            }
            observeForever(
                "AgreementSignDialogEvent", false) { event: AgreementSignDialogEvent ->
                agreementSignDialogHandler(event)
            }
            observeForever("imitate_scan_code_event", false) { event: ImitateScanCodeBean ->
                imitateScanCodeHandler(event)
            }
            observeForever("check_installed_updates_finish", false) { event: GameUpdateResp ->
                gameUpdateHandler(event)
            }
            observeForever("preloading_strategy_guide_detail", false) { event: String ->
                strategyGuideHandler(event)
            }
            observeForever("preloading_circle_detail", false) { event: String ->
                preCommunityCircleHandler(event)
            }
            observeForever("refresh_circle_preload_data", false) { event: Forum ->
                forumPreloadHandler(event)
            }
            observeForever("ServiceFullSwitchToBasicDialogEvent", false) { event: ServiceFullSwitchToBasicDialogEvent ->
                serviceFullSwitchHandler(event)
            }
            observeForever("ServiceBasicSwitchToFullDialogEvent", false) { event: ServiceBasicSwitchToFullDialogEvent ->
                serviceBasicSwitchHandler(event)
            }
        }

    }

    private fun bootShutdownHandler(event: BootShutdownEvent) {
        GCLog.i(TAG, "observerEvent BootShutdownEvent!")
        bootShutdown()
    }

    private fun bootStartupHandler(event: BootStartupResultEvent) {
        GCLog.i(TAG, "observerEvent BootHotStartupEvent!")
        // Every hot-startup result runs the whole business init again, which deletes the account
        // files each time.
        onBizInit()
    }

    private fun bootAmsReadyHandler(event: BootAmsReadyEvent) {
        GCLog.i(TAG, "observerEvent BootAmsReadyEvent!")
        // When no user is logged in, the download/install service starts here. For a logged-in
        // user it is started from accountInfoFinishHandler instead, with an extra true argument.
        if (!GcAccountManager.isUserLogin()) {
            GCDownloadInstallServiceStartHelper.execute(
                "GameCenterBizApplication BootAmsReadyEvent.EVENT_NAME"
            )
        }

        // Reports under the same "BOOT_STARTUP" id as customizedReportBootStartUp, but this one
        // adds the boot duration. A null duration goes out here as the text "null", while the
        // BootControlDuration below receives 0.
        CustomizedReportManager.report(
            "BOOT_STARTUP",
            CustomizedReportDataBean(
                launchType = ReportArgsHelper.launch_type,
                isCold = ReportArgsHelper.is_cold.toString(),
                time = event.duration.toString(),
            )
        )


        val bootControlDuration = BootControlDuration()
        bootControlDuration.duration = event.duration ?: 0L
        AppStartupRepository.getInstance().sendBootControlEnd(bootControlDuration)


        // Resets the desktop badge count kept under this key to 0 once the AMS-ready stage has
        // been reached.
        BadgeNumHelper.updateBadge("activation_notice_type", 0)
    }

    private fun accountInfoUpdateHandler(event: AccountInfoUpdateEvent) {
        //当账号信息更新后，重新获取一下福利中心数量
        MsgCenterShowRedHotHelper.refreshWelfareCount()
        // The hide-community flag is passed through so the helper can decide which unread counts
        // to refresh.
        MsgCenterShowRedHotHelper.refreshStationUnreadCount(
            BaseConfigMonitor.isHideCommunity()
        )
    }

    private fun accountInfoFinishHandler(event: AccountInfoFinishEvent) {
        GCLog.i(TAG, "observerEvent AccountInfoFinishEvent!")
        // Repeated finish events that arrive within isFastExecute's window are dropped completely,
        // so none of the refreshes below run for them.
        if (!isFastExecute(key = this.javaClass.simpleName)) {
            // 过滤短时间内重复抛出的当前事件
            appScope.launch {
                // Runs while isFirstGetAccountInfo is still true, so a first-time call can still
                // post the not-logged-in child-mode and guardian events. The flag is cleared only
                // after this call returns.
                initMinorsModeSetting()
                isFirstGetAccountInfo = false
                onAccountInfoFinishCoroutine()
            }
            GCDownloadInstallServiceStartHelper.execute(
                "GameCenterBizApplication AccountInfoFinishEvent.EVENT_NAME",
                true
            )
            // 更新福利中心数据
            MsgCenterShowRedHotHelper.refreshWelfareCount()
            // 登录后获取预约信息
            ReserveHelper.queryMyReserveAfterLogin(isFirstGetAccountInfo)
            MsgCenterShowRedHotHelper.refreshStationUnreadCount(BaseConfigMonitor.isHideCommunity())
            setCommunityUserInfo()
            // The saved restart deeplink is cleared after login, as it is on logout below.
            GcSPHelper.restartDeeplinkUri = ""
            GCLog.d("BaseUIActivity", "deeplinkUri: clean")
        }
    }

    private fun accountLogoutHandler(event: AccountLogoutEvent) {
        GCLog.i(TAG, "observerEvent AccountLogoutEvent!")
        // Logout clears community login data, the restart deeplink and the custom download
        // notification, then logs out the member provider if one exists. Minors mode is then
        // rebuilt, and with no user logged in it takes the not-logged-in branch.
        CommunityLoginProxy.clearAccountData()
        GcSPHelper.restartDeeplinkUri = ""
        //取消自定义通知
        DownloadNotificationManager.cancelCustomNotify()
        GCLog.d("BaseUIActivity", "deeplinkUri: clean")
        val memberProvider = getHonorMemberProvider()
        memberProvider?.memberLogout()
        appScope.launch { initMinorsModeSetting() }
    }

    private fun accountChangeHandler(event: AccountChangeEvent) {
        GCLog.i(TAG, "observerEvent AccountChangeEvent!")
        // Launches on the IO dispatcher and does not wait, so the handler returns at once.
        checkMinorsModeSetting()
    }

    private fun stopServiceHandler(event: StopServiceEvent) {
        // Stop requests that arrive within 5 s of a switch to basic service are ignored, so that
        // switch does not kill the process.
        if (filterNotWantEvent()) {
            GCLog.i(TAG, "observerEvent game center StopServiceEvent filter")
            return
        }
        GCLog.i(TAG, "observerEvent game center StopServiceEvent!")

        exitAppByStopService()
    }


    /**
     * 5s内不响应事件消息
     *
     * @return
     */
    private fun filterNotWantEvent(): Boolean {
        // The result is simply isEventSendAtSwitchingToBasic(); the local variable only copies it.
        var isStopServiceEventSendAtSwitching = false

        if (isEventSendAtSwitchingToBasic()) {
            isStopServiceEventSendAtSwitching = true
        }

        return isStopServiceEventSendAtSwitching
    }

    /**
     * 切换到基础服务后 5s 都不响应关闭应用的事件
     *
     * @return
     */
    private fun isEventSendAtSwitchingToBasic(): Boolean {
        // Uses the absolute difference, so a switch time up to 5000 ms in the future also counts.
        // Example: a switch at 1_000_000 with an event at 1_004_999 gives a difference of 4999,
        // which is filtered; an event at 1_005_001 passes.
        return Math.abs(System.currentTimeMillis() - BootSpHelper.switchToBasicServiceTime) <= 5000
    }

    /**
     * 游戏中心代码停止了，游戏助手发的事件消息
     */
    private fun gameAssistantStopServiceHandler(param: Int) {
        // Same 5 s filter and exit path as stopServiceHandler, with a different log text.
        if (filterNotWantEvent()) {
            GCLog.i(TAG, "observerEvent game assistant StopServiceEvent filter")
            return
        }
        GCLog.i(TAG, "observerEvent game assistant StopServiceEvent!")

        exitAppByStopService()
    }

    private fun gameUseTimeShortHandler(gameUseTimeShortBean: GameUseTimeShortBean) {
        GCLog.i(TAG, "observerEvent game assistant exit gameUseTime!")
        handleGameUseTime(gameUseTimeShortBean)
    }

    private fun agreementUpdateHandler(it: AgreementUpdateEvent) {
        GCLog.i(TAG, "observerEvent AgreementUpdateEvent: ${it.peek()} ${it.source}")
        // Acts only when peek() is true and does not call consumed() itself; it hands the whole
        // event to AgreementDialogHelper.
        if (it.peek()) {
            AgreementDialogHelper.showAgreementDialog(it)
        }
    }

    /**
     * 监护人授权确认弹窗
     *
     * @param it
     */
    private fun minorsGuardianHandler(it: BootMinorsAccountGuardianVerificationEvent) {
        GCLog.i(TAG, "observerEvent BootMinorsAccountGuardianVerificationEvent: ${it.peek()}")
        // Same peek-only pattern as agreementUpdateHandler, for the guardian verification dialog.
        if (it.peek()) {
            AgreementDialogHelper.showGuardianVerificationDialog(it)
        }
    }

    /**
     * 未登录时，弹未成年人模式弹窗
     *
     * @param it
     */
    private fun childModeNotLoginHandler(it: BootChildModeWithNotLoginEvent) {
        GCLog.i(TAG, "observerEvent BootChildModeWithNotLoginEvent: ${it.peek()}")

        if (it.peek()) {
            // Waits 100 ms on the main thread before showing the dialog;
            // showChildModeWithNotLoginDialog checks the current activity only when it runs.
            AppExecutors.mainThread().execute({
                showChildModeWithNotLoginDialog(it)
            }, 100L)
        }
    }

    /**
     * 拆解读取大区码最终返回
     *
     * @param it 拆解读取大区码数据
     */
    private fun uniteCountryCodeHandler(it: UniteCountryCodeFinishEvent) {
        // Continues only when consumed() returns a non-null result. Otherwise the event is
        // ignored.
        val result = it.consumed()
        if (result != null) {
            // The UDID-agreed state is read once here, and the coroutine below uses this value
            // even if it changes later.
            val udidAgreed = BootController.amsServiceContext.isUdidAgreed()
            appScope.launch(Dispatchers.IO) {
                if (udidAgreed) {
                    // preLoadMainPageData checks the agreement again and launches its own
                    // coroutine, so this returns at once and the next line does not wait for the
                    // preload.
                    preLoadMainPageData(true)
                }
                ObserverEventSyncCoroutine(udidAgreed).invokeSuspend()
            }
        }
    }

    /**
     * 拆解签约返回
     *
     * @param it 签约返回数据
     */
    private fun agreementSignDialogHandler(it: AgreementSignDialogEvent) {
        // The dialog is shown only when consumed() returns a result, and that result is passed to
        // it.
        it.consumed()?.let { result ->
            AmsDialogManager.showAgreeFullServiceDialog(result)
        }
    }

    private fun imitateScanCodeHandler(it: ImitateScanCodeBean) {
        appScope.launch {
            GCLog.i(TAG, "observerEvent imitate scan code: $it")
        }
    }


    private fun gameUpdateHandler(it: GameUpdateResp) {
        // Forwards the installed-update check result to MineUtils unchanged.
        MineUtils.dealUpdateData(it)
    }

    private fun strategyGuideHandler(it: String) {
        // The three community preload handlers below pass their payload straight to
        // PreLoadCommunityData.
        PreLoadCommunityData.preloadStrategyGuideDetail(it)
    }

    private fun preCommunityCircleHandler(it: String) {
        PreLoadCommunityData.gamePreCommunityCircleData(it)
    }

    private fun forumPreloadHandler(it: Forum) {
        PreLoadCommunityData.refreshCirclePreloadData(it)
    }

    /**
     * 全量服务切换到精简服务弹窗
     *
     * @param it
     */
    private fun serviceFullSwitchHandler(it: ServiceFullSwitchToBasicDialogEvent) {
        // The dialog opens only when consumed() returns non-null; the result value itself is not
        // used.
        if (it.consumed() != null) {
            AmsDialogManager.showServiceFullSwitchToBasicDialog()
        }
    }

    /**
     * 精简服务切换到全量服务弹窗
     *
     * @param it
     */
    private fun serviceBasicSwitchHandler(it: ServiceBasicSwitchToFullDialogEvent) {
        if (it.consumed() != null) {
            AmsDialogManager.showServiceBasicSwitchToFullDialog()
        }
    }

    /**
     * 重启app事件
     *
     * @param event
     */
    private fun sysRestartHandler(event: SysRestartEvent) {
        GCLog.i(TAG, "observerEvent SysRestartEvent! restartType=${event.restartType}")
        // 清理首页缓存
        GcSPHelper.clearHomePageCache()

        // Only a restart for the switch to full service keeps a deeplink. The current activity
        // must be a BaseUIActivity and must return a non-empty string. That string is stored with
        // a "[GCDP] " prefix; for example "abc" is stored as "[GCDP] abc". In every other case the
        // previously stored value is left untouched.
        if ("event_change_to_full_service" == event.restartType) {
            // 检查当前页面是否有重启后需要打开的 deeplink
            var restartDeepLinkStr: String? = null
            val baseUIActivity = ActivityManagerHelper.getCurrentActivity() as? BaseUIActivity<*, *>
            baseUIActivity?.getRestartDeepLinkWhenSignService()?.let {
                if (it.isNotEmpty()) {
                    restartDeepLinkStr = it
                }
            }
            restartDeepLinkStr?.let { restartDeepLinkUri ->
                GcSPHelper.restartDeeplinkUriForSignService = "[GCDP] $restartDeepLinkUri"
            }
        }
        // The restart comes after the home-page cache is cleared and the deeplink is saved, so
        // both are already written to preferences when RestartManager runs.
        RestartManager.restartApp(event)
    }


    /**
     * 应用启动初始化
     */
    fun onAppInit() {
        // Stores the night mode, font scale, density and navigation-bar visibility in effect at
        // startup on RestartManager.
        RestartManager.apply {
            isNightModeActive = ImmersionBarHelper.isDarkMode(AppContext.appContext)
            fontScale = AppContext.appContext.resources.configuration.fontScale
            densityDpi = AppContext.appContext.resources.configuration.densityDpi
            hasNavigationBar = SizeHelper.hasVisibleNavigationBar(AppContext.appContext)
        }

        //注册广播等接口
        observerEvent()
        // The event observers and this activity listener are set up before
        // BootController.appCreateInit runs.
        ActivityManagerHelper.addListener(this)
        //app内 事件初始化和传递
        BootController.appCreateInit(context)

        // Stores a callback on MainProcessStartHelper. Each time it is called it logs its source
        // and forces a preload.
        MainProcessStartHelper.getMainFrameFromNet = { source ->
            appScope.launch {
                GCLog.i(TAG, "getMainFrameFromNet source=$source")
                preLoadMainPageData(true)
            }
        }
        // Runs a non-forced preload at startup. It does nothing unless the UDID agreement is
        // already in place.
        appScope.launch(Dispatchers.IO) {
            // 获取预加载数据
            preLoadMainPageData()
        }
        // initAdvertisementInfo launches its own coroutine, so this results in two nested launches
        // before getHonorOaid runs.
        appScope.launch {
            initAdvertisementInfo()
        }
        // Gets the router instance first, then maps the "/gameCenter/CommonSubFragment" path to
        // HomePageComSubFragment.
        GoRouter.getInstance()
        Card("/gameCenter/CommonSubFragment").registerFragment(HomePageComSubFragment::class.java)
    }

    /**
     * 国家/地区变化时关闭业务
     */
    private fun bootShutdown () {
        // Clears the message-center red-dot state; the log records that the country or area
        // changed.
        MsgCenterShowRedHotHelper.clear()
        GCLog.e(TAG, "bootShutdown -> country area is changed")
    }

    /**
     * 业务层初始化
     */
    private suspend fun bizInit() {
        // File deletion and the minors-mode refresh run on IO. The startup report follows only
        // after both finish, on the caller's context.
        withContext(Dispatchers.IO) {
            clearAppUserData()
            initMinorsModeSetting()
        }
        customizedReportBootStartUp()
    }

    /**
     * 清理用户数据
     */
    internal fun clearAppUserData() {
        // Deletes accounts.xml under filesDir and three named preference files under
        // dataDir/shared_prefs, one at a time, in a fixed order.
        val path = context.dataDir.toString() + "/shared_prefs/"
        FileHelper.deleteFile(context.filesDir.toString() + "/accounts.xml")
        FileHelper.deleteFile(path + "gamecenter_account_info.xml")
        FileHelper.deleteFile(path + "historyData.xml")
        FileHelper.deleteFile(path + "gamecenter_pt_list.xml")
    }

    /**
     * 检查/获取未成年人模式信息
     */
    private fun checkMinorsModeSetting() {
        appScope.launch(Dispatchers.IO) {
            initMinorsModeSetting()
        }
    }


    /**
     * 初始化未成年人模式信息
     */
    internal suspend fun initMinorsModeSetting(): Boolean {
        // Logged in: the nullable kids and adolescent flags and the birth date are copied into
        // MinorsModeSetting, then guardian verification is checked. Not logged in and on the first
        // account fetch: see the branches below. The result always comes from
        // MinorsModeSetting.refreshMinorsMode().
        if (GcAccountManager.isUserLogin()) {
            // 已登录：读取账号的未成年人信息

            val kidsAccount: Boolean? = GcAccountManager.isKidsAccount()
            val adolescentAccount: Boolean? = GcAccountManager.isAdolescentAccount()
            MinorsModeSetting.setKidsAccount(kidsAccount)
            MinorsModeSetting.setAdolescentAccount(adolescentAccount)
            MinorsModeSetting.setAccountBirthDate(GcAccountManager.accountBirthDate)
            BootController.checkAndExecuteGuardianVerification()
        } else {
            // 未登录情况：需要判断是否签约
            // 开启儿童模式且未签约时，发送未登录的儿童模式事件
            if (isFirstGetAccountInfo) {
                // Child mode is on and the UDID agreement is missing: the child-mode event is
                // posted at most once and the method returns early. This skips
                // setSignFromBasicService(false) and the final check below.
                if (MinorsModeSetting.getChildMode() && !BootController.amsServiceContext
                        .isUdidAgreed()
                ) {
                    if (!MinorsModeSetting.hasPostChildModeWithNotLoginEvent()) {
                        BootEventDispatcher.postEvent(
                            BootChildModeWithNotLoginEvent(false)
                        )
                    }
                    return MinorsModeSetting.refreshMinorsMode()
                }
                // Otherwise the guardian verification event is posted, unless one was already
                // posted.
                if (!MinorsModeSetting.hasPostGuardianVerificationEvent()) {
                    BootEventDispatcher.postEvent(
                        BootMinorsAccountGuardianVerificationEvent(false)
                    )
                }
            }
            // Reached for every not-logged-in call that does not take the early return above.
            BootSpHelper.setSignFromBasicService(false)
        }

        // Runs for both logged-in and logged-out users. Example: logged in, first fetch, no
        // child-mode event posted yet, so BootChildModeWithNotLoginEvent(false) is posted here.
        if (!MinorsModeSetting.hasPostChildModeWithNotLoginEvent() && isFirstGetAccountInfo) {
            BootEventDispatcher.postEvent(
                BootChildModeWithNotLoginEvent(false)
            )
        }
        return MinorsModeSetting.refreshMinorsMode()
    }

    /**
     * 启动上报
     */
    internal fun customizedReportBootStartUp() {
        // Same event id as the report in bootAmsReadyHandler, but without a time field.
        CustomizedReportManager.report(
            "BOOT_STARTUP",
            CustomizedReportDataBean(
                launchType = ReportArgsHelper.launch_type,
                isCold = ReportArgsHelper.is_cold.toString(),
            )
        )
    }

    /**
     * 获取荣耀 OAID，用于广告
     */
    internal fun getHonorOaid() {
        try {
            // Without the UDID agreement the method returns at once and leaves AdvInfo and the
            // stored encrypted value unchanged.
            if (!BootController.amsServiceContext.isUdidAgreed()) {
                return
            }
            val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
            AdvInfo.id = info.id
            AdvInfo.isLimit = info.isLimit
            // Stores an encrypted copy of the ID in preferences; the plain ID and limit flag go to
            // AdvInfo and HonorAdUtils.
            GcSPHelper.oaidEncrypt = KeyStoreUtils.gcJointEncrypt(AdvInfo.id)
            HonorAdUtils.setAdHonorOaid(AdvInfo.id)
            HonorAdUtils.setHonorOaidIsLimit(AdvInfo.isLimit)
            GCLog.d(TAG,
                "initAdvertisementInfo oaidEncrypt:${GcSPHelper.oaidEncrypt}"
            )
        } catch (e: Throwable) {
            // Any Throwable, whether from the ID client, the encryption or the setters, resets the
            // stored encrypted value to an empty string. AdvInfo fields set before the failure
            // keep their values.
            GCLog.e(TAG, "get honor advertisement info failed, message:${e.message}")
            GcSPHelper.oaidEncrypt = ""
        }
    }

    /**
     * 初始化广告 OAID
     */
    internal fun initAdvertisementInfo() {
        // Returns at once; getHonorOaid runs later in appScope.
        appScope.launch {
            getHonorOaid()
        }
    }

    /**
     * 显示未登录的儿童模式弹窗
     */
    private fun showChildModeWithNotLoginDialog(event: BootChildModeWithNotLoginEvent) {
        // With no current activity, or when the main activity is in front, the method returns
        // without consuming the event or showing a dialog.
        val activity = ActivityManagerHelper.getCurrentActivity() ?: return
        if (activity.javaClass.name == XMainActivity::class.java.name) {
            return
        }
        // The event is consumed before the dialog is created, so it is marked handled even if
        // showing the dialog fails.
        event.consumed()
        ChildModeDialogHelper.showChildModeDialog(activity)
    }

    /**
     * 预加载首页数据
     * @param isForceLoad 是否强制获取数据，默认false
     */
    internal fun preLoadMainPageData(isForceLoad: Boolean = false) {
        // Does nothing when the UDID agreement is missing. Otherwise the isForceLoad flag goes
        // unchanged to preLoadMainPageDataSuspend in a new IO coroutine.
        if (BootController.amsServiceContext.isUdidAgreed()) {
            appScope.launch(Dispatchers.IO) {
                GCLog.d(TAG, "preLoadMainPageData isForceLoad=$isForceLoad")
                preLoadMainPageDataSuspend(isForceLoad)
            }
        }
    }

    /**
     * 关闭app
     */
    private fun exitAppByStopService() {
        val currentTimeMillis = System.currentTimeMillis()
        // A request is accepted only if more than 1000 ms have passed since the last accepted one.
        // Example: a request accepted at 10_000; a second at 10_800 fails because 10_800 > 11_000
        // is false, while one at 11_001 passes. The time is recorded before exitProcess runs on
        // IO.
        if (currentTimeMillis > stopServiceTime + 1000L) {
            stopServiceTime = currentTimeMillis
            appScope.launch(Dispatchers.IO) {
                exitProcess(0)
            }
        } else {
            GCLog.e(TAG, "exit app stop service too fast")
        }
    }

    private fun setCommunityUserInfo() {
        // A missing community user clears community login data; otherwise the community login
        // proxy gets the new user info.
        val communityUserInfo: CommunityUserInfoBean? = GcAccountManager.getCommunityUserInfo()
        if (communityUserInfo == null) {
            CommunityLoginProxy.clearAccountData()
        } else {
            CommunityLoginProxy.setUserInfo(communityUserInfo)
        }
    }

    fun handleGameUseTime(gameUseTimeShortBean: GameUseTimeShortBean) {
        val pkgName = gameUseTimeShortBean.pkgName
        val startUseTime = gameUseTimeShortBean.startUseTime
        val endUseTime = gameUseTimeShortBean.endUseTime
        GCLog.i(TAG,
            StringBuilder().apply {
                append("GameCenterBizApplication handleGameUseTime pkgName = $pkgName ,startUseTime = $startUseTime")
                append(" ,endUseTime = $endUseTime ")
            }.toString())
        // An empty package name is skipped: nothing is stored and no notification is shown.
        if (pkgName.isNotEmpty()) {
            // The lookup key is the package name plus start time, so a repeat event for the same
            // session finds its stored record and is ignored, notification included.
            val id = "${pkgName}_$startUseTime"
            val gameUseTimeBeanDBResult = GameUseTimeHelper.getItemByGameUseId(id)
            if (gameUseTimeBeanDBResult == null) {
                GCLog.i(TAG, "handleGameUseTime insert gameUseTimeBean to db")
                // The loop walks back from the end of today, one day at a time, to the end of the
                // day that contains startUseTime. Example with E as today's end and start = E - 30
                // h: E - 24 h > E - 30 h, so the value becomes E - 24 h; then E - 48 h > E - 30 h
                // is false, so the loop stops at yesterday's end. A start exactly at E - 24 h
                // stays with E.
                var dayEndUseTimeStamp = DateTimeUtils.getDayEndTimeStamp()
                while (dayEndUseTimeStamp - 24 * 60 * 60 * 1000L > startUseTime) {
                    dayEndUseTimeStamp -= 24 * 60 * 60 * 1000L
                }
                // A session that ends after the end of the day it started in is stored as two
                // records. The first runs from startUseTime to that timestamp, and the second from
                // that timestamp to endUseTime. Only one split is made, and the notification below
                // still gets the unsplit times.
                if (endUseTime > dayEndUseTimeStamp) { // 跨天拆分成2条数据
                    val newDayGameUseBean = GameUseTimeBean(
                        pkgName,
                        startUseTime,
                        dayEndUseTimeStamp,
                        0L, 0L, 0L, 0L
                    )
                    GameUseTimeHelper.insertOrUpdateGameUseTimeInfo(newDayGameUseBean)

                    val oldDayGameUseBean = GameUseTimeBean(
                        pkgName,
                        dayEndUseTimeStamp,
                        endUseTime,
                        0L, 0L, 0L, 0L
                    )
                    GameUseTimeHelper.insertOrUpdateGameUseTimeInfo(oldDayGameUseBean)
                } else {
                    val gameUseTimeBean = GameUseTimeBean(
                        pkgName,
                        startUseTime,
                        endUseTime,
                        0L, 0L, 0L, 0L
                    )
                    GameUseTimeHelper.insertOrUpdateGameUseTimeInfo(gameUseTimeBean)
                }
                // Shown once for each newly stored session, using the original start and end
                // times.
                showGameUseTimeNotification(
                    pkgName,
                    startUseTime,
                    endUseTime)
            }

        }
    }

    override fun onCreateActivity(activity: Activity?) {
        // A null activity is ignored. Otherwise both the agreement and the guardian dialog checks
        // run on every activity creation.
        if (activity == null) return
        AgreementDialogHelper.checkAgreementDialog(activity)
        AgreementDialogHelper.checkGuardianVerificationDialog(activity)
    }

    override fun onDestroyActivity(activity: Activity?) {

    }

    fun onUiDestroy() {
        // The red-dot state is cleared only when the main activity is reported active.
        if (ActivityManagerHelper.isMainActive()) {
            MsgCenterShowRedHotHelper.clear()
        }

        //退出 UI 时重置首次获取账号信息的标记
        isFirstGetAccountInfo = true

        //关闭置灰模式
        GrayManager.getInstance().setGrayModel(false)
    }
}

/*
 * Sets up the application process. attachBaseContext installs MultiDex, gives WebView a
 * per-process data directory and starts Koin before onCreate runs. onCreate returns early in any
 * process whose name is neither null nor the main package name, so environment, download and
 * install services, receivers and startup timing are set up only in the main process. The
 * onForeground and onBackground hooks keep reporting flags, minors-mode state and
 * SysStateInfoUtil.isAppOnBackground in step, and the companion holds the static instance and the
 * restart deeplink.
 */
package com.hihonor.gamecenter.app

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Handler
import android.os.Process
import android.webkit.WebView

import androidx.annotation.RequiresApi
import androidx.multidex.MultiDex

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.EnvInit
import com.hihonor.gamecenter.amdownload.core.allDownloadModules
import com.hihonor.gamecenter.appstartup.AppStartUpRecommendDialogHelper
import com.hihonor.gamecenter.appstartup.report.App2SplashDuration
import com.hihonor.gamecenter.appstartup.report.AppStartupRepository
import com.hihonor.gamecenter.base_installer.XInstallManagerService
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.base_report.HiAnalyticsManager
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_ui.player.PagePlayDetector
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.boot.export.event.BootEventDispatcher
import com.hihonor.gamecenter.boot.export.event.SysRestartEvent
import com.hihonor.gamecenter.broadcastreceiver.BroadCastReceiversManager
import com.hihonor.gamecenter.bu_ad.req.AdTrackManager
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportHelper
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.XMainAssReportHelper
import com.hihonor.gamecenter.bu_base.app.BaseApplication
import com.hihonor.gamecenter.bu_base.budownloadinstall.XDownloadInstallHelper
import com.hihonor.gamecenter.bu_base.job.DownloadJobService
import com.hihonor.gamecenter.bu_base.listener.AccessibilityListener
import com.hihonor.gamecenter.bu_base.notification.ActivateNotificationManager
import com.hihonor.gamecenter.bu_base.quickgame.QuickGameHelper
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.uitls.AccessibilityHelper
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_games_display.splash.AmsDialogManager
import com.hihonor.gamecenter.bu_games_display.splash.CommonDialogFragmentActivity
import com.hihonor.gamecenter.bu_mine.setting.selfupdate.SelfUpdateManagerService
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ComponentUtil
import com.hihonor.gamecenter.com_utils.utils.CookieUtils
import com.hihonor.gamecenter.com_utils.utils.ProcessHelper
import com.hihonor.gamecenter.com_utils.utils.SysStateInfoUtil
import com.hihonor.gamecenter.compat.CompatAppContext
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.gamecenter.constant.initAppBuildConfig
import com.hihonor.gamecenter.gcdownloadinstallservice.receiver.WifiStateChangeReceiver
import com.hihonor.gamecenter.gcdownloadinstallservice.receiver.WifiStateChangeReceiverWithoutConditions
import com.hihonor.gamecenter.gcdownloadinstallservice.utils.PowerKitHelper
import com.hihonor.gamecenter.push.export.IPushService
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.android.logger.AndroidLogger
import org.koin.core.KoinApplication
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

@NBSInstrumented
class GameCenterApplication : BaseApplication() {

    /**
     * Read by onHomePressed, which skips the self-update check when this is false.
     */
    private var mIsMainProcess: Boolean = true

    /**
     * Resolved lazily from Koin on first use, so it works only after startKoin in
     * attachBaseContext has run, which happens before onCreate.
     */
    private val pushService: IPushService by inject()

    /**
     * Kept as a field so the screen-reader observer registered at the end of onCreate stays
     * referenced; it stays null in non-main processes.
     */
    private var accessibilityListener: AccessibilityListener? = null

    /**
     * 检测青少年模式状态，状态变化时更新推送，在前台时发送事件更新UI
     */
    private fun checkMinorsModeSetting() {
        // Account lookups and the refresh run on the Default pool; only the final event post
        // switches to Main.
        appScope.launch(Dispatchers.Default) {
            GCLog.d(TAG, "onForeground checkMinorsModeSetting")
            MinorsModeSetting.setKidsAccount(GcAccountManager.isKidsAccount())
            // 是否是青少年模式账号
            MinorsModeSetting.setAdolescentAccount(GcAccountManager.isAdolescentAccount())
            MinorsModeSetting.setAccountBirthDate(GcAccountManager.accountBirthDate)
            // 刷新未成年设置标志位
            val refreshMinorsMode = MinorsModeSetting.refreshMinorsMode()
            MinorsModeSetting.setChangedFlag(refreshMinorsMode)
            // 状态变化时需要更新推送
            if (refreshMinorsMode) {
                GCLog.i(TAG, "checkMinorsModeSetting start updateToken")
                // The push token is updated only when the derived mode actually changed, not on
                // every return to foreground.
                pushService.updatePushToken()
                // minorsMode already holds the refreshed state here; turning on also flushes
                // cached analytics.
                if (MinorsModeSetting.minorsMode) {
                    GCReportManager.reportKidsModeTurnOn()
                    HiAnalyticsManager.autoReportCache()
                } else {
                    GCReportManager.reportKidsModeTurnOff()
                }
            }
            // The foreground check and the event post both run on the main thread.
            withContext(Dispatchers.Main) {
                // 仅在前台时发送切换事件更新UI状态
                if (ProcessHelper.isAppOnForeground(AppContext.appContext) &&
                    MinorsModeSetting.hasChanged()
                ) {
                    BootEventDispatcher.postEvent(SysRestartEvent("event_kid_mode_change"))
                }
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.P)
    private fun onHomePressed() {
        // Reached from onBackground.
        GCLog.i(TAG, "onHomePressed mIsMainProcess is: $mIsMainProcess")
        if (!mIsMainProcess) {
            return
        }
        //退到后台时，检测自升级数据有更新
        val mSelfUpdateAdmin = SelfUpdateManagerService(this)
        mSelfUpdateAdmin.update()
    }

    private fun setComponentEnabledSetting() {
        // 根据是否支持电量状态广播，启用对应的WiFi状态广播接收器
        val batteryConditionBroadcastSupport = HonorDeviceUtils.isSupportAddBroadcastState()
        GCLog.i(TAG, "batteryConditionBroadcastSupport=$batteryConditionBroadcastSupport")
        // Exactly one receiver ends up enabled: support true enables WifiStateChangeReceiver and
        // disables WifiStateChangeReceiverWithoutConditions, and false does the reverse.
        ComponentUtil.setComponentEnabledSetting(
            AppContext.appContext,
            WifiStateChangeReceiver::class.java,
            batteryConditionBroadcastSupport
        )
        ComponentUtil.setComponentEnabledSetting(
            AppContext.appContext,
            WifiStateChangeReceiverWithoutConditions::class.java,
            !batteryConditionBroadcastSupport
        )
    }

    private fun setDataDirectorySuffix() {
        // WebView needs a distinct data directory per process and throws if the suffix is set
        // after a WebView exists, so this runs from attachBaseContext, and any failure is only
        // logged.
        kotlin.runCatching {
            val processName = getProcessName()
            WebView.setDataDirectorySuffix(processName)
        }.onFailure { e ->
            GCLog.e(TAG, "setDataDirectorySuffix fail : ${e.message}")
        }
    }

    /**
     * Order matters: super sets the base context, MultiDex loads secondary classes before they are
     * touched, and Koin must be running before injected fields are read in onCreate.
     */
    override fun attachBaseContext(base: Context?) {
        NBSAppInstrumentation.attachBaseContextBeginIns(base)
        super.attachBaseContext(base)
        MultiDex.install(this)
        setDataDirectorySuffix()
        // attachBaseContext runs once per process, so each process starts its own Koin context.
        startKoin {
            configureKoin(this@GameCenterApplication, this)
        }
        NBSAppInstrumentation.attachBaseContextEndIns()
    }

    @RequiresApi(Build.VERSION_CODES.P)
    override fun onBackground() {
        //进入后台后，标记回到前台时需要上报
        GCReportManager.updateNeedReportBackToForeground(true)
        onHomePressed()
        // 进入后台后先进行缓存上报
        HiAnalyticsManager.autoReportCache()
        // Set after the reports so code reading the flag sees background only once the cache flush
        // has been started.
        SysStateInfoUtil.isAppOnBackground = true
        // 后台时重置页面触发源
        ReportArgsHelper.sourceInfo = null
        AdTrackManager.initResumeAllTask()
    }

    @SuppressLint("RestrictedApi")
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        GCLog.d(
            TAG,
            "onConfigurationChanged:${newConfig.keyboardHidden}" +
                "-${newConfig.orientation}-${newConfig.screenHeightDp}-${newConfig.uiMode}" +
                "-${newConfig.fontScale}-${newConfig.layoutDirection}" +
                "-${newConfig.smallestScreenWidthDp}-${newConfig.screenLayout}"
        )
        // A null process name never equals packageName, so the change is then not forwarded; the
        // comparison ignores case.
        val processName: String? = ProcessHelper.getProcessName(this)
        if (packageName.equals(processName, true)) {
            GCLog.d(TAG, "config change")
            BootController.onConfigurationChanged(newConfig)
        }
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @RequiresApi(Build.VERSION_CODES.P)
    override fun onCreate() {
        NBSAppInstrumentation.applicationCreateBeginIns()
        // One timestamp serves as the session id and as the start of applicationCreateDuration.
        val createTime: Long = System.currentTimeMillis()
        AppStartupRepository.getInstance().setApplicationCreateTime(createTime)
        ReportArgsHelper.sessionId = createTime.toString()

        // 初始化环境变量
        AppContext.appContext = this
        CompatAppContext.appContext = this
        //记录屏幕阅读器是否开启
        AccessibilityHelper.isAccessibility = HonorDeviceUtils.isAccessibilityServiceEnabled(this)

        // 非主进程不再继续初始化
        val mainProcessName = "com.hihonor.gamecenter"
        // A null process name is treated as the main process.
        val processName: String? = getProcessName()
        if (processName == null || processName == mainProcessName) {
            restartUrl = GcSPHelper.restartDeeplinkUri
            //在主进程中初始化环境变量
            initAppBuildConfig(this)
            mApplicationContext = this
        } else {
            // Secondary processes close the instrumentation bracket and return before
            // super.onCreate, so BaseApplication's setup does not run there.
            NBSAppInstrumentation.applicationCreateEndIns()
            return
        }
        // super.onCreate runs only after mApplicationContext and the build config are set.
        super.onCreate()
        GCLog.i(
            "START_UP_PROCESS",
            "GameCenterApplication onCreate: EnvInit.init()," +
                    " GameCenterBizApplication.onAppInit()," +
                    " XDownloadInstallHelper.init()," +
                    "ActivateNotificationManager.triggeredNotify() will execute!"
        )
        // The safe cast skips PowerKitHelper init if appContext is not an Application.
        appScope.launch(Dispatchers.Default) {
            (AppContext.appContext as? Application)?.let {
                PowerKitHelper.init(it)
            }
        }
        // These inits run in sequence on the calling thread, before the receivers and component
        // settings below.
        EnvInit.init()
        GameCenterBizApplication.onAppInit()
        DownloadJobService.init(this)
        //启动安装服务
        XInstallManagerService.init()
        XDownloadInstallHelper.init()

        // 在后台线程中注册广播接收器
        appScope.launch(Dispatchers.Default) {
            // This lowers the priority of whichever Default-pool thread runs this block, and that
            // thread gets its previous priority back afterwards.
            val previousPriority = Process.getThreadPriority(Process.myTid())
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
            try {
                // Registration runs off the main thread, inside the priority drop described above.
                BroadCastReceiversManager.instance
                    .registerReceivers(this@GameCenterApplication)
                CookieUtils.isWebViewDisabled(true)
            } finally {
                Process.setThreadPriority(previousPriority)
            }
        }

        setComponentEnabledSetting()

        //处理激活通知行为
        ActivateNotificationManager.triggeredNotify()

        // 在主线程消息中检测是否为冷启动
        Handler().post { verifyColdStart(this) }

        // For example, createTime 1000 and end time 1350 give applicationCreateDuration 350 ms.
        var applicationCreateEndTime: Long = System.currentTimeMillis()
        val app2SplashDuration = App2SplashDuration()
        app2SplashDuration.applicationCreateDuration =
            applicationCreateEndTime - createTime
        AppStartupRepository.getInstance().sendApp2SplashDuration(app2SplashDuration)
        AppStartupRepository.getInstance().setApplicationCreateEndTime(applicationCreateEndTime)
        GCLog.i(
            "START_UP_PROCESS",
            "GameCenterApplication onCreated end: EnvInit.init()," +
                    " GameCenterBizApplication.onAppInit()," +
                    " XDownloadInstallHelper.init()," +
                    "ActivateNotificationManager.triggeredNotify() finish!"
        )
        //监听屏幕阅读器打开关闭
        accessibilityListener = AccessibilityListener(this)
        // Registered last, after the startup timing has been sent.
        accessibilityListener?.registerAccessibilityScreenreaderObserver()
        AppStartUpRecommendDialogHelper.initFirstStartUpAppValue()
        NBSAppInstrumentation.applicationCreateEndIns()
    }

    override fun onForeground() {
        // Each return to foreground reports, rechecks minors mode asynchronously and checks the
        // UID signature state.
        GCReportManager.checkAndReportIconClickWithHotStart()
        checkMinorsModeSetting()
        BootController.checkUidSignState()
        val waitToForegroundShowUpdateDialogType = AmsDialogManager.waitToForegroundShowUpdateDialogType
        // A non-empty pending dialog type is shown on return.
        if (waitToForegroundShowUpdateDialogType.isNotEmpty()) {
            CommonDialogFragmentActivity.showCommonDialog(
                waitToForegroundShowUpdateDialogType
            )
        }
        // Cleared last, after the checks above have started.
        SysStateInfoUtil.isAppOnBackground = false
    }

    override fun onTerminate() {
        super.onTerminate()
        GCLog.e(TAG, "onTerminate:GameCenter is exit")

        // Releases the receivers registered in onCreate.
        BroadCastReceiversManager.instance.unRegisterReceivers(this)
    }

    override fun onUiDestroy() {
        // Runs on Main through appScope, so the clearing is queued rather than done inline.
        appScope.launch {
            withContext(Dispatchers.Main) {
                PagePlayDetector.isAlreadyPrompted = false
                MainAssReportHelper.allClear()
                XMainAssReportHelper.allClear()
                GameCenterBizApplication.onUiDestroy()
                QuickGameHelper.instance.disConnectQuickGame()
            }
        }
    }

    companion object {
        private const val TAG = "GameCenterApplication"
        //Application唯一实例，应用中只有一个Application
        var mApplicationContext: GameCenterApplication? = null

        /**
         * 从外部拉起的地址
         */
        var restartUrl = ""

        /**
         * 配置Koin
         */
        @OptIn(KoinInternalApi::class)
        private fun configureKoin(
            application: GameCenterApplication,
            koinApplication: KoinApplication
        ) {
            // Level.NONE turns off Koin logging; setupLogger is internal API, hence the OptIn.
            koinApplication.koin.setupLogger(AndroidLogger(Level.NONE))
            koinApplication.androidContext(application)
            koinApplication.modules(allModules)
            // The two module lists are loaded into the same Koin context.
            koinApplication.modules(allDownloadModules)
        }

        /**
         * 检测是否为冷启动，并设置冷启动的值
         */
        private fun verifyColdStart(application: GameCenterApplication) {
            GCLog.i(TAG, "verify cold start msg,run")
            // Both flags must be true. A null callbacks object makes each comparison false, so,
            // for example, a first Activity that is not the splash gives isColdStartup2Splash =
            // false.
            if (application.mActivityLifecycleCallbacks?.isFirstActivityCreated == true
                // 第一个Activity已经创建了
                // 第一个Activity是闪屏页
                && application.mActivityLifecycleCallbacks?.isFirstActivitySplash == true
            ) {
                GCLog.i(TAG, "this is a Cold-Startup to Splash")
                AppStartupRepository.getInstance().isColdStartup2Splash = true
            } else {
                AppStartupRepository.getInstance().isColdStartup2Splash = false
            }
        }
    }
}

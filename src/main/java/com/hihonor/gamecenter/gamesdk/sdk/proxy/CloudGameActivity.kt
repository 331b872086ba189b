/*
 * Hosts a full-screen cloud-play session for one game package at a time. onCreate reads the
 * game_info bundle and initialises the cloud-game holder, then requestData asks the Connection for
 * a CloudGameResultBean. That result drives, in order, the orientation lock, game login tracking,
 * the plugin version check (optionally copying a local plugin APK on a background thread),
 * HmcpManager initialisation and finally playback in an HmcpVideoView placed in the plugin
 * container. Player status JSON arriving in HmcpPlayerStatusCallback becomes queue tips, a
 * remaining-time countdown, idle and timeout dialogs, error dialogs and report events.
 * gamePackageName, resultBean, isReportPending and the dialog references are shared state that
 * changeCloudGame resets before running the same request path for another game.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.privilin.pluginsdk.HmcpManager
import com.privilin.pluginsdk.HmcpVideoView
import com.privilin.pluginsdk.PluginManager
import com.privilin.pluginsdk.enums.CloudPlayerKeyboardStatus
import com.privilin.pluginsdk.enums.NetWorkState
import com.privilin.pluginsdk.listeners.HmcpPlayerListener
import com.privilin.pluginsdk.PluginInitWithDownLoadCallback
import com.privilin.pluginsdk.listeners.OnInitCallBackListener
import com.privilin.pluginsdk.utils.StatusCallbackUtil
import com.hihonor.gamecenter.gamesdk.sdk.proxy.aar.R
import com.hihonor.gamecenter.gamesdk.sdk.proxy.cloudgame.CloudGameManager
import com.hihonor.gamecenter.gamesdk.sdk.proxy.cloudgame.CloudGameParams
import com.hihonor.gamecenter.gamesdk.sdk.proxy.cloudgame.external.ExtendedParams
import com.hihonor.gamecenter.gamesdk.sdk.proxy.data.CloudGameResultBean
import com.hihonor.gamecenter.gamesdk.sdk.proxy.data.CloudQueueBean
import com.hihonor.gamecenter.gamesdk.sdk.proxy.download.ThreadUtils
import com.hihonor.gamecenter.gamesdk.sdk.proxy.logger.GcpLogger
import com.hihonor.gamecenter.gamesdk.sdk.proxy.report.ReportManager2
import com.hihonor.gamecenter.gamesdk.sdk.proxy.utils.CountDownTimerBuilder
import com.hihonor.gamecenter.gamesdk.sdk.proxy.utils.DeviceUtils2
import com.hihonor.gamecenter.gamesdk.sdk.proxy.utils.FileUtils
import com.hihonor.gamecenter.gamesdk.sdk.proxy.utils.JumpUtils
import com.hihonor.gamecenter.gamesdk.sdk.proxy.widgets.GameCountdownView
import com.hihonor.gamecenter.gamesdk.sdk.proxy.widgets.GameLoadingView
import com.hihonor.iap.framework.utils.JsonUtil
import com.hihonor.uikit.phone.hwbutton.widget.HwButton
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.math.ceil

/**
 * 云游戏入口
 */
@NBSInstrumented
open class CloudGameActivity : Activity(), HmcpPlayerListener, View.OnSystemUiVisibilityChangeListener {
    companion object {
        /**
         * Log tag for most messages in this class; a few calls pass the literal "Activity"
         * directly instead.
         */
        private const val TAG = "Activity"
    }

    /**
     * Root layout found in onCreate; it is the anchor view for the install popup, and
     * showInstallPopup does nothing while it is null.
     */
    private var contentView: RelativeLayout? = null
    /**
     * Created in onCreate, but its realView is only attached to the layout in startPlay. Lifecycle
     * callbacks are forwarded to it, and status handling calls play, entryQueue and
     * resetInputTimer on it.
     */
    private var videoView: HmcpVideoView? = null
    /**
     * startPlay empties this container before adding the player's realView, so a second startPlay
     * after a game switch leaves only the current view inside.
     */
    private var pluginContainer: FrameLayout? = null
    /**
     * getApiManager looks up its ApiManager by this name at every call, so each report goes to
     * whichever game this field names at that moment; changeCloudGame overwrites it.
     */
    private var gamePackageName: String = ""
    /**
     * Sent together with gamePackageName and requestId to requestCloudGameData.
     */
    private var gameToken: String = ""
    /**
     * A fresh random UUID per request cycle: assigned in onCreate and again in changeCloudGame,
     * just before requestData runs.
     */
    private var requestId = ""
    /**
     * Filled, together with extraTrackingParam, into the deep link that openGameDetail builds.
     */
    private var trackingParam = ""
    private var extraTrackingParam = ""
    /**
     * Holds whichever quit dialog showQuitDialog built last, either the queue variant or the
     * in-game variant; its isShowing check stops a second one opening on top.
     */
    private var quitQueueDialog: ProxyCommonDialog? = null
    /**
     * Built once, then re-bound on every later switch request, so its buttons always act on the
     * most recent target game.
     */
    private var changeGameDialog: ProxyCommonDialog? = null
    /**
     * Idle warning shown for status 36; built once and re-bound to a fresh countdown timer on
     * every later call.
     */
    private var noOperationDialog: ProxyCommonDialog? = null
    /**
     * Built once; later calls refresh its message and buttons because the installed state may have
     * changed since it was first shown.
     */
    private var playTimeoutDialog: ProxyCommonDialog? = null
    /**
     * Built once with a fixed title and message; the error code and text only go to the reports,
     * never into the dialog.
     */
    private var errorDialog: ProxyCommonDialog? = null
    /**
     * Non-cancelable dialog offering to load game resources; rebuilt on every
     * showLoadResourceDialog call and closed when a switch prompt appears.
     */
    private var loadResourceDialog: ProxyCommonDialog? = null
    /**
     * Set by status 13 and cleared by onSuccess or a game switch; it decides which variant of the
     * quit dialog a back press shows.
     */
    private var inQueue = false
    /**
     * Starts true and is written only through loginStateCallback and changeCloudGame. Status 36
     * shows the idle warning only while it is true; otherwise the player's input timer is silently
     * reset.
     */
    private var loginFinished = true
    /**
     * Passed as the step to every reportStepResult and showErrorDialog call; requestData resets it
     * to "1" and nothing else in this class changes it.
     */
    private var payType = "1"
    /**
     * Last known configuration orientation, set in onCreate and updated in onConfigurationChanged.
     */
    private var orientation = 0

    /**
     * Server answer for the current request, null until requestData's callback succeeds.
     * Orientation, loading tips, plugin version and URL, access keys, time dimension,
     * load-resource mode and remaining time are read from it, each with a default while it is
     * null.
     */
    private var resultBean: CloudGameResultBean? = null

    private var cloudPopup: Popup? = null
    private var installPopup: Popup? = null
    private var remainPopup: Popup? = null

    /**
     * True from requestData until the first outcome of that request is reported: first frame,
     * queue exit, game exit or an error. Each of those paths checks it and clears it, so one
     * request sends at most one step result.
     */
    private var isReportPending = false
    /**
     * elapsedRealtime at request start; step results report the milliseconds since then, e.g. a
     * first frame arriving 4,200 ms after requestData reports 4200.
     */
    private var startTime: Long = 0L

    /**
     * Asked whether the game package is installed, which picks the texts and actions of the quit
     * and play-timeout dialogs.
     */
    private var state = CloudGameState()
    /**
     * Handed to CloudGameHolder.init in onCreate; it also supplies the business dispatcher behind
     * getApiManager, the login listener, video binding and the switchGame calls made on a game
     * change and in onDestroy.
     */
    private val cloudGameManager: CloudGameManager = CloudGameManager()
    private var appId: String = ""
    private var gameName: String = ""
    private var gameIconUrl: String = ""
    /**
     * Optional serialized extras; checkPluginVersion uses their plugin file path, URL, MD5 and
     * version to choose between copying a local plugin APK and the normal plugin check.
     */
    private var extendedParams: ExtendedParams? = null

    /**
     * Receiver for package-added broadcasts that prompts the user once the current game finishes
     * installing.
     */
    private val apkInstallReceiver = ApkInstallReceiver()
    /**
     * Looked up lazily by showLoadingView, so calls on it before the first requestData go nowhere
     * through the safe calls.
     */
    private var loadingView: GameLoadingView? = null
    /**
     * Remaining play-time countdown; started after the first frame, cancelled and hidden on a game
     * switch, cancelled again in onDestroy.
     */
    private var countdownView: GameCountdownView? = null
    /**
     * The five-minute timer started with the play-timeout dialog; kept so that a new timeout
     * dialog, a game switch or onDestroy can cancel it.
     */
    private var noOpTimer: CountDownTimerBuilder? = null

    /**
     * Bridge used to register this activity on create and destroy, fetch the cloud-game data and
     * disconnect in onDestroy.
     */
    private val connection = Connection(this)

    // 游戏登录状态回调
    private val loginStateCallback: (Boolean) -> Unit = { finished -> loginFinished = finished }

    /**
     * Every resource lookup in this activity, including the plural strings built by formatTime,
     * goes through DeviceUtils2.setDefaultFontDisplay.
     */
    override fun getResources(): Resources {
        return DeviceUtils2.setDefaultFontDisplay(super.getResources())
    }

    /**
     * Reads all game fields from the game_info bundle before super.onCreate; a missing bundle
     * leaves them empty and a failing read is only logged. An empty package name then finishes the
     * activity before any tracker registration, layout or data request happens.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            val gameBundle = intent.getBundleExtra("game_info")
            appId = gameBundle?.getString("main_app_id").orEmpty()
            gamePackageName = gameBundle?.getString("game_pkg_name").orEmpty()
            gameName = gameBundle?.getString("game_name").orEmpty()
            gameIconUrl = gameBundle?.getString("game_icon_url").orEmpty()
            gameToken = gameBundle?.getString("game_token").orEmpty()
            trackingParam = gameBundle?.getString("tracking_param").orEmpty()
            extraTrackingParam = gameBundle?.getString("extra_tracking_param").orEmpty()
            extendedParams = gameBundle?.getSerializable("extended_params") as ExtendedParams?
            requestId = UUID.randomUUID().toString()
        } catch (t: Throwable) {
            GcpLogger.logError("Activity", "onCreate getBundleExtra failed: ${t.message}")

        }
        GcpLogger.logDebug(TAG, "onCreate mExtendedParams: $extendedParams")
        // Goes through the overridden getResources above.
        orientation = resources.configuration.orientation
        // Runs before super.onCreate and before requestData, using the appId just read from the
        // bundle.
        initCloudGameSdk()
        super.onCreate(savedInstanceState)

        // Nothing can be played without a package, and getApiManager is keyed by it, so the
        // activity closes here.
        if (gamePackageName.isEmpty()) {
            finish()
            return
        }

        ActivityTracker.onActivityCreated(this, savedInstanceState)
        ProxyStatusManager.getInstance().register()
        setContentView(R.layout.game_sdk_activity_proxy)

        // Applies the full-screen and display-cutout window setup before any view is looked up.
        setupWindowFlags(window.decorView)

        countdownView = findViewById(R.id.countdownView)
        pluginContainer = findViewById(R.id.gamePluginContainer)
        // Created now so lifecycle callbacks can reach it, but only attached to pluginContainer in
        // startPlay.
        videoView = HmcpVideoView(this)
        contentView = findViewById(R.id.rl_content_view)
        connection.createActivity(this, this::class.java.name)
        // Starts the chain: loading view, data request, then initCloudGame on success.
        requestData()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Lets the loading view redraw its background for the new configuration.
        loadingView?.updateBackground()
        newConfig.orientation.let {
            if (it != orientation) {
                orientation = it
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is passed on unchanged to the business dispatcher.
        cloudGameManager.getBusinessDispatcher().onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Teardown mirrors onCreate: the connection, receiver, trackers, status manager and player
        // are released before the game session ends.
        connection.destroyActivity(this, this::class.java.name)
        unregisterApkReceiver()
        ActivityTracker.onActivityDestroyed(this)
        ProxyStatusManager.getInstance().unregister()
        videoView?.onDestroy()
        // Ends the session for the package in play now, which after a switch is the newly chosen
        // one.
        cloudGameManager.switchGame(false, gamePackageName)
        connection.disconnect()
        loadingView?.let {
            it.finishLoading()
            it.release()
        }
        countdownView?.cancel()
        cancelIdleTimer()
        // Also clears the dialog references, so nothing keeps the destroyed activity's dialogs.
        dismissAllDialogs()
        GcpLogger.logDebug(TAG, "onDestroy")
    }

    override fun onPause() {
        super.onPause()
        // Pauses the player and the loading banner; onResume restarts both.
        videoView?.onPause()
        loadingView?.stopBannerAutoScroll()
        GcpLogger.logDebug(TAG, "onPause")
    }

    override fun onResume() {
        super.onResume()
        ActivityTracker.onActivityResumed(this)
        videoView?.onResume()
        loadingView?.startBannerAutoScroll()
        GcpLogger.logDebug(TAG, "onResume")
    }

    override fun onStart() {
        super.onStart()
        GcpLogger.logDebug(TAG, "onStart")
        videoView?.onStart()
        ActivityTracker.onActivityStarted(this)
    }

    override fun onStop() {
        super.onStop()
        ActivityTracker.onActivityStopped(this)
        // Tells the dispatcher the game is no longer visible, matching the "firstFrameArrival"
        // signal sent on status 102.
        cloudGameManager.getBusinessDispatcher().sendVisibleStatus(gamePackageName, "onStop")
        videoView?.onStop()
        // Clearing this flag means the next status 102 after returning is a repeat arrival: with
        // isReportPending already false it sends pending messages instead of a step result.
        cloudGameManager.setFirstFrameArrived(false)
        GcpLogger.logDebug(TAG, "onStop")
    }

    override fun onRestart() {
        super.onRestart()
        GcpLogger.logDebug(TAG, "onRestart")
        // Passes -1 to the player's restart; the player decides what that value means.
        videoView?.onRestart(-1)
    }

    override fun onPlayStatus(status: Int, value: Long, data: String?) {
        GcpLogger.logDebug(TAG, "onPlayStatus,status:$status,value:$value,data:$data")
    }

    override fun onNetworkChanged(netWorkState: NetWorkState?) {
        GcpLogger.logDebug(TAG, "onNetworkChanged,state:$netWorkState")
    }

    override fun onExitQueue() {
        GcpLogger.logDebug(TAG, "onExitQueue")
    }

    override fun onCloudDeviceStatus(deviceStatus: String?) {}

    override fun onPlayerError(errorCode: String?, errorMessage: String?) {
        GcpLogger.logDebug(TAG, "onPlayerError,errorCode:$errorCode,errorMsg:$errorMessage")
    }

    override fun onSuccess() {
        GcpLogger.logDebug(TAG, "onSuccess")
        // The queue is over once the player reports success, so back presses stop offering the
        // quit-queue dialog.
        inQueue = false
    }

    override fun onError(errorCode: Int, errorMessage: String?) {
        GcpLogger.logDebug(TAG, "onError，errorCode$errorCode,errorInfo:$errorMessage")
        // Every player error is shown through the shared error dialog with its code and text.
        showErrorDialog(payType, errorCode, errorMessage)
    }

    override fun onMessage(msg: String?) {
        GcpLogger.logError(TAG, "onMessage: $msg")
    }

    override fun onSystemUiVisibilityChange(visibility: Int) {
        // 设置为全屏显示
        hideSystemUi()
    }

    private fun hideSystemUi() {
        // Immersive sticky mode hides the navigation and status bars and lets them return only
        // briefly on a swipe, while the layout flags keep content sized as if they were hidden.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    override fun onBackPressed() {
        // Back never closes the activity directly; it always goes through the quit dialog.
        showCloudPlayDialog()
    }

    /**
     * A new game_info bundle for another package asks the user before switching. The same package
     * only closes any pending switch prompt, and an empty or unreadable package is ignored.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        var toChangeGamePackageName = ""
        var toChangeGameName = ""
        var toChangeGameIconUrl = ""
        var toChangeGameToken = ""
        var toChangeTrackingParam = ""
        var toChangeExtraParam = ""
        var toChangeExParams: ExtendedParams? = null

        try {
            val gameBundle = intent?.getBundleExtra("game_info")
            toChangeGamePackageName = gameBundle?.getString("game_pkg_name").orEmpty()
            toChangeGameName = gameBundle?.getString("game_name").orEmpty()
            toChangeGameIconUrl = gameBundle?.getString("game_icon_url").orEmpty()
            toChangeGameToken = gameBundle?.getString("game_token").orEmpty()
            toChangeTrackingParam = gameBundle?.getString("tracking_param").orEmpty()
            toChangeExtraParam = gameBundle?.getString("extra_tracking_param").orEmpty()
            toChangeExParams = gameBundle?.getSerializable("extended_params") as ExtendedParams?
        } catch (t: Throwable) {
            GcpLogger.logError("Activity", "onNewIntent getBundleExtra failed: ${t.message}")
        }
        if (toChangeGamePackageName.isEmpty()) {
            return
        }
        // Compares against the package playing now, which a previous switch may already have
        // changed.
        when (toChangeGamePackageName) {
            gamePackageName -> {
                changeGameDialog?.dismiss()
                GcpLogger.logInfo("Activity", "same package")
            }

            else -> {
                // The current gameName fills the dialog text next to the new game's name.
                showChangeGameDialog(
                    gameName,
                    toChangeGamePackageName,
                    toChangeGameName,
                    toChangeGameIconUrl,
                    toChangeGameToken,
                    toChangeTrackingParam,
                    toChangeExtraParam,
                    toChangeExParams
                )
            }
        }
    }

    override fun onCloudPlayerKeyboardStatusChanged(status: CloudPlayerKeyboardStatus?) {

    }

    override fun onInputMessage(msg: String?) {

    }

    override fun onInputDevice(device: Int, type: Int) {

    }

    override fun onPermissionNotGranted(permission: String?) {

    }

    override fun onSceneChanged(sceneMessage: String?) {
        GcpLogger.logDebug(TAG, "sceneMessage: $sceneMessage")
    }

    override fun onInterceptIntent(requestCode: String?) {

    }

    /**
     * Parses the status JSON and dispatches on its integer status; the log calls name each code.
     * Codes not listed here are ignored, and a JSONException from parsing or a missing field ends
     * the callback without action.
     */
    override fun HmcpPlayerStatusCallback(statusString: String?) {
        try {
            val statusJson = JSONObject(statusString)
            val status = statusJson.getInt(StatusCallbackUtil.STATUS)
            when (status) {
                1 -> {
                    // The player asks for play to start, so it is started at once.
                    videoView?.play()
                    GcpLogger.logInfo(TAG, "STATUS_PLAY_INTERNAL")
                }

                6 -> {
                    // Error statuses pass the status itself as errorCode, e.g. status 23 reports
                    // errorCode 23 with the message STATUS_TIME_OUT.
                    showErrorDialog(payType, status, "STATUS_NETWORK_UNAVAILABLE")
                    GcpLogger.logInfo(TAG, "STATUS_NETWORK_UNAVAILABLE")
                }

                9 -> {
                    GcpLogger.logInfo(TAG, "STATUS_CONNECTION_ERROR")
                }

                23 -> {
                    showErrorDialog(payType, status, "STATUS_TIME_OUT")
                    GcpLogger.logInfo(TAG, "STATUS_TIME_OUT")
                }

                7 -> {
                    GcpLogger.logInfo(TAG, "STATUS_WAIT_CHOOSE")
                    val queueBean = JsonUtil.parse(
                        statusJson.getString(StatusCallbackUtil.DATA),
                        CloudQueueBean::class.java
                    )
                    GcpLogger.logDebug("Activity", "wait queue: $queueBean")
                    //上报进排队人数
                    getReportManager().reportCount(queueBean?.waitTotalNum ?: -1)
                    // Enters the queue right after reporting the count.
                    videoView?.entryQueue()
                }

                13 -> {
                    GcpLogger.logInfo(TAG, "STATUS_OPERATION_INTERVAL_TIME")
                    // Set before the tips update, so back presses from now on offer the quit-queue
                    // dialog.
                    inQueue = true
                    val queueBean = JsonUtil.parse(
                        statusJson.getString(StatusCallbackUtil.DATA),
                        CloudQueueBean::class.java
                    )
                    GcpLogger.logDebug("Activity", "update queue: $queueBean")
                    // Only a parsed bean updates the tips; a null one leaves the current tips as
                    // they are.
                    queueBean?.let { updateWaitInfo(it) }
                }

                102 -> {
                    // Marks the first frame for the manager and tells the dispatcher the game is
                    // visible.
                    cloudGameManager.setFirstFrameArrived(true)
                    cloudGameManager.getBusinessDispatcher().sendVisibleStatus(gamePackageName, "firstFrameArrival")
                    // The first frame after requestData settles that request's report as a
                    // success; a later first frame, e.g. after onStop, flushes the dispatcher's
                    // pending messages instead.
                    if (isReportPending) {
                        //游戏启动成功
                        getReportManager().reportStepResult(
                            SystemClock.elapsedRealtime() - startTime,
                            payType,
                            cid = HmcpManager.getInstance().cloudId,
                        )
                        isReportPending = false
                    } else {
                        cloudGameManager.getBusinessDispatcher().sendPendingMessages(gamePackageName)
                    }
                    // Playback is visible now, so the loading view is finished and hidden.
                    hideLoadingView()
                    runOnUiThread {
                        // remainingTime is in seconds here: a value of 300 starts a 300,000 ms
                        // countdown, and zero or missing user info starts none.
                        if (remainingTime() > 0) {
                            startRemainingCountdown(remainingTime() * 1000)
                        }
                    }
                    GcpLogger.logInfo(TAG, "STATUS_FIRST_FRAME_ARRIVAL")
                }

                11 -> {
                    // Closes the activity straight away, without a dialog.
                    finish()
                    GcpLogger.logInfo(TAG, "STATUS_TOAST_NO_INPUT")
                }

                36 -> {
                    GcpLogger.logInfo(TAG, "STATUS_OPERATION_NO_INPUT_TIME_REMIND loginFinished:$loginFinished")
                    // The warning waits while the game reports a login in progress; resetting the
                    // input timer postpones the next reminder instead.
                    if (loginFinished) {
                        // The warning counts down from 20 seconds before closing the activity.
                        showNoOperationTimeoutDialog(20)
                    } else {
                        videoView?.resetInputTimer(true)
                    }
                }

                10 -> {
                    showErrorDialog(payType, status, "STATUS_OPERATION_REFUSE_QUEUE")
                    GcpLogger.logInfo(TAG, "STATUS_OPERATION_REFUSE_QUEUE")
                }

                33 -> {
                    GcpLogger.logInfo(TAG, "STATUS_RECEIVE_META_INFOS")
                }

                20 -> {
                    GcpLogger.logInfo(TAG, "STATUS_SWITCH_RESOLUTION")
                }

                2 -> {
                    GcpLogger.logInfo(TAG, "STATUS_START_PLAY")

                }

                8 -> {
                    GcpLogger.logInfo(TAG, "STATUS_START_RECONNECTION")
                }

                4 -> {
                    GcpLogger.logInfo(TAG, "STATUS_TIPS_CHANGE_4G_TO_WIFI")

                }

                5 -> {
                    GcpLogger.logInfo(TAG, "STATUS_TIPS_CHANGE_WIFI_TO_4G")
                }

                25 -> {
                    GcpLogger.logInfo(TAG, "STATUS_AUTO_SWITCH_RESOLUTION")
                }

                21 -> {
                    showErrorDialog(
                        payType,
                        status,
                        "STATUS_SWITCH_RESOLUTION_ERROR"
                    )
                    GcpLogger.logInfo(TAG, "STATUS_SWITCH_RESOLUTION_ERROR")
                }

                26 -> {
                    GcpLogger.logInfo(TAG, "STATUS_SPEED_LOWER_BITRATE")
                }

                40 -> {
                    showErrorDialog(
                        payType,
                        status,
                        "STATUS_GET_CONTRON_ERROR"
                    )
                    GcpLogger.logInfo(TAG, "STATUS_GET_CONTRON_ERROR")
                }

                14 -> {
                    GcpLogger.logInfo(TAG, "STATUS_OPERATION_STREAM_URL")
                }

                29 -> {
                    showErrorDialog(
                        payType,
                        status,
                        "STATUS_OPERATION_HMCP_ERROR ${statusJson.getString(StatusCallbackUtil.DATA)}"
                    )
                    GcpLogger.logInfo(TAG, "STATUS_OPERATION_HMCP_ERROR")
                }

                42 -> {
                    showErrorDialog(
                        payType,
                        status,
                        "STATUS_OPERATION_STATE_CHANGE_REASON"
                    )
                    GcpLogger.logInfo(TAG, "STATUS_OPERATION_STATE_CHANGE_REASON")
                }

                30 -> {
                    GcpLogger.logInfo(TAG, "STATUS_OPERATION_GAME_TIME_COUNT_DOWN")
                }

                31 -> {
                    GcpLogger.logInfo(TAG, "STATUS_OPERATION_GAME_TIME_UPDATE")
                }

                32 -> {
                    GcpLogger.logInfo(TAG, "STATUS_OPERATION_GAME_TIME_HIGHLIGHT")
                }

                16 -> {
                    GcpLogger.logInfo(TAG, "STATUS_OPERATION_WAITING")
                }

                3 -> {
                    GcpLogger.logInfo(TAG, "STATUS_STOP_PLAY")
                }

                15 -> {
                    // Same dialog the remaining-time countdown opens when it reaches its end.
                    showCloudPlayTimeoutDialog()
                    GcpLogger.logInfo(TAG, "STATUS_OPERATION_GAME_OVER")
                }

                17 -> {
                    // 即将暂停Saas服务
                    showErrorDialog(
                        payType,
                        status,
                        "STATUS_OPERATION_READY_PAUSE_SAAS_SERVER"
                    )
                    GcpLogger.logInfo(TAG, "STATUS_OPERATION_READY_PAUSE_SAAS_SERVER")
                }

                18 -> {
                    // 暂停Saas服务
                    showErrorDialog(payType, status, "STATUS_OPERATION_PAUSE_SAAS_SERVER")
                    GcpLogger.logInfo(TAG, "STATUS_OPERATION_PAUSE_SAAS_SERVER")
                }

                19 -> {
                    // 暂停Saas服务完毕
                    showErrorDialog(
                        payType,
                        status,
                        "STATUS_OPERATION_PAUSED_SAAS_SERVER"
                    )
                    GcpLogger.logInfo(TAG, "STATUS_OPERATION_PAUSED_SAAS_SERVER")
                }

                24 -> {
                    // 被强制下线
                    showErrorDialog(payType, status, "STATUS_OPERATION_FORCED_OFFLINE")
                    GcpLogger.logInfo(TAG, "STATUS_OPERATION_FORCED_OFFLINE")
                }

                27 -> {
                    GcpLogger.logInfo(TAG, "STATUS_OPERATION_OPEN_MORE_SAME_GAME")
                }

                35 -> {
                    GcpLogger.logInfo(TAG, "STATUS_PAUSE_PLAY")
                }
            }
        } catch (e: JSONException) {

        }
    }

    /**
     * queueBean.time is treated as seconds: 150 gives 150,000 ms, which formatTime shows as 2
     * minutes. The tips are replaced by this single line, and any failure in conversion or
     * formatting is only logged.
     */
    private fun updateWaitInfo(queueBean: CloudQueueBean) {
        try {
            val waitTimeStr = formatTime(queueBean.time.toInt() * 1000L)
            loadingView?.let {
                val tips = arrayListOf<String>()
                tips.add(
                    it.resources.getString(
                        R.string.game_sdk_cloud_game_wait,
                        queueBean.index,
                        waitTimeStr
                    )
                )
                it.setTips(tips)
                it.resetTips()
            }
        } catch (t: Throwable) {
            GcpLogger.logError("Activity", "updateWaitInfo failed: ${t.message}")
        }
    }

    /**
     * Picks a unit from the duration and truncates: up to one minute gives seconds (45,000 ms
     * gives 45), up to two hours gives whole minutes (90,000 ms gives 1, 7,199,999 ms gives 119),
     * and anything longer gives whole hours (10,800,000 ms gives 3). Each count is passed twice so
     * the plural form and the inserted number agree.
     */
    private fun formatTime(timeInMillis: Long): String {
        return when {
            timeInMillis <= 60 * 1000 -> {
                val second = TimeUnit.MILLISECONDS.toSeconds(timeInMillis).toInt()
                resources.getQuantityString(R.plurals.game_sdk_cloud_game_unit_second, second, second)
            }

            timeInMillis <= 2 * 60 * 60 * 1000 -> {
                val minute = TimeUnit.MILLISECONDS.toMinutes(timeInMillis).toInt()
                resources.getQuantityString(R.plurals.game_sdk_cloud_game_unit_minute, minute, minute)
            }

            else -> {
                val hour = TimeUnit.MILLISECONDS.toHours(timeInMillis).toInt()
                resources.getQuantityString(R.plurals.game_sdk_cloud_game_unit_hour, hour, hour)
            }
        }
    }

    private fun showQuitDialog() {
        // Both variants share this field, so a second back press while either is open does
        // nothing.
        if (quitQueueDialog?.isShowing() == true) {
            return
        }
        // While queued, the positive button leaves the queue; outside the queue, only the negative
        // button exits and the positive one keeps playing.
        if (inQueue) {
            quitQueueDialog = ProxyCommonDialog.Builder(this).setTheme(DialogHelper.DialogTheme.NORMAL)
                .setTitle(R.string.game_sdk_cloud_game_quit_queue_title)
                .setMessage(R.string.game_sdk_cloud_game_quit_queue_message)
                .setPositiveButton(R.string.game_sdk_cloud_game_quit) { _, _ ->
                    getReportManager().reportPopClick("23", "1")
                    // Quitting before the first frame settles the pending report as a failure with
                    // code -1.
                    if (isReportPending) {
                        getReportManager().reportStepResult(
                            SystemClock.elapsedRealtime() - startTime,
                            payType,
                            -1,
                            "user exit queue",
                            HmcpManager.getInstance().cloudId
                        )
                        isReportPending = false
                    }
                    // Leaves the queue on the player before closing the activity.
                    videoView?.exitQueue()
                    finish()
                }
                .setNegativeButton(R.string.game_sdk_cloud_game_cancel) { _, _ ->
                    getReportManager().reportPopClick("23", "2")
                }
                .build()
            quitQueueDialog?.show()
            getReportManager().reportPopType("23")
        } else {
            val builder = ProxyCommonDialog.Builder(this).setTheme(DialogHelper.DialogTheme.NORMAL)
                .setPositiveButton(R.string.game_sdk_cloud_game_continue_game) { _, _ ->
                    getReportManager().reportPopClick("25", "2")
                }
                .setNegativeButton(R.string.game_sdk_cloud_game_quit_game) { _, _ ->
                    getReportManager().reportPopClick("25", "1")
                    if (isReportPending) {
                        getReportManager().reportStepResult(
                            SystemClock.elapsedRealtime() - startTime,
                            payType,
                            -1,
                            "user exit",
                            HmcpManager.getInstance().cloudId
                        )
                        isReportPending = false
                    }
                    finish()
                }
            // An installed game gets only a message; an uninstalled one also gets a title and a
            // different message.
            if (state.isGameInstalled(gamePackageName)) {
                builder.setMessage(R.string.game_sdk_cloud_game_quit_message_installed)
            } else {
                builder.setTitle(R.string.game_sdk_cloud_game_quit_title)
                    .setMessage(R.string.game_sdk_cloud_game_quit_message)
            }
            quitQueueDialog = builder.build()
            quitQueueDialog?.show()
            getReportManager().reportPopType("25")
        }

    }

    private fun showInstallPopup(isShowCountdownView: Boolean) {
        // Without the anchor layout the popup cannot be placed, so nothing is shown or reported.
        val contentView = this.contentView ?: return

        installPopup = Popup.Builder(this)
            .setContentLayout(R.layout.game_sdk_pop_layout)
            .setAnchorView(contentView)
            .setPortrait(isPortraitGame())
            .setMessage(resources.getString(R.string.game_sdk_cloud_game_install_ok_message))
            .setButton(resources.getString(R.string.game_sdk_experience_now)) {
                // Opens the installed game and closes this activity, ending the cloud session.
                installPopup?.dismiss()
                getApiManager().reportManager.reportToastClick("3", "1")
                openGame()
                finish()
            }
            .setOnDismissListener {
                // Any dismissal, including the button's own, passes the flag given to this method
                // on to updateCountdownVisibility.
                updateCountdownVisibility(isShowCountdownView)
            }
            .build()

        installPopup?.show(this)
        getApiManager().reportManager.reportToastType("3")
    }

    private fun showCloudPlayDialog() {
        showQuitDialog()
    }

    /**
     * Used when the installed plugin is recent enough: starts the progress animation and shows the
     * server's loading tips, or an empty list when the result has none.
     */
    private fun showLoadingProgress() {
        loadingView?.let { gameLoading ->
            gameLoading.startProgressAnimation(0, 95, 3000)
            val tips = resultBean?.cloudGameInfo?.loadingTips ?: emptyList()
            gameLoading.setTips(tips)
            gameLoading.resetTips()
            gameLoading.startLoading()
        }
    }

    private fun showLoadingView() {
        // The loading view is looked up only once and then reused.
        if (loadingView == null) {
            loadingView = findViewById(R.id.gameLoadingView)
        }
        loadingView?.startLoading()
        loadingView?.visibility = View.VISIBLE
    }

    private fun hideLoadingView() {
        loadingView?.finishLoading()
        loadingView?.visibility = View.GONE
    }

    private fun isPerMonth(): Boolean {
        // A time dimension of "1" makes the timeout dialog use the month unit; any other value, or
        // no data, uses the day unit.
        return resultBean?.cloudGameInfo?.timeDimension?.equals("1") == true
    }

    /**
     * A screen type of 1 means portrait; every other value, including no data, counts as
     * landscape.
     */
    private fun isPortraitGame(): Boolean = resultBean?.cloudGameInfo?.screenType == 1

    /**
     * Runs after each successful data request: locks orientation to the game's screen type,
     * attaches the login listener for this package, then starts the plugin check that leads to
     * playback.
     */
    private fun initCloudGame() {
        requestedOrientation = if (isPortraitGame()) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        cloudGameManager.startLogin(this, object : CloudGameManager.GameLoginListener {
            // A login in progress marks loginFinished false so idle prompts wait; first init and
            // logout both mark it true again.
            override fun onGameLogin(gamePackageName: String) = loginStateCallback(false)

            override fun onGameLoginFirstInit(gamePackageName: String, isFirstInit: Boolean) = loginStateCallback(true)

            override fun onGameLogout(gamePackageName: String) = loginStateCallback(true)
        }, gamePackageName)
        // Must run after resultBean is set, because the required plugin version is read from it.
        checkPluginVersion()
    }

    private fun startRemainingCountdown(retainTime: Long) {
        // When the countdown reaches its end the play-timeout dialog appears; the second callback
        // is empty.
        countdownView?.let {
            it.start(
                retainTime,
                {
                    showCloudPlayTimeoutDialog()
                },
                {})
        }
    }

    private fun showCloudPlayTimeoutDialog() {
        // A dialog already showing is left as it is, so repeated timeouts do not restart the idle
        // timer.
        if (playTimeoutDialog?.isShowing() == true) {
            return
        }
        val timeoutUnit = if (isPerMonth()) {
            getString(R.string.game_sdk_cloud_game_play_timeout_unit_month)
        } else {
            getString(R.string.game_sdk_cloud_game_play_timeout_unit_day)
        }

        // Captured on each call; re-binding the buttons when the dialog is reused keeps the
        // open-or-install choice in step with the current install state.
        val installed = state.isGameInstalled(gamePackageName)
        val openGameButton: String
        val message: String

        if (installed) {
            openGameButton =
                getString(R.string.game_sdk_cloud_game_open_game)
            message = getString(R.string.game_sdk_cloud_game_play_timeout_message_open, timeoutUnit)
        } else {
            openGameButton =
                getString(R.string.game_sdk_cloud_game_install_game)
            message = getString(R.string.game_sdk_cloud_game_play_timeout_message_install, timeoutUnit)
        }

        if (playTimeoutDialog == null) {
            playTimeoutDialog = ProxyCommonDialog.Builder(this)
                .setTheme(DialogHelper.DialogTheme.POSITIVE)
                .setTitle(R.string.game_sdk_cloud_game_play_timeout_title)
                .setMessage(message)
                .setPositiveButton(openGameButton) { _, _ ->
                    GcpLogger.logInfo(TAG, "showCloudPlayTimeoutDialog install game")
                    // The click report records which choice was offered, so installed and
                    // not-installed clicks are reported apart.
                    getReportManager().reportPopClick("27", if (installed) "9" else "10")
                    if (installed) {
                        openGame()
                    } else {
                        openGameDetail()
                    }
                    finish()
                }
                .setNegativeButton(R.string.game_sdk_cloud_game_quit_game) { _, _ ->
                    GcpLogger.logInfo(TAG, "showCloudPlayTimeoutDialog quit game")
                    getReportManager().reportPopClick("27", "1")
                    finish()
                }
                .build()
        } else {
            playTimeoutDialog?.setMessage(message)
            playTimeoutDialog?.setPositiveButton(openGameButton) { _, _ ->
                GcpLogger.logInfo(TAG, "showCloudPlayTimeoutDialog install game")
                getReportManager().reportPopClick("27", if (installed) "9" else "10")
                if (installed) {
                    openGame()
                } else {
                    openGameDetail()
                }
                finish()
            }
            playTimeoutDialog?.setNegativeButton(getString(R.string.game_sdk_cloud_game_quit_game)) { _, _ ->
                GcpLogger.logInfo(TAG, "showCloudPlayTimeoutDialog quit game")
                getReportManager().reportPopClick("27", "1")
                finish()
            }
        }

        playTimeoutDialog?.show()
        // Once this dialog is shown, a five-minute timer closes the activity unless a button ends
        // it first.
        startIdleTimer()
        getReportManager().reportPopType("27")
    }

    /**
     * Reports the pending step result before anything else, even while an error dialog is already
     * open, so a request's report is settled by the first error. The dialog is built once with a
     * fixed message; errorCode and msg only reach the reports, together with the player's status
     * code.
     */
    private fun showErrorDialog(
        step: String?,
        errorCode: Int = -1,
        msg: String? = null,
        type: String? = null,
    ) {
        if (isReportPending) {
            getReportManager().reportStepResult(
                SystemClock.elapsedRealtime() - startTime,
                step ?: "",
                errorCode,
                msg,
                HmcpManager.getInstance().cloudId,
                type
            )
            isReportPending = false
        }

        // A second error while the dialog is open sends no pop reports at all.
        if (errorDialog?.isShowing() == true) {
            return
        }

        if (errorDialog == null) {
            errorDialog = ProxyCommonDialog.Builder(this)
                .setTheme(DialogHelper.DialogTheme.NORMAL)
                .setTitle(R.string.game_sdk_cloud_game_error_title)
                .setMessage(R.string.game_sdk_cloud_game_error_message)
                .setPositiveButton(R.string.game_sdk_cloud_game_quit) { _, _ ->
                    GcpLogger.logInfo(TAG, "showErrorDialog quit")
                    getReportManager().reportPopClick("24", "1")
                    finish()
                }
                .build()
        }

        // Type and error reports are sent only when the dialog is actually shown.
        errorDialog?.show()
        getReportManager().reportPopType("24")
        getReportManager().reportPopError(
            "24",
            "2",
            errorCode,
            msg,
            HmcpManager.getInstance().cloudId,
            videoView?.cloudPlayStatusCode
        )
    }

    private fun showChangeGameDialog(
        currentGameName: String,
        toChangeGamePackageName: String,
        toChangeGameName: String,
        toChangeGameIconUrl: String,
        toChangeGameToken: String,
        toChangeTrackingParam: String,
        toChangeExtraParam: String,
        toChangeExParams: ExtendedParams?,
    ) {

        // On reuse, only the message and buttons are replaced; the title stays from the first
        // build.
        if (changeGameDialog == null) {
            changeGameDialog = ProxyCommonDialog.Builder(this)
                .setTheme(DialogHelper.DialogTheme.NORMAL)
                .setTitle(R.string.game_sdk_cloud_game_change_title)
                .setMessage(
                    getString(R.string.game_sdk_cloud_game_change_message, currentGameName, toChangeGameName)
                )
                .setPositiveButton(getString(R.string.game_sdk_cloud_game_change_ok)) { dialog, _ ->
                    getReportManager().reportPopClick("28", "1")
                    // Each button dismisses explicitly before acting, so the switch starts with
                    // this prompt already closed.
                    dialog.dismiss()
                    changeCloudGame(
                        toChangeGamePackageName,
                        toChangeGameName,
                        toChangeGameIconUrl,
                        toChangeGameToken,
                        toChangeTrackingParam,
                        toChangeExtraParam,
                        toChangeExParams
                    )
                }
                .setNegativeButton(getString(R.string.game_sdk_cloud_game_cancel)) { dialog, _ ->
                    getReportManager().reportPopClick("28", "2")
                    dialog.dismiss()
                }
                .build()
        } else {
            changeGameDialog?.setMessage(
                getString(R.string.game_sdk_cloud_game_change_message, currentGameName, toChangeGameName)
            )
            changeGameDialog?.setPositiveButton(getString(R.string.game_sdk_cloud_game_change_ok)) { dialog, _ ->
                getReportManager().reportPopClick("28", "1")
                dialog.dismiss()
                changeCloudGame(
                    toChangeGamePackageName,
                    toChangeGameName,
                    toChangeGameIconUrl,
                    toChangeGameToken,
                    toChangeTrackingParam,
                    toChangeExtraParam,
                    toChangeExParams
                )
            }
            changeGameDialog?.setNegativeButton(getString(R.string.game_sdk_cloud_game_cancel)) { dialog, _ ->
                getReportManager().reportPopClick("28", "2")
                dialog.dismiss()
            }
        }

        // An open load-resource dialog cannot be cancelled by the user, so it is closed here to
        // leave only the switch prompt.
        loadResourceDialog?.run {
            if (isShowing()) {
                dismiss()
            }
        }

        changeGameDialog?.show()
        getReportManager().reportPopType("28")
    }

    private fun initCloudGameSdk() {
        // Only the appId is passed into the cloud-game parameters.
        val cloudGameParams = CloudGameParams.Builder().setAppId(appId).build()
        CloudGameHolder.init(application, cloudGameManager, cloudGameParams)
    }

    /**
     * Checks the installed plugin version and initializes the plugin, downloading it when an update is needed.
     *
     * @param downloadType The plugin source. "3" means the plugin copied from the extended params is used.
     */
    private fun checkPlugin(downloadType: String) {
        // For example, with installed version 5, required version 6 and type "1", an update is
        // needed: the server URL and MD5 are used and the type becomes "2". Type "3" always forces
        // an update from the copied plugin's URL and MD5, whatever the versions.
        val currentPluginVersion = PluginManager.getInstance().getPluginVersionCode(this)
        // With no data, or no version in it, the required version is 0, so any installed plugin
        // counts as recent enough.
        val requiredPluginVersion = resultBean?.cloudClientInfo?.pluginVersionCode ?: 0
        var pluginType = downloadType

        GcpLogger.logDebug(
            TAG,
            "version:$currentPluginVersion,pluginVersion:$requiredPluginVersion " +
                    ",pluginType:$pluginType"
        )

        // Define variables for plugin update details
        var needUpdate = false
        var pluginDownloadUrl = ""
        var pluginMD5 = ""

        // Check if the current plugin version is sufficient
        if (currentPluginVersion >= requiredPluginVersion && pluginType != "3") {
            showLoadingProgress()
        } else {
            // Set plugin update details and show loading tips
            needUpdate = true
            pluginDownloadUrl = resultBean?.cloudClientInfo?.pluginDownloadUrl ?: ""
            // The MD5 is lower-cased with the root locale so the comparison does not depend on the
            // device language.
            pluginMD5 = (resultBean?.cloudClientInfo?.pluginMD5 ?: "").lowercase(Locale.ROOT)

            // Use the URL and MD5 of the extended params for the copied plugin
            if (pluginType == "3") {
                pluginDownloadUrl = extendedParams?.pluginDownloadUrl ?: ""
                pluginMD5 = (extendedParams?.pluginMD5 ?: "").lowercase(Locale.ROOT)
            } else {
                // The type reaches showErrorDialog on failure, so a failed server update is
                // reported as "2" and a failed copied plugin as "3".
                pluginType = "2"
            }

            // Replaces the loading tips with the plugin-update message while the download runs.
            loadingView?.let {
                val tips = arrayListOf<String>(it.resources.getString(R.string.game_sdk_update_plugin_tip))
                it.setTips(tips)
                it.resetTips()
            }
        }

        GcpLogger.logDebug(
            TAG,
            "needUpdate:$needUpdate," +
                    "downloadUrl:$pluginDownloadUrl ,downFileMd5:$pluginMD5"
        )

        // Perform plugin initialization or download based on updated details
        PluginManager.getInstance()
            .init(
                this, needUpdate, pluginDownloadUrl, pluginMD5,
                object : PluginInitWithDownLoadCallback {
                    // A ready plugin leads straight on to startPlay, which moves to the UI thread
                    // itself.
                    override fun success() {
                        startPlay()
                    }

                    override fun fail(msg: String?) {
                        showErrorDialog(payType, -1, msg, pluginType)
                    }
                }
            )
    }

    private fun startIdleTimer() {
        // Cancelling first keeps at most one idle timer running.
        noOpTimer?.cancel()
        val builder = CountDownTimerBuilder()
        // apply returns the builder itself, so noOpTimer and builder are one object and
        // cancelIdleTimer stops the timer started below.
        noOpTimer = builder.apply {
            // Five minutes in milliseconds; the tick callback is empty and only the finish
            // matters.
            setTotalTime(5 * 60 * 1000L)
                .setCountDownInterval(1000)
                .setTickCallback(object : CountDownTimerBuilder.OnTickListener {
                    override fun onTick(millisUntilFinished: Long) {

                    }
                })
                .setFinishCallback(object : CountDownTimerBuilder.OnFinishListener {
                    override fun onFinish() {
                        finish()
                    }
                })
        }
        builder.start()
    }

    private fun showNoOperationTimeoutDialog(sec: Int) {
        // An open warning keeps its current countdown; a repeat status does not start a second
        // timer.
        if (noOperationDialog?.isShowing() == true) {
            return
        }
        // A new timer for every warning; the buttons are re-bound below so they cancel this timer
        // and not one from an earlier prompt.
        val timer = CountDownTimerBuilder()
        val count = sec
        if (noOperationDialog == null) {
            noOperationDialog = ProxyCommonDialog.Builder(this)
                .setTheme(DialogHelper.DialogTheme.NORMAL)
                .setTitle(R.string.game_sdk_cloud_game_no_operation_timeout_title)
                .setMessage(resources.getQuantityString(R.plurals.game_sdk_cloud_game_no_operation_timeout_message, count, count))
                .setPositiveButton(R.string.game_sdk_cloud_game_continue_game) { _, _ ->
                    GcpLogger.logInfo(TAG, "showNoOperationTimeoutDialog continue game")
                    getReportManager().reportPopClick("26", "2")
                    timer.cancel()
                    // Continuing resets the player's input timer, so the next no-input reminder
                    // starts counting again from now.
                    videoView?.resetInputTimer(true)
                }
                .setNegativeButton(R.string.game_sdk_cloud_game_quit_game) { _, _ ->
                    GcpLogger.logInfo(TAG, "showNoOperationTimeoutDialog quit game")
                    getReportManager().reportPopClick("26", "1")
                    timer.cancel()
                    finish()
                }
                .build()
        } else {
            noOperationDialog?.setMessage(
                resources.getQuantityString(R.plurals.game_sdk_cloud_game_no_operation_timeout_message, count, count)
            )
            noOperationDialog?.setPositiveButton(getString(R.string.game_sdk_cloud_game_continue_game)) { _, _ ->
                GcpLogger.logInfo(TAG, "showNoOperationTimeoutDialog continue game")
                getReportManager().reportPopClick("26", "2")
                timer.cancel()
                videoView?.resetInputTimer(true)
            }
            noOperationDialog?.setNegativeButton(getString(R.string.game_sdk_cloud_game_quit_game)) { _, _ ->
                GcpLogger.logInfo(TAG, "showNoOperationTimeoutDialog quit game")
                getReportManager().reportPopClick("26", "1")
                timer.cancel()
                finish()
            }
        }
        // 总时长setTotalTime 与 倒计时
        // 此处倒计时间隔setCountDownInterval 决定onTick中t的粒度，单位是毫秒
        timer.setTotalTime(sec * 1000L)
            .setCountDownInterval(1000)
            .setTickCallback(object : CountDownTimerBuilder.OnTickListener {
                override fun onTick(millisUntilFinished: Long) {
                    // Rounds up so the text never shows 0 while time remains: 19,400 ms left gives
                    // 19.4 and then 20.
                    val sec = ceil((millisUntilFinished / 1000.0)).toInt()
                    GcpLogger.logInfo(TAG, "showNoOperationTimeoutDialog onTick $millisUntilFinished, $sec")
                    noOperationDialog?.let {
                        it.setMessage(
                            resources.getQuantityString(R.plurals.game_sdk_cloud_game_no_operation_timeout_message, sec, sec)
                        )

                    }
                }
            })
            .setFinishCallback(object : CountDownTimerBuilder.OnFinishListener {
                // The countdown running out closes the activity just as pressing quit would.
                override fun onFinish() {
                    GcpLogger.logInfo(TAG, "showNoOperationTimeoutDialog onFinish")
                    noOperationDialog?.dismiss()
                    finish()
                }
            })
        noOperationDialog?.show()
        timer.start()
        getReportManager().reportPopType("26")
    }

    /**
     * Retrieves the ApiManager instance for the game identified by [gamePackageName].
     *
     * @return ApiManager instance associated with the currently active game package.
     */
    fun getApiManager(): ApiManager =
        cloudGameManager.getBusinessDispatcher().sessionManager.getApiManager(gamePackageName)

    /**
     * Resolved on every call, so it follows gamePackageName after a game switch.
     */
    fun getReportManager(): ReportManager2 = getApiManager().reportManager

    /**
     * Offers to load the game's resources in a separate window, open the game now, or cancel; each
     * button dismisses the dialog and passes the given flag to updateCountdownVisibility.
     */
    private fun showLoadResourceDialog(isShowCountdownView: Boolean) {
        // The layout matches the game's orientation, using the same screen-type check as the
        // orientation lock.
        val dialogView: View = if (isPortraitGame()) {
            LayoutInflater.from(this).inflate(R.layout.game_sdk_load_resource_dialog_layout_portrait, null)
        } else {
            LayoutInflater.from(this).inflate(R.layout.game_sdk_load_resource_dialog_layout_land, null)
        }
        // Not cancelable, so only one of the three buttons, a switch prompt or dismissAllDialogs
        // can close it.
        loadResourceDialog = ProxyCommonDialog.Builder(this)
            .setTheme(DialogHelper.DialogTheme.NORMAL)
            .setView(dialogView)
            .setCancelable(false)
            .build()

        val btnGoLoadResource = dialogView.findViewById<HwButton>(R.id.btnPositive)
        val btnExperienceNow = dialogView.findViewById<HwButton>(R.id.btnNeutral)
        val btnCancel = dialogView.findViewById<HwButton>(R.id.btnNegative)

        btnGoLoadResource.setOnClickListener {
            getReportManager().reportPopClick("46", "1")
            // Launches the game in a separate window while the cloud session stays open.
            JumpUtils.launchGameInMultiWindow(application, gamePackageName)
            loadResourceDialog?.dismiss()
            updateCountdownVisibility(isShowCountdownView)
        }
        btnExperienceNow.setOnClickListener {
            getReportManager().reportPopClick("46", "9")
            openGame()
            loadResourceDialog?.dismiss()
            updateCountdownVisibility(isShowCountdownView)
            // Opening the game locally ends the cloud session.
            finish()
        }
        btnCancel.setOnClickListener {
            getReportManager().reportPopClick("46", "2")
            loadResourceDialog?.dismiss()
            updateCountdownVisibility(isShowCountdownView)
        }

        getReportManager().reportPopType("46")

        loadResourceDialog?.show()
    }

    private fun showCountdownOrLoad(isShowCountdownView: Boolean) {
        // A loadResource of 1 picks the resource dialog; any other value, or no data, picks the
        // install popup.
        if (resultBean?.cloudGameInfo?.loadResource == 1) {
            showLoadResourceDialog(isShowCountdownView)
        } else {
            showInstallPopup(isShowCountdownView)
        }
    }

    /**
     * Nulling the references means the next show call for any of these builds a new dialog instead
     * of re-binding the old one.
     */
    private fun dismissAllDialogs() {
        quitQueueDialog?.dismiss()
        changeGameDialog?.dismiss()
        noOperationDialog?.dismiss()
        playTimeoutDialog?.dismiss()
        errorDialog?.dismiss()
        loadResourceDialog?.dismiss()

        quitQueueDialog = null
        changeGameDialog = null
        noOperationDialog = null
        playTimeoutDialog = null
        errorDialog = null
        loadResourceDialog = null
    }

    /**
     * 更新状态栏和导航栏的标志。
     */
    private fun setupWindowFlags(view: View?) {
        // Makes the navigation bar transparent, sets full screen and allows drawing into the
        // display cutout on the short edges.
        window.apply {
            // 导航栏背景色完全透明
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            navigationBarColor = Color.TRANSPARENT

            // 游戏界面设置为全屏
            addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            decorView.systemUiVisibility = WindowManager.LayoutParams.FLAG_FULLSCREEN
            // 内容延伸到刘海屏区域
            val layoutParams = attributes
            // Short-edges mode lets the game's content extend into the cutout area on the short
            // sides of the screen.
            layoutParams.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            this.attributes = layoutParams

            // These flags go on the view passed in, which onCreate supplies as the decor view
            // itself.
            view?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }

    /**
     * True shows the countdown, but only when play time remains; false unregisters the install
     * receiver instead, which is what the receiver's own path passes.
     */
    private fun updateCountdownVisibility(isShowCountdownView: Boolean) {
        if (isShowCountdownView) {
            if (remainingTime() > 0) {
                countdownView?.adjustTopMargin(isPortraitGame())
                countdownView?.visibility = View.VISIBLE
            }
        } else {
            unregisterApkReceiver()
        }
    }

    /**
     * Remaining play time as seconds; 0 when there is no data.
     */
    private fun remainingTime() = (resultBean?.cloudUserInfo?.remainingTime ?: 0).toLong()

    private fun openGame() {
        // The launch intent is looked up at call time, so it reflects whether the game is
        // installed now; failures to start are only logged.
        val intent = application.packageManager.getLaunchIntentForPackage(gamePackageName)
        intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            startActivity(intent)
        } catch (t: Exception) {
            GcpLogger.logError("Activity", "openGame failed: ${t.message}")
        }
    }

    private fun openGameDetail() {
        // Fills the package and both tracking parameters into the game-center deep link for the
        // game's page.
        val uri = Uri.parse(
            String.format(
                "gamecenter://contents?pageid=1002&apkname=%1s&channelInfo=%2s&extChannelInfo=%3s",
                gamePackageName,
                trackingParam,
                extraTrackingParam
            )
        )
        // NEW_TASK lets the target start in its own task, and CLEAR_TOP reuses an existing
        // instance there.
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            startActivity(intent)
        } catch (t: ActivityNotFoundException) {
            GcpLogger.logError("Activity", "openGameDetail failed: ${t.message}")
        }
    }

    /**
     * Starts one request cycle, again after every switch: resets timing and pending-report state,
     * shows loading and fetches data for the current package, token and requestId. A null result
     * reports and shows the error dialog with the default code -1; otherwise the bean is stored
     * and initCloudGame continues the chain.
     */
    private fun requestData() {
        // Uses the ApiManager of the package current at this moment, i.e. the new one after a
        // switch.
        getReportManager().reportSimpleEvent()
        startTime = SystemClock.elapsedRealtime()
        isReportPending = true
        payType = "1"
        showLoadingView()
        connection.requestCloudGameData(
            gamePackageName,
            gameToken,
            requestId
        ) { result: CloudGameResultBean? ->
            if (result == null) {
                showErrorDialog(payType)
            } else {
                resultBean = result
                initCloudGame()
            }
        }
    }

    private fun startPlay() {
        // All view work is posted to the UI thread, whatever thread the plugin callback came from.
        runOnUiThread {
            // Empties the container first, so a repeat call never stacks two player views.
            pluginContainer?.removeAllViews()
            videoView?.realView?.let { playerView ->
                pluginContainer?.addView(playerView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            }
            // The player is bound to the manager before HmcpManager is initialised and before play
            // is called.
            videoView?.let { cloudGameManager.bindVideoView(it, this) }
            val accessKeyID = resultBean?.cloudGameInfo?.accessKeyID ?: ""
            val appChannelId = resultBean?.cloudGameInfo?.appChannel ?: ""
            // Playback starts only after initialisation succeeds; a failure shows the error dialog
            // with code -1 and the SDK's message.
            initHmcpManager(
                this,
                accessKeyID,
                appChannelId,
                { videoView?.play() },
                { msg -> showErrorDialog(payType, -1, msg) }
            )
        }
    }

    /**
     * 切云游戏
     */
    private fun changeCloudGame(
        toChangeGamePackageName: String,
        toChangeGameName: String,
        toChangeGameIconUrl: String,
        toChangeGameToken: String,
        toChangeTrackingParam: String,
        toChangeExtraParam: String,
        toChangeExParams: ExtendedParams?,
    ) {
        // Must run before the fields are overwritten, because it ends the session of the package
        // still held in gamePackageName.
        cloudGameManager.switchGame(true, gamePackageName)

        gamePackageName = toChangeGamePackageName
        gameName = toChangeGameName
        gameIconUrl = toChangeGameIconUrl
        gameToken = toChangeGameToken
        trackingParam = toChangeTrackingParam
        extraTrackingParam = toChangeExtraParam
        extendedParams = toChangeExParams
        // A new request id, so the new game's request is distinct from the old one.
        requestId = UUID.randomUUID().toString()

        // The old game's countdown is stopped and hidden; the new one starts only after the new
        // game's first frame.
        countdownView?.cancel()
        countdownView?.visibility = View.INVISIBLE
        // Queue and login flags go back to their starting values, since they described the
        // previous game.
        inQueue = false
        loginFinished = true
        GcpLogger.logDebug(TAG, "changeCloudGame mExtendedParams: $extendedParams")

        // Closes every dialog bound to the previous game before the new request starts.
        dismissAllDialogs()
        cancelIdleTimer()
        unregisterApkReceiver()
        // Reuses the normal start path, so the new game goes through loading, plugin check and
        // initialisation again.
        requestData()
    }

    private fun registerApkInstallReceiver() {
        val intentFilter = IntentFilter()
        // Package-added broadcasts carry a package: data URI, so without this scheme the filter
        // would match none of them.
        intentFilter.addDataScheme("package")
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED)
        application.registerReceiver(apkInstallReceiver, intentFilter)
        GcpLogger.logDebug(TAG, "registerApkInstallReceiver")
    }

    fun unregisterApkReceiver() {
        val receiver = apkInstallReceiver ?: run {
            GcpLogger.logDebug(TAG, "ApkInstallReceiver unregister")
            return
        }
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; the catch only logs it, so repeated calls from onDestroy, game switches and
        // updateCountdownVisibility have no further effect.
        try {
            application.unregisterReceiver(receiver)
        } catch (t: Exception) {
            GcpLogger.logInfoAuto("unregister Receiver fail")
        }
        GcpLogger.logDebug(TAG, "$application unregisterHonorAccountReceiver")
    }

    private fun cancelIdleTimer() {
        noOpTimer?.cancel()
    }

    private fun checkPluginVersion() {
        // Copies the plugin from extendedParams only when every check passes: both path and URL
        // are set, its version is above the installed one and at least the required one, and the
        // file's MD5 matches. For example, installed 5, required 6 and local 7 with a valid file
        // copies it; a local 6 against installed 6 falls through to checkPlugin.
        val version = PluginManager.getInstance().getPluginVersionCode(this)
        val pluginVersion = resultBean?.cloudClientInfo?.pluginVersionCode ?: 0
        val gcPluginVersion = extendedParams?.pluginVersionCode ?: 0
        val gcPluginFilePath = extendedParams?.pluginFilePath ?: ""
        val gcPluginDownloadUrl = extendedParams?.pluginDownloadUrl ?: ""
        val gcPluginMD5 = extendedParams?.pluginMD5 ?: ""
        val pluginType = "1"

        GcpLogger.logDebug(TAG, "version:$version,pluginVersion:$pluginVersion,gcPluginVersion:$gcPluginVersion")

        if (gcPluginFilePath.isNotEmpty() &&
            gcPluginDownloadUrl.isNotEmpty() &&
            gcPluginVersion > version &&
            gcPluginVersion >= pluginVersion &&
            FileUtils.checkFileMd5(File(gcPluginFilePath), gcPluginMD5)
        ) {
            // Copying touches files, so it runs in the background and checkPlugin is then posted
            // back to the main thread.
            ThreadUtils.runInBackground {
                copyPluginApk(gcPluginFilePath, arrayOf(pluginType))
            }
        } else {
            GcpLogger.logDebug(
                TAG,
                "gcPluginFilePath.isNotEmpty()=${gcPluginFilePath.isNotEmpty()}" +
                        "\n && gcPluginDownloadUrl.isNotEmpty()=${gcPluginDownloadUrl.isNotEmpty()}" +
                        "\n&& gcPluginVersion > version=${gcPluginVersion > version}" +
                        "\n&& gcPluginVersion >= pluginVersion=${gcPluginVersion >= pluginVersion}" +
                        "\n&& FileUtils.checkFileMd5(File(gcPluginFilePath), gcPluginMD5)=" +
                        FileUtils.checkFileMd5(File(gcPluginFilePath), gcPluginMD5)
            )
            // Type "1" means the normal path: the installed plugin, or a server download when it
            // is too old.
            checkPlugin(pluginType)
        }
    }

    /**
     * The array acts as an output slot: it switches to "3" only after a complete copy. On any
     * failure it stays at "1", and checkPlugin is still called on the main thread, falling back to
     * the normal path.
     */
    private fun copyPluginApk(gcPluginFilePath: String, pluginType: Array<String>) {
        GcpLogger.logDebug(TAG, "copy apk start")
        try {
            // The copy always lands at the same path in the cache directory, replacing any earlier
            // copy.
            val newDownloadDir = File(cacheDir, "PrivilinPlugin")

            if (!newDownloadDir.exists()) {
                if (!newDownloadDir.mkdirs()) {
                    GcpLogger.logError(TAG, "create down load path fail")
                }
            }
            val newApkFile = File(newDownloadDir, "plugin.apk")
            GcpLogger.logDebug(TAG, "newApkFile =$newApkFile")
            // A failed delete is only logged; the output stream that follows writes over the file.
            if (newApkFile.exists() && !newApkFile.delete()) {
                GcpLogger.logError(TAG, "delete plugin apk fail")
            }
            // Both streams are closed by use, even when a read or write fails, and data moves in
            // 1024-byte chunks.
            FileInputStream(File(gcPluginFilePath)).use { inputStream ->
                FileOutputStream(newApkFile).use { outputStream ->

                    val bytes = ByteArray(1024)
                    var len: Int
                    while (inputStream.read(bytes).also { len = it } != -1) {
                        outputStream.write(bytes, 0, len)
                    }
                }
            }
            pluginType[0] = "3"
        } catch (t: Throwable) {
            GcpLogger.logError("Activity", "copy plugin apk failed: ${t.message}")
        }
        ThreadUtils.runOnMainThread {
            checkPlugin(pluginType[0])
        }
    }

    private fun initHmcpManager(
        context: Context,
        accessKeyId: String,
        appChannelId: String,
        startPlaySuccess: () -> Unit,
        startPlayFail: (msg: String?) -> Unit
    ) {
        // The access key and channel from the server data are passed to HmcpManager through a
        // Bundle.
        val param = Bundle().apply {
            putString(HmcpManager.ACCESS_KEY_ID, accessKeyId)
            putString(HmcpManager.CHANNEL_ID, appChannelId)
        }
        HmcpManager.getInstance().init(param, context, object : OnInitCallBackListener {
            override fun success() {
                startPlaySuccess()
            }

            override fun fail(msg: String?) {
                startPlayFail(msg)
            }
        })
    }

    /**
     * Inner class so it can read the current gamePackageName and show the activity's prompts.
     */
    inner class ApkInstallReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.getAction()
            GcpLogger.logInfo(TAG, "onReceive")
            if (Intent.ACTION_PACKAGE_ADDED == action) {
                val data = intent.getData()
                if (data != null) {
                    // For a package: URI the scheme-specific part is the package name itself.
                    val installedPackageName = data.schemeSpecificPart
                    GcpLogger.logDebug(TAG, "onReceive packageName: $installedPackageName")
                    // Only the game currently in play triggers the prompt; installs of any other
                    // package are logged and ignored.
                    if (installedPackageName == gamePackageName) {
                        // 出现弹窗
                        showCountdownOrLoad(false)
                    } else {
                        GcpLogger.logInfo(TAG, "not contains game apk")
                    }
                } else {
                    GcpLogger.logInfo(TAG, "intent data is null")
                }
            }
        }
    }
}

/*
 * Acts as the support SDK's start screen. When a network is available it checks the user's access
 * token on a disk I/O thread and copies intent extras into CoreManager. It then either starts a
 * background ConfigInitThread to load the function config, or jumps straight on if an earlier load
 * for the same country and app code has already finished. The thread calls initGlobalConfig to
 * fill CoreManager's URLs and component map, then posts MESSAGE_CONFIG_GET_FINISH to the shared
 * configHandler. The handler calls jumpToMainPage, which opens GameYoYoActivity or HomeActivity
 * and finishes this screen. The preload thread and handler live in the companion object, so every
 * instance shares them.
 */
package com.hihonor.gamecenter.utils.supportsdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import com.hihonor.android.support.R
import com.hihonor.android.support.SupportSDK
import com.hihonor.android.support.bean.Function
import com.hihonor.android.support.global.CoreManager
import com.hihonor.android.support.net.self.BaseResp
import com.hihonor.android.support.net.self.SupportServerApiService
import com.hihonor.android.support.ui.BaseActivity
import com.hihonor.android.support.ui.HomeActivity
import com.hihonor.android.support.utils.FunctionConfigUtils
import com.hihonor.android.support.utils.device.NetworkUtil
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.mh.arch.core.executor.ArchExecutor
import com.hihonor.secure.android.common.intent.IntentUtils
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation
import java.lang.ref.WeakReference

/**
 * supportSDK frame
 */
@NBSInstrumented
class GameSupportStartActivity : BaseActivity() {

    /**
     * Reads the "deeplinkFromThirdApp" extra. Any exception while reading the intent yields false.
     */
    val isDeeplinkFromThirdApp: Boolean
        get() {
            return kotlin.runCatching {
                val intent = intent
                intent.getBooleanExtra(
                    "deeplinkFromThirdApp",
                    false
                )
            }.getOrDefault(false)
        }

    /**
     * Set by jumpToMainPage just before it calls finish. This lets the overridden finish tell a
     * forward jump apart from the user leaving, and skip the back-press report for a jump.
     */
    private var isJumpingToMain = false

    /**
     * Reads the "needBackToMainActivity" extra, with false on any exception. reportBackPress turns
     * it into 1 when true and 2 otherwise.
     */
    val needBackToMainActivity: Boolean
        get() {
            return kotlin.runCatching {
                val intent = intent
                intent.getBooleanExtra(
                    "needBackToMainActivity",
                    false
                )
            }.getOrDefault(false)
        }

    /**
     * With no network, nothing else runs: no token check, no layout and no config load.
     * reloadWhenNetworkReady recreates the activity, which runs this method again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        GCLog.d(
            TAG,
            "onCreate processName " + getApplicationInfo().processName
        )
        setTitle(getString(R.string.help))
        val isNetworkAvailable = NetworkUtil.isNetworkAvailable(this)
        if (isNetworkAvailable) {
            checkAccessToken()
            setContentView(R.layout.activity_support_start_activity)
            // The handler is assigned before initData because initData may start the thread that
            // posts to it. It is built on the main thread, so its messages are handled there.
            configHandler = ConfigHandler(this)
            initData()
        }
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * Only drops the shared reference and does not stop a running thread. The next initData then
     * sees null and loads the config again.
     */
    fun clearThreadCache() {
        if (Companion.preloadThread != null) {
            Companion.preloadThread = null
        }
    }

    /**
     * responseCall.execute() blocks on the network, so this must run off the main thread;
     * checkAccessToken schedules it on the disk I/O executor. It returns early when there is no
     * user info, or when initGlobalConfig has not yet set a server URL.
     */
    private fun authVerification() {
        if (SupportSDK.getUserInfo() == null) {
            GCLog.i(TAG, "userinfo is nul")
            return
        }
        val accessToken = SupportSDK.getUserInfo().accessToken
        val userId = SupportSDK.getUserInfo().userId
        if (TextUtils.isEmpty(CoreManager.supportServerUrl)) {
            return
        }
        // Any exception from the service lookup or the request is caught and only logged. A null
        // body skips the code check.
        kotlin.runCatching {
            val apiService = SupportServerApiService.getApiService(
                CoreManager.supportServerUrl
            ) ?: return
            val responseCall =
                apiService.authVerification(userId, accessToken)
            val execute = responseCall.execute()
            GCLog.i(TAG, "resp = " + execute.body())
            val asJavaResponse = execute.body() as BaseResp?
            if (asJavaResponse != null) {
                // Both result codes ask the host to refresh the access token
                if (asJavaResponse.code != null
                    && asJavaResponse.code == 21707
                ) {
                    refreshAccessToken()
                } else if (asJavaResponse.code != null
                    && asJavaResponse.code == 21708
                ) {
                    refreshAccessToken()
                }
            }
        }.onFailure {
            GCLog.i(TAG, "authVerification error")
        }
    }

    /**
     * This catches only failures to schedule the work. Errors inside authVerification are handled
     * by its own runCatching.
     */
    private fun checkAccessToken() {
        kotlin.runCatching {
            val archExecutor = ArchExecutor.getInstance()
            archExecutor.executeOnDiskIO {
                authVerification()
            }

        }.onFailure {
            GCLog.e(TAG, "checkAccessToken error")
        }
    }

    /**
     * Delegates to the refresh callback registered with SupportSDK, and does nothing when none is
     * registered.
     */
    fun refreshAccessToken() {
        val notifyRefreshToken = SupportSDK.getNotifyRefreshToken()
        notifyRefreshToken?.refreshToken()
    }

    /**
     * Holds the activity weakly, so a finished activity can be collected while loading. If the
     * activity is gone or is not a GameSupportStartActivity, the config step is skipped, but the
     * finish message is still sent.
     */
    class ConfigInitThread : Thread {
        private var activityWeakReference: WeakReference<Activity>? = null
        private var server: String? = null
        private var appCode: String? = null
        private var appKey: String? = null
        private var countryCode: String? = null

        /**
         * Created through this constructor alone, activityWeakReference stays null and run only
         * posts the finish message.
         */
        constructor() : super("SupportSdkDataPreloadThread-initData")
        constructor(
            activity: Activity?,
            server: String?,
            appCode: String?,
            appKey: String?,
            countryCode: String?
        ) : this() {
            activityWeakReference = WeakReference(activity)
            this.server = server
            this.appCode = appCode
            this.appKey = appKey
            this.countryCode = countryCode
        }

        override fun run() {
            super.run()
            kotlin.runCatching {
                if (null != activityWeakReference) {
                    val activity = activityWeakReference!!.get()
                    if (null != activity) {
                        if (activity is GameSupportStartActivity) {
                            activity.initGlobalConfig(
                                CoreManager.mContext,
                                server,
                                appCode,
                                appKey,
                                countryCode
                            )
                        }
                    }
                }
            }.onFailure {
                GCLog.e(TAG, "ConfigInitThread initGlobalConfig fail")
            }
            GCLog.i(TAG, "config loading finish send message to ConfigHandler")
            // The message is posted even when initGlobalConfig threw, so the jump still happens
            // after a failed load. configHandler is the companion's handler, i.e. the one from the
            // latest onCreate.
            if (null != configHandler) {
                val message = configHandler!!.obtainMessage(MESSAGE_CONFIG_GET_FINISH)
                configHandler!!.sendMessage(message)
            }
        }
    }

    private fun initData() {
        kotlin.runCatching {
            val intent = intent
            val countriesCode = intent.getStringExtra("countriesCode")
            val languageCode = intent.getStringExtra("languageCode")
            val appCode = intent.getStringExtra("appCode")
            val appKey = intent.getStringExtra("appKey")
            val defaultLanguageCode =
                intent.getStringExtra("defaultLanguageCode")
            val supportServerUrl =
                intent.getStringExtra("supportServerUrl")
            val offeringCode = intent.getStringExtra("offeringCode")
            val osCondition = intent.getStringExtra("osCondition")
            val appVersionNo = intent.getStringExtra("appVersionNo")
            val extenalModel = intent.getStringExtra("extenalModel")
            val useScene = intent.getStringExtra("useScene")
            // Intent extras overwrite CoreManager's globals on every launch, before any reload
            // decision. A missing extra stores null.
            CoreManager.defaultLanguageCode = defaultLanguageCode
            CoreManager.offeringCode = offeringCode
            CoreManager.osCondition = osCondition
            CoreManager.appVersionNo = appVersionNo
            CoreManager.extenalModel = extenalModel
            CoreManager.useScene = useScene
            CoreManager.languageCode = languageCode
            CoreManager.mContext = getApplicationContext()
            // Reloads when no preload thread exists, or when the intent carries a country or app
            // code that differs from the stored one; a null extra counts as unchanged. Example:
            // stored country "A" with intent country "A", appCode null and a thread present means
            // no reload. Intent country "B" means a reload.
            if (null == preloadThread
                || !(countriesCode == null
                        || countriesCode == CoreManager.countriesCode)
                || !(appCode == null || appCode == CoreManager
                    .moduleName)
            ) {
                startLoading(appCode, countriesCode)
                GCLog.i(TAG, "loading config empty config or country code changed")
                // These are stored before the thread starts, so the next launch compares against
                // them.
                CoreManager.countriesCode = countriesCode
                CoreManager.moduleName = appCode
                Companion.preloadThread = ConfigInitThread(
                    this,
                    supportServerUrl,
                    appCode,
                    appKey,
                    countriesCode
                )
                preloadThread?.start()
            } else if (null != preloadThread && preloadThread!!.state == Thread.State.TERMINATED) {
                GCLog.i(TAG, "loading config complete jump to main page")
                jumpToMainPage(this)
            } else {
                // A load for the same inputs is still running. Its finish message goes to
                // configHandler, which this onCreate has just pointed at this instance.
                GCLog.i(TAG, "loading config nothing")
            }
        }.onFailure {
            GCLog.e(TAG, "initData exception get params from intent error")
        }
    }

    /**
     * The start_page view is shown only when FunctionConfigUtils reports that the stored config
     * must be updated for this app code and country.
     */
    private fun startLoading(appCode: String?, country: String?) {
        val applicationContext = getApplicationContext()
        val updateConfig = FunctionConfigUtils.isUpdateConfig(
            applicationContext,
            appCode,
            country
        )
        if (updateConfig) {
            val container = findViewById<View>(R.id.start_page)
            container.visibility = View.VISIBLE
        }
    }

    /**
     * The Handler() constructor binds to the creating thread's Looper. It jumps only for
     * MESSAGE_CONFIG_GET_FINISH, and only if the weakly held activity still exists and is not
     * destroyed. Other message codes are ignored.
     */
    @NBSInstrumented
    class ConfigHandler(activity: Activity?) : Handler() {
        @Transient
        var nbsHandler: NBSRunnableInspect? = NBSRunnableInspect()

        private val activityWeakReference: WeakReference<Activity?> = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            NBSRunnableInstrumentation.preRunMethod(this)
            kotlin.runCatching {
                if (msg.what == MESSAGE_CONFIG_GET_FINISH) {
                    val activity = activityWeakReference.get()
                    if (activity != null && !activity.isDestroyed()) {
                        GCLog.i(TAG, "ConfigHandler handle message")
                        if (activity is GameSupportStartActivity) {
                            activity.jumpToMainPage(activity)
                        }
                    }
                }
            }.onFailure {
                GCLog.e(TAG, "ConfigHandler onFailure")
            }
            NBSRunnableInstrumentation.sufRunMethod(this)
        }
    }

    private fun jumpToMainPage(activity: Activity) {
        // The component map is filled by initGlobalConfig. GameYoYoActivity, with the component's
        // "url" prop, is opened only when "yoyo" exists and isEnable() is true. Otherwise
        // HomeActivity opens.
        val function = CoreManager.getComponentsConfig()["yoyo"] as Function?
        val homeIntent = if (function != null &&
            function.isEnable() == true
        ) {
            GCLog.i(TAG, "jump yoyo page.")
            val intent = Intent(activity, GameYoYoActivity::class.java)
            intent.putExtra("url", function.getProp("url"))
            intent
        } else {
            GCLog.i(TAG, "jump home page.")
            Intent(activity, HomeActivity::class.java)
        }
        IntentUtils.safeStartActivity(activity, homeIntent)
        GCLog.i(TAG, "jump finish")
        // Set before finish, so the overridden finish skips reportBackPress.
        isJumpingToMain = true
        activity.finish()
    }

    fun initGlobalConfig(
        context: Context,
        supportServerUrl: String?,
        appCode: String?,
        appKey: String?,
        countryCode: String?
    ) {
        var supportServerUrl = supportServerUrl
        if (TextUtils.isEmpty(supportServerUrl) || null == supportServerUrl || !supportServerUrl
                .startsWith(HTTP_PREFIX)
        ) {
            supportServerUrl = getString(R.string.support_server_url)
        }
        CoreManager.supportServerUrl = supportServerUrl
        CoreManager.searchApiBaseUrl = getString(R.string.support_search_base_url)
        GCLog.i(TAG, "support server url init finish.")
        val functionConfig = FunctionConfigUtils.getConfig(
            CoreManager.mContext,
            appCode,
            appKey,
            countryCode
        )
        if (null != functionConfig) {
            functionConfig.appCode = appCode
            functionConfig.appKey = appKey
            CoreManager.config = functionConfig
            val functions = functionConfig.functions
            // The component map is cleared and refilled only when getConfig returns a config. On
            // null, the previous map, channel and online URL remain.
            CoreManager.getComponentsConfig().clear()
            if (null != functions) {
                for (function in functions) {
                    CoreManager.getComponentsConfig()[function.name] = function
                    GCLog.i(
                        TAG, "get ComponentsConfig Success, ConfigName:"
                                + function.name
                    )
                }
            }
            CoreManager.channel = functionConfig.channel
            CoreManager.productCategoryCode = functionConfig.productCategoryCode
            // The "online_service" component supplies the online service URL and its supported
            // languages.
            val onlineTag =
                CoreManager.getComponentsConfig()["online_service"] as Function?
            if (null != onlineTag) {
                CoreManager.setOnlineUrlAndSupportLanguage(
                    onlineTag
                        .getProp("url"),
                    onlineTag
                        .getProp("language")
                )
            }
        }
        GCLog.i(TAG, "config loading finish.")
        // The knowledge-base URL comes from the "kb_base_url" component's "api_base_url" prop.
        // When that is empty or the component is absent, it falls back to loadKnowledgeServerUrl.
        // CoreManager.countriesCode equals countryCode here because initData stores it before
        // starting the thread.
        val kbUrlTag =
            CoreManager.getComponentsConfig()["kb_base_url"] as Function?
        val baseApiUrl = kbUrlTag?.getProp("api_base_url")
        if (TextUtils.isEmpty(baseApiUrl)) {
            loadKnowledgeServerUrl(CoreManager.mContext, appCode, CoreManager.countriesCode)
        } else {
            CoreManager.setKnowledgeServerUrl(baseApiUrl)
        }
        GCLog.i(TAG, "kb_base_url init finish.")
    }

    /**
     * Uses the bundled resource URL when FunctionConfigUtils returns null.
     */
    private fun loadKnowledgeServerUrl(context: Context, appCode: String?, countryCode: String?) {
        val url = FunctionConfigUtils.getKnowledgeServerUrl(context, appCode, countryCode)
        if (null != url) {
            CoreManager.setKnowledgeServerUrl(url)
        } else {
            CoreManager.setKnowledgeServerUrl(context.getString(R.string.support_knowledge_server_url))
        }
    }

    /**
     * Exposes the companion's shared thread, which initData reads to decide whether to reload.
     */
    val preloadThread: Thread?
        get() = Companion.preloadThread

    /**
     * No-op overrides of BaseActivity hooks.
     */
    protected override fun setChildVisibility(visibility: Int) {
    }

    override fun viewUpdate(intentExtras: List<*>?, requestPageType: Class<*>?) {
    }

    override fun reloadWhenNetworkReady() {
        GCLog.d(TAG, "recreate SupportStartActivity")
        recreate()
    }

    /**
     * Reports only when the screen closes without a forward jump.
     */
    override fun finish() {
        super.finish()
        if (!isJumpingToMain) {
            reportBackPress()
        }
    }

    fun reportBackPress() {
        // Only deeplinks from third-party apps are reported. The last argument is 1 when the
        // caller asked to return to the main activity and 2 otherwise.
        if (isDeeplinkFromThirdApp) {
            GCReportManager.reportClickBackEvent(
                "",
                null,
                null,
                null,
                if (needBackToMainActivity) 1 else 2
            )
        }
    }


    override fun onDestroy() {
        // Removes queued messages from the companion-level handler so no jump is handled after
        // this point. Because the handler is shared, this also clears messages for a handler
        // assigned by a newer instance.
        if (null != configHandler) {
            configHandler?.removeCallbacksAndMessages(null)
        }
        // The view is null when onCreate skipped setContentView for lack of a network, hence the
        // ?. call.
        val container = findViewById<View>(R.id.start_page)
        container?.visibility = View.GONE
        super.onDestroy()
    }

    /**
     * This and the following lifecycle and input overrides only wrap the superclass call with NBS
     * instrumentation calls.
     */
    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    override fun onPause() {
        // Passing 0, 0 disables the transition animation when this screen is paused.
        overridePendingTransition(0, 0)
        super.onPause()
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super@GameSupportStartActivity.dispatchTouchEvent(event)
    }

    /**
     * Shared by every instance. preloadThread outlives each activity, so a finished load is reused
     * by later launches.
     */
    companion object {
        private const val TAG = "SupportStartWrapActivity"
        private const val MESSAGE_CONFIG_GET_FINISH = 1
        private const val HTTP_PREFIX = "http"
        private var preloadThread: Thread? = null

        private var configHandler: Handler? = null
    }
}

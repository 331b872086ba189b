/*
 * Hosts the game space screen in a GameSpaceFragment, and creates that fragment only once
 * BootController reports basic service work or UDID agreement. initData reads the launch intent;
 * when the intent carries a data URI, it marks a deep-link launch and picks the reported enter
 * code from the URI's caller parameter. On a deep-link resume that is not yet allowed, the
 * activity registers itself as the AMS check listener and waits. onServiceReady then builds the
 * fragment on the main thread if needed, refreshes it once, and reports the time elapsed since
 * initData. The error callbacks record a status string, which goes out with each scheme-step
 * report, and isServiceReady and mStartTime carry state between these callbacks.
 */
package com.hihonor.gamecenter.bu_game_space.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.fragment.app.FragmentTransaction
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_report.constant.ReportEnterCode
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.boot.ams.IAmsCheckResultListener
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.event.BootEventDispatcher
import com.hihonor.gamecenter.bu_base.app.MainProcessStartHelper
import com.hihonor.gamecenter.bu_base.ext.getSafeQueryParameter
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.report.XTechEventReportManager
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_game_space.R
import com.hihonor.gamecenter.bu_game_space.databinding.ActivityGameSpaceBinding
import com.hihonor.gamecenter.bu_game_space.fragment.GameSpaceFragment
import com.hihonor.gamecenter.bu_game_space.fragment.SpaceDataViewModel
import com.hihonor.gamecenter.bu_game_space.utils.GameManagerHelper
import com.hihonor.gamecenter.bu_game_space.utils.ShortcutUtils
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CodeHelpers
import unnamed.EncoderFactoryHelper
import unnamed.logDebugFlag
import unnamed.LogRegistryHelper
import unnamed.MiscHelperUtils

class GameSpaceActivity :
    BaseUIActivity<SpaceDataViewModel, ActivityGameSpaceBinding>(), IAmsCheckResultListener {
    /**
     * Overwritten by the enter_from extra and then by the deep-link caller; it is reported on
     * every resume and checked on back press.
     */
    private var enterType: String = ReportEnterCode.GAME_CENTER.code
    private var gameSpaceFragment: GameSpaceFragment? = null
    /**
     * Set only when the intent has a data URI; it switches on the service check in onResume and
     * the redirect to the main screen on back press.
     */
    private var isFromDeepLink = false
    /**
     * Wall-clock milliseconds taken in initData, used as the base for the service-ready spend
     * time.
     */
    private var mStartTime: Long = 0
    /**
     * Stays false until an onServiceReady call gets past the finishing and AMS-intercept checks,
     * so the fragment refresh and ready report happen at most once.
     */
    private var isServiceReady = false
    /**
     * Takes "ready", "error", "not_available" or "switch_target_sit" from the callbacks; it starts
     * empty and is sent with each scheme-step report.
     */
    private var serviceStatus: String? = ""
    private var uri: Uri? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_game_space
    }

    override fun initData() {
        if (intent == null) {
            GCLog.i(TAG, "intent is null")
            finish()
            return
        }
        // Any throw while reading the extras or the data is treated as an unusable launch, and the
        // activity finishes.
        try {
            enterType =
                intent.getStringExtra("enter_from")
                    ?: ReportEnterCode.GAME_CENTER.code
            uri = intent.data
        } catch (exception: Throwable) {
            GCLog.i(TAG, "deal intent fail")
            finish()
            return
        }
        // Reset on every initData call; onServiceReady restores the earlier value when it reruns
        // this method.
        mStartTime = System.currentTimeMillis()
        if (uri != null) {
            isFromDeepLink = true
            // On a first run the fragment is usually still null, so this does nothing; it takes
            // effect when onServiceReady reruns initData after initFragment.
            gameSpaceFragment?.setFromDeepLink(true)
            // If the lookup throws, caller becomes "", which falls through to the assistant enter
            // code.
            val caller = try {
                uri?.getSafeQueryParameter("caller")
            } catch (throwable: Throwable) {
                ""
            }
            // caller=3, which is the value TransitActivity's URI sends, gives SHORTCUT; any other
            // value, including a missing one, gives GAME_ASSISTANT.
            enterType = if (caller == "3") {
                ReportEnterCode.SHORTCUT.code
            } else {
                ReportEnterCode.GAME_ASSISTANT.code
            }
            // Monotonic clock time, so later measurements against it are not affected by changes
            // to the wall clock.
            GameManagerHelper.spaceEnterTime = SystemClock.elapsedRealtime()
        }
    }

    override fun initView() {
        titleShow?.getToolBarLayout()?.visibility = View.GONE
        val bootController = BootController
        // When neither condition holds, no fragment is created here, and onServiceReady creates it
        // later. The agreement sign event is posted only for basic service work, not when only the
        // UDID is agreed.
        if (bootController.isBasicServiceWork() || bootController.getAmsServiceContext().isUdidAgreed()) {
            MainProcessStartHelper.getMainFrameFromNet("game space")
            initFragment()
            if (bootController.isBasicServiceWork()) {
                CodeHelpers.postAgreementSignEvent(
                    false,
                    1,
                    null,
                    BootEventDispatcher
                )
            }
        }
        // Runs whatever the boot state is.
        updateActivityIntent()
    }

    /**
     * 更新快捷方式
     */
    private fun updateActivityIntent() {
        // A stored flag makes the shortcut check run once. The flag is set after the check whether
        // or not a shortcut existed or the update succeeded.
        val isUpdateShorcut = GcSPHelper.isUpdateShorcut
        logDebugFlag("isUpdateShorcut ==", isUpdateShorcut, TAG)
        if (!isUpdateShorcut) {
            CoroutineScope(Dispatchers.IO).launch {
                if (ShortcutUtils.isShortcutsAdded(this@GameSpaceActivity, "game_space")) {
                    GCLog.d(TAG, "isadd")
                    // The shortcut is pointed at TransitActivity, which then chooses between the
                    // assistant game space and the vertical game-space deep link.
                    val intent =
                        Intent(this@GameSpaceActivity, TransitActivity::class.java).apply {
                            action = "android.intent.action.VIEW"
                            flags =
                                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                    EncoderFactoryHelper.logInfoBoolean("shortcut update result is ",
                        ShortcutUtils.updateShortcut(
                            this@GameSpaceActivity,
                            intent,
                            "game_space",
                            R.string.game_space,
                            R.string.game_space,
                            R.drawable.icon_game_space
                        ),
                        TAG
                    )
                }
                GcSPHelper.isUpdateShorcut = true
            }
        }
    }

    private fun initFragment() {
        // Both initView and onServiceReady call this, so the null check keeps a second fragment
        // from being created.
        if (gameSpaceFragment != null) return
        GCLog.i(TAG, "initFragment")
        try {
            gameSpaceFragment = GameSpaceFragment()
            gameSpaceFragment?.let { fragment ->
                try {
                    fragment.setHideStatusBar(true)
                    fragment.setShowBack(true)
                    val transaction: FragmentTransaction =
                        supportFragmentManager.beginTransaction()
                    if (fragment.isAdded) {
                        transaction.show(fragment).commitNow()
                    } else {
                        // Commits synchronously, and state loss is allowed so the commit does not
                        // throw when it runs after the activity state has been saved.
                        transaction.replace(R.id.game_space_layout_content, fragment)
                            .commitNowAllowingStateLoss()
                    }
                } catch (exception: Throwable) {
                    LogRegistryHelper.logError(
                        "Game space init fragment error: ",
                        exception.message, TAG
                    )
                }
            }
        } catch (throwable: Throwable) {
            LogRegistryHelper.logError(
                "Game space init fragment error: ",
                throwable.message, TAG
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Page types are set before the enter report so that the report carries them.
        XReportParams.PagesParams.current_page_type = "F49"
        XReportParams.PagesParams.first_page_type = "F49"
        // Reported on every resume, not just the first.
        GCReportManager.reportGameSpaceEnter(enterType)
        if (isFromDeepLink) {
            val bootController = BootController
            // Same gate as initView; when it passes, onServiceReady is called directly and no
            // listener is registered.
            if (bootController.isBasicServiceWork() || bootController.getAmsServiceContext().isUdidAgreed()
            ) {
                GCLog.i(TAG, "agree udid")
                MainProcessStartHelper.getMainFrameFromNet("game space")
                onServiceReady()
            } else {
                //注册结果回调
                bootController.getAmsServiceContext().registerAmsCheckResultListener(this)
                // After registering, the current boot state is reported with the current ready
                // flag and status; the listener callbacks report again later.
                val bootState = bootController.checkBootStartupState()
                MiscHelperUtils.logInfoInteger("boot_state=", bootState, TAG)
                XTechEventReportManager.reportSchemeActivityStep(
                    uri?.toString(),
                    isServiceReady,
                    serviceStatus,
                    bootState
                )
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The app's main screen is opened only for a deep-link launch from outside game center
        // while that main screen is not active. super runs first, so this activity is already
        // going back.
        if (isFromDeepLink && enterType != ReportEnterCode.GAME_CENTER.code && !ActivityManagerHelper.isMainActive()) {
            val card = GoRouterHelper.build("/gameCenter/XMainActivity")
            card.orFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            GoRouterHelper.safeGo(card)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bootController = BootController
        // Boot initialization is started here only when it is not yet ready, tagged with this
        // caller label.
        if (!bootController.isBootReady()) {
            bootController.appStartInit("GameSpaceActivity onCreate")
        }
    }

    override fun onServiceReady() {
        // Switches to the main thread before touching fragments and views.
        appScope.launch {
            withContext(Dispatchers.Main) {
                // A finishing activity skips everything, leaving isServiceReady false.
                if (this@GameSpaceActivity.isFinishing) {
                    GCLog.i(TAG, "GameSpaceActivity isFinishing")
                    return@withContext
                }
                // Covers the deep-link path where initView created no fragment. initData is rerun
                // so the new fragment gets the deep-link flag, and the original start time is put
                // back; a time of 0 means none was recorded.
                if (gameSpaceFragment == null) {
                    initFragment()
                    val startTime = mStartTime
                    initData()
                    if (startTime > 0) mStartTime = startTime
                }
                // Returning here leaves isServiceReady false, so a later call can still refresh
                // and report.
                if (BootController.isAmsServiceIntercept()) {
                    GCLog.i(TAG, "ams is not agree")
                    return@withContext
                }
                // If the fragment failed to attach, the refresh and report are skipped, but the
                // line below still marks the service ready, so they are never retried.
                if (!isServiceReady && (gameSpaceFragment?.isAdded == true)) {
                    gameSpaceFragment?.refreshData()
                    serviceStatus = "ready"
                    // mStartTime comes from initData, e.g. set at 1000 and ready at 3500 gives
                    // 2500 ms. initData rerunning above keeps the earlier value.
                    val spendTime = System.currentTimeMillis() - mStartTime
                    LogRegistryHelper.logInfoLong("onServiceReady,spendTime=", spendTime, TAG)
                    GCReportManager.reportServiceReady(uri?.toString(), spendTime)
                    XTechEventReportManager.reportServiceReady(uri?.toString(), spendTime)
                }
                isServiceReady = true
            }
        }
    }

    override fun onError() {
        GCLog.i(TAG, "onError")
        // Shows the retry view as well as recording and reporting the error status.
        showRetryView()
        serviceStatus = "error"
        XTechEventReportManager.reportSchemeActivityStep(
            uri?.toString(),
            isServiceReady,
            serviceStatus
        )
    }

    override fun onServerNotAvailable() {
        GCLog.i(TAG, "onServerNotAvailable")
        serviceStatus = "not_available"
        XTechEventReportManager.reportSchemeActivityStep(
            uri?.toString(),
            isServiceReady,
            serviceStatus
        )
    }

    override fun onSwitchTargetSit() {
        GCLog.i(TAG, "onSwitchTargetSit")
        serviceStatus = "switch_target_sit"
        XTechEventReportManager.reportSchemeActivityStep(
            uri?.toString(),
            isServiceReady,
            serviceStatus
        )
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        //ams未勾选
        if (!BootController.getAmsServiceContext().isUdidAgreed()) {
            GCLog.i(TAG, "ams is not agree, return clipboardDeeplink")
            return
        }
        super.onWindowFocusChanged(hasFocus)
    }
}

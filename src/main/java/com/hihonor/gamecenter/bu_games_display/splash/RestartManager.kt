/*
 * Decides how the app reacts to a system restart event, and keeps a snapshot of display settings
 * for detecting configuration changes. restartApp first asks isConfigChange whether the event type
 * is a configuration change; if so it stops there. Otherwise it picks one of four outcomes from
 * the window mode, the foreground state and recent user activity: re-check sign-in, finish all
 * activities, exit the process, or relaunch through KillSelfService. The fields below are set from
 * outside this object and compared in isNotUserRecreateActivity; isConfigChange is a sticky flag
 * shared by both paths.
 */
package com.hihonor.gamecenter.bu_games_display.splash

import android.content.Intent
import android.text.TextUtils
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.R
import com.hihonor.gamecenter.appstartup.AppStartupDialogOrder
import com.hihonor.gamecenter.base_net.response.GameConfigFrameResp
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.event.SysRestartEvent
import com.hihonor.gamecenter.bu_base.manager.PrivacyUrlObtainmentManager
import com.hihonor.gamecenter.bu_messagecenter.MsgCenterShowRedHotHelper
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.ProcessHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.com_utils.utils.SysStateInfoUtil
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.gamecenter.service.KillSelfService
import com.hihonor.secure.android.common.intent.IntentUtils
import kotlin.system.exitProcess
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object RestartManager {
    /**
     * Baseline dark-mode state; while it is null it never equals the Boolean from isDarkMode, so
     * isNotUserRecreateActivity treats it as a change.
     */
    var isNightModeActive: Boolean? = null
    /**
     * Sticky: it is raised by a language-change event or by isNotUserRecreateActivity, and nothing
     * in this object sets it back to false.
     */
    var isConfigChange: Boolean = false
    /**
     * With densityDpi and hasNavigationBar, this is compared against the live configuration; while
     * these keep their zero defaults, any nonzero live value counts as a change.
     */
    var fontScale = 0f
    var densityDpi = 0
    var hasNavigationBar = false
    var dialogQueue: MutableList<AppStartupDialogOrder>? = null
    /**
     * Set to null on density, font, language and theme events, but not on a UI mode change.
     */
    var tempFrameInfo: GameConfigFrameResp? = null
    /**
     * Pause between the restart toast and the relaunch.
     */
    private const val RESTART_APP_DELAY_TIME = 1000L

    private val TAG: String = "RestartManager_"
    /**
     * Returns true for five event types, so restartApp returns before any restart. Only a language
     * change also raises the shared flag, and a UI mode change keeps tempFrameInfo. Every other
     * type returns false.
     */
    private fun isConfigChange(restartType: String): Boolean {
        when (restartType) {
            "event_density_change" -> {
                tempFrameInfo = null
                return true
            }

            "event_font_scale" -> {
                tempFrameInfo = null
                return true
            }

            "event_language_change" -> {
                tempFrameInfo = null
                isConfigChange = true
                return true
            }

            "event_ui_mode_change" -> {
                // The only effect here is a log line on appScope, written only when boot is ready.
                if (BootController.isBootReady()) {
                    appScope.launch {
                        GCLog.i(TAG, "GameCenterBizApplication isConfigChange getHomePage data start")
                    }
                }
                return true
            }

            "event_system_theme_change" -> {
                tempFrameInfo = null
                return true
            }

            else -> {}
        }
        return false
    }

    // True when the user was active recently and the dummy activity is on top; resets the active time.
    private fun ignoreBackground(): Boolean {
        // && short-circuits, so the top activity is checked only inside the time window. The reset
        // below always runs, so a second call soon after returns false, because the active time is
        // now 0.
        val result = isValidLoginTime() && isTopActivity("DummyActivity")
        GCLog.d(TAG, "restartApp --->ignoreBackground = $result")
        BootController.userActiveTime = 0L
        return result
    }

    private fun isTopActivity(activityName: String): Boolean {
        // The last entry of the activity list counts as the top one. A missing or cleared entry
        // gives an empty name, which does not match.
        val currentActivityName = ActivityManagerHelper.activities.getOrNull(
            ActivityManagerHelper.activities.size - 1
        )?.get()?.let { it::class.simpleName }.orEmpty()
        GCLog.d(
            TAG,
            "restartApp ---> currentActivityName = $currentActivityName <-----> activityName = $activityName"
        )
        return TextUtils.equals(activityName, currentActivityName)
    }

    private fun isValidLoginTime(): Boolean {
        val currentTime = System.currentTimeMillis()
        GCLog.d(TAG, "restartApp ---> time1 - time2 = ${BootController.userActiveTime - currentTime}")
        // Four-second window: with activity at 10_000 ms, a check at 13_500 gives 3_500, which
        // passes, and one at 14_000 fails. The log above prints the negated difference.
        return currentTime - BootController.userActiveTime < 4 * 1000
    }

    /**
     * Once the flag is true the comparisons are skipped. For example, a baseline fontScale of 1.0
     * against a live 1.15 makes this true for good.
     */
    fun isNotUserRecreateActivity(): Boolean {
        if (!isConfigChange) {
            isConfigChange = isNightModeActive != ImmersionBarHelper.isDarkMode(AppContext.appContext)
                    || fontScale != AppContext.appContext.resources.configuration.fontScale
                    || densityDpi != AppContext.appContext.resources.configuration.densityDpi
                    || hasNavigationBar != SizeHelper.hasVisibleNavigationBar(AppContext.appContext)
        }
        return isConfigChange
    }

    fun restartApp(restartEvent: SysRestartEvent) {
        GCLog.i(TAG, "restartApp")
        PrivacyUrlObtainmentManager.clearUrl()
        // This local shadows the property; the property itself is changed only by the
        // language-change branch.
        val isConfigChange = isConfigChange(restartEvent.restartType)
        GCLog.i(TAG, "restartApp isConfigChange = $isConfigChange")
        if (isConfigChange) return
        runCatching {
            // Lazy, so ignoreBackground, with its reset of the active time, runs only if a branch
            // condition reaches it. The free-form branch never evaluates it.
            val isIgnoreBackground by lazy { ignoreBackground() }
            // Free-form window: nothing is relaunched. A game-assistant change finishes the
            // activities first, then the sign-in state is checked again.
            if (HonorDeviceUtils.getActivityMode(ActivityManagerHelper.getCurrentActivity()) ==
                HonorDeviceUtils.getActivityFreeFormMode()
            ) {
                GCLog.i(TAG, "restartApp exit Ex")
                if (restartEvent.restartType == "event_game_assistant_change") {
                    ActivityManagerHelper.finishAll()
                }
                BootController.checkSignLoginState(
                    false,
                    "biz application restart app"
                )
            } else if (restartEvent.restartType == "event_game_assistant_change" &&
                !isIgnoreBackground && SysStateInfoUtil.isAppOnBackground
            ) {
                GCLog.i(TAG, "restartApp from game assistant agree")
                ActivityManagerHelper.finishAll()
            } else if (!ProcessHelper.isAppOnForeground(AppContext.appContext) &&
                !isIgnoreBackground
                && restartEvent.restartType != "event_change_to_full_service"
            ) {
                GCLog.i(TAG, "restartApp exit app")
                ActivityManagerHelper.finishAll()
                exitProcess(0)
            } else {
                MsgCenterShowRedHotHelper.clear()
                try {
                    // An empty type relaunches at once. Any other type shows a toast, waits 1000
                    // ms on appScope and then relaunches; the catch below covers only the call and
                    // the launch, not the code inside the coroutine.
                    if (restartEvent.restartType.isEmpty()) {
                        KillSelfService.triggerRebirth(AppContext.appContext)
                        GCLog.i(TAG, "restartApp receive restart fast")
                    } else {
                        appScope.launch {
                            XToast.showShortToast(R.string.toast_restart_app_tip)
                            delay(RESTART_APP_DELAY_TIME)
                            KillSelfService.triggerRebirth(AppContext.appContext)
                            GCLog.i(
                                TAG,
                                "restartApp receive restart with toast"
                            )
                        }
                    }
                } catch (e: Exception) {
                    GCLog.e(
                        TAG,
                        "restartApp receive restart error , try again ; error message: ${e.message}"
                    )
                    // Fallback relaunch: the launcher intent carries the restart extra that
                    // SplashActivity reads, and clears the existing task before the current
                    // activities are finished.
                    val mainIntent = AppContext.appContext.packageManager
                        .getLaunchIntentForPackage("com.hihonor.gamecenter")
                    mainIntent?.putExtra("key_phoenix_is_restart", true)
                    mainIntent?.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    IntentUtils.safeStartActivity(
                        AppContext.appContext,
                        mainIntent
                    )
                    ActivityManagerHelper.finishAll()
                }
            }
        }.onFailure {
            GCLog.e(
                TAG,
                "restartApp onFailure:",
                it
            )
        }
    }
}

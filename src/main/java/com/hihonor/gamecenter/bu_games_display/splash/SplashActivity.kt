/*
 * Launcher screen that records startup timing, (re)starts boot, opens XMainActivity and then
 * finishes itself. The start time is stored first, and recordCreate runs on each exit path, so the
 * splash duration is always reported. A launch from an activation notification is reported, and
 * ends early when the main screen is already active. The restart extra decides whether a saved
 * restart deeplink survives.
 */
package com.hihonor.gamecenter.bu_games_display.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.appstartup.report.App2SplashDuration
import com.hihonor.gamecenter.appstartup.report.AppStartupRepository
import com.hihonor.gamecenter.base_report.constant.ReportLaunchType
import com.hihonor.gamecenter.base_report.constant.ReportLocalNotificationType
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.boot.core.BootSpHelper
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.bu_base.report.AppStartUpReportHelper
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.module.newmain.XMainActivity
import com.hihonor.immersionbar.BarHide
import com.hihonor.immersionbar.ImmersionBar
import com.hihonor.secure.android.common.intent.IntentUtils

@SuppressLint("CustomSplashScreen")
class SplashActivity : AppCompatActivity() {

    companion object {
        const val TAG = "GameCenterSplashActivity"
    }

    /**
     * The duration is the end time minus the start time; for example, a start at 1_000 and an end
     * at 1_250 reports 250 ms. The end time is stored as well.
     */
    private fun recordCreate(splashActivityStartTime: Long) {
        val endTime = System.currentTimeMillis()
        val app2SplashDuration = App2SplashDuration()
        app2SplashDuration.splashCreateDuration = endTime - splashActivityStartTime
        AppStartupRepository.getInstance().sendApp2SplashDuration(app2SplashDuration)
        AppStartupRepository.getInstance().setSplashActivityEndTime(endTime)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GCLog.i("START_UP_PROCESS", "SplashActivity onCreate BootController.appStartInit() will execute.")
        val splashActivityStartTime = System.currentTimeMillis()
        AppStartupRepository.getInstance().setSplashActivityStartTime(splashActivityStartTime)
        try {
            // Notification launch: sets the report launch type and package and reports the click.
            // If the main screen is already active, boot and the main start are skipped.
            if (intent?.getBooleanExtra("key_notify_launch", false) == true) {
                ReportArgsHelper.launch_type = ReportLaunchType.ACTIVATION_NOTIFICATION.code
                ReportArgsHelper.launch_package = AppContext.appContext.packageName
                GCReportManager.reportLocalNotificationClick(ReportLocalNotificationType.ACTIVATION.code)
                if (ActivityManagerHelper.isMainActive()) {
                    recordCreate(splashActivityStartTime)
                    finish()
                    return
                }
            }
        } catch (e: Throwable) {
            GCLog.e(
                TAG,
                "SplashActivity ----intent?.getBooleanExtra(ActivateNotificationManager.KEY_NOTIFY_LAUNCH, false) error"
            )
        }
        // A boot that is already ready is shut down before appStartInit runs again.
        if (BootController.isBootReady()) {
            BootController.shutdownBoot()
        }
        BootController.appStartInit("SplashActivity onCreate()")
        // Sign-in starts here only when the stored flag says it comes from the basic service.
        if (BootSpHelper.isSignFromBasicService()) {
            BootController.startupAndSign()
        }
        ReportArgsHelper.createSplashTime = System.currentTimeMillis()
        ImmersionBar.with(this).apply {
            hideBar(BarHide.FLAG_HIDE_BAR)
            init()
        }
        // The main screen is started before the splash finishes.
        val mainIntent = Intent(this, XMainActivity::class.java)
        IntentUtils.safeStartActivity(this, mainIntent)
        kotlin.runCatching {
            // RestartManager's fallback relaunch sets this extra; without it the saved restart
            // deeplink is cleared.
            val isPhoenixStart = intent.getBooleanExtra("key_phoenix_is_restart", false)
            GCLog.d(TAG, "kill isPhoenixStart :$isPhoenixStart")
            if (!isPhoenixStart) {
                GcSPHelper.restartDeeplinkUri = ""
                GCLog.d(TAG, "deeplinkUri: clean")
            }
            AppStartUpReportHelper.onSplashStartUp(this, intent)
        }.onFailure {
            GCLog.e(TAG, "initData error")
        }
        GCLog.i("START_UP_PROCESS", "SplashActivity onCreate end")
        // Normal exit: timing is recorded just before finishing, as on the early-return path.
        recordCreate(splashActivityStartTime)
        finish()
    }
}

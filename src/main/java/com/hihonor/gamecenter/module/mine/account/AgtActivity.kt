/*
 * Shows the privacy agreement page and carries out the user's choice. onCreate inflates the
 * layout, stores the window mode and the "deeplink_type" extra, and reports a visit. On first
 * creation it also adds a domestic or overseas splash fragment, chosen by country code, and hands
 * this activity to it as IAmsControl. The IAmsControl overrides handle the outcomes. Agreeing
 * reports consent and closes the page or removes the task, the basic-service path may sign and
 * start up before finishing, and refusing reports the refusal and ends the process. activityMode
 * and dpType, set in onCreate, decide in both the agree and exit paths whether the task is removed
 * instead.
 */
package com.hihonor.gamecenter.module.mine.account

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.fragment.app.commit
import com.hihonor.android.app.ActivityManagerEx
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.R
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.boot.core.BootSpHelper
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.boot.report.BootReportArgsHelper
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseActivity
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.EmptyViewModel
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.report.XAgreementReportManager
import com.hihonor.gamecenter.bu_games_display.splash.IAmsControl
import com.hihonor.gamecenter.bu_games_display.splash.china.SplashFragment
import com.hihonor.gamecenter.bu_games_display.splash.oversea.OverseaSplashFragment
import com.hihonor.gamecenter.com_utils.utils.AMSCountryCodeHelper
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.InstallHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.immersionbar.ImmersionBar
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import kotlin.system.exitProcess

/**
 * 隐私协议界面
 */
@NBSInstrumented
class AgtActivity : BaseActivity<EmptyViewModel>(), IAmsControl {

    /**
     * Stays -1 until onCreate reads it; exitApp and enableFullServiceMode compare it with the
     * free-form mode.
     */
    private var activityMode = -1
    /**
     * Holds the "deeplink_type" extra, or -1 when it is absent; only 201 combined with free-form
     * mode leads to the task-removal branches.
     */
    private var dpType = -1

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        // Any failure during setup is logged and the activity finishes rather than staying open
        // half-initialised.
        try {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.activity_agreement)
            activityMode = HonorDeviceUtils.getActivityMode(this)
            dpType = intent.getIntExtra("deeplink_type", -1)
            // 设备类型不为1时锁定竖屏
            if (HonorDeviceUtils.getDeviceType() != 1) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            // Both report managers get the same first-sign visit code, the same pairing
            // reportAgreementClick uses below.
            GCReportManager.reportAgreementVisit(ReportClickType.AGREEMENT_FIRST_SIGN.code)
            XAgreementReportManager.reportAgreementVisit(ReportClickType.AGREEMENT_FIRST_SIGN.code)

            val isNightMode = ImmersionBarHelper.isDarkMode(this)
            val imersionBar = ImmersionBar.with(this@AgtActivity)
            // Icons are dark in light mode and light in dark mode against the card background
            // colour.
            imersionBar.navigationBarDarkIcon(!isNightMode)
                    .navigationBarColor(R.color.magic_color_bg_cardview)
                    .init()
            // After recreation the fragment manager restores the existing splash fragment, so
            // adding it again would create a duplicate.
            if (savedInstanceState == null) {
                try {
                    // Passing true allows state loss, so the commit does not throw if the state
                    // was already saved.
                    supportFragmentManager.commit(true) {
                        this.setReorderingAllowed(true)
                        // A China country code selects SplashFragment and any other code the
                        // overseas fragment; both receive this activity as their IAmsControl.
                        val fragment = if (AMSCountryCodeHelper.isChinaCountryCode(
                                        BootController.getCountryCode())
                        ) {
                            SplashFragment().setAmsControl(this@AgtActivity)
                        } else {
                            OverseaSplashFragment().setAmsControl(this@AgtActivity)
                        }
                        this.replace(R.id.ams_fragment, fragment)
                    }
                } catch (e: Throwable) {
                    GCLog.e(TAG, "onCreate error: ${e.message}")
                }
            }
        } catch (t: Throwable) {
            GCLog.e(TAG, "onCreate setContentView error: ${t.message}")
            finish()
        }
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent?
    ): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        // Back is consumed so the page cannot be dismissed without a choice; other keys return
        // false without calling super, so default key handling is skipped here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the flag that isAgreePrivacy sets while the page is shown.
        BootController.getAmsServiceContext().setShowingAgreementPage(false)
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        // Set on every resume, so events sent after returning to this page carry its page type.
        XReportParams.PagesParams.current_page_type = "F48"
        XReportParams.PagesParams.first_page_type = "F48"
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun exitApp() {
        GCReportManager.reportAgreementClick(ReportClickType.AGREEMENT_FIRST_SIGN.code,
            ReportClickType.AGREEMENT_CLICK_NO_AGREE.code
        )
        XAgreementReportManager.reportAgreementClick(ReportClickType.AGREEMENT_FIRST_SIGN.code,
            ReportClickType.AGREEMENT_CLICK_NO_AGREE.code
        )
        // In a free-form window with deeplink type 201 and no game manager installed, only this
        // app's task is removed and the process survives; every other case finishes all activities
        // and exits.
        if (activityMode == HonorDeviceUtils.getActivityFreeFormMode()
            && dpType == 201) {
            if (!InstallHelper.isGameManagerInstall(AppContext.appContext)) {
                ActivityManagerEx.removeTask(-1,
                    null, AppContext.appContext.packageName, true)
                return
            }
        }
        ActivityManagerHelper.finishAll()
        // Ends the process immediately, so nothing runs after this call.
        exitProcess(0)
    }

    /**
     * 已同意UDID时切换为全功能服务并签署，随后关闭页面
     */
    override fun enableBasicServiceMode() {
        // Without UDID consent nothing is signed; the page finishes either way.
        val isUdidAgreed = BootController.getAmsServiceContext().isUdidAgreed()
        if (isUdidAgreed) {
            XToast.showLongToast(R.string.china_toast_shift_full_service_tip)
            BootReportArgsHelper.privacySignFrom = 1
            BootSpHelper.setIsClickAgreeToSignUdid(true)
            if (GcAccountManager.isUserLogin()) {
                // UID consent is recorded only for a logged-in user.
                BootSpHelper.setIsClickAgreeToSignUid(true)
            }
            // Called after the consent flags are stored so that startup sees them.
            BootController.startupAndSign()
        }
        finish()
    }

    private fun enableFullServiceMode() {
        // Errors from task removal or finish are only logged, which can leave the page open.
        try {
            // 自由窗口且deeplink类型为201时，未安装游戏管家则移除任务，否则关闭页面
            if (activityMode == HonorDeviceUtils.getActivityFreeFormMode()
                    && dpType == 201) {
                if (!InstallHelper.isGameManagerInstall(AppContext.appContext)) {
                    ActivityManagerEx.removeTask(-1,
                        null, AppContext.appContext.packageName, true)
                } else {
                    finish()
                }
                return
            }
            // Covers every case other than free-form mode with type 201.
            finish()
        } catch (t: Throwable) {
            GCLog.e(TAG, "agree full service fail: ${t.message}")
        }
    }

    /**
     * 认可隐私协议
     */
    override fun agreeAgreePrivacy() {
        GCReportManager.reportAgreementClick(ReportClickType.AGREEMENT_FIRST_SIGN.code,
            ReportClickType.AGREEMENT_CLICK_AGREE.code
        )
        XAgreementReportManager.reportAgreementClick(ReportClickType.AGREEMENT_FIRST_SIGN.code,
            ReportClickType.AGREEMENT_CLICK_AGREE.code
        )
        enableFullServiceMode()
    }

    /**
     * Always returns false, so the caller treats the agreement as not yet given; it also marks the
     * agreement page as showing, which onDestroy later clears.
     */
    override fun isAgreePrivacy(): Boolean {
        BootController.getAmsServiceContext().setShowingAgreementPage(true)
        return false
    }

    companion object {
        private const val TAG = "AgtActivity"
    }
}

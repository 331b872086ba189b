/*
 * Decides whether to show the agreement-update dialog and the guardian-verification dialog, based
 * on which activity is in the foreground. An incoming event is handled in one of three ways. It is
 * parked in a field when there is no activity or SupportStartActivity is on top. It is dropped on
 * XMainActivity or SchemeActivity. Otherwise it is consumed and shown. The two check methods later
 * receive an activity and replay a parked event. Button callbacks record consent flags in
 * BootSpHelper and report clicks. They then either start signing through BootController, or finish
 * all activities and exit the process.
 */
package com.hihonor.gamecenter.utils

import android.app.Activity
import com.hihonor.android.support.ui.SupportStartActivity
import com.hihonor.base_logger.GCLog
import com.hihonor.framework.network.grs.GrsApp
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.boot.core.BootSpHelper
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.boot.export.event.AgreementUpdateEvent
import com.hihonor.gamecenter.boot.export.event.BootMinorsAccountGuardianVerificationEvent
import com.hihonor.gamecenter.boot.report.BootReportArgsHelper
import com.hihonor.gamecenter.appstartup.AppStartupDialogOrder
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.bu_base.guardianverification.GuardianVerificationActivity
import com.hihonor.gamecenter.bu_base.guardianverification.GuardianVerificationHelper
import com.hihonor.gamecenter.bu_base.guardianverification.IGuardianVerificationListener
import com.hihonor.gamecenter.bu_base.manager.PrivacyUrlObtainmentManager
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.report.XAgreementReportManager
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_games_display.splash.AmsDialogManager
import com.hihonor.gamecenter.bu_games_display.splash.CommonDialogFragmentActivity
import com.hihonor.gamecenter.com_utils.GsonUtil
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.AppExecutors
import com.hihonor.gamecenter.module.newmain.XMainActivity
import com.hihonor.gamecenter.scheme.SchemeActivity
import java.lang.ref.WeakReference
import kotlin.system.exitProcess

object AgreementDialogHelper {

    const val TAG = "AgreementDialogHelper"

    /**
     * Holds an agreement event that arrived while no usable activity was on top. Only one is kept,
     * so a later parked event replaces an earlier one. checkAgreementDialog replays it or discards
     * it.
     */
    private var mAgreementUpdateEvent: AgreementUpdateEvent? = null
    /**
     * Parking slot for guardian-verification events, with the same rules as mAgreementUpdateEvent;
     * checkGuardianVerificationDialog reads it.
     */
    private var mGuardianVerificationEvent: BootMinorsAccountGuardianVerificationEvent? = null

    fun showGuardianVerificationDialog(event: BootMinorsAccountGuardianVerificationEvent) {
        GCLog.i(TAG, "showGuardianVerificationDialog")
        // Screens are compared by exact class name, so a subclass of SupportStartActivity,
        // XMainActivity or SchemeActivity does not match these checks.
        val activity: Activity? = ActivityManagerHelper.getCurrentActivity()
        // 1\当前无页面或在SupportStartActivity页面时，暂存事件，稍后再显示
        if (activity == null || activity.javaClass.name == SupportStartActivity::class.java.name) {
            GCLog.e(TAG, "showGuardianVerificationDialog: currentActivity = null, return")
            mGuardianVerificationEvent = event
            return
        }
        // 2\主界面以及SchemeActivity页面，则拦截弹窗
        if (activity.javaClass.name == XMainActivity::class.java.name ||
            activity.javaClass.name == SchemeActivity::class.java.name
        ) {
            GCLog.e(TAG, "showGuardianVerificationDialog: intercept, return")
            // On this path the event is neither parked nor consumed, so nothing replays it later.
            return
        }
        event.consumed() // 3\未被拦截，消费本次请求
        // 4\已经存在监护人验证弹窗时，先消失
        if (isExistGuardianVerificationDialog()) {
            GCLog.i(TAG, "showGuardianVerificationDialog : isExistDialog = ture")
            // If the guardian activity is already on top, no second dialog opens. If it exists
            // only lower in the stack, those instances are finished first and a fresh dialog is
            // shown.
            if (isActivityExistGuardianVerificationDialog()) {
                GCLog.i(TAG, "AgreementDialogHelper is activity Exist Dialog")
                return
            }
            guardianVerificationDismiss()
        }
        // 5\显示监护人协议弹窗
        GCLog.i(TAG, "showGuardianVerificationDialog: show")
        showGuardianVerificationDialog()
    }

    fun showAgreementDialog(event: AgreementUpdateEvent) {
        GCLog.i(TAG, "showAgreementDialog")
        val activity: Activity? = ActivityManagerHelper.getCurrentActivity()
        // 1\当前无页面或在SupportStartActivity页面时，暂存事件，稍后再显示
        if (activity == null || activity.javaClass.name == SupportStartActivity::class.java.name) {
            GCLog.e(TAG, "showAgreementDialog: currentActivity = null, return")
            mAgreementUpdateEvent = event
            return
        }
        // 2\主界面以及SchemeActivity页面，则拦截弹窗
        if (activity.javaClass.name == XMainActivity::class.java.name ||
            activity.javaClass.name == SchemeActivity::class.java.name) {
            GCLog.e(TAG, "showAgreementDialog: intercept, return")
            return
        }
        event.consumed() // 3\未被拦截，消费本次请求
        // 4\已经存在ams弹窗时，先消失
        if (isExistAmsDialog()) {
            GCLog.i(TAG, "showAgreementDialog : isExistDialog = ture")
            // The `is` check also matches subclasses of CommonDialogFragmentActivity, unlike the
            // name comparisons above.
            if (isActivityExistAmsDialog()) {
                GCLog.i(TAG, "AgreementDialogHelper is activity Exist Dialog")
                return
            }
            agreementDismiss()
        }
        // 5\显示AMS协议弹窗
        agreementUpdateContent = event.agreementUpdateContent
        privacyUpdateContent = event.privacyUpdateContent
        GCLog.i(TAG, "showAgreementDialog: show")
        showAgreementDialog()
    }

    private fun showAgreementDialog() {
        // On agree, a minors account must pass guardian verification first. Only its positive
        // button leads to signing, while its negative button takes the same refusal path as
        // declining the agreement. Other accounts go straight to agreementPositiveButtonClick.
        AmsDialogManager.showAmsUpdateDialog(object : AmsDialogManager.AmsCallback {
            override fun updateAmsAgree() {
//                点击同意
                if (MinorsModeSetting.getMinorsAccount()) {
                    GuardianVerificationHelper.showDialog(object : IGuardianVerificationListener {
                        override fun onPositive() {
                            BootSpHelper.setIsClickConfirmToVerifyGuardian(true)
                            agreementPositiveButtonClick()
                        }

                        override fun onNegative() {
                            agreementNegativeButtonClick()
                        }
                    })
                } else {
                    agreementPositiveButtonClick()
                }
            }

            override fun updateAmsCancel() {
//                点击不同意
                agreementNegativeButtonClick()
            }
        })
        val gsonUtil = GsonUtil
        // 从待更新国家列表中移除当前发行国家码
        val list = gsonUtil.jsonToStringArrayList(
            GcSPHelper.getString("sp_key_gc_sdk_update_country_list"))
        val countryCode = GrsApp.getInstance().getIssueCountryCode(AppContext.appContext)
        if (list.contains(countryCode)) {
            list.remove(countryCode)
            GcSPHelper.saveString(
                "sp_key_gc_sdk_update_country_list", gsonUtil.toJson(list))
        }

        //协议升级弹窗可见埋点
        val agreementReportManager = GCReportManager
        // The visit is reported to both report managers each time the dialog is shown.
        agreementReportManager.reportAgreementVisit(
            ReportClickType.AGREEMENT_UPDATE_SIGN.code)
        XAgreementReportManager.reportAgreementVisit(
            ReportClickType.AGREEMENT_UPDATE_SIGN.code)
        PrivacyUrlObtainmentManager.queryAndSavePrivacyUrl()// 静默获取隐私、协议等 URL
    }

    private fun isActivityExistAmsDialog() : Boolean {
        return (ActivityManagerHelper.getCurrentActivity()) is CommonDialogFragmentActivity
    }

    private fun isActivityExistGuardianVerificationDialog() : Boolean {
        return (ActivityManagerHelper.getCurrentActivity()) is GuardianVerificationActivity
    }

    /**
     * Positive sets privacySignFrom to 3, while the agreement path uses 2. It records UDID
     * consent, records UID consent only when logged in, and marks guardian verification as
     * confirmed. It then stores the local UDID and calls startupAndSign. Negative clears both
     * consent flags and exits at once, without the 500 ms delay used in
     * agreementNegativeButtonClick.
     */
    private fun showGuardianVerificationDialog() {
        GuardianVerificationHelper.showDialog(object : IGuardianVerificationListener {
            override fun onPositive() {
                BootReportArgsHelper.privacySignFrom = 3
                //监护人验证弹窗点击埋点
                val agreementReportManager = GCReportManager
                agreementReportManager.reportAppStartUpDialogClick(
                    AppStartupDialogOrder.MINORS_ACCOUNT_GUARDIAN_VERIFICATION.order,
                    ReportClickType.DIALOG_POSITIVE_CLICK.code
                )
                BootSpHelper.setSignFromBasicService(false)
                BootSpHelper.setIsClickAgreeToSignUdid(true)
                // 已登录时同意签署UID
                if (GcAccountManager.isUserLogin()) {
                    BootSpHelper.setIsClickAgreeToSignUid(true)
                }
                BootSpHelper.setIsClickConfirmToVerifyGuardian(true)
                BootController.signLocalUdidToSp()
                BootController.startupAndSign()
            }

            override fun onNegative() {
                //监护人验证弹窗点击埋点
                val agreementReportManager = GCReportManager
                agreementReportManager.reportAppStartUpDialogClick(
                    AppStartupDialogOrder.MINORS_ACCOUNT_GUARDIAN_VERIFICATION.order,
                    ReportClickType.DIALOG_NEGATIVE_CLICK.code
                )
                // 用户选择杀进程退出
                ActivityManagerHelper.finishAll()
                BootSpHelper.setIsClickAgreeToSignUdid(false)
                BootSpHelper.setIsClickAgreeToSignUid(false)
                exitProcess(0)
            }
        })
    }

    /**
     * Reports the refusal to both managers and finishes every tracked activity. It then posts
     * exitProcess(0) to the main thread 500 ms later.
     */
    fun agreementNegativeButtonClick() {
        //协议升级弹窗点击埋点
        val agreementReportManager = GCReportManager
        agreementReportManager.reportAgreementClick(
            ReportClickType.AGREEMENT_UPDATE_SIGN.code,
            ReportClickType.AGREEMENT_CLICK_NO_AGREE.code
        )
        XAgreementReportManager.reportAgreementClick(
            ReportClickType.AGREEMENT_UPDATE_SIGN.code,
            ReportClickType.AGREEMENT_CLICK_NO_AGREE.code
        )
        // 用户选择杀进程退出
        ActivityManagerHelper.finishAll()
        AppExecutors.mainThread().execute(Runnable { exitProcess(0) }, 500)   // 延迟500ms后退出
    }

    /**
     * Records consent in order. It clears the basic-service sign flag, marks the agreement update
     * as agreed, sets privacySignFrom to 2 and sets UDID consent. UID consent is set only if a
     * user is logged in. Finally it stores the local UDID and calls signAms.
     */
    fun agreementPositiveButtonClick() {
        //协议升级弹窗点击埋点
        val agreementReportManager = GCReportManager
        agreementReportManager.reportAgreementClick(
            ReportClickType.AGREEMENT_UPDATE_SIGN.code,
            ReportClickType.AGREEMENT_CLICK_AGREE.code
        )
        XAgreementReportManager.reportAgreementClick(
            ReportClickType.AGREEMENT_UPDATE_SIGN.code,
            ReportClickType.AGREEMENT_CLICK_AGREE.code
        )

        BootSpHelper.setSignFromBasicService(false)
        // 1\记录用户点击同意协议更新
        BootSpHelper.setIsClickAgreeToUpdateAgreement(true)
        BootReportArgsHelper.privacySignFrom = 2
        BootSpHelper.setIsClickAgreeToSignUdid(true)
        // 2\已登录时同意签署UID
        if (GcAccountManager.isUserLogin()) {
            BootSpHelper.setIsClickAgreeToSignUid(true)
        }

        BootController.signLocalUdidToSp()
        // 3\签协议
        BootController.signAms()
    }

    fun agreementDismiss() {
        // Entries may be null or already cleared; the safe calls skip both. Every matching
        // activity in the list is finished, not only the top one.
        val activities: List<WeakReference<Activity>?> = ActivityManagerHelper.activities
        for (activityReference in activities) {
            if (activityReference?.get() is CommonDialogFragmentActivity) {
                GCLog.i(TAG, "AgreementDialogHelper update dialog dismiss")
                val activity = activityReference?.get()
                activity?.finish()
            }
        }
    }

    fun guardianVerificationDismiss() {
        val activities: List<WeakReference<Activity>?> = ActivityManagerHelper.activities
        for (activityReference in activities) {
            if (activityReference?.get() is GuardianVerificationActivity) {
                GCLog.i(TAG, "AgreementDialogHelper GuardianVerification dialog dismiss")
                val activity = activityReference?.get()
                activity?.finish()
            }
        }
    }

    /**
     * This flag can be true while the dialog activity is not on top; showAgreementDialog(event)
     * handles that case by finishing it.
     */
    fun isExistAmsDialog(): Boolean {
        return AmsDialogManager.isUpdateAmsDialogShowing
    }

    fun isExistGuardianVerificationDialog(): Boolean {
        return GuardianVerificationHelper.isGuardianVerificationDialogShowing
    }

    /**
     * The passed activity is used only to decide whether to keep, drop or replay the event. The
     * replayed showAgreementDialog(event) runs its own checks against ActivityManagerHelper's
     * current activity.
     */
    fun checkAgreementDialog(activity: Activity) {
        if (null == mAgreementUpdateEvent) {
            return
        }
        //在SupportStartActivity或SchemeActivity页面时，保留事件等待下次检查
        if (activity.javaClass.name == SupportStartActivity::class.java.name ||
            activity.javaClass.name == SchemeActivity::class.java.name
        ) {
            return
        }
        // 主界面不显示，丢弃事件
        if (activity.javaClass.name == XMainActivity::class.java.name) {
            mAgreementUpdateEvent = null
            return
        }
        // 显示暂存的协议升级弹窗
        if (null != mAgreementUpdateEvent) {
            showAgreementDialog(mAgreementUpdateEvent!!)
        }
        //清空事件
        mAgreementUpdateEvent = null
    }

    /**
     * Mirrors checkAgreementDialog for the parked guardian event. SupportStartActivity and
     * SchemeActivity keep it, XMainActivity drops it, and any other activity replays it through
     * showGuardianVerificationDialog(event).
     */
    fun checkGuardianVerificationDialog(activity: Activity) {
        if (null == mGuardianVerificationEvent) {
            return
        }
        //在SupportStartActivity或SchemeActivity页面时，保留事件等待下次检查
        if (activity.javaClass.name == SupportStartActivity::class.java.name ||
            activity.javaClass.name == SchemeActivity::class.java.name
        ) {
            return
        }
        // 主界面不显示，丢弃事件
        if (activity.javaClass.name == XMainActivity::class.java.name) {
            mGuardianVerificationEvent = null
            return
        }
        // 显示暂存的监护人验证弹窗
        if (null != mGuardianVerificationEvent) {
            showGuardianVerificationDialog(mGuardianVerificationEvent!!)
        }
        //清空事件
        mGuardianVerificationEvent = null
    }

    /**
     * Texts from the most recently shown agreement event. They stay empty strings until
     * showAgreementDialog(event) gets past its interception checks.
     */
    var agreementUpdateContent: String = ""
    var privacyUpdateContent: String = ""
}

/*
 * Shows full-screen, animation-free host activities for the app's privacy and service-mode
 * dialogs: the permission list, the full-service consent, the basic-channel choice, the
 * agreement/privacy update, the recommendation switches and the full-to-basic switch. A caller
 * starts it through showCommonDialog with a type string. onCreate reads that string and
 * showDialogByType builds one DialogCustomFragment for it. Buttons either report the user's choice
 * through callbacks held on AmsDialogManager or AmsInfoCallBack, or write settings directly, and
 * then finish the activity. Shared state sits in AmsDialogManager: pending dialog type, switch
 * flags and the update-dialog-showing flag. onDestroy resets and dismisses that state.
 */
package com.hihonor.gamecenter.bu_games_display.splash

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.R
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.base_ui.dialog.DialogTheme
import com.hihonor.gamecenter.base_ui.dialog.PermissionBean
import com.hihonor.gamecenter.base_ui.view.BlueClickableSpan
import com.hihonor.gamecenter.boot.ams.AmsInfoCallBack
import com.hihonor.gamecenter.boot.core.BootSpHelper
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.boot.export.event.BootEventDispatcher
import com.hihonor.gamecenter.boot.export.event.SysRestartEvent
import com.hihonor.gamecenter.boot.report.BootReportArgsHelper
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_base.uitls.SettingSwitchHelper
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.gamecenter.com_utils.utils.TextSizeHelper
import com.hihonor.gamecenter.com_utils.utils.safeAdd
import com.hihonor.gamecenter.utils.AgreementDialogHelper
import com.hihonor.immersionbar.ImmersionBar
import com.hihonor.secure.android.common.intent.IntentUtils
import com.hihonor.uikit.hwcheckbox.widget.HwCheckBox
import com.hihonor.uikit.hwswitch.widget.HwSwitch
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

/**
 * Hosts exactly one top-level dialog for each launch. Links inside that dialog's text can open
 * further dialogs on top of it in the same activity; those are not stored in
 * mDialogCustomFragment.
 */
class CommonDialogFragmentActivity : FragmentActivity() {

    /**
     * Type strings are carried in the DIALOG_TYPE extra and matched in showDialogByType. An
     * unknown string shows no dialog.
     */
    companion object {
        private const val TAG = "CommonDialogFragmentActivity"

        /**
         * The two service-switch types reuse the consent dialogs, but each replaces the default
         * title with a "privacy change" string.
         */
        const val SERVICE_FULL_SWITCH_TO_BASIC = "service_full_switch_to_basic"
        const val SERVICE_BASIC_SWITCH_TO_FULL = "service_basic_switch_to_full"
        const val PERMISSION_DIALOG = "permission_dialog"
        const val AGREE_FULL_SERVICE_DIALOG = "agree_full_service_dialog"
        const val BASIC_CHANNEL_DIALOG = "basic_channel_dialog"
        const val AMS_UPDATE_DIALOG = "ams_update_dialog"
        const val RECOMMENDATION_DIALOG = "recommendation_dialog"
        /**
         * Intent extra key under which the dialog type travels from showCommonDialog to onCreate.
         */
        const val DIALOG_TYPE = "dialog_type"

        /**
         * Milliseconds delayClose waits after a dismiss before finishing. It is used only by the
         * permission and recommendation dialogs.
         */
        const val DELAY_CLOSE_DIALOG = 100L

        /**
         * 通过Activity方式弹框
         */
        fun showCommonDialog(
            dialogType: String,
            flags: Int? = null,
            noNewTask: Boolean = false
        ) {
            // Applies only when the app is in the background while its main activity is active. In
            // that case nothing is launched; the type is parked in AmsDialogManager to be shown on
            // return to the foreground. The log text names the update dialog, but any type is
            // parked this way.
            if (!ActivityManagerHelper.isForeground && ActivityManagerHelper.isMainActive()) {
                GCLog.i(TAG, "show ams update dialog but app in background")
                AmsDialogManager.waitToForegroundShowUpdateDialogType = dialogType
                return
            } else {
                // Any launch that goes ahead clears a previously parked type, so a stale one is
                // not shown again later.
                AmsDialogManager.waitToForegroundShowUpdateDialogType = ""
            }
            // With noNewTask, the launch goes through the router, starting from the current
            // foreground activity, so no new-task flag is added. Caller flags are OR-ed on top of
            // no-animation.
            if (noNewTask) {
                with(GoRouterHelper) {
                    build("/gameCenter/AmsCommonDialogActivity").apply {
                        putString(DIALOG_TYPE, dialogType)
                        orFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        flags?.let {
                            orFlags(it)
                        }
                        safeGo(ActivityManagerHelper.getCurrentActivity())
                    }
                }
            } else {
                // The reference is dereferenced at once, so this is the application context or an
                // early return when it is null. The launch then starts from a non-activity
                // context.
                val contextWeakReference = WeakReference(AppContext.appContext).get() ?: return
                val intent = Intent()
                intent.setClass(contextWeakReference, CommonDialogFragmentActivity::class.java)
                intent.putExtra(DIALOG_TYPE, dialogType)
                // No-animation is always added. When the caller passes flags, addFlags returns the
                // non-null Intent, so the elvis branch is skipped and only the caller's flags are
                // added. Only when flags is null are NEW_TASK and CLEAR_TOP added. For example,
                // flags = null gives NO_ANIMATION | NEW_TASK | CLEAR_TOP.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                (if (flags != null) intent.addFlags(flags) else null)
                    ?: intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                IntentUtils.safeStartActivity(contextWeakReference, intent)
            }
        }
    }

    /**
     * The dialog built for the launch type. It is null for an unknown type and is dismissed and
     * dropped in onDestroy.
     */
    private var mDialogCustomFragment: DialogCustomFragment? = null
    /**
     * Kept so onDestroy can tell whether this instance hosted the AMS update dialog.
     */
    private var dialogType = ""

    /**
     * Pairs with the no-animation launch flag, so the activity also closes without a transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    /**
     * Pins fontScale to 1 on this activity's resources before any dialog text is inflated. The
     * user's system font size therefore does not scale the dialog text that comes from these
     * resources.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val configuration = resources.configuration
        configuration.fontScale = 1f

        val metrics = resources.displayMetrics
        resources.updateConfiguration(configuration, metrics)
        // A blank or missing extra becomes "" and falls through showDialogByType to no dialog.
        if (intent != null) {
            dialogType = intent.getStringExtra(DIALOG_TYPE) ?: ""

            showDialogByType(dialogType)
        }
        // Transparent status bar with no system-window fitting, so the dialog appears over an
        // edge-to-edge transparent window.
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .transparentStatusBar()
            .navigationBarColor(R.color.color_black_01)
            .init()
    }

    /**
     * The showing flag is cleared only for the update type, so another type's instance cannot
     * reset it. AmsDialogManager.destroy() runs for every type.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (dialogType == AMS_UPDATE_DIALOG) {
            AmsDialogManager.isUpdateAmsDialogShowing = false
        }
        AmsDialogManager.destroy()
        mDialogCustomFragment?.dismiss()
        mDialogCustomFragment = null
    }

    /**
     * Every branch passes true, so the top-level dialog finishes the activity when it closes.
     * Nested dialogs opened from text links pass false instead.
     */
    private fun showDialogByType(dialogType: String) {
        // A blank type is only logged. It still goes through the when and ends as null, leaving an
        // empty activity.
        if (dialogType.isBlank()) {
            GCLog.i(TAG, "dialog type is empty")
        }
        mDialogCustomFragment = when (dialogType) {
            PERMISSION_DIALOG -> {
                showPermissionDialog(true)
            }

            AGREE_FULL_SERVICE_DIALOG -> {
                showAgreeFullServiceDialog(true)
            }

            BASIC_CHANNEL_DIALOG -> {
                showBasicChannelDialog(true)
            }

            AMS_UPDATE_DIALOG -> {
                showAmsUpdateDialog(true)
            }

            RECOMMENDATION_DIALOG -> {
                showRecommendationDialog(true)
            }

            // Same consent dialog and button behaviour as AGREE_FULL_SERVICE_DIALOG; only the
            // title differs.
            SERVICE_BASIC_SWITCH_TO_FULL -> {
                showAgreeFullServiceDialog(
                    true,
                    getString(R.string.game_service_switch_privacy_change_to_full)
                )
            }

            // The title overrides the default basic-service title of
            // showServiceFullSwitchToBasicDialog.
            SERVICE_FULL_SWITCH_TO_BASIC -> {
                showServiceFullSwitchToBasicDialog(
                    true,
                    getString(R.string.game_service_switch_privacy_change_to_basic)
                )
            }

            else -> {
                // No dialog is shown and nothing calls finish here, so the activity stays until it
                // is closed some other way.
                null
            }
        }
    }


    /**
     * Builds two text rows chosen by which update text AgreementDialogHelper holds. The first row
     * is the change summary, with a tappable detail link appended in three of the four cases. The
     * second row is the document list with agreement, permission and privacy links added by
     * createRichText. Button choice and callback order follow below.
     */
    private fun showAmsUpdateDialog(finishActivityOnDialogDismissed: Boolean): DialogCustomFragment {
        val amsUpdateContentList = mutableListOf<BasicChannelDialogContentBean>()
        // An update counts as present when its content string is non-empty; null and "" both mean
        // no update.
        val isAgreementUpdate =
            !TextUtils.isEmpty(AgreementDialogHelper.agreementUpdateContent)
        val isPrivacyUpdate = !TextUtils.isEmpty(AgreementDialogHelper.privacyUpdateContent)
        val userAgreement = AppContext.appContext.getString(R.string.china_game_full_service_agreement) //"《用户协议》"
        val personalInformationProtectionStatement = AppContext.appContext.getString(R.string.china_game_full_service_privacy) //"《隐私声明》"
        val detail = AppContext.appContext.getString(R.string.ams_update_description_detail)
        val jumpToDetail =
            AppContext.appContext.getString(R.string.ams_update_description_jump_to_detail, detail)
        // For the "bo" system language a space separates the summary from the detail sentence. In
        // every other language the two are joined with nothing between them.
        val placeSpace = if (LanguageHelper.getSystemLanguage() == "bo") " " else ""
        // Both updated: the summary names both documents through the "and" string. The second row
        // lists "agreement, privacy" followed by part_5_1.
        if (isAgreementUpdate && isPrivacyUpdate) {
            val formatChangeDescription =
                AppContext.appContext.getString(
                    R.string.ams_update_description_part_1,
                    AppContext.appContext.getString(
                        R.string.ams_update_description_and,
                        userAgreement,
                        personalInformationProtectionStatement
                    )
                )
            val agreementUpdateContentBeanStr =
                "$userAgreement, $personalInformationProtectionStatement"
            val content = AppContext.appContext.getString(
                R.string.ams_update_description_part_4,
                agreementUpdateContentBeanStr
            ) + AppContext.appContext.getString(R.string.ams_update_description_part_5_1)
            val agreementUpdateContentBean = BasicChannelDialogContentBean(0).apply {
                text = createJumpChangeDetailRichText(formatChangeDescription + placeSpace + jumpToDetail)
            }
            amsUpdateContentList.add(agreementUpdateContentBean)
            val privacyUpdateContentBean = BasicChannelDialogContentBean(0).apply {
                text = createRichText(content)
            }
            amsUpdateContentList.add(privacyUpdateContentBean)
        } else if (isAgreementUpdate) { //只有用户协议变化
            val formatTagDescription = AppContext.appContext.getString(R.string.ams_update_description_part_1, userAgreement)
            val agreementUpdateContentBeanStr = userAgreement
            val content = AppContext.appContext.getString(R.string.ams_update_description_part_4, agreementUpdateContentBeanStr) +
                AppContext.appContext.getString(R.string.ams_update_description_part_5_2)
            val agreementUpdateContentBean = BasicChannelDialogContentBean(0).apply {
                text = createJumpChangeDetailRichText(formatTagDescription +
                    placeSpace + jumpToDetail)
            }
            amsUpdateContentList.add(agreementUpdateContentBean)
            val privacyUpdateContentBean = BasicChannelDialogContentBean(0).apply {
                text = createRichText(content)
            }
            amsUpdateContentList.add(privacyUpdateContentBean)
        } else if (isPrivacyUpdate) { //只有隐私政策变化
            val formatChangeDescription = AppContext.appContext.getString(
                R.string.ams_update_description_part_1,
                personalInformationProtectionStatement
            )
            val agreementUpdateContentBeanStr =
                personalInformationProtectionStatement //"《隐私声明》"
            val content = AppContext.appContext.getString(
                R.string.ams_update_description_part_4,
                agreementUpdateContentBeanStr
            )
            val agreementUpdateContentBean = BasicChannelDialogContentBean(0).apply {
                text = createJumpChangeDetailRichText(formatChangeDescription + placeSpace + jumpToDetail)
            }
            amsUpdateContentList.add(agreementUpdateContentBean)
            val privacyUpdateContentBean = BasicChannelDialogContentBean(0).apply {
                text = createRichText(content)
            }
            amsUpdateContentList.add(privacyUpdateContentBean)
        } else {
            // Neither string is set: the text matches the both-updated case, but the first row is
            // plain text with no detail sentence and no link.
            val formatChangeDescription =
                AppContext.appContext.getString(
                    R.string.ams_update_description_part_1,
                    AppContext.appContext.getString(
                        R.string.ams_update_description_and,
                        userAgreement,
                        personalInformationProtectionStatement
                    )
                )
            val agreementUpdateContentBeanStr =
                "$userAgreement, $personalInformationProtectionStatement"
            val content = AppContext.appContext.getString(
                R.string.ams_update_description_part_4,
                agreementUpdateContentBeanStr
            ) + AppContext.appContext.getString(R.string.ams_update_description_part_5_1)
            val agreementUpdateContentBean = BasicChannelDialogContentBean(0).apply {
                text = formatChangeDescription
            }
            amsUpdateContentList.add(agreementUpdateContentBean)
            val privacyUpdateContentBean = BasicChannelDialogContentBean(0).apply {
                text = createRichText(content)
            }
            amsUpdateContentList.add(privacyUpdateContentBean)
        }

        // Not cancelable and back press disabled, so closing goes through the buttons; finishing
        // is still also wired to the cancel listener below.
        val basicModeChannelAdapter = BasicModeChannelAdapter(amsUpdateContentList)
        val content = DialogCustomFragment.Builder()
            .setTitle(R.string.privacy_update_title)
            .setDialogType(8)
            .setCusTomAdapter(basicModeChannelAdapter)
            .isShowItemDecoration(false)
            .isCancelable(false)
            .setDialogTheme(DialogTheme.POSITIVE)
            .isCancelByBackPress(false)
        // A privacy-only update gets a single acknowledge button. Every other case offers consent
        // or exiting the app.
        if (isPrivacyUpdate && !isAgreementUpdate) {
            content.setPositive(R.string.i_see).setOnClickPositiveListener {
                AmsDialogManager.updateAmsAgree.invoke()
                it.dismiss()
                if (finishActivityOnDialogDismissed) {
                    finish()
                }
            }
        } else {
            // The agree callback runs before dismiss and finish. The exit path below is the
            // reverse: it dismisses and finishes first, then calls updateAmsCancel.
            content.setPositive(R.string.zy_welcome_consent).setOnClickPositiveListener {
                AmsDialogManager.updateAmsAgree.invoke()
                it.dismiss()
                if (finishActivityOnDialogDismissed) {
                    finish()
                }
            }
                .setNegative(R.string.china_ams_btn_exit_app).setOnClickNegativeListener {
                    it.dismiss()
                    if (finishActivityOnDialogDismissed) {
                        finish()
                    }
                    AmsDialogManager.updateAmsCancel.invoke()
                }
        }
        // showInActivity attaches the fragment to this activity; the returned instance is stored
        // by showDialogByType.
        val dialogCustomFragment = content.build().showInActivity(this)
        // A cancel, as opposed to a button press, only finishes. Neither AMS callback is invoked.
        dialogCustomFragment.fragmentCancelListener = DialogInterface.OnCancelListener {
            if (finishActivityOnDialogDismissed) {
                finish()
            }
        }
        return dialogCustomFragment
    }

    /**
     * 根据指定弹框结束后需要关闭等待100ms关闭当前activity
     */
    private fun showPermissionDialog(finishActivityOnDialogDismissed: Boolean): DialogCustomFragment {
        // Titles and descriptions are paired by index, so both arrays must list permissions in the
        // same order.
        val titleArray =
            AppContext.appContext.resources.getStringArray(R.array.china_ams_permission_name_list)
        val descArray =
            AppContext.appContext.resources.getStringArray(R.array.china_ams_permission_desc_list)
        val permissionList = arrayListOf<PermissionBean>()
        // When the two arrays differ in length, no array entries are used, and the list holds only
        // the two entries added below.
        if (titleArray.size == descArray.size) {
            var index = 0
            titleArray.forEach {
                val desc = descArray[index]
                permissionList.add(PermissionBean(it, desc))
                index++
            }
        }
        val micPermStr = AppContext.appContext.getString(R.string.china_ams_permission_name_mike)
        val micPermDesc = AppContext.appContext.getString(R.string.china_ams_permission_desc_mike)
        // The microphone entry goes in at position 3 through safeAdd, and the telephone entry is
        // appended last. With five paired entries the order is 0,1,2,mic,3,4,telephone.
        permissionList.safeAdd(3, PermissionBean(micPermStr, micPermDesc))

        val phoneAndCallLogPermStr =
            AppContext.appContext.getString(R.string.dialog_permission_telephone)
        val phoneAndCallLogPermDesc =
            AppContext.appContext.getString(R.string.dialog_permission_telephone_description_v2)
        // The telephone and call-log entry is always last, after the microphone insertion.
        permissionList.add(
            PermissionBean(
                phoneAndCallLogPermStr,
                phoneAndCallLogPermDesc
            )
        )

        val permissionAdapter = PermissionAdapter()
        permissionAdapter.addData(permissionList)
        // The subtitle is formatted with the final list size. Five array pairs give a count of 7.
        val fragment = DialogCustomFragment.Builder()
            .setTitle(R.string.china_ams_permission_dialog_title)
            .setSubTitle(
                AppContext.appContext.resources.getString(
                    R.string.china_ams_permission_dialog_content,
                    permissionList.size
                )
            )
            .isShowItemDecoration(true)
            .setDialogType(8)
            .setCusTomAdapter(permissionAdapter)
            .setPositive(R.string.i_see)
            .setOnClickPositiveListener {
                it.dismiss()
            }
            .build()
            .showInActivity(this)
        // Finishing hangs on dismiss rather than on the button, so any way the dialog closes
        // triggers delayClose. With false, as from a text link, the host activity and the dialog
        // beneath stay.
        fragment.fragmentDismissListener = DialogInterface.OnDismissListener {
            if (finishActivityOnDialogDismissed) {
                delayClose()
            }
        }
        return fragment
    }

    /**
     * Opened either as the launch type or from the "recommendation service" link in the consent
     * dialogs. Both switches start from AmsDialogManager and are written back only on the positive
     * button.
     */
    fun showRecommendationDialog(dismissFinish: Boolean): DialogCustomFragment {
        val customView = View.inflate(this, R.layout.dialog_recommendation_switch, null)
        // The switches read the shared flags, so reopening shows whatever was saved last.
        // showAgreeFullServiceDialog resets both flags to true when it is built.
        customView.findViewById<HwSwitch>(R.id.hwlistpattern_switch_recommendation).isChecked =
            AmsDialogManager.isRecommendationSwitchChecked
        customView.findViewById<HwSwitch>(R.id.hwlistpattern_switch_interest_push).isChecked =
            AmsDialogManager.isInterestSwitch
        val dialogCustomFragment = DialogCustomFragment.Builder()
            .setDialogType(9)
            .setTitle(R.string.china_game_recommendation_dialog_title)
            .setCustomView(customView)
            .setPositive(R.string.picture_completed)
            .setDialogTheme(DialogTheme.POSITIVE)
            .setOnClickPositiveListener {
                // The views are looked up again inside the click handler; only the switch states
                // at the moment of the press are copied.
                val switchRecommend =
                    customView.findViewById<HwSwitch>(R.id.hwlistpattern_switch_recommendation)
                val switchInterestPush =
                    customView.findViewById<HwSwitch>(R.id.hwlistpattern_switch_interest_push)
                AmsDialogManager.isRecommendationSwitchChecked = switchRecommend.isChecked
                AmsDialogManager.isInterestSwitch = switchInterestPush.isChecked
                it.dismiss()
            }
            .setNegative(R.string.zy_cancel)
            .setOnClickNegativeListener {
                // Cancel discards the toggles, so the AmsDialogManager flags keep their earlier
                // values.
                it.dismiss()
            }.build()
            .showInActivity(this)
        // dismissFinish is false from the link spans, so closing this nested dialog leaves the
        // consent dialog and the activity in place.
        dialogCustomFragment.fragmentDismissListener = DialogInterface.OnDismissListener {
            if (dismissFinish) {
                delayClose()
            }
        }
        return dialogCustomFragment
    }

    /**
     * 游戏服务弹窗
     */
    private fun showAgreeFullServiceDialog(
        finishActivityOnDialogDismissed: Boolean,
        title: String? = null
    ): DialogCustomFragment {
        // Builds the full-service consent dialog. Its text links reach the agreement, permission
        // list, privacy statement and recommendation switches. An auto-update check box is added,
        // and consent applies full mode plus the chosen switches.
        val userAgreement = AppContext.appContext.getString(R.string.china_game_full_service_agreement)
        val permissionInfoManagement = AppContext.appContext.getString(R.string.china_game_full_service_permission)
        val privacyStatement = AppContext.appContext.getString(R.string.china_game_full_service_privacy)
        val recommendationService = AppContext.appContext.getString(R.string.china_game_full_service_recommendation)
        val agreeServiceMsgHtml =
            AppContext.appContext.getString(R.string.china_game_full_service_channel_dialog_content_new, userAgreement, permissionInfoManagement, privacyStatement, recommendationService)

        // Link positions are searched in the HTML-decoded text, so markup in the string resource
        // does not shift offsets. createRichText copies the decoded text and its spans into a
        // builder.
        val agreeServiceMsg = Html.fromHtml(agreeServiceMsgHtml, Html.FROM_HTML_MODE_LEGACY)
        val spannableAgree = createRichText(agreeServiceMsg)
        // First occurrence only; the recommendation span is added on top of the links from
        // createRichText.
        val recommendationServiceStart = agreeServiceMsg.indexOf(recommendationService)
        // Local state captured by the check-box listener and the positive handler. Auto-update is
        // written to AmsDialogManager only when the user consents.
        var autoUpdateChecked = true // default true
        // Building this dialog resets both recommendation flags to true. The nested recommendation
        // dialog therefore opens with both on, and consent applies true unless the user changed
        // them.
        AmsDialogManager.isRecommendationSwitchChecked = true
        AmsDialogManager.isInterestSwitch = true
        // Opens the switches dialog with false, so closing it returns to this consent dialog
        // without finishing.
        spannableAgree.setSpan(object : BlueClickableSpan() {
            override fun onClick(widget: View) {
                showRecommendationDialog(false)
            }
        }, recommendationServiceStart, recommendationServiceStart + recommendationService.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Two rows: a heading with the welcome subtitle, then the linked consent text.
        val list = mutableListOf<BasicChannelDialogContentBean>()
        list.add(BasicChannelDialogContentBean(0).apply {
            text = Html.fromHtml(getString(R.string.china_game_full_service_title) + getString(R.string.splash_welcome_subtitle), Html.FROM_HTML_MODE_LEGACY)
            // The small size is set only when the app font scale is at most 1. Larger scales keep
            // the adapter's default size.
            if (TextSizeHelper.getFontScale(AppContext.appContext) <= 1f) textSize = 10f
            textColorRes = R.color.magic_color_secondary
        })
        list.add(BasicChannelDialogContentBean(0).apply {
            text = spannableAgree
            if (TextSizeHelper.getFontScale(AppContext.appContext) <= 1f) textSize = 10f
            textColorRes = R.color.magic_color_secondary
        })
        val adapter = BasicModeChannelAdapter(list)
        // A caller title replaces the default; SERVICE_BASIC_SWITCH_TO_FULL passes one.
        return DialogCustomFragment.Builder()
            .setTitle(title ?: getString(R.string.china_game_full_service_channel_dialog_title))
            .setDialogType(8)
            .setCusTomAdapter(adapter)
            .isShowItemDecoration(false)
            .setDialogTheme(DialogTheme.POSITIVE)
            .setOnCustomInflaterListener {
                // With a non-null root, View.inflate attaches the check-box layout to that root
                // and returns the root. The lookups below then search the dialog content. A null
                // container leaves the layout detached.
                val llDialogContent = it?.findViewById<LinearLayout>(R.id.ll_dialog_content)
                val checkBoxView = View.inflate(this, R.layout.dialog_basic_mode_channel_list_item_check_box, llDialogContent)
                val clCbContainer = checkBoxView.findViewById<ConstraintLayout>(R.id.cl_cb_container)
                val cbNotice = checkBoxView.findViewById<HwCheckBox>(R.id.cb_notice)
                cbNotice?.let { cb ->
                    cb.isChecked = autoUpdateChecked
                    cb.setOnCheckedChangeListener { _, isChecked ->
                        autoUpdateChecked = isChecked
                    }
                    cb.text = AppContext.appContext.getString(R.string.setting_active_auto_update_desc)
                    // textSize is in pixels. Above 46 px the container height is scaled with the
                    // text: 50 px gives 50 × 3.4565217 ≈ 172.8, truncated to 172 px.
                    if (cb.textSize > 46) {
                        val layoutParams = clCbContainer.layoutParams
                        val height = 3.4565217f
                        layoutParams.height = (cb.textSize * height).toInt()
                        clCbContainer.requestLayout()
                    }
                }
            }
            .setPositive(R.string.zy_welcome_consent)
            .setOnClickPositiveListener {
                // On consent the mode is switched to full before any setting is written. The
                // sign-in flags, recommendation, AI improvement and notification switches are
                // saved next, and then shutdownAndSign runs.
                BootReportArgsHelper.privacySignFrom = 5
                // shutdownAndSign runs with basic mode already off, after every setting below has
                // been saved.
                BootController.amsServiceContext.setBasicMode(false)
                AmsDialogManager.isAutoUpdateSwitch = autoUpdateChecked
                GcSPHelper.autoWlanUpdateAppSetting = AmsDialogManager.isAutoUpdateSwitch
                BootSpHelper.setIsClickAgreeToSignUdid(true)
                if (GcAccountManager.isUserLogin()) {
                    BootSpHelper.setIsClickAgreeToSignUid(true)
                }
                SettingSwitchHelper.setGamePersonaliseRecommend(AmsDialogManager.isRecommendationSwitchChecked)
                SettingSwitchHelper.setAiAssistantImprove(true)
                GcSPHelper.settingMessageNotificationSwitch = AmsDialogManager.isInterestSwitch
                GcSPHelper.settingEmailNotificationSwitch = AmsDialogManager.isInterestSwitch
                // The UID sign flag was set above only when a user is logged in; the UDID flag is
                // always set.
                BootController.shutdownAndSign("event_change_to_full_service")
                // Each callback is swapped for an empty lambda after running, so a later tap or
                // cancel cannot invoke the same handler again.
                AmsInfoCallBack.enterFullService.invoke()
                AmsInfoCallBack.enterFullService = {}
                it.dismiss()
                if (finishActivityOnDialogDismissed) {
                    finish()
                }
            }
            .setNegative(R.string.zy_cancel)
            .setOnClickNegativeListener {
                // Cancel reports through cancelFullService and changes no settings. The cancel
                // listener below does the same for a cancel that does not come from a button.
                AmsInfoCallBack.cancelFullService.invoke()
                AmsInfoCallBack.cancelFullService = {}
                it.dismiss()
                if (finishActivityOnDialogDismissed) {
                    finish()
                }
            }
            .build()
            .showInActivity(this).also {
                // Unlike the AMS update dialog, a cancel here also reports cancelFullService, then
                // clears it to run once.
                it.fragmentCancelListener = DialogInterface.OnCancelListener {
                    AmsInfoCallBack.cancelFullService.invoke()
                    AmsInfoCallBack.cancelFullService = {}
                    if (finishActivityOnDialogDismissed) {
                        finish()
                    }
                }
            }
    }

    /**
     * 游戏服务弹窗
     */
    private fun showBasicChannelDialog(finishActivityOnDialogDismissed: Boolean): DialogCustomFragment {
        // Builds the three-way choice between full service, basic service and exiting the app. The
        // text is four rows with link spans. The auto-update check box writes straight to
        // AmsDialogManager, with no local copy.
        val recommendationService = AppContext.appContext.getString(R.string.china_game_full_service_recommendation)
        val agreeServiceMsg1Html =
            AppContext.appContext.getString(R.string.china_game_employ_service_part_new_1, recommendationService)
        val agreeServiceMsg1Text = Html.fromHtml(agreeServiceMsg1Html, Html.FROM_HTML_MODE_LEGACY)
        val spannableAgreeMsg1 = SpannableStringBuilder(agreeServiceMsg1Text)
        // Offsets are found in the decoded text that the spannable copies, so they line up with
        // the builder's characters.
        val recommendationServiceStart = agreeServiceMsg1Text.indexOf(recommendationService)
        spannableAgreeMsg1.setSpan(object : BlueClickableSpan() {
            override fun onClick(widget: View) {
                showRecommendationDialog(false)
            }
        }, recommendationServiceStart, recommendationServiceStart + recommendationService.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Only the agreement is linked by hand in the second message. The permission and privacy
        // links appear in the third message, through createRichText.
        val agreement = AppContext.appContext.getString(R.string.china_game_full_service_agreement)
        val permission = AppContext.appContext.getString(R.string.china_game_full_service_permission)
        val privacy = AppContext.appContext.getString(R.string.china_game_full_service_privacy)
        val agreeServiceMsg2Html =
            AppContext.appContext.getString(R.string.china_game_employ_service_part_new_2, agreement)
        val agreeServiceMsg2 = Html.fromHtml(agreeServiceMsg2Html, Html.FROM_HTML_MODE_LEGACY)
        val spannableAgreeMsg2 = SpannableStringBuilder(agreeServiceMsg2)
        // First occurrence of the agreement name only; a second mention in the same text stays
        // plain.
        val agreementStart = spannableAgreeMsg2.indexOf(agreement)
        spannableAgreeMsg2.setSpan(object : BlueClickableSpan() {
            override fun onClick(widget: View) {
                with(GoRouterHelper) {
                    build("/bu_h5/WebViewCommonActivity").apply {
                        putString("key_web_title", AppContext.appContext.getString(R.string.zy_user_agreement))
                        putString("key_open_privacy_type", "USER_AGREEMENT")
                    }.safeGo()
                }
            }
        }, agreementStart, agreementStart + agreement.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val agreeServiceMsg3Html =
            AppContext.appContext.getString(R.string.china_game_employ_service_part_3, agreement, permission, privacy)
        val agreeServiceMsg3 = Html.fromHtml(agreeServiceMsg3Html, Html.FROM_HTML_MODE_LEGACY)
        val spannableAgreeMsg3 = createRichText(agreeServiceMsg3)

        // Row order is message 2, heading, message 1, message 3. The list order sets the display
        // order.
        val list = mutableListOf<BasicChannelDialogContentBean>()
        // Here the 10f size is applied unconditionally, whatever the font scale.
        list.add(BasicChannelDialogContentBean(0).apply {
            text = spannableAgreeMsg2
            textSize = 10f
            textColorRes = R.color.magic_color_secondary
        })

        list.add(BasicChannelDialogContentBean(0).apply {
            text = Html.fromHtml(getString(R.string.china_game_full_service_title) + getString(R.string.splash_welcome_subtitle), Html.FROM_HTML_MODE_LEGACY)
            textSize = 10f
            textColorRes = R.color.magic_color_secondary
        })
        list.add(BasicChannelDialogContentBean(0).apply {
            text = spannableAgreeMsg1
            textSize = 10f
            textColorRes = R.color.magic_color_secondary
        })
        list.add(BasicChannelDialogContentBean(0).apply {
            text = spannableAgreeMsg3
            textSize = 10f
            textColorRes = R.color.magic_color_secondary
        })

        val adapter = BasicModeChannelAdapter(list)
        // Positive selects full service, negative selects basic service and neutral exits the app.
        // Each calls its AmsDialogManager callback before dismissing and finishing.
        return DialogCustomFragment.Builder()
            .setTitle(R.string.china_game_employ_service_title)
            .setDialogType(8)
            .setCusTomAdapter(adapter)
            .isShowItemDecoration(false)
            .setDialogTheme(DialogTheme.POSITIVE)
            .setPositive(R.string.china_ams_btn_enable_full)
            .setOnCustomInflaterListener {
                // Same attachment as in the consent dialog. This variant has no height adjustment
                // for large text.
                val llDialogContent = it?.findViewById<LinearLayout>(R.id.ll_dialog_content)
                val checkBoxView = View.inflate(this, R.layout.dialog_basic_mode_channel_list_item_check_box, llDialogContent)
                val cbNotice = checkBoxView.findViewById<HwCheckBox>(R.id.cb_notice)
                // Each toggle writes to the shared flag immediately, so the value persists even if
                // the user then exits or cancels.
                cbNotice.isChecked = AmsDialogManager.isAutoUpdateSwitch
                cbNotice.setOnCheckedChangeListener { _, isChecked ->
                    AmsDialogManager.isAutoUpdateSwitch = isChecked
                }
                cbNotice.text = AppContext.appContext.getString(R.string.setting_active_auto_update_desc)
            }
            .setOnClickPositiveListener {
                // Unlike the AmsInfoCallBack handlers, these callbacks are not reset after
                // running.
                AmsDialogManager.useFullService.invoke()
                it.dismiss()
                if (finishActivityOnDialogDismissed) {
                    finish()
                }
            }
            .setNegative(R.string.china_ams_btn_enable_employ)
            .setOnClickNegativeListener {
                // Basic service is chosen by the negative button, so the button roles differ from
                // the other consent dialogs.
                AmsDialogManager.useBasicService.invoke()
                it.dismiss()
                if (finishActivityOnDialogDismissed) {
                    finish()
                }
            }
            .setNeutral(R.string.china_ams_btn_exit_app)
            .setOnClickNeutralListener {
                // Exit runs its callback before the dismiss and finish.
                AmsDialogManager.exitApp.invoke()
                it.dismiss()
                if (finishActivityOnDialogDismissed) {
                    finish()
                }
            }
            .build()
            .showInActivity(this).also {
                // Cancel only finishes; none of the three choice callbacks is invoked.
                it.fragmentCancelListener = DialogInterface.OnCancelListener {
                    if (finishActivityOnDialogDismissed) {
                        finish()
                    }
                }
            }
    }


    /**
     * 隐私政策变更弹窗
     */
    private fun showServiceFullSwitchToBasicDialog(
        finishActivityOnDialogDismissed: Boolean,
        title: String? = null
    ): DialogCustomFragment {
        // Builds the dialog confirming a move from full to basic service. Its single row links
        // only the user agreement. Consent turns off the full-service settings, sets basic mode
        // and restarts services.
        val userAgreement = AppContext.appContext.getString(R.string.china_game_full_service_agreement)
        val switchToBasicMsgHtml =
            AppContext.appContext.getString(R.string.china_game_employ_service_part_new_2, userAgreement)
        val switchToBasicMsgText = Html.fromHtml(switchToBasicMsgHtml, Html.FROM_HTML_MODE_LEGACY)
        val switchToBasicMsgSpannable = SpannableStringBuilder(switchToBasicMsgText)
        // First occurrence of the agreement name; the span covers exactly its length.
        val agreementStart = switchToBasicMsgSpannable.indexOf(userAgreement)
        switchToBasicMsgSpannable.setSpan(object : BlueClickableSpan() {
            override fun onClick(widget: View) {
                with(GoRouterHelper) {
                    build("/bu_h5/WebViewCommonActivity").apply {
                        putString("key_web_title", AppContext.appContext.getString(R.string.zy_user_agreement))
                        putString("key_open_privacy_type", "USER_AGREEMENT")
                    }.safeGo()
                }
            }
        }, agreementStart, agreementStart + userAgreement.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val list = mutableListOf<BasicChannelDialogContentBean>()
        list.add(BasicChannelDialogContentBean(0).apply {
            text = switchToBasicMsgSpannable
            if (TextSizeHelper.getFontScale(AppContext.appContext) <= 1f) textSize = 10f
            textColorRes = R.color.magic_color_secondary
        })

        val adapter = BasicModeChannelAdapter(list)
        // Read by both button handlers. The cancel listener below reads the parameter itself; both
        // hold the same value.
        val finishActivityOnDialogDismissedCopy = finishActivityOnDialogDismissed
        return DialogCustomFragment.Builder()
            .setTitle(title ?: getString(R.string.china_game_employ_service_title))
            .setDialogType(8)
            .setCusTomAdapter(adapter)
            .isShowItemDecoration(false)
            .setDialogTheme(DialogTheme.POSITIVE)
            .setPositive(R.string.zy_welcome_consent)
            .setOnClickPositiveListener {
                // Settings are cleared before the mode change: notifications, UDID sign flag, AI
                // improvement and personalised recommendation are all set false.
                GcSPHelper.settingMessageNotificationSwitch = false
                GcSPHelper.settingEmailNotificationSwitch = false
                BootSpHelper.setIsClickAgreeToSignUdid(false)
                SettingSwitchHelper.setAiAssistantImprove(false)
                SettingSwitchHelper.setGamePersonaliseRecommend(false)
                // Sign state is cleared, then basic mode is set and the agreement-page flag turned
                // off, all before services are stopped.
                BootController.amsServiceContext.clearSignState()
                BootController.amsServiceContext.setBasicMode(true)
                BootController.amsServiceContext.setShowingAgreementPage(false)
                // Stopping services and posting the restart event run in a coroutine on appScope.
                // The callback below runs right after the launch, without waiting for it to
                // finish.
                appScope.launch {
                    BootController.stopServiceNoExitApp()
                    BootEventDispatcher.postEvent(SysRestartEvent("event_change_to_full_service"))
                }
                // Invoked once, then replaced with an empty lambda so a repeat tap does nothing.
                AmsInfoCallBack.enterBasicService.invoke()
                AmsInfoCallBack.enterBasicService = {}
                it.dismiss()
                if (finishActivityOnDialogDismissedCopy) {
                    finish()
                }
            }
            .setNegative(R.string.zy_cancel)
            .setOnClickNegativeListener {
                // Cancel leaves every setting as it was and only reports through
                // cancelBasicService, which is then reset.
                AmsInfoCallBack.cancelBasicService.invoke()
                AmsInfoCallBack.cancelBasicService = {}
                it.dismiss()
                if (finishActivityOnDialogDismissedCopy) {
                    finish()
                }
            }
            .build()
            .showInActivity(this).also {
                // A cancel reports the same way as the cancel button.
                it.fragmentCancelListener = DialogInterface.OnCancelListener {
                    AmsInfoCallBack.cancelBasicService.invoke()
                    AmsInfoCallBack.cancelBasicService = {}
                    if (finishActivityOnDialogDismissed) {
                        finish()
                    }
                }
            }
    }

    /**
     * 富文本：协议变更详情
     */
    private fun createJumpChangeDetailRichText(contentStr: CharSequence): SpannableStringBuilder {
        // Wraps the text and links the first occurrence of the "detail" string. The link opens the
        // update change-detail page. When the string is absent the text is returned without a
        // span.
        val detail = AppContext.appContext.getString(R.string.ams_update_description_detail)
        val spannableStr = SpannableStringBuilder(contentStr)
        val detailStart = contentStr.indexOf(detail)
        // indexOf gives -1 when the detail string is missing, for example if a translation drops
        // it; the span is then skipped.
        if (detailStart != -1) {
            spannableStr.setSpan(object : BlueClickableSpan() {
                override fun onClick(widget: View) {
                    with(GoRouterHelper) {
                        build("/gameCenter/AmsUpdateChangeDetailActivity").safeGo()
                    }
                }
            }, detailStart, detailStart + detail.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableStr
    }
    /**
     * 富文本：用户协议、隐私声明、系统权限
     */
    private fun createRichText(contentStr: CharSequence): SpannableStringBuilder {
        // Adds up to three links to the first occurrence of each name: agreement, permission
        // management and privacy statement. A name not found in the text is skipped and gets no
        // span.
        val userAgreement = AppContext.appContext.getString(R.string.china_game_full_service_agreement) //《用户协议》
        val permissionInfoManagement = AppContext.appContext.getString(R.string.china_game_full_service_permission)
        val privacyStatement = AppContext.appContext.getString(R.string.china_game_full_service_privacy)
        val spannableStr = SpannableStringBuilder(contentStr)
        // Positions come from the original text; the builder has the same characters, so the
        // offsets stay valid.
        val userAgreementStart = contentStr.indexOf(userAgreement)
        val permissionInfoManagementStart = contentStr.indexOf(permissionInfoManagement)
        val privacyStatementStart = contentStr.indexOf(privacyStatement)
        if (userAgreementStart != -1) {
            spannableStr.setSpan(object : BlueClickableSpan() {
                override fun onClick(widget: View) {
                    with(GoRouterHelper) {
                        build("/bu_h5/WebViewCommonActivity").apply {
                            putString("key_web_title", AppContext.appContext.getString(R.string.zy_user_agreement))
                            putString("key_open_privacy_type", "USER_AGREEMENT")
                        }.safeGo()
                    }
                }
            }, userAgreementStart, userAgreementStart + userAgreement.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }


        // Opens the permission list in this same activity with false. Closing it returns to the
        // current dialog rather than finishing.
        if (permissionInfoManagementStart != -1) {
            spannableStr.setSpan(object : BlueClickableSpan() {
                override fun onClick(widget: View) {
                    showPermissionDialog(false)
                }
            }, permissionInfoManagementStart, permissionInfoManagementStart + permissionInfoManagement.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // The privacy link opens the web page with the PRIVACY_POLICY type; the agreement link
        // above uses USER_AGREEMENT.
        if (privacyStatementStart != -1) {
            spannableStr.setSpan(object : BlueClickableSpan() {
                override fun onClick(widget: View) {
                    with(GoRouterHelper) {
                        build("/bu_h5/WebViewCommonActivity").apply {
                            putString("key_web_title", AppContext.appContext.getString(R.string.zy_privacy_statement))
                            putString("key_open_privacy_type", "PRIVACY_POLICY")
                        }.safeGo()
                    }
                }
            }, privacyStatementStart, privacyStatementStart + privacyStatement.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableStr
    }

    /**
     * Used by the permission and recommendation dialogs on dismiss, when their finish flag is
     * true.
     */
    private fun delayClose() {
        // The no-argument Handler binds to the calling thread's looper. finish therefore runs on
        // that thread 100 ms after the dismiss callback, not inside it.
        Handler().postDelayed({
            finish()
        }, DELAY_CLOSE_DIALOG)
    }

}

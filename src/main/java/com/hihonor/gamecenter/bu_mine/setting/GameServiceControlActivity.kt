/*
 * Runs the game service management screen. It has three preference switches (personalised
 * recommendation, activity notice, service improvement), an entry to preference tags, a
 * mode-switch entry and a stop-service action with two outcomes. Switches start from
 * SettingSwitchHelper's stored values and take server lists from the view model's LiveData. Each
 * user toggle must pass the same chain of checks before it is stored and reported. Stopping or
 * logging off runs through dialogs and an identity check (guardian verification for minor
 * accounts, the cloud password screen for other logged-in users, nothing when logged out), ending
 * in viewModel.stopService or logoffService. The three mIs...Return flags are shared between
 * server refresh and the listeners, so programmatic changes are not taken as user toggles.
 */
package com.hihonor.gamecenter.bu_mine.setting

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView

import androidx.annotation.RequiresApi

import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.base_logger.GCLog
import com.hihonor.cloudservice.honorid.api.CloudAccountManager
import com.hihonor.gamecenter.base_net.response.SettingSwitchBean
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.base_ui.dialog.DialogTheme
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.event.BootEventDispatcher
import com.hihonor.gamecenter.bu_base.guardianverification.GuardianVerificationHelper
import com.hihonor.gamecenter.bu_base.guardianverification.IGuardianVerificationListener
import com.hihonor.gamecenter.bu_base.listener.NoRepeatedClicksCheckedChangeListener
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.report.DialogReportHelper
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.uitls.DeviceCompatUtils
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_base.uitls.SettingSwitchHelper
import com.hihonor.gamecenter.bu_base.uitls.isFastExecute
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.databinding.ActivityGameServiceControlBinding
import com.hihonor.gamecenter.bu_mine.listener.getMineProvider
import com.hihonor.gamecenter.bu_mine.setting.imitate.ImitateParamActivity
import com.hihonor.gamecenter.bu_mine.setting.serviceswitch.GameServiceSwitchActivity
import com.hihonor.gamecenter.bu_mine.utils.ContentTagService
import com.hihonor.gamecenter.com_utils.utils.AMSCountryCodeHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.hm.content.tag.ContentTagActivity
import com.hihonor.secure.android.common.intent.IntentUtils
import com.hihonor.uikit.hwswitch.widget.HwSwitch
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/**
 * The base class supplies binding and viewModel. Every view field below is read from binding in
 * initView, so none of the lateinit fields may be touched before initView has run.
 */
@NBSInstrumented
class GameServiceControlActivity : BaseUIActivity<GameServiceControlViewModel, ActivityGameServiceControlBinding>() {
    private lateinit var lyPreferenceManager: View
    /**
     * Each of these three flags is set true only while setGameServiceSwitchState assigns isChecked
     * from server data. The matching listener then returns at its first check instead of storing,
     * re-syncing and reporting the value as a user change.
     */
    private var mIsSwActivityNoticeReturn = false
    private var mIsSwPersonaliseRecommendReturn = false
    private var mIsSwServiceImproveProjectReturn = false
    /**
     * Counter and timestamp for the hidden tap gesture on tvGameService. clickCount grows only
     * while each tap follows the previous one within 1000 ms.
     */
    private var clickCount = 0
    private var lastClickImitateTime = 0L
    /**
     * Read once when the activity object is created. It gates only the preference-management
     * entry; initView and the dialogs read BootController.countryCode again themselves.
     */
    private var isNotOversea = AMSCountryCodeHelper.isChinaCountryCode(BootController.countryCode)
    /**
     * Filled in initLiveDataObserve from the "source" extra, falling back to the package name when
     * the extra is absent.
     */
    private var source = ""
    private lateinit var tvGameRecommendManage: TextView
    private lateinit var tvPersonaliseRecommend: TextView
    private lateinit var tvPersonaliseRecommendHint: TextView
    private lateinit var swPersonaliseRecommend: HwSwitch
    private lateinit var tvPreferenceManager: TextView
    private lateinit var tvActivityNotice: TextView
    private lateinit var tvActivityNoticeHint: TextView
    private lateinit var swActivityNotice: HwSwitch

    //服务提升计划
    private var mTvServiceImproveProject: TextView? = null
    /**
     * Nullable, unlike the other views, so every access goes through ?. even though initView
     * always assigns them.
     */
    private var mTvServiceImproveProjectHint: TextView? = null
    private var mSwServiceImproveProject: HwSwitch? = null

    override fun getLayoutId() = R.layout.activity_game_service_control

    override fun getActivityTitle() = getString(R.string.game_service_control)

    override fun supportMagicTheme() = false

    override fun canOpenInBasicService() = true

    @AopKeep
    @GCVarReportPoint(eventId = "8810470001")
    override fun initView() {
        // The three switch rows reuse one list-item layout, which is why each is read through the
        // same listpatternTitle, listpatternSummary and hwlistpatternSwitch ids.
        tvGameRecommendManage = binding.lyGameRecommendManage.findViewById(R.id.hwsubheader_title_left)
        tvPersonaliseRecommend = binding.lyPersonaliseRecommend.listpatternTitle
        tvPersonaliseRecommendHint = binding.lyPersonaliseRecommend.listpatternSummary
        swPersonaliseRecommend = binding.lyPersonaliseRecommend.hwlistpatternSwitch
        lyPreferenceManager = binding.lyPreferenceManagement
        tvPreferenceManager = binding.tvPreferenceManagement
        tvActivityNotice = binding.lyActivityNotice.listpatternTitle
        tvActivityNoticeHint = binding.lyActivityNotice.listpatternSummary
        swActivityNotice = binding.lyActivityNotice.hwlistpatternSwitch
        //服务提升计划
        mTvServiceImproveProject = binding.lyServiceImproveProject.listpatternTitle
        mTvServiceImproveProjectHint = binding.lyServiceImproveProject.listpatternSummary
        mSwServiceImproveProject = binding.lyServiceImproveProject.hwlistpatternSwitch

        // Each switch's on and off text is the on or off word followed by the setting name, for
        // example switch_on + game_personalise_recommend.
        swPersonaliseRecommend.setTextOn(getString(R.string.switch_on) + getString(R.string.game_personalise_recommend))
        swPersonaliseRecommend.setTextOff(getString(R.string.switch_off) + getString(R.string.game_personalise_recommend))
        swActivityNotice.setTextOn(getString(R.string.switch_on) + getString(R.string.setting_active_notification_name))
        swActivityNotice.setTextOff(getString(R.string.switch_off) + getString(R.string.setting_active_notification_name))
        mSwServiceImproveProject?.setTextOn(getString(R.string.switch_on) + getString(R.string.setting_service_improve_project_name))
        mSwServiceImproveProject?.setTextOff(getString(R.string.switch_off) + getString(R.string.setting_service_improve_project_name))

        binding.lyGameRecommendManage.setBackgroundColor(Color.TRANSPARENT)
        tvGameRecommendManage.text = getString(R.string.game_recommend_manage)
        tvGameRecommendManage.isAllCaps = true
        // Single-line mode is turned off so long titles and hints wrap instead of being cut.
        tvPersonaliseRecommend.isSingleLine = false
        tvPersonaliseRecommendHint.isSingleLine = false
        tvPersonaliseRecommend.text = getString(R.string.game_personalise_recommend)
        tvPersonaliseRecommendHint.text = getString(R.string.china_game_recommendation_dialog_sub_content)
        tvPreferenceManager.text = getString(R.string.preference_management)
        tvActivityNotice.isSingleLine = false
        tvActivityNoticeHint.isSingleLine = false
        tvActivityNotice.text = getString(R.string.setting_active_notification_name)
        tvActivityNoticeHint.text = getString(R.string.setting_active_notification_desc)
        //服务提升计划
        mTvServiceImproveProject?.isSingleLine = false
        mTvServiceImproveProjectHint?.isSingleLine = false
        mTvServiceImproveProject?.text = getString(R.string.setting_service_improve_project_name)
        mTvServiceImproveProjectHint?.text = getString(R.string.setting_service_improve_project_desc)
        // For minors mode or an under-14 minor, the three stored settings are forced off and the
        // switches keep their layout default. Otherwise the switches show the stored values. The
        // activity notice switch is set in neither branch; only setGameServiceSwitchState or the
        // user changes it.
        if (MinorsModeSetting.getMinorsMode() || MinorsModeSetting.minorsUnderFourteenYearsOld()) {
            SettingSwitchHelper.setGamePersonaliseNotice(false)
            SettingSwitchHelper.setGamePersonaliseRecommend(false)
            SettingSwitchHelper.setAiAssistantImprove(false)
        } else {
            swPersonaliseRecommend.isChecked = SettingSwitchHelper.isGamePersonaliseRecommend()
            mSwServiceImproveProject?.isChecked = SettingSwitchHelper.isAiAssistantImprove()
        }
        // Inside China the service improvement row and the mode-switch row are shown; overseas
        // both are hidden. The activity notice row is hidden in both branches.
        if (AMSCountryCodeHelper.isChinaCountryCode(BootController.countryCode)) {
            GCLog.i(TAG, "country area inside")
            binding.llActivityNotice.visibility = View.GONE
            binding.llServiceImproveProject.visibility = View.VISIBLE
            binding.lyGameServiceModeSwitch.visibility = View.VISIBLE
        } else {
            GCLog.i(TAG, "country area overseas")
            binding.llActivityNotice.visibility = View.GONE
            binding.llServiceImproveProject.visibility = View.GONE
            binding.lyGameServiceModeSwitch.visibility = View.GONE
        }
        DeviceCompatUtils.regionCompat(binding.svGameService)
    }

    /**
     * Child mode and under-14 minors get switches dimmed to half opacity. The switches stay
     * enabled, so a tap still reaches the listener, which forces the switch back off and shows the
     * matching toast.
     */
    override fun initData() {
        if (MinorsModeSetting.getChildMode()) {
            swActivityNotice.alpha = 0.5f
            swPersonaliseRecommend.alpha = 0.5f
            mSwServiceImproveProject?.alpha = 0.5f
        }else if (MinorsModeSetting.minorsUnderFourteenYearsOld()) {
            swActivityNotice.alpha = 0.5f
            swPersonaliseRecommend.alpha = 0.5f
            mSwServiceImproveProject?.alpha = 0.5f
        }
    }

    @RequiresApi(24)
    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        source = intent?.getStringExtra("source") ?: packageName
        // isFastExecute keyed on TAG drops a repeat click that comes too soon after the last one,
        // so a quick double tap does not open two stop dialogs.
        binding.lyStopService.setOnClickListener {
            if (isFastExecute(key = TAG)) {
                GCLog.i("BaseUIActivity", "isFastExecute to showStopButlerDialog")
                return@setOnClickListener
            }
            showStopButlerDialog()
        }
        binding.lyGameServiceModeSwitch.setOnClickListener {
            switchGameServiceModePage()
        }
        // Hidden gesture. A tap more than 1000 ms after the previous one resets clickCount to 0,
        // and a quicker tap adds 1. The first tap leaves 0, and nine quick follow-ups bring it to
        // 9, so the tenth quick tap reaches MAX_CLICK_COUNT, resets the counter and calls
        // queryWhiteByUdid. Once imitate is already open, a tap only shows a toast.
        binding.tvGameService.setOnClickListener {
            if (viewModel.openImitateLiveData.value == true) {
                XToast.showLongToast(R.string.text_setting_imitate_toast)
                return@setOnClickListener
            }
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickImitateTime > 1000) {
                clickCount = 0
            } else {
                clickCount++
            }
            lastClickImitateTime = currentTime
            if (clickCount >= MAX_CLICK_COUNT) {
                clickCount = 0
                viewModel.queryWhiteByUdid()
            }
        }
        binding.rlImitate.setOnClickListener {
            // Request code 0 matches neither case in onActivityResult, so whatever
            // ImitateParamActivity returns is ignored here.
            IntentUtils.safeStartActivityForResultStatic(this, Intent(this, ImitateParamActivity::class.java), 0)
        }
        // All three switch listeners run the same checks in this order: refresh guard, child mode,
        // under-14 minor, basic-service mode, network. The two minor checks force the switch off
        // with a toast. Basic-service mode forces it off and posts the agreement-sign event. No
        // network restores the stored value. Only a change that passes every check is saved and
        // reported.
        swPersonaliseRecommend.setOnCheckedChangeListener(object : NoRepeatedClicksCheckedChangeListener() {
            override fun onSingleCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (mIsSwPersonaliseRecommendReturn) {
                    return
                }
                if (MinorsModeSetting.getChildMode()) {
                    swPersonaliseRecommend.isChecked = false
                    XToast.showLongToast(R.string.child_mode_switch_disabled_toast)
                    return
                }
                if (MinorsModeSetting.minorsUnderFourteenYearsOld()) {
                    swPersonaliseRecommend.isChecked = false
                    XToast.showLongToast(R.string.minors_account_switch_disabled_toast)
                    return
                }
                if (BootController.isBasicServiceWork()) {
                    BootEventDispatcher.postAgreementSignEvent()
                    swPersonaliseRecommend.isChecked = false
                    return
                }
                if (!NetworkHelper.isNetworkAvailable()) {
                    XToast.showShortToast(R.string.zy_launch_invalid_network_errors)
                    // Restoring the stored value rather than false keeps an enabled setting shown
                    // as enabled when a toggle fails offline.
                    swPersonaliseRecommend.isChecked = SettingSwitchHelper.isGamePersonaliseRecommend()
                    return
                }
                // The preference-management entry appears only while recommendation is on and the
                // country code read at construction was a China code.
                if (swPersonaliseRecommend.isChecked && isNotOversea) {
                    lyPreferenceManager.visibility = View.VISIBLE
                } else {
                    lyPreferenceManager.visibility = View.GONE
                }
                // Unlike the other two switches, this one stores its value through the view model
                // rather than calling SettingSwitchHelper directly.
                viewModel.setGamePersonaliseRecommend(isChecked)
                val clickType = if (isChecked) {
                    ReportClickType.SWITCH_ON
                } else {
                    ReportClickType.SWITCH_OFF
                }
                // Each switch reports under its own key with SWITCH_ON or SWITCH_OFF. The other
                // two switches use sell_push and service_impro.
                GCReportManager.reportSettingSwitchChangeUpdate("individual", clickType.code, 0)
            }
        })
        ContentTagService.setContentBindId()
        lyPreferenceManager.setOnClickListener {
            //跳转到偏好设置
            startContentTagActivity()
        }
        swActivityNotice.setOnCheckedChangeListener(object : NoRepeatedClicksCheckedChangeListener() {
            override fun onSingleCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (mIsSwActivityNoticeReturn) {
                    return
                }
                if (MinorsModeSetting.getChildMode()) {
                    swActivityNotice.isChecked = false
                    XToast.showLongToast(R.string.child_mode_switch_disabled_toast)
                    return
                }
                if (MinorsModeSetting.minorsUnderFourteenYearsOld()) {
                    swActivityNotice.isChecked = false
                    XToast.showLongToast(R.string.minors_account_switch_disabled_toast)
                    return
                }
                if (BootController.isBasicServiceWork()) {
                    BootEventDispatcher.postAgreementSignEvent()
                    swActivityNotice.isChecked = false
                    return
                }
                if (!NetworkHelper.isNetworkAvailable()) {
                    XToast.showShortToast(R.string.zy_launch_invalid_network_errors)
                    swActivityNotice.isChecked = SettingSwitchHelper.isGamePersonaliseNotice()
                    return
                }
                // The value is stored first, and the checks that follow read it back from
                // SettingSwitchHelper instead of using isChecked.
                SettingSwitchHelper.setGamePersonaliseNotice(isChecked)
                // Inside this branch settingReceiveNotificationSwitch is false, so the
                // !settingReceiveNotificationSwitch argument passed below is always true.
                if (SettingSwitchHelper.isGamePersonaliseNotice()
                    && !GcSPHelper.settingReceiveNotificationSwitch
                ) {
                    //当开启活动通知且推送管理为关时，自动将推送管理改为开
                    SettingSwitchHelper.setNoticeMainSwitch(!GcSPHelper.settingReceiveNotificationSwitch)
                }
                // When getMineProvider() returns null, the receive-notification update is skipped.
                // The local setting, the switch list update and the report still go ahead.
                getMineProvider()?.setIsReceiveNotification(
                    this@GameServiceControlActivity,
                    SettingSwitchHelper.isGamePersonaliseNotice()
                )
                // Hands the new switch set to the view model. The service improvement switch does
                // the same after storing its value.
                viewModel.updateSettingSwitchList()
                val clickType = if (isChecked) {
                    ReportClickType.SWITCH_ON
                } else {
                    ReportClickType.SWITCH_OFF
                }
                GCReportManager.reportSettingSwitchChangeUpdate("sell_push", clickType.code, 0)
            }
        })
        //服务提升计划
        mSwServiceImproveProject?.setOnCheckedChangeListener(object : NoRepeatedClicksCheckedChangeListener() {
            override fun onSingleCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (mIsSwServiceImproveProjectReturn) {
                    return
                }
                if (MinorsModeSetting.getChildMode()) {
                    mSwServiceImproveProject?.isChecked = false
                    XToast.showLongToast(R.string.child_mode_switch_disabled_toast)
                    return
                }
                if (MinorsModeSetting.minorsUnderFourteenYearsOld()) {
                    mSwServiceImproveProject?.isChecked = false
                    XToast.showLongToast(R.string.minors_account_switch_disabled_toast)
                    return
                }
                if (BootController.isBasicServiceWork()) {
                    BootEventDispatcher.postAgreementSignEvent()
                    mSwServiceImproveProject?.isChecked = false
                    return
                }
                if (!NetworkHelper.isNetworkAvailable()) {
                    XToast.showShortToast(R.string.zy_launch_invalid_network_errors)
                    mSwServiceImproveProject?.isChecked = SettingSwitchHelper.isAiAssistantImprove()
                    return
                }
                SettingSwitchHelper.setAiAssistantImprove(isChecked)
                viewModel.updateSettingSwitchList()
                val clickType = if (isChecked) {
                    ReportClickType.SWITCH_ON
                } else {
                    ReportClickType.SWITCH_OFF
                }
                GCReportManager.reportSettingSwitchChangeUpdate("service_impro", clickType.code, 0)
            }
        })
        // Only ever reveals the imitate rows. A false or null value leaves them as they are, so
        // this observer never hides them again.
        viewModel.openImitateLiveData.observe(this) {
            if (it == true) {
                binding.rlImitate.visibility = View.VISIBLE
                binding.titleImitate.visibility = View.VISIBLE
            }
        }
        viewModel.initImitateState()
        // An init list updates both the switches and the stored values. An update list stores the
        // values but leaves the switches as the user set them.
        viewModel.initGameServiceSwitchLiveData.observe(this) {
            setGameServiceSwitchState(it, true)
        }
        viewModel.updateGameServiceSwitchLiveData.observe(this) {
            setGameServiceSwitchState(it, false)
        }
        // Reached after querySubscribingStatus in showCancellationServiceDialog's China branch. A
        // request error only shows a toast. subStatus 0 continues to the logoff confirmation as a
        // non-minor. Any other status shows the renewal notice, and the logoff goes no further.
        viewModel.welfareCardSubscribingStatusLiveData.observe(this) {
            if (it == null) {
                return@observe
            }
            when {
                it.requestError -> {
                    XToast.showShortToast(getString(R.string.log_off_abnormal_prompt))
                }

                it.subStatus == 0 -> {
                    showConfirmCancellationServiceDialog(false)
                }

                else -> {
                    showWelfareCardRenewalServiceDialog()
                }
            }
        }
    }

    private fun startContentTagActivity() {
        GCLog.d(TAG, "startContentTagActivity")
        startActivity(Intent(this, ContentTagActivity::class.java))
    }

    /**
     * Applies a server switch list to local state. Only the keys activity, personalrecommend and
     * aiassistantimprovement are kept; all others are dropped. A null list, or an entry whose on
     * is null, changes nothing. When isRefreshUi is true, the switch is set under its guard flag
     * so its listener ignores the change.
     */
    private fun setGameServiceSwitchState(it: List<SettingSwitchBean>?, isRefreshUi: Boolean) {
        if (it != null) {
            val tempData = mutableListOf<SettingSwitchBean>()
            it.forEach {
                if (it.key == "activity" || it.key == "personalrecommend" || it.key == "aiassistantimprovement") {
                    tempData.add(it)
                }
            }
            tempData.forEach {
                if (it.key == "activity") {
                    // Child mode and under-14 minors keep server values out of both the switch and
                    // storage, which fits initView forcing these settings off.
                    if (MinorsModeSetting.getChildMode() || MinorsModeSetting.minorsUnderFourteenYearsOld()) {
                        return@forEach
                    }
                    it.on?.apply {
                        if (isRefreshUi) {
                            mIsSwActivityNoticeReturn = true
                            swActivityNotice.isChecked = this
                            mIsSwActivityNoticeReturn = false
                        }
                        SettingSwitchHelper.setGamePersonaliseNotice(this)
                    }
                } else if (it.key == "personalrecommend") {
                    it.on?.apply {
                        // return@forEach inside apply ends only the current entry; the loop moves
                        // on to the next one.
                        if (MinorsModeSetting.getChildMode() || MinorsModeSetting.minorsUnderFourteenYearsOld()) {
                            return@forEach
                        }
                        if (isRefreshUi) {
                            mIsSwPersonaliseRecommendReturn = true
                            swPersonaliseRecommend.isChecked = this
                            mIsSwPersonaliseRecommendReturn = false
                        }
                        // Visibility is updated even when isRefreshUi is false, so an update list
                        // can still show or hide the preference entry without touching the switch.
                        if (this && isNotOversea) {
                            lyPreferenceManager.visibility = View.VISIBLE
                        } else {
                            lyPreferenceManager.visibility = View.GONE
                        }
                        SettingSwitchHelper.setGamePersonaliseRecommend(this)
                    }
                }else if (it.key == "aiassistantimprovement"){
                    // The service improvement value is also ignored in basic-service mode, a check
                    // the other two keys do not make.
                    if (MinorsModeSetting.getChildMode() || MinorsModeSetting.minorsUnderFourteenYearsOld() || BootController.isBasicServiceWork()) {
                        return@forEach
                    }
                    it.on?.apply {
                        if (isRefreshUi) {
                            mIsSwServiceImproveProjectReturn = true
                            mSwServiceImproveProject?.isChecked = this
                            mIsSwServiceImproveProjectReturn = false
                        }
                        SettingSwitchHelper.setAiAssistantImprove(this)
                    }
                }
            }
        }
    }

    //注销
    private fun showConfirmCancellationServiceDialog(isMinorsAccount: Boolean) {
        // Last confirmation before logoff. Confirming starts identity verification: minors go
        // through the guardian dialog, which calls logoffService itself on success. Others go to
        // the cloud password screen, whose RESULT_OK arrives in onActivityResult under the logoff
        // request code. The dialog closes as soon as either check has started.
        DialogCustomFragment.Builder()
            .setTitle(R.string.cancellation_service_and_clear_user_data_title)
            .setContent(R.string.cancellation_service_content)
            .setSubTitle(R.string.cancellation_service_content_describtion)
            .setNegative(LanguageHelper.lowercaseWithFirstCaps(R.string.zy_cancel))
            .setPositive(LanguageHelper.lowercaseWithFirstCaps(R.string.confirm)).setRedPositiveBtn(true).isCancelable(true)
            .isCancelByBackPress(true)
            .setDialogType(DialogCustomFragment.DIALOG_SUBTITLE_CONTENT)
            .setOnClickNegativeListener { dialog ->
                XToast.showShortToast(getString(R.string.verification_faild))
                dialog.dismiss()
            }
            .setOnClickPositiveListener { dialog ->
                if (isMinorsAccount) {
                    showVerificationParentPasswordDialog {
                        if (it) {
                            viewModel.logoffService()
                        }
                    }
                } else {
                    verificationAccountPsw(LOGOFF_SERVICE_REQ_GETPWDVERIFYINTENT_CODE)
                }
                dialog.dismiss()
            }
            .build()
            .showInActivity(this)
    }

    @RequiresApi(24)
    private fun showCancellationServiceDialog(isMinorsAccount:Boolean) {
        // The policy name is chosen by region and inserted into one of two texts chosen by login
        // state. The same string is then searched for in the rendered text to place the link.
        val policyName = if (AMSCountryCodeHelper.isChinaCountryCode(BootController.countryCode)) {
            getString(R.string.china_game_full_service_privacy)
        } else {
            getString(R.string.game_services_and_privacy)
        }
        val desc = if (BootController.isLoginAccount()) {
            getString(R.string.game_logout_service_account_detail, policyName)
        } else {
            getString(R.string.game_logout_service_detail, policyName)
        }
        val spanned = Html.fromHtml(desc, Html.FROM_HTML_MODE_LEGACY)
        val spannableString = SpannableStringBuilder(spanned)
        // indexOf finds the first occurrence of the policy name. The span then covers exactly
        // policyName.length characters from that index.
        val index = spanned.indexOf(policyName)
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Tapping the policy name opens the common web view page titled as the privacy
                // statement, with PRIVACY_POLICY as the open type.
                val card = GoRouterHelper.build("/bu_h5/WebViewCommonActivity")
                card.withString("key_web_url", "")
                card.withString(
                    "key_web_title",
                    getString(R.string.zy_privacy_statement)
                )
                card.withString("key_open_privacy_type", "PRIVACY_POLICY")
                with(GoRouterHelper) { card.safeGo() }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The link is coloured, with no underline and no shadow, so it stands out from the
                // surrounding text only by its colour.
                val color = AppContext.appContext.resources.getColor(R.color.common_color_256FFF)
                ds.color = color
                ds.isUnderlineText = false
                ds.clearShadowLayer()
            }
        }, index, index + policyName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        DialogCustomFragment.Builder()
            .setTitle(R.string.game_logout_service)
            .setContent(spannableString)
            .setNegative(LanguageHelper.lowercaseWithFirstCaps(R.string.zy_cancel))
            .setPositive(R.string.play_while_download_dialog_net_positive).setRedPositiveBtn(true).isCancelable(true)
            .isCancelByBackPress(true)
            .setOnClickNegativeListener { dialog ->
                XToast.showShortToast(getString(R.string.verification_faild))
                dialog.dismiss()
            }
            .setOnClickPositiveListener { dialog ->
                if (BootController.isLoginAccount()) {
                    if (isMinorsAccount) {
                        showConfirmCancellationServiceDialog(true)
                    } else if (AMSCountryCodeHelper.isChinaCountryCode(BootController.countryCode)) {
                        viewModel.querySubscribingStatus()
                    } else {
                        showConfirmCancellationServiceDialog(false)
                    }
                    dialog.dismiss()
                } else {
                    viewModel.logoffService()
                }
            }
            .build()
            .showInActivity(this)
    }

    //停止服务
    @RequiresApi(24)
    private fun showStopButlerDialog() {
        // Three buttons: positive stops the service, negative takes the logoff path, neutral
        // cancels. The minor account check comes before the child mode check. A minor account
        // therefore goes on to guardian verification, while child mode alone only shows a toast
        // and leaves the dialog open.
        val desc = getString(R.string.game_stop_service_detail)
        DialogCustomFragment.Builder().setTitle(R.string.game_stop_service)
            .setContent(Html.fromHtml(desc, Html.FROM_HTML_MODE_LEGACY))
            .setPositive(getString(R.string.stop_service))
            .setNegative(R.string.game_service_switch_stop_and_clear_cloud_data)
            .setNeutral(R.string.zy_cancel).setOutsideNormalAllBtn(true)
            .setOnClickPositiveListener { dialog ->
                if (MinorsModeSetting.getMinorsAccount()) {
                    stopGameService(true)
                    dialog.dismiss()
                } else if (MinorsModeSetting.getChildMode()) {
                    XToast.showLongToast(R.string.child_mode_need_turn_off_tips)
                } else {
                    stopGameService(false)
                    dialog.dismiss()
                }
            }
            .setOnClickNegativeListener { dialog ->
                if (MinorsModeSetting.getMinorsAccount()) {
                    stopGameServiceAndLogoff(true)
                    dialog.dismiss()
                } else if (MinorsModeSetting.getChildMode()) {
                    XToast.showLongToast(R.string.child_mode_need_turn_off_tips)
                } else {
                    stopGameServiceAndLogoff(false)
                    dialog.dismiss()
                }
            }
            .setOnClickNeutralListener { dialog ->
                XToast.showShortToast(getString(R.string.verification_faild))
                dialog.dismiss()
                reportStopButlerDialogClick(
                    ReportArgsHelper.first_page_code,
                    ReportArgsHelper.current_page_code,
                    CANCEL
                )
            }.build().showInActivity(this)
        // The show report and the item-click report fire as soon as the dialog is shown, whichever
        // button is pressed later.
        reportStopButlerDialogShow(ReportArgsHelper.first_page_code, ReportArgsHelper.current_page_code)
        //游戏服务管家选项点击，2 停止服务
        reportGameServiceManagerItemClick(
            ReportArgsHelper.first_page_code,
            ReportArgsHelper.current_page_code,
            STOP_GAME_SERVICE
        )
    }

    /**
     * Shown when the welfare card subscription status is not 0. It has only an acknowledge button
     * and does not continue the logoff.
     */
    private fun showWelfareCardRenewalServiceDialog() {
        val view = View.inflate(this, R.layout.dialog_only_title, null)
        view.findViewById<TextView>(R.id.dialog_only_title_tv)
            .text = resources.getString(R.string.welfare_card_renewal_service_dialog_content)
        DialogCustomFragment.Builder().setDialogType(DialogCustomFragment.DIALOG_CUSTOM_VIEW).setDialogTheme(DialogTheme.ALERT)
            .setCustomView(view)
            .setPositive(R.string.picture_completed)
            .setOnClickPositiveListener { dialog ->
                dialog.dismiss()
            }
            .setOnShowListener {
                DialogReportHelper.reportCustomDialogExposure(
                    "88104717102",
                    ReportArgsHelper.first_page_code,
                    ReportArgsHelper.current_page_code,
                    ReportArgsHelper.first_page_id.toString(),
                    ReportArgsHelper.current_page_id.toString(),
                    14,
                    null,
                    null
                )
            }.build().showInActivity(this)
    }

    private fun switchGameServiceModePage() {
        startActivity(Intent(this, GameServiceSwitchActivity::class.java))
        //游戏服务管家选项点击，1 模式切换
        reportGameServiceManagerItemClick(
            ReportArgsHelper.first_page_code,
            ReportArgsHelper.current_page_code,
            GAME_SERVICE_SWITCH
        )
    }

    @RequiresApi(24)
    private fun stopGameService(isMinorsAccount: Boolean) {
        // Only verification starts here. The stop itself happens later, in the guardian callback
        // or in onActivityResult, except for logged-out users, where verificationAccount calls
        // stopService at once.
        verificationAccount(isMinorsAccount, STOP_SERVICE_REQ_GETPWDVERIFYINTENT_CODE)
        ContentTagService.clearContentTag()
        reportStopButlerDialogClick(ReportArgsHelper.first_page_code, ReportArgsHelper.current_page_code, STOP_SERVICE)
    }

    @RequiresApi(24)
    private fun stopGameServiceAndLogoff(isMinorsAccount: Boolean) {
        // Here the logoff path only opens showCancellationServiceDialog; logoffService is reached
        // further down that dialog chain.
        verificationAccount(isMinorsAccount, LOGOFF_SERVICE_REQ_GETPWDVERIFYINTENT_CODE)
        ContentTagService.clearContentTag()
        reportStopButlerDialogClick(ReportArgsHelper.first_page_code, ReportArgsHelper.current_page_code, LOGOFF_SERVICE)
    }

    @RequiresApi(24)
    private fun verificationAccount(isMinorsAccount: Boolean, verificationType: Int) {
        // Dispatches on the request code. The stop code verifies identity now, and the logoff code
        // leaves verification to the cancellation dialogs. Any other code does nothing.
        when (verificationType) {
            STOP_SERVICE_REQ_GETPWDVERIFYINTENT_CODE -> {
                //服务停止
                if (BootController.isLoginAccount()){
                    //登录用户
                    if (isMinorsAccount){
                        showVerificationParentPasswordDialog {
                            if (it) {
                                viewModel.stopService()
                            }
                        }
                    }else{
                        verificationAccountPsw(STOP_SERVICE_REQ_GETPWDVERIFYINTENT_CODE)
                    }
                }else{
                    //非登录用户
                    viewModel.stopService()
                }
            }
            LOGOFF_SERVICE_REQ_GETPWDVERIFYINTENT_CODE -> {
                //注销服务
                showCancellationServiceDialog(isMinorsAccount)
            }
        }
    }

    private fun showVerificationParentPasswordDialog(callback: (Boolean) -> Unit) {
        // Turns the guardian check into a Boolean callback: true from onPositive, false from
        // onNegative. Every caller here acts only on true.
        GuardianVerificationHelper.showDialog(object : IGuardianVerificationListener {
            override fun onNegative() {
                GCLog.i(
                    TAG,
                    "showVerificationParentPasswordDialog verification fail"
                )
                callback.invoke(false)
            }

            override fun onPositive() {
                GCLog.i(
                    TAG,
                    "showVerificationParentPasswordDialog verification success"
                )
                callback.invoke(true)
            }
        })
    }

    private fun verificationAccountPsw(resultCode: Int) {
        // resultCode is passed as the request code of startActivityForResult, so only 1001 or 1002
        // lead to an action in onActivityResult. If building or starting the intent throws, the
        // error is only logged, and neither stopService nor logoffService is reached.
        runCatching {
            startActivityForResult(CloudAccountManager.getPwdVerifyIntent(this), resultCode)
        }.onFailure {
            GCLog.e(TAG, "startActivity exception message:${it.message}")
        }
    }

    /**
     * The bodies of this and the next two report methods are empty, so calling them has an effect
     * only through their annotations.
     */
    @Suppress("SameParameterValue")
    @AopKeep
    @GCVarReportPoint(eventId = "8810047000003")
    private fun reportGameServiceManagerItemClick(first_page_code: String, current_page_code: String, click_type: Int) {
    }

    @Suppress("SameParameterValue")
    @AopKeep
    @GCVarReportPoint(eventId = "8810047053002")
    fun reportStopButlerDialogShow(first_page_code: String, current_page_code: String) {

    }

    /**
     * 停止服务弹窗点击 点击事件上报
     */
    @Suppress("SameParameterValue")
    @AopKeep
    @GCVarReportPoint(eventId = "8810047053003")
    fun reportStopButlerDialogClick(first_page_code: String, current_page_code: String, click_type: Int) {

    }

    /**
     * Because super is not called, no view or fragment state is written to the bundle. After
     * recreation, the screen is rebuilt from initView and the stored settings instead of restored
     * widget state.
     */
    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
        // Do Nothing
    }

    /**
     * Runs on every return to the screen. It resets the report page codes and page types so later
     * reports carry this page, then requests the switch list again.
     */
    override fun onResume() {
        super.onResume()
        ReportArgsHelper.first_page_code = ReportPageCode.GAME_SERVICES_CONTROL.code
        ReportArgsHelper.current_page_code = ReportArgsHelper.first_page_code
        XReportParams.PagesParams.current_page_type = "F47"
        XReportParams.PagesParams.first_page_type = "F47"
        viewModel.getSettingSwitchList()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK goes on, so a cancelled password check leaves the service as it was.
        // Request code 0 from the imitate page matches neither case.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                STOP_SERVICE_REQ_GETPWDVERIFYINTENT_CODE -> {
                    viewModel.stopService()
                }
                LOGOFF_SERVICE_REQ_GETPWDVERIFYINTENT_CODE -> {
                    viewModel.logoffService()
                }
            }
        }
    }

    companion object {
        private const val TAG = "GameServiceControlActivity"
        /**
         * Click types passed to reportStopButlerDialogClick.
         */
        const val STOP_SERVICE = 1 //停止服务
        const val LOGOFF_SERVICE = 2 //注销服务
        const val CANCEL = 3 //取消
        /**
         * Request codes for the password screen. verificationAccount also uses them to tell stop
         * from logoff.
         */
        private const val STOP_SERVICE_REQ_GETPWDVERIFYINTENT_CODE = 1001
        private const val LOGOFF_SERVICE_REQ_GETPWDVERIFYINTENT_CODE = 1002
        /**
         * Click types passed to reportGameServiceManagerItemClick.
         */
        const val GAME_SERVICE_SWITCH = 1 // 模式切换
        const val STOP_GAME_SERVICE = 2
        private const val REPORT_SWITCH_TYPE_RECOMMEND = 1
        private const val REPORT_SWITCH_TYPE_NOTICE = 2
        /**
         * Threshold for clickCount. Because the first tap counts as 0, reaching it takes ten quick
         * taps.
         */
        const val MAX_CLICK_COUNT = 9

        /**
         * Starts the screen through IntentUtils.safeStartActivity rather than calling
         * context.startActivity directly.
         */
        fun startAct(context: Context) {
            IntentUtils.safeStartActivity(context, Intent(context, GameServiceControlActivity::class.java))
        }
    }
}

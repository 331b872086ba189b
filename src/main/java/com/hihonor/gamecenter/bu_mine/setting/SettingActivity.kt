/*
 * Runs the game center settings screen, keeping each switch in step with a flag stored in
 * GcSPHelper and opening the related sub-pages. Each switch listener checks blocking conditions
 * first (child mode, an under-fourteen minor account, basic-service mode). When one applies, it
 * reverts the switch. Otherwise it stores the new value, reports it and, for most switches, asks
 * the view model to sync the switch list. Self-update checks go through SelfUpdateManagerService,
 * and results return on the "SELF_UPDATE_CHECK" event bus channel to set a red dot and re-enable
 * the check entry. The first onResume does full setup, guarded by mIsInitView; later resumes only
 * refresh the mobile-data install text and the switch list.
 */
package com.hihonor.gamecenter.bu_mine.setting

import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.Observer
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.boot.core.BootSpHelper
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.event.BootEventDispatcher
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.listener.NoRepeatedClicksCheckedChangeListener
import com.hihonor.gamecenter.bu_base.manager.PrivacyUrlObtainmentManager
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.router.nav.MineNavHelper
import com.hihonor.gamecenter.bu_base.uitls.DataFlowInstallHelper
import com.hihonor.gamecenter.bu_base.uitls.DeviceCompatUtils
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_base.uitls.SettingProvider
import com.hihonor.gamecenter.bu_base.uitls.ShowWifiDownloadTipUtils
import com.hihonor.gamecenter.bu_base.uitls.isFastExecute
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.databinding.ActivitySettingBinding
import com.hihonor.gamecenter.bu_mine.setting.selfupdate.SelfUpdateFrom
import com.hihonor.gamecenter.bu_mine.setting.selfupdate.SelfUpdateHelper
import com.hihonor.gamecenter.bu_mine.setting.selfupdate.SelfUpdateManagerService
import com.hihonor.gamecenter.bu_mine.setting.selfupdate.SelfUpdateType
import com.hihonor.gamecenter.bu_mine.setting.viewmodel.SettingViewModel
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.utils.AMSCountryCodeHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import java.util.concurrent.Executor

class SettingActivity : BaseUIActivity<SettingViewModel, ActivitySettingBinding>() {

    companion object {
        private const val TAG = "SettingActivity"
    }

    /**
     * A Handler built with no arguments is bound to the looper of the thread that constructs the
     * activity, so work posted through it runs on that thread.
     */
    private var mHandler: Handler? = Handler()
    /**
     * Stays false until the first onResume has run initSettingConfig and set the about dot; every
     * later resume takes the lighter refresh branch.
     */
    private var mIsInitView = false

    /**
     * Runs each runnable by posting it to mHandler; because of the safe call, a posted runnable is
     * dropped when mHandler is null.
     */
    private var mExecutor: Executor? = Executor { runnable -> mHandler?.post(runnable) }
    /**
     * Assigned in initData; onDestroy calls release on it, so initData must have run before the
     * activity is destroyed or the lateinit access throws.
     */
    private lateinit var mSelfUpdateManagerService: SelfUpdateManagerService

    override fun supportMagicTheme(): Boolean = false

    override fun getActivityTitle(): String = getString(R.string.zy_manage_setting)

    override fun getLayoutId(): Int = R.layout.activity_setting

    override fun initData() {
        mSelfUpdateManagerService = SelfUpdateManagerService(this)
        // Results of self-update checks arrive through updateSelfObserver, which updates the dot
        // and re-enables the check entry.
        XEventBus.observe(this, "SELF_UPDATE_CHECK", true, updateSelfObserver)
        viewModel.getPrivacyPolicyUrl()
        // Applies only when the launching intent asks for a self-update check. If no store
        // response is cached yet, a fresh check runs, silent when "auto_self_update" is set.
        // Otherwise the cached response is force-installed, and the "updating" toast shows only
        // when a network is available.
        intent.getBooleanExtra("key_check_self_update", false).let {
            if (it) {
                val isAutoSelfUpdate = intent.getBooleanExtra("auto_self_update", false)
                if (SelfUpdateManagerService.mStoreSelfUpdateResp == null) {
                    checkSelfUpdate(isAutoSelfUpdate)
                } else {
                    mSelfUpdateManagerService.forceUpdate()
                    if (NetworkHelper.isNetworkAvailable()) {
                        XToast.showShortToast(R.string.app_updating)
                    }
                }
                // Runs after either branch, so any self-update dialogs are closed once this screen
                // has taken over the update.
                SelfUpdateHelper.dismissAll()
            }
        }
        initMinorsModeSwitch()
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        // The agreement list drives the personal-info entries only for the China country code;
        // elsewhere initView hides them for good.
        if (AMSCountryCodeHelper.isChinaCountryCode(BootController.getCountryCode())) {
            viewModel.personalInfoAgreementListLiveData.observe(this) {
                // Treats the list as non-null. This observer can only reveal an entry when its
                // type matches; hiding is left to the initial state set in initView.
                it!!.forEachIndexed { _, bean ->
                    if (bean.type == "PERSONAL_INFO_LIST") {
                        binding.settingOtherItem.settingPersonalInfoCollectList.visibility = View.VISIBLE
                    }
                    if (bean.type == "THIRD_SHARED_LIST") {
                        binding.settingOtherItem.settingPersonalInfoShareList.visibility = View.VISIBLE
                    }
                }
            }
        }
        // Re-applied on every switch-list update. In child mode or for an under-fourteen account,
        // both message and email switches show off whatever is stored; otherwise they show the
        // stored flags. The auto-update switch is re-synced as well.
        BaseConfigMonitor.notifySwitchListLiveData.observe(this) {
            val isUnder14MinorAccount = MinorsModeSetting.minorsUnderFourteenYearsOld()
            initAutoUpdateSwitch()
            binding.swSettingMessageSwitch.isChecked = if (MinorsModeSetting.getChildMode() ||
                isUnder14MinorAccount) {
                false
            } else {
                GcSPHelper.settingMessageNotificationSwitch
            }
            binding.swSettingEmailSwitch.isChecked = if (MinorsModeSetting.getChildMode() ||
                isUnder14MinorAccount) {
                false
            } else {
                GcSPHelper.settingEmailNotificationSwitch
            }
        }
    }

    override fun initView() {
        DeviceCompatUtils.regionCompat(binding.scrollView)
        // Region compatibility is applied once now and again when the side region finishes
        // initializing, since the first pass may run before the region data exists.
        XEventBus.observe(this, "side_region_init_success", false, Observer<String> {
            DeviceCompatUtils.regionCompat(binding.scrollView)
        })
        binding.activity = this
        binding.settingOtherItem.activity = this
        initAutoUpdateSwitch()
        // In basic-service mode the switch goes back to off and an agreement-sign event is posted;
        // nothing is stored. Otherwise the flag is stored and the accessibility description is
        // rebuilt as "title,subtitle,on|off". The change is reported as "notice". This switch does
        // not call updateSettingSwitchList.
        binding.settingNotificationItem.settingAdNotificationSwitch.setOnCheckedChangeListener(object : NoRepeatedClicksCheckedChangeListener() {
            override fun onSingleCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (BootController.isBasicServiceWork()) {
                    buttonView?.isChecked = false
                    BootEventDispatcher.postAgreementSignEvent(false)
                    return
                }
                GcSPHelper.settingAppUpdateSwitch = isChecked
                val s = getString(R.string.zy_app_update_inform) + "," + getString(R.string.zy_show_update_inform) + "," + if (isChecked) getString(R.string.switch_on) else getString(R.string.switch_off)
                binding.settingNotificationItem.settingAdNotificationLayout.contentDescription = s
                GCReportManager.reportSettingSwitchChangeUpdate("notice", (if (isChecked) ReportClickType.SWITCH_ON else ReportClickType.SWITCH_OFF).code, 0)
            }
        })
        binding.swSettingMessageSwitch.setOnCheckedChangeListener(object : NoRepeatedClicksCheckedChangeListener() {
            override fun onSingleCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                // Branch order sets priority: the child-mode toast wins over the minors toast, and
                // both win over basic-service mode. Setting isChecked inside a branch calls this
                // listener again only if the state actually changes.
                when {
                    MinorsModeSetting.getChildMode() -> {
                        binding.swSettingMessageSwitch.isChecked = false
                        XToast.showLongToast(R.string.child_mode_switch_disabled_toast)
                    }
                    MinorsModeSetting.minorsUnderFourteenYearsOld() -> {
                        binding.swSettingMessageSwitch.isChecked = false
                        XToast.showLongToast(R.string.minors_account_switch_disabled_toast)
                    }
                    BootController.isBasicServiceWork() -> {
                        BootEventDispatcher.postAgreementSignEvent(false)
                        binding.swSettingMessageSwitch.isChecked = false
                    }
                    // Stores and reports only when the value differs from the stored flag, so
                    // setting the switch back to its stored value does nothing. Example: stored
                    // true, user turns it off, so the flag becomes false, SWITCH_OFF is reported,
                    // and the list syncs.
                    GcSPHelper.settingMessageNotificationSwitch != isChecked -> {
                        GcSPHelper.settingMessageNotificationSwitch = isChecked
                        GCReportManager.reportSettingSwitchChangeUpdate("text_message", (if (isChecked) ReportClickType.SWITCH_ON else ReportClickType.SWITCH_OFF).code, 0)
                        viewModel.updateSettingSwitchList()
                    }
                }
            }
        })
        binding.swSettingEmailSwitch.setOnCheckedChangeListener(object : NoRepeatedClicksCheckedChangeListener() {
            override fun onSingleCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                // Same priority order and same compare-before-store rule as the message switch,
                // reported under "mail".
                when {
                    MinorsModeSetting.getChildMode() -> {
                        binding.swSettingEmailSwitch.isChecked = false
                        XToast.showLongToast(R.string.child_mode_switch_disabled_toast)
                    }
                    MinorsModeSetting.minorsUnderFourteenYearsOld() -> {
                        binding.swSettingEmailSwitch.isChecked = false
                        XToast.showLongToast(R.string.minors_account_switch_disabled_toast)
                    }
                    BootController.isBasicServiceWork() -> {
                        BootEventDispatcher.postAgreementSignEvent(false)
                        binding.swSettingEmailSwitch.isChecked = false
                    }
                    GcSPHelper.settingEmailNotificationSwitch != isChecked -> {
                        GcSPHelper.settingEmailNotificationSwitch = isChecked
                        GCReportManager.reportSettingSwitchChangeUpdate("mail", (if (isChecked) ReportClickType.SWITCH_ON else ReportClickType.SWITCH_OFF).code, 0)
                        viewModel.updateSettingSwitchList()
                    }
                }
            }
        })
        binding.settingAutoUpdateSwitch.setOnCheckedChangeListener(object : NoRepeatedClicksCheckedChangeListener() {
            override fun onSingleCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                // Unlike the other switches, a blocked change here restores the stored value
                // rather than forcing the switch off.
                if (BootController.isBasicServiceWork()) {
                    BootEventDispatcher.postAgreementSignEvent(false)
                    binding.settingAutoUpdateSwitch.isChecked = GcSPHelper.autoWlanUpdateAppSetting
                    return
                }
                GcSPHelper.autoWlanUpdateAppSetting = isChecked
                viewModel.updateSettingSwitchList()
                // Turning auto-update on clears the cached auto-update time; turning it off resets
                // it.
                if (isChecked) {
                    SettingProvider.clearAutoUpdateAppCacheTime()
                } else {
                    SettingProvider.resetAutoUpdateAppCacheTime()
                }
                GCReportManager.reportSettingSwitchChangeUpdate("wifi_auto_update", (if (isChecked) ReportClickType.SWITCH_ON else ReportClickType.SWITCH_OFF).code, 0)
                // Reports a second time in numeric form: 1 for on, 0 for off.
                xReportWifiAutoUpdateSwitchClick(if (isChecked) 1 else 0)
            }
        })
        if (AMSCountryCodeHelper.isChinaCountryCode(BootController.getCountryCode())) {
            // The page shows LOADING while privacy URLs still need to be fetched, otherwise
            // CONTENT. Each personal-info entry is visible only when its URL is non-blank; the
            // agreement observer in initLiveDataObserve can reveal it later.
            if (PrivacyUrlObtainmentManager.isNeedQuery()) {
                viewModel.pageStateLiveData.postValue(BaseViewModel.PageState.LOADING)
            } else {
                viewModel.pageStateLiveData.postValue(BaseViewModel.PageState.CONTENT)
            }
            if (PrivacyUrlObtainmentManager.personalInfoUrl.isNotBlank()) {
                binding.settingOtherItem.settingPersonalInfoCollectList.visibility = View.VISIBLE
            } else {
                binding.settingOtherItem.settingPersonalInfoCollectList.visibility = View.GONE
            }
            if (PrivacyUrlObtainmentManager.thirdSharedUrl.isNotBlank()) {
                binding.settingOtherItem.settingPersonalInfoShareList.visibility = View.VISIBLE
            } else {
                binding.settingOtherItem.settingPersonalInfoShareList.visibility = View.GONE
            }
        } else {
            binding.settingOtherItem.settingPersonalInfoCollectList.visibility = View.GONE
            binding.settingOtherItem.settingPersonalInfoShareList.visibility = View.GONE
        }
        reportFloatingLayerSettingVisit()
    }

    override fun onResume() {
        super.onResume()
        if (!mIsInitView) {
            initSettingConfig()
            // The about dot is shown when either the privacy policy or the agreement has changed.
            // INVISIBLE keeps its layout space when there is no update.
            if (BootSpHelper.isPrivacyUpdate || BootSpHelper.isAgreementUpdate) {
                binding.settingOtherItem.settingAboutDot.visibility = View.VISIBLE
            } else {
                binding.settingOtherItem.settingAboutDot.visibility = View.INVISIBLE
            }
            mIsInitView = true
        } else {
            binding.settingFlowInstallPolicy.text = DataFlowInstallHelper.getSimpleDisplayStr()
        }
        // Runs on every resume, so switch states pick up changes made on other pages.
        viewModel.getSettingSwitchList()
        // Both page-type report fields are reset to "F15" on each resume, because child pages may
        // have overwritten them.
        XReportParams.PagesParams.current_page_type = "F15"
        XReportParams.PagesParams.first_page_type = "F15"
    }

    private fun initAutoUpdateSwitch() {
        binding.settingAutoUpdateSwitch.isChecked = GcSPHelper.autoWlanUpdateAppSetting
    }

    /**
     * Only dims the two switches; they stay clickable, and their listeners revert any change and
     * show the matching toast.
     */
    private fun initMinorsModeSwitch() {
        if (MinorsModeSetting.getChildMode()) {
            binding.swSettingMessageSwitch.alpha = 0.5f
            binding.swSettingEmailSwitch.alpha = 0.5f
        } else if (MinorsModeSetting.minorsUnderFourteenYearsOld()) {
            binding.swSettingMessageSwitch.alpha = 0.5f
            binding.swSettingEmailSwitch.alpha = 0.5f
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        GCLog.d(TAG, "$requestCode")

    }

    override fun onDestroy() {
        // The update service is released before the base class tears down, while the activity is
        // still valid.
        mSelfUpdateManagerService.release()
        super.onDestroy()
        mExecutor = null
        XEventBus.removeObserve("SELF_UPDATE_CHECK", updateSelfObserver)
        // The side-region observer is removed by passing the activity itself, not the observer
        // instance, unlike the self-update observer above.
        XEventBus.removeObserve("side_region_init_success", this)
    }

    private fun initSettingConfig() {
        binding.settingFlowInstallPolicy.text = DataFlowInstallHelper.getSimpleDisplayStr()

        // 应用更新提醒
        binding.settingNotificationItem.settingAdNotificationSwitch.isChecked = if (BootController.isBasicServiceWork()) {
            false
        } else {
            GcSPHelper.settingAppUpdateSwitch
        }
        var s =
            getString(R.string.zy_app_update_inform) + "," + getString(R.string.zy_show_update_inform) + "," + if (GcSPHelper.settingAppUpdateSwitch) getString(R.string.switch_on) else
                getString(R.string.switch_off)
        binding.settingNotificationItem.settingAdNotificationLayout.contentDescription = s
    }

    /**
     * Property initializers run during construction, so this observer already exists when initData
     * registers it. It ignores results once the activity is finishing. The dot is shown when
     * selfUpdateType is -1, 1, 2 or 4 and hidden otherwise. The check entry, disabled by
     * checkSelfUpdate, is re-enabled either way.
     */
    private val updateSelfObserver = Observer<SelfUpdateType.SelfUpdateFrequencyInfoResp> {
        if (isFinishing) return@Observer
        val updateType = it.selfUpdateType
        if (updateType == -1 || updateType == 4
            || updateType == 1 || updateType == 2
        ) {
            binding.settingOtherItem.settingSelfUpdateDot.visibility = View.VISIBLE
        } else {
            binding.settingOtherItem.settingSelfUpdateDot.visibility = View.INVISIBLE
        }
        binding.settingOtherItem.settingCheckSelfUpdate.isEnabled = true
    }

    /**
     * The flag picks the request source: silent notification or user tap in settings. When
     * checkUpdate returns true, the entry stays disabled until updateSelfObserver receives a
     * result; when it returns false, only a log line is written.
     */
    fun checkSelfUpdate(isSilentUpdate: Boolean = false) {
        val isUpdating = mSelfUpdateManagerService.checkUpdate(
            if (isSilentUpdate) {
                SelfUpdateFrom.SELF_UPDATE_REQ_FROM_NOTIFICATION_SILENT
            } else {
                SelfUpdateFrom.SELF_UPDATE_REQ_FROM_SETTING_USER
            }
        )
        if (isUpdating) {
            binding.settingOtherItem.settingCheckSelfUpdate.isEnabled = false
        } else {
            GCLog.i(TAG, "checkSelfUpdate    isFastExecute to checkUpdate")
        }
    }

    override fun canOpenInBasicService(): Boolean = true

    @AopKeep
    @GCVarReportPoint(
        eventId = "8810040003"
    )
    /**
     * Opens GameServiceControlActivity. It is reached through stopService, which leaves click_type
     * at its default of 5.
     */
    private fun goGameServiceControl(
        click_type: Int = 5
    ) {
        startActivity(Intent(this, GameServiceControlActivity::class.java))
    }

    @AopKeep
    @GCVarReportPoint(
        eventId = "8810155003"
    )
    /**
     * 浮层设置页面点击
     */
    fun reportFloatingLayerSettingClick() {
    }

    @AopKeep
    @GCVarReportPoint(
        eventId = "8810155002"
    )
    /**
     * 浮层设置页面访问
     */
    fun reportFloatingLayerSettingVisit() {
    }

    @AopKeep
    @GCVarReportPoint(
        eventId = "8810155103"
    )
    /**
     * 浮层设置时快捷工具栏开的/关的
     * @param status 开关状态
     */
    fun reportShortcutToolBarSwitchClick(status: Int) {
    }

    /**
     * Routes to the shared web view page with the title, URL and privacy type as extras, and
     * starts it through safeGo. The personal-info callers below pass an empty URL and rely on the
     * privacy type.
     */
    private fun go2WebViewPage(title: String, url: String, openPrivacyType: String? = null) {
        val card = GoRouterHelper.build("/bu_h5/WebViewCommonActivity").apply {
            withString("key_web_url", url)
            withString("key_web_title", title)
            withString("key_open_privacy_type", openPrivacyType)
        }
        with(GoRouterHelper) { card.safeGo() }
    }

    /**
     * Uses the same China country-code check as the personal-info entries to choose between the
     * domestic and overseas about pages.
     */
    fun go2About() {
        if (AMSCountryCodeHelper.isChinaCountryCode(BootController.getCountryCode())) {
            AboutActivity.start(this)

        } else {
            OverseaAboutActivity.start(this)
        }
    }

    fun go2ContentLimit() {
        MineNavHelper.toContentLimitActivity()
    }

    fun go2gcFloat() {
        startActivity(Intent(this, GcFloatActivity::class.java))
        reportFloatingLayerSettingClick()
    }

    fun go2ReceiveNotification() {
        startActivity(Intent(this, SettingMsgNotifyActivity::class.java))
    }

    /**
     * Receives 1 or 0 from the auto-update listener; ass_id defaults to "F163".
     */
    fun xReportWifiAutoUpdateSwitchClick(status: Int, ass_id: String = "F163") {
    }

    fun go2IntelligentRecommend() {
        val intent = Intent(this, IntelligentRecommendActivity::class.java)
        startActivity(intent)
    }

    fun go2PersonalInfoCollectList() {
        // Passes an empty URL with the type "PERSONAL_INFO_LIST", the same type string the
        // agreement observer matches to show this entry.
        go2WebViewPage(AppContext.appContext.getString(R.string.personal_info_collect_list), "", "PERSONAL_INFO_LIST")
    }

    fun go2PersonalInfoShareList() {
        // Same as the collect list but with the type "THIRD_SHARED_LIST".
        go2WebViewPage(AppContext.appContext.getString(R.string.personal_info_share_list), "", "THIRD_SHARED_LIST")
    }

    fun go2FlowInstall() {
        GCLog.i("ShowWifiDownloadTipUtils", "settingPage-mobiledatasave click")
        // Taps that arrive too soon after the previous one, keyed by TAG, are logged and dropped,
        // so the dialog cannot stack.
        if (isFastExecute(key = TAG)) {
            GCLog.i("BaseUIActivity", "isFastExecute to showMobileDataSaveSetting")
            return
        }
        ShowWifiDownloadTipUtils.showMobileDataSaveSetting(
            true,
            object : ShowWifiDownloadTipUtils.OnShowMobileDataSavSettingListener {
                override fun onCancel() {
                }

                // On confirm, the summary text is refreshed from the new policy. The change is
                // reported as SWITCH_ON along with the current mobile-data download limit. Cancel
                // changes nothing.
                override fun onConfirm() {
                    binding.settingFlowInstallPolicy.text = DataFlowInstallHelper.getSimpleDisplayStr()
                    GCReportManager.reportSettingSwitchChangeUpdate(
                        "mobile_install_remind", ReportClickType.SWITCH_ON.code, GcSPHelper.downloadInMobileDataLimit
                    )
                }
            }
        )
    }

    /**
     * Delegates to goGameServiceControl with its default click_type.
     */
    fun stopService() {
        goGameServiceControl()
    }
}

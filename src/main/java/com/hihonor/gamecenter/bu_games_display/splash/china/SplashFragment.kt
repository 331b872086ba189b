/*
 * Runs the China splash screen: a non-cancelable agreement dialog with an auto-update checkbox
 * when terms are not yet accepted, and a splash operation ad whose click, skip and countdown end
 * all lead to the view model's jump to main. initView seeds the privacy and basic-service live
 * data from the injected IAmsControl and BootController, and initData reads those values to decide
 * whether to show the dialog. The view model reports outcomes through eventLiveData, which
 * splashPageStateAction maps onto IAmsControl calls or a no-network dialog. The ad view is paused,
 * resumed and cleared with the fragment lifecycle, and reloaded when orientation or device status
 * changes.
 */
package com.hihonor.gamecenter.bu_games_display.splash.china

import android.content.DialogInterface
import android.app.Application
import android.content.res.Configuration
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.R
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.response.SplashOperationBean
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.utils.LocalReqIdUtils
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.base_ui.dialog.DialogTheme
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.Constants
import com.hihonor.gamecenter.bu_base.bean.OpenPrivacyWebUrlBean
import com.hihonor.gamecenter.bu_base.budownloadinstall.TrackingChannelHelper
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseUIFragment
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.report.XAgreementReportManager
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.uitls.DeepLinkUtils
import com.hihonor.gamecenter.bu_base.uitls.LauncherIconUtils
import com.hihonor.gamecenter.bu_base.uitls.isFastExecute
import com.hihonor.gamecenter.bu_games_display.splash.AmsDialogManager
import com.hihonor.gamecenter.bu_games_display.splash.BasicChannelDialogContentBean
import com.hihonor.gamecenter.bu_games_display.splash.BasicModeChannelAdapter
import com.hihonor.gamecenter.bu_games_display.splash.IAmsControl
import com.hihonor.gamecenter.bu_games_display.splash.ISplashClickListener
import com.hihonor.gamecenter.bu_games_display.splash.RestartManager
import com.hihonor.gamecenter.bu_games_display.splash.SplashAdFloatBallHelper
import com.hihonor.gamecenter.bu_games_display.splash.SplashPageState
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper
import com.hihonor.gamecenter.com_utils.utils.AppBuildConfig
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.gamecenter.com_utils.utils.LogHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.gamecenter.databinding.FragmentSplashChinaBinding
import com.hihonor.gamecenter.module.newmain.XMainActivity
import com.hihonor.immersionbar.ImmersionBar
import com.hihonor.uikit.hwcheckbox.widget.HwCheckBox

import kotlin.system.exitProcess

/**
 * 欢迎页、协议页
 */
class SplashFragment : BaseUIFragment<SplashViewModel, FragmentSplashChinaBinding>() {

    /**
     * Must be set through setAmsControl before initView runs; if it is not, isAgreePrivacy yields
     * null, which initData treats as not agreed. It is cleared in onDestroyView, so state events
     * after that reach no control.
     */
    private var amsControl: IAmsControl? = null
    /**
     * Kept so lifecycle callbacks and configuration changes can dismiss or rebuild the dialog;
     * each showAgreementDialog call replaces it with a new instance.
     */
    private var agreementDialogFragment: DialogCustomFragment? = null
    /**
     * Assigned only when the agreement dialog inflates its custom content, and set back to null
     * when that dialog is cancelled.
     */
    private var checkBox: HwCheckBox? = null

    // 记录正在展示的开屏业务数据，配件皮肤切换重新请求资源时使用
    private var mCurrentSplashDataBean: SplashOperationBean? = null

    // 记录正在展示的开屏业务屏幕方向，配置变化时判断方向改变，便于重加载图片资源，适用折叠屏
    private var mOrientation = AppContext.appContext.resources.configuration.orientation
    /**
     * Snapshot compared against the current status in onConfigurationChanged to detect accessory
     * or posture changes.
     */
    private var mDeviceStatus = SplashAdFloatBallHelper.getDeviceCurrentStatus()

    override fun getLayoutId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_splash_china
    }

    override fun initData() {
        GCLog.i("START_UP_PROCESS", "SplashFragment initData(), SplashViewModel.initData() will execute.")
        viewModel.initData()
        // The dialog appears only if privacy is not true (false or null) and basic service is
        // exactly false; with basic service null, nothing is shown, because null == false is
        // false.
        if (viewModel.agreePrivacyLiveData.value != true
            && viewModel.agreeBasicServiceLiveData.value == false
        ) {
            showAgreementDialog()
        }
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        // Observers use the fragment as lifecycle owner, so they stop once the fragment is
        // destroyed.
        viewModel.openPrivacyWebUrlLiveData.observe(this, Observer { openPrivacyUrlAction(it) })
        viewModel.eventLiveData.observe(this, Observer { splashPageStateAction(it) })
        viewModel.splashOperationBeanLiveData.observe(this, Observer { splashOperationAction(it) })
    }

    override fun initView() {
        GCLog.i("START_UP_PROCESS", "SplashFragment initView().")
        val layoutParams = binding.tvAppName.layoutParams as ConstraintLayout.LayoutParams
        // Places the app name one eighth of the screen height above the bottom; for a 2400 px
        // screen that is 300 px.
        layoutParams.bottomMargin = (SizeHelper.getScreenHeight() / 8f).toInt()
        binding.viewModelData = viewModel
        val agreePrivacy = amsControl?.isAgreePrivacy()
        val agreeBasic = BootController.isBasicServiceWork()
        GCLog.i("START_UP_PROCESS", "is agree privacy: $agreePrivacy, is basic service: $agreeBasic")
        viewModel.agreePrivacyLiveData.value = agreePrivacy
        viewModel.agreeBasicServiceLiveData.value = agreeBasic
        viewModel.canShowHomeDataBackgroundLiveData.postValue(false)
        // All three ad callbacks end in the same jump; only an ad click also hides the operation
        // view.
        binding.cstSplashOperation.setListener(object : ISplashClickListener{
            override fun clickAd() {
                adJumpToMain()
                binding.cstSplashOperation.visibility = View.GONE
            }
            override fun clickSkipBtn() {
                adJumpToMain()
            }
            override fun countDownEnd() {
                adJumpToMain()
            }
        })
        AppContext.safeSetImageResource(
            binding.ivAppIcon,
            LauncherIconUtils.getLauncherIcon()
        )
    }

    override fun lazyLoad() = Unit

    override fun isNeedReportPageVisit() = false

    override fun isNeedReportPageStayDuration() = false

    protected override fun onVisible() {
        super.onVisible()
        // Re-reads the shared switch so the checkbox matches any change made while the fragment
        // was hidden; with no dialog open, checkBox is null and nothing happens.
        checkBox?.isChecked = AmsDialogManager.isAutoUpdateSwitch
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            val isDarkMode = ImmersionBarHelper.isDarkMode(it)
            ImmersionBar.with(this)
                .navigationBarDarkIcon(!isDarkMode)
                .fitsSystemWindows(false)
                .navigationBarColor(R.color.magic_color_bg_cardview)
                .init()
        }
        // The view model's UI setup runs only once boot is ready.
        if (BootController.isBootReady()) {
            viewModel.onUiInit()
        }
    }

    /**
     * Teardown drops the control, dismisses the dialog, clears pending messages and animation on
     * the ad view, and marks the agreement page as no longer showing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        amsControl = null
        if (agreementDialogFragment != null) {
            agreementDialogFragment?.dismiss()
            agreementDialogFragment = null
        }

        // The binding may not exist if the view was never fully created, so it is checked before
        // use.
        if (bindingIsInitialized()) {
            binding.cstSplashOperation.clearMsgAndAnim()
        }
        BootController.amsServiceContext.setShowingAgreementPage(false)
    }

    override fun onPause() {
        super.onPause()
        // Same guard as teardown: pausing the ad view needs an initialized binding.
        if (bindingIsInitialized()) {
            binding.cstSplashOperation.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (bindingIsInitialized()) {
            binding.cstSplashOperation.resume()
        }
    }

    /**
     * Returns this so the control can be attached while the fragment is being created.
     */
    fun setAmsControl(control: IAmsControl): SplashFragment {
        this.amsControl = control
        return this
    }

    private fun clickLeftBtn() {
        // Drops taps that repeat too quickly under this key, so the basic channel dialog opens
        // only once.
        if (isFastExecute(key = "SplashFragmentclickLeftBtn")) {
            return
        }
        // The three callbacks are, in order, full-service agree, basic-service mode and exit.
        AmsDialogManager.showBasicChannelDialog(
            {
                fullServiceAgreeAction()
            }, {
                enableBasicServiceAction()
            }, {
                exitAppAction()
            }, Constants.SCHEME_NO_NEW_TASK
        )
    }

    /**
     * Defaults to a 300 ms delay before jumping to main.
     */
    private fun clickRightBtn(delayTime: Long = SPLASH_JUMP_TO_HOME_DELAY_TIME) {
        (AppContext.appContext as? Application)?.let {
            // Logging is set up here, after consent, with the device id or an empty string when
            // none is returned.
            LogHelper.initGCLog(it, AppBuildConfig.FLAVOR, HonorDeviceUtils.getDeviceOnlyId(it).orEmpty(), false)
        }
        // The jump is requested first; the two agreement reports then record a first-sign agree
        // click.
        viewModel.agreeJumpToMain(delayTime)
        GCReportManager.reportAgreementClick(ReportClickType.AGREEMENT_FIRST_SIGN.code, ReportClickType.AGREEMENT_CLICK_AGREE.code)

        XAgreementReportManager.reportAgreementClick(
            ReportClickType.AGREEMENT_FIRST_SIGN.code,
            ReportClickType.AGREEMENT_CLICK_AGREE.code
        )
    }

    /**
     * 用户协议和隐私政策
     */
    private fun showAgreementDialog() {
        // Two text rows at size 10: the HTML welcome subtitle, then the view model's
        // privacy-and-agreement text.
        val contentList: MutableList<BasicChannelDialogContentBean> = ArrayList()
        var bean = BasicChannelDialogContentBean(0)
        bean.text = Html.fromHtml(getString(R.string.splash_welcome_subtitle), Html.FROM_HTML_MODE_LEGACY)
        bean.textSize = 10f
        bean.textColorRes = R.color.magic_color_primary
        contentList.add(bean)
        bean = BasicChannelDialogContentBean(0)
        bean.text = viewModel.privacyAndAgreement
        bean.textSize = 10f
        bean.textColorRes = R.color.magic_color_primary
        contentList.add(bean)
        val adapter = BasicModeChannelAdapter(contentList)
        // Back key and outside taps cannot dismiss the dialog; back presses go to the double-press
        // exit logic instead.
        agreementDialogFragment = DialogCustomFragment.Builder()
            .setTitle(R.string.china_game_full_service_title)
            .setDialogType(8)
            .setCusTomAdapter(adapter)
            .isCancelable(false)
            .isCancelByBackPress(false)
            .setOnKeycodeBackClickListener {
                backKeyExitAction()
            }
            .isShowItemDecoration(false)
            .setDialogTheme(DialogTheme.POSITIVE)
            .setOnCustomInflaterListener { autoUpdateCheckBoxAction(it) }
            .setPositive(LanguageHelper.lowercaseWithFirstCaps(AppContext.appContext.getString(R.string.zy_welcome_consent)))
            .setOnClickPositiveListener {
                agreementConfirmAction(it)
            }
            .setNegative(LanguageHelper.lowercaseWithFirstCaps(AppContext.appContext.getString(R.string.zy_cancel)))
            .setOnClickNegativeListener {
                agreementCancelAction(it)
            }
            .build()
            .showInFragment(this)
        // Set after building, so it applies to the instance just stored; cancelling drops the
        // checkbox reference.
        agreementDialogFragment?.fragmentCancelListener = DialogInterface.OnCancelListener {
            agreementDismissAction()
        }
    }

    private fun showNotNetDialog() {
        // Also non-cancelable: the negative button ends the process, the positive one retries
        // based on the current page state.
        DialogCustomFragment.Builder()
            .setTitle(R.string.zy_dialog_network_error_title)
            .setContent(R.string.zy_launch_invalid_network_errors)
            .setNegative(LanguageHelper.lowercaseWithFirstCaps(AppContext.appContext.getString(R.string.zy_cancel)))
            .setPositive(LanguageHelper.lowercaseWithFirstCaps(AppContext.appContext.getString(R.string.zy_dialog_network_retry)))
            .isCancelable(false)
            .isCancelByBackPress(false)
            .setOnClickNegativeListener {
                exitAppOnNetErrorAction(it)
            }
            .setOnClickPositiveListener { retryNetworkAction(it) }
            .build()
            .showInFragment(this)
    }

    override fun onDestroy() {
        // Dismisses again in case the dialog survived onDestroyView, such as when it was rebuilt
        // by a configuration change.
        if (agreementDialogFragment != null) {
            agreementDialogFragment?.dismiss()
            agreementDialogFragment = null
        }
        super.onDestroy()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        var hasChanged = false
        // 針對折叠屏切換方向
        if (HonorDeviceUtils.getDeviceType() == 1) {
            newConfig.orientation.also {
                if (mOrientation != it) {
                    hasChanged = true
                    mOrientation = it
                }
            }
        }
        SplashAdFloatBallHelper.getDeviceCurrentStatus().also {
            if (mDeviceStatus != it) {
                mDeviceStatus = it
                hasChanged = true
            }
        }

        // Either change reloads the current ad's images for the new layout and hides the home data
        // background again.
        if (hasChanged) {
            // 配件切换重新加载图片
            mCurrentSplashDataBean?.let {
                binding.cstSplashOperation.reloadSplashResource(it)
            }
            viewModel.canShowHomeDataBackgroundLiveData.postValue(false)
        }

        // Rebuilding the dialog makes it use the new configuration; the checkbox is recreated from
        // the shared switch value.
        if (agreementDialogFragment?.isShowing == true) {
            agreementDialogFragment?.dismiss()
            showAgreementDialog()
        }
    }

    /**
     * Starts at 0, so the first back press always shows the toast.
     */
    private var lastBackKeyDownTime: Long = 0
    private fun backKeyExitAction() {
        // Exit needs two presses within 2000 ms; press at t shows the toast, a press at t+1500
        // exits, a press at t+2500 shows the toast again and resets the timer.
        if (System.currentTimeMillis() - lastBackKeyDownTime > 2000) {
            XToast.showShortToast(R.string.zy_exit_press_again)
            lastBackKeyDownTime = System.currentTimeMillis()
        } else {
            // Current night mode, font scale, density and navigation bar state are saved into
            // RestartManager before boot shuts down and all activities finish.
            RestartManager.isConfigChange = false
            RestartManager.isNightModeActive = ImmersionBarHelper.isDarkMode(AppContext.appContext)
            RestartManager.fontScale = AppContext.appContext.resources.configuration.fontScale
            RestartManager.densityDpi = AppContext.appContext.resources.configuration.densityDpi
            RestartManager.hasNavigationBar = SizeHelper.hasVisibleNavigationBar(AppContext.appContext)
            RestartManager.tempFrameInfo = null
            BootController.shutdownBoot()
            ActivityManagerHelper.finishAll()
        }
    }

    private fun exitAppOnNetErrorAction(dialog: DialogCustomFragment) {
        dialog.dismiss()
        ActivityManagerHelper.finishAll()
        // Ends the process with status 0 after finishing every activity.
        exitProcess(0)
    }

    private fun retryNetworkAction(dialog: DialogCustomFragment) {
        dialog.dismiss()
        // The retry path depends on which no-network state is current; any other state just closes
        // the dialog.
        if (viewModel.eventLiveData.value == SplashPageState.AGREE_NOT_NETWORK) {
            viewModel.agreeJumpToMain(SPLASH_JUMP_TO_HOME_DELAY_TIME, true)
            // Also asks the main top tabs to refresh after the agree path retries.
            XEventBus.post("event_main_top_tab_refresh", true)
        } else if (viewModel.eventLiveData.value == SplashPageState.BASIC_NOT_NETWORK) {
            viewModel.basicServiceJumpMain(true)
        }
    }

    private fun adJumpToMain() {
        viewModel.jumpToMain()
    }

    private fun splashPageStateAction(state: SplashPageState?) {
        // Maps view model outcomes back onto the host control; a null state is ignored.
        when (state) {
            SplashPageState.ENABLE_BASIC_SERVICE -> {
                amsControl?.enableBasicServiceMode()
            }
            SplashPageState.AGREE_NOT_NETWORK, SplashPageState.BASIC_NOT_NETWORK -> {
                showNotNetDialog()
            }
            SplashPageState.ENABLE_FULL_SERVICE -> {
                amsControl?.agreeAgreePrivacy()
            }
            SplashPageState.NEGATIVE_SIGN -> {
                amsControl?.exitApp()
            }
            null -> Unit
        }
    }

    private fun splashOperationAction(it: SplashOperationBean) {
        // A placeholder AppInfoBean with impId "0" is filled by TrackingChannelHelper so its
        // channel info can be copied onto the ad bean before the view receives it.
        binding.cstSplashOperation.visibility = View.VISIBLE
        val appInfoBean = AppInfoBean().apply {
            impId = "0"
        }
        TrackingChannelHelper.setChannelInfo(
            appInfoBean,
            "F18",
            LocalReqIdUtils.getReqId(),
            null,
            "F66",
            -1
        )
        it.channelInfo = appInfoBean.channelInfo
        binding.cstSplashOperation.setData(it)
        // Kept so onConfigurationChanged can reload this ad's resources.
        mCurrentSplashDataBean = it
        val appInfoBeanTracking = TrackingChannelHelper.generateNonStdTrackingParameter(
            null,
            it.channelInfo
        )
        // Exposure reporting uses the same channel info and the package name parsed from the ad's
        // link URL.
        GCReportManager.reportSplashAdvertisementExposure(
            it.id,
            DeepLinkUtils.getPackageName(mCurrentSplashDataBean?.linkUrl),
            mCurrentSplashDataBean?.channelInfo,
            mCurrentSplashDataBean?.materialEventTracking,
            null,
            null,
            it.exItemReportInfo,
            appInfoBeanTracking
        )
    }

    private fun autoUpdateCheckBoxAction(view: View?) {
        // Inflates the checkbox row into the dialog's content LinearLayout, which becomes its
        // parent.
        val contentView = view?.findViewById<LinearLayout>(R.id.ll_dialog_content)
        val rootView: View = View.inflate(
            activity, R.layout.dialog_basic_mode_channel_list_item_check_box,
            contentView
        )
        val checkBoxContainer: ConstraintLayout = rootView.findViewById(R.id.cl_cb_container)
        checkBox = rootView.findViewById(R.id.cb_notice)
        checkBox?.isChecked = AmsDialogManager.isAutoUpdateSwitch
        checkBox?.setOnCheckedChangeListener { _, isChecked -> autoUpdateSwitchAction(isChecked) }
        checkBox?.text = AppContext.appContext.getString(R.string.setting_active_auto_update_desc)
        checkBox?.apply {
            val size = this.textSize
            // 字号过大时加高复选框容器
            if (size > 46f) {
                checkBoxContainer.layoutParams.height =
                    (size * 3.4565217f).toInt()
                checkBoxContainer.requestLayout()
            }
        }
    }

    private fun autoUpdateSwitchAction(isChecked: Boolean) {
        // Stores the choice in AmsDialogManager's shared switch rather than locally.
        AmsDialogManager.isAutoUpdateSwitch = isChecked
    }

    private fun agreementConfirmAction(dialog: DialogCustomFragment) {
        // Delay is 300 ms when hosted by XMainActivity, otherwise the jump is immediate.
        clickRightBtn(if (activity is XMainActivity) SPLASH_JUMP_TO_HOME_DELAY_TIME else 0)
        dialog.dismiss()
    }

    private fun agreementCancelAction(dialog: DialogCustomFragment) {
        // Cancel leaves the agreement dialog open and offers the basic channel choice on top of
        // it.
        clickLeftBtn()
    }

    private fun agreementDismissAction() {
        // Clears the reference so onVisible stops updating a checkbox from a closed dialog.
        checkBox = null
    }

    private fun enableBasicServiceAction() {
        // Each basic channel choice closes the agreement dialog before acting.
        agreementDialogFragment?.dismiss()
        viewModel.clickEnableBasic()
    }

    private fun fullServiceAgreeAction() {
        // Full-service agree uses the same path as the agreement confirm button, with the default
        // delay.
        agreementDialogFragment?.dismiss()
        clickRightBtn()
    }

    private fun exitAppAction() {
        // Exit is routed through the view model, which answers with NEGATIVE_SIGN for the host
        // control.
        agreementDialogFragment?.dismiss()
        viewModel.clickExitApp()
    }

    companion object {

        /**
         * Delay in milliseconds before jumping to the home page after agreement.
         */
        private const val SPLASH_JUMP_TO_HOME_DELAY_TIME = 300L

        private fun openPrivacyUrlAction(openPrivacyWebUrlBean: OpenPrivacyWebUrlBean) {
            // A PERMISSION_LIST request shows the permission dialog instead of opening the web
            // page.
            if (openPrivacyWebUrlBean.type == "PERMISSION_LIST") {
                AmsDialogManager.showPermissionDialog()
                return
            }
            GoRouterHelper.safeGo(GoRouterHelper.build("/bu_h5/WebViewCommonActivity")
                .withString("key_web_title", openPrivacyWebUrlBean.titleStr)
                .withString("key_open_privacy_type", openPrivacyWebUrlBean.type)
            )
        }
    }
}

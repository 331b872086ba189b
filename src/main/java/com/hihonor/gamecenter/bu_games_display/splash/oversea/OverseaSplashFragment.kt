/*
 * Runs the overseas splash and agreement screen by watching the view model's LiveData: it renders
 * EU or non-EU privacy text, the button label, first- or second-page visibility and an opening ad.
 * It forwards outcome states to the IAmsControl given through setAmsControl. initView wires the
 * consent button and the ad listener back to the view model, and every way out of the ad goes
 * through adJumpToMain. The ad bean stored by its observer is what onConfigurationChanged reloads
 * when orientation or device status changes.
 */
package com.hihonor.gamecenter.bu_games_display.splash.oversea

import android.content.res.Configuration
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.R
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.response.SplashOperationBean
import com.hihonor.gamecenter.base_report.utils.LocalReqIdUtils
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.bu_base.budownloadinstall.TrackingChannelHelper
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseUIFragment
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.uitls.DeepLinkUtils
import com.hihonor.gamecenter.bu_base.uitls.LauncherIconUtils
import com.hihonor.gamecenter.bu_games_display.splash.IAmsControl
import com.hihonor.gamecenter.bu_games_display.splash.ISplashClickListener
import com.hihonor.gamecenter.bu_games_display.splash.SplashAdFloatBallHelper
import com.hihonor.gamecenter.bu_games_display.splash.SplashPageState
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.gamecenter.databinding.FragmentSplashOverseaBinding
import com.hihonor.gamecenter.module.newmain.XMainActivity
import com.hihonor.immersionbar.ImmersionBar
import com.hihonor.uikit.hwcolumnsystem.widget.HwColumnSystem

/**
 * 闪屏页，开机广告页
 */
class OverseaSplashFragment : BaseUIFragment<OverseaSplashViewModel, FragmentSplashOverseaBinding>() {

    /**
     * Receives the agree and exit calls. It is null until setAmsControl runs and again after
     * onDestroyView, so every ?. call on it is skipped then.
     */
    private var amsControl: IAmsControl? = null
    /**
     * The last ad handed to the ad view. It stays null until the ad observer fires, so no reload
     * can happen before an ad is shown.
     */
    private var mCurrentSplashDataBean: SplashOperationBean? = null
    /**
     * Orientation captured when the fragment is constructed, compared against each new
     * configuration.
     */
    private var mOrientation: Int = AppContext.appContext.resources.configuration.orientation
    /**
     * Device status snapshot. Any later change to it forces an ad reload.
     */
    private var mDeviceStatus: String = SplashAdFloatBallHelper.getDeviceCurrentStatus()
    override fun isNeedReportPageVisit(): Boolean = false

    override fun isNeedReportPageStayDuration(): Boolean = false

    override fun getLayoutId(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int =
        R.layout.fragment_splash_oversea

    override fun initData() {
        viewModel.initData()
    }

    /**
     * Every observer uses the fragment as lifecycle owner, so callbacks arrive only while it is
     * active.
     */
    override fun initLiveDataObserve() {
        //欧盟市场隐私协议展示
        viewModel.isEuMarketLiveData.observe(this) { isEuMarket ->
            if (isEuMarket) {
                // The button observer is registered further down but still gets this text, since
                // LiveData delivers the latest value to an observer when it becomes active.
                viewModel.rightBtnStrLiveData.value = getString(R.string.CS_next)
                // The four parts are appended in order to whatever text the view already holds.
                // LinkMovementMethod then lets their clickable spans react to taps.
                binding.tvPrivacyPolicy.append(viewModel.eUPrivacy1)
                binding.tvPrivacyPolicy.append(viewModel.eUPrivacy2)
                binding.tvPrivacyPolicy.append(viewModel.eUPrivacy3)
                binding.tvPrivacyPolicy.append(viewModel.eUPrivacy4)
                binding.tvPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()
                binding.tvUserStatement.append(viewModel.eUStatement1)
                binding.tvUserStatement.append(viewModel.eUStatement2)
                binding.tvUserStatement.append(viewModel.eUStatement3)
                binding.tvUserStatement.append(viewModel.eUStatement4)
                binding.tvUserStatement.movementMethod = LinkMovementMethod.getInstance()
            } else {
                viewModel.rightBtnStrLiveData.value = getString(R.string.zy_welcome_consent)
                // A transparent highlight keeps tapped links from showing a coloured background.
                // The text is set as SPANNABLE so its spans stay clickable.
                binding.tvExplain.setHighlightColor(
                    AppContext.appContext.resources.getColor(
                        R.color.transparent
                    )
                )
                binding.tvExplain.movementMethod = LinkMovementMethod.getInstance()
                binding.tvExplain.setText(
                    viewModel.normalPrivacyAndStatement, TextView.BufferType.SPANNABLE
                )
            }
        }

        // Opens the common web page, passing the bean's title and privacy type as extras.
        viewModel.openPrivacyWebUrlLiveData.observe(this) { bean ->
            val card = GoRouterHelper.build("/bu_h5/WebViewCommonActivity")
            card.putString("key_web_title", bean.titleStr)
            card.putString("key_open_privacy_type", bean.type)
            GoRouterHelper.safeGo(card)
        }

        viewModel.eventLiveData.observe(this) { state ->
            if (state == null) {
                return@observe
            }
            when (state) {
                SplashPageState.ENABLE_FULL_SERVICE -> {
                    // Full service chosen: the host is told the privacy agreement was accepted.
                    amsControl?.agreeAgreePrivacy()
                }
                SplashPageState.NEGATIVE_SIGN -> {
                    // Declined: the host exits the app.
                    amsControl?.exitApp()
                }
                SplashPageState.AGREE_NOT_NETWORK -> {
                    // Agreed without a network: offers retry or quit.
                    showNotNetDialog()
                }
                else -> {}
            }
        }

        //按钮文本
        viewModel.rightBtnStrLiveData.observe(this) { btnStr ->
            binding.btnConsent.text = btnStr
        }

        //是否为第一页
        viewModel.isFirstPageLiveData.observe(this) { isFirstPage ->
            if (isFirstPage) {
                binding.tvPrivacyPolicy.visibility = View.VISIBLE
                binding.tvUserStatement.visibility = View.GONE
            } else {
                binding.tvPrivacyPolicy.visibility = View.GONE
                binding.tvUserStatement.visibility = View.VISIBLE
            }
        }

        //开屏广告
        viewModel.splashOperationBeanLiveData.observe(this) { bean ->
            binding.cstSplashOperation.visibility = View.VISIBLE
            // A fresh AppInfoBean with impId "0" is filled by TrackingChannelHelper. Its
            // channelInfo is copied onto the ad bean before setData, so the view, the exposure
            // report and later reloads all carry it.
            val channelInfo = AppInfoBean()
            channelInfo.impId = "0"
            TrackingChannelHelper.setChannelInfo(
                channelInfo,
                "F18",
                LocalReqIdUtils.getReqId(),
                null,
                "F66",
                -1
            )
            bean.channelInfo = channelInfo.channelInfo

            binding.cstSplashOperation.setData(bean)
            // Stored before reporting so the nullable fields below, and any reload, read this same
            // bean.
            mCurrentSplashDataBean = bean
            // Extra tracking text built from the channel info just attached.
            val exInfo: String? = TrackingChannelHelper.generateNonStdTrackingParameter(
                reuseOriginChannelInfo = bean.channelInfo
            )
            // Reports exposure with the package name taken from the ad's link URL.
            GCReportManager.reportSplashAdvertisementExposure(
                bean.id,
                DeepLinkUtils.getPackageName(
                    mCurrentSplashDataBean?.linkUrl
                ),
                mCurrentSplashDataBean?.channelInfo,
                mCurrentSplashDataBean?.materialEventTracking,
                null,
                null,
                bean.exItemReportInfo,
                exInfo
            )
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so that late LiveData events cannot reach the host. The ad view then
        // drops its pending messages and animation, and the agreement page is marked as no longer
        // showing.
        amsControl = null
        binding.cstSplashOperation.clearMsgAndAnim()
        BootController.getAmsServiceContext().setShowingAgreementPage(false)
    }

    override fun initView() {
        binding.tvAppName.apply {
            // Puts the app name one eighth of the screen height above the bottom. For example, a
            // 2400 px screen gives a 300 px margin.
            val layoutParams = layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomMargin = (SizeHelper.getScreenHeight().toFloat() / 8).toInt()
        }

        binding.viewModel = viewModel

        // Becomes null when setAmsControl has not been called before the view is initialised.
        viewModel.agreePrivacyLiveData.value = amsControl?.isAgreePrivacy()

        // Parses the subtitle string resource as legacy-mode HTML.
        binding.tvWelcomeHint.text = Html.fromHtml(
            getString(R.string.splash_welcome_subtitle),
            Html.FROM_HTML_MODE_LEGACY
        )

        // Ad click, skip and countdown end all lead to adJumpToMain. Only a click on the ad also
        // hides the ad view.
        binding.cstSplashOperation.setListener(object : ISplashClickListener {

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

        binding.btnConsent.setOnClickListener {
            // Waits 300 ms when hosted by XMainActivity and 0 ms otherwise. The delay is passed to
            // clickRightBtn.
            val jumpDelay: Long = if (activity is XMainActivity) {
                300
            } else {
                0
            }
            viewModel.clickRightBtn(delayTime = jumpDelay)
        }

        // 使用当前启动器图标
        val launcherIcon = LauncherIconUtils.getLauncherIcon()
        // The same launcher icon fills both the app icon and the agreement icon.
        AppContext.safeSetImageResource(binding.ivAppIcon, launcherIcon)
        AppContext.safeSetImageResource(binding.ivAgreementIcon, launcherIcon)
    }

    /**
     * 跳转到主页
     */
    private fun adJumpToMain() {
        // Inside XMainActivity the splash fragment is hidden first, and then the view model
        // performs the jump.
        if (activity is XMainActivity) {
            (activity as XMainActivity).hideSplashFragment(true)
        }
        viewModel.jumpToMain()
    }

    override fun lazyLoad() {
    }

    private fun showNotNetDialog() {
        // The dialog cannot be cancelled, so the user must choose between quitting and retrying.
        DialogCustomFragment.Builder()
            .setTitle(R.string.zy_dialog_network_error_title)
            .setContent(R.string.zy_launch_invalid_network_errors)
            .setNegative(LanguageHelper.toUpperCase(AppContext.appContext.getString(R.string.zy_cancel)))
            .setPositive(LanguageHelper.toUpperCase(AppContext.appContext.getString(R.string.zy_dialog_network_retry)))
            .isCancelable(false)
            .setOnClickNegativeListener {
                it.dismiss()
                // Finishes every tracked activity, then ends the process with exit code 0.
                ActivityManagerHelper.finishAll()
                System.exit(0)
            }
            .setOnClickPositiveListener {
                it.dismiss()
                // Retry goes to the main page after 300 ms, with the second flag set to true.
                viewModel.jumpToMain(300, true)
            }
            .build()
            .showInFragment(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        var isRefreshSplashAd = false
        // Orientation is only considered on device type 1. On other types a rotation alone never
        // reloads the ad, and mOrientation keeps its old value.
        if (HonorDeviceUtils.getDeviceType() == 1) {
            val newOrientation = newConfig.orientation
            if (mOrientation != newOrientation) {
                isRefreshSplashAd = true
                mOrientation = newOrientation
            }
        } else {
            isRefreshSplashAd = false
        }
        val newStatus = SplashAdFloatBallHelper.getDeviceCurrentStatus()
        // A change in device status forces a reload on any device type and records the new status.
        if (mDeviceStatus != newStatus) {//如果态势状态变化，修改成最新的状态
            mDeviceStatus = newStatus
            isRefreshSplashAd = true
        }
        if (isRefreshSplashAd) {
            // A reload happens only if an ad has been shown. It reuses the stored bean, channel
            // info included.
            mCurrentSplashDataBean?.let {
                binding.cstSplashOperation.reloadSplashResource(it)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses the ad view together with the fragment, and onResume resumes it.
        binding.cstSplashOperation.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.cstSplashOperation.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Navigation bar icons are dark unless dark mode is on, and the content draws behind the
        // system bars.
        activity?.let { act ->
            ImmersionBar.with(this@OverseaSplashFragment)
                .navigationBarDarkIcon(!ImmersionBarHelper.isDarkMode(act))
                .fitsSystemWindows(false)
                .navigationBarColor(R.color.magic_color_bg_cardview).init()
        }
        // onUiInit is only called from here when boot is already ready. Otherwise this method
        // never calls it.
        if (BootController.isBootReady()) {
            GCLog.d("START_UP_PROCESS", "Splash boot ready load frame")
            viewModel.onUiInit()
        }
        activity?.let {
            var hwColumnSystem: HwColumnSystem? = HwColumnSystem(it)
            hwColumnSystem?.setColumnType(3)
        }
    }

    /**
     * Returns this for chaining. It should be called before initView so that agreePrivacyLiveData
     * gets a value.
     */
    fun setAmsControl(control: IAmsControl): OverseaSplashFragment{
        this.amsControl = control
        return this
    }

    companion object {
        /**
         * Log tag constant.
         */
        const val TAG = "SplashFragment"
    }
}

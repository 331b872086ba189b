/*
 * Drives the splash and consent screen: the screen calls initData, which builds the tappable
 * agreement sentence and then either waits for the user's first consent or goes on to the splash
 * ad or the main page. The screen's buttons call agreeJumpToMain, clickEnableBasic or
 * clickExitApp. On the first consent these write the user's switch choices and start the boot
 * flow, then post an event after a short delay. Results reach the screen only through the LiveData
 * fields, so it must observe them before calling initData. agreePrivacyLiveData and
 * agreeBasicServiceLiveData must hold the saved consent before initData, since its branching reads
 * them once.
 */
package com.hihonor.gamecenter.bu_games_display.splash.china

import android.app.Application
import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TypefaceSpan
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.R
import com.hihonor.gamecenter.appstartup.report.AppStartupEnum
import com.hihonor.gamecenter.appstartup.report.AppStartupRepository
import com.hihonor.gamecenter.base_net.response.SplashOperationBean
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_ui.view.BlueClickableSpan
import com.hihonor.gamecenter.boot.ams.AmsInfoCallBack
import com.hihonor.gamecenter.boot.core.BootSpHelper
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.report.BootReportArgsHelper
import com.hihonor.gamecenter.bu_base.app.MainProcessStartHelper
import com.hihonor.gamecenter.bu_base.bean.OpenPrivacyWebUrlBean
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.report.XAgreementReportManager
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_base.uitls.SettingProvider
import com.hihonor.gamecenter.bu_base.uitls.SettingSwitchHelper
import com.hihonor.gamecenter.bu_games_display.splash.AmsDialogManager
import com.hihonor.gamecenter.bu_games_display.splash.SplashAdFloatBallHelper
import com.hihonor.gamecenter.bu_games_display.splash.SplashPageState
import com.hihonor.gamecenter.com_utils.utils.AppBuildConfig
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.DeviceUtils
import com.hihonor.gamecenter.com_utils.utils.LogHelper
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.RomOSUtils
import com.hihonor.gamecenter.com_utils.utils.TypeFaceUtil
import com.hihonor.gamecenter.module.newmain.MainPageFrameRepository
import com.hihonor.gamecenter.push.export.IPushService
import com.hihonor.gamecenter.utils.NBSHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * @desc 启动页 ViewModel：处理隐私协议、基础服务的签署与跳转，以及开屏广告展示
 */
class SplashViewModel(application: Application) : BaseDataViewModel<BaseRepository>(application),
    KoinComponent {
    /**
     * Full-service consent flag, read by initPrivacyAndStatement and jumpToMain; agreeJumpToMain
     * sets it to true the first time the user agrees.
     */
    val agreePrivacyLiveData = MutableLiveData<Boolean>()
    /**
     * Basic-service consent flag; basicServiceJumpMain sets it to true only when the service
     * context is neither in basic mode nor udid-agreed.
     */
    val agreeBasicServiceLiveData = MutableLiveData<Boolean>()
    /**
     * Page events for the screen; main-thread paths set value directly, while the delayed
     * coroutines use postValue.
     */
    internal val eventLiveData = MutableLiveData<SplashPageState>()
    /**
     * Fired by a tap on a link in the agreement sentence; carries a page title (may be empty) and
     * a type key such as "USER_AGREEMENT".
     */
    val openPrivacyWebUrlLiveData = MutableLiveData<OpenPrivacyWebUrlBean>()
    /**
     * Set together with canShowSplashLiveData only when SplashAdFloatBallHelper returns an ad.
     */
    val splashOperationBeanLiveData = MutableLiveData<SplashOperationBean>()
    val canShowSplashLiveData = MutableLiveData<Boolean>()
    val canShowHomeDataBackgroundLiveData = MutableLiveData<Boolean>()
    /**
     * Computed in initData from the OS check; true on MagicOS 10 or on Android above API 35.
     */
    val hideIconForegroundLiveData = MutableLiveData<Boolean>()

    /**
     * 待展示带字体样式的标语字符串
     */
    var privacyAndAgreement = SpannableStringBuilder("")
    /**
     * Resolved lazily through Koin on first use, which happens only inside onUiInit.
     */
    private val pushService: IPushService by inject()

    /**
     * Finds each of the four link phrases by indexOf and puts a clickable span and a
     * medium-typeface span over the same range. Each phrase must occur in contentStr, and only its
     * first occurrence is styled. For example, with "Read A and B" and a phrase "A", the spans
     * cover indexes 5 to 6.
     */
    private fun createRichText(contentStr: CharSequence): SpannableStringBuilder {
        val content1 = AppContext.appContext.getString(R.string.china_game_full_service_recommendation)
        val content2 = AppContext.appContext.getString(R.string.china_game_full_service_agreement)
        val content3 = AppContext.appContext.getString(R.string.china_game_full_service_permission)
        val content4 = AppContext.appContext.getString(R.string.china_game_full_service_privacy)
        val fontFamilyMedium = TypeFaceUtil.getTextFontFamilyMedium()

        val msp = SpannableStringBuilder(contentStr)

        // Indexes are taken on the parsed text, not the raw template, so any HTML tags in the
        // template do not shift the ranges.
        val startRecommendation: Int = contentStr.indexOf(content1)
        msp.setSpan(
            object : BlueClickableSpan() {
                // This link opens the recommendation dialog in place, unlike the other three,
                // which request a web page.
                override fun onClick(widget: View) {
                    AmsDialogManager.showRecommendationDialog()
                }
            },
            startRecommendation, startRecommendation + content1.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        msp.setSpan(
            fontFamilyMedium?.let { TypefaceSpan(it) },
            startRecommendation,
            startRecommendation + content1.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val startAgreement = contentStr.indexOf(content2)
        msp.setSpan(
            object : BlueClickableSpan() {
                override fun onClick(widget: View) {
                    openPrivacyWebUrlLiveData.value = OpenPrivacyWebUrlBean(AppContext.appContext.resources.getString(R.string.zy_user_agreement),
                        "USER_AGREEMENT")
                }
            },
            startAgreement, startAgreement + content2.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        msp.setSpan(
            fontFamilyMedium?.let { TypefaceSpan(it) },
            startAgreement,
            startAgreement + content2.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val startPermission = contentStr.indexOf(content3)
        msp.setSpan(
            object : BlueClickableSpan() {
                override fun onClick(widget: View) {
                    // The permission list is requested with an empty title; only the type key
                    // tells the observer which page to open.
                    openPrivacyWebUrlLiveData.value = OpenPrivacyWebUrlBean("", "PERMISSION_LIST")
                }
            },
            startPermission, startPermission + content3.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        msp.setSpan(
            fontFamilyMedium?.let { TypefaceSpan(it) }, startPermission, startPermission + content3.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val startPrivacy = contentStr.indexOf(content4)
        msp.setSpan(object : BlueClickableSpan() {
            override fun onClick(widget: View) {
                openPrivacyWebUrlLiveData.value = OpenPrivacyWebUrlBean(AppContext.appContext.resources.getString(R.string.zy_privacy_statement),
                    "PRIVACY_POLICY")
            }
        },
            startPrivacy, startPrivacy + content4.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        msp.setSpan(
            fontFamilyMedium?.let { TypefaceSpan(it) }, startPrivacy, startPrivacy + content4.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return msp
    }

    /**
     * Fills the agreement template with the same four phrases that createRichText searches for, so
     * every range lookup finds its phrase. The method then decides the start path: if neither
     * consent is stored, it shows the agreement; otherwise it continues toward the ad or the main
     * page.
     */
    private fun initPrivacyAndStatement() {
        val privacyAndAgreementStr: String = AppContext.appContext.getString(
            R.string.china_game_full_service_privacy_and_agreement_new,
            AppContext.appContext.getString(R.string.china_game_full_service_recommendation),
            AppContext.appContext.getString(R.string.china_game_full_service_agreement),
            AppContext.appContext.getString(R.string.china_game_full_service_permission),
            AppContext.appContext.getString(R.string.china_game_full_service_privacy),
        )
        // FROM_HTML_MODE_LEGACY parses the template's markup into styled text before the link
        // spans are added on top.
        privacyAndAgreement = createRichText(Html.fromHtml(privacyAndAgreementStr, Html.FROM_HTML_MODE_LEGACY))
        GCLog.d(TAG, "agreePrivacyLiveData=${agreePrivacyLiveData.value}")
        // No consent of either kind yet: log a first-sign visit and stop, leaving the screen to
        // show the agreement text.
        if (agreePrivacyLiveData.value != true &&
            agreeBasicServiceLiveData.value != true) {
            GCReportManager.reportAgreementVisit(ReportClickType.AGREEMENT_FIRST_SIGN.code)
            XAgreementReportManager.reportAgreementVisit(ReportClickType.AGREEMENT_FIRST_SIGN.code)
            // 仅未签署隐私协议、基础版协议，会触发该流程，埋点统计
            AppStartupRepository.getInstance().setMainSplashStage(AppStartupEnum.SplashState.AGREEMENT.state)
        } else {
            // The cached main frame is emitted on IO without waiting, and before the network
            // check, so it is emitted even when offline.
            viewModelScope.launch(Dispatchers.IO) {
                GCLog.i("START_UP_PROCESS", "SplashViewModel initPrivacyAndStatement() " +
                        "agreePrivacyLiveData is true, will MainPageFrameRepository.emitMainFrameCache() execute.")
                MainPageFrameRepository.emitMainFrameCache()
            }
            // A result of -1 is handled as no network. If both flags were true, BASIC_NOT_NETWORK
            // wins because it is assigned last.
            if (NetworkHelper.getAPNType() == -1) {
                if (agreePrivacyLiveData.value == true) {
                    eventLiveData.value = SplashPageState.AGREE_NOT_NETWORK
                }

                if (agreeBasicServiceLiveData.value == true) {
                    eventLiveData.value = SplashPageState.BASIC_NOT_NETWORK
                }
                return
            }
            AppStartupRepository.getInstance().setMainSplashStage(AppStartupEnum.SplashState.LOGO.state)
            // 是否展示开屏广告
            val splashAd = SplashAdFloatBallHelper.isShowSplashAd()
            // With an ad to show, the screen takes over and jumpToMain is not called from here.
            if (splashAd != null) {
                canShowSplashLiveData.value = true
                splashOperationBeanLiveData.value = splashAd
                AppStartupRepository.getInstance().setMainSplashStage(AppStartupEnum.SplashState.ADVERTISEMENT.state)
                GCLog.d(TAG, "show advertisement,return")
                return
            }
            // No ad, so go straight to the full-service or basic path according to the stored
            // consent.
            jumpToMain()
        }
    }

    /**
     * @desc 全功能入口点击处理
     * @param delayTime [Long] 延迟跳转时间
     * @param isStartUpBoot [Boolean] 是否先关闭boot再重新初始化
     */
    fun agreeJumpToMain(delayTime: Long = LOGO_DELAY, isStartUpBoot: Boolean = false) {
        // Checked before anything is saved, so an offline tap leaves consent and settings
        // untouched.
        if (NetworkHelper.getAPNType() == -1) {
            eventLiveData.value = SplashPageState.AGREE_NOT_NETWORK
            return
        }
        NBSHelper.getInstance().init(AppContext.appContext)
        // When requested, the boot flow is shut down and started again before signing.
        if (isStartUpBoot) {
            BootController.shutdownBoot()
            BootController.appStartInit("SplashViewModel agreeJumpToMain()")
        }
        // Settings are written only on the first agreement; calls made after consent is already
        // stored skip straight to the delayed event. The switch values come from AmsDialogManager,
        // which initData resets to true.
        if (agreePrivacyLiveData.value != true) {
            agreePrivacyLiveData.value = true
            SettingSwitchHelper.setGamePersonaliseRecommend(AmsDialogManager.isRecommendationSwitchChecked)
            GcSPHelper.settingMessageNotificationSwitch = AmsDialogManager.isInterestSwitch
            GcSPHelper.settingEmailNotificationSwitch = AmsDialogManager.isInterestSwitch
            SettingSwitchHelper.setGamePersonaliseNotice(AmsDialogManager.isInterestSwitch)
            if (AmsDialogManager.isInterestSwitch) {
                // The main notice switch is only ever turned on here, never off.
                SettingSwitchHelper.setNoticeMainSwitch(true)
            }
            SettingSwitchHelper.setAiAssistantImprove(true)
            GcSPHelper.autoWlanUpdateAppSetting = AmsDialogManager.isAutoUpdateSwitch
            SettingProvider.clearReceiveNotificationCacheTime()
            SettingProvider.clearAutoUpdateAppCacheTime()
            MainProcessStartHelper.agreeAmsUpdateSwitch = true
            BootReportArgsHelper.privacySignFrom = 1
            /**
             * 记录用户点击同意以签署 udid
             */
            BootSpHelper.setIsClickAgreeToSignUdid(true)
            /**
             * 若仍在等待用户签署 uid，则清除等待标记并记录点击同意
             */
            if (AmsInfoCallBack.isNeedToWaitUidSignedFromUser) {
                AmsInfoCallBack.isNeedToWaitUidSignedFromUser = false
                BootSpHelper.setIsClickAgreeToSignUid(true)
            }
            // Runs after every flag above is written, so the boot flow sees the recorded consent
            // and udid/uid clicks.
            BootController.startupAndSign()
        }
        // The delay runs on IO, then the event is posted. A delayTime of 0 or less posts at once,
        // and the default is 300 ms. If the ViewModel is cleared first, viewModelScope cancels the
        // coroutine and nothing is posted.
        viewModelScope.launch {
            if (delayTime > 0) withContext(Dispatchers.IO) {
                delay(delayTime)
            }
            eventLiveData.postValue(SplashPageState.ENABLE_FULL_SERVICE)
        }
    }

    /**
     * @desc 基础服务点击处理
     * @param isStartUpBoot [Boolean] 是否先关闭boot再重新初始化
     */
    fun basicServiceJumpMain(isStartUpBoot: Boolean = false) {
            if (NetworkHelper.getAPNType() == -1) {
                eventLiveData.value = SplashPageState.BASIC_NOT_NETWORK
                return
            }
            NBSHelper.getInstance().init(AppContext.appContext)
            if (isStartUpBoot) {
                BootController.shutdownBoot()
                BootController.appStartInit("SplashViewModel basicServiceJumpMain()")
            }

            // Basic mode is entered only once. Every personalised switch is forced off, while
            // auto-update still follows the dialog's choice.
            if (!BootController.amsServiceContext.isBasicMode() && !BootController.amsServiceContext.isUdidAgreed()) {
                agreeBasicServiceLiveData.value = true
                GcSPHelper.autoWlanUpdateAppSetting = AmsDialogManager.isAutoUpdateSwitch
                SettingSwitchHelper.setGamePersonaliseRecommend(false)
                SettingSwitchHelper.setGamePersonaliseNotice(false)
                GcSPHelper.settingMessageNotificationSwitch = false
                GcSPHelper.settingEmailNotificationSwitch = false
                SettingSwitchHelper.setAiAssistantImprove(false)
                // Basic mode is set on the service context before startupAndBasic starts the boot
                // flow.
                BootController.amsServiceContext.setBasicMode(true)
                BootController.startupAndBasic()
            }
            // Unlike the full-service path, the delay here is always the fixed LOGO_DELAY of 300
            // ms.
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    delay(LOGO_DELAY)
                }
                eventLiveData.postValue(SplashPageState.ENABLE_BASIC_SERVICE)
            }
    }

    /**
     * Starts logging before entering basic mode, and only when the app context is an Application.
     * A null device id falls back to an empty string.
     */
    fun clickEnableBasic() {
        val application = AppContext.appContext as? Application
        if (application !== null) {
            LogHelper.initGCLog(
                application,
                AppBuildConfig.FLAVOR,
                DeviceUtils.getDeviceSafeOnlyId(application) ?: "",
                false
            )
        }
        basicServiceJumpMain()
    }

    /**
     * Reports the refusal to both report managers, then tells the screen through NEGATIVE_SIGN.
     */
    fun clickExitApp() {
        GCReportManager.reportAgreementClick(ReportClickType.AGREEMENT_FIRST_SIGN.code, ReportClickType.AGREEMENT_CLICK_NO_AGREE.code)
        XAgreementReportManager.reportAgreementClick(ReportClickType.AGREEMENT_FIRST_SIGN.code, ReportClickType.AGREEMENT_CLICK_NO_AGREE.code)
        eventLiveData.value = SplashPageState.NEGATIVE_SIGN
    }

    /**
     * @desc 初始化协议文案与启动流程，并重置各弹窗开关的默认值
     */
    fun initData() {
        GCLog.i("START_UP_PROCESS", "SplashViewModel initData() initPrivacyAndStatement() will execute.")
        initPrivacyAndStatement()
        // VANILLA_ICE_CREAM is API 35, so this is true from API 36 upward or on MagicOS 10.
        hideIconForegroundLiveData.value = RomOSUtils.isMagicOS10() || Build.VERSION.SDK_INT > Build.VERSION_CODES.VANILLA_ICE_CREAM
        // These resets run after initPrivacyAndStatement, so the consent dialog always opens with
        // all three switches on.
        AmsDialogManager.isRecommendationSwitchChecked = true
        AmsDialogManager.isAutoUpdateSwitch = true
        AmsDialogManager.isInterestSwitch = true
    }

    /**
     * Full-service consent takes precedence over basic consent; with neither stored, nothing
     * happens.
     */
    fun jumpToMain() {
        when {
            agreePrivacyLiveData.value == true -> {
                agreeJumpToMain()
            }
            agreeBasicServiceLiveData.value == true -> {
                basicServiceJumpMain()
            }
        }
    }

    /**
     * Refreshes the push token on IO so the UI thread is not blocked.
     */
    fun onUiInit() {
        viewModelScope.launch(Dispatchers.IO) {
            GCLog.i(TAG, "onUiInit start updateToken")
            pushService.updatePushToken()
        }
    }

    companion object {
        /**
         * Delay in milliseconds before an enable event is posted, so the logo stays visible
         * briefly.
         */
        private const val LOGO_DELAY = 300L
        private const val TAG = "SplashViewModel"
    }
}

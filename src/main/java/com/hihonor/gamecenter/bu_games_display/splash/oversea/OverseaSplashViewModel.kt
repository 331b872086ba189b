/*
 * Runs the overseas first-launch splash. It builds the clickable privacy and user-agreement texts,
 * steps EU users through two consent pages, and then either shows a splash ad or moves on to the
 * main page. initData must run first, because it builds the spans and sets the EU and first-page
 * flags that both button handlers read. Taps on links post an OpenPrivacyWebUrlBean, and page
 * outcomes go out as SplashPageState values on eventLiveData. jumpToMain is the shared agree path:
 * it checks the network, records consent once, starts boot signing and, after an optional delay,
 * emits ENABLE_FULL_SERVICE.
 */
package com.hihonor.gamecenter.bu_games_display.splash.oversea

import android.app.Application
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.R
import com.hihonor.gamecenter.appstartup.report.AppStartupEnum
import com.hihonor.gamecenter.appstartup.report.AppStartupRepository
import com.hihonor.gamecenter.base_net.response.SplashOperationBean
import com.hihonor.gamecenter.base_net.utils.CountryCodeProvider
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_ui.view.BlueClickableSpan
import com.hihonor.gamecenter.boot.ams.AmsInfoCallBack
import com.hihonor.gamecenter.boot.core.BootSpHelper
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.report.BootReportArgsHelper
import com.hihonor.gamecenter.bu_base.bean.OpenPrivacyWebUrlBean
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.report.XAgreementReportManager
import com.hihonor.gamecenter.bu_games_display.splash.SplashAdFloatBallHelper
import com.hihonor.gamecenter.bu_games_display.splash.SplashPageState
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.utils.AMSCountryCodeHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.RomOSUtils
import com.hihonor.gamecenter.module.newmain.MainPageFrameRepository
import com.hihonor.gamecenter.push.export.IPushService
import com.hihonor.gamecenter.utils.NBSHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

//海外闪屏
class OverseaSplashViewModel(application: Application) : BaseDataViewModel<BaseRepository>(application) , KoinComponent {
    /**
     * Tag used by every GCLog call in this class.
     */
    private val TAG = "OverseaSplashViewModel"

    /**
     * Resolved lazily through Koin on first access; only onUiInit uses it.
     */
    private val pushService by inject<IPushService>()
    /**
     * Carries the page outcome to the screen: NEGATIVE_SIGN on decline, AGREE_NOT_NETWORK when
     * offline, or ENABLE_FULL_SERVICE after agreeing.
     */
    internal val eventLiveData = MutableLiveData<SplashPageState>()

    //是否同意隐私协议
    val agreePrivacyLiveData = MutableLiveData<Boolean>()
    //是否是欧洲国家
    val isEuMarketLiveData = MutableLiveData<Boolean>()
    //是否是第一页
    val isFirstPageLiveData = MutableLiveData<Boolean>()

    /**
     * Gets a title plus a key, "PRIVACY_POLICY" or "USER_AGREEMENT", whenever a blue link span is
     * tapped.
     */
    val openPrivacyWebUrlLiveData = MutableLiveData<OpenPrivacyWebUrlBean>()

    //更新闪屏广告
    val splashOperationBeanLiveData = MutableLiveData<SplashOperationBean>()
    /**
     * Set to true only when initData finds a splash ad, and never reset here.
     */
    val canShowSplashLiveData = MutableLiveData<Boolean>()

    /**
     * Right-button label: CS_next on the first page, zy_welcome_consent on the EU second page;
     * initData does not set it.
     */
    val rightBtnStrLiveData = MutableLiveData<String>()
    /**
     * True on MagicOS 10 or when the SDK level is above 35.
     */
    val hideIconForegroundLiveData = MutableLiveData<Boolean>()

    //隐私协议
    var eUPrivacy1: SpannableString? = null
    /**
     * eUPrivacy2 and eUPrivacy4 hold the text before and after the %s in eu_privacy_policy_3, and
     * eUPrivacy3 is the link text shown between them.
     */
    var eUPrivacy2: SpannableString? = null
    var eUPrivacy3: SpannableString? = null
    var eUPrivacy4: SpannableString? = null

    //用户声明
    var eUStatement1: SpannableString? = null
    /**
     * Same split as the privacy fields, but the trailing part falls back to an empty string when
     * the template has no %s.
     */
    var eUStatement2: SpannableString? = null
    var eUStatement3: SpannableString? = null
    var eUStatement4: SpannableString? = null

    //一般国家
    var normalPrivacyAndStatement: SpannableStringBuilder? = null

    /**
     * Rebuilds every agreement text on each call, so the spans always reflect the current country
     * code and locale.
     */
    private fun initPrivacyAndStatement() {
        val privacyStatement = AppContext.appContext.getString(R.string.eu_privacy_policy_section_one)
        //%s 隐私政策内容
        val agreementPrivacyPolicy = AppContext.appContext.getString(R.string.eu_privacy_policy_3).split("%s")
        eUPrivacy1 = SpannableString(Html.fromHtml(privacyStatement))
        eUPrivacy2 = SpannableString(agreementPrivacyPolicy[0])
        eUPrivacy3 = SpannableString(AppContext.appContext.getString(R.string.eu_privacy_polocy_link))
        eUPrivacy4 = SpannableString(agreementPrivacyPolicy[1])
        // The span covers the whole link text, so a tap anywhere on it opens the privacy policy.
        eUPrivacy3?.let { span3 ->
            span3.setSpan(object : BlueClickableSpan() {
                override fun onClick(widget: View) {
                    val privacyTitle = AppContext.appContext.getString(R.string.zy_privacy_statement)
                    openPrivacyWebUrlLiveData.value = OpenPrivacyWebUrlBean(privacyTitle, "PRIVACY_POLICY")
                }
            }, 0, span3.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }


        val userStatement = AppContext.appContext.getString(R.string.eu_user_statement_1)
        val agreeUserStatement = AppContext.appContext.getString(R.string.eu_user_statement_2).split("%s")
        eUStatement1 = SpannableString(Html.fromHtml(userStatement))
        eUStatement2 = SpannableString(agreeUserStatement[0])
        eUStatement3 = SpannableString(AppContext.appContext.getString(R.string.zy_user_agreement))
        eUStatement4 = SpannableString(agreeUserStatement.getOrNull(1)?:"")
        eUStatement3?.let { span3 ->
            span3.setSpan(object : BlueClickableSpan() {
                override fun onClick(widget: View) {
                    val statementTitle = AppContext.appContext.getString(R.string.zy_user_agreement)
                    openPrivacyWebUrlLiveData.value = OpenPrivacyWebUrlBean(statementTitle, "USER_AGREEMENT")
                }
            }, 0, span3.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }


        // A Russian country code in BootController picks the Russian welcome text, while the EU
        // decision in initData uses the device country code instead.
        normalPrivacyAndStatement = SpannableStringBuilder(
            SpannableString(
                Html.fromHtml(
                    AppContext.appContext.getString(
                        if (AMSCountryCodeHelper.isRussiaCountryCode(BootController.countryCode)) R.string.splash_welcome_content_ru_new else R.string.splash_welcome_content_new
                    ),
                    Html.FROM_HTML_MODE_LEGACY
                )
            )
        )
        val accumulate = AppContext.appContext.getString(R.string.china_game_full_service_agreement)
        val privacy = AppContext.appContext.getString(R.string.china_game_full_service_privacy)
        // A space is added unless the system language is Chinese, so the tip does not run into the
        // welcome text it is appended to.
        val head = if (LanguageHelper.getSysPreferredLocale().language != "zh") " " else ""
        val welcomeTip = String.format(AppContext.appContext.getString(R.string.splash_welcome_agree_tip), accumulate, privacy)

        val tip = head + welcomeTip

        // The span range is found by searching the formatted tip; for example, in " Read A and B"
        // the name "A" gives start 6 and end 7.
        val accumulateStartIndex = tip.indexOf(accumulate)
        val accumulateEndIndex = accumulateStartIndex + accumulate.length
        val agreementSpan = SpannableStringBuilder(tip)
        agreementSpan.setSpan(object : BlueClickableSpan() {
            override fun onClick(widget: View) {
                val statementTitle = AppContext.appContext.getString(R.string.zy_user_agreement)
                openPrivacyWebUrlLiveData.value = OpenPrivacyWebUrlBean(statementTitle, "USER_AGREEMENT")
            }
        }, accumulateStartIndex, accumulateEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val privacyStartIndex = tip.indexOf(privacy)
        val privacyEndIndex = privacyStartIndex + privacy.length
        agreementSpan.setSpan(object : BlueClickableSpan() {
            override fun onClick(widget: View) {
                val privacyTitle = AppContext.appContext.getString(R.string.zy_privacy_statement)
                openPrivacyWebUrlLiveData.value = OpenPrivacyWebUrlBean(privacyTitle, "PRIVACY_POLICY")
            }
        }, privacyStartIndex, privacyEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Appending a SpannableStringBuilder keeps its clickable spans in the combined text.
        normalPrivacyAndStatement?.append(agreementSpan)
    }

    /**
     * On the EU second page (false), goes back to the first page and restores the label. Otherwise
     * it reports a first-sign decline and emits NEGATIVE_SIGN. A null page flag counts as the
     * first page.
     */
    fun clickLeftBtn() {
        if (isFirstPageLiveData.value == false) {
            isFirstPageLiveData.value = true
            rightBtnStrLiveData.value = AppContext.appContext.getString(R.string.CS_next)
        } else {
            //上报   第一次签署   不同意
            val type = ReportClickType.AGREEMENT_FIRST_SIGN
            val clickType = ReportClickType.AGREEMENT_CLICK_NO_AGREE

            GCReportManager.reportAgreementClick(type.code, clickType.code)
            XAgreementReportManager.reportAgreementClick(type.code, clickType.code)
            eventLiveData.value = SplashPageState.NEGATIVE_SIGN
        }
    }

    /**
     * An EU user on the first page only advances to the second page. Every other case, non-EU or
     * the EU second page, counts as agreeing and runs jumpToMain without a boot restart.
     */
    fun clickRightBtn(delayTime: Long = 300L) {
        if (isEuMarketLiveData.value == true && isFirstPageLiveData.value == true) {
            isFirstPageLiveData.value = false
            rightBtnStrLiveData.value = AppContext.appContext.getString(R.string.zy_welcome_consent)
        }else {
            jumpToMain(delayTime,false)
            //上报  第一次签署  同意
            val type = ReportClickType.AGREEMENT_FIRST_SIGN
            val clickType = ReportClickType.AGREEMENT_CLICK_AGREE

            GCReportManager.reportAgreementClick(type.code, clickType.code)
            XAgreementReportManager.reportAgreementClick(type.code, clickType.code)
        }
    }

    /**
     * 初始化各项数据
     */
    fun initData() {
        initPrivacyAndStatement()

        // The agreement-page visit is reported only while consent is not yet recorded.
        if (agreePrivacyLiveData.value != true) {
            //上报   第一次签署   协议页访问
            val type = ReportClickType.AGREEMENT_FIRST_SIGN
            GCReportManager.reportAgreementVisit(type.code)
            XAgreementReportManager.reportAgreementVisit(type.code)
        }

        hideIconForegroundLiveData.value = RomOSUtils.isMagicOS10() || Build.VERSION.SDK_INT > 35

        isEuMarketLiveData.value = AMSCountryCodeHelper.isEuropeMarketCountryCode(CountryCodeProvider.getDeviceCountryCode())
        isFirstPageLiveData.value = true
        // When consent was already given, the main-frame cache is emitted in appScope, so this
        // work is not tied to the view model's lifetime.
        if (agreePrivacyLiveData.value == true) {
            appScope.launch {
                MainPageFrameRepository.emitMainFrameCache()
            }
            AppStartupRepository.getInstance().setMainSplashStage(AppStartupEnum.SplashState.LOGO.state)
            val showSplashAd = SplashAdFloatBallHelper.isShowSplashAd()
            // When an ad is available, the stage becomes ADVERTISEMENT and the method returns
            // without calling jumpToMain.
            if (showSplashAd != null) {
                canShowSplashLiveData.value = true
                splashOperationBeanLiveData.value = showSplashAd
                AppStartupRepository.getInstance().setMainSplashStage(AppStartupEnum.SplashState.ADVERTISEMENT.state)
                GCLog.d(TAG, "show splash,return")
                return
            }
            // With no ad, the flow goes straight on with the default 300 ms delay.
            jumpToMain()
        } else {
            // Without consent, the flow stays on the agreement stage and waits for the button
            // handlers.
            AppStartupRepository.getInstance().setMainSplashStage(AppStartupEnum.SplashState.AGREEMENT.state)
        }
    }

    /**
     * Shared exit path for agreeing, reached from initData and clickRightBtn. The two parameters
     * set the delay before the screen is told to continue, and whether the boot flow is restarted
     * first.
     */
    fun jumpToMain(delayTime: Long = 300L, isStartUpBoot:Boolean = false) {
        val apnType = NetworkHelper.getAPNType()
        GCLog.i(TAG, "jumpToMain apnType = $apnType")
        // An APN type of -1 stops the flow before consent is recorded, so agreePrivacyLiveData
        // stays unset and a later tap can retry.
        if (apnType == -1){
            eventLiveData.value = SplashPageState.AGREE_NOT_NETWORK
            return
        }

        NBSHelper.getInstance().init(AppContext.appContext)

        // Restarting means shutting the boot flow down first and then starting it again.
        if (isStartUpBoot) {
            //先杀掉启动流程,再重新初始化流程
            BootController.shutdownBoot()
            BootController.appStartInit("OverseaSplashViewModel jumpToMain()")
        }

        // Consent side effects run only once, because agreePrivacyLiveData guards them, so
        // repeated calls do not sign again.
        if (agreePrivacyLiveData.value != true) {
            BootReportArgsHelper.privacySignFrom = 1
            agreePrivacyLiveData.value = true
            BootSpHelper.setIsClickAgreeToSignUdid(true)
            val ua = AmsInfoCallBack
            // The UID-sign flag is stored only if AmsInfoCallBack was waiting for the user, and
            // clearing the wait flag keeps this from running again.
            if (ua.isNeedToWaitUidSignedFromUser) {
                ua.isNeedToWaitUidSignedFromUser = false
                BootSpHelper.setIsClickAgreeToSignUid(true)
            }

            BootController.startupAndSign()
        }

        // viewModelScope cancels the pending emit if the view model is cleared. The value is set
        // after withContext returns to the launch dispatcher. A delay of 0 or less emits without
        // waiting; 300 emits about 300 ms later.
        viewModelScope.launch {
            if (delayTime > 0L) {
                withContext(Dispatchers.IO) {
                    delay(delayTime)
                }
            }
            eventLiveData.value = SplashPageState.ENABLE_FULL_SERVICE
        }
    }

    /**
     * The push-token refresh runs in appScope, so it can finish after this screen goes away.
     */
    fun onUiInit() {
        appScope.launch {
            GCLog.i(TAG, "onUiInit start updateToken")
            pushService.updatePushToken()
        }
    }
}

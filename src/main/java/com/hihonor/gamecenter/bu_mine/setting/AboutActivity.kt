package com.hihonor.gamecenter.bu_mine.setting

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Paint
import android.graphics.Rect
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_ui.view.BlueClickableSpan
import com.hihonor.gamecenter.boot.core.BootSpHelper
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.uitls.LauncherIconUtils
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.databinding.ActivityAboutBinding
import com.hihonor.gamecenter.bu_mine.listener.MultiClickListener
import com.hihonor.gamecenter.bu_mine.setting.jacoco.UploadFileWorker
import com.hihonor.gamecenter.bu_mine.setting.viewmodel.SettingViewModel
import com.hihonor.gamecenter.com_utils.utils.AMSCountryCodeHelper
import com.hihonor.gamecenter.com_utils.utils.AppBuildConfig
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.DarkThemeHelper
import com.hihonor.gamecenter.com_utils.utils.DeviceUtils
import com.hihonor.gamecenter.com_utils.utils.IntentHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.secure.android.common.intent.IntentUtils
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/**
 * 描述: 关于
 */
@NBSInstrumented
class AboutActivity : BaseUIActivity<SettingViewModel, ActivityAboutBinding>() {

    companion object {
        private const val YEAR_2020 = 2020
        private const val FLOAT_48 = 48f

        /**
         * 启动页
         */
        fun start(context: Context) {
            // FLAG_ACTIVITY_NEW_TASK lets callers pass a non-Activity context such as the
            // application context.
            val intent = Intent(context, AboutActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            IntentUtils.safeStartActivity(context, intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_about
    }

    override fun canOpenInBasicService(): Boolean {
        return true
    }

    /**
     * 应用版本号
     */
    private var mVerCode = 0

    /**
     * 应用版本名
     */
    private var mVerName: String? = ""

    /**
     * 应用版本信息
     */
    private var mVersionString = ""

    override fun getActivityTitle(): String {
        return getString(R.string.zy_about_title)
    }

    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    override fun initData() {
        // Both flags are reset each time this screen initialises its data, so opening it clears
        // any pending agreement or privacy update marker held in BootSpHelper.
        BootSpHelper.apply {
            isAgreementUpdate = false
            isPrivacyUpdate = false
        }
        // 版本号，连续点击后触发
        binding.aboutVersionName.setOnClickListener(object : MultiClickListener() {
            override fun reachTarget() {
                // 点击n次后获取UUID显示，且赋值jacoco功能
                binding.aboutUuid.visibility = View.VISIBLE
                // The identifier source depends on consent: the device-only ID when UDID use is
                // agreed, otherwise the safe device ID. A null or empty result leaves the label
                // blank rather than showing "udid = ".
                val uuid = if (BootController.getAmsServiceContext().isUdidAgreed()) {
                    HonorDeviceUtils.getDeviceOnlyId(this@AboutActivity)
                } else {
                    DeviceUtils.getDeviceSafeOnlyId(this@AboutActivity)
                }
                binding.aboutUuid.text = if (uuid.isNullOrEmpty()) "" else "udid = $uuid"
                GCLog.i(
                    "BaseUIActivity",
                    "FLAVOR: " + AppBuildConfig.FLAVOR +
                        ", debug: false"
                )
                // onClick中使用，需要展示内测功能的，开启次处即可
                val showInternal = AppBuildConfig.FLAVOR.contains("env_test")
                // The coverage click handler exists only after the version label's click target
                // has been reached. Each later trigger replaces it with an identical handler, and
                // in a flavor without env_test it returns at once.
                binding.aboutJacoco.setOnClickListener {
                    if (!showInternal) return@setOnClickListener
                    GCLog.d("BaseUIActivity", "Code coverage task is enabled.")
                    UploadFileWorker.startCoverageTask()
                    XToast.showShortToast(AppContext.appContext.getString(R.string.set_up_success_toast))
                }
            }
        })
        // The page is marked LOADING before the view model requests the privacy policy URL. The
        // ICP block is then set up synchronously.
        viewModel.pageStateLiveData.value = BaseViewModel.PageState.LOADING
        viewModel.getPrivacyPolicyUrl()
        setAboutInfoData()
    }

    override fun initParam(): Boolean {
        mVerName = AppBuildConfig.VERSION_NAME
        mVerCode = AppBuildConfig.VERSION_CODE
        // The version label is formatted here; initView shows mVersionString, so the label stays
        // empty unless this has run first.
        mVersionString = getString(R.string.version_code, mVerName)
        return super.initParam()
    }

    override fun initView() {
        setActivityTitle(R.string.zy_about_title)
        AppContext.safeSetImageResource(binding.aboutAppLogo, LauncherIconUtils.getLauncherIcon())
        binding.aboutVersionName.text = mVersionString

        binding.tvOpenSource.apply {
            val spanText = SpannableStringBuilder(getString(R.string.china_about_open_source))
            // The span runs from 0 to the string's length, so a tap anywhere on the text opens the
            // open-source license page, with its URL adjusted by DarkThemeHelper for the current
            // theme.
            spanText.setSpan(
                object : BlueClickableSpan() {
                    override fun onClick(widget: View) {
                        val url = DarkThemeHelper.getOpenSourceLicenseDarkThemeUrl(
                            this@AboutActivity,
                            getString(R.string.open_source_url)
                        )
                        startUpWebViewPage(getString(R.string.zy_open_source), url, "OPEN_SOURCE")
                    }
                },
                0, spanText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            text = spanText
            // LinkMovementMethod is needed for the ClickableSpan to receive taps at all.
            movementMethod = LinkMovementMethod.getInstance()
        }
        val userProtectProtocolStr = getString(R.string.china_game_full_service_agreement)
        val privacyProtocolStr = getString(R.string.china_game_full_service_privacy)

        binding.tvUserAgreement.text = userProtectProtocolStr
        // Formatting the sentence template with two empty strings leaves only the connecting
        // words, which sit between the two link views.
        binding.tvAnd.text = getString(R.string.user_agreement_update_content6, "", "")
        binding.tvPrivacyStatement.text = privacyProtocolStr
        binding.tvUserAgreement.setOnClickListener {
            // Both document links pass an empty URL and differ only in their title and the privacy
            // type sent as key_open_privacy_type.
            startUpWebViewPage(getString(R.string.zy_user_agreement), "", "USER_AGREEMENT")
        }
        binding.tvPrivacyStatement.setOnClickListener {
            // The privacy type is chosen from the country code at tap time: PRIVACY_SUMMARY for a
            // China code, PRIVACY_POLICY otherwise.
            startUpWebViewPage(
                getString(R.string.zy_privacy_statement),
                "",
                if (AMSCountryCodeHelper.isChinaCountryCode(BootController.getCountryCode())) "PRIVACY_SUMMARY"
                else "PRIVACY_POLICY"
            )
        }
        layoutProtocolAndPrivacyView(userProtectProtocolStr, privacyProtocolStr)
        binding.tvCopyright.text = getString(
            R.string.china_about_honor_copyright,
            YEAR_2020,
            2026
        )
        binding.titleGameCenter.setOnClickListener { }

        ModifyEnvHelper().bindView(binding.aboutModifyEnv)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    private fun layoutProtocolAndPrivacyView(userProtectProtocolStr: String, privacyProtocolStr: String) {
        val privacyText = getString(
            R.string.user_agreement_update_content6,
            userProtectProtocolStr,
            privacyProtocolStr
        )
        val rect = Rect()
        val paint: Paint = binding.tvUserAgreement.paint
        paint.getTextBounds(privacyText, 0, privacyText.length, rect)
        // 横版时协议内容能在一行展示，部分折叠小屏不能在一行展示
        val theEndTermMarginPx: Int = SizeHelper.dp2px(FLOAT_48)
        val deviceWitch = AppContext.appContext.resources.displayMetrics.widthPixels
        // 当文字宽度大于屏幕宽度时，设置协议文字在布局中不居中，否则居中
        val isWordNotCenter = rect.width() > (deviceWitch - theEndTermMarginPx)
        // Each LayoutParams is cast with as?, so a view whose params are not ConstraintLayout
        // params keeps its constraints unchanged.
        val agreementParams = binding.tvUserAgreement.layoutParams as? ConstraintLayout.LayoutParams
        agreementParams?.apply {
            // 和父layout左对齐
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToTop =
                if (isWordNotCenter)
                    R.id.tv_privacy_statement
                else
                    R.id.tv_copyright
            endToStart = R.id.tv_and
            horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
        }
        val tvAndParams = binding.tvAnd.layoutParams as? ConstraintLayout.LayoutParams
        tvAndParams?.apply {
            bottomToTop = if (isWordNotCenter) R.id.tv_privacy_statement
            else R.id.tv_copyright
            startToEnd = R.id.tv_user_agreement
            // When wrapping, the connector is pinned to the parent end instead of chaining to the
            // privacy link, which closes the first row.
            endToStart = if (isWordNotCenter) ConstraintLayout.LayoutParams.UNSET else R.id.tv_privacy_statement
            endToEnd = if (isWordNotCenter) ConstraintLayout.LayoutParams.PARENT_ID
            else ConstraintLayout.LayoutParams.UNSET
        }
        val privacyTvParams = binding.tvPrivacyStatement.layoutParams as? ConstraintLayout.LayoutParams
        privacyTvParams?.apply {
            bottomToTop = R.id.tv_copyright
            startToStart = if (isWordNotCenter) ConstraintLayout.LayoutParams.PARENT_ID
            else ConstraintLayout.LayoutParams.UNSET
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            startToEnd = if (isWordNotCenter) ConstraintLayout.LayoutParams.UNSET
            else R.id.tv_and
        }
    }

    /**
     * ICP业务。用于设置ICP文案信息和跳转按钮绑定操作
     * 非中国地区不展示此信息
     */
    private fun setAboutInfoData() {
        // For non-China codes the notice is hidden and no click handler is attached.
        if (!AMSCountryCodeHelper.isChinaCountryCode(BootController.getCountryCode())) {
            binding.tvFilingInformation.visibility = View.GONE
            return
        }
        binding.tvFilingInformation.visibility = View.VISIBLE
        binding.tvFilingInformation.text = getString(R.string.game_center_registration_number)
        binding.tvFilingInformation.setOnClickListener {
            IntentHelper.startExternalBrowser(this, getString(R.string.miit_index))
        }
    }

    /**
     * channel defaults to null, in which case key_open_privacy_type is sent as null. url may be
     * empty, as the agreement and privacy links pass it.
     */
    private fun startUpWebViewPage(title: String, url: String, channel: String? = null) {
        with(GoRouterHelper) {
            GoRouterHelper.build("/bu_h5/WebViewCommonActivity")
                .withString("key_web_url", url)
                .withString("key_web_title", title)
                .withString("key_open_privacy_type", channel).safeGo()
        }
    }
}

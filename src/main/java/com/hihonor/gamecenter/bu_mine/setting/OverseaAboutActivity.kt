/*
 * Builds the About screen, which shows the app version, puts red dots on the user agreement and
 * privacy rows while BootSpHelper flags them as updated, and opens each legal or open-source page
 * through one web view route. initParam reads the build version and formats mVersionString, which
 * initView then writes to the version label, so initParam has to run before initView for the label
 * to be filled. Tapping an agreement row clears its flag and hides its dot before routing. The
 * version label carries a MultiClickListener whose reachTarget reveals a device id line.
 */
package com.hihonor.gamecenter.bu_mine.setting

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import com.hihonor.gamecenter.boot.core.BootSpHelper
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.databinding.OverseaAboutMainLayoutBinding
import com.hihonor.gamecenter.bu_mine.listener.MultiClickListener
import com.hihonor.gamecenter.bu_mine.setting.viewmodel.SettingViewModel
import com.hihonor.gamecenter.com_utils.utils.AppBuildConfig
import com.hihonor.gamecenter.com_utils.utils.DarkThemeHelper
import com.hihonor.gamecenter.com_utils.utils.DeviceUtils
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.secure.android.common.intent.IntentUtils
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class OverseaAboutActivity : BaseUIActivity<SettingViewModel, OverseaAboutMainLayoutBinding>() {

    /**
     * Version name from AppBuildConfig; it is the argument substituted into the version_code
     * string resource.
     */
    private var mVerName: String? = ""
    private var mVerCode = 0
    /**
     * Stays empty until initParam fills it, and initView copies whatever it holds into the label.
     */
    private var mVersionString = ""

    override fun getActivityTitle(): String {
        return getString(R.string.zy_about_title)
    }

    override fun getLayoutId(): Int {
        return R.layout.oversea_about_main_layout
    }

    override fun initData() {
        showRedPoint()
    }

    @SuppressLint("SetTextI18n")
    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        binding.appAboutUserProtocol.setOnClickListener {
            // The flag is cleared before navigating so that showRedPoint keeps this dot hidden
            // when the screen is set up again.
            BootSpHelper.isAgreementUpdate = false
            binding.ivUserAgreementRedPoint.visibility = View.GONE
            // An empty url is passed, so the channel string is the only value here naming which
            // agreement is requested.
            startUpWebViewPage(getString(R.string.zy_user_agreement), "", "USER_AGREEMENT")
        }
        binding.appAboutPrivacyPolicy.setOnClickListener {
            BootSpHelper.isPrivacyUpdate = false
            binding.ivPrivacyStatementRedPoint.visibility = View.GONE
            startUpWebViewPage(getString(R.string.zy_privacy_statement), "", "PRIVACY_POLICY")
        }
        binding.appAboutOpenSource.setOnClickListener {
            // Unlike the two agreement rows, this one resolves a real URL for the current theme
            // from the open_source_url resource and has no red dot to clear.
            val openSourceLicenseDarkThemeUrl = DarkThemeHelper.getOpenSourceLicenseDarkThemeUrl(
                this@OverseaAboutActivity, getString(R.string.open_source_url)
            )
            startUpWebViewPage(getString(R.string.zy_open_source), openSourceLicenseDarkThemeUrl, "OPEN_SOURCE")
        }
        binding.aboutVersionName.setOnClickListener(object : MultiClickListener() {
            override fun reachTarget() {
                //点击“关于”版本号，实现在设置页面展现 udid
                binding.aboutUuid.visibility = View.VISIBLE
                val uuid: String?
                if (BootController.getAmsServiceContext().isUdidAgreed()) {
                    uuid = HonorDeviceUtils.getDeviceOnlyId(this@OverseaAboutActivity)
                } else {
                    uuid = DeviceUtils.getDeviceSafeOnlyId(this@OverseaAboutActivity)
                }
                // A null or empty id leaves the label blank rather than showing a bare "udid = "
                // prefix.
                binding.aboutUuid.text = if (!uuid.isNullOrEmpty()) "udid = $uuid" else ""
            }
        })
    }

    override fun initParam(): Boolean {
        mVerName = AppBuildConfig.VERSION_NAME
        mVerCode = AppBuildConfig.VERSION_CODE
        // Formats the version_code resource with the version name; a null name would be
        // substituted as the text "null".
        mVersionString = getString(R.string.version_code, mVerName)
        return super.initParam()
    }

    override fun initView() {
        setActivityTitle(R.string.zy_about_title)
        binding.aboutVersionName.text = mVersionString
    }

    private fun showRedPoint() {
        // Each dot is visible only while its BootSpHelper flag is true, and GONE also removes the
        // space it takes.
        binding.ivUserAgreementRedPoint.visibility =
            if (BootSpHelper.isAgreementUpdate) View.VISIBLE else View.GONE
        binding.ivPrivacyStatementRedPoint.visibility =
            if (BootSpHelper.isPrivacyUpdate) View.VISIBLE else View.GONE
    }

    /**
     * 页面跳转
     * @param title
     * @param url
     * @param channel 协议渠道标识
     */
    private fun startUpWebViewPage(title: String, url: String, channel: String? = null) {
        // Builds a route to the common web view page with url, title and channel extras, then
        // launches it with safeGo from GoRouterHelper's scope; when channel is null, a null string
        // extra is put.
        GoRouterHelper.build("/bu_h5/WebViewCommonActivity").apply {
            withString("key_web_url", url)
            withString("key_web_title", title)
            withString("key_open_privacy_type", channel)
            with(GoRouterHelper) { this@apply.safeGo() }
        }
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, OverseaAboutActivity::class.java).apply {
                // NEW_TASK is needed because start may be called with a non-activity Context, from
                // which a plain start would be rejected.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            IntentUtils.safeStartActivity(context, intent)
        }
    }
}

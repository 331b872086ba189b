/*
 * Hosts a web page in an activity that reads its URL and options from intent extras, sends
 * deep-link URLs elsewhere before building any view, and themes the top bar from the H5 colors and
 * the dark-mode state. initParam records the link type and dark mode first. initView then either
 * hands off and finishes, or builds the view, and initData applies the navigation style. The
 * isDarkMode field is shared state: setNavigationStyle and setTitleTextColor read it, and
 * onConfigurationChanged compares against it and updates it. Lifecycle and input overrides wrap
 * their super calls in instrumentation hooks.
 */
package com.hihonor.gamecenter.bu_h5

import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.FrameLayout

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.bu_base.databinding.ComWebViewActivityBinding
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseWebViewFragment
import com.hihonor.gamecenter.bu_base.uitls.DeepLinkUtils
import com.hihonor.gamecenter.bu_h5.WebViewConstants.WEB_LOG_TAG_PREFIX
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ColorUtils
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.uikit.phone.hwcolumnlayout.widget.HwColumnRelativeLayout
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class WebViewCommonActivity : BaseJsWebActivity<GCWebViewDataViewModel, ComWebViewActivityBinding>() {
    companion object {
        /**
         * Marks a page as a deep link when it equals the "key_web_link_type" extra or appears as
         * "&linkType=13" in the URL; onResume also skips page reporting for it.
         */
        const val LINK_TYPE_DEEP_LINK = 13
    }

    /**
     * Last dark mode applied to this page; while still null, setNavigationStyle queries the mode
     * directly instead.
     */
    var isDarkMode: Boolean? = null
    /**
     * Value of the "key_web_link_type" extra, or -1 when the extra is absent.
     */
    private var linkType = -1

    /**
     * A missing URL or parameter falls to 0 via the elvis. A non-numeric value such as
     * "config=abc" makes toInt throw, which runCatching swallows, also leaving 0.
     * BaseWebViewFragment then decides support from that number.
     */
    private fun isSupportFullScreen(): Boolean {
        var configValue = 0
        runCatching {
            val url = intent?.getStringExtra("key_web_url")?.trim()
            configValue = url?.let { StringUtil.getUrlParameter(it, "config") }?.toInt() ?: 0
        }
        return BaseWebViewFragment.isSupportFullScreen(configValue)
    }

    override fun getTopbarStyle(): BaseUIActivity.TOPBAR_STYLE {
        if (isSupportFullScreen()) {
            return BaseUIActivity.TOPBAR_STYLE.OVERLAY
        }
        return BaseUIActivity.TOPBAR_STYLE.TOP
    }
     /**
      * The isDarkMode captured here is the baseline that onConfigurationChanged later compares the
      * system mode against.
      */
     override fun initParam(): Boolean {
         linkType = intent.getIntExtra("key_web_link_type", -1)
         isDarkMode = ImmersionBarHelper.isDarkMode(this)
         return super.initParam()
     }

    /**
     * The intent check sits inside runCatching, so an exception while reading extras or jumping is
     * swallowed and normal setup continues with super.initView().
     */
    override fun initView() {
        runCatching {
            intent?.let {
                val url = it.getStringExtra("key_web_url")
                // isInside is read before the deep-link test because the jump needs it.
                privacyType = it.getStringExtra("key_open_privacy_type")
                isInside = it.getBooleanExtra("key_is_inside", false)
                // Deep links are handed over to DeepLinkUtils and this page closes
                if (url != null && (linkType == LINK_TYPE_DEEP_LINK || url.contains("gamecenter://contents") || url.contains("&linkType=$LINK_TYPE_DEEP_LINK"))) {
                    val originChannelInfo = it.getStringExtra("key_origin_channel_info")
                    DeepLinkUtils.deeplinkJump(
                        url,
                        isInside,
                        channelInfo,
                        originChannelInfo = originChannelInfo
                    )
                    // runCatching is inline, so this return exits initView itself, skipping
                    // super.initView() and the layout and title setup below.
                    finish()
                    return
                }
            }
        }
        super.initView()

        // The root is centered horizontally only when it is a column layout with FrameLayout
        // params; any other combination keeps its gravity.
        val rootView = mRootView
        val layoutParams = rootView.layoutParams
        if (rootView is HwColumnRelativeLayout && layoutParams is FrameLayout.LayoutParams) {
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL
        }
        setTitleTextColor()
    }


     override fun initData() {
         setNavigationStyle()
     }

    /**
     * Chooses the dark or light color pair; in dark mode backgroundColor is h5BackgroundColorDark.
     * hasColor is true only when all four colors are non-zero, so a single missing color sends
     * every branch to the default colors.
     */
    override fun setNavigationStyle() {
        val currentIsDarkMode = isDarkMode ?: ImmersionBarHelper.isDarkMode(this)
        val (backgroundColor, titleColor) = if (currentIsDarkMode) {
            h5BackgroundColorDark to h5TitleColorDark
        } else {
            h5BackgroundColor to h5TitleColor
        }
        val hasColor = (h5TitleColor != 0 && h5BackgroundColor != 0 && h5TitleColorDark != 0 && h5BackgroundColorDark != 0)
        if (isSupportFullScreen()) {
            // In full-screen mode the bar takes colorAlpha as its alpha. Without H5 colors, the
            // title is white below showToolbarVisibleAlpha and the normal app-bar title color from
            // there on.
            val navigationBarColor = if (hasColor) ColorUtils.setAlphaComponent(backgroundColor, colorAlpha) else ColorUtils.setAlphaComponent(AppContext.getColor(R.color.magic_color_bg_cardview), colorAlpha)
            val titleTextColor = if (hasColor) {
                titleColor
            } else {
                if (colorAlpha < showToolbarVisibleAlpha) {
                    AppContext.getColor(R.color.color_white_p_14)
                } else {
                    AppContext.getColor(R.color.magic_appbar_title)
                }
            }

            // The bar is shown only while colorAlpha is above toolbarBgStartShowAlpha.
            setTopBarVisible(colorAlpha > toolbarBgStartShowAlpha)
            setTopBarWithColor(navigationBarColor)
            showBackNavBtnWithColorValue(true, R.drawable.title_icsvg_public_toolbar_previous, titleTextColor)
            setTitleTextColor(titleTextColor)
            // Returning keeps the non-full-screen styling below from replacing the translucent
            // bar.
            return
        }

        // Outside full-screen, setTitleBar gets all four colors; otherwise the default card
        // background and the mode-based title color apply.
        if (hasColor) {
            setTitleBar(null, h5TitleColor, h5BackgroundColor, h5TitleColorDark, h5BackgroundColorDark)
        } else {
            setTopBarWithColor(AppContext.getColor(R.color.magic_color_bg_cardview))
            setTitleTextColor()
        }
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val currentIsDarkMode = ImmersionBarHelper.isDarkMode(this)
        GCLog.i("BaseUIActivity", WEB_LOG_TAG_PREFIX + "onConfigurationChanged webViewCommonActivity  " +
                "isDarkMode = $isDarkMode" +
                "    currentIsDarkMode = $currentIsDarkMode")
        // Configuration changes that do not flip dark mode end here. A null isDarkMode never
        // equals the current mode, so it always proceeds.
        if (currentIsDarkMode == isDarkMode) {
            return
        }
        val fragment = getFragment()
        // A null pamUrl counts as false, so only the privacy-policy fragment or a URL containing
        // the open-source address forces a recreate.
        val isNeedReCreate = fragment is PrivacyPolicyWebViewFragment
                || pamUrl?.contains(getString(com.hihonor.gamecenter.bu_base.R.string.open_source_url)) ?: false
        // Updated before either branch so the recreated page or the restyle reads the new mode.
        isDarkMode = currentIsDarkMode
        if (isNeedReCreate) {
            GCLog.i("BaseUIActivity", WEB_LOG_TAG_PREFIX + "onConfigurationChanged recreate")
            recreate()
        }else {
            setNavigationStyle()
            setStatusBar()
            (fragment as? BaseWebViewFragment<*, *>)?.darkModelChange(isDarkMode == true)
        }
    }


    override fun setMagicTheme(): Boolean {
       return false
    }

    /**
     * Uses isDarkMode == true, so a null mode gets the light colors; the back icon and title share
     * one color.
     */
    private fun setTitleTextColor() {
        if (isDarkMode == true) {
            val titleTextColor = AppContext.getColor(R.color.color_white_p_14)
            showBackNavBtnWithColorValue(true, R.drawable.title_icsvg_public_toolbar_previous, titleTextColor)
            setTitleTextColor(titleTextColor)
        } else {
            val titleTextColor = AppContext.getColor(R.color.magic_appbar_title)
            showBackNavBtnWithColorValue(true, R.drawable.title_icsvg_public_toolbar_previous, titleTextColor)
            setTitleTextColor(titleTextColor)
        }
    }

    /**
     * A missing URL extra is reported as an empty string.
     */
    override fun addSpecialReportVisitParam(): LinkedHashMap<String, String> {
        return linkedMapOf(
            "url" to intent.getStringExtra("key_web_url").orEmpty()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }


    /**
     * Report page fields are overwritten on every resume, except on deep-link pages.
     */
    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        if(linkType != LINK_TYPE_DEEP_LINK) {
            ReportArgsHelper.first_page_code = ReportPageCode.H5.code
            ReportArgsHelper.current_page_id = 0
            XReportParams.PagesParams.current_page_type = "F41"
            XReportParams.PagesParams.first_page_type = "F41"
        }
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun canOpenInBasicService(): Boolean {
        // True only when the privacy-type extra exists and is non-empty.
        return intent.getStringExtra("key_open_privacy_type")?.isNotEmpty() ?: false
    }

}

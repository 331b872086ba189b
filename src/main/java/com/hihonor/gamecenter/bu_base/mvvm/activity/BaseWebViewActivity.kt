/*
 * Hosts a web page inside a fragment and keeps the toolbar, status bar and back handling in step
 * with it. initParam first copies the launch extras into fields, then initView forwards those same
 * values as the fragment's arguments and either adds a new fragment or reuses one found by tag.
 * Back presses from the key and from the toolbar button step through the WebView's history until
 * the page matches the launch URL, then leave. Page script can recolor the title bar through
 * setTitleBar, and it can hand loading display to a registered callback.
 */
package com.hihonor.gamecenter.bu_base.mvvm.activity

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.databinding.ComWebViewActivityBinding
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.uitls.DeviceCompatUtils
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.hm.h5.container.js.IJsApiProxy
import com.hihonor.immersionbar.ImmersionBar

abstract class BaseWebViewActivity<VM : BaseDataViewModel<*>, B> : BaseUIActivity<VM, ComWebViewActivityBinding>(),
    IJsApiProxy.IImplByActivity {

    /**
     * Chooses the white color set over the card-view background color set in initTitleTopBarStyle.
     */
    open fun isShowWhiteBackground() = false

    /**
     * Used by both back paths to read history and the current URL, so a null result makes every
     * back press fall through to the default or finish.
     */
    abstract fun getWebView(): WebView?

    override fun getLayoutId(): Int = R.layout.com_web_view_activity

    private val TAG = "BaseWebViewActivity"

    private val fragmentTag = "WebViewFragment"

    /**
     * Used in two ways: initView calls it for a new fragment when none is found by tag, and
     * webViewGoBack calls it to give the fragment first refusal of a back press.
     */
    abstract fun getFragment(): Fragment

    abstract fun setFragment(fragment: Fragment)

    /**
     * Launch values read in initParam and later copied into the fragment's arguments under the
     * same keys.
     */
    var pamTitle: String = ""

    var pamUrl: String? = null

    var privacyType: String? = null

    var mComponentId: String? = ""

    var fromCurrentPageCode: String = ""

    var fromCurrentPageId = 0

    private var appPackageName: String? = null

    private var autoDownload = false

    var channelInfo: String? = null

    var isInside: Boolean = false

    val showToolbarVisibleAlpha = 0.8f // 靠近显示比例

    val toolbarBgStartShowAlpha = 0.1f // toolbar色障开始显示的比例

    val toolbarBgFullDisplay = 200f // 达到此滑动距离后toolbar色障完全显示

    /**
     * The last colors sent by the page through setTitleBar, stored as they arrive, with 0 meaning
     * none was given.
     */
    var h5TitleColor = 0

    var h5BackgroundColor = 0

    var h5TitleColorDark = 0

    var h5BackgroundColorDark = 0

    var colorAlpha = 0f
    /**
     * When set, loading display is handed to this callback instead of the default loading view.
     */
    private var showLoadingCallback: ShowLoadingCallback? = null

    fun setShowLoadingCallback(showLoadingCallback: ShowLoadingCallback) {
        this.showLoadingCallback = showLoadingCallback
    }

    /**
     * Missing strings become empty except URL, privacy type and channel info, which stay null. The
     * URL is trimmed so stray spaces do not break the isH5MainPage comparison. The page code and
     * id fall back to the values held in ReportArgsHelper.
     */
    override fun initParam(): Boolean {
        intent?.run {
            pamTitle = getStringExtra(KEY_WEB_TITLE).orEmpty()
            pamUrl = getStringExtra(KEY_WEB_URL)?.trim()
            privacyType = getStringExtra(KEY_OPEN_PRIVACY_TYPE)
            mComponentId = getStringExtra(KEY_WEB_COMPONENT_ID).orEmpty()
            fromCurrentPageCode =
                getStringExtra(KEY_LAST_PAGE_CODE) ?: ReportArgsHelper.from_page_code
            fromCurrentPageId = getIntExtra(KEY_LAST_PAGE_ID, ReportArgsHelper.from_page_id)
            appPackageName = getStringExtra(KEY_PACKAGE_NAME).orEmpty()
            autoDownload = getBooleanExtra(KEY_AUTO_DOWNLOAD, false)
            // Read under a literal key and passed on to the fragment as KEY_TRACKINGPARAMETER.
            channelInfo = getStringExtra("key_channel_info")
        }
        return super.initParam()
    }

    private fun initTitleTopBarStyle() {
        val isShowWhiteBackground = isShowWhiteBackground()
        // setTopBarWithColor gets a resolved color value, while ImmersionBar below gets the
        // resource ids of the same colors.
        setTopBarWithColor(
            when {
                isShowWhiteBackground -> resources.getColor(R.color.common_color_white)
                else -> resources.getColor(R.color.magic_color_bg_cardview)
            }
        )
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .navigationBarColor(
                when {
                    isShowWhiteBackground -> R.color.common_color_white
                    else -> R.color.magic_color_bg_cardview
                }
            )
            .statusBarColor(
                when {
                    isShowWhiteBackground -> R.color.common_color_white
                    else -> R.color.magic_color_bg_cardview
                }
            )
            .statusBarDarkFont(!ImmersionBarHelper.isDarkMode(this))
            .navigationBarDarkIcon(!ImmersionBarHelper.isDarkMode(this))
            .init()
    }

    private fun finishPage() = finish()

    @SuppressLint("CommitTransaction")
    override fun initView() {
        setActivityTitle(pamTitle)
        setTopBarStatusBarHeight()
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        var tempFragment = fragmentManager.findFragmentByTag(fragmentTag)
        val realFragment = if (tempFragment == null) {
            GCLog.i(TAG, "tempFragment == null")
            getFragment()
        } else {
            GCLog.i(TAG, "tempFragment is $tempFragment")
            tempFragment
        }
        initTitleTopBarStyle()
        // The fragment is only set up when one of these two checks passes; otherwise the container
        // stays empty and only the title and bar styles are applied.
        if (canOpenInBasicService() ||
            !BootController.isBasicServiceWork()
        ) {
            val argumentsWebView = Bundle()
            argumentsWebView.putString(KEY_WEB_TITLE, pamTitle)
            argumentsWebView.putString(KEY_WEB_URL, pamUrl)
            argumentsWebView.putString(KEY_OPEN_PRIVACY_TYPE, privacyType)
            argumentsWebView.putString(KEY_WEB_COMPONENT_ID, mComponentId)
            argumentsWebView.putString(KEY_LAST_PAGE_CODE, fromCurrentPageCode)
            argumentsWebView.putInt(KEY_LAST_PAGE_ID, fromCurrentPageId)
            argumentsWebView.putBoolean(KEY_AUTO_DOWNLOAD, autoDownload)
            argumentsWebView.putString(KEY_PACKAGE_NAME, appPackageName)
            argumentsWebView.putString(KEY_TRACKINGPARAMETER, channelInfo)
            // Arguments are set on the reused fragment too, so it sees the latest intent values.
            realFragment.arguments = argumentsWebView
            try {
                val container = findViewById<View>(R.id.fragment_container)
                if (container != null) {
                    DeviceCompatUtils.regionCompat(container)
                    if (tempFragment == null) {
                        // drop stale instances of the same fragment type before adding the new one
                        for (fragment in fragmentManager.fragments) {
                            // Only fragments of exactly the same runtime class are removed, so
                            // subclasses or other fragment types in the manager are left in place.
                            if (fragment.javaClass == realFragment.javaClass) {
                                fragmentTransaction.remove(fragment)
                            }
                        }
                        fragmentTransaction.add(R.id.fragment_container, realFragment, fragmentTag)
                        // A plain commit throws once state has been saved, so in that case the
                        // transaction runs at once and allows the state to be lost.
                        if (fragmentManager.isStateSaved) {
                            fragmentTransaction.commitNowAllowingStateLoss()
                        } else {
                            fragmentTransaction.commit()
                        }
                    } else {
                        setFragment(realFragment)
                    }
                } else {
                    GCLog.e(TAG, "BaseWebViewActivity initView fragment content is null")
                }
            } catch (ignore: Throwable) {
                GCLog.e(TAG, "BaseWebViewActivity initView fragment commit error: ${ignore.message}")
            }
        }
    }


    override fun onBackNavBtnClick() {
        // The toolbar back button goes through the same path as a back press, with the fragment's
        // intercept check first.
        webViewGoBack()
    }

    open fun setNavigationStyle() {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-applies the top bar inset, because the status bar height can differ after a change
        // such as rotation or resizing.
        setTopBarStatusBarHeight()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Unlike webViewGoBack, this key path does not ask the fragment to intercept first.
            // When the page is at the launch URL, the default key handling runs even if history
            // remains.
            if (getWebView()?.canGoBack() == true && !isH5MainPage(pamUrl, getWebView()?.url)) {
                goBackPage()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    open fun webViewGoBack() {
        // A fragment that is not a BaseWebViewFragment gets no chance to intercept.
        val currentFragment = getFragment()
        val fragmentHandleKeyDown = if (currentFragment is BaseWebViewFragment<*, *>) {
            currentFragment
        } else {
            null
        }
        if (fragmentHandleKeyDown?.dealInterceptBackEvent() == true) {
            GCLog.i(TAG, "webPage -> webViewGoBack InterceptBackEvent")
            return
        }
        if (getWebView()?.canGoBack() == true && !isH5MainPage(pamUrl, getWebView()?.url)) {
            goBackPage()
        } else {
            finishPage()
        }
    }

    open fun goBackPage() {
        getWebView()?.goBack()
    }

    override fun supportBlurTopAndBottomBar(): Boolean {
        return false
    }

    override fun supportLoadAndRetry(): Boolean {
        return false
    }

    override fun setStatusBar() {
        // A fixed card-view color scheme, with the window panning rather than resizing when the
        // soft keyboard opens.
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .navigationBarColor(R.color.magic_color_bg_cardview)
            .statusBarColor(R.color.magic_color_bg_cardview)
            .statusBarDarkFont(!ImmersionBarHelper.isDarkMode(this))
            .navigationBarDarkIcon(!ImmersionBarHelper.isDarkMode(this))
            .keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            .init()
    }

    /**
     * Dark mode is read once from the application context on the calling thread before the UI work
     * is posted. Any color value of 0 counts as not given and leaves that part unchanged, so fully
     * transparent black cannot be applied this way.
     */
    override fun setTitleBar(
        title: String?,
        titleColor: Int,
        backgroundColor: Int,
        titleColorDark: Int,
        backgroundColorDark: Int
    ) {
        val isDark = ImmersionBarHelper.isDarkMode(AppContext.appContext)
        h5TitleColor = titleColor
        h5BackgroundColor = backgroundColor
        h5TitleColorDark = titleColorDark
        h5BackgroundColorDark = backgroundColorDark
        GCLog.i(
            TAG,
            "webPage -> setTitleBar isDark = $isDark  title = $title  titleColor = ${Integer.toHexString(
                titleColor
            )}  backgroundColor = ${Integer.toHexString(backgroundColor)}  titleColorDark = ${
                Integer.toHexString(
                    titleColorDark
                )
            }  backgroundColorDark = ${Integer.toHexString(backgroundColorDark)}"
        )
        // Runs at once if already on the UI thread, otherwise it is posted there, so this method
        // can be called from other threads.
        runOnUiThread {
            if (!title.isNullOrEmpty()) {
                setActivityTitle(title)
            }
            // Example: dark mode with titleColorDark 0 and backgroundColorDark 0xFF202020 keeps
            // the back icon and title color and only repaints the top bar.
            if (isDark) {
                if (titleColorDark != 0) {
                    showBackNavBtnWithColorValue(
                        true,
                        R.drawable.title_icsvg_public_toolbar_previous,
                        titleColorDark
                    )
                    setTitleTextColor(titleColorDark)
                }
                if (backgroundColorDark != 0) {
                    setTopBarWithColor(backgroundColorDark)
                }
            } else {
                if (titleColor != 0) {
                    showBackNavBtnWithColorValue(
                        true,
                        R.drawable.title_icsvg_public_toolbar_previous,
                        titleColor
                    )
                    setTitleTextColor(titleColor)
                }
                if (backgroundColor != 0) {
                    setTopBarWithColor(backgroundColor)
                }
            }
        }
    }

    override fun setTitleBarVisible(isVisible: Boolean) {
        // GONE frees the toolbar's space, and the null-safe chain makes this a no-op when there is
        // no title view or toolbar layout.
        getTitleShow()?.getToolBarLayout()?.visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }

    interface ShowLoadingCallback {
        fun showLoading(isShow: Boolean)
    }

    /**
     * Returns true only when a callback is registered, after passing it the flag; otherwise it
     * returns false and does nothing.
     */
    override fun interceptDefaultLoadingView(isShow: Boolean): Boolean {
        if (showLoadingCallback == null) {
            return false
        }
        showLoadingCallback?.showLoading(isShow)
        return true
    }

    companion object {
        /**
         * The same keys serve as intent extras in initParam and as fragment argument keys in
         * initView.
         */
        const val KEY_WEB_TITLE = "key_web_title"
        const val KEY_OPEN_PRIVACY_TYPE = "key_open_privacy_type"
        const val KEY_WEB_URL = "key_web_url"
        const val KEY_LAST_PAGE_CODE = "key_last_page_code"
        const val KEY_LAST_PAGE_ID = "key_last_page_id"
        const val KEY_PAGE_TYPE = "KEY_PAGE_TYPE"
        const val KEY_PACKAGE_NAME = "key_package_name"
        const val KEY_AUTO_DOWNLOAD = "key_auto_download"
        const val KEY_EXTERNALJSON = "key_externalJson"
        const val KEY_WEB_COMPONENT_ID = "key_web_component_id"
        const val KEY_WEB_LINK_TYPE = "key_web_link_type" // h5链接的类型
        const val KEY_WEB_FIRST_PAGE_ID = "key_web_first_page_id" //h5 页面的一级页面Id
        const val KEY_WEB_SECOND_PAGE_ID = "key_web_second_page_id" //h5 页面的二级页面Id
        const val KEY_TRACKINGPARAMETER = "key_trackingParameter"
        const val IS_FROM_PUSH = "isFromPush"
        const val KEY_IS_IMMERSIVE = "KEY_IS_IMMERSIVE"

        /**
         * h5是否需要原始渠道
         */
        const val KEY_H5_URL_ORIGIN_CHANNEL_INFO = "trackingParameter_pre"

        /**
         * h5页面是否为沉浸式的Key
         */
        const val KEY_IS_INSIDE = "key_is_inside"
        fun isH5MainPage(originalUrl: String?, currentUrl: String?): Boolean {
            return if (originalUrl == currentUrl) true else "$originalUrl#/" == currentUrl

        }
    }
}

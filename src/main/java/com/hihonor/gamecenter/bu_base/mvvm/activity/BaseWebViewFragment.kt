/*
 * Hosts an H5 page in an XWebView inside a download-capable fragment. It drives the view model's
 * page state (loading, content, empty, retry) from WebView callbacks. Every URL must pass a
 * whitelist check, and loading can be held back until a remote or cached whitelist arrives through
 * the "refresh_white_list_config" event or until an account event supplies a token. Both waits are
 * backed by delayed main-thread runnables that force a decision on timeout. Visit, start, finish,
 * fail and exit events are reported under one webLoadId. Bit flags read from the URL's "config"
 * parameter select the theme, the progress handling, the swipe gesture, the login behaviour and
 * the full-screen toolbar fading.
 */
package com.hihonor.gamecenter.bu_base.mvvm.activity

import android.content.Context
import android.content.Intent
import android.content.MutableContextWrapper
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.coroutineScope
import com.hihonor.base_logger.GCLog
import com.hihonor.config.inspector.InspectorManager
import com.hihonor.gamecenter.base_h5.jsbridge.BridgeWebViewClient
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.customizedreport.CustomizedReportDataBean
import com.hihonor.gamecenter.base_report.utils.customizedreport.CustomizedReportManager
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.boot.export.event.AccountInfoFinishEvent
import com.hihonor.gamecenter.boot.export.event.AccountInfoUpdateEvent
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.manager.PrivacyUrlObtainmentManager
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseDownloadFragment
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.PreloadRecord
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.WebPageInfoRecord
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.report.XTechEventReportManager
import com.hihonor.gamecenter.bu_base.uitls.DeepLinkUtils
import com.hihonor.gamecenter.bu_base.uitls.DeviceCompatUtils
import com.hihonor.gamecenter.bu_base.widget.XWebView
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.DarkThemeHelper
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.gamecenter.com_utils.utils.ThreadHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer
import com.hihonor.hm.h5.container.H5Container
import com.hihonor.hm.h5.container.preload.ResourceInterceptHelper
import com.hihonor.uikit.hwswiperefreshlayout.widget.HwRefreshHeadView
import com.hihonor.uikit.hwswiperefreshlayout.widget.HwSwipeRefreshLayout
import com.networkbench.agent.impl.instrumentation.NBSWebChromeClient
import java.lang.ref.WeakReference
import java.net.URI
import java.net.URISyntaxException
import java.util.Arrays
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.LogRegistryHelper
import unnamed.MiscHelperUtils
import unnamed.MiscHelpers

/**
 * Base webView Fragment.
 */
abstract class BaseWebViewFragment<VM : BaseDataViewModel<*>, VB : ViewDataBinding> : BaseDownloadFragment<VM, VB>() {
    /**
     * Returns true only when the user is logged in but the access token is still empty. Pages that
     * handle login themselves (flag 2 in configure) and privacy pages never wait for a token, and
     * neither does a logged-out user.
     */
    protected open fun isNeedToken(): Boolean {
        if (isSupportDealWithLogin(configure)) {
            GCLog.i(TAG, "webPage_isNeedToken isSupportDealWithLogin")
            return false
        }
        if (PrivacyUrlObtainmentManager.isPrivacy(privacyPolicyType)) {
            GCLog.i(TAG, "webPage_isNeedToken isPrivacy")
            return false
        }
        if (GcAccountManager.isUserLogin()) {
            val needToken = GcAccountManager.accessToken.isEmpty()
            GCLog.i(
                TAG,
                "webPage_isNeedToken isUserLogin $needToken"
            )
            return needToken
        }
        GCLog.i(TAG, "webPage_isNeedToken false")
        return false
    }

    companion object {
        /**
         * These state codes are not read anywhere in this class; they are kept as shared
         * constants.
         */
        const val BOOKED_STATE = 9
        const val INSTANT_PLAY = 11
        public const val KEY_CONFIG = "config"
        const val RESERVE_STATE = 8
        const val UPDATE_STATE = 10

        /**
         * Milliseconds initWebView waits for a remote whitelist before mCheckWhiteListRunnable
         * decides with whatever cache is loaded.
         */
        const val WHITE_LIST_URL_DELAY = 6000L

        /**
         * Bit flags combined into configure. For example, config=6 sets supportLoginDealWith (2)
         * and supportForbidSwipe (4), and leaves the native progress bar and the other flags off.
         */
        const val supportLoading = 1
        const val supportLoginDealWith = 2
        const val supportForbidSwipe = 4
        const val supportDarkLight = 8
        const val supportFullScreen = 16

        val DOWNLOAD_FREE_STATE = 0
        val DOWNLOAD_WAITING_STATE = 1
        val DOWNLOADING_STATE = 2
        val DOWNLOAD_PAUSING_STATE = 3
        val DOWNLOAD_PAUSED_STATE = 4
        val DOWNLOAD_COMPLETE_STATE = 5
        val INSTALLING_STATE = 6
        val INSTALL_COMPLETE_STATE = 7

        /**
         * When this bit is set, the native progress bar is left alone and onPageFinished does not
         * switch the page to content; the page state must be changed through setLoadingVisible
         * instead.
         */
        fun isSupportH5SetProgress(configure: Int): Boolean {
            return (configure and supportLoading) != 0
        }

        fun isSupportDealWithLogin(configure: Int): Boolean {
            return (configure and supportLoginDealWith) != 0
        }

        fun isForbidSwipe(configure: Int): Boolean {
            return (configure and supportForbidSwipe) != 0
        }

        fun isSupportFullScreen(configure: Int): Boolean {
            return (configure and supportFullScreen) != 0
        }

        /**
         * Milliseconds to wait for an account event before mCheckLoginRunnable loads the page
         * without a token.
         */
        const val LOGIN_CHECK_DELAY = 10000L
    }

    internal open val TAG = "webpage_BaseWebViewFragment_"

    /**
     * Parsed from the URL's "config" query parameter in onCreate; it stays 0 when the parameter is
     * missing or not an integer.
     */
    internal var configure = 0

    /**
     * Set to the current time in lazyLoad and used as the shared id for all report events of one
     * visit. reportPageExit also uses it as the start time for its default loadTime.
     */
    var webLoadId: Long = 0
    val webPageInfoRecord = WebPageInfoRecord()
    val ABOUT_BLANK_URL = "about:blank"

    var pamUrl = ""

    /**
     * Preload type recorded for pamUrl in lazyLoad; -1 until then. It is passed along with each
     * GCReportManager page event.
     */
    var usePagePreload = -1

    var pamTitle: String = ""
    var privacyPolicyType: String = ""

    var mWebView: XWebView? = null

    // h5页面是否从远程拉取白名单
    private var mWhiteListRemoteInitialized = false
    /**
     * Set by any whitelist event, remote or local. mCheckWhiteListRunnable and mCheckLoginRunnable
     * only try to load when a list is available.
     */
    private var mWhiteListCacheLoaded = false // 本地缓存白名单加载
    /**
     * Guards against scheduling mCheckLoginRunnable twice. It is never cleared here, so the login
     * wait happens at most once per fragment.
     */
    private var hasCheckLoginTimeOut = false
    /**
     * Once the login wait times out, reloadWebView stops asking isNeedToken and loads the page
     * anyway.
     */
    private var mCheckLoginInfoTimeout = false
    /**
     * Tells whitelist callbacks whether a load was already issued, so they either start one or
     * only re-validate the current URL.
     */
    private var hasLoadUrl = false

    protected var isEnabledPullRefresh = true // 是否启用刷新
    /**
     * Counts the invisible transitions within one lazyLoad. It is sent with each exit report and
     * is incremented after use, so the first report carries 1.
     */
    private var invisibleTimes = 1 // accumulateUsageDuration 的次数
    private var accumulateUsageDuration: Long = 0 // 累计使用时长

    abstract val progressBar: ProgressBar

    abstract val swipeRefreshLayout: HwSwipeRefreshLayout

    abstract val webView: XWebView?

    override val rollView: View?
        get() = webView

    var canInterceptBackEvent: Boolean = false

    /**
     * Counts main-frame retries after error code -6. It is not reset in this class, so at most
     * PING_ERROR_RETRY_MAX_TIME retries happen over the fragment's life.
     */
    internal var pingErrorRetryTime: Int = 0 // ping错误的重试次数
    internal val PING_ERROR_RETRY_MAX_TIME: Int = 3

    /**
     * True while a page load is in flight. reloadWebView refuses to start another load while it is
     * set, and the progress handler only hides the bar once it is cleared.
     */
    internal var mIsLoading = false
    /**
     * Remembers that onPageFinished or setLoadingVisible already showed content. A later remote
     * whitelist confirmation can then restore the content state.
     */
    internal var onPageFinishShowContent = false
    internal var mLoadStartTime: Long = 0
    protected var baseStartTime: Long = 0

    abstract fun loadUrl(url: String)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The H5 container is initialised before arguments are read, because the WebView client
        // later asks it whether resources may be served locally.
        H5Container.getInstance().init(AppContext.appContext)
        arguments?.apply {
            pamUrl = this.getString("key_web_url", "").trim()
            // Any parse failure is swallowed and leaves configure at 0, so every optional feature
            // stays off.
            runCatching {
                configure =
                    StringUtil.getUrlParameter(pamUrl, KEY_CONFIG)?.toInt() ?: 0
            }
            // The theme must be applied before super.onCreate inflates views. It is skipped when
            // the first page is the app-details page, and the activity keeps its current theme.
            if (ReportArgsHelper.first_page_code != ReportPageCode.AppDetails.code) {
                MiscHelperUtils.logInfoInteger("webPage onCreate configure = ", configure, TAG)

                if ((configure and supportDarkLight) != 0) {
                    GCLog.i(TAG, "webPage onCreate setTheme web_activity_no_actionbar_style")

                    activity?.setTheme(R.style.web_activity_no_actionbar_style)
                } else {
                    GCLog.i(TAG, "webPage onCreate setTheme web_activity_no_actionbar_style_light")

                    activity?.setTheme(R.style.web_activity_no_actionbar_style_light)
                }
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun initParam() {
        super.initParam()
        arguments?.apply {
            // Runs after onCreate has set pamUrl from the arguments, so it sees the trimmed URL.
            reviseDarkThemeUrl()
            pamTitle = this.getString("key_web_title", "")
            privacyPolicyType = getString("key_open_privacy_type", "")
        }
    }

    // 开源许可页面切换为深色主题url
    private fun reviseDarkThemeUrl() {
        // The whole URL is replaced by the dark-theme variant whenever it starts with the
        // open-source prefix, so any path or query after the prefix is dropped.
        if (pamUrl.startsWith(getString(R.string.open_source_url))) {
            pamUrl = DarkThemeHelper.getOpenSourceLicenseDarkThemeUrl(
                AppContext.appContext,
                getString(R.string.open_source_url)
            )
        }
    }

    override fun initView() {
        // Subclasses create and attach the WebView and JS bridge first, so that the background
        // colour, the refresh layout and the scroll listener below find a non-null webView.
        dynamicAddWebView()

        initJsSDK()
        if (pamUrl.isNotEmpty()) {
            // Dark mode gets a black WebView background for every URL except the one ending in
            // honor_cloud_host plus "/h5/game", which keeps its own background.
            if (!pamUrl.endsWith(
                    AppContext.appContext.getString(R.string.honor_cloud_host) + "/h5/game"
                )
            ) {
                if (ImmersionBarHelper.isDarkMode(AppContext.appContext)) {
                    this.webView?.setBackgroundColor(Color.BLACK)
                    GCLog.d(TAG, "webPage -> initView setBackgroundColor -> black")
                }
            }

            // An image URL is replaced by the bundled asset page. The suffix check is
            // case-sensitive but covers only the lower-case and upper-case spellings listed.
            if (pamUrl.endsWith(".jpg") || pamUrl.endsWith(".png") ||
                pamUrl.endsWith(".JPG") || pamUrl.endsWith(".PNG")
            ) {
                pamUrl = "file:///android_asset/loadImgUrl.html"
            }
        }
        initSwipeRefreshLayout()
        initScrollListener()
    }

    abstract fun isWhiteListUrl(url: String): Boolean

    open fun dynamicAddWebView() {
    }

    open fun initJsSDK() {
    }

    override fun lazyLoad() {
        // Resets the exit-report counters for a new visit before anything is reported.
        invisibleTimes = 1
        accumulateUsageDuration = 0
        showPageLoading()
        GCLog.i(
            TAG,
            "webPage -> LoadingStatus -> BaseViewModel.PageState.LOADING ========= lazyLoad,reportFragmentParamBean=$reportFragmentParamBean"
        )

        // Registered even when pamUrl is empty, so account events and whitelist refreshes still
        // reach this fragment.
        addWhiteListUrlObserve() // 无论有无加载url都需要注册监听
        if (pamUrl.isNotEmpty()) {
            initWebView(pamUrl)
        }
        // The id is assigned after initWebView, so the visit reports below and all later start,
        // finish and fail reports share this value.
        webLoadId = System.currentTimeMillis()
        usePagePreload = PreloadRecord.getPreloadType(pamUrl)
        GCReportManager.reportWebPageVisit(
            reportFragmentParamBean?.first_page_code ?: ReportArgsHelper.first_page_code,
            reportFragmentParamBean?.current_page_code ?: ReportArgsHelper.current_page_code,
            reportFragmentParamBean?.first_page_id ?: ReportArgsHelper.first_page_id.toString(),
            reportFragmentParamBean?.current_page_id ?: ReportArgsHelper.current_page_id.toString(),
            webLoadId,
            pamUrl,
            usePagePreload
        )
        XTechEventReportManager.reportWebPageVisit(
            webLoadId,
            pamUrl
        )
        // Privacy pages are excluded from the customised report, but still go to GCReportManager
        // and XTechEventReportManager.
        if (!PrivacyUrlObtainmentManager.isPrivacy(privacyPolicyType)) {
            CustomizedReportManager.report(
                "WEB_PAGE_VISIT",
                CustomizedReportDataBean(
                    webLoadId = webLoadId.toString(),
                    webUrl = pamUrl
                )
            )
        }
    }

    override fun onVisible() {
        GCLog.i(TAG, "webPage -> onVisible")
        baseStartTime = System.currentTimeMillis()
        super.onVisible()
    }

    override fun onInvisible() {
        GCLog.i(TAG, "webPage -> onInvisible")
        // The span since the last onVisible is added to the running total and reported with
        // actionId 2. For example, 5000 ms visible adds 5000 to accumulateUsageDuration and sends
        // invisibleTimes 1, which then becomes 2.
        val costTime = System.currentTimeMillis() - baseStartTime
        accumulateUsageDuration += costTime
        reportPageExit(costTime, 2, invisibleTimes++)
        super.onInvisible()
    }

    override fun onDestroyView() {
        GCLog.i(TAG, "webPage -> onDestroyView")

        // Sent with the default arguments: actionId 1, and the time since webLoadId as loadTime.
        reportPageExit()
        // Both pending timeouts and all three bus observers are dropped before the WebView is
        // destroyed, so no callback touches a released view.
        ThreadHelper.cancel(mCheckWhiteListRunnable)
        ThreadHelper.cancel(mCheckLoginRunnable)
        XEventBus.removeObserve("refresh_white_list_config", this)
        XEventBus.removeObserve("AccountInfoFinishEvent", this)
        XEventBus.removeObserve("AccountInfoUpdateEvent", this)
        releaseWebView()
        super.onDestroyView()
        super.onDestroy()
    }

    override suspend fun onDownloadProgress(downloadInfoTransfer: DownloadInfoTransfer) {
    }

    override fun onRetryRequestData(isRetryView: Boolean) {
        // Nothing happens without network; the current retry state stays on screen.
        if (isNetAvailable()) {
            showPageLoading()
            GCLog.i(
                TAG,
                "webPage -> LoadingStatus -> BaseViewModel.PageState.LOADING ========= onRetryRequestData"
            )

            // If the remote whitelist has not arrived yet, the flags are reset and an inspector
            // update is requested. The resulting "refresh_white_list_config" event then drives the
            // load through the whitelist callbacks instead of loading directly.
            if (pamUrl.isNotEmpty() && !mWhiteListRemoteInitialized) {
                GCLog.i(TAG, "webPage -> cache white list validation failed")
                hasLoadUrl = false
                mIsLoading = false
                InspectorManager.getInstance().update()
            } else {
                // The retry first loads about:blank, which clears the failed page before pamUrl is
                // loaded again.
                reloadWebView(true)
            }
        }
    }

    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    private fun addWhiteListUrlObserve() {
        // Whitelist event; the payload tells a remote list (true) from a cached one (false or
        // null). The boolean argument differs from the two account observers below.
        XEventBus.observe(this, "refresh_white_list_config", true) { isRemote: Boolean? ->
            GCLog.d(TAG, "WhiteListUrl update, webView reload isRemote=$isRemote")
            mWhiteListCacheLoaded = true
            if (isRemote == true) {
                remoteWhiteListCallback()
            } else {
                localWhiteListCallback()
            }
        }
        XEventBus.observe(this, "AccountInfoFinishEvent", false) { _: AccountInfoFinishEvent ->
            GCLog.d(TAG, "account login success")
            // A login result makes the login timeout unnecessary. Cancelling it first keeps the
            // timeout from loading a second time.
            ThreadHelper.cancel(mCheckLoginRunnable)
            loginStatusChanged()
        }
        XEventBus.observe(this, "AccountInfoUpdateEvent", false) { _: AccountInfoUpdateEvent ->
            GCLog.d(TAG, "account change success")
            ThreadHelper.cancel(mCheckLoginRunnable)
            loginStatusChanged()
        }
    }

    /**
     * Whitelist timeout. With only the cache available, pamUrl is checked against it and loaded if
     * it passes; with no list at all, or once a remote list exists, the page goes empty.
     */
    private val mCheckWhiteListRunnable = Runnable {
        GCLog.e(
            TAG,
            "webPage Check whitelist timeout, load cache,mWhiteListInitialized=$mWhiteListRemoteInitialized,mWhiteListCacheLoaded=$mWhiteListCacheLoaded"
        )
        if (!mWhiteListRemoteInitialized && mWhiteListCacheLoaded) {
            if (urlValidFail(pamUrl)) {
                showPageEmpty("valid check fail")
                GCLog.i(
                    TAG,
                    "webPage Check whitelist timeout, urlValidFail"
                )
            } else whiteListCallbackLoadUrl()
        } else {
            showPageEmpty("load white list fail")
            GCLog.i(
                TAG,
                "webPage -> LoadingStatus -> BaseViewModel.PageState.EMPTY ========= mCheckWhiteListRunnable"
            )
        }
    }

    /**
     * Login timeout. The flag lets reloadWebView skip the token check, and the page loads
     * tokenless if a whitelist is available.
     */
    private val mCheckLoginRunnable = Runnable {
        GCLog.e(TAG, "webPage Check mCheckLoginRunnable timeout")
        mCheckLoginInfoTimeout = true
        if (mWhiteListCacheLoaded) {
            reloadWebView()
        } else {
            showPageEmpty("load white list fail")
            GCLog.i(
                TAG,
                "webPage -> LoadingStatus -> BaseViewModel.PageState.EMPTY ========= mCheckLoginRunnable"
            )
        }
    }

    open fun initWebView(pamUrl: String) {
        // Decides the first load. A URL that fails the whitelist either ends as empty (remote list
        // known) or waits WHITE_LIST_URL_DELAY. A URL that needs a token waits LOGIN_CHECK_DELAY.
        // Otherwise the URL is loaded at once.
        if (urlValidFail(pamUrl)) {
            GCLog.e(TAG, "webPage -> urlValidFail, mWhiteListInitialized=$mWhiteListRemoteInitialized")
            if (mWhiteListRemoteInitialized) {
                showPageEmpty("valid check fail")
                GCLog.i(
                    TAG,
                    "webPage -> LoadingStatus -> BaseViewModel.PageState.EMPTY ========= initWebView"
                )
            } else {
                ThreadHelper.executeMainThreadTask(
                    mCheckWhiteListRunnable,
                    WHITE_LIST_URL_DELAY
                )
            }
        } else if (isNeedToken()) {
            GCLog.i(
                TAG,
                "webPage -> need token, waiting login..."
            )
            if (!hasCheckLoginTimeOut) { // 避免重复等待
                hasCheckLoginTimeOut = true
                ThreadHelper.executeMainThreadTask(mCheckLoginRunnable, LOGIN_CHECK_DELAY)
            }
        } else {
            showPageLoading()
            GCLog.i(
                TAG,
                "webPage -> LoadingStatus -> BaseViewModel.PageState.LOADING ========= initWebView"
            )

            hasLoadUrl = true
            mIsLoading = true
            loadUrl(pamUrl)
        }
        // The clients below are installed whichever branch ran. Loads started later by whitelist
        // or login callbacks go through them.
        val webView = this.webView ?: return

        DeviceCompatUtils.regionCompat(webView)

        webView.setWebChromeClient(MyWebChromeClient())

        webView.setWebViewClient(object : BridgeWebViewClient(webView) {

            override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
                // When the H5 container allows it, a matching local copy of a resource is returned
                // instead of a network fetch. A null result falls back to the default handling.
                if (H5Container.getInstance().isShouldInterceptResource && !url.isNullOrEmpty()) {
                    val webResourceResponse = ResourceInterceptHelper.interceptRequestByLocalResource(url)
                    if (webResourceResponse != null) {
                        LogRegistryHelper.logDebug("webpage -> load url resource by local：", url, TAG)
                        return webResourceResponse
                    }
                }
                return super.shouldInterceptRequest(view, url)
            }

            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                // Same local-resource lookup as the string overload, keyed by the request URL.
                val url: String? = request?.url?.toString()

                if (H5Container.getInstance().isShouldInterceptResource && !url.isNullOrEmpty()) {
                    val webResourceResponse = ResourceInterceptHelper.interceptRequestByLocalResource(url)
                    if (webResourceResponse != null) {
                        LogRegistryHelper.logDebug("webpage -> load request resource by local：", url, TAG)
                        return webResourceResponse
                    }
                }
                return super.shouldInterceptRequest(view, request)
            }

            // These schemes are left to the WebView itself. Any other scheme is treated as an
            // intent URI in shouldOverrideUrlLoading.
            private fun isWebBrowserUrl(url: String?): Boolean {
                return !url.isNullOrEmpty() && (
                    url.startsWith("http://", true) ||
                        url.startsWith("https://", true) ||
                        url.startsWith("ftp://", true) ||
                        url.startsWith("file://", true)
                    )
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Switches to content only if the page is still marked loading, so an empty or
                // retry state set earlier is not overwritten. about:blank is ignored, because
                // reloadWebView loads it first on retry.
                if (viewModel.pageStateLiveData.value == BaseViewModel.PageState.LOADING &&
                    url != ABOUT_BLANK_URL
                ) {
                    if (!isSupportH5SetProgress(configure)) {
                        onPageFinishShowContent = true

                        showPageContent()
                        GCLog.i(
                            TAG,
                            "webPage -> LoadingStatus -> BaseViewModel.PageState.CONTENT ========= onPageFinished"
                        )
                    }
                }
                GCLog.i(TAG, "webPage -> onPageFinished")
                // The subclass hook runs on every finish, including about:blank, before mIsLoading
                // is cleared.
                this@BaseWebViewFragment.onPageFinished(view, url)
                mIsLoading = false
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                GCLog.i(TAG, "webPage -> onPageStarted ---> ")
                // Start time for the loadTime values in fail and finish reports. It is reset for
                // every page start, redirects included.
                mLoadStartTime = System.currentTimeMillis()
                // urlValidFail itself sends fail reports when the URL is rejected, so a rejected
                // start is reported as both a start and a failure.
                val invalid = urlValidFail(url)
                GCReportManager.reportWebPageStart(
                    reportFragmentParamBean?.first_page_code
                        ?: ReportArgsHelper.first_page_code,
                    reportFragmentParamBean?.current_page_code
                        ?: ReportArgsHelper.current_page_code,
                    reportFragmentParamBean?.first_page_id
                        ?: ReportArgsHelper.first_page_id.toString(),
                    reportFragmentParamBean?.current_page_id
                        ?: ReportArgsHelper.current_page_id.toString(),
                    webLoadId,
                    url,
                    !invalid,
                    usePagePreload
                )
                XTechEventReportManager.reportWebPageStart(
                    webLoadId,
                    url,
                    !invalid
                )
                if (!PrivacyUrlObtainmentManager.isPrivacy(privacyPolicyType)) {
                    CustomizedReportManager.report(
                        "WEB_PAGE_LOAD_START",
                        CustomizedReportDataBean(
                            webLoadId = webLoadId.toString(),
                            webUrl = url,
                            urlValidState = (!invalid).toString()
                        )
                    )
                }
                // A rejected URL is stopped at once and replaced by defaultUrl if a subclass
                // provides one; otherwise the page shows empty.
                if (invalid) {
                    GCLog.e(TAG, "url is not in white list")
                    view.stopLoading()
                    val defaultUrl = this@BaseWebViewFragment.defaultUrl
                    if (!TextUtils.isEmpty(defaultUrl)) {
                        loadUrl(defaultUrl)
                    } else {
                        showPageEmpty("valid check fail")
                        GCLog.i(
                            TAG,
                            "webPage -> LoadingStatus -> BaseViewModel.PageState.EMPTY ========= onPageStarted"
                        )
                    }
                } else {
                    setTopProgressVisible(View.VISIBLE)
                    // Shows an initial 10% so the bar is visible before the first
                    // onProgressChanged. This is skipped when the H5 page controls progress.
                    setProgress(10)
                    mIsLoading = true
                }
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                super.onReceivedError(view, request, error)
                GCLog.i(
                    TAG,
                    "webPage -> code = " + error.errorCode + " + msg = " + error.description + " === onReceivedError"
                )
                val msg = "code = " + error.errorCode + " + msg = " + error.description
                // Any exception while handling the error is swallowed. Only main-frame errors
                // change the page state; subresource errors only hide the loading view and clear
                // mIsLoading.
                runCatching {
                    hideLoadingView()
                    mIsLoading = false
                    if (request.isForMainFrame) {
                        // Error -6 reloads pamUrl instead of showing retry. With the limit of 3,
                        // the fourth such error falls through to the retry state.
                        if (error.errorCode == -6 &&
                            pingErrorRetryTime < PING_ERROR_RETRY_MAX_TIME
                        ) {
                            pingErrorRetryTime++
                            loadUrl(pamUrl)
                            return
                        }
                        setTopProgressVisible(View.GONE)
                        showPageRetry(msg)
                        GCLog.i(
                            TAG,
                            "webPage -> LoadingStatus -> BaseViewModel.PageState.EMPTY ========= onReceivedError,code = " + error.errorCode + " + msg = " + error.description
                        )
                        // view.url may be null if nothing committed; the report then carries an
                        // empty URL.
                        val url = view.url ?: ""
                        val loadTime = System.currentTimeMillis() - mLoadStartTime
                        GCReportManager.reportWebPageFail(
                            webLoadId,
                            url,
                            loadTime,
                            error.errorCode,
                            error.description.toString(),
                            usePagePreload
                        )
                        XTechEventReportManager.reportWebPageFail(
                            webLoadId,
                            url,
                            loadTime,
                            error.errorCode,
                            error.description.toString()
                        )
                        if (!PrivacyUrlObtainmentManager.isPrivacy(privacyPolicyType)) {
                            CustomizedReportManager.report(
                                "WEB_PAGE_LOAD_FAIL",
                                CustomizedReportDataBean(
                                    webLoadId = webLoadId.toString(),
                                    webUrl = url,
                                    loadTime = loadTime.toString(),
                                    errorCode = error.errorCode.toString(),
                                    errorMessage = error.description.toString()
                                )
                            )
                        }
                    }
                }
            }

            // Checks run in a fixed order and the first match consumes the navigation: whitelist,
            // minigame scheme, IAP host, subclass interception, contents deeplinks, JS bridge,
            // plain web schemes, then intent URIs.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                GCLog.i(TAG, "webPage === shouldOverrideUrlLoading")

                if (urlValidFail(url)) {
                    showPageEmpty("valid check fail")
                    GCLog.i(
                        TAG,
                        "webPage -> LoadingStatus -> BaseViewModel.PageState.EMPTY ========= shouldOverrideUrlLoading maskUrl = " + StringUtil.getMaskString(url, 8, true)
                    )
                    mIsLoading = false
                    return true
                }
                if (this@BaseWebViewFragment.dealJumpToOtherApp(AppContext.appContext, url)) {
                    mIsLoading = false
                    return true
                }
                if (checkIapDeeplink(url)) {
                    return true
                }
                if (interceptUrlLoading(view, url)) {
                    mIsLoading = false
                    return true
                }
                // Matched by suffix, so any URL ending with these strings is routed to
                // DeepLinkUtils instead of the WebView.
                if (url.endsWith("gamecenter://contents") || url.endsWith("&linkType=13")) {
                    DeepLinkUtils.deeplinkJump(url)
                    mIsLoading = false
                    return true
                }
                if (isJsBridgeUrl(url)) {
                    // 处理jsBridge请求
                    return super.shouldOverrideUrlLoading(view, url)
                } else if (isWebBrowserUrl(url)) { // 特殊的scheme判断  否则url为http时会被识别为intent::
                    GCLog.i(
                        TAG,
                        "webPage === isWebBrowserUrl"
                    )

                    // Returning false lets the WebView load the http(s), ftp or file URL itself.
                    return false
                } else {
                    kotlin.runCatching {
                        // Parsing with URI_INTENT_SCHEME accepts "intent:" URIs. A parse error is
                        // caught below and the URL is handed to the bridge client's default
                        // handling.
                        val intent: Intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                        // 屏蔽普通第三方应用的跳转
                        intent.addCategory("android.intent.category.BROWSABLE")
                        // Clearing the explicit component and selector, together with the
                        // BROWSABLE category, limits resolution to activities that declare
                        // themselves browsable.
                        intent.component = null
                        intent.selector = null
                        // If no activity resolves, the navigation is still consumed and a toast is
                        // shown, so the WebView never tries to load the unknown scheme.
                        if (AppContext.appContext.packageManager.resolveActivity(intent, 0) ==
                            null
                        ) {
                            // 应用不存在
                            GCLog.i(
                                TAG,
                                "shouldOverrideUrlLoading: goto details: " + intent.getPackage()
                            )
                            XToast.showShortToast(R.string.jump_fail)
                            return true
                        }
                        DeepLinkUtils.deeplinkJump(url)
                        return true
                    }.onFailure {
                        LogRegistryHelper.logError("shouldOverrideUrlLoading: error=", it.message, TAG)
                        return super.shouldOverrideUrlLoading(view, url)
                    }
                }
                return super.shouldOverrideUrlLoading(view, url)
            }
        })
    }
    /**
     * Fallback that onPageStarted loads after a whitelist rejection. An empty value means show the
     * empty state instead.
     */
    open val defaultUrl = ""

    inner class MyWebChromeClient : WebChromeClient() {
        @Override
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            GCLog.d(TAG, "webPage -> progress = $newProgress === onProgressChanged")
            NBSWebChromeClient.initJSMonitor(view, newProgress)
            setProgress(newProgress)
            if (newProgress >= 100) {
                setProgress(newProgress)
                lifecycle.coroutineScope.launch(Dispatchers.Main) {
                    withContext(Dispatchers.IO) {
                        // 延迟300ms后再隐藏进度条
                        delay(300)
                    }
                    // The finish report and the hide happen only if no new load started during the
                    // delay and the bar is still shown. Hiding the bar keeps repeated 100%
                    // callbacks from reporting again.
                    if (!mIsLoading && progressBar.visibility != View.GONE) {
                        // With H5-controlled progress this branch never runs; pageLoadFinish is
                        // then reached through setLoadingVisible(false).
                        if (!isSupportH5SetProgress(configure)) {
                            GCLog.d(TAG, "onProgressChanged topProgressBar GONE")
                            pageLoadFinish()

                            setTopProgressVisible(View.GONE)
                        }
                    }
                }

                webView?.requestFocus()
            } else {
                setTopProgressVisible(View.VISIBLE)
            }
        }

        @Override
        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            return super.onConsoleMessage(consoleMessage)
        }

        @Override
        override fun onReceivedIcon(view: WebView, icon: Bitmap) {
            super.onReceivedIcon(view, icon)
        }
    }

    internal fun pageLoadFinish() {
        GCLog.d(
            TAG,
            "pageLoadFinish"
        )
        // loadTime is measured from the last onPageStarted, and the URL is whatever the WebView
        // currently shows.
        val loadUrl = webView?.url ?: ""
        val loadTime = System.currentTimeMillis() - mLoadStartTime
        GCReportManager.reportWebPageFinish(
            reportFragmentParamBean?.first_page_code ?: ReportArgsHelper.first_page_code,
            reportFragmentParamBean?.current_page_code ?: ReportArgsHelper.current_page_code,
            reportFragmentParamBean?.first_page_id ?: ReportArgsHelper.first_page_id.toString(),
            reportFragmentParamBean?.current_page_id ?: ReportArgsHelper.current_page_id.toString(),
            webLoadId,
            loadUrl,
            loadTime,
            usePagePreload
        )
        // Marks the record as loaded (state 1) for pamUrl and clears any earlier error, so the
        // exit report reflects success.
        setWebPageInfoRecord(pamUrl, 1, null)
        if (!PrivacyUrlObtainmentManager.isPrivacy(privacyPolicyType)) {
            CustomizedReportManager.report(
                "WEB_PAGE_LOAD_FINISH",
                CustomizedReportDataBean(
                    webLoadId = webLoadId.toString(),
                    webUrl = loadUrl,
                    loadTime = loadTime.toString()
                )
            )
        }
    }

    private fun whiteListCallbackLoadUrl() {
        // Only moves to loading if another state is shown, which avoids resetting the info record
        // when the page is already loading.
        if (viewModel.pageStateLiveData.value != BaseViewModel.PageState.LOADING) {
            showPageLoading()
        }
        reloadWebView()
    }

    private fun localWhiteListCallback() {
        GCLog.i(
            TAG,
            "webPage_localWhiteListCallback start"
        )
        // A cached list never reloads a page that is already loading or loaded; only a remote list
        // re-checks it.
        if (hasLoadUrl) {
            GCLog.i(
                TAG,
                "webPage_localWhiteListCallback hasLoadUrl"
            )
        } else {
            reloadWebView()
        }
    }

    private fun remoteWhiteListCallback() {
        GCLog.i(TAG, "webPage_remoteWhiteListCallback start")
        // Once set, a later whitelist rejection is final: initWebView and urlValidFailDealWith
        // show empty instead of waiting.
        mWhiteListRemoteInitialized = true
        ThreadHelper.cancel(mCheckWhiteListRunnable)
        if (!hasLoadUrl) {
            GCLog.i(
                TAG,
                "webPage_remoteWhiteListCallback reloadWebView"
            )
            whiteListCallbackLoadUrl()
        } else {
            // An already-loaded page is re-validated against the new list. Content is restored
            // only if the page had finished and shown content before; otherwise it stays in its
            // current state.
            if (!urlValidFail(pamUrl)) {
                GCLog.i(TAG, "webPage_remoteWhiteListCallback urlValidSuc")
                if (onPageFinishShowContent) {
                    showPageContent()
                }
            } else {
                GCLog.i(TAG, "webPage_remoteWhiteListCallback urlValidFail")
                showPageEmpty("valid check fail")
            }
        }
    }

    /**
     * Reloads in place when online; offline it goes to the retry state without touching the
     * WebView.
     */
    private fun reload() {
        if (NetworkHelper.isNetAvailable()) {
            webView?.reload()
        } else {
            showPageRetry("no network")
        }
    }

    /**
     * Central load path for whitelist, login and retry callbacks. It stops on a rejected URL, an
     * in-flight load, or a pending token wait, and otherwise reloads the same URL or loads pamUrl
     * fresh.
     */
    private fun reloadWebView(isRetry: Boolean = false) {
        onPageFinishShowContent = false
        GCLog.i(TAG, "webPage_reloadWebView start")
        if (urlValidFail(pamUrl)) {
            urlValidFailDealWith()
            return
        }
        if (mIsLoading) {
            GCLog.e(TAG, "webPage -> reloadWebView mIsLoading,return")
            return
        }
        // After the login timeout has fired, the token check no longer blocks, so the page loads
        // without a token.
        if (isNeedToken() && !mCheckLoginInfoTimeout) {
            GCLog.e(TAG, "webPage -> needToken,return")

            if (!hasCheckLoginTimeOut) { // 避免重复等待
                hasCheckLoginTimeOut = true
                ThreadHelper.executeMainThreadTask(mCheckLoginRunnable, LOGIN_CHECK_DELAY)
            }
            return
        }
        if (isRetry) {
            this@BaseWebViewFragment.loadUrl(ABOUT_BLANK_URL)
        }
        hasLoadUrl = true
        setTopProgressVisible(View.VISIBLE)
        webView?.visibility = View.VISIBLE
        webView?.clearView()
        // If the WebView already shows pamUrl it is reloaded (network permitting); otherwise
        // pamUrl is loaded through the subclass's loadUrl.
        if (webView?.url == pamUrl) {
            reload()
            GCLog.i(
                TAG,
                "webPage -> reloadWebView reload..."
            )
        } else {
            loadUrl(pamUrl)
            GCLog.i(
                TAG,
                "webPage -> reloadWebView loadUrl..."
            )
        }
    }

    private fun showPageLoading() {
        // Loading is recorded as state 0 for pamUrl. showPageContent does not touch the record; it
        // only changes the state and clears mIsLoading.
        setWebPageInfoRecord(pamUrl, 0, null)
        viewModel.pageStateLiveData.value = BaseViewModel.PageState.LOADING
    }

    internal fun showPageContent() {
        mIsLoading = false
        viewModel.pageStateLiveData.value = BaseViewModel.PageState.CONTENT
    }

    open fun onPageFinished(view: WebView, url: String) {
    }

    /**
     * loadTime defaults to the time since lazyLoad. actionId is 1 for destroy and 2 for
     * invisibility. The record's URL falls back to pamUrl when no load was recorded.
     */
    private fun reportPageExit(
        loadTime: Long = System.currentTimeMillis() - webLoadId,
        actionId: Int = 1,
        invisibleTimes: Int? = null
    ) {
        val isLogin = if (GcAccountManager.isUserLogin()) 1 else 0
        GCReportManager.reportWebPageExit(
            reportFragmentParamBean?.first_page_code ?: ReportArgsHelper.first_page_code,
            reportFragmentParamBean?.current_page_code ?: ReportArgsHelper.current_page_code,
            reportFragmentParamBean?.first_page_id ?: ReportArgsHelper.first_page_id.toString(),
            reportFragmentParamBean?.current_page_id
                ?: ReportArgsHelper.current_page_id.toString(),
            webPageInfoRecord.loadUrl ?: pamUrl,
            webPageInfoRecord.loadState,
            webPageInfoRecord.errorMsg,
            isLogin,
            webPageInfoRecord.callLogin,
            loadTime,
            webLoadId,
            accumulateUsageDuration,
            invisibleTimes,
            usePagePreload,
            actionId = actionId
        )
    }

    open fun loginStatusChanged() {
        // A page that handles login itself is only notified once it has loaded. Otherwise the page
        // is reloaded, but only once the remote whitelist is known.
        if (hasLoadUrl && isSupportDealWithLogin(configure)) {
            notifyLoginStatusUpdate()
        } else {
            if (mWhiteListRemoteInitialized) reloadWebView()
        }
    }

    open fun onScrollChanged(totalX: Int, totalY: Int, oldl: Int, oldt: Int) {
    }

    open fun onPageTop(totalX: Int, totalY: Int, oldl: Int, oldt: Int) {
    }

    open fun onPageEnd(totalX: Int, totalY: Int, oldl: Int, oldt: Int) {
    }

    /**
     * Exposed to page JavaScript. pamUrl is handed out only when check() accepts it, and an empty
     * string otherwise.
     */
    @JavascriptInterface
    fun getImgUrl(): String {
        if (!check()) return ""

        return pamUrl
    }
    fun check(): Boolean {
        // The scheme and path come from android.net.Uri and the host from java.net.URI. All three
        // must appear in their allow arrays, and a URI syntax error means false.
        val uri = Uri.parse(pamUrl)
        return try {
            val scheme = uri.scheme
            val host = URI(pamUrl).host
            val path = uri.path
            // Arrays.binarySearch requires each allow array to be sorted; a non-negative index
            // means the value was found.
            val schemaIndex =
                if (scheme != null) Arrays.binarySearch(schemasAllow, scheme) else null
            val pathIndex =
                if (path != null) Arrays.binarySearch(pathAllow, path) else null
            schemaIndex!! >= 0 &&
                Arrays.binarySearch(hostAllow, host) >= 0 &&
                pathIndex!! >= 0
        } catch (e: URISyntaxException) {
            false
        }
    }
    fun darkModelChange(isDarkMode: Boolean) {
        // Skipped until the view model and binding exist, since the loading state and the reload
        // need both.
        if (!viewModelInitialized() || !bindingIsInitialized()) {
            return
        }
        showPageLoading()
        reloadWebView()
        if (isDarkMode) {
            setImmersiveStyle()
        } else {
            setNormalStyle()
        }
        activity?.window?.decorView?.setBackgroundColor(AppContext.getColor(R.color.magic_color_bg_cardview))
    }

    open fun dealInterceptBackEvent(): Boolean {
        return false
    }

    open fun interceptUrlLoading(view: WebView, url: String): Boolean {
        return false
    }

    // 是否开启swipeRefreshLayout刷新手势
    open fun isEnabledSwipeRefresh(): Boolean {
        // Swipe refresh is on unless flag 4 is set in configure. The refresh callback asks this
        // every time.
        return !isForbidSwipe(configure)
    }

    open fun notifyLoginStatusUpdate() {
    }

    fun onRefresh() {
        // The refresh indicator ends immediately; the reload then proceeds on its own and does not
        // update the indicator again.
        swipeRefreshLayout.notifyRefreshStatusEnd()
        reload()
    }

    private val MINIGAME_OVERRIDE_SCHEMA = "minigame://"
    fun dealJumpToOtherApp(context: Context, url: String): Boolean {
        if (url.startsWith(MINIGAME_OVERRIDE_SCHEMA)) {
            runCatching {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                return true
            }.onFailure {
                LogRegistryHelper.logError("dealJumpToOtherApp error: ", it.message, TAG)
            }
            return false
        }
        return false
    }

    internal fun setTopProgressVisible(visible: Int) {
        // With H5-controlled progress both setters return early, so the native bar keeps whatever
        // state it had.
        if (isSupportH5SetProgress(configure)) {
            return
        }
        progressBar.visibility = visible
    }

    internal fun setProgress(progress: Int) {
        if (isSupportH5SetProgress(configure)) {
            return
        }
        progressBar.progress = progress
    }

    internal fun isJsBridgeUrl(url: String): Boolean {
        return url.startsWith("yy://")
    }

    private fun setWebPageInfoRecord(
        loadUrl: String?,
        loadState: Int,
        errorMsg: String?,
    ) {
        webPageInfoRecord.loadUrl = loadUrl
        webPageInfoRecord.loadState = loadState
        webPageInfoRecord.errorMsg = errorMsg
    }

    var schemasAllow: Array<String> = arrayOf("https") // allowed scheme authority

    var hostAllow: Array<String> = arrayOf("hostX.example")

    var pathAllow: Array<String> =
        arrayOf("XXX/xxx/a.html")

    /**
     * True for null, empty, or any URL that is neither whitelisted, a bridge URL, nor about:blank.
     * Each rejection sends fail reports with code -1 as a side effect.
     */
    internal fun urlValidFail(url: String?): Boolean {
        return if (url.isNullOrEmpty()) {
            GCLog.e(TAG, "urlValidFail,url isNullOrEmpty")
            true
        } else {
            (!isWhiteListUrl(url) && !isJsBridgeUrl(url) && ABOUT_BLANK_URL != url).apply {
                if (this) {
                    val loadTime = System.currentTimeMillis() - mLoadStartTime
                    GCReportManager.reportWebPageFail(
                        webLoadId,
                        url,
                        loadTime,
                        -1,
                        "urlValidFail,WhiteListRemoteInitialized=$mWhiteListRemoteInitialized",
                        usePagePreload
                    )
                    XTechEventReportManager.reportWebPageFail(
                        webLoadId,
                        url,
                        loadTime,
                        -1,
                        "urlValidFail,WhiteListRemoteInitialized=$mWhiteListRemoteInitialized"
                    )
                    GCLog.e(
                        TAG,
                        "webPage urlValidFail"
                    )
                }
            }
        }
    }

    private fun urlValidFailDealWith() {
        // Without a remote list the rejection is only logged, and the page stays in its current
        // state until a whitelist callback re-validates it.
        if (mWhiteListRemoteInitialized) {
            showPageEmpty("valid check fail")
            GCLog.i(
                TAG,
                "webPage_urlValidFailDealWith remote"
            )
        } else {
            GCLog.i(
                TAG,
                "webPage_urlValidFailDealWith local"
            )
        }
    }

    internal fun showPageEmpty(errorMsg: String) {
        // Empty and retry both record state 2 with the message, which the exit report later sends
        // as errorMsg.
        setWebPageInfoRecord(pamUrl, 2, errorMsg)
        mIsLoading = false
        viewModel.pageStateLiveData.value = BaseViewModel.PageState.EMPTY
    }

    fun showPageRetry(errorMsg: String?) {
        setWebPageInfoRecord(pamUrl, 2, errorMsg)
        mIsLoading = false
        viewModel.pageStateLiveData.value = BaseViewModel.PageState.RETRY
    }

    /**
     * With H5-controlled progress, this is how the page leaves the loading state. Hiding
     * re-validates pamUrl, then either shows content and reports the finish, or shows empty.
     */
    fun setLoadingVisible(isShow: Boolean) {
        GCLog.i(
            TAG,
            "webPage -> setLoadingVisible isShow = $isShow"
        )

        if (isShow) {
            showPageLoading()
        } else {
            if (!urlValidFail(pamUrl)) {
                onPageFinishShowContent = true
                showPageContent()
                pageLoadFinish()
            } else showPageEmpty("valid check fail")
        }
    }

    private fun initScrollListener() {
        this.webView?.setOnScrollChangeListener(MyOnScrollChangeListener(configure, this))
    }

    /**
     * Holds the fragment weakly, so the WebView's listener does not keep a destroyed fragment
     * alive; each callback returns quietly once it is gone.
     */
    private class MyOnScrollChangeListener(
        val configure: Int,
        fragment: BaseWebViewFragment<*, *>
    ) :
        XWebView.OnScrollChangeListener {
        private val wkFragment: WeakReference<BaseWebViewFragment<*, *>>
        init {
            wkFragment = WeakReference(fragment)
        }

        override fun onScrollChanged(totalX: Int, totalY: Int, oldl: Int, oldt: Int) {
            val fragment = wkFragment.get() ?: return
            if (isSupportFullScreen(configure)) {
                if (totalY != oldt) {
                    val activity = fragment.activity
                    if (activity is BaseWebViewActivity<*, *>) {
                        // Toolbar alpha grows linearly with scroll. With toolbarBgFullDisplay 200,
                        // a scroll of 50 gives 0.25, and any scroll of 200 or more gives 1.
                        activity.colorAlpha = if (totalY >= activity.toolbarBgFullDisplay) {
                            1f
                        } else {
                            totalY / activity.toolbarBgFullDisplay.toFloat()
                        }

                        activity.setNavigationStyle()
                    }
                }
            }
            // Scrolling away from the top disables swipe refresh. Only onPageTop turns it back on.
            if (totalY > 0) {
                fragment.swipeRefreshLayout.setSwipeRefreshLayoutDisabled(true)
            }
            fragment.onScrollChanged(totalX, totalY, oldl, oldt)
        }

        override fun onPageTop(totalX: Int, totalY: Int, oldl: Int, oldt: Int) {
            val fragment = wkFragment.get() ?: return
            if (isSupportFullScreen(configure)) {
                if (totalY != oldt) {
                    val activity = fragment.activity
                    if (activity is BaseWebViewActivity<*, *>) {
                        activity.colorAlpha = if (totalY >= activity.toolbarBgFullDisplay) {
                            1f
                        } else {
                            totalY / activity.toolbarBgFullDisplay.toFloat()
                        }
                        activity.setNavigationStyle()
                    }
                }
            }
            // At the top the refresh gesture is allowed again; isEnabledSwipeRefresh still decides
            // through the callback.
            fragment.swipeRefreshLayout.setSwipeRefreshLayoutDisabled(false)
            fragment.onPageTop(totalX, totalY, oldl, oldt)
        }

        override fun onPageEnd(totalX: Int, totalY: Int, oldl: Int, oldt: Int) {
            val fragment = wkFragment.get() ?: return
            fragment.onPageEnd(totalX, totalY, oldl, oldt)
        }
    }

    private fun initSwipeRefreshLayout() {
        // Header background is white for the privacy types listed in whiteBackgroundH5TypeList and
        // the card colour otherwise.
        val headView: HwRefreshHeadView = swipeRefreshLayout.findViewById(R.id.hwswiperefreshlayout_headview)
        headView.setBackgroundResource(
            if (PrivacyUrlObtainmentManager.whiteBackgroundH5TypeList.contains(privacyPolicyType)) {
                R.color.common_color_white
            } else {
                R.color.magic_color_bg_cardview
            }
        )
        swipeRefreshLayout.let {
            // The padding reset is posted so it runs after the layout pass rather than during
            // setup.
            it.post {
                it.setPadding(0, 0, 0, 0)
            }
            it.setIsShowText(false)
            it.setCallback(object : HwSwipeRefreshLayout.Callback {
                override fun isEnabled(): Boolean {
                    return this@BaseWebViewFragment.isEnabledSwipeRefresh()
                }

                override fun needToWait(): Boolean {
                    return true
                }

                override fun onRefreshStart() {
                    this@BaseWebViewFragment.onRefresh()
                }

                override fun onScrollUp() {
                }
            })
        }
    }

    internal fun checkIapDeeplink(pamUrl: String): Boolean {
        val iapHost = getString(R.string.iap_host)
        // Any URL starting with the IAP host is sent out as a new-task VIEW intent with a header
        // bundle carrying the package name. It returns true even when no activity handles it, so
        // the WebView never loads it.
        if (pamUrl.startsWith(iapHost)) {
            val intent = Intent()
            val options = Bundle()
            options.putString(PACKAGE_NAME, "com.hihonor.gamecenter")
            intent.putExtra(HEADER, options)
            intent.getBundleExtra(HEADER)
            intent.data = Uri.parse(pamUrl)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.action = Intent.ACTION_VIEW
            runCatching {
                startActivity(intent)
            }.exceptionOrNull()?.run {
                GCLog.e(TAG, "no deeplink activity")
            }
            return true
        }
        return false
    }

    private val HEADER = "header"
    private val PACKAGE_NAME = "x-iap-packageName"

    private fun releaseWebView() {
        val btmWebView = webView ?: return
        // Nothing is released once the binding is gone, so the view is left as is.
        if (!bindingIsInitialized()) return
        val parent = btmWebView.parent
        if (parent is ViewGroup) {
            parent.removeView(btmWebView)
        }

        // Kill the WebView
        (btmWebView.context as? MutableContextWrapper)?.baseContext = AppContext.appContext
        btmWebView.release()
        btmWebView.setWebChromeClient(null)
        btmWebView.stopLoading()
        btmWebView.settings.javaScriptEnabled = false
        btmWebView.clearHistory()
        btmWebView.clearView()
        btmWebView.removeAllViews()
        btmWebView.destroy()
    }
}

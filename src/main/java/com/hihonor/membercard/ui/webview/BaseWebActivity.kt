/*
 * Runs a WebView screen whose WebViewClient and WebChromeClient track page start, progress, errors
 * and a load timeout, and keep the activity and action bar titles in step with page titles. When a
 * page navigates to an app-login or authorize URL, the code makes sure the user is logged in. It
 * then fetches euid and CSRF token through WebViewModel, stores them as cookies with CookieSingle
 * and loads the extracted callback URL with extra headers. Full-screen video, file choosing,
 * geolocation prompts and a back navigation that skips blank or filtered history entries are
 * handled here too. Subclasses plug in through open hooks such as preload, overrideUrlLoading,
 * onPageStart, onPageFinish and shouldInterceptRequest.
 */
package com.hihonor.membercard.ui.webview

import android.os.Build
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.GeolocationPermissions
import android.webkit.JavascriptInterface
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.CheckBox
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.lifecycle.lifecycleScope
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.hihonor.membercard.McConst
import com.hihonor.membercard.McSingle
import com.hihonor.membercard.R
import com.hihonor.membercard.internal.CacheSingle
import com.hihonor.membercard.internal.CookieSingle
import com.hihonor.membercard.internal.JumpSingle
import com.hihonor.membercard.internal.call.McLoginResult
import com.hihonor.membercard.listener.NoDoubleClickUtil
import com.hihonor.membercard.loader.McLoader
import com.hihonor.membercard.location.util.DialogUtil
import com.hihonor.membercard.location.util.LocationDialogHelper
import com.hihonor.membercard.location.util.PermissionUtil
import com.hihonor.membercard.utils.AndroidUtil
import com.hihonor.membercard.utils.AppUtil
import com.hihonor.membercard.utils.BaseWebActivityUtil
import com.hihonor.membercard.utils.DevicePropUtil
import com.hihonor.membercard.utils.McLogUtils
import com.hihonor.membercard.utils.McWebUtils
import com.hihonor.membercard.utils.SharePrefUtil
import com.hihonor.membercard.utils.StringUtil
import com.hihonor.membercard.utils.ToolsUtil
import com.hihonor.membercard.utils.UtmParamsUtils
import com.hihonor.membercard.utils.WebActivityUtil
import com.hihonor.membercard.viewmodel.MemberModel
import com.hihonor.membercard.viewmodel.WebViewModel
import com.hihonor.mh.webview.WebViewPool
import com.hihonor.mh.webview.cache.utils.SafeWebUtil
import com.hihonor.secure.android.common.webview.UriUtil
import com.hihonor.uikit.phone.hwprogressbar.widget.HwProgressBar
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient
import java.io.UnsupportedEncodingException
import java.lang.ref.WeakReference
import java.net.URLDecoder
import java.util.HashMap
import java.util.LinkedList
import java.util.Queue
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Abstract base screen. initView creates a WebView only when preload() returns true, so a subclass
 * that keeps the default false must supply mWebView itself or every WebView call here is skipped.
 */
@SuppressLint("SetJavaScriptEnabled", "NonConstantResourceId")
abstract class BaseWebActivity : BaseActivity(), View.OnClickListener {

    @JvmField
    protected var mProgressBar: HwProgressBar? = null
    @JvmField
    protected var mWebView: WebView? = null
    /**
     * Set to the content root in initView; onDestroy removes the WebView from it when the WebView
     * still has a parent.
     */
    private var mWebRootView: ViewGroup? = null
    @JvmField
    protected var mModuleTag = 0
    @JvmField
    protected var mActionBarView: View? = null
    /**
     * Cleared on every non-blank onPageStarted, so onPageTimeOut marks an error and swaps the
     * title at most once per load.
     */
    private var alreadyReported = false
    private var mLocationDialog: Dialog? = null

    @JvmField
    val mHandler = Handler(Looper.getMainLooper())

    /**
     * Posted for PAGE_TIME_OUT in onPageStarted and removed in onPageFinished, when progress for
     * the current URL reaches PAGE_LOAD_PERCENT, and in onDestroy. Removing itself first ensures
     * no second copy stays queued when it fires.
     */
    @JvmField
    protected var mRunnable: Runnable = object : Runnable {
        override fun run() {
            mHandler.removeCallbacks(this)
            onPageTimeOut()
        }
    }
    @JvmField
    protected var mJavaScriptInterface: JavaScriptInterface? = null

    /**
     * Set by main-frame load errors, HTTP errors and timeouts. It is cleared near the end of each
     * non-blank onPageStarted and by setIsError, and it decides whether the WebView is shown and
     * whether page titles are used.
     */
    @JvmField
    protected var isError = false
    /**
     * When true, onBackPressed ignores WebView history and falls through to the default activity
     * back behaviour.
     */
    protected var isSubmitted = false
    /**
     * Set whenever the client reports an SSL error; init resets it.
     */
    protected var isSSlError = false

    /**
     * Starts as the intent's "url" extra and is overwritten with every non-blank started URL.
     * Progress matching, the location-consent host and the back-press URL rules all read this
     * value.
     */
    @JvmField
    var mUrl: String? = null

    /**
     * A non-empty value here takes priority over page titles in onPageStarted, onReceivedTitle and
     * onPageTimeOut.
     */
    protected var mTitle: String? = null
    protected var productId: String? = null
    protected var isProduct = false
    /**
     * Read only when the "url" extra is non-empty; it defaults to true.
     */
    protected var mIsShowShare = false
    /**
     * Recorded by setTitle(Int); onPageTimeOut and haTitle fall back to it.
     */
    private var defaultTitle: String? = null
    /**
     * Origin of the pending geolocation prompt, answered in the permission result callbacks.
     */
    private var mLocationString: String? = null
    /**
     * Callback of the latest geolocation prompt; it is answered with true or false once the
     * permission result arrives.
     */
    private var mGpsCallback: GeolocationPermissions.Callback? = null
    /**
     * onNewIntent pushes the current mTitle here and setTitle() polls it on back navigation.
     * Because it is a FIFO queue, the oldest pushed title comes out first.
     */
    private val mTitleQueue: Queue<String>? = LinkedList()
    /**
     * Cache from URL to page title, filled by onReceivedTitle and onPageStarted, so a URL started
     * again reuses its title before the page reports one.
     */
    private val mUrlTitle: MutableMap<String, String> = HashMap()

    private val viewModel: WebViewModel by viewModels()

    /**
     * One-shot flag. The next onReceivedTitle that does not take the first branch applies the page
     * title and clears the flag.
     */
    @JvmField
    var isUpdateTitle = false

    protected var isSupportAppLogin = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // init runs before the base class's onCreate, so mUrl and mTitle are already read from the
        // intent when that onCreate runs.
        init()
        if (!TextUtils.isEmpty(mTitle)) {
            title = mTitle!!
        }
        super.onCreate(savedInstanceState)
        // Saved so setStatusBarVisibility(true) can restore the original system UI flags after
        // full-screen video.
        mCurrentFlag = this.window.decorView.systemUiVisibility
        ToolsUtil.setStatusBarColor(this)
    }

    /**
     * Also called from onNewIntent. It resets error flags, URL and title, then re-reads them from
     * the current intent.
     */
    protected open fun init() {
        isError = false
        isSSlError = false
        mUrl = null
        mTitle = null
        val intent = this.intent
        if (intent != null) {
            if (!TextUtils.isEmpty(intent.getStringExtra("url"))) {
                mUrl = intent.getStringExtra("url")
                mIsShowShare = intent.getBooleanExtra("isShowShare", true)
            }
            // mTitle was just set to null above, so this check always passes and the "title" extra
            // is always read.
            if (TextUtils.isEmpty(mTitle)) {
                mTitle = intent.getStringExtra("title")
            }
        }
        McWebUtils.initWebViewCache(this)
    }

    /**
     * Queries card info only when the cache says the user is logged in, has no mcToken, and
     * isMyHonor() holds. onNewIntent runs this again.
     */
    override fun initData() {
        val mcToken = CacheSingle.cache.mcToken
        // All three conditions must hold; a logged-in user who already has a token triggers no
        // query.
        if (CacheSingle.cache.isLogin && mcToken.isNullOrEmpty() && CacheSingle.isMyHonor()) {
            MemberModel.queryCardInfo(null)
        }
    }

    override fun initListener() {}

    /**
     * Extracts the URL to load after login; if nothing can be extracted it returns the current
     * mUrl.
     */
    private fun getCallbackUrl(isHonorMall: Boolean, url: String): String? {
        var callbackUrl = mUrl

        // Mall case: takes the text after the first "url=" up to any later "url=". For example,
        // "url=%2Fproduct%2F1" decodes to "/product/1" and becomes the domain plus
        // "/cn/m/product/1".
        if (isHonorMall) {
            //荣耀商城的回调地址为url参数
            val split = url.split("url=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // Without a "url=" parameter, callbackUrl stays mUrl. With one, a failed decode leaves
            // it null.
            if (split.size > 1) {
                callbackUrl = null
                try {
                    callbackUrl = URLDecoder.decode(split[1].trim(), "UTF-8")
                    // 回调地址可能被编码了两次
                    if (callbackUrl.startsWith("%") || callbackUrl.startsWith("https%") ||
                        callbackUrl.startsWith("http%")
                    ) {
                        callbackUrl = URLDecoder.decode(callbackUrl, "UTF-8")
                    }
                } catch (e: UnsupportedEncodingException) {
                    McLogUtils.e(e)
                }

                // Relative paths get the domain prepended, plus "/cn/m" when the path doesn't
                // already start with it.
                if (callbackUrl != null && callbackUrl.startsWith("/")) {
                    callbackUrl = BaseWebActivityUtil.getHiHonorDomain() + if (
                        callbackUrl.startsWith("/cn/m")
                    ) callbackUrl else "/cn/m$callbackUrl"
                }
            }
        } else {
            val split = url.split("redirect_uri=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (split.size > 1) {
                try {
                    val subUrl = URLDecoder.decode(split[1].trim(), "UTF-8")
                    val indexPosition = subUrl.indexOf("loginCallback")
                    // The index must be at least 1. If the token is missing (-1) or sits at
                    // position 0, callbackUrl remains mUrl.
                    if (indexPosition in 1..subUrl.length) {
                        callbackUrl = subUrl.substring(0, indexPosition) + "loginCallback"
                    }
                } catch (e: UnsupportedEncodingException) {
                    McLogUtils.e(e)
                } catch (e: StringIndexOutOfBoundsException) {
                    McLogUtils.e(e)
                }
            }
        }

        return callbackUrl
    }

    /**
     * tag为70时通知actionListener
     */
    private fun invalidateEquity() {
        // Called from every onReceivedTitle. When the "tag" extra equals 70, the listener gets
        // callback(-1, null) each time a title arrives.
        val intent = intent
        if (intent != null) {
            if (intent.getIntExtra("tag", -100) == 70) {
                actionListener?.callback(-1, null)
            }
        }
    }

    override fun initView() {
        // Forces left-to-right layout on the root regardless of locale.
        findViewById<View>(R.id.root_layout).layoutDirection = View.LAYOUT_DIRECTION_LTR
        mWebRootView = findViewById<View>(android.R.id.content) as ViewGroup
        mProgressBar = findViewById<View>(R.id.wvProgressbar) as HwProgressBar

        if (preload()) {
            // Takes a WebView from the shared pool when the config enables it, otherwise builds a
            // new one.
            mWebView = if (McSingle.config().enableWebViewPool) {
                WebViewPool.getInstance().acquireWebView(this) as WebView
            } else {
                McWebUtils.createWebView(this)
            }
            val rootLayout = findViewById<View>(R.id.common_web_fl) as ViewGroup?
            if (mWebView != null && rootLayout != null) {
                // Index 0 places the WebView under the container's other children, so views
                // declared in the layout draw on top of it.
                rootLayout.addView(mWebView, 0)
            }
        }

        // Holds the activity only through a weak reference; it is created whether or not a WebView
        // exists.
        mJavaScriptInterface = JavaScriptInterface(this)

        // Runs even when no WebView was created; initWebView then only applies the safe settings
        // call.
        initWebView()
    }

    protected open fun preload(): Boolean {
        return false
    }

    private fun requestEuidAndLoadHshop(url: String?, isHonorMall: Boolean) {
        // Runs in lifecycleScope, so the work is cancelled when the activity's lifecycle is
        // destroyed.
        lifecycleScope.launch {
            // A non-mall URL that contains loginCallback is refreshed in-page through script
            // instead of being reloaded.
            val isQXLoginCallback = !isHonorMall && url != null && url.contains("loginCallback")
            // A null login result skips cookie setup and just loads the URL with headers.
            val loginInfo = viewModel.mallLogin()
            if (loginInfo == null) {
                loadUrlAddHead(url)
            } else {
                // Missing euid or token are stored as empty strings.
                val euid = loginInfo.euid ?: ""
                val csrfToken = loginInfo.csrfToken ?: ""
                val host = CookieSingle.getHonorDomain(url)
                // An empty host means the cookies are set synchronously. Otherwise asyncUserInfo
                // writes them for that host and runs the lambda afterwards, so the load only
                // happens once cookies exist.
                if (StringUtil.isEmpty(host)) {
                    CookieSingle.setUserInfo(url, isHonorMall, euid, csrfToken)
                    if (isQXLoginCallback) {
                        // JSONObject.quote turns the URL into an escaped, double-quoted JavaScript
                        // string literal for the page function's argument.
                        val loadUrl = "QXWap.refreshAfterAppLogin(%s)".format(JSONObject.quote(url))
                        mWebView?.evaluateJavascript(loadUrl, null)
                    } else {
                        loadUrlAddHead(url)
                    }
                } else {
                    CookieSingle.asyncUserInfo(url,
                        isHonorMall,
                        host,
                        euid,
                        csrfToken) {
                        if (isQXLoginCallback) {
                            val loadUrl = "QXWap.refreshAfterAppLogin(%s)".format(JSONObject.quote(url))
                            mWebView?.evaluateJavascript(loadUrl, null)
                        } else {
                            loadUrlAddHead(url)
                        }
                    }
                }
            }
        }
    }

    /**
     * Configures JavaScript, DOM storage, no file access, the custom user agent and the clients,
     * then loads about:blank as a placeholder.
     */
    @SuppressLint("SetJavaScriptEnabled")
    protected open fun initWebView() {
        SafeWebUtil.safeWebSettings(mWebView)
        if (mWebView != null) {
            val webSetting = mWebView!!.settings
            webSetting.javaScriptEnabled = true
            webSetting.blockNetworkImage = false
            webSetting.allowFileAccess = false
            McWebUtils.setUserAgentString(webSetting)
            webSetting.domStorageEnabled = true

            try {
                // Turns off forced and algorithmic darkening so pages render their own colours.
                // Any exception from these feature calls is logged and setup continues.
                if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                    WebSettingsCompat.setForceDark(webSetting, WebSettingsCompat.FORCE_DARK_OFF)
                }
                if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
                    WebSettingsCompat.setForceDarkStrategy(
                        webSetting,
                        WebSettingsCompat.DARK_STRATEGY_PREFER_WEB_THEME_OVER_USER_AGENT_DARKENING
                    )
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    webSetting.isAlgorithmicDarkeningAllowed = false
                }
            } catch (e: Exception) {
                McLogUtils.e(e)
            }
            mWebView!!.isHorizontalScrollBarEnabled = false
            // Installs the client through the instrumentation helper rather than calling
            // setWebViewClient directly.
            NBSWebLoadInstrument.setWebViewClient(mWebView, mWebViewClient)
            mWebView!!.webChromeClient = mWebChromeClient
            // Every client callback ignores about:blank, so this placeholder starts no timeout,
            // progress bar or title logic.
            mWebView!!.loadUrl("about:blank")
        }
    }

    /**
     * Both intercept overloads ask the activity's hooks first; a null from the hook falls back to
     * the default handling.
     */
    private val mWebViewClient: WebViewClient = object : NBSWebViewClient() {
        override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
            return this@BaseWebActivity.shouldInterceptRequest(view, request) ?: super.shouldInterceptRequest(view, request)
        }

        override fun shouldInterceptRequest(view: WebView, url: String): WebResourceResponse? {
            return this@BaseWebActivity.shouldInterceptRequest(view, url) ?: super.shouldInterceptRequest(view, url)
        }

        override fun onLoadResource(view: WebView, url: String) {
            this@BaseWebActivity.onLoadResource(view, url)
            super.onLoadResource(view, url)
        }

        /**
         * 加载结束
         */
        override fun onPageFinished(view: WebView, url: String) {
            // Cancels the timeout, re-enables images, hides the progress bar only when the
            // finished URL contains mUrl, then shows the WebView unless the load errored.
            McLogUtils.d("WebView:onPageFinished--url:$url")
            if ("about:blank".equals(url, ignoreCase = true)) {
                return
            }
            super.onPageFinished(view, url)
            val webSettings = mWebView?.settings
            webSettings?.blockNetworkImage = false
            mHandler.removeCallbacks(mRunnable)
            val currentUrl = mUrl
            if (currentUrl != null && url.contains(currentUrl)) {
                mProgressBar?.visibility = View.GONE
                mProgressBar?.progress = 0
            }
            // Must run before the isError check below, because an anchor hit-test result clears
            // the error flag.
            setIsError(view)
            if (!isError) {
                mWebView?.visibility = View.VISIBLE
            }
            onPageFinish()
        }

        /**
         * 加载异常
         */
        @RequiresApi(23)
        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            // Only main-frame failures mark the page as errored and report it; failed subresources
            // are logged and otherwise ignored.
            super.onReceivedError(view, request, error)
            McLogUtils.d("WebView:onReceivedError--url:" + request.url)
            if (request.isForMainFrame) {
                isError = true
                if (TextUtils.isEmpty(mTitle)) {
                    title = ""
                }
                onReceiveError(error.errorCode, "[Error]" + error.description, request.url.toString())
            }
        }

        /**
         * 加载异常
         */
        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            // Legacy overload without frame information: every failure marks an error and clears
            // the title, but onReceiveError is not called.
            super.onReceivedError(view, errorCode, description, failingUrl)
            McLogUtils.d("WebView:onReceivedError(废弃的)--failingUrl:$failingUrl")
            isError = true
            if (TextUtils.isEmpty(mTitle)) {
                title = ""
            }
        }

        // Returning true tells the WebView framework the render-process loss was handled, so the
        // app process is not killed.
        override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
            return true
        }

        /**
         * 监听页面开始加载
         */
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            McLogUtils.d("WebView:onPageStarted--url:$url")
            // The orientation is applied before the about:blank check, so even the placeholder
            // load sets it: user-chosen on tablets, portrait otherwise.
            requestedOrientation = if (AndroidUtil.isPadOrTahiti(applicationContext)) ActivityInfo.SCREEN_ORIENTATION_USER else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            if ("about:blank".equals(url, ignoreCase = true)) {
                return
            }
            // mUrl follows every real page start, including redirects and in-page navigations.
            mUrl = url
            alreadyReported = false

            //如果有业务单独给了高优先级title时，使用业务Title
            if (TextUtils.isEmpty(mTitle)) {
                //mUrlTitle包含此url时，使用此title
                if (mUrlTitle.containsKey(url)) {
                    // Title order when no fixed mTitle exists: the cached title for this URL
                    // first, then the WebView's current title if usable, otherwise empty.
                    title = mUrlTitle[url]
                } else {
                    val newTitle = view.title
                    // This shadows the started url with the WebView's current URL, which is also
                    // the key used when caching below.
                    val url = view.url
                    if (TextUtils.isEmpty(newTitle) || isError || "about:blank".equals(newTitle, ignoreCase = true) ||
                            TextUtils.isEmpty(url)) {
                        title = ""
                    } else {
                        if (!url!!.contains(newTitle!!)) {
                            mUrlTitle[url] = newTitle
                            title = newTitle
                        } else {
                            title = ""
                        }
                    }
                }
            }
            // Reset only after the title choice above, which still sees the previous page's error
            // state.
            isError = false
            onPageStart(url)
            super.onPageStarted(view, url, favicon)
            // Starts the 20-second timeout that onPageFinished or enough progress cancels.
            mHandler.postDelayed(mRunnable, PAGE_TIME_OUT)
            mProgressBar?.visibility = View.VISIBLE
            McLogUtils.h5Log(url, javaClass.name)
        }

        /**
         * 拦截页面跳转
         *
         * 在网页中点击跳转到下一页时，这里也会被调用
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // When navigation crosses into the mall or QX site from outside it, this refreshes
            // login cookies. Since isLoadUrl is false, the callback URL is null and loadUrlAddHead
            // loads nothing.
            if ((!BaseWebActivityUtil.isHonorMall(mUrl) && BaseWebActivityUtil.isHonorMall(url)) || (!BaseWebActivityUtil.isQinXuan(mUrl) && BaseWebActivityUtil.isQinXuan(url))) {
                loadHshopUrl(url, false)
            }
            // Without a loginCall, every URL goes to the overrideUrlLoading hook.
            return if (McSingle.config().loginCall == null) {
                overrideUrlLoading(url)
            } else if (url.contains("cn/m/account/applogin") || url.contains("dorbebex.com/oauth2/v3/authorize")) {
                // Login URLs are always consumed (the method returns true), and the extracted
                // callback URL is loaded after login is handled instead.
                val isHonorMall = url.contains("cn/m/account/applogin")
                if (CacheSingle.cache.isLogin) {
                    requestEuidAndLoadHshop(getCallbackUrl(isHonorMall, url), isHonorMall)
                } else {
                    // Starts login and registers a listener that unregisters itself after its
                    // first result. On success it sets cookies; on failure it loads the callback
                    // without them.
                    McSingle.login()
                    McSingle.LoginResult.register(object : McLoginResult {
                        override fun onLoginResult(code: Int) {
                            if (code == McConst.LoginCode.SUCCESS) {
                                requestEuidAndLoadHshop(getCallbackUrl(isHonorMall, url), isHonorMall)
                            } else {
                                loadUrlAddHead(getCallbackUrl(isHonorMall, url))
                            }
                            McSingle.LoginResult.unregister(this)
                        }
                    })
                }
                true
            } else {
                overrideUrlLoading(url)
            }
        }

        /**
         * 获取错误http状态
         */
        override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
            // Only main-frame HTTP errors mark the page as errored and report status code and
            // reason.
            super.onReceivedHttpError(view, request, errorResponse)

            val url = request.url ?: return
            McLogUtils.d("WebView:onReceivedHttpError--url:$url")
            if (!request.isForMainFrame) {
                return
            }
            isError = true
            if (TextUtils.isEmpty(mTitle)) {
                title = ""
            }
            onReceiveError(errorResponse.statusCode, "[HttpError]" + errorResponse.reasonPhrase, request.url.toString())
        }

        @SuppressLint("WebViewClientOnReceivedSslError")
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            // The flag is set before the decision, which is delegated to WebActivityUtil together
            // with the handler.
            isSSlError = true
            WebActivityUtil.onReceivedSslError(view, handler, error)
        }
    }

    private val mWebChromeClient: WebChromeClient = object : WebChromeClient() {

        // Shows an empty text view while video loads.
        override fun getVideoLoadingProgressView(): View? {
            return HwTextView(this@BaseWebActivity)
        }

        /**
         * 展示Video高级view
         */
        override fun onShowCustomView(view: View, callback: CustomViewCallback) {
            // While a video is already full screen, the stored callback is told its view was
            // hidden and the new view is not shown.
            if (mVideoContainer != null) {
                mCustomViewCallback?.onCustomViewHidden()
                return
            }
            // Order matters: the WebView is hidden, system bars switch to full screen, then a
            // black holder covering the screen is added to the decor view with the video inside.
            mCustomViewCallback = callback
            mWebView?.visibility = View.INVISIBLE
            setStatusBarVisibility(false)

            val decorView = this@BaseWebActivity.window.decorView as FrameLayout
            mVideoContainer = FullscreenHolder(this@BaseWebActivity)
            mVideoContainer?.addView(view, COVER_SCREEN_PARAMS)
            decorView.addView(mVideoContainer, COVER_SCREEN_PARAMS)
            isPlayingVideoWithFullScreen = true

            //防暗、息屏
            McLogUtils.d("onShowCustomView", "setFlags FLAG_KEEP_SCREEN_ON")
            // Keeps the screen on for as long as the full-screen video is shown.
            this@BaseWebActivity.window.setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            )
        }

        /**
         * 隐藏全屏HTML5视频播放界面
         */
        override fun onHideCustomView() {
            // Reverses onShowCustomView: notifies the callback, detaches the holder, forces
            // portrait on phones, restores the system bars, shows the WebView and clears
            // keep-screen-on.
            if (mVideoContainer != null) {
                if (mCustomViewCallback != null) {
                    mCustomViewCallback?.onCustomViewHidden()
                }
                val decorView = this@BaseWebActivity.window.decorView as FrameLayout
                mVideoContainer?.removeAllViews()
                decorView.removeView(mVideoContainer)
                mVideoContainer = null
                if (!AndroidUtil.isPadOrTahiti(mWebView?.context)) {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
                setStatusBarVisibility(true)
                mWebView?.visibility = View.VISIBLE

                McLogUtils.e("onHideCustomView", "clearFlags FLAG_KEEP_SCREEN_ON")
                this@BaseWebActivity.window.clearFlags(
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                )
            }
            // Cleared even when no container was showing.
            isPlayingVideoWithFullScreen = false
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            McLogUtils.d("onProgressChanged:$newProgress")
            // Progress of the about:blank placeholder is ignored entirely.
            if ("about:blank".equals(view.url, ignoreCase = true)) {
                return
            }
            super.onProgressChanged(view, newProgress)
            // At 100 percent a javascript: URL declares a page-global variable in the loaded page.
            if (newProgress == 100) {
                mWebView?.loadUrl("javascript: var injection_activation_interaction;")
            }
            onProgressChange(newProgress)
            // The progress bar follows only the page whose URL equals mUrl exactly; subclasses
            // still get onProgressChange for every page.
            if (mProgressBar == null || mUrl == null || mUrl != view.url) {
                return
            }
            // At 80 percent or more the bar hides and the timeout is cancelled. For example, 85
            // hides the bar, so a page that reaches 80 percent can no longer time out.
            if (newProgress >= PAGE_LOAD_PERCENT) {
                mProgressBar?.visibility = View.GONE
                mHandler.removeCallbacks(mRunnable)
            } else {
                mProgressBar?.setProgress(newProgress, true)
            }
        }

        override fun onReceivedTitle(view: WebView, title: String) {
            McLogUtils.w("onReceivedTitle title:%s, url:%s", title, view.url)
            // 未指定mTitle时优先采用网页标题，否则使用mTitle
            if (TextUtils.isEmpty(mTitle) && !TextUtils.isEmpty(title) && !"about:blank".equals(title, ignoreCase = true) &&
                    !isError) {
                // The page title is used and cached only when there is no fixed title, the page
                // title is non-empty and not about:blank, and there is no error.
                this@BaseWebActivity.title = title
                mUrlTitle[view.url] = title
            }
            else if (isUpdateTitle) {
                // An explicitly requested update applies this page title once even with a fixed
                // title or an error.
                this@BaseWebActivity.title = title
                isUpdateTitle = false
            }
            else if (!TextUtils.isEmpty(mTitle)) {
                this@BaseWebActivity.title = mTitle
            }
            // Runs for every received title, whichever branch applied.
            invalidateEquity()
        }

        // A pending chooser callback is answered with null first so it is not left open. Returning
        // true means this code must deliver the result, which happens in onActivityResult.
        @TargetApi(21)
        override fun onShowFileChooser(
            webView: WebView, filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            if (mUploadMessages != null) {
                mUploadMessages?.onReceiveValue(null)
                mUploadMessages = null
            }
            mUploadMessages = filePathCallback
            openImgChoose()
            return true
        }

        override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback) {
            // Immediate deny path: it applies only when an earlier callback is still stored and
            // the location permission is forbidden. On the first prompt, mGpsCallback is null, so
            // this is skipped.
            if (mGpsCallback != null && PermissionUtil.isForbiddenPermission(this@BaseWebActivity, PermissionUtil.LOCATION_PERMISSION)) {
                callback.invoke(origin, false, false)
                mGpsCallback = null
                return
            } else {
                mGpsCallback = callback
            }
            mLocationString = origin
            McLogUtils.d("onGeolocationPermissionsShowPrompt: $origin")
            // When the app lacks the location permission, nothing is requested here and the stored
            // callback waits.
            if (PermissionUtil.isAppHasPermission(McSingle.application, PermissionUtil.LOCATION_PERMISSION)) {
                // Consent is stored per host of mUrl under "WEB_AGREE_LOCATION". A host that
                // already agreed skips the tip dialog and goes straight to the permission request.
                val url = UriUtil.getHostByURI(mUrl)
                if (SharePrefUtil.getBoolean(
                        this@BaseWebActivity, "WEB_AGREE_LOCATION",
                        url, false
                    )
                ) {
                    requestLocation()
                } else {
                    LocationDialogHelper(this@BaseWebActivity) { _, _ ->
                        SharePrefUtil.save(this@BaseWebActivity, "WEB_AGREE_LOCATION", url, true)
                        requestLocation()
                    }.showPermissionTipDialog()
                }
            }
            super.onGeolocationPermissionsShowPrompt(origin, callback)
        }
    }

    /**
     * A finished page whose hit-test result is a link anchor is treated as not errored.
     */
    protected fun setIsError(view: WebView) {
        val hitTestResult = view.hitTestResult
        if (hitTestResult.type == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
            isError = false
        }
    }

    private fun onResultPermission() {
        McLogUtils.d("onResultPermission")
        // Reports to the page through locationResultCallBack. 'true' is sent only when the
        // permission is granted and system location is on; when location is off, no script runs
        // and a settings dialog is shown instead.
        if (PermissionUtil.isPermissionGranted(this@BaseWebActivity, PermissionUtil.LOCATION_PERMISSION)) {
            if (AppUtil.isSystemLocationAvailable(this)) {
                evaluateJavascript("locationResultCallBack('%s')".format("true"), null)
            } else {
                // Posted to the main looper because the dialog must be built on the UI thread.
                mHandler.post { showLocationServiceDialog(this) }
            }
        } else {
            evaluateJavascript(
                "locationResultCallBack('%s')".format("false"), null
            )
        }
    }

    private fun showLocationServiceDialog(context: Activity) {
        McLogUtils.d("showLocationServiceDialog")
        val locationDialog = mLocationDialog
        // Only one dialog at a time; a dialog that is still showing is not replaced.
        if (locationDialog == null || !locationDialog.isShowing) {
            val view = LayoutInflater.from(this).inflate(R.layout.mc_dialog_location, null, false)
            // Reuses the location dialog layout with its checkbox hidden.
            view.findViewById<CheckBox>(R.id.check_box).visibility = View.GONE
            // The positive button opens system location settings with request code
            // COMMONWEB_GPS_RESULT; both buttons dismiss the dialog.
            mLocationDialog = dialogUtil.showConfirmDialog(
                null,
                view,
                context.resources.getString(R.string.setting_label),
                context.resources.getString(R.string.common_cancel),
                false,
                { dialog, _ ->
                    ToolsUtil.startLocationSetting(context, COMMONWEB_GPS_RESULT)
                    dialog.dismiss()
                },
                { dialog, _ -> dialog.dismiss() }
            )
        }
    }

    /**
     * The base class performs the request and reports back through onRequestPermissionSuccess or
     * onRequestPermissionFailed.
     */
    private fun requestLocation() {
        checkPermission(PermissionUtil.LOCATION_PERMISSION)
    }

    /**
     * 选择图片
     */
    @Suppress("DEPRECATION")
    private fun openImgChoose() {
        // Opens any activity that can return an openable image. The result comes back under
        // REQUEST_SELECT_FILE.
        val i = Intent()
        i.action = Intent.ACTION_GET_CONTENT
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = INTENT_FILE_TYPE
        try {
            // If no activity can handle the intent, the stored callback reference is cleared.
            startActivityForResult(i, REQUEST_SELECT_FILE)
        } catch (ex: ActivityNotFoundException) {
            mUploadMessages = null
            McLogUtils.e("openImgChoose：$ex")
        }
    }

    /**
     * Grants the stored geolocation callback (allow true, retain false) for the saved origin, then
     * reports the outcome to the page.
     */
    override fun onRequestPermissionSuccess(permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionSuccess(permissions, grantResults)
        McLogUtils.d("onRequestPermissionSuccess")
        if (PermissionUtil.isLocationPermission(permissions)) {
            if (!TextUtils.isEmpty(mLocationString)) {
                if (mGpsCallback != null) {
                    mGpsCallback!!.invoke(mLocationString, true, false)
                }
            }
        }
        onResultPermission()
    }

    /**
     * Denies the stored geolocation callback for the saved origin, then reports the outcome to the
     * page.
     */
    override fun onRequestPermissionFailed(permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionFailed(permissions, grantResults)
        McLogUtils.d("onRequestPermissionFailed")
        if (PermissionUtil.isLocationPermission(permissions)) {
            if (!TextUtils.isEmpty(mLocationString)) {
                if (mGpsCallback != null) {
                    mGpsCallback!!.invoke(mLocationString, false, false)
                }
            }
        }
        onResultPermission()
    }
    /**
     * Multi-file chooser callback from onShowFileChooser, answered and cleared in
     * onActivityResult.
     */
    private var mUploadMessages: ValueCallback<Array<Uri>>? = null
    /**
     * Single-Uri chooser callback, answered under FILE_CHOOSE_RESULT_CODE.
     */
    private var mUploadMessage: ValueCallback<Uri>? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // 实名认证页面返回
        if (requestCode == 18) {
            // Request code 18 pairs with the "requestCode" that openNativeRealNameFun passes.
            // RESULT_OK reloads the page, and this code returns before super.
            if (RESULT_OK == resultCode) {
                mWebView?.reload()
            }
            return
        }

        if (requestCode == REQUEST_SELECT_FILE) {
            if (mUploadMessages == null) {
                return
            }
            // parseResult turns the returned intent into a Uri array, or null on cancel. The
            // callback is then cleared so it fires only once.
            mUploadMessages?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent))
            mUploadMessages = null
        } else if (requestCode == FILE_CHOOSE_RESULT_CODE) {
            if (null == mUploadMessage) {
                return
            }
            // The single-Uri path passes null unless the result is RESULT_OK.
            var result = intent?.data
            if (resultCode != RESULT_OK) {
                result = null
            }
            mUploadMessage?.onReceiveValue(result)
            mUploadMessage = null
        }
        super.onActivityResult(requestCode, resultCode, intent)
    }

    /**
     * 按商城登录态加载链接
     */
    protected fun loadHshopUrl(url: String?, isLoadUrl: Boolean) {
        // Without a loginCall, nothing is loaded at all.
        if (McSingle.config().loginCall == null) {
            McLogUtils.e("thirdAppServiceImp error")
            return
        }
        val isHonorMall = BaseWebActivityUtil.isHonorMall(url)
        // With isLoadUrl false, only the login cookies are refreshed, because loadUrlAddHead
        // ignores an empty URL.
        val callbackUrl = if (isLoadUrl) url else null
        //未登录直接加载Url
        if (!CacheSingle.cache.isLogin) {
            // Logged-out users get the URL loaded without any euid work.
            loadUrlAddHead(callbackUrl)
            return
        }

        // The euid is read from existing cookies. When it is empty, a fresh login is requested;
        // otherwise the server is asked whether it is still valid.
        val euid = CookieSingle.getEuid(url)
        lifecycleScope.launch {
            if (TextUtils.isEmpty(euid)) {
                requestEuidAndLoadHshop(callbackUrl, isHonorMall)
                return@launch
            }
            // A valid session loads directly; an expired one goes through requestEuidAndLoadHshop
            // to get a new euid.
            val isLogin = viewModel.queryLoginStatus(isHonorMall, euid)
            if (isLogin) {
                loadUrlAddHead(callbackUrl)
                McLogUtils.d("loadHshopUrl, url : $callbackUrl")
            } else {
                requestEuidAndLoadHshop(callbackUrl, isHonorMall)
            }
        }
    }

    /**
     * Needs a WebView and a non-empty URL. It marks the source cookie, builds headers, then loads
     * through the UTM helper.
     */
    fun loadUrlAddHead(url: String?) {
        if (mWebView != null && !StringUtil.isEmpty(url)) {
            CookieSingle.setFromSource(url)
            var additionalHttpHeaders = AppUtil.getHeadMap(McSingle.config().enableGray)
            // Only the payment-check URL gets a Referer, taken from the loaded cashier base URL.
            // If reading it fails, the header map is replaced with an empty one.
            if (BaseWebActivityUtil.isUrl(url) && url!!.contains("wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb")) {
                try {
                    additionalHttpHeaders["Referer"] = McLoader.getString("CASHIER_BASE_URL")
                } catch (e: Exception) {
                    additionalHttpHeaders = HashMap()
                }
            }
            UtmParamsUtils.loadUrlHeadersByUtm(mWebView, url, additionalHttpHeaders)
        }
    }

    protected fun setActionBarTitle(title: String?) {
        actionBarTitle?.text = title
    }

    /**
     * Restores the oldest title queued by onNewIntent; it is called after a WebView back step.
     */
    protected fun setTitle() {
        if (!mTitleQueue.isNullOrEmpty()) {
            mTitle = mTitleQueue.poll()
            title = mTitle
        }
    }

    /**
     * Only filters double clicks; no other action is taken.
     */
    override fun onClick(v: View) {
        if (NoDoubleClickUtil.isDoubleClick(v)) {
            return
        }
    }

    /**
     * 加载网页前
     */
    open fun onPageStart(url: String?) {
        McLogUtils.d("onPageStart : %s", mUrl)
        if ((title as String).contains("https://")) {
            title = ""
        }
        if (title != null) {
            actionBarTitle?.text = title
        }
    }

    /**
     * 加载网页过程中
     */
    open fun onProgressChange(newProgress: Int) {
        // Hook called for every progress update outside about:blank.
        McLogUtils.d("onProgressChange:%s", newProgress)
    }

    /**
     * 加载网页后
     */
    open fun onPageFinish() {
        // Hides the progress bar whatever the URL and mirrors the title to the action bar.
        McLogUtils.d("onPageFinish")
        if (title != null && !TextUtils.isEmpty(title.toString())) {
            title.toString().contains("https://")
        }
        mProgressBar?.visibility = View.GONE
        if (title != null) {
            actionBarTitle?.text = title
        }
    }

    open fun onPageTimeOut() {
        // The first timeout of a load marks an error and, without a fixed title, switches to
        // defaultTitle. Later firings only log.
        if (!alreadyReported) {
            isError = true
            if (TextUtils.isEmpty(mTitle)) {
                defaultTitle?.let { title = it }
            }
            alreadyReported = true
        }
        McLogUtils.d("onPageTimeOut : %s", mUrl)
    }

    /**
     * Logs the failure and checks connectivity.
     */
    fun onReceiveError(errorCode: Int, description: String, failingUrl: String) {
        McLogUtils.d("onReceiveError errorCode:%s, description:%s, failingUrl:%s", errorCode, description, failingUrl)
        AppUtil.isConnectionAvailable(this)
    }

    override fun onBackPressed(view: View) {
        super.onBackPressed(view)
    }

    /**
     * Branch order: URLs containing "AirportVip" skip the URL-specific rules below and use plain
     * history back. Payment callback or success pages finish immediately. Order or appointment
     * detail pages flag CacheSingle for reload and then finish.
     */
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        //点击返回键
        if (mWebView != null && !(mUrl != null && mUrl!!.contains("AirportVip"))) {
            if (mUrl != null && (mUrl!!.contains(
                    "payment/ipsCallback"
                ) || mUrl!!.contains("pageOrder/pages/paymentSuccess"))
            ) {
                finish()
                isKeyDown = false
                return
            }
            if (!TextUtils.isEmpty(mUrl)
                && mUrl!!.contains("/hh/?orderNo")
                && (mUrl!!.contains("subpackages/my/pages/orderDetail/order-detail")
                        || mUrl!!.contains("subpackages/my/pages/appiont/appointmentDetails/appointment-details"))
            ) {
                CacheSingle.isWebViewReload = true
                finish()
                isKeyDown = false
                return
            }
            // History back only when not submitted and canGoBack found a usable entry. An errored
            // page is hidden and cleared first, and the queued title is restored afterwards.
            if (!isSubmitted && canGoBack()) {
                if (isError) {
                    mWebView?.visibility = View.GONE
                    mWebView?.clearView()
                }
                // goBack relies on the goBackIndex that the canGoBack call just before computed.
                goBack(mWebView)
                setTitle()
            } else {
                super.onBackPressed()
            }
            isKeyDown = false
            return
        }
        // With a null WebView, canGoBack returns false and default back handling runs.
        if (mWebView != null && canGoBack()) {
            goBack(mWebView)
        } else {
            super.onBackPressed()
        }
    }

    @Suppress("DEPRECATION")
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The result is unused, but the call refreshes goBackIndex.
        canGoBack()
        // While a video is full screen, every key returns false and no back handling runs.
        if (mVideoContainer != null) {
            //全屏播放视频上的back禁用
            return false
        }
        // Back is consumed here and routed to onBackPressed, with isKeyDown set beforehand.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            isKeyDown = true
            onBackPressed()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Searches backwards for the nearest history entry that isn't about:blank and isn't filtered
     * by isPressTwoTime, and leaves goBackIndex at that step.
     */
    fun canGoBack(): Boolean {
        if (mWebView == null) {
            return false
        }
        // Example: history [about:blank, A, B] at index 2. Step -1 reaches A and returns true. If
        // A were filtered, step -2 reaches about:blank, and step -3 fails canGoBackOrForward, so
        // the result is false.
        val mWebBackForwardList = mWebView!!.copyBackForwardList()
        goBackIndex = -1
        val size = mWebBackForwardList.size
        while (mWebView!!.canGoBackOrForward(goBackIndex)) {
            val index = mWebBackForwardList.currentIndex + goBackIndex
            val url = mWebBackForwardList.getItemAtIndex(index).url
            if (index in 0 until size && "about:blank" != url && !isPressTwoTime(url)) {
                return true
            }
            goBackIndex--
        }
        return false
    }

    /**
     * Hook; any history URL for which it returns true is skipped when going back.
     */
    open fun isPressTwoTime(url: String?): Boolean {
        return false
    }

    protected var goBackIndex = -1

    /**
     * Jumps by the offset found in canGoBack; it falls back to a single back step when that offset
     * is no longer valid.
     */
    fun goBack(webView: WebView?) {
        if (webView != null) {
            if (webView.canGoBackOrForward(goBackIndex)) {
                webView.goBackOrForward(goBackIndex)
            } else {
                webView.goBack()
            }
        }
    }

    /**
     * Returning false lets the WebView load the URL itself; true means the URL was handled.
     */
    open fun overrideUrlLoading(url: String?): Boolean {
        McLogUtils.d("overrideUrlLoading:%s", url)
        return false
    }

    /**
     * Posts to the UI thread, so callers on other threads can run scripts on the WebView.
     */
    open fun evaluateJavascript(script: String, resultCallback: ValueCallback<String>?) {
        runOnUiThread {
            mWebView?.evaluateJavascript(script, resultCallback)
        }
    }

    /**
     * Bridge methods callable from page script. The activity is held weakly, so each method does
     * nothing once the activity has been collected.
     */
    class JavaScriptInterface(activity: Activity) {
        private val weakActivity: WeakReference<Activity> = WeakReference(activity)
        @JavascriptInterface
        fun openNativeRealNameFun() {
            McLogUtils.d("RealNameFun", "-openNativeRealNameFun")
            val activity = weakActivity.get()
            if (activity != null) {
                // Request code 18 comes back to onActivityResult. When no webCall is configured,
                // nothing opens.
                JumpSingle.getWebParam().putInt("requestCode", 18)
                    .apply {
                        McSingle.config().webCall?.let {
                            it.openNativePage(activity, "RealNamePage", this)
                        }
                    }
            }
        }

        /**
         * Any flag except "N" finishes the activity.
         */
        @JavascriptInterface
        fun runBackKey(flag: String) {
            McLogUtils.d("runBackKey")
            val activity = weakActivity.get()
            if (activity != null && "N" != flag) {
                activity.finish()
            }
        }

        /**
         * Finishes the activity when it is still referenced.
         */
        @JavascriptInterface
        fun returnMainActivity() {
            val activity: Activity? = weakActivity.get()
            activity?.finish()
        }

        /**
         * True only when the theme's window_background colour is exactly opaque black; false when
         * the activity is gone.
         */
        @JavascriptInterface
        fun isDarkMode(): Boolean {
            McLogUtils.d("isDarkMode")
            val parseColor = Color.parseColor("#000000")
            val activity = weakActivity.get()
            return activity?.run {
                parseColor == resources.getColor(R.color.window_background, theme)
            } ?: false
        }

        /**
         * Returns DevicePropUtil's isNewHonorPhone value.
         */
        @JavascriptInterface
        fun needReadMore(): Boolean {
            return DevicePropUtil.isNewHonorPhone
        }

        /**
         * Returns the device brand system property, or "HONOR" when it is empty.
         */
        @JavascriptInterface
        fun phoneType(): String {
            val phoneType = DevicePropUtil.getSystemProperty("ro.product.brand", "")
            return if (TextUtils.isEmpty(phoneType)) "HONOR" else phoneType
        }
    }

    /**
     * Black container for full-screen video that consumes every touch, so touches never reach the
     * views beneath it.
     */
    class FullscreenHolder(ctx: Context) : FrameLayout(ctx) {

        init {
            setBackgroundResource(android.R.color.black)
        }

        override fun onTouchEvent(evt: MotionEvent): Boolean {
            return true
        }
    }

    /**
     * 全屏切换
     */
    private fun setStatusBarVisibility(isVisible: Boolean) {
        // Showing restores the flags saved in onCreate and clears FLAG_FULLSCREEN. Hiding applies
        // the immersive full-screen flags and sets FLAG_FULLSCREEN.
        val flag = if (isVisible) mCurrentFlag else FULL_SCREEN_FLAG
        this@BaseWebActivity.window.decorView.systemUiVisibility = flag
        val resetFlag = if (isVisible) 0 else WindowManager.LayoutParams.FLAG_FULLSCREEN
        this@BaseWebActivity.window.setFlags(
            resetFlag,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    /**
     * Filled in onCreate from the decor view's system UI visibility.
     */
    private var mCurrentFlag = 0
    /**
     * Non-null exactly while a video is full screen; onKeyDown and onShowCustomView check it.
     */
    private var mVideoContainer: FullscreenHolder? = null
    /**
     * Callback of the shown video, told when the view is hidden.
     */
    private var mCustomViewCallback: WebChromeClient.CustomViewCallback? = null
    fun setActionListener(actionListener: ActionListener?) {
        this.actionListener = actionListener
    }

    /**
     * Receives the callback fired by invalidateEquity.
     */
    @JvmField
    var actionListener: ActionListener? = null
    @JvmField
    protected var actionBarTitle: HwTextView? = null
    private var isKeyDown = false

    /**
     * Returns the current title, else defaultTitle, else an empty string.
     */
    val haTitle: String
        get() {
            var haTitle: CharSequence? = title
            if (TextUtils.isEmpty(haTitle)) {
                haTitle = defaultTitle
            }
            return haTitle?.toString() ?: ""
        }

    /**
     * Hook for request-based interception; returning null leaves the request to the default
     * client.
     */
    protected open fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?): WebResourceResponse? {
        return null
    }

    /**
     * Hook for the URL-based interception overload; null means default handling.
     */
    protected open fun shouldInterceptRequest(
        view: WebView?,
        url: String?): WebResourceResponse? {
        return null
    }

    /**
     * Called for every resource the page loads; it does nothing here.
     */
    fun onLoadResource(view: WebView?, url: String?) {}

    /**
     * The new intent replaces the old one before init reads it. The WebView is not reloaded here.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // The previous title is queued before init clears mTitle, so a later back press can
        // restore it.
        val currentTitle = mTitle
        if (null != currentTitle) {
            mTitleQueue?.add(currentTitle)
        }
        init()
        initListener()
        initData()
    }

    /**
     * Resumes the WebView together with the activity.
     */
    override fun onResume() {
        super.onResume()
        mWebView?.onResume()
    }

    /**
     * Pauses the WebView together with the activity.
     */
    override fun onPause() {
        super.onPause()
        mWebView?.onPause()
    }

    /**
     * Teardown order: dismiss the location dialog, cancel the timeout, detach the WebView, destroy
     * it through the util, clear the decor view, then call super.
     */
    override fun onDestroy() {
        if (null != mLocationDialog) {
            mLocationDialog?.dismiss()
        }
        if (null != mWebView) {
            mHandler.removeCallbacks(mRunnable)
            if (null != mWebView?.parent) {
                mWebRootView?.removeView(mWebView)
            }
        }
        BaseWebActivityUtil.destroyWeb(mWebView)
        val window: Window? = window
        if (window != null) {
            val decorView = window.decorView
            if (decorView is ViewGroup) {
                decorView.removeAllViews()
            }
        }
        super.onDestroy()
    }

    /**
     * Stores the resource string as defaultTitle in addition to setting it.
     */
    override fun setTitle(title: Int) {
        super.setTitle(title)
        defaultTitle = getString(title)
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        if (title is String && title.contains("https://")) {
            setTitle("")
        }
        if (title != null && !title.contains("https://")) {
            setActionBarTitle(title.toString())
        }

    }

    /**
     * Built on first use, by the location-service dialog.
     */
    val dialogUtil: DialogUtil by lazy {
        DialogUtil(this)
    }

    companion object {
        /**
         * Progress percentage at which the bar hides and the timeout is cancelled.
         */
        const val PAGE_LOAD_PERCENT = 80
        const val COMMONWEB_GPS_RESULT = 0x1235
        protected const val MIN_HTML_PROGRESS = 10
        /**
         * Immersive full-screen flags applied while a video is shown.
         */
        const val FULL_SCREEN_FLAG =
            View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE
        /**
         * A single match-parent params instance, shared by the holder and the video view it
         * contains.
         */
        val COVER_SCREEN_PARAMS = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        /**
         * 网页超时时间
         */
        private const val PAGE_TIME_OUT = 20000L
        /**
         * MIME type the image chooser asks for.
         */
        private const val INTENT_FILE_TYPE = "image/*"
        /**
         * Request code of the single-Uri chooser result branch.
         */
        private const val FILE_CHOOSE_RESULT_CODE = 0
        /**
         * Request code that openImgChoose uses and onActivityResult routes to the multi-file
         * callback.
         */
        private const val REQUEST_SELECT_FILE = 100
        private const val TAG = "BaseWebActivity"
    }
}

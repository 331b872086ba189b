/*
 * Shows a privacy-policy page in a web view, with its URL supplied through
 * PrivacyUrlObtainmentManager. initData starts a URL query when the manager reports one is needed.
 * initLiveDataObserve collects the manager's flow and switches to the main thread either to load
 * the adapted URL or to show the retry view. initWebView only shows loading while a query is
 * pending; otherwise it picks the URL, prefers cached content and registers a JavaScript
 * interface, which onDestroyView removes. lazyLoad loads immediately when no query is needed and
 * always reports the visit.
 */
package com.hihonor.gamecenter.bu_h5

import android.content.MutableContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebSettings
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.lifecycle.viewModelScope
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.bu_base.databinding.NormalWebViewFragmentBinding
import com.hihonor.gamecenter.bu_base.manager.PrivacyUrlObtainmentManager
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseWebViewActivity
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseWebViewFragment
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.PreloadRecord
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.report.XTechEventReportManager
import com.hihonor.gamecenter.bu_base.widget.XWebView
import com.hihonor.gamecenter.com_utils.utils.GetPublicParams
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.uikit.hwswiperefreshlayout.widget.HwSwipeRefreshLayout
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PrivacyPolicyWebViewFragment : BaseWebViewFragment<GCWebViewDataViewModel, NormalWebViewFragmentBinding>() {

    private val logTag = "_PrivacyPolicyWebViewFragment_"
    protected var fromPageCode: String = ""
    protected var fromPageId: Int = 0
    private var mComponentId: String? = ""
    /**
     * When true, initWebView waits while the manager still needs a query; it is cleared only when
     * the flow emits null with a network present, so the page loads the adapted URL instead of
     * waiting again.
     */
    private var isUseNetworkUrl = true
    protected var startTime: Long = 0
    /**
     * URL last chosen by initWebView; lazyLoad reports it, so it can still be empty if the query
     * has not finished yet.
     */
    private var loadUrl = ""

    companion object {
        private const val TAG = "PrivacyPolicyWebViewFragment"
        /**
         * Each access builds a new fragment with an empty Bundle, so initParam falls back to "",
         * "" and 0 for the component id, page code and page id.
         */
        val instance: PrivacyPolicyWebViewFragment
            get() {
                val fragment = PrivacyPolicyWebViewFragment()
                val bundle = Bundle()
                fragment.arguments = bundle
                return fragment
            }
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        // Collection runs in the view model's scope on IO; every UI call inside is switched to
        // Main.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            PrivacyUrlObtainmentManager.privacyUrlFlow.collect {
                // Reset on every emission so an earlier null fallback does not stick to later
                // successful results.
                isUseNetworkUrl = true
                if (it != null) {
                    GCLog.d(logTag, "privacyUrlFlow, collect $it")
                    withContext(Dispatchers.Main) {
                        loadAdaptedPrivacyUrl()
                    }
                } else {
                    GCLog.i(logTag, "privacyUrlFlow, collect, is null")
                    // A network type of -1 is treated as offline: the retry view is shown, and
                    // onRetryRequestData's new query is delivered back through this same
                    // collector.
                    if (GetPublicParams.availableNetWorkType == -1) {
                        GCLog.i(logTag, "privacyUrlFlow, collect, no network")
                        withContext(Dispatchers.Main) {
                            hideLoadingView()
                            showRetryView()
                        }
                    } else {
                        // Must be set before loadAdaptedPrivacyUrl so that initWebView skips its
                        // wait-for-query branch even though isNeedQuery may still be true.
                        isUseNetworkUrl = false
                        withContext(Dispatchers.Main) {
                            loadAdaptedPrivacyUrl()
                        }
                        GCLog.i(logTag, "privacyUrlFlow, collect, failed")
                    }
                }
            }
        }
    }

    fun loadAdaptedPrivacyUrl() {
        val adaptedPrivacyUrl = PrivacyUrlObtainmentManager.getAdaptedPrivacyUrl(privacyPolicyType)
        GCLog.i(logTag, "loadAdaptedPrivacyUrl start load url")
        initWebView(adaptedPrivacyUrl)
    }

    override fun initData() {
        // With a blank policy type no query starts and no loading view appears; loading then
        // depends on lazyLoad.
        if (privacyPolicyType.isNotBlank()) {
            val privacyUrlObtainmentManager = PrivacyUrlObtainmentManager
            if (privacyUrlObtainmentManager.isNeedQuery()) {
                showLoadingView()
                privacyUrlObtainmentManager.queryAndSavePrivacyUrl()
            }
        }
    }

    override fun initParam() {
        super.initParam()
        val arguments = arguments
        if (arguments == null) {
            return
        }
        mComponentId = arguments.getString("key_web_component_id", "").toString()
        fromPageCode = arguments.getString("key_last_page_code") ?: ""
        fromPageId = arguments.getInt("key_last_page_id", 0)
    }

    override fun initWebView(pamUrl: String) {
        val privacyUrlObtainmentManager = PrivacyUrlObtainmentManager
        // Example: query pending and isUseNetworkUrl true gives only the loading view; the later
        // flow emission calls loadAdaptedPrivacyUrl, which re-enters here.
        if (privacyUrlObtainmentManager.isNeedQuery() && isUseNetworkUrl) {
            GCLog.d(logTag, "initWebView, need to query")
            showLoadingView()
        } else {
            var pamUrl: String? = pamUrl
            loadUrl = pamUrl ?: ""
            // An empty or blank argument is replaced by the adapted URL; if that is blank too, the
            // empty view is shown, but super.initWebView is still called with it.
            if (pamUrl.isNullOrEmpty() || pamUrl.isNullOrBlank()) {
                loadUrl = privacyUrlObtainmentManager.getAdaptedPrivacyUrl(privacyPolicyType)
            }
            if (loadUrl.isNullOrEmpty() || loadUrl.isNullOrBlank()) {
                showEmptyView()
            }
            // The chosen URL is stored on the fragment and, when hosted by a BaseWebViewActivity,
            // on the activity as well.
            this.pamUrl = loadUrl
            (this.activity as? BaseWebViewActivity<*, *>)?.pamUrl = loadUrl
            super.initWebView(loadUrl)
            // 加载缓存数据
            val webSetting = webView?.settings
            // Set after super.initWebView, so it replaces any cache mode set there: cached content
            // is used when present, the network otherwise.
            webSetting?.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            GCLog.i(logTag, "initWebView, no need to query")
            hideLoadingView()
            // 注册Js接口供页面调用
            webView?.addJavascriptInterface(MorePrivacyJsInterface(WeakReference(activity)), "hicareJsInterface")
        }
    }

    override fun isWhiteListUrl(url: String): Boolean {
        return true
    }

    override val swipeRefreshLayout: HwSwipeRefreshLayout
        get() = binding.swipeRefreshLayout

    override fun getLayoutId(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?) = R.layout.normal_web_view_fragment

    override val progressBar: ProgressBar
        get() = binding.topProgressBar

    override val webView: XWebView?
        get() = mWebView

    /**
     * Without a network the URL is not loaded at all and the page retry view is shown instead.
     */
    override fun loadUrl(url: String) {
        if (NetworkHelper.isNetAvailable()) {
            webView?.loadUrl(url)
        } else {
            showPageRetry("no network")
        }
    }

    /**
     * 动态添加webview
     */
    override fun dynamicAddWebView() {
        super.dynamicAddWebView()
        context ?: return
        try {
            // The web view is created once and reused on later calls; index 1 places it as the
            // second child of the swipe refresh layout.
            if (mWebView == null) {
                mWebView = XWebView(MutableContextWrapper(context))
                mWebView?.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                binding.swipeRefreshLayout.addView(mWebView, 1)
            }
        } catch (e: Throwable) {
            // On failure mWebView can stay null, and the safe calls on webView elsewhere then do
            // nothing.
            GCLog.e(logTag, "init addView failure: ${e.message}")
        }
    }

    /**
     * isRetryView is ignored; each retry shows loading and re-queries, and the result arrives
     * through the flow collector.
     */
    override fun onRetryRequestData(isRetryView: Boolean) {
        GCLog.i(logTag, "onRetryRequestData")
        showLoadingView()
        PrivacyUrlObtainmentManager.queryAndSavePrivacyUrl()
    }

    override fun lazyLoad() {
        // startTime is reset here and in onVisible.
        startTime = System.currentTimeMillis()
        val privacyUrlObtainmentManager = PrivacyUrlObtainmentManager
        if (!privacyUrlObtainmentManager.isNeedQuery()) {
            loadAdaptedPrivacyUrl()
        }
        // Reported even when a query is still pending, in which case loadUrl may be empty or hold
        // the previous value.
        reportVisit(loadUrl)
    }

    private fun reportVisit(url: String) {
        // A new timestamp shared by both reports below, so the two visit events carry the same
        // load id.
        webLoadId = System.currentTimeMillis()
        // Each value prefers the fragment's report bean and falls back to ReportArgsHelper, with
        // the page ids converted to strings.
        val firstPageCode =
            reportFragmentParamBean?.first_page_code ?: ReportArgsHelper.first_page_code
        val pageCode =
            reportFragmentParamBean?.current_page_code ?: ReportArgsHelper.current_page_code
        val fromPageId =
            reportFragmentParamBean?.first_page_id ?: ReportArgsHelper.first_page_id.toString()
        val toPageId =
            reportFragmentParamBean?.current_page_id ?: ReportArgsHelper.current_page_id.toString()
        GCReportManager.reportWebPageVisit(
            firstPageCode,
            pageCode,
            fromPageId,
            toPageId,
            webLoadId,
            url,
            PreloadRecord.getPreloadType(url)
        )
        XTechEventReportManager.reportWebPageVisit(webLoadId, url)
    }

    override fun onVisible() {
        super.onVisible()
        startTime = System.currentTimeMillis()
    }

    override fun onInvisible() {
        super.onInvisible()
    }

    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    override fun onDestroyView() {
        // The interface is removed before super.onDestroyView runs.
        webView?.removeJavascriptInterface("hicareJsInterface")
        super.onDestroyView()
    }
}

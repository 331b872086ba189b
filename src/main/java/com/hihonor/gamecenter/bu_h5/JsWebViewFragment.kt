/*
 * Web page fragment with a JS bridge: dynamicAddWebView creates the web view inside a wrapper,
 * loadUrl fetches the whitelist group before the first load, and initJsSDK registers handlers
 * turning page messages into task queries, retention-dialog config, share, loading, background,
 * font and reservation lookups. Download progress is pushed back to the page through printProcess,
 * with per-package state kept in two concurrent maps. A download clicked before app info is ready
 * is parked in mPendingDownload until startAutoDownload runs it. Exit behaviour follows
 * canCustomExit and the stored retention record.
 */
package com.hihonor.gamecenter.bu_h5

import android.content.MutableContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.lifecycle.lifecycleScope
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_h5.jsbridge.BridgeHandler
import com.hihonor.gamecenter.base_h5.jsbridge.CallBackFunction
import com.hihonor.gamecenter.base_report.HiAnalyticsManager
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.bu_base.activitytask.H5ActivitySearchTasksBean
import com.hihonor.gamecenter.bu_base.bean.CalendarScheduleBean
import com.hihonor.gamecenter.bu_base.databinding.NormalWebViewFragmentBinding
import com.hihonor.gamecenter.bu_base.quickgame.QuickGameHelper
import com.hihonor.gamecenter.bu_base.uitls.CalendarScheduleHelper
import com.hihonor.gamecenter.bu_base.widget.XProgressButton
import com.hihonor.gamecenter.bu_base.widget.XWebView
import com.hihonor.gamecenter.bu_h5.bean.ActivityRetentionRecordBean
import com.hihonor.gamecenter.bu_h5.bean.ButtonState
import com.hihonor.gamecenter.bu_h5.bean.H5ReportBean
import com.hihonor.gamecenter.bu_h5.bean.H5ResultBean
import com.hihonor.gamecenter.bu_h5.bean.TopicsAppInfoBean
import com.hihonor.gamecenter.bu_h5.utils.ActivityRetentionDialogHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.GsonUtil
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer
import com.hihonor.hm.h5.container.WebViewWrapper
import com.hihonor.uikit.hwswiperefreshlayout.widget.HwSwipeRefreshLayout
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 带JS桥的H5页面：白名单分组、下载按钮状态、预约、试玩、挽留弹框
 */
open class JsWebViewFragment :
    BasePicWebViewFragment<GCWebViewDataViewModel, NormalWebViewFragmentBinding>() {

    var pageType = 0
    var activityCode: String? = null
    var refreshTasksType = 0
    /**
     * Cleared by callExit and set back to true when the page sends the finish-back message.
     */
    var canCustomExit = true
    /**
     * Checked by registerTrialDataObserver so the trial observer is registered at most once; this
     * fragment reads it but does not set it.
     */
    var haveRegisteredTrialObserve = false
    /**
     * When set, onVisible refreshes trial info and the flag is passed to getQuickGameTrialInfo.
     */
    var needUpdateTrialInfo = false
    /**
     * Flipped once by loadUrl so only the first load waits for the whitelist group; later loads go
     * straight to checkNetLoadUrl.
     */
    val isSetJSRuleManager = AtomicBoolean(false)
    var mWebViewWrapper: WebViewWrapper? = null

    // 包名 -> H5按钮状态
    val mStateMap: MutableMap<String, Int> = ConcurrentHashMap()

    // 包名 -> 记录下载状态的按钮
    val mDownloadBtnMap: MutableMap<String, XProgressButton> = ConcurrentHashMap()

    // H5下发的挽留弹框配置
    private var mRetentionRecord: ActivityRetentionRecordBean? = null

    // 应用信息未就绪时点击的下载，待 startAutoDownload 执行
    private var mPendingDownload: (() -> Unit)? = null

    /**
     * Returns null instead of touching viewModel before viewModelInitialized reports it ready.
     */
    val gcWebViewDataViewModel: GCWebViewDataViewModel?
        get() = if (viewModelInitialized()) viewModel else null

    override fun getLayoutId(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?) =
        R.layout.normal_web_view_fragment

    override val swipeRefreshLayout: HwSwipeRefreshLayout
        get() = binding.swipeRefreshLayout

    override val progressBar: ProgressBar
        get() = binding.topProgressBar

    override val webView: XWebView?
        get() = mWebView

    override fun dynamicAddWebView() {
        super.dynamicAddWebView()
        val context = context ?: return
        try {
            // Only the first call builds the view; later calls keep the existing mWebView and
            // wrapper.
            if (mWebView == null) {
                val xWebView = XWebView(MutableContextWrapper(context))
                mWebView = xWebView
                val wrapper = WebViewWrapper(MutableContextWrapper(context))
                // The wrapper takes the XWebView as its content, and the wrapper, not the bare web
                // view, is what joins the layout.
                wrapper.replaceWebView(xWebView)
                wrapper.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                mWebViewWrapper = wrapper
                // Index 1 places the wrapper right after the refresh layout's first child.
                binding.swipeRefreshLayout.addView(wrapper, 1)
            }
        } catch (e: Throwable) {
            GCLog.e(TAG, "init addView failure: ${e.message}")
        }
    }

    /**
     * 先取白名单分组设置JS权限，再加载url
     */
    override fun loadUrl(url: String) {
        // compareAndSet lets exactly one caller start the whitelist fetch even under concurrent
        // calls; the url is handed to WhiteListGroupCollector with the fragment.
        if (isSetJSRuleManager.compareAndSet(false, true)) {
            lifecycleScope.launch {
                viewModel.getWhitelistGroup().collect(WhiteListGroupCollector(this@JsWebViewFragment, url))
            }
        } else {
            checkNetLoadUrl(url)
        }
    }

    fun checkNetLoadUrl(url: String) {
        // Without a network the page shows its retry state instead of calling loadUrl on the web
        // view.
        if (NetworkHelper.isNetAvailable()) {
            webView?.loadUrl(url)
        } else {
            showPageRetry("no network")
        }
    }

    override fun initJsSDK() {
        super.initJsSDK()
        // With no web view the method returns here, so neither the handlers nor the trial observer
        // are registered.
        val webView = webView ?: return
        // A null parse result ends the handler without running a task query.
        webView.registerHandler(WebViewConstants.JS_HANDLE_NAME_ACTIVITIES_SEARCH_TASKS, BridgeHandler { data, _ ->
            val bean = GsonUtil.fromJson(data, H5ActivitySearchTasksBean::class.java) ?: return@BridgeHandler
            lifecycleScope.launch { activitiesSearchTasks(bean) }
        })
        webView.registerHandler(WebViewConstants.JS_HANDLE_NAME_ACTIVITIES_FINISH_DIALOG_CONFIG, BridgeHandler { data, _ ->
            mRetentionRecord = GsonUtil.fromJson(data, ActivityRetentionRecordBean::class.java)
            mRetentionRecord?.let { ActivityRetentionDialogHelper.dealData(it) }
        })
        webView.registerHandler(WebViewConstants.JS_HANDLE_NAME_ACTIVITY_FINISH_BACK, BridgeHandler { _, _ ->
            canCustomExit = true
        })
        webView.registerHandler(WebViewConstants.JS_HANDLE_NAME_COMMON_METHOD, BridgeHandler { data, function ->
            val json = runCatching { JSONObject(data ?: "") }.getOrNull() ?: return@BridgeHandler
            when (json.optString(WebViewConstants.KEY_TYPE)) {
                WebViewConstants.VALUE_CALL_SHARE_PANEL -> {
                    val map = HashMap<String, String>()
                    // Every top-level key, the type key included, is copied into the share map as
                    // a string.
                    json.keys().forEach { key -> map[key] = json.optString(key) }
                    lifecycleScope.launch { callSharePanel(map, function) }
                }
                WebViewConstants.VALUE_SET_LOADING_VISIBLE ->
                    ShowLoadingTask(this, json.optString(WebViewConstants.KEY_SHOW_LOADING) == WebViewConstants.VALUE_SHOW).run()
                WebViewConstants.VALUE_SET_WEB_VIEW_BACKGROUND ->
                    runCatching { setWebViewBackground(android.graphics.Color.parseColor(json.optString(WebViewConstants.KEY_BACKGROUND))) }
                // A missing zoom falls back to 100, the normal 100 percent text size.
                WebViewConstants.VALUE_FORBID_SCALE_FONT -> forbidScaleFont(json.optInt(WebViewConstants.KEY_TEXT_ZOOM, 100))
            }
        })
        webView.registerHandler(WebViewConstants.JS_HANDLE_NAME_GET_ACTIVITIES_SCHEDULE_STATUS, BridgeHandler { data, function ->
            val json = runCatching { JSONObject(data ?: "") }.getOrNull()
            val pkgList = json?.optJSONArray(WebViewConstants.KEY_PKG_LIST)?.let { array ->
                (0 until array.length()).map { array.optString(it) }
            } ?: emptyList()
            lifecycleScope.launch {
                viewModel.getReserveStatusByPkgList(pkgList, null).collect(
                    ReserveStatusCollector(this@JsWebViewFragment, json?.optString(WebViewConstants.KEY_SHOW_TOAST) ?: "",
                        WebViewConstants.JS_HANDLE_NAME_GET_ACTIVITIES_SCHEDULE_STATUS, function)
                )
            }
        })
        registerTrialDataObserver()
    }

    private fun registerTrialDataObserver() {
        // Registers only after the binding exists and has a lifecycle owner; the flag is read here
        // but not set by this method.
        if (!haveRegisteredTrialObserve && bindingIsInitialized() && binding.lifecycleOwner != null) {
            TrialDataObserverTask(this).run()
        }
    }

    fun updateTrialAppInfo() {
        lifecycleScope.launch {
            val trialList = QuickGameHelper.instance.getQuickGameTrialInfo(needUpdateTrialInfo)
            notifyTrialAppInfo(CopyOnWriteArrayList(trialList))
        }
    }

    override fun onVisible() {
        super.onVisible()
        // Coming back to the page refreshes trial info only while needUpdateTrialInfo is set.
        if (needUpdateTrialInfo) {
            updateTrialAppInfo()
        }
    }

    /**
     * 把按钮状态推给H5
     */
    fun printProcess(
        pkg: String,
        proType: Int?,
        state: Int,
        status: Int,
        text: String,
        installState: Int,
        canPreDownload: Boolean?,
        earlyStartTime: String?,
    ) {
        // Records installState per package before pushing, so mStateMap holds the last state sent
        // to the page.
        mStateMap[pkg] = installState
        // The argument names shift in the builder: state becomes progress, status becomes the
        // button state, installState the new state; onDownloadProgress passes downloadProgress as
        // state.
        val buttonState = ButtonState.ButtonStateBuilder()
            .pName(pkg)
            .progress(state)
            .state(status)
            .text(text)
            .newState(installState)
            .isPreDownload(canPreDownload)
            .effectTime(earlyStartTime)
            .builder()
        GCLog.d(TAG, "printProcess pkg=$pkg proType=$proType state=$status")
        // Sent as JSON to the page's refresh-progress handler with no response callback.
        webView?.callHandler(WebViewConstants.JS_HANDLE_NAME_REFRESH_PROGRESS, GsonUtil.toJson(buttonState), null)
    }

    override suspend fun onDownloadProgress(downloadInfoTransfer: DownloadInfoTransfer) {
        val packageName = downloadInfoTransfer.pkgName
        // Only packages with a button in mDownloadBtnMap are reported; others, and those whose app
        // info lookup gives null, are ignored.
        val xBtn = mDownloadBtnMap[packageName] ?: return
        val appInfo = viewModel.getAppInfoBean(packageName, null, null, null) ?: return
        // The button text is set from app info first, so getText below reads the updated label,
        // which is both sent as text and fed to transInfoState.
        xBtn.setText(appInfo)
        val btnState = viewModel.transState(appInfo.downloadState)
        printProcess(
            packageName, appInfo.proType, appInfo.downloadProgress, btnState, xBtn.getText(),
            viewModel.transInfoState(appInfo.downloadState, btnState, xBtn.getText(), null, appInfo),
            appInfo.isPreDownload, appInfo.effectTime
        )
    }

    fun refreshAllDownloadState(topicsAppInfoList: ArrayList<TopicsAppInfoBean>) {
        lifecycleScope.launch { RefreshAllDownloadStateTask(topicsAppInfoList, this@JsWebViewFragment).run() }
    }

    fun startAutoDownload() {
        // Taken and cleared before running, so each parked download runs at most once.
        val pending = mPendingDownload ?: return
        mPendingDownload = null
        pending()
    }

    fun startDownloadApp(
        packageName: String?,
        proType: Int?,
        trackingParameter: String?,
        externalJson: String?,
        showToast: String?,
        sourceInfo: String?,
        buttonShowType: Int,
    ) {
        // Null or empty package names are ignored.
        if (packageName.isNullOrEmpty()) return
        lifecycleScope.launch {
            val appInfo = viewModel.getAppInfoBean(packageName, proType, trackingParameter, externalJson)
            // Only the latest parked download is kept, so a second click before startAutoDownload
            // replaces the first; the closure repeats the whole call, info lookup included.
            if (appInfo == null) {
                // 应用信息未返回，待查询完成后下载
                mPendingDownload = {
                    startDownloadApp(packageName, proType, trackingParameter, externalJson, showToast, sourceInfo, buttonShowType)
                }
                return@launch
            }
            GCLog.i(TAG, "startDownloadApp $packageName showToast=$showToast source=$sourceInfo type=$buttonShowType")
            dealDownloadClick(appInfo)
        }
    }

    fun forbidScaleFont(textZoom: Int) {
        // A missing web view or settings makes this a no-op.
        webView?.settings?.textZoom = textZoom
    }

    fun setWebViewBackground(color: Int) {
        webView?.setBackgroundColor(color)
    }

    fun queryCalendar(activityId: String?, callback: (String) -> Unit) {
        val exist = CalendarScheduleHelper.queryExistCalendarEvent(activityId)
        // The success code is sent in every case, with exist as the third field of the result.
        callback(GsonUtil.toJson(H5ResultBean(WebViewConstants.KEY_SUCCESS_CODE, "", exist)))
    }

    fun writeCalendar(json: String, delayDay: Int, callback: (String) -> Unit) {
        val activity = activity ?: return
        val bean = GsonUtil.fromJson(json, CalendarScheduleBean::class.java) ?: return
        // Nothing is called back when there is no activity or the JSON does not parse; otherwise
        // the callback gets the success or inner-error code along with the success flag.
        CalendarScheduleHelper.addCalendarEvent(activity, bean, delayDay) { isSuccess, _ ->
            callback(GsonUtil.toJson(H5ResultBean(if (isSuccess) WebViewConstants.KEY_SUCCESS_CODE else WebViewConstants.KEY_ERROR_CODE_INNER_ERROR, "", isSuccess)))
        }
    }

    fun reportH5Data(json: String) {
        val bean = GsonUtil.fromJson(json, H5ReportBean::class.java) ?: return
        // Unparsable args leave the event map empty, but the event is still reported.
        val args = runCatching { JSONObject(bean.args) }.getOrNull()
        val eventMap = LinkedHashMap<String, String>()
        // Values are copied as strings, and LinkedHashMap keeps the keys in JSON iteration order.
        args?.keys()?.forEach { key -> eventMap[key] = args.optString(key) }
        HiAnalyticsManager.reportEvent(bean.eventId, eventMap)
    }

    /**
     * 同步当前页面的上报参数给H5
     */
    fun supplyDataToH5(json: String, onSuccess: (Any) -> Unit, onFail: () -> Unit) {
        GCLog.d(TAG, "supplyDataToH5 $json")
        val params = mapOf(
            "first_page_code" to ReportArgsHelper.first_page_code,
            "current_page_code" to ReportArgsHelper.current_page_code,
            "first_page_id" to ReportArgsHelper.first_page_id.toString(),
            "current_page_id" to ReportArgsHelper.current_page_id.toString(),
        )
        // onFail runs only when every value is an empty string; any one non-empty value sends the
        // whole map to onSuccess.
        if (params.values.all { it.isEmpty() }) onFail() else onSuccess(params)
    }

    /**
     * 活动配置了挽留弹框且未超次数时，退出前先通知H5弹框
     */
    fun showRetentionDialog(): Boolean = ActivityRetentionDialogHelper.isCanShowDialog(mRetentionRecord)

    fun callExit() {
        // Cleared before notifying the page, and the show count is recorded so the retention
        // dialog can stop after its limit.
        canCustomExit = false
        ActivityRetentionDialogHelper.recordNumber(mRetentionRecord)
        webView?.callHandler(WebViewConstants.JS_HANDLE_NAME_ACTIVITY_FINISH, "", null)
    }

    open fun accountLoginSuccess() {
        loginStatusChanged()
    }

    companion object {
        const val LOG_TAG = "JsWebViewFragment"

        /**
         * Read from resources on every access rather than cached.
         */
        val BOOKED_BTN_STR: String
            get() = AppContext.appContext.getString(R.string.zy_reserved)

        val RESERVE_BTN_STR: String
            get() = AppContext.appContext.getString(R.string.zy_reserve)

        fun getInstance(url: String): JsWebViewFragment {
            val fragment = JsWebViewFragment()
            val extra = Bundle()
            // The url travels in the fragment arguments under key_web_url.
            extra.putString("key_web_url", url)
            fragment.arguments = extra
            return fragment
        }
    }
}

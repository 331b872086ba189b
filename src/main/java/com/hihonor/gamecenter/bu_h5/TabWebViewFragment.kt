/*
 * Hosts an H5 page as a tab inside a parent screen that owns a blurred top and bottom bar, and
 * sizes the WebView's margins to fit those bars. Arguments from getInstance are read in initData
 * and initParam. initView finds the blur pattern in the parent or grandparent fragment, and
 * refreshWebViewPadding later turns its container heights into WebView margins. It refreshes on
 * visibility, on page finish and on the measured callback. onVisible and onInvisible write page
 * codes and extra parameters into the shared report state, with a browse-task path used only when
 * the host is NewAppDetailActivity.
 */
package com.hihonor.gamecenter.bu_h5

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.RelativeLayout

import androidx.lifecycle.ViewModelProvider

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.base_report.utils.ReportSPDataHelp
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportManager
import com.hihonor.gamecenter.bu_base.core.MainShareViewModel
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseWebViewActivity
import com.hihonor.gamecenter.bu_base.uitls.DeepLinkUtils
import com.hihonor.gamecenter.bu_base.uitls.VagueUtils
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.SafeIdHelper
import com.hihonor.secure.android.common.intent.IntentUtils
import com.hihonor.uikit.hnblurbasepattern.widget.HnContainerMeasuredCallBack
import com.hihonor.uikit.hnblurbasepattern.widget.HnWebViewScrollListener
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBasePattern

import java.util.concurrent.ConcurrentHashMap

import unnamed.MiscHelperUtils

class TabWebViewFragment : JsWebViewFragment() {
    companion object {
        /**
         * 日志标签
         */
        private const val TAG = "TabWebViewFragment"

        /**
         * application detail新详情页
         */
        private const val NAME_NEW_APP_DETAIL_ACTIVITY = "NewAppDetailActivity"

        /**
         * 是否是三标签页
         */
        private const val IS_THREE_PAGE = "is_three_page"

        /**
         * 创建并返回一个WebView Fragment
         *
         * @param pageType 页面类型
         */
        fun getInstance(
            url: String,
            lastPageCode: String = "",
            pageType: Int,
            isThreePage: Boolean = false,
            reportPageParamBean: ReportPageParamBean? = null,
        ): TabWebViewFragment {
            val fragment = TabWebViewFragment()
            val ars = Bundle()
            ars.putString("key_last_page_code", lastPageCode)
            ars.putString("key_web_url", url)
            // These keys are read back in initData and initParam; KEY_IS_IMMERSIVE and fromPage
            // are not set here, so they stay false unless a caller adds them.
            ars.putInt("KEY_PAGE_TYPE", pageType) // 设置pageType字段值
            ars.putSerializable("report_page_param_bean", reportPageParamBean)
            ars.putBoolean(IS_THREE_PAGE, isThreePage)
            fragment.arguments = ars
            return fragment
        }
    }

    private var isThreePage = false
    private var isImmersive = false
    private var isFromAppDetail = false
    var mScrollY = 0
    /**
     * A value of -1 means not yet measured; setWebViewPadding skips work until the top is above 0
     * and the bottom is at least 0.
     */
    var mPaddingTop = -1
    var mPaddingBottom = -1

    /**
     * Only an initial value: initView picks 56dp or 52dp from the framework type.
     */
    private var tabHeight = AppContext.appContext.resources
        .getDimensionPixelSize(R.dimen.compat_width_height_56dp)

    private var mBlurBasePattern: HnBlurBasePattern? = null

    var mainShareViewModel: MainShareViewModel? = null

    private var mSafeUdId: String? = null
    private var mBrowseTask: String? = null //启动参数
    private var mUri: Uri? = null //启动参数

    /**
     * Registered only through setWebViewBlurCallBack and dropped in onDestroy, so the blur pattern
     * holds no reference to this fragment afterwards.
     */
    private var mContainerMeasuredCallBack: HnContainerMeasuredCallBack? =
        HnContainerMeasuredCallBack { refreshWebViewPadding() }
    override fun provideViewModel(): GCWebViewDataViewModel {
        return ViewModelProvider(this)[GCWebViewDataViewModel::class.java]
    }

    override fun initData() {
        super.initData()
        // 从arguments中获取pageType字段值
        val args = arguments
        if (args != null) {
            // getInt gives 0 when the key is absent, so pageType becomes 0 rather than keeping its
            // previous value.
            pageType = args.getInt("KEY_PAGE_TYPE")
        }
        mainShareViewModel = activity?.let { MiscHelperUtils.getViewModel(it, MainShareViewModel::class.java) }
    }

    override fun initParam() {
        super.initParam()
        val bundle: Bundle? = arguments
        if (bundle != null) {
            isThreePage = bundle.getBoolean(IS_THREE_PAGE, false)
            isImmersive = bundle.getBoolean("KEY_IS_IMMERSIVE", false)
            isFromAppDetail = bundle.getBoolean("fromPage")
        }
        // The safe UDID is only needed for the browse-task report, which runs only under
        // NewAppDetailActivity.
        if (isNewAppDetailActivity() == true) {
            mSafeUdId = SafeIdHelper.getSafeUdId()
        }
    }

    override fun initView() {
        super.initView()
        // A framework type of 1 keeps the 56dp tab height and any other value uses 52dp, which
        // feeds the three-tab top offset.
        tabHeight = if (ReportSPDataHelp.frameworkType == 1) {
            AppContext.appContext.resources.getDimensionPixelSize(R.dimen.compat_width_height_56dp)
        } else {
            AppContext.appContext.resources.getDimensionPixelSize(R.dimen.compat_width_height_52dp)
        }
        mBlurBasePattern = getBlurBasePattern()
        if (isImmersive) {
            setImmersiveStyle()
        }

        if (isFromAppDetail) {
            // Reserves 68dp at the bottom of the root when opened from app detail.
            getBinding().root.setPadding(0, 0, 0, resources.getDimensionPixelSize(R.dimen.compat_margin_padding_68dp))
        }
    }

    override fun isAutoBindBlur(): Boolean {
        return false
    }

    override fun isEnabledSwipeRefresh(): Boolean {
        return false
    }

    override fun accountLoginSuccess() {
    }

    private fun isNewAppDetailActivity(): Boolean {
        // The host is matched by simple class name; TextUtils.equals handles null, so a detached
        // fragment gives false.
        return TextUtils.equals(
            activity?.javaClass?.simpleName,
            NAME_NEW_APP_DETAIL_ACTIVITY
        )
    }

    override fun onVisible() {
        super.onVisible()
        ReportArgsHelper.apply {
            from_page_id = 0
            from_page_code = ""
            // Ids in the report bean are strings: "12" becomes 12, while a non-numeric or null id
            // keeps the current global value.
            first_page_code = reportFragmentParamBean?.first_page_code ?: first_page_code
            first_page_id = reportFragmentParamBean?.first_page_id?.let { kotlin.runCatching { it.toInt() }.getOrDefault(first_page_id) }
                ?: first_page_id

            current_page_id = reportFragmentParamBean?.current_page_id?.let { kotlin.runCatching { it.toInt() }.getOrDefault(current_page_id) }
                ?: current_page_id
        }
        // Clears the assembly position and id so a previous tab's values are not reported for this
        // page.
        XReportParams.AssParams.ass_id = ""
        XReportParams.AssParams.ass_pos = 0
        ReportArgsHelper.ass_pos = 0
        if (isFromAppDetail) {
            ReportArgsHelper.apply {
                current_page_code = ReportPageCode.PAGE_APP_DETAIL_H5.code
            }
        } else {
            ReportArgsHelper.apply {
                current_page_code = ReportPageCode.H5.code
            }
        }

        GCLog.i(TAG, "blur_log onVisible")
        if (isNewAppDetailActivity() == true) {
            // The browse task comes from the "deep_link_uri" extra of the host intent and is kept
            // for the report built in onInvisible.
            activity?.intent?.let {
                this.mUri = DeepLinkUtils.uriStrToUri(
                    IntentUtils.safeGetStringExtra(
                        it,
                        "deep_link_uri"
                    )
                )
            }
            mBrowseTask = DeepLinkUtils.getUriValue(mUri, "browse_task")
        }
        refreshWebViewPadding()
        // The bean values win, and the global ReportArgsHelper values set above are the fallback.
        MainAssReportManager.reportHomePageVisitExceptCommonSub(activity?.javaClass?.simpleName,
            reportFragmentParamBean?.first_page_id ?: ReportArgsHelper.first_page_id.toString(),
            reportFragmentParamBean?.current_page_id ?: ReportArgsHelper.current_page_id.toString(),
            reportFragmentParamBean?.first_page_code ?: ReportArgsHelper.first_page_code,
            reportFragmentParamBean?.current_page_code ?: ReportArgsHelper.current_page_code
        )
    }

    /**
     * Rebuilds the extra report map from scratch on each call, so keys from a previous hide do not
     * carry over; the browse fields are added only when both the task and the URI are non-empty.
     */
    private fun extReportParamHashMap(eventId: String) {
        if (isNewAppDetailActivity() == true) {
            if (mExtFragmentReportParamMap == null) {
                mExtFragmentReportParamMap =
                    ConcurrentHashMap()
            }

            //clear之前的内容
            mExtFragmentReportParamMap?.clear()
            mExtFragmentReportParamMap?.put("main_app_package", ReportArgsHelper.main_app_package)
            if (!TextUtils.isEmpty(mBrowseTask) && !TextUtils.isEmpty(mUri?.toString())) {
                fragmentBrowseExtReportParamMap(
                    mBrowseTask,
                    mUri?.toString(),
                    mSafeUdId,
                    mExtFragmentReportParamMap,
                    eventId
                )
            }
        }
    }

    override fun onInvisible() {
        // The map is filled before super.onInvisible, so the parent's handling sees this call's
        // values.
        extReportParamHashMap("8810000000045")
        super.onInvisible()
    }

    fun setWebViewBlurCallBack() {
        mBlurBasePattern?.setContainerMeasuredCallBack(mContainerMeasuredCallBack)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the callback before nulling it, so the pattern cannot call back into a
        // destroyed fragment.
        mBlurBasePattern?.setContainerMeasuredCallBack(null)
        mContainerMeasuredCallBack = null
    }

    private fun refreshWebViewPadding() {
        // If there is no blur pattern, both margins become 0, and setWebViewPadding then does
        // nothing because the top is not above 0. Example: a top of 200px, a bottom of 0 and a
        // three-tab page with a 168px tab height give a top margin of 368.
        mPaddingTop = mBlurBasePattern?.topContainerHeight ?: 0
        mPaddingBottom = mBlurBasePattern?.bottomContainerHeight ?: 0
        if (isThreePage) {
            // 三标签页添加tab高度
            mPaddingTop += tabHeight
        }
        setWebViewPadding()
    }

    override fun onScrollChanged(totalX: Int, totalY: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(totalX, totalY, oldl, oldt)
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        // Binding and refreshing wait for a loaded page, so the blur tracks the WebView's scroll
        // with the bars' current heights.
        mBlurBasePattern?.let { pattern ->
            // 绑定模糊视图
            VagueUtils.bindRollView(view, pattern)
            refreshWebViewPadding()
        }
    }

    /**
     * @param totalX 水平滑动X轴距离
     * @param totalY 竖直滑动Y轴距离
     * @param oldl 旧X轴坐标
     * @param oldt 旧Y轴坐标
     */
    override fun onPageTop(totalX: Int, totalY: Int, oldl: Int, oldt: Int) {
        super.onPageTop(totalX, totalY, oldl, oldt)
    }

    private fun getBlurBasePattern(): HnBlurBasePattern? {
        // The direct parent is tried first, then the grandparent; a nested tab host may keep the
        // pattern one level higher.
        parentFragment?.also { fragment ->
            fragment.view?.findViewById<HnBlurBasePattern>(R.id.hn_blur_pattern)?.let { return it }
        }
        parentFragment?.parentFragment?.also { fragment ->
            fragment.view?.findViewById<HnBlurBasePattern>(R.id.hn_blur_pattern).also { return it }
        }
        return null
    }

    /**
     * 获取ScrollChangeY
     */
    private fun setGetScrollYJavaScript(webView: WebView) {
        // The result arrives as a string such as "123.5", which becomes 123; a non-numeric result
        // such as "null" is ignored and mScrollY stays unchanged.
        webView.evaluateJavascript("javascript:var mscrollY = window.scrollY; mscrollY;") { value ->
            kotlin.runCatching {
                mScrollY = value.toFloat().toInt()
            }
        }
    }

    /**
     * 滑动监听
     */
    private fun setScrollListenerJavascript() {
        // The page calls AndroidInterface.onScroll, which exists only after addScrollJavascript
        // has registered the listener under that name.
        webView?.evaluateJavascript("window.addEventListener('scroll', function() { var scrollY = window.scrollY;  AndroidInterface.onScroll(scrollY);});", null)
    }

    private fun addScrollJavascript() {
        getBlurBasePattern()?.also { pattern ->
            webView?.also { webView ->
                webView.addJavascriptInterface(
                    HnWebViewScrollListener(activity, pattern, webView),
                    "AndroidInterface"
                )
            }
        }
    }

    private fun setWebViewPadding() {
        // The early return skips a relayout when the current margins already equal the target, for
        // example on repeated refreshes with unchanged heights.
        if (mPaddingTop > 0 && mPaddingBottom > -1) {
            webView?.let { webView ->
                if ((mPaddingTop == (webView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) &&
                    (mPaddingBottom == (webView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
                ) {
                    return
                }
            }
            if (mPaddingTop > -1 && mPaddingBottom > -1) {
                webView?.layoutParams.also { params ->
                    if (params is RelativeLayout.LayoutParams) {
                        params.topMargin = mPaddingTop
                        params.bottomMargin = mPaddingBottom
                    }
                    webView?.layoutParams = params
                }
            }
        }
    }

    override val rollView: View?
        get() = if (bindingIsInitialized()) {
            webView
        } else {
            null
        }

    override fun canGoBack(): Boolean {
        // Steps back within the WebView history unless it is already on the H5 main page. false
        // tells the caller the back press was handled here, and true lets it finish the page.
        if (webView?.canGoBack() == true && !BaseWebViewActivity.isH5MainPage(pamUrl, webView?.url)) {
            webView?.goBack()
            GCLog.i(TAG, "canGoBack goBack")
            return false
        }
        GCLog.i(TAG, "canGoBack finishPage")
        return true
    }
}

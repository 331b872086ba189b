/*
 * Shows one voucher's detail page: a header whose background fades as the user scrolls, and a
 * paged list of the games the voucher applies to. The voucher comes either from the launching
 * intent, which lets the UI be built in initView, or from a fetch by couponNo in initData, which
 * builds the same UI afterwards. parseParameter is the common step on both paths. It stores the
 * voucher in the view model, derives the list scope used by every page request, and fills the
 * shared ReportArgsHelper coupon fields, which onDestroy clears. View-model LiveData feeds the
 * adapter, while download-progress callbacks and reservation events patch matching list rows in
 * place.
 */
package com.hihonor.gamecenter.bu_mine.voucher.detail

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.ProductScopeInfo
import com.hihonor.gamecenter.base_net.data.VipUserCouponBean
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.base_ui.layoutManager.WrapLinearLayoutManager
import com.hihonor.gamecenter.bu_base.bean.AppDetailHeaderBean
import com.hihonor.gamecenter.bu_base.ext.enableOverScroll
import com.hihonor.gamecenter.bu_base.ext.init
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseDownloadActivity
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel
import com.hihonor.gamecenter.bu_base.report.RecyclerViewReportUtils
import com.hihonor.gamecenter.bu_base.report.ReportHelperUtils
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.router.nav.SearchNavHelper
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.bu_base.vip.VoucherEx
import com.hihonor.gamecenter.bu_base.widget.LoadingMoreView
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.databinding.ActivityVoucherDetailBinding
import com.hihonor.gamecenter.bu_mine.voucher.util.GameRangeReportHelper
import com.hihonor.gamecenter.bu_mine.voucher.util.VoucherReportHelper
import com.hihonor.gamecenter.com_eventbus.flow.FlowEventBus
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer
import com.hihonor.immersionbar.BarHide
import com.hihonor.immersionbar.ImmersionBar
import com.hihonor.picture.lib.tools.ScreenUtils
import com.hihonor.secure.android.common.intent.IntentUtils
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.LogRegistryHelper

/**
 * Download-aware base activity: its onDownloadProgress callback, overridden below, is how install
 * and download state reaches the game rows.
 */
@NBSInstrumented
class VoucherDetailActivity : BaseDownloadActivity<VoucherDetailViewModel, ActivityVoucherDetailBinding>() {

    /**
     * Scroll distance in pixels over which the header background fades from opaque to fully
     * transparent. It is read once from a dimension resource when the activity is constructed.
     */
    private val mSize = SizeHelper.getPxFromDp(R.dimen.compat_width_height_203dp)

    /**
     * Running vertical scroll offset, built by adding each onScrolled dy rather than read from the
     * layout. That is why resetTotalScrollY must zero it after the list jumps back to the top.
     */
    private var mTotalScrollY = 0

    /**
     * Created in initRecycleView and set to null in onDestroy, so every use goes through a safe
     * call.
     */
    var mAdapter: VoucherDetailProviderMultiAdapter? = null

    /**
     * Lets onResume skip the first page-exposure report when no voucher arrived in the intent,
     * because getCouponDetailData reports exposure itself once the fetch succeeds.
     */
    private var isFirst = true

    /**
     * Source-page parameters from the intent. Their page code and id take priority over
     * ReportArgsHelper's from-page values in the search-button reports.
     */
    private var mGcReportPageParamBean: ReportPageParamBean? = null
    /**
     * Scope passed to every game-list page request. While it is null, getCouponListData and
     * onLoadMore send nothing.
     */
    private var mProductScopeInfo: ProductScopeInfo? = null

    // btn_search是否已曝光
    private var mBtnSearchExposured = false

    /**
     * Opts into the base class's load-and-retry handling; onRetryRequestData below repeats the
     * same branch as initData.
     */
    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    companion object {
        const val REPORT_TYPE_MINE = 1
        const val REPORT_TYPE_ALL = 2
        /**
         * Milliseconds resetTotalScrollY waits after scrollToPosition(0) before zeroing the
         * counter, so scroll callbacks fired by the jump are discarded.
         */
        const val mDelayScrollTime = 500L

        const val FIXED = 16

        /**
         * Intent extra key holding the VipUserCouponBean; the same key is used when the voucher is
         * forwarded to the game search page.
         */
        const val KEY_SCOPE_INFO = "scopeInfo"
    }

    override fun supportBlurTopAndBottomBar(): Boolean {
        return false
    }

    override fun getLayoutId(): Int = R.layout.activity_voucher_detail

    /**
     * The NBSAppInstrumentation begin/end calls wrap the matching super call; onRestart, onStart
     * and onResume follow the same pattern.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * Reads the voucher, voucher type (default 5), game-range flag and report params from the
     * intent. The UI is built here only when a voucher bean is present; otherwise initData loads
     * it by couponNo and builds the UI later.
     */
    @SuppressLint("SetTextI18n")
    override fun initView() {
        initTopBar()
        intent?.run {
            val couponBean = IntentUtils.safeGetSerializableExtra(
                this,
                KEY_SCOPE_INFO,
                VipUserCouponBean::class.java
            )
            val voucherType = getIntExtra("voucherType", 5)
            val isShowGameRange = getBooleanExtra("isShowGameRange", false)
            val reportParamBean = IntentUtils.safeGetSerializableExtra(
                this,
                "report_page_param_bean",
                ReportPageParamBean::class.java
            )
            couponBean?.let {
                parseParameter(it, isShowGameRange, reportParamBean, voucherType)
                setTopBg()
                initRecycleView()
            }
        }
    }

    /**
     * Sizes the status-bar placeholder view to the real status bar height, then makes the title
     * bar a transparent overlay so the header background shows beneath it.
     */
    private fun initTopBar() {
        //1.控制statusbar的View的高度
        val statusBarHeight = ScreenUtils.getStatusBarHeight(this)
        // The layout params are read, changed and assigned back so the view lays itself out again
        // at the new height.
        val viewStatusLayoutParams = binding.viewStatus.layoutParams
        viewStatusLayoutParams.height = statusBarHeight
        binding.viewStatus.layoutParams = viewStatusLayoutParams

        //2.控制statusbar的View的显示与隐藏
        HonorDeviceUtils.showViewStatus(this, binding.viewStatus)

        //3.控制标题栏是否透明
        setTopBarTransparent(true)

        //4.设置标题栏背景颜色和textColor
        setTopBarWithColor(Color.TRANSPARENT)

        //5.设置标题栏高度
        setTopBarStatusBarHeight()
    }

    /**
     * OVERLAY lets the fading header background sit behind the title bar instead of below it.
     */
    override fun getTopbarStyle(): BaseUIActivity.TOPBAR_STYLE {
        return BaseUIActivity.TOPBAR_STYLE.OVERLAY
    }

    override fun needBindRollView(): Boolean {
        return false
    }

    override fun needShowTopBarMarginWithoutNoTopBar(): Boolean {
        return true
    }

    /**
     * Last applied title-bar mode. changeTitleBarTransparent compares against it, so the colours
     * are set only on a change and not on every scroll event.
     */
    private var isTitleBarTransparent = true

    /**
     * Switches both the title view and the status placeholder between the translucent and the card
     * background colour, keeping the two in step.
     */
    private fun changeTitleBarTransparent(isTransparent: Boolean) {
        if (isTitleBarTransparent != isTransparent) {
            if (isTransparent) {
                setTopBarTransparent(true)
                binding.titleView.setBackgroundColor(
                    getColor(
                        com.hihonor.uikit.hwresources.R.color
                            .magic_color_bg_translucent
                    )
                )
                binding.viewStatus.setBackgroundColor(
                    getColor(
                        com.hihonor.uikit.hwresources.R.color
                            .magic_color_bg_translucent
                    )
                )
                isTitleBarTransparent = true
            } else {
                setTopBarTransparent(false)
                binding.titleView.setBackgroundColor(
                    getColor(
                        com.hihonor.uikit.hwresources.R.color
                            .magic_color_bg_cardview
                    )
                )
                binding.viewStatus.setBackgroundColor(
                    getColor(
                        com.hihonor.uikit.hwresources.R.color
                            .magic_color_bg_cardview
                    )
                )
                isTitleBarTransparent = false
            }
        }
    }

    /**
     * Picks the header drawable: a pay-tagged voucher gets the pay background even when it is also
     * a VIP voucher. A VIP voucher without the pay tag gets the VIP background, and anything else,
     * including a null bean, gets the ordinary one.
     */
    private fun setTopBg() {
        val isPayTag = VoucherEx.isPayTag(viewModel.getCouponBean())
        val bgRes: Int = when {
            isPayTag -> {
                R.drawable.shape_bg_voucher_pay_detail_top_bg
            }
            viewModel.getCouponBean()?.isVipCoupon == true -> {
                R.drawable.shape_bg_voucher_detail_vip_top_bg
            }
            else -> {
                R.drawable.shape_bg_voucher_detail_ordinary_top_bg
            }
        }
        binding.viewBg.setBackgroundResource(bgRes)
    }

    /**
     * Clears the process-wide coupon report fields so pages opened later do not report with this
     * voucher. It also empties the view model's exposure index lists before releasing the adapter
     * and view models.
     */
    override fun onDestroy() {
        ReportArgsHelper.coupon_name = ""
        ReportArgsHelper.coupon_id = ""
        ReportArgsHelper.coupon_type = 0

        viewModel.getMExposureMineIndexList().clear()
        viewModel.getMExposureAllIndexList().clear()
        mAdapter = null
        viewModelStore.clear()
        super.onDestroy()
    }

    /**
     * Fetch path used when no voucher bean came in the intent. The request runs on
     * Dispatchers.Default and all UI work switches to Main. A failed response shows the EMPTY page
     * state, and a successful one runs the same setup as initView and then loads the first list
     * page.
     */
    private fun getCouponDetailData() {
        getViewModelScope().launch(Dispatchers.Default) {
            val couponNo = intent?.getStringExtra("couponNo")
            val voucherType = intent.getIntExtra("voucherType", 5)
            val isShowGameRange = intent.getBooleanExtra("isShowGameRange", false)
            val gcReportPageParamBean = IntentUtils.safeGetSerializableExtra(
                intent,
                "report_page_param_bean",
                ReportPageParamBean::class.java
            )

            // parseParameter must run before setTopBg and getCouponListData, because they read the
            // voucher and mProductScopeInfo that it sets. A null couponInfo makes parseParameter
            // call finish().
            val response = viewModel.getCouponDetail(couponNo)
            if (response.isSuccess()) {
                withContext(Dispatchers.Main) {
                    parseParameter(response.data?.couponInfo, isShowGameRange, gcReportPageParamBean, voucherType)
                    setTopBg()
                    initRecycleView()
                    reportPageExposure()

                    getCouponListData()
                }
            } else {
                withContext(Dispatchers.Main) {
                    viewModel.pageStateLiveData.value = BaseViewModel.PageState.EMPTY
                }
            }
        }
    }

    /**
     * Requests the first page of games (PAGE_REFRESH) for the voucher's scope.
     */
    fun getCouponListData() {
        mProductScopeInfo?.let {
            viewModel.getConsumeRecodePageList(BaseDataViewModel.GetListDataType.PAGE_REFRESH, it)
        }
    }

    /**
     * Builds a new adapter bound to this lifecycle, attaches an empty footer view, then wires up
     * scroll handling, child clicks, reservation events and load-more.
     */
    fun initRecycleView() {
        mAdapter = VoucherDetailProviderMultiAdapter().apply {
            bindLifecycle(lifecycle)
        }
        binding.recyclerView.init(this, mAdapter, WrapLinearLayoutManager(AppContext.appContext), false, false)
        val emptyView = layoutInflater.inflate(
            R.layout.recycler_footer_empty_view,
            binding.recyclerView.parent as ViewGroup,
            false
        )
        mAdapter?.setFooterView(emptyView)

        // onScrolled drives the header fade from the accumulated offset. reportRv handles item
        // exposure and reports the search button's exposure at most once per activity, tracked by
        // mBtnSearchExposured.
        binding.recyclerView.addOnScrollListener(object : RecyclerViewReportUtils.RecyclerScrollListener(true) {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                mTotalScrollY += dy
                setBgAlpha()
            }

            override fun reportRv(recyclerView: RecyclerView, isOnScrolled: Boolean) {
                viewModel.exposureListScroll(recyclerView)

                val btnSearch = recyclerView.findViewById<View>(R.id.btn_search)
                if (btnSearch != null && btnSearch.isShown && !mBtnSearchExposured) {
                    mBtnSearchExposured = true
                    VoucherReportHelper.reportCouponGameEnterSearchExposure(
                        ReportPageCode.COUPON_DETAIL.code,
                        ReportPageCode.COUPON_DETAIL.code,
                        "",
                        "",
                        mGcReportPageParamBean?.current_page_code ?: ReportArgsHelper.from_page_code,
                        mGcReportPageParamBean?.current_page_id ?: ReportArgsHelper.from_page_id.toString(),
                        ReportArgsHelper.from_ass_id,
                        "F01"
                    )
                }
            }
        })
        // Fast repeat taps are dropped first. The search button opens the voucher's game search.
        // Every other child needs an AssemblyInfoBean row plus an Int tag on the view that indexes
        // into its appList; a missing row, tag or app ends the handler silently.
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (ViewClickUtil.isFastDoubleClick()) {
                GCLog.i("BaseUIActivity", "isFastDoubleClick")
                return@setOnItemChildClickListener
            }
            if (view.id == R.id.btn_search) {
                VoucherReportHelper.reportCouponGameEnterSearchClick(
                    ReportPageCode.COUPON_DETAIL.code,
                    ReportPageCode.COUPON_DETAIL.code,
                    "",
                    "",
                    mGcReportPageParamBean?.current_page_code ?: ReportArgsHelper.from_page_code,
                    mGcReportPageParamBean?.current_page_id ?: ReportArgsHelper.from_page_id.toString(),
                    ReportArgsHelper.from_ass_id,
                    "F01"
                )
                // 跳转搜索页面
                val reportPageParamBean = ReportPageParamBean()
                reportPageParamBean.current_page_code = ReportPageCode.COUPON_DETAIL.code
                reportPageParamBean.current_page_id = ""
                val card = GoRouterHelper.build("/bu_search/CouponGameSearchActivity")
                card.putSerializable(KEY_SCOPE_INFO, viewModel.getCouponBean())
                card.putSerializable("report_page_param_bean", reportPageParamBean)
                with(GoRouterHelper) {
                    card.safeGo(this@VoucherDetailActivity)
                }
                return@setOnItemChildClickListener
            }
            val assemblyInfoBean = adapter.getItemOrNull(position) as? AssemblyInfoBean
                ?: return@setOnItemChildClickListener
            // The tag falls back to -1 when it is absent or not an Int, and -1 stops the click.
            val indexInAppList = view.tag as? Int ?: -1
            if (indexInAppList == -1) {
                return@setOnItemChildClickListener
            }
            val appInfoBean = assemblyInfoBean.appList.getOrNull(indexInAppList) ?: return@setOnItemChildClickListener
            // The item position is written to both global report holders before the download or
            // navigation, so the reports those flows send carry it.
            ReportArgsHelper.item_pos = appInfoBean.itemPosition
            XReportParams.AssParams.item_pos = appInfoBean.itemPosition
            when (view.id) {
                R.id.voucher_btn_download -> {
                    dealDownloadClick(appInfoBean)
                }
                R.id.voucher_content_layout -> {
                    GCLog.i("BaseUIActivity", "app urlType = " + appInfoBean.urlType)
                    // urlType 4 opens the app's url in the in-app web view; any other value opens
                    // the game detail page.
                    if (appInfoBean.urlType == 4) {
                        // 跳转H5
                        val card = GoRouterHelper.build("/bu_h5/WebViewCommonActivity")
                        card.putString("key_web_url", appInfoBean.url)
                        card.putString("key_web_title", appInfoBean.name)
                        card.putBoolean("key_is_inside", true)
                        with(GoRouterHelper) {
                            card.safeGo()
                        }
                    } else {
                        // 跳转详情页
                        val card = GoRouterHelper.build("/bu_gamedetailpage/NewAppDetailActivity")
                        AppDetailHeaderBean.getAppBaseInfoBean(appInfoBean)?.let {
                            card.putSerializable("KEY_APP_BASE_INFO_BEAN", it)
                        }
                        card.putInt(appInfoBean.refId!!, "refId")
                        card.putString("lastPageCode", ReportPageCode.VIP.code)
                        card.putString("packageName", appInfoBean.packageName)
                        card.putString("key_channel_info", appInfoBean.channelInfo)
                        // The report item data saved here is built from the app's index within its
                        // row, not from the adapter position.
                        card.putSerializable("report_item_data", ReportHelper.saveReportItemPosData(indexInAppList))
                        with(GoRouterHelper) {
                            card.safeGo()
                        }
                    }
                    // A click is reported as a game-range click when the page is in game-range
                    // mode, otherwise as a voucher-detail click under the F45 code.
                    val reportParams = ReportHelperUtils.getExposureClickCommonParams(appInfoBean, null)
                    if (viewModel.isShowGameRange()) {
                        GameRangeReportHelper.reportGameRangeGameClick(
                            ReportPageCode.GAME_RANGE.code,
                            viewModel.getCouponBean()?.couponName,
                            appInfoBean.packageName,
                            appInfoBean.versionName,
                            appInfoBean.channelInfo,
                            appInfoBean.itemPosition,
                            0,
                            appInfoBean.couponType,
                            reportParams
                        )
                    } else {
                        VoucherReportHelper.reportCouponDetailGameClick(
                            ReportPageCode.COUPON_DETAIL.code,
                            viewModel.getCouponBean()?.couponName,
                            viewModel.getCouponBean()?.couponNo,
                            "F45",
                            appInfoBean.packageName,
                            appInfoBean.versionName,
                            appInfoBean.channelInfo,
                            appInfoBean.itemPosition,
                            0,
                            appInfoBean.couponType,
                            VoucherEx.getVoucherType(viewModel.getCouponBean()),
                            reportParams
                        )
                    }
                }
            }
        }

        // “我的预约”界面预约状态更新
        FlowEventBus.observeEvent<AppInfoBean>(lifecycleScope, "REFRESH_MY_RESERVATION_V2") {
            updateAppListReserveStatus(it)
        }

        // 加载更多
        mAdapter?.loadMoreModule?.run {
            // Scrolling to the end calls onLoadMore, which asks for the next page with the same
            // scope.
            loadMoreView = LoadingMoreView()
            isEnableLoadMore = true
            setOnLoadMoreListener {
                onLoadMore()
            }
        }
    }

    /**
     * Next page request; the LOAD_MORE result arrives through getLoadMoreListResp.
     */
    override fun onLoadMore() {
        super.onLoadMore()
        mProductScopeInfo?.let {
            viewModel.getConsumeRecodePageList(BaseDataViewModel.GetListDataType.LOAD_MORE, it)
        }
    }

    /**
     * The first-page observer appends the rows, or, on a null or empty list, ends paging, disables
     * load-more and turns on overscroll. Later pages are appended, and load-more stays enabled
     * only while pages come back non-empty. A false loadMoreResult marks the load as failed so it
     * can be retried.
     */
    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        viewModel.getAllAppListResp().observe(
            this,
            {
                if (!it.isNullOrEmpty()) {
                    mAdapter?.addData(it)
                    mAdapter?.loadMoreModule?.loadMoreComplete()
                } else {
                    mAdapter?.loadMoreModule?.loadMoreEnd(true)
                    mAdapter?.loadMoreModule?.isEnableLoadMore = false
                    binding.recyclerView.enableOverScroll()
                }
            }
        )
        viewModel.getLoadMoreListResp().observe(
            this,
            {
                mAdapter?.loadMoreModule?.loadMoreComplete()
                mAdapter?.addMoreAppInfo(it!!)
                mAdapter?.loadMoreModule?.isEnableLoadMore = it!!.isNotEmpty()
            }
        )
        viewModel.loadMoreResult.observe(
            this,
            {
                if (!it) {
                    mAdapter?.loadMoreModule?.loadMoreFail()
                }
            }
        )
    }

    /**
     * Fades the header linearly. Assuming mSize were 600 px, a scroll of 150 gives (600 − 150) /
     * 600 = 0.75, and any scroll of 600 or more gives 0 with an opaque title bar. In the else
     * branch the apply runs changeTitleBarTransparent(true) on the float divisor; this does not
     * change the computed value.
     */
    private fun setBgAlpha() {
        val alpha = if (mTotalScrollY >= mSize) {
            0F.apply {
                changeTitleBarTransparent(false)
            }
        } else {
            (mSize - mTotalScrollY) / mSize.toFloat().apply {
                changeTitleBarTransparent(true)
            }
        }

        GCLog.d("BaseUIActivity", "setBgAlpha  " + mSize + "   " + mTotalScrollY + " alpha " + alpha)
        binding.viewBg.alpha = alpha
    }

    /**
     * type indexes the view model's assembly list. Every app whose package matches the download
     * event takes its state and progress, then the row is refreshed on Main. The "mine" list
     * position uses updateMineItemInstallStatus and any other position uses
     * updateItemInstallStatus.
     */
    private suspend fun updateAppListInstallStatus(
        type: Int,
        it: DownloadInfoTransfer
    ) {
        val assemblyInfo = viewModel.getAssemblyInfoList().getOrNull(type)
        val appList = assemblyInfo?.appList
        val count = assemblyInfo?.appList?.size ?: 0
        for (i in 0 until count) {
            val appInfoBean = appList?.getOrNull(i)
            if (appInfoBean != null && TextUtils.equals(appInfoBean.packageName, it.pkgName)
            ) {
                appInfoBean.downloadState = it.state
                appInfoBean.downloadProgress = it.progress
                withContext(Dispatchers.Main) {
                    if (type == viewModel.getMVoucherDetailListMinePos()) {
                        mAdapter?.updateMineItemInstallStatus(i)
                    } else {
                        mAdapter?.updateItemInstallStatus(i)
                    }
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override suspend fun onDownloadProgress(downloadInfoTransfer: DownloadInfoTransfer) {
        // Both lists are checked, because the same package can appear in the mine list and in the
        // full list.
        updateAppListInstallStatus(viewModel.getMVoucherDetailListMinePos(), downloadInfoTransfer)

        updateAppListInstallStatus(viewModel.getMVoucherDetailListAllPos(), downloadInfoTransfer)
    }

    /**
     * Copies a reservation change into the full list only. Nothing happens while the adapter has
     * no data, and events with proType 67 leave the rows untouched.
     */
    private fun updateAppListReserveStatus(it: AppInfoBean) {
        GCLog.i("BaseUIActivity", it.packageName + "  " + it.orderInfo?.order_id.toString())
        mAdapter?.data?.let { data ->
            if (data.isEmpty()) {
                return
            }
        }
        val assemblyInfo = viewModel.getAssemblyInfoList().getOrNull(viewModel.getVOUCHER_DETAIL_LIST_ALL())
        val appList = assemblyInfo?.appList
        val count = assemblyInfo?.appList?.size ?: 0
        for (i in 0 until count) {
            val appInfoBean = appList?.getOrNull(i)
            if (appInfoBean != null && TextUtils.equals(appInfoBean.packageName, it.packageName) &&
                it.proType != 67
            ) {
                appInfoBean.orderInfo = it.orderInfo
                mAdapter?.updateItemReserveStatus(i)
                GCLog.i("BaseUIActivity", "level1 notifyItemChanged pos: $i")
            }
        }
    }

    /**
     * Jumps the list to the top, then after mDelayScrollTime zeroes the offset and recomputes the
     * alpha, so the header shows fully opaque again.
     */
    private fun resetTotalScrollY() {
        binding.recyclerView.scrollToPosition(0)
        binding.recyclerView.postDelayed({
            mTotalScrollY = 0
            setBgAlpha()
        }, mDelayScrollTime)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    /**
     * A voucher already parsed from the intent needs only its game list; otherwise the voucher
     * itself is fetched first.
     */
    override fun initData() {
        if (viewModel.getCouponBean() != null) {
            getCouponListData()
        } else {
            getCouponDetailData()
        }
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        // Exposure is reported on every resume, except the first one when no voucher was passed
        // in. In that case isFirst is cleared instead, because the detail fetch reports once the
        // voucher is loaded, and later resumes see a non-null voucher.
        if (!(viewModel.getCouponBean() == null && isFirst)) {
            reportPageExposure()
        } else {
            isFirst = false
        }
        NBSAppInstrumentation.activityResumeEndIns()
    }

    /**
     * Dark mode is read from the UI_MODE_NIGHT bits. Status-bar text and navigation icons are dark
     * only in light mode, and the keyboard setting keeps input fields visible above the soft
     * keyboard.
     */
    override fun setStatusBar() {
        val isDarkMode = (
            AppContext.appContext.resources.configuration
                .uiMode and Configuration.UI_MODE_NIGHT_YES
            ) != 0
        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_SHOW_BAR)
            .statusBarDarkFont(!isDarkMode)
            .keyboardEnable(true)
            .navigationBarDarkIcon(!isDarkMode)
            .navigationBarColor(R.color.magic_color_bg_cardview).init()
    }

    override fun onRetryRequestData(isRetry: Boolean) {
        super.onRetryRequestData(isRetry)
        if (viewModel.getCouponBean() != null) {
            getCouponListData()
        } else {
            getCouponDetailData()
        }
    }

    /**
     * Stores the voucher, type and game-range flag in the view model. A null voucher finishes the
     * activity; otherwise the title is set and the list scope is taken from productScopeInfo,
     * falling back to scopeInfo. The report globals are filled afterwards in both cases, as empty
     * strings when the voucher is null.
     */
    fun parseParameter(
        couponBean: VipUserCouponBean?,
        isShowGameRange: Boolean,
        gcReportPageParamBean: ReportPageParamBean?,
        voucherType: Int = 5
    ) {
        viewModel.setCouponBean(couponBean)
        viewModel.setVoucherType(voucherType)
        viewModel.setShowGameRange(isShowGameRange)
        if (viewModel.getCouponBean() == null) {
            finish()
        } else {
            if (viewModel.isShowGameRange()) {
                setActivityTitle(AppContext.appContext.resources.getString(R.string.welfare_card_applicable_game_range))
            } else {
                setActivityTitle(viewModel.getCouponBean()?.couponName ?: "")
            }
            mProductScopeInfo = viewModel.getCouponBean()?.productScopeInfo ?: viewModel.getCouponBean()?.scopeInfo
        }

        mGcReportPageParamBean = gcReportPageParamBean
        ReportArgsHelper.coupon_name = viewModel.getCouponBean()?.couponName ?: ""
        ReportArgsHelper.coupon_id = viewModel.getCouponBean()?.couponNo ?: ""
        ReportArgsHelper.coupon_type = VoucherEx.getVoucherType(viewModel.getCouponBean())
    }

    /**
     * After a configuration change the status-bar view and title height are applied again. The
     * accumulated scroll offset no longer matches the new layout, so it is reset, and every row is
     * rebound.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        HonorDeviceUtils.showViewStatus(this, binding.viewStatus)
        setTopBarStatusBarHeight()

        resetTotalScrollY()
        mAdapter?.notifyDataSetChanged()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    /**
     * The page codes and the F84 or F51 page type are set before the visit is reported, so the
     * visit event carries this page's identity.
     */
    fun reportPageExposure() {
        if (viewModel.isShowGameRange()) {
            LogRegistryHelper.setPageCodes(ReportPageCode.GAME_RANGE, ReportArgsHelper)
            XReportParams.PagesParams.current_page_type = "F84"
            XReportParams.PagesParams.first_page_type = "F84"
            GameRangeReportHelper.reportGameRangeVisit(
                ReportPageCode.GAME_RANGE.code,
                viewModel.getCouponBean()?.couponName
            )
        } else {
            LogRegistryHelper.setPageCodes(ReportPageCode.COUPON_DETAIL, ReportArgsHelper)
            XReportParams.PagesParams.current_page_type = "F51"
            XReportParams.PagesParams.first_page_type = "F51"
            VoucherReportHelper.reportCouponDetailVisit(
                ReportPageCode.COUPON_DETAIL.code,
                viewModel.getCouponBean()?.couponName,
                viewModel.getCouponBean()?.couponNo
            )
        }
    }

    /**
     * Adds the voucher name, or an empty string, to the base class's visit report parameters.
     */
    override fun addSpecialReportVisitParam(): LinkedHashMap<String, String> {
        val map = LinkedHashMap<String, String>()
        map["coupon_name"] = viewModel.getCouponBean()?.couponName ?: ""
        return map
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The title bar's menu icon opens the general app search, not the voucher-scoped game search.
     */
    override fun onIconMenuClick(view: View) {
        super.onIconMenuClick(view)
        SearchNavHelper.toSearchAppActivity(null, null, null, null, false, false, null, false, null, null, true)
    }
}

/*
 * Shows the goods a voucher can be spent on, paged from VoucherGoodViewModel into
 * VoucherGoodsAdapter. initView reads the coupon bean and voucher type from the intent, finishing
 * when the bean is missing, and wires up exposure reporting, load more and item clicks. initData
 * then requests the first page using the coupon's subBizType. initLiveDataObserve appends each
 * page through setListData, toggles the title tip and, on a refresh, fills in the voucher header.
 * A tap on a row or its button goes to toUse, which launches the game assistant's purchase action
 * and reports the click to two report channels.
 */
package com.hihonor.gamecenter.bu_mine.voucher.detail

import android.annotation.SuppressLint
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.VipUserCouponBean
import com.hihonor.gamecenter.base_net.response.ProductsBean
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.bu_base.ext.init
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseDownloadActivity
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel.GetListDataType
import com.hihonor.gamecenter.bu_base.report.XMarketingReportManager
import com.hihonor.gamecenter.bu_base.router.nav.SearchNavHelper
import com.hihonor.gamecenter.bu_base.vip.VoucherEx
import com.hihonor.gamecenter.bu_base.widget.LoadingMoreView
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.databinding.ActivityVoucherGoodsBinding
import com.hihonor.gamecenter.bu_mine.voucher.util.VoucherReportHelper
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer
import com.hihonor.secure.android.common.intent.IntentUtils
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument

class VoucherGoodsActivity :
    BaseDownloadActivity<VoucherGoodViewModel, ActivityVoucherGoodsBinding>() {

    /**
     * Copied from the coupon in initView and sent with every goods request; it stays 0 when there
     * is no coupon.
     */
    private var subBizType: Int = 0
    /**
     * Starts empty with type 5; initView replaces the type through notifyType.
     */
    private val mAdapter by lazy { VoucherGoodsAdapter(arrayListOf(), 5) }
    /**
     * Passed to every exposure report call; it is created in initView and cleared in onDestroy.
     */
    var mExposureIndexList: MutableList<Int>? = null

    var couponBean: VipUserCouponBean? = null

    /**
     * 5 is also the fallback when the intent has no "voucherType" extra; the adapter disables rows
     * for types 2 and 3.
     */
    private var voucherType: Int = 5
    private fun setListData(list: List<ProductsBean>?) {
        if (!list.isNullOrEmpty()) {
            mAdapter.addData(list)
            // Load more stays on while the loaded count does not exceed totalCount. For example,
            // totalCount 20 with 20 items gives 0 and stays enabled, while 25 items gives -5 and
            // turns it off.
            val rest = viewModel.totalCount - mAdapter.data.size
            mAdapter.loadMoreModule?.isEnableLoadMore = rest >= 0
            mAdapter.loadMoreModule?.loadMoreComplete()
        } else {
            // A null or empty page ends paging and switches load more off.
            mAdapter.loadMoreModule?.loadMoreEnd(true)
            mAdapter.loadMoreModule?.isEnableLoadMore = false
        }
    }

    /**
     * Sends an intent limited to one package, carrying the product number and type. A launch
     * failure, such as the package being absent, is logged and swallowed, so both reports below
     * still run.
     */
    private fun toUse(data: ProductsBean, position: Int) {
        try {
            val intent = Intent()
            intent.action = NET_ACCEL_BUY_ACTION
            intent.putExtra(PRODUCT_ID, data.productNo)
            intent.putExtra(PRODUCT_TYPE, data.productType)
            intent.setPackage("com.hihonor.gameassistant")
            startActivity(intent)
        } catch (ex: Throwable) {
            GCLog.e("VoucherGoodsActivity", "toUse startActivity exception message:${ex.message}")
        }
        // The position is the adapter position of the tapped row, and the coupon name is null when
        // there is no coupon.
        VoucherReportHelper.reportCoupnDetailGoodsClick(
            ReportPageCode.COUPON_DETAIL.code,
            couponBean?.couponName,
            position,
            data.productType,
            data.productNo,
            data.status
        )
        XMarketingReportManager.reportCouponDetailGoodsClick(
            couponBean?.couponName,
            "F48",
            position,
            data.productType,
            data.productNo,
            data.status
        )
    }

    /**
     * initView reads the coupon bean from the KEY_SCOPE_INFO extra; PRODUCT_ID and PRODUCT_TYPE
     * are extras on the purchase intent.
     */
    companion object {
        const val NET_ACCEL_BUY_ACTION = "com.hihonor.gameassistant.NET_ACCEL_BUY"
        const val KEY_SCOPE_INFO = "scopeInfo"
        const val PRODUCT_ID = "productId"
        const val PRODUCT_TYPE = "productType"
        const val FIXED = 16
    }

    /**
     * Adds the coupon name to the visit report, or an empty string when there is no coupon.
     */
    override fun addSpecialReportVisitParam(): LinkedHashMap<String, String> {
        val params = LinkedHashMap<String, String>()
        params["coupon_name"] = couponBean?.couponName ?: ""
        return params
    }

    /**
     * Hands each touch to NBSGestureInstrument before normal dispatch.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun getLayoutId(): Int = R.layout.activity_voucher_goods

    /**
     * The first request is flagged as a page refresh, which makes the observer fill in the voucher
     * header.
     */
    override fun initData() {
        viewModel.getGoodsList(GetListDataType.PAGE_REFRESH, subBizType)
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        // Every response, including load-more pages, is appended through setListData.
        viewModel.goodsListResp.observe(this) { result ->
            setListData(result?.products)
            // Reflects only the latest response, so a load-more page that comes back empty hides
            // the tip even when earlier rows are shown.
            if (!result?.products.isNullOrEmpty() && result?.products?.size?:0 >0 ) {
                binding.titleTips.visibility = View.VISIBLE
            } else {
                binding.titleTips.visibility = View.GONE
            }
            // The header is bound only on refresh results, never on load-more pages, and is
            // skipped when couponBean is null.
            if (viewModel.isPullOrPageRefresh()) {
                couponBean?.run {
                    binding.voucherLayout.voucherLayout.visibility = View.VISIBLE
                    VoucherEx.setVoucherDetail(binding.voucherLayout, this, voucherType)

                    binding.voucherLayout.tvScope.setUnfold()
                }

            }
        }

        // Only btn_user is handled. The position is also written into the global report parameters
        // before toUse runs.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            ReportArgsHelper.item_pos = position
            XReportParams.AssParams.item_pos = position
            val data = adapter.getItem(position) as ProductsBean

            when (view.id) {
                R.id.btn_user -> {
                    toUse(data, position)
                }

            }
        }

        // A false result marks load more as failed; a true result is ignored here.
        viewModel.loadMoreResult.observe(this) {
            if (!it) {
                mAdapter.loadMoreModule?.loadMoreFail()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        if (intent != null) {
            // runCatching swallows any read failure and leaves couponBean null, which leads to
            // finish below.
            intent.runCatching {
                couponBean = IntentUtils.safeGetSerializableExtra(this, KEY_SCOPE_INFO, VipUserCouponBean::class.java)
            }
            voucherType = intent.getIntExtra("voucherType", 5)

            val bean = couponBean
            if (bean == null) {
                // finish does not stop the method, so the rest of initView still runs with
                // subBizType 0.
                finish()
            } else {
                setActivityTitle(bean.couponName ?: "")
            }
        }
        subBizType = couponBean?.subBizType ?: 0

        binding.titleTips.text = getString(R.string.coupon_available_for_following_goods)


        mExposureIndexList = mutableListOf()

        // Both callbacks pass the recycler view and mExposureIndexList to reportGoodsListExposure.
        // The three states listed are all RecyclerView scroll states, so every state change
        // reports.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                mExposureIndexList?.let {
                    VoucherReportHelper.reportGoodsListExposure(
                        couponBean?.couponName,
                        recyclerView,
                        it
                    )
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    // 滚动停止状态
                    RecyclerView.SCROLL_STATE_IDLE,
                    // 触摸滚动中状态
                    RecyclerView.SCROLL_STATE_DRAGGING,
                    // 快速滑动回弹停止
                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        mExposureIndexList?.let {
                            VoucherReportHelper.reportGoodsListExposure(
                                couponBean?.couponName,
                                recyclerView,
                                it
                            )
                        }
                    }
                }
            }
        })

        binding.recyclerView.init(this, mAdapter)
        // Hands the intent's voucher type to the adapter before any data is bound.
        mAdapter.notifyType(voucherType)
        // Loads more automatically, even when the first page does not fill the screen; the
        // listener requests the next page through onLoadMore.
        mAdapter.loadMoreModule?.let {
            it.isAutoLoadMore = true
            it.loadMoreView = LoadingMoreView()
            it.isEnableLoadMoreIfNotFullPage = true
            it.isEnableLoadMore = true
            it.setOnLoadMoreListener { onLoadMore() }
        }

        mAdapter.setOnItemClickListener { _, _, position ->
            ReportArgsHelper.item_pos = position
            XReportParams.AssParams.item_pos = position
            // getItemOrNull with a safe cast makes a tap at an out-of-range or non-product
            // position do nothing.
            val data =
                mAdapter.getItemOrNull(position) as? ProductsBean ?: return@setOnItemClickListener
            toUse(data, position)
        }
        // Adjusts the description background depending on whether the layout is right to left.
        LayoutHelper.rotationLayoutFromIsRtl(binding.voucherLayout.descBgView)
    }

    override fun needBindRollView(): Boolean = false

    override fun needShowTopBarMarginWithoutNoTopBar(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Empties the shared index list once the activity is destroyed.
        mExposureIndexList?.let {
            mExposureIndexList?.clear()
        }
    }

    override fun onIconMenuClick(view: View) {
        super.onIconMenuClick(view)
        // The menu icon opens app search.
        SearchNavHelper.toSearchAppActivity()
    }

    override fun onLoadMore() {
        super.onLoadMore()
        // Requests the next page with the same subBizType used for the first page.
        viewModel.getGoodsList(GetListDataType.LOAD_MORE, subBizType)
    }

    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        // Retry reloads from the first page, so the header is rebound as well.
        viewModel.getGoodsList(GetListDataType.PAGE_REFRESH, subBizType)
    }

    override suspend fun onDownloadProgress(downloadInfoTransfer: DownloadInfoTransfer) {

    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so coming back from the purchase screen resets the page codes and
        // reports another visit.
        ReportArgsHelper.first_page_code = ReportPageCode.COUPON_DETAIL.code
        XReportParams.PagesParams.current_page_type = "F51"
        XReportParams.PagesParams.first_page_type = "F51"
        VoucherReportHelper.reportCouponDetailVisit(ReportPageCode.COUPON_DETAIL.code,couponBean?.couponName, couponBean?.couponNo)
    }

    override fun supportLoadAndRetry(): Boolean = true
}

/*
 * Shows expense records as a paged list: every record, or only growth-value records when the page
 * is opened from the VIP page. The entry flag read in getLayoutId selects the title, the record
 * filter sent with every page request, and the report codes in onResume. initView wires the
 * ComListPageHelper adapter, the footer, click handling, scroll-driven exposure reporting and
 * load-more. initLiveDataObserve pushes each list the view model emits into the adapter. Exposed
 * records are remembered in mExposureList so each one is reported once, and that list is cleared
 * in onStop.
 */
package com.hihonor.gamecenter.bu_mine.vip

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.ext.disableOverScroll
import com.hihonor.gamecenter.bu_base.ext.enableOverScroll
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageCallback
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageHelper
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.router.nav.ExpensesRecordHelper
import com.hihonor.gamecenter.bu_base.widget.LoadingMoreView
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.bean.ExpenseRecordInfoBean
import com.hihonor.gamecenter.bu_mine.databinding.ActivityExpenseRecordBinding
import com.hihonor.gamecenter.bu_mine.vip.adapter.ExpensesRecordAdapter
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper
import com.hihonor.uikit.hwswiperefreshlayout.widget.HwSwipeRefreshLayout
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/**
 * 消费记录
 *
 */
@NBSInstrumented
class ExpensesRecordActivity :
    BaseUIActivity<ExpensesRecordViewModel, ActivityExpenseRecordBinding>(),
    ComListPageCallback<ExpenseRecordInfoBean, ExpensesRecordAdapter> {

    /**
     * Set only in getLayoutId, from the key_from_vip extra, and defaults to false; every reader
     * depends on that call having run first.
     */
    private var isFromVip = false //入口是否是VIP页

    private var listPageHelper: ComListPageHelper<ExpenseRecordInfoBean, ExpensesRecordAdapter>? = null

    private var mAdapter: ExpensesRecordAdapter? = null

    /**
     * Records already reported as exposed. It is cleared in onStop, so returning to the page
     * reports the visible records again.
     */
    private val mExposureList = ArrayList<ExpenseRecordInfoBean>()

    companion object {
        /**
         * 0:包含所有消费记录，1：当前仅包含成长记录
         */
        const val CONTAINS_ALL_EXPENSE_RECORDS = 0
        const val CONTAINS_ONLY_GROWTH_VALUE_RECORDS = 1

        /**
         * 金额格式按空格拆分后，币种单位所在的下标
         */
        const val PAY_AMOUNT_DOT_INDEX = 1

        /**
         * 金额格式按空格拆分后，金额数值所在的下标
         */
        const val PAY_AMOUNT_INDEX = 2
    }

    override fun getActivityTitle(): String {
        return getString(
            if (isFromVip) R.string.consumer_details else R.string.expenses_record
        )
    }

    override fun getLayoutId(): Int {
        isFromVip = intent.getBooleanExtra("key_from_vip", false)
        return R.layout.activity_expense_record
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        // Each emission replaces the adapter's whole list, and viewModel.mLoadMore turns paging on
        // or off; once no more pages remain, overscroll is re-enabled, undoing disableOverScroll
        // from initView.
        viewModel.mutableLiveData.observe(this) { list ->
            mAdapter?.loadMoreModule?.loadMoreComplete()
            mAdapter?.setList(list)
            mAdapter?.loadMoreModule?.isEnableLoadMore = viewModel.mLoadMore
            mAdapter?.loadMoreModule?.isAutoLoadMore = viewModel.mLoadMore
            if (!viewModel.mLoadMore) {
                binding.recyclerView.enableOverScroll()
            }
        }
    }

    override fun initView() {
        // The helper is built with load-more off and then hands back its adapter, which is stored
        // in mAdapter and configured for paging further down.
        mAdapter = ComListPageHelper<ExpenseRecordInfoBean, ExpensesRecordAdapter>(
            viewModel,
            this,
            this,
            false,
            isEnableLoadMore = false
        ).also { listPageHelper = it }.mAdapter
        // The footer is inflated against the RecyclerView's parent for its layout params but is
        // not attached, leaving the adapter to add it.
        val footerView = LayoutInflater.from(AppContext.appContext).inflate(
            com.hihonor.gamecenter.bu_base.R.layout.recycler_footer_empty_view,
            binding.recyclerView.parent as ViewGroup,
            false
        )
        listPageHelper?.mAdapter?.addFooterView(footerView)
        // A tap on a position with no item falls back to an empty ExpenseRecordInfoBean.
        mAdapter?.setOnItemClickListener { _, _, position ->
            go2ExpenseRecordDetails(mAdapter?.getItemOrNull(position) ?: ExpenseRecordInfoBean())
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Exposure is reported once scrolling settles rather than on every scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportExpenseRecordExposure(recyclerView)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // RecyclerView calls onScrolled with zero deltas after a layout pass, so this
                // catches the first display of items without any scrolling, but only while the
                // activity is visible.
                if (dx == 0 && dy == 0 && getMIsActivityVisible()) {
                    reportExpenseRecordExposure(recyclerView)
                }
            }
        })
        mAdapter?.loadMoreModule?.apply {
            // Paging does not trigger when the first page does not fill the screen; otherwise,
            // reaching the end calls onLoadMore for the next page.
            isEnableLoadMoreIfNotFullPage = false
            loadMoreView = LoadingMoreView()
            isAutoLoadMore = true
            isEnableLoadMore = true
            setOnLoadMoreListener { this@ExpensesRecordActivity.onLoadMore() }
        }
        binding.recyclerView.disableOverScroll()
    }

    override fun initData() {
        // Requests the first page, filtered by entry: 1 keeps only growth-value records when
        // opened from VIP, and 0 keeps all records.
        viewModel.getConsumeRecodePageList(
            BaseDataViewModel.GetListDataType.PAGE_REFRESH,
            if (isFromVip) {
                CONTAINS_ONLY_GROWTH_VALUE_RECORDS
            } else {
                CONTAINS_ALL_EXPENSE_RECORDS
            }
        )
    }

    override fun getAdapter(): ExpensesRecordAdapter {
        return ExpensesRecordAdapter()
    }

    override fun getRecyclerView(): HwRecyclerView {
        return binding.recyclerView
    }

    override fun getSwipeRefreshLayout(): HwSwipeRefreshLayout? {
        return null
    }

    override fun customEmptyLayoutId(): Int {
        return R.layout.activity_expense_empty
    }

    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        // A retry restarts from the first page with PAGE_REFRESH, using the same filter as
        // initData.
        viewModel.getConsumeRecodePageList(
            BaseDataViewModel.GetListDataType.PAGE_REFRESH,
            if (isFromVip) {
                CONTAINS_ONLY_GROWTH_VALUE_RECORDS
            } else {
                CONTAINS_ALL_EXPENSE_RECORDS
            }
        )
    }

    override fun onLoadMore() {
        super.onLoadMore()
        // LOAD_MORE asks the view model for the next page with the same filter, and the result
        // arrives through the LiveData observer.
        viewModel.getConsumeRecodePageList(
            BaseDataViewModel.GetListDataType.LOAD_MORE,
            if (isFromVip) {
                CONTAINS_ONLY_GROWTH_VALUE_RECORDS
            } else {
                CONTAINS_ALL_EXPENSE_RECORDS
            }
        )
    }

    /**
     * 跳转到消费记录详情
     *
     * @param item record
     */
    private fun go2ExpenseRecordDetails(item: ExpenseRecordInfoBean) {
        with(GcAccountManager) {
            // Without a login, the login flow starts, and return@with leaves only the with block,
            // so the click report below is still sent.
            if (!isUserLogin()) {
                startLogin()
                return@with
            }
            try {
                // moneyFormat is split on single spaces: for "a b c", index 1 gives the currency
                // unit "b", which is passed with a trailing space, and index 2 gives the amount
                // "c".
                val formatSplit: List<String> = item.moneyFormat.split(" ")
                val amountStr: String = formatSplit[PAY_AMOUNT_INDEX]
                ExpensesRecordHelper.toExpensesRecordDetailActivity(
                    item.isPaySuccessfully(),
                    formatSplit[PAY_AMOUNT_DOT_INDEX] + " ",
                    amountStr,
                    item.productName,
                    item.appName,
                    // 退款订单，传退款订单号
                    if (item.isRefundSuccessfully()) item.refundNo else item.orderNo,
                    item.transTimeLong,
                    totalHnCoinAmount = item.totalHnCoinAmount, refundHonorCoin = item.refundHonorCoin,
                    totalCouponAmount = item.totalCouponAmount, totalPointAmount = item.totalPointAmount,
                    orderMoney = item.orderMoney, refundHnCoinStatus = item.refundHnCoinStatus
                )
            } catch (e: Throwable) {
                // Fewer than three space-separated parts, or any other failure while building the
                // arguments, is logged here and no detail page opens.
                GCLog.e("BaseUIActivity", "goExpenseRecordDetails parameter error, cannot jump")
            }
        }
        // 点击事件上报
        GCReportManager.reportExpenseRecordClick(
            ReportArgsHelper.first_page_code,
            ReportPageCode.EXPENSE_RECORD.code,
            if (item.isRefundSuccessfully()) item.refundNo else item.orderNo
        )
    }

    /**
     * 消费记录页曝光
     */
    fun reportExpenseRecordExposure(recyclerView: RecyclerView) {
        //可见的Item位置
        val visibleItem =
            RecyclerViewHelper.getVisibleItem(recyclerView, false) ?: return
        val collects = mAdapter?.data
        for (i in visibleItem) {
            val index = i
            // Positions at or beyond the data size are skipped. runCatching swallows any exception
            // while reporting one item, so later items are still checked.
            if (index < (collects?.size ?: 0)) {
                runCatching {
                    val itemInfo = mAdapter?.getItemOrNull(index)
                    //根据itemType过滤类型，并防止页面重复上报
                    if (itemInfo != null && itemInfo.itemViewType != 1 && !mExposureList.contains(itemInfo)) {
                        mExposureList.add(itemInfo)
                        // Refunded orders are reported by refund number and others by order
                        // number, matching the click report.
                        val orderNo =
                            if (itemInfo.isRefundSuccessfully()) itemInfo.refundNo else itemInfo.orderNo
                        // 消费记录曝光上报
                        GCReportManager.reportExpenseRecordExposure(
                            ReportArgsHelper.first_page_code,
                            ReportPageCode.EXPENSE_RECORD.code,
                            orderNo
                        )
                    }
                }
            }
        }
    }

    override fun onStop() {
        mExposureList.clear()
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        XReportParams.AssParams.ass_id = ""
        with(ReportArgsHelper) {
            // first_page_code is set before the visibility report, which receives it, while
            // from_page_code is set only after it; the source code is VIP or Mine depending on
            // entry.
            first_page_code = ReportPageCode.EXPENSE_RECORD.code
            GCReportManager.reportExpenseRecordVisible(
                if (isFromVip) {
                    ReportPageCode.VIP.code
                } else {
                    ReportPageCode.Mine.code
                },
                ass_id,
                first_page_code,
                ReportPageCode.EXPENSE_RECORD.code
            )
            from_page_code = ReportPageCode.EXPENSE_RECORD.code
        }
        XReportParams.PagesParams.apply {
            // The first and current page types are fixed for this page; the from-page type depends
            // on whether the page was entered from VIP.
            first_page_type = "F61"
            current_page_type = "F61"
            from_page_type = if (isFromVip) {
                "F40"
            } else {
                "F04"
            }
        }
    }
}

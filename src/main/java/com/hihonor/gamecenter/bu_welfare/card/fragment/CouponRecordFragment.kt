/*
 * Shows a pull-to-refresh, paged list of coupon release records. initView builds a
 * ComListPageHelper, then sets up its adapter's footer, divider, layout manager and load-more
 * module. initData asks ReleaseRecordViewModel for the first page, and each page posted to
 * mCouponRecordLiveData is appended to that adapter. A refresh clears the adapter before asking
 * again, load-more asks for the next page, and the view model's mCouponLoadMore flag decides
 * whether paging goes on. Each time the fragment becomes visible, it copies its two bundle
 * arguments into shared report parameters.
 */
package com.hihonor.gamecenter.bu_welfare.card.fragment

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.gamecenter.base_net.response.CouponRecord
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.base_ui.layoutManager.WrapLinearLayoutManager
import com.hihonor.gamecenter.bu_base.databinding.ComListLayoutBinding
import com.hihonor.gamecenter.bu_base.ext.disableOverScroll
import com.hihonor.gamecenter.bu_base.ext.enableOverScroll
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageCallback
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageHelper
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseUIFragment
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.widget.LoadingMoreView
import com.hihonor.gamecenter.bu_base.widget.decoration.LinearCommonDecoration
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.card.adapter.CouponRecordAdapter
import com.hihonor.gamecenter.bu_welfare.card.model.ReleaseRecordViewModel
import com.hihonor.gamecenter.bu_welfare.card.util.WelfareEnjoyCardEx
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.hihonor.uikit.phone.hwswiperefreshlayout.widget.HwSwipeRefreshLayout
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

/**
 * <pre>
 * ClassName:  CouponRecordFragment
 * Description:发布记录-优惠券
 * </pre>
 */
class CouponRecordFragment : BaseUIFragment<ReleaseRecordViewModel, ComListLayoutBinding>(),
    ComListPageCallback<CouponRecord, CouponRecordAdapter> {

    companion object {
        const val TAG = "CouponRecordFragment"
        /**
         * The bundle keys written here must match the ones onVisible reads back, or reporting gets
         * no values.
         */
        fun newInstance(fromPageCode: String, fromAssId: String): CouponRecordFragment {
            val fragment = CouponRecordFragment()
            val args = Bundle()
            args.putString("from_page_code", fromPageCode)
            args.putString("from_ass_id", fromAssId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Null until onEmptyViewCreated runs; kept so a configuration change can redo the multi-window
     * layout of the same empty view.
     */
    private var mEmptyView: View? = null

    private var listPageHelper: ComListPageHelper<CouponRecord, CouponRecordAdapter>? = null

    override fun getRecyclerView(): HwRecyclerView = binding.recyclerView

    override fun getSwipeRefreshLayout(): HwSwipeRefreshLayout = binding.swipeRefreshLayout

    override fun supportLoadAndRetry(): Boolean = true

    override fun initView() {
        // Must run before the lines below, because they reach the adapter only through this helper
        // and are skipped while it is null.
        listPageHelper =
            ComListPageHelper(viewModel, this, this, false, false, false)

        // Zeroes the left and right padding but keeps the existing top and bottom padding.
        binding.swipeRefreshLayout.setPadding(0,
            binding.swipeRefreshLayout.paddingTop, 0, binding.swipeRefreshLayout.paddingBottom)

        val footEmptyView = LayoutInflater.from(AppContext.appContext)
            .inflate(R.layout.recycler_footer_empty_view, binding.recyclerView.parent as ViewGroup, false)
        // Attached as a footer, so it sits after the last record rather than replacing the list.
        listPageHelper?.mAdapter?.addFooterView(footEmptyView)
        // Only the second argument is non-zero, so the bolded divider height is the only spacing
        // this decoration adds.
        binding.recyclerView.addItemDecoration(
            LinearCommonDecoration(
                0,
                resources.getDimensionPixelSize(R.dimen.magic_horizontal_bolded_divider_height),
                0,
                0
            )
        )
        val itemLayout = WrapLinearLayoutManager(
            AppContext.appContext,
            RecyclerView.VERTICAL,
            false
        )
        binding.recyclerView.layoutManager = itemLayout
        // Over-scroll starts off; the observer turns it on once no more pages remain, and
        // onRefresh turns it off again.
        binding.recyclerView.disableOverScroll()

        // With auto-load on, reaching the list end calls onLoadMore, which asks for the LOAD_MORE
        // page; tapping the end footer does nothing.
        listPageHelper?.mAdapter?.loadMoreModule?.apply {
            enableLoadMoreEndClick = false
            loadMoreView = LoadingMoreView()
            isAutoLoadMore = true
            isEnableLoadMore = true
            setOnLoadMoreListener {
                onLoadMore()
            }
        }
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()

        // Each emission is one page: it stops the refresh spinner, ends the load-more state,
        // enables paging only while mCouponLoadMore is true, then appends the list. Because pages
        // are appended, a refresh depends on onRefresh having emptied the adapter first.
        viewModel.mCouponRecordLiveData.observe(this) { list ->
            listPageHelper?.stopRefresh()
            listPageHelper?.mAdapter?.loadMoreModule?.loadMoreComplete()
            listPageHelper?.mAdapter?.loadMoreModule?.isEnableLoadMore = viewModel.mCouponLoadMore
            if (!viewModel.mCouponLoadMore) {
                binding.recyclerView.enableOverScroll()
            }
            listPageHelper?.mAdapter?.addData(list!!)
        }
    }

    override fun customEmptyLayoutId(): Int {
        return R.layout.empty_release_record
    }

    /**
     * Screen size can change in multi-window mode, so the saved empty view is laid out again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        processMultiWindowEmptyView(mEmptyView)
    }

    /**
     * Besides saving the view, it reveals the top summary with its coupon text span and sets the
     * release-specific no-data message.
     */
    override fun onEmptyViewCreated(emptyView: View) {
        mEmptyView = emptyView
        processMultiWindowEmptyView(emptyView)
        emptyView.findViewById<HwTextView>(R.id.empty_top_summary)?.apply {
            visibility = View.VISIBLE
            WelfareEnjoyCardEx.addCouponTextSpan(this)
        }
        emptyView.findViewById<TextView>(R.id.zy_no_data_tv).setText(R.string.welfare_card_release_no_data)
    }

    override fun getAdapter(): CouponRecordAdapter = CouponRecordAdapter()
    override fun initData() {
        viewModel.getCouponRecordInfo()
    }

    override fun getLayoutId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.com_list_layout
    }

    /**
     * No request is made here; the first page is requested by initData.
     */
    override fun lazyLoad() {
        // do nothing
    }

    override fun onLoadMore() {
        super.onLoadMore()
        viewModel.getCouponRecordInfo(BaseDataViewModel.GetListDataType.LOAD_MORE)
    }

    /**
     * The old rows are cleared and redrawn before the PULL_REFRESH request, since the observer
     * only appends and would otherwise duplicate records.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onRefresh() {
        super.onRefresh()
        listPageHelper?.mAdapter?.data?.clear()
        listPageHelper?.mAdapter?.notifyDataSetChanged()
        viewModel.getCouponRecordInfo(BaseDataViewModel.GetListDataType.PULL_REFRESH)
        binding.recyclerView.disableOverScroll()
    }

    /**
     * A new PAGE_REFRESH request is made only when the retry view triggered the call; otherwise
     * only the base handling runs.
     */
    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        if (isRetryView) {
            viewModel.getCouponRecordInfo(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
        }
    }

    /**
     * Runs on every visibility change; a missing argument leaves the matching shared report value
     * as it was.
     */
    override fun onVisible() {
        super.onVisible()
        val fromPageCode = arguments?.getString("from_page_code")
        fromPageCode?.let {
            ReportArgsHelper.from_page_code = it
        }
        val mAssId = arguments?.getString("from_ass_id")
        mAssId?.let {
            XReportParams.AssParams.from_ass_id = it
        }
    }
}

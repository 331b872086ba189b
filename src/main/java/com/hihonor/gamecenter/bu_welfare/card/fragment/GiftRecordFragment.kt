/*
 * Shows a paged, pull-to-refresh list of gift records from ReleaseRecordViewModel and lets the
 * user copy a record's gift code to the clipboard. initView builds a ComListPageHelper from this
 * fragment's ComListPageCallback overrides, and lazyLoad sets isLoaded so that initData can
 * request the first page. Each result posted to mGiftRecordLiveData ends the refresh and load-more
 * states, sets from mGiftLoadMore whether more pages may load, and appends the records to the
 * adapter. Because results are appended, a pull-to-refresh clears the adapter before it requests
 * again.
 */
package com.hihonor.gamecenter.bu_welfare.card.fragment

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.gamecenter.base_net.response.GiftRecord
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.base_ui.layoutManager.WrapLinearLayoutManager
import com.hihonor.gamecenter.bu_base.databinding.ComListLayoutBinding
import com.hihonor.gamecenter.bu_base.ext.disableOverScroll
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageCallback
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageHelper
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseUIFragment
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.widget.LoadingMoreView
import com.hihonor.gamecenter.bu_base.widget.decoration.LinearCommonDecoration
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.card.adapter.GiftRecordAdapter
import com.hihonor.gamecenter.bu_welfare.card.model.ReleaseRecordViewModel
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import unnamed.LogRegistryHelper

/**
 * <p>礼包列表页面</p>
 *
 *
 */
class GiftRecordFragment : BaseUIFragment<ReleaseRecordViewModel, ComListLayoutBinding>(),
    ComListPageCallback<GiftRecord, GiftRecordAdapter> {

    companion object {
        const val TAG = "GiftRecordFragment"
        /**
         * The two keys written here are the ones onVisible reads back, so they must stay identical
         * or the report fields are never set.
         */
        fun newInstance(fromPageCode: String, fromAssId: String): GiftRecordFragment {
            val fragment = GiftRecordFragment()
            val bundle = Bundle()
            bundle.putString("from_page_code", fromPageCode)
            bundle.putString("from_ass_id", fromAssId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Held so that onConfigurationChanged can reapply the multi-window layout to the empty view;
     * it stays null until onEmptyViewCreated runs.
     */
    private var mEmptyView: View? = null
    /**
     * Stays null until initView runs, and every use goes through a safe call, so any call made
     * before that does nothing.
     */
    private var listPageHelper: ComListPageHelper<GiftRecord, GiftRecordAdapter>? = null

    override fun getAdapter(): GiftRecordAdapter = GiftRecordAdapter()

    override fun getLayoutId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.com_list_layout
    }

    override fun getSwipeRefreshLayout() = binding.swipeRefreshLayout

    override fun getRecyclerView(): HwRecyclerView = binding.recyclerView

    override fun customEmptyLayoutId() = R.layout.empty_release_record

    override fun initData() {
        // Returns early until lazyLoad has set isLoaded, so no request is sent before the fragment
        // is first loaded.
        if (!isLoaded) return
        viewModel.getGiftRecordInfo()
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        viewModel.mGiftRecordLiveData.observe(this) { list ->
            listPageHelper?.stopRefresh()
            listPageHelper?.mAdapter?.loadMoreModule?.loadMoreComplete()
            listPageHelper?.mAdapter?.loadMoreModule?.isEnableLoadMore = viewModel.mGiftLoadMore
            listPageHelper?.mAdapter?.addData(list)

            // Over-scroll turns on only once no further page remains, so while pages are still
            // loading it stays off, as set in initView.
            binding.recyclerView.enableOverScroll(!viewModel.mGiftLoadMore)
            binding.recyclerView.enableOverScroll(!viewModel.mGiftLoadMore)
        }
    }

    override fun initView() {
        listPageHelper =
            ComListPageHelper(viewModel, this, this)

        // Removes the horizontal padding and keeps the existing top and bottom padding.
        binding.swipeRefreshLayout.setPadding(
            0, binding.swipeRefreshLayout.paddingTop, 0,
            binding.swipeRefreshLayout.paddingBottom
        )

        // Inflated against the recycler's parent only to get layout params; it is not attached
        // there but added as the adapter's footer.
        val divider = LayoutInflater.from(AppContext.appContext).inflate(
            R.layout.recycler_footer_empty_view,
            binding.recyclerView.parent as ViewGroup, false
        )
        listPageHelper?.mAdapter?.addFooterView(divider)

        binding.recyclerView.addItemDecoration(
            LinearCommonDecoration(
                0,
                resources.getDimensionPixelSize(R.dimen.magic_horizontal_bolded_divider_height)
            )
        )
        binding.recyclerView
            .layoutManager = WrapLinearLayoutManager(AppContext.appContext, RecyclerView.VERTICAL, false)

        // Starts disabled; the LiveData observer turns it back on when the last page arrives.
        binding.recyclerView.disableOverScroll()
        // Auto load-more calls onLoadMore when the list nears its end, and that sends a LOAD_MORE
        // request whose result comes back through the same observer.
        listPageHelper?.mAdapter?.loadMoreModule?.apply {
            enableLoadMoreEndClick = false
            loadMoreView = LoadingMoreView()
            isAutoLoadMore = true
            isEnableLoadMore = true
            setOnLoadMoreListener { onLoadMore() }
        }
    }

    override fun lazyLoad() {
        isLoaded = true
        initData()
    }

    override fun onVisible() {
        super.onVisible()
        // 添加页面来源pageCode
        arguments?.getString("from_page_code")?.let {
            ReportArgsHelper.from_page_code = it
        }
        // 添加assId
        arguments?.getString("from_ass_id")?.let {
            XReportParams.AssParams.from_ass_id = it
        }
    }

    override fun isEnableRegionCompat(): Boolean = false

    override fun isEnabledSwipeRefresh(): Boolean = super.isEnabledSwipeRefresh()

    override fun getLayoutManager(): RecyclerView.LayoutManager = super.getLayoutManager()

    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        processMultiWindowEmptyView(mEmptyView)
    }

    /**
     * The summary line is shown only if the custom empty layout contains it, while the no-data
     * text is always set.
     */
    override fun onEmptyViewCreated(emptyView: View) {
        mEmptyView = emptyView
        processMultiWindowEmptyView(emptyView)
        val release: HwTextView? = emptyView.findViewById(R.id.empty_top_summary)
        if (release != null) {
            release.apply {
                visibility = View.VISIBLE
                text = AppContext.appContext.getString(R.string.welfare_card_release_gift_summary)
            }
        }
        emptyView.findViewById<TextView>(R.id.zy_no_data_tv).setText(R.string.no_collection_record)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onRefresh() {
        super.onRefresh()
        // Clears the list before the PULL_REFRESH request because the observer appends rather than
        // replaces. For example, 10 shown records plus a refreshed page of 10 would otherwise show
        // 20.
        listPageHelper?.mAdapter?.data?.clear()
        listPageHelper?.mAdapter?.notifyDataSetChanged()
        viewModel.getGiftRecordInfo(BaseDataViewModel.GetListDataType.PULL_REFRESH)
    }

    override fun onLoadMore() {
        super.onLoadMore()
        viewModel.getGiftRecordInfo(BaseDataViewModel.GetListDataType.LOAD_MORE)
    }

    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        // Reloads the page only when the retry comes from the retry view.
        if (isRetryView) {
            viewModel.getGiftRecordInfo(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
        }
    }

    override fun onItemChildClick(data: GiftRecord, view: View, position: Int) {
        super.onItemChildClick(data, view, position)
        // Only a tap on the copy icon copies the code; other child views are left to the
        // superclass.
        if (view.id == R.id.copy_image) {
            copy(data)
        }
    }

    override fun onItemClick(data: GiftRecord, position: Int) {
        super.onItemClick(data, position)
    }

    private fun copy(gift: GiftRecord) {
        val cd = gift.giftCode
        // A null or empty code shows a toast and returns without touching the clipboard.
        if (TextUtils.isEmpty(cd)) {
            XToast.showShortToast(R.string.app_welfare_gift_code_empty)
            return
        }
        try {
            val clipboard: ClipboardManager =
                AppContext.appContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData: ClipData = ClipData.newPlainText(null, cd)
            clipboard.setPrimaryClip(clipData)
            XToast.showShortToast(R.string.app_welfare_gift_copy_success)
        } catch (e: Throwable) {
            LogRegistryHelper.logError("copy failed, msg=", e.message, "GiftDetailActivity")
        }
    }
}

/*
 * Shows a paged list of enjoy-card opening records, fed by CardOpeningRecordViewModel and managed
 * through a ComListPageHelper. initView builds the helper with load-more turned on and sets up the
 * recycler view, and initData asks for the first page. Refresh, load-more and retry each ask the
 * view model for the list with a different GetListDataType. One LiveData observer then uses that
 * type to either add to or replace the adapter's rows. The observer reaches the adapter only
 * through pageHelper, so its safe calls do nothing until initView has run.
 */
package com.hihonor.gamecenter.bu_welfare.card.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.hihonor.gamecenter.base_net.response.OpeningRecordResp
import com.hihonor.gamecenter.base_net.response.ProductComboBean
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_ui.layoutManager.WrapLinearLayoutManager
import com.hihonor.gamecenter.bu_base.databinding.ComListLayoutBinding
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageCallback
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageHelper
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseUIFragment
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.widget.decoration.LinearCommonDecoration
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.card.adapter.CardOpeningRecordAdapter
import com.hihonor.gamecenter.bu_welfare.card.model.CardOpeningRecordViewModel
import com.hihonor.gamecenter.bu_welfare.card.util.WelfareEnjoyCardEx
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.hihonor.uikit.phone.hwswiperefreshlayout.widget.HwSwipeRefreshLayout

class CardOpeningRecordFragment :
    BaseUIFragment<CardOpeningRecordViewModel, ComListLayoutBinding>(),
    ComListPageCallback<ProductComboBean, CardOpeningRecordAdapter> {
    /**
     * Made on the first getAdapter call and reused after that, so the helper and the observer work
     * on the same instance.
     */
    private var mAdapter: CardOpeningRecordAdapter? = null
    private var pageHelper: ComListPageHelper<ProductComboBean, CardOpeningRecordAdapter>? = null

    override fun getLayoutId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.com_list_layout
    }

    override fun getRecyclerView(): HwRecyclerView {
        return binding.recyclerView
    }

    override val rollView: View
        get() = binding.recyclerView

    override fun getSwipeRefreshLayout(): HwSwipeRefreshLayout {
        return binding.swipeRefreshLayout
    }

    /**
     * The non-null assertion cannot fail, because the field is set just above whenever it is null.
     */
    override fun getAdapter(): CardOpeningRecordAdapter {
        if (mAdapter == null) {
            mAdapter = CardOpeningRecordAdapter()
        }
        return mAdapter!!
    }

    override fun initData() {
        viewModel.getOpeningRecordList()
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()

        // Stops the refresh spinner, completes load-more and sets its enabled flag from
        // viewModel.mLoadMore before the data is checked. This way the indicators reset even when
        // the response or its list is null.
        viewModel.mOpeningRecordLiveData.observe(this) {
            pageHelper?.stopRefresh()
            pageHelper?.mAdapter?.loadMoreModule?.loadMoreComplete()
            pageHelper?.mAdapter?.loadMoreModule?.isEnableLoadMore = viewModel.mLoadMore
            val data = it.data as OpeningRecordResp?
            if (data != null) {
                val list = data.list
                if (list != null) {
                    // Only LOAD_MORE adds rows; the initial, pull-refresh and page-refresh results
                    // replace them. For example, a first page of 10 goes through setList, and a
                    // next page of 10 goes through addData, giving 20 rows.
                    if (it.getListDataType == BaseDataViewModel.GetListDataType.LOAD_MORE.type) {
                        pageHelper?.mAdapter?.addData(list)
                    } else {
                        pageHelper?.mAdapter?.setList(list)
                    }
                }
            }
        }
    }

    override fun initView() {
        // Must run before any reply arrives, because the observer reaches the adapter only through
        // this helper.
        pageHelper = ComListPageHelper(viewModel, this, this, isEnableLoadMore = true)
        binding.recyclerView.addItemDecoration(
            LinearCommonDecoration(
                bottom = resources.getDimensionPixelSize(R.dimen.magic_horizontal_bolded_divider_height)
            )
        )
        binding.recyclerView.setLayoutManager(
            WrapLinearLayoutManager(
                AppContext.appContext,
                RecyclerView.VERTICAL,
                false
            )
        )
    }

    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    /**
     * Left empty, so the first request comes from initData rather than from lazy loading.
     */
    override fun lazyLoad() {
    }

    override fun onLoadMore() {
        // Runs the ComListPageCallback default first, then asks for the next page with the
        // LOAD_MORE type so the observer adds the rows.
        super<ComListPageCallback>.onLoadMore()
        viewModel.getOpeningRecordList(BaseDataViewModel.GetListDataType.LOAD_MORE)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onRefresh() {
        super<ComListPageCallback>.onRefresh()
        // PULL_REFRESH is not LOAD_MORE, so the returned list replaces the current rows.
        viewModel.getOpeningRecordList(BaseDataViewModel.GetListDataType.PULL_REFRESH)
    }

    /**
     * Changes the shared empty layout: it sets the no-data message, and the refresh button is
     * relabeled to open the equity statement page instead of reloading.
     */
    override fun onEmptyViewCreated(emptyView: View) {
        (emptyView.findViewById(R.id.zy_no_data_tv) as TextView)
            .setText(R.string.welfare_enjoy_card_opening_record_no_data)

        val emptyGoBtn = emptyView.findViewById(R.id.empty_refresh_btn) as TextView
        emptyGoBtn.text = getString(R.string.welfare_enjoy_card_to_activate)
        emptyGoBtn.setOnClickListener {
            WelfareEnjoyCardEx.toEquityStatementActivity(
                fromAssId = "F195",
                fromPageCode = ReportPageCode.PAGE_WELFARE_ENJOY_CARD_STATEMENT.code
            )
        }
    }

    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        // Reloads only when the retry view itself triggered the call. PAGE_REFRESH results replace
        // the whole list.
        if (isRetryView) {
            viewModel.getOpeningRecordList(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
        }
    }
}

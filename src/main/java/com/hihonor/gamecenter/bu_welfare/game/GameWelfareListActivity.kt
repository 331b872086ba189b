/*
 * Shows the welfare list for one game and a button that opens the welfare center. initData reads
 * the intent extras, works out the id to request and asks the view model for the first page.
 * initView builds a ComListPageHelper and keeps its adapter. initLiveDataObserve then switches
 * between the empty, content and retry views as the view model's LiveData changes. mAssId is
 * stored so that a retry repeats the same request. onResume also sets shared report fields and
 * reports the visit.
 */
package com.hihonor.gamecenter.bu_welfare.game

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.BenefitBriefInfoBean
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageCallback
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageHelper
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.databinding.ActivityGameWelfareListNewBinding
import com.hihonor.uikit.hwswiperefreshlayout.widget.HwSwipeRefreshLayout
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView

class GameWelfareListActivity : BaseUIActivity<GameWelfareListViewModel, ActivityGameWelfareListNewBinding>(),
    ComListPageCallback<BenefitBriefInfoBean, GameWelfareAdapter> {
    /**
     * Id sent with every list request. It stays empty when a preview intent has no string id, and
     * then the view model shows the empty page without making a request.
     */
    private var mAssId: String = ""
    private var listPageHelper: ComListPageHelper<BenefitBriefInfoBean, GameWelfareAdapter>? = null
    /**
     * Assigned in initView from the helper's adapter; the list observer writes into it, so it must
     * be set before any response arrives.
     */
    private lateinit var mAdapter: GameWelfareAdapter
    override fun getLayoutId(): Int = R.layout.activity_game_welfare_list_new

    override fun getTopBlurViewId(): Int = R.id.ll_go_to_welfare_center

    override fun getTopBlurViewMarginTop(): Int {
        return resources.getDimensionPixelOffset(R.dimen.compat_margin_padding_12dp)
    }

    override fun customEmptyLayoutId(): Int = R.layout.my_receive_empty_list

    override fun getRecyclerView(): HwRecyclerView = getBinding().recyclerView

    /**
     * No swipe-refresh layout is supplied for this page.
     */
    override fun getSwipeRefreshLayout(): HwSwipeRefreshLayout? = null

    override fun onEmptyViewCreated(emptyView: View) {
        super.onEmptyViewCreated(emptyView)
        // Replaces the empty layout's default text with the no-benefits message.
        emptyView.findViewById<TextView>(R.id.tv_empty).setText(R.string.app_welfare_no_benefits)
    }

    override fun initData() {
        // Preview mode decides how the id extra is read: as a String in preview, as an Int
        // otherwise. For example, an Int extra 123 becomes "123", and a missing Int becomes "0",
        // which is not empty and is still requested.
        val isImitatePreview = intent.getBooleanExtra("key_is_imitate_preview", false)
        viewModel.isImitatePreview(isImitatePreview)
        mAssId = if (isImitatePreview) {
            intent.getStringExtra("key_ass_id") ?: ""
        } else {
            intent.getIntExtra("key_ass_id", 0).toString()
        }
        viewModel.getHomeWelfareMoreList(mAssId, BaseDataViewModel.GetListDataType.PAGE_REFRESH)
        setActivityTitle(intent.getStringExtra("key_ass_name") ?: "")
    }

    override fun initView() {
        // The activity is passed as both the second and third argument; the helper's adapter
        // becomes mAdapter and the helper itself is kept in listPageHelper.
        mAdapter =
            ComListPageHelper(viewModel,
                this,
                this).also { listPageHelper = it }.mAdapter
        setRecyclerItemDecorationPadding(
            getRecyclerView(),
            R.dimen.magic_dimens_element_vertical_middle_2,
            R.dimen.magic_dimens_element_vertical_large_2,
        )
        GCLog.i("BaseUIActivity", "initView")
    }

    override fun initLiveDataObserve() {
        viewModel.appHomeWelfareMoreList.observe(this) {
            // A null response and a null or empty data list both lead to the empty view.
            if (it == null || it.data.isNullOrEmpty()) {
                showEmptyView()
            } else {
                showContentView()
                mAdapter.setList(it.data)
            }
        }
        // Any request error shows the retry view, which ends in onRetryRequestData reloading.
        viewModel.appHomeWelfareMoreListError.observe(this) {
            showRetryView()
        }
        findViewById<LinearLayout>(R.id.ll_go_to_welfare_center).setOnClickListener {
            toWelfareCenter()
        }
    }

    /**
     * Opens the welfare center route with this page's code as from_page_code. It then reports the
     * jump with the stored ReportArgsHelper.from_page_code and this page's code.
     */
    private fun toWelfareCenter() {
        val fromPageCode = ReportPageCode.MyGameBenefit
        GoRouterHelper.run {
            build("/bu_welfware/WelfareCenterActivity")
                .withString("from_page_code", fromPageCode.code)
                .safeGo()
        }
        GCReportManager.reportWelfareGameToCenter(
            ReportArgsHelper.from_page_code,
            fromPageCode.code,
        )
    }

    /**
     * Returns a new adapter on every call.
     */
    override fun getAdapter(): GameWelfareAdapter {
        return GameWelfareAdapter()
    }

    /**
     * Each resume overwrites the shared report fields so that later reports are tied to this page;
     * from_page_id is reset to 0.
     */
    override fun onResume() {
        super.onResume()
        val currentPageCode = ReportPageCode.MyGameBenefit
        ReportArgsHelper.from_page_id = 0
        ReportArgsHelper.current_page_code = currentPageCode.code
        XReportParams.PagesParams.current_page_type = "F34"
        XReportParams.PagesParams.first_page_type = "F34"
        GCReportManager.reportWelfareGameListVisit(
            ReportArgsHelper.from_page_code,
            currentPageCode.code,
        )
    }

    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    /**
     * A retry repeats the first-page request with the same mAssId.
     */
    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        viewModel.getHomeWelfareMoreList(mAssId, BaseDataViewModel.GetListDataType.PAGE_REFRESH)
    }
}

/*
 * Shows the hot welfare gift list for one assembly id read from the launching intent, loading it
 * through the view model and drawing it through a shared list-page helper. The lateinit adapter is
 * assigned in initView and dereferenced when observed data arrives, so data must not reach the
 * observer before initView has run. Each resume sets the page codes, reports a visit and the items
 * already visible, and swaps in a fresh scroll listener that reports exposure as the list moves.
 * Stopping clears the shared exposure index list. Tapping the go-to-app control opens either a web
 * view or the app detail page, then sends two click reports.
 */
package com.hihonor.gamecenter.bu_welfare.hot

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.WelfareCenterGiftBean
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportHelper
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageCallback
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageHelper
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.report.RecyclerViewReportUtils
import com.hihonor.gamecenter.bu_base.report.XMarketingReportManager
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.databinding.ActivityWelfareHotGiftNewBinding
import com.hihonor.gamecenter.bu_welfare.util.WelfareHelper
import com.hihonor.uikit.hwswiperefreshlayout.widget.HwSwipeRefreshLayout
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView

class WelfareHotGiftActivity :
     BaseUIActivity<WalfareListViewModel, ActivityWelfareHotGiftNewBinding>(),
    ComListPageCallback<WelfareCenterGiftBean, HotGameWelfareGiftSingleAdapter> {
    private lateinit var listPageHelper: ComListPageHelper<WelfareCenterGiftBean, HotGameWelfareGiftSingleAdapter>

    private lateinit var mAdapter: HotGameWelfareGiftSingleAdapter

    /**
     * Stays 0 until initView reads the key_ass_id extra, which also yields 0 when the extra is
     * missing. The value is sent with every load and every report.
     */
    var assId: Int = 0

    /**
     * Kept so each onResume can remove the listener it added last time. Without this, every resume
     * would stack one more listener and repeat the exposure reports on each scroll.
     */
    private var mScrollListener: RecyclerView.OnScrollListener? = null

    override fun onResume() {
        super.onResume()
        // The page codes must be set before the visit report, because that report reads them back
        // from ReportArgsHelper.
        ReportArgsHelper.current_page_code = "F85"
        ReportArgsHelper.first_page_code = "F31"
        WelfareHelper.reportHotGiftVisit(from_page_code = ReportArgsHelper.from_page_code,
            first_page_code = ReportArgsHelper.first_page_code,
            current_page_code = ReportArgsHelper.current_page_code,
            ass_id = assId)

        // Reports the rows already on screen at resume, since the scroll listener only fires when
        // the list moves.
        WelfareHelper.reportHotGiftListExposure(recyclerView = binding.recyclerView, assId = assId)
        mScrollListener?.let { binding.recyclerView.removeOnScrollListener(it) }
        val listener = object :
            RecyclerViewReportUtils.RecyclerScrollListener(mIsPageVisible = mIsActivityVisible) {
            override fun reportRv(rv: RecyclerView, isOnScrolled: Boolean) {
                WelfareHelper.reportHotGiftListExposure(
                    recyclerView = binding.recyclerView,
                    assId = assId,
                )
            }
        }
        binding.recyclerView.addOnScrollListener(listener)
        mScrollListener = listener
    }

    override fun getRecyclerView(): HwRecyclerView {
        return binding.recyclerView
    }

    override fun getActivityTitle(): String {
        return getString(R.string.welfare_hot_gift_list_title)
    }

    override fun customEmptyLayoutId(): Int {
        return R.layout.my_receive_empty_list
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_welfare_hot_gift_new
    }

    override fun initData() {
        // The first load asks for a page refresh with a null third argument. onRetryRequestData
        // sends the same request again.
        viewModel.getPageAppList(assId, BaseDataViewModel.GetListDataType.PAGE_REFRESH, null)
    }

    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        viewModel.getPageAppList(assId, BaseDataViewModel.GetListDataType.PAGE_REFRESH, null)
    }

    override fun getSwipeRefreshLayout(): HwSwipeRefreshLayout? {
        // Returning null means no pull-to-refresh layout is offered to the list helper.
        return null
    }

    override fun initLiveDataObserve() {
        viewModel.hotWelfareListLiveData.observe(this) {
            // Every emitted AssemblyInfoBean goes to the companion function, which picks between
            // the content view and the empty view.
            updateHotGiftList(this@WelfareHotGiftActivity, it)
        }
    }

    override fun onItemChildClick(data: WelfareCenterGiftBean, view: View, position: Int) {
        super.onItemChildClick(data, view, position)
        if (view.id == R.id.tv_goto_app_detail) {
            data.appInfo?.let { appInfo ->
                GCLog.i(TAG, "app urlType = ${appInfo.urlType}")
                // urlType 4 opens the app's link in a web view instead of the detail page
                if (appInfo.urlType == 4) {
                    val card = GoRouterHelper.build("/bu_h5/WebViewCommonActivity")
                    card.putString("key_web_url", appInfo.url)
                    card.putString("key_web_title", appInfo.apkName)
                    card.putBoolean("key_is_inside", true)
                    card.putString("key_channel_info",
                        appInfo.channelInfo)
                    GoRouterHelper.safeGo(card)
                } else {
                    val card = GoRouterHelper.build("/bu_gamedetailpage/NewAppDetailActivity")
                    card.putInt(appInfo.id, "refId")
                    card.putString("lastPageCode",
                        ReportPageCode.BenefitCenter.code)
                    card.putString("packageName",
                        appInfo.packageName)

                    card.putString("key_channel_info",
                        appInfo.channelInfo)
                    // Stores the clicked position as report data for the detail page.
                    card.putSerializable("report_item_data",
                        ReportHelper.saveReportItemPosData(position)
                    )
                    GoRouterHelper.safeGo(card)
                }
            }

            // This runs even when appInfo is null. In that case nothing is opened, but both click
            // reports still go out with null or default app fields.
            ReportArgsHelper.item_pos = position
            WelfareHelper.reportHotGiftClick(from_page_code =ReportArgsHelper.from_page_code,
                first_page_code = ReportArgsHelper.first_page_code,
                current_page_code = ReportArgsHelper.current_page_code,
                app_package = data.appInfo?.packageName,
                app_version = data.appInfo?.verCode,
                data.appInfo?.channelInfo,
                item_pos = position,
                click_type = 1,
                ass_id = assId)


            // Unlike the report above, this one turns a missing package into "" and a missing
            // version into 0. ass_pos is always 1.
            XMarketingReportManager.reportWelfareCenterClick(
                app_package = data.appInfo?.packageName ?: "",
                app_version = data.appInfo?.verCode ?: 0,
                item_pos = position,
                click_type = 1,
                ass_id = assId,
                ass_pos = 1
            )
        }
    }

    override fun initView() {
        assId = intent.getIntExtra("key_ass_id", 0)

        // Turns off overscroll and physical fling on the gift list.
        binding.recyclerView.enableOverScroll(false)
        binding.recyclerView.enablePhysicalFling(false)
        listPageHelper = ComListPageHelper(
            viewModel = viewModel,
            callback = this,
            owner = this,
        )
        // The adapter is taken from the helper so that list updates reach the instance the helper
        // manages. getAdapter builds a new, unattached adapter on every call.
        mAdapter = listPageHelper.mAdapter
    }

    companion object {
        /**
         * A null list and an empty list both show the empty view. Only a non-empty list replaces
         * the adapter contents and shows the content view, so a list of 3 gifts gives setList of 3
         * items.
         */
        private fun updateHotGiftList(activity: WelfareHotGiftActivity, it: AssemblyInfoBean) {
            if (it.hotGiftList == null) {
                activity.showEmptyView()
            } else {
                if (it.hotGiftList?.isEmpty() == false) {
                    activity.mAdapter.setList(it.hotGiftList)
                    activity.showContentView()
                } else {
                    activity.showEmptyView()
                }
            }
        }
    }

    override fun getAdapter(): HotGameWelfareGiftSingleAdapter {
        return HotGameWelfareGiftSingleAdapter()
    }

    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    override fun onStop() {
        super.onStop()
        // Empties the shared exposure index list when the page stops, so positions recorded during
        // this visit don't carry into the next one.
        WelfareHelper.mHotGiftExposureIndexList.clear()
    }
}

/*
 * Shows a paged list of the user's other prizes. Pages are requested through the view model and
 * rendered by a ComListPageHelper, which calls back into this activity for its adapter, recycler
 * view, swipe layout and refresh/load-more hooks. Two LiveData streams drive the screen: list
 * results choose between the empty view, the content and an end-of-list footer, while address
 * results open a web page or show a toast. Tapping an item's edit button either requests an
 * address URL or copies the prize secret. Scroll callbacks report each item's exposure once per
 * deliveryId.
 */
package com.hihonor.gamecenter.bu_welfare.otherprizes

import android.content.ClipData
import android.content.ClipboardManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.MyOtherPrizeBean
import com.hihonor.gamecenter.base_net.response.MyOtherPrizeAddressResp
import com.hihonor.gamecenter.base_net.response.MyOtherPrizesResp
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.bu_base.basewelfare.util.ReceiveGiftDialogHelper
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageCallback
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageHelper
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel.GetListDataType
import com.hihonor.gamecenter.bu_base.report.XMarketingReportManager
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.databinding.ActivityMyOtherPrizesBinding
import com.hihonor.gamecenter.bu_welfare.databinding.ViewMyOtherPrizesItemFootViewBinding
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.DialogHelper
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.uikit.hwswiperefreshlayout.widget.HwSwipeRefreshLayout

class MyOtherPrizesActivity :
    BaseUIActivity<MyOtherPrizesListViewModel, ActivityMyOtherPrizesBinding>(),
    ComListPageCallback<MyOtherPrizeBean, MyOtherPrizesAdapter> {

    /**
     * Copied from listPageHelper in initView, so it stays null until initView has run.
     */
    private var mAdapter: MyOtherPrizesAdapter? = null
    /**
     * Inflated once in initView. The same view is attached by loadMoreComplete and detached again
     * by onRefresh.
     */
    private var footerView: ViewMyOtherPrizesItemFootViewBinding? = null
    private var listPageHelper: ComListPageHelper<MyOtherPrizeBean, MyOtherPrizesAdapter>? = null
    /**
     * Holds the deliveryIds already reported as exposed. A null deliveryId is stored as an empty
     * string, so all items without an id share one entry and only the first of them is reported.
     * Nothing in this class clears the list, not even a refresh, so an item seen before is not
     * reported again while the activity lives.
     */
    private var mExposureIndexList: MutableList<String>? = null
    override fun supportLoadAndRetry() = true

    override fun isEnableRegionCompat() = super<ComListPageCallback>.isEnableRegionCompat()

    /**
     * Each list response is routed to onPrizesListResult and each address response to
     * onPrizeAddressResult.
     */
    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        viewModel.mMyOtherPrizesListLiveData.observe(this) {
            onPrizesListResult(it)
        }
        viewModel.mPrizeAddressInfoLiveData.observe(this) {
        onPrizeAddressResult(it)
        }
    }

    override fun initView() {
        mExposureIndexList = mutableListOf()
        binding.recyclerView.enableOverScroll(false)
        binding.recyclerView.enablePhysicalFling(false)
        footerView = ViewMyOtherPrizesItemFootViewBinding.inflate(LayoutInflater.from(this))
        // mAdapter below is read from this helper, so the helper must be built first.
        listPageHelper = ComListPageHelper(viewModel, this, this, false, false, true)
        mAdapter = listPageHelper?.mAdapter

        // Both scrolling and settling to idle trigger an exposure scan. The deduplication in
        // reportListItem keeps these repeated calls from reporting the same item twice.
        getRecyclerView().addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                mExposureIndexList?.let {
                    reportListItem(recyclerView)
                }
            }

            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mExposureIndexList != null) {
                    reportListItem(recyclerView)
                }
            }

        })
    }

    /**
     * Called when a page returns fewer records than the page size, or none at all. It ends
     * load-more with true and then appends the footer as the end-of-list marker.
     */
    private fun loadMoreComplete() {
        listPageHelper?.mAdapter?.loadMoreModule?.loadMoreComplete()
        listPageHelper?.mAdapter?.loadMoreModule?.loadMoreEnd(true)
        footerView?.root?.let { view ->
            mAdapter?.setFooterView(view)
        }
    }
    override fun onItemChildClick(
        data: MyOtherPrizeBean,
        view: View,
        position: Int
    ) {
        super.onItemChildClick(data, view, position)
        // Only the edit button is handled here; clicks on any other child reach only the super
        // call.
        val id = view.id
        if (id == R.id.tv_edit_btn) {
            GCLog.i("BaseUIActivity", "app urlType = ${data.category}")
            // category 2 needs a delivery address
            if (data.category == 2) {
                viewModel.getPrizeAddressInfo(data)
            } else {
                copy(data)
            }
            // Both reports run for every category. They also run when copy returns early because
            // the secret is empty or a dialog is already showing.
            reportOtherPrizesListClick(
                ReportPageCode.MyBenefitCenter.code,
                ReportPageCode.MY_RECEIVE_OTHER_PRIZES_ACTIVITY.code,
                ReportPageCode.MY_RECEIVE_OTHER_PRIZES_ACTIVITY.code,
                position,
                data.deliveryId,
                data.category
            )
            XMarketingReportManager.reportMyOtherPrizeListClick(data.deliveryId, position,data.category)
        }
    }

    private fun copy(myOtherPrizeBean: MyOtherPrizeBean) {
        // With an empty secret, nothing is copied and no dialog is shown.
        if (TextUtils.isEmpty(myOtherPrizeBean.prizeSecrets)) {
            return
        }
        if (isCurrentHaveDialog()) {
            // 当前界面已经有弹框显示了，此时不处理
            return
        }
        // A clipboard failure is only logged. The copy dialog below is still shown after the
        // catch.
        try {
            val clipboardManager =
                AppContext.appContext.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val mClipData = ClipData.newPlainText(null, myOtherPrizeBean.prizeSecrets)
            clipboardManager.setPrimaryClip(mClipData)
        } catch (e: Throwable) {
            GCLog.e("GiftDetailActivity", "copy failed, msg=${e.message}")
        }
        ReceiveGiftDialogHelper.showOtherPrizeCopyDialog(this, myOtherPrizeBean)

    }

    private fun isCurrentHaveDialog(): Boolean {
        return DialogHelper.isCurrentHaveDialog(supportFragmentManager)
    }

    /**
     * The first load uses the refresh type, the same as a pull-to-refresh or a retry.
     */
    override fun initData() {
        viewModel.getOtherPrizesList(GetListDataType.PAGE_REFRESH)
    }

    override fun getActivityTitle() = getString(R.string.app_my_other_prize)

    override fun getLayoutId() = R.layout.activity_my_other_prizes


    override fun getAdapter(): MyOtherPrizesAdapter {
        return MyOtherPrizesAdapter()
    }

    override fun getRecyclerView() = binding.recyclerView

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return super.getLayoutManager()
    }

    override fun customEmptyLayoutId(): Int {
        return R.layout.my_other_prizes_empty_list
    }

    override fun getSwipeRefreshLayout(): HwSwipeRefreshLayout? {
        return binding.swipeRefreshLayout
    }

    override fun isEnabledSwipeRefresh(): Boolean {
        return super.isEnabledSwipeRefresh()
    }


    /**
     * Reloads from the refresh type and detaches the footer, so the new list does not start with
     * an end marker. loadMoreComplete attaches the footer again if the new result is short.
     */
    override fun onRefresh() {
        super.onRefresh()
        viewModel.getOtherPrizesList(GetListDataType.PAGE_REFRESH)
        // 移除底部的 view
        hideLoadingView()
        footerView?.root?.let { view ->
          mAdapter?.removeFooterView(view)
        }
    }

    /**
     * Requests the next page. The result arrives through mMyOtherPrizesListLiveData and is
     * appended according to its getListDataType.
     */
    override fun onLoadMore() {
        super.onLoadMore()
        viewModel.getOtherPrizesList(GetListDataType.LOAD_MORE)
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, so returning to this page from another one restores this page's
        // type in the report context.
        XReportParams.PagesParams.current_page_type = "F76"
        XReportParams.PagesParams.first_page_type = "F76"
        reportOtherPrizesPageVisit(
            ReportPageCode.MyBenefitCenter.code,
            ReportPageCode.MY_RECEIVE_OTHER_PRIZES_ACTIVITY.code,
            ReportPageCode.MY_RECEIVE_OTHER_PRIZES_ACTIVITY.code
        )
    }

    private fun onPrizeAddressResult(info: MyOtherPrizeAddressResp?) {
        // A failed request (null) or a null or empty URL opens no page and shows the
        // filling-time-passed toast instead.
        if (!info?.data.isNullOrEmpty()) {
            // The URL from the response is opened in an in-app web page, titled with the
            // edit-address string.
            val postcard = GoRouterHelper.build("/bu_h5/WebViewCommonActivity")
            postcard.withString("key_web_url", info?.data)
            postcard.withString(
                "key_web_title",
                AppContext.appContext.getString(R.string.edit_address_tip)
            )
            postcard.withBoolean("key_is_inside", true)
            GoRouterHelper.safeGo(postcard)
        } else {
            XToast.showShortToast(R.string.the_filling_time_has_passed_toast)
        }
    }

    /**
     * Every retry, whether from the retry view or not, reloads as a page refresh rather than
     * resuming load-more.
     */
    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        viewModel.getOtherPrizesList(GetListDataType.PAGE_REFRESH)
    }

    /**
     * Takes the visible adapter positions and keeps only those inside the adapter data. For
     * example, with 3 items and visible positions 1, 2 and 3, position 3 is dropped because it
     * lies past the data, as the footer does. Each surviving item whose deliveryId is not yet in
     * mExposureIndexList is recorded there and reported to both reporters. Any throwable is
     * swallowed, so a failed scan only skips reporting.
     */
    fun reportListItem(recyclerView: RecyclerView) {
        try {
            val visibleItems = RecyclerViewHelper.getVisibleItem(recyclerView, false) ?: return
            var adapter = recyclerView.adapter
            if (adapter is MyOtherPrizesAdapter) {
                val list = adapter.data ?: return
                visibleItems.filter {
                    it >= 0 && it < list.size
                }.forEach { item ->
                    var uniqueCode = list[item].deliveryId
                    if (mExposureIndexList?.contains(uniqueCode.orEmpty()) != true) {
                        mExposureIndexList?.add(uniqueCode.orEmpty())
                        reportOtherPrizesListExposure(
                            ReportPageCode.MyBenefitCenter.code,
                            ReportPageCode.MY_RECEIVE_OTHER_PRIZES_ACTIVITY.code,
                            ReportPageCode.MY_RECEIVE_OTHER_PRIZES_ACTIVITY.code,
                            item,
                            list[item].deliveryId,
                        )
                        XMarketingReportManager.reportMyOtherPrizeListExposure(list[item].deliveryId,item)
                    }
                }
            }
        } catch (e: Throwable) {
            //ignore
        }

    }

    /**
     * The body is empty. Any effect comes from the GCVarReportPoint annotation with this eventId,
     * fed by the parameter values.
     */
    @GCVarReportPoint(eventId = "8810761203")
    private fun reportOtherPrizesListClick(
        from_page_code: String?,
        first_page_code: String?,
        current_page_code: String?,
        item_pos: Int?,
        prize_id: String?,
        click_type: Int?
    ) {
    }

    /**
     * Empty body, like the click report. The item position and deliveryId passed in are the
     * exposure payload for this eventId.
     */
    @GCVarReportPoint(eventId = "8810761202")
    private fun reportOtherPrizesListExposure(
        from_page_code: String?,
        first_page_code: String?,
        current_page_code: String?,
        item_pos: Int?,
        prize_id: String?,
    ) {
    }

    /**
     * Called from onResume, so every return to the page produces another visit report.
     */
    @GCVarReportPoint(eventId = "8810760001")
    fun reportOtherPrizesPageVisit(
        from_page_code: String?,
        first_page_code: String?,
        current_page_code: String?,
    ) {
    }

    /**
     * A null response, or an empty first page (load page index 1), shows the empty view. An empty
     * later page keeps the content, passes null to the helper and marks the end of the list. A
     * non-empty page is handed to the helper. If it is short, for example 4 records against a page
     * size of 10, loading also ends; a full page of 10 leaves load-more open.
     */
    private fun onPrizesListResult(resp: MyOtherPrizesResp?) {
        if (resp != null) {
            val data = resp.data?.records
            val hasListData = data?.isNotEmpty() ?: false
            if (!hasListData && viewModel.getLoadPageIndex() == 1) {
                showEmptyView()
            } else {
                showContentView()
                if (hasListData) {
                    val list = ArrayList(data!!)
                    listPageHelper?.setListData(list, resp.getListDataType)
                    if (list.size < viewModel.getLoadPageSize()) {
                        loadMoreComplete()
                    }
                } else {
                    listPageHelper?.setListData(null, resp.getListDataType)
                    loadMoreComplete()
                }
            }
        } else {
            showEmptyView()
        }
    }
}

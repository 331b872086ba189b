/*
 * Shows one tab of a flash-sale list and turns taps on its rows into purchase and reservation
 * requests on FlashSaleListViewModel. initParam reads the arguments written by getInstance into
 * the view model. If a ScheduleListBean was passed, initData hands its recent schedules straight
 * to the view model; otherwise lazyLoad fetches the list. Results come back through the LiveData
 * observers registered in initLiveDataObserve, which change the adapter's in-memory rows and then
 * redraw single positions. The isPurchasing flag is shared by the click handlers and the
 * purchase-result observer, so a second purchase cannot start until the first response arrives.
 */
package com.hihonor.gamecenter.bu_mall.fragment

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.base.CommonDataResponse
import com.hihonor.gamecenter.base_net.data.ScheduleBean
import com.hihonor.gamecenter.base_net.data.ScheduleListBean
import com.hihonor.gamecenter.base_net.data.ScheduleOrderInfoBean
import com.hihonor.gamecenter.base_net.response.StartFlashSaleResp
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.bu_base.assembly.MallAssemblyHelper
import com.hihonor.gamecenter.bu_base.bean.FlashSaleBean
import com.hihonor.gamecenter.bu_base.constant.BizConstants
import com.hihonor.gamecenter.bu_base.databinding.ComListLayoutBinding
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageCallback
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageHelper
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseUIFragment
import com.hihonor.gamecenter.bu_base.mvvm.fragment.PaymentFragment
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel.GetListDataType
import com.hihonor.gamecenter.bu_base.report.XMarketingReportManager
import com.hihonor.gamecenter.bu_base.router.nav.MallNavHelper
import com.hihonor.gamecenter.bu_base.uitls.CalendarScheduleHelper
import com.hihonor.gamecenter.bu_mall.R
import com.hihonor.gamecenter.bu_mall.adapter.FlashSaleListAdapter
import com.hihonor.gamecenter.bu_mall.utils.MallReportHelper
import com.hihonor.gamecenter.bu_mall.viewmodel.FlashSaleListViewModel
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewUtils
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper
import com.hihonor.gamecenter.com_utils.utils.StringUtil.safeToString
import com.hihonor.secure.android.common.intent.IntentUtils
import com.hihonor.uikit.hwswiperefreshlayout.widget.HwSwipeRefreshLayout
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import unnamed.MiscHelperUtils

/**
 * Implements ComListPageCallback so that ComListPageHelper, created in initView, takes the swipe
 * layout, the recycler view and the adapter from this fragment.
 */
class FlashSaleListFragment :
    BaseUIFragment<FlashSaleListViewModel, ComListLayoutBinding>(),
    ComListPageCallback<FlashSaleBean, FlashSaleListAdapter> {

    //禁止重复点击
    private var isPurchasing: Boolean = false

    //listpagehelper辅助类
    private var listPageHelper: ComListPageHelper<FlashSaleBean, FlashSaleListAdapter>? = null

    /**
     * Schedule data passed in through the arguments. When it is non-null, lazyLoad skips the
     * network request. It stays null if the argument is missing or if reading it throws.
     */
    private var mScheduleListBean: ScheduleListBean? = null

    private val TAG = FlashSaleListFragment::class.java.simpleName


    override fun getLayoutId(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.com_list_layout
    }

    /**
     * The jump fields are copied from the view model when the adapter is built, so the adapter
     * sees whatever initParam had stored there by then.
     */
    override fun getAdapter(): FlashSaleListAdapter {
        return FlashSaleListAdapter(
            viewModel.pageIndex,
            viewModel.jumpScheduleId,
            viewModel.jumpAssId,
            viewModel.jumpAssScheduleStatus
        )
    }

    override fun initView() {
        // Load more is turned off, so every list update replaces the adapter data through setList
        // in the list observer.
        listPageHelper = ComListPageHelper(viewModel, this, this, isEnableLoadMore = false)
        //列表底部加一个占位view
        val emptyView =
            LayoutInflater.from(AppContext.appContext).inflate(
                com.hihonor.gamecenter.bu_base.R.layout.recycler_footer_empty_view,
                binding.recyclerView.parent as ViewGroup, false
            )
        listPageHelper?.mAdapter?.addFooterView(emptyView)
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // RecyclerView sends a scroll callback with both deltas zero after a layout pass
                // that changes the visible range. Exposure is therefore reported for the first
                // rows laid out, not only after the user scrolls.
                if (dx == 0 && dy == 0) {
                    val data = listPageHelper?.mAdapter?.data
                    if (data != null) {
                        MallReportHelper.reportExposure(recyclerView, data,viewModel.reportScheduleList, viewModel.reportCommodityList)
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Exposure is reported again each time scrolling settles. The view model's report
                // lists passed here are cleared in onDestroy through clearReportData.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val data = listPageHelper?.mAdapter?.data
                    if (data != null) {
                        MallReportHelper.reportExposure(recyclerView, data,viewModel.reportScheduleList, viewModel.reportCommodityList)
                    }
                }
            }
        })
    }

//-------------------------------ListCallBack--开始---------------------------------------//
    override fun getSwipeRefreshLayout(): HwSwipeRefreshLayout {
        return binding.swipeRefreshLayout
    }

    override fun getRecyclerView(): HwRecyclerView {
        return binding.recyclerView
    }

    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    /**
     * This only handles the path where schedules were passed in. If the bean exists but its
     * recentlyDateSchedules is null, neither this method nor lazyLoad loads anything, and the list
     * stays empty.
     */
    override fun initData() {
        val scheduleBean = mScheduleListBean
        if (scheduleBean != null) {
            val recentlyDateSchedules = scheduleBean.recentlyDateSchedules
            if (recentlyDateSchedules != null) {
                viewModel.dealFlashSaleList(
                    recentlyDateSchedules, GetListDataType.PAGE_REFRESH
                )
            }
        }
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager = super.getLayoutManager()

    override fun isEnableRegionCompat(): Boolean = super.isEnableRegionCompat()

    override fun isEnabledSwipeRefresh(): Boolean = super.isEnabledSwipeRefresh()

    override fun onLoadMore() {
        super.onLoadMore()
    }

    override fun onRefresh() {
        super.onRefresh()
        // A pull to refresh always refetches from the network, even when the list was first built
        // from passed-in schedules.
        viewModel.getFlashSaleList(GetListDataType.PULL_REFRESH)
    }

    override fun onItemChildClick(data: FlashSaleBean, view: View, position: Int) {
        super.onItemChildClick(data, view, position)
        // 网络不可用拦截处理
        if (!isNetAvailable()) {
            return
        }

        // Clicks from any other child view are ignored.
        when (view.id) {
            R.id.flash_sale_btn -> {
                flashSaleStart(data = data, view = view, position = position)
            }
            R.id.reservation_btn -> {
                reserve(data = data, position = position)
            }
        }
    }

    override fun onItemClick(data: FlashSaleBean, position: Int) {
        super.onItemClick(data, position)
        // A row tap is ignored while a purchase request is in flight.
        if (isPurchasing) {
            return
        }
        // Only rows with mItemType 2 open commodity details, and only when their schedule is not
        // marked finished. A null scheduleBean passes the != true check, and missing ids fall back
        // to 0.
        if (data.mItemType == 2) {
            if (data.scheduleBean?.isFinish != true) {
                activity?.apply {
                    MallNavHelper.toCommodityDetailsActivity(
                        productId = data.productBean?.productId ?: 0L,
                        scheduleId = data.scheduleBean?.scheduleId ?: 0L
                    )
                    // Two click reports go out with the same ids as strings, for example productId
                    // 123 becomes "123", one to MallReportHelper and one to
                    // XMarketingReportManager.
                    MallReportHelper.reportCommodityClick(
                        product_id = (data.productBean?.productId ?: 0).toString(),
                        section_id = (data.scheduleBean?.scheduleId ?: 0).toString(),
                        click_type = ReportClickType.PRODUCT_ITEM.code,
                    )
                    XMarketingReportManager.reportCommodityClick(
                        ass_id = "F48",
                        product_id = (data.productBean?.productId ?: 0).toString(),
                        section_id = (data.scheduleBean?.scheduleId ?: 0).toString(),
                        click_type = ReportClickType.PRODUCT_ITEM.code
                    )
                }
            }
        }
    }

    /**
     * 开始抢购
     */
    private fun flashSaleStart(data: FlashSaleBean, view: View, position: Int) {
        if (isPurchasing) {
            return
        }
        data.apply {
            // A purchase starts only for a product whose id is non-negative, that can be bought
            // and that is not sold out; otherwise the tap does nothing. Inside the inner apply,
            // productBean and scheduleBean still resolve to the outer FlashSaleBean's fields.
            productBean?.takeIf { it.productId >= 0 && it.canBuy && !it.hasSoldOut }?.apply {
                // The fragment-wide lock and the row's own isPurchasing are both set here, and
                // both are cleared in the startFlashSaleLiveData observer.
                this@FlashSaleListFragment.isPurchasing = true
                view.isEnabled = false
                data.isPurchasing = true
                // The row position is sent with the request, and the observer reads it back as
                // resp.itemPosition to find the row.
                viewModel.startFlashSale(productBean?.productId ?: 0L, scheduleBean?.scheduleId ?: 0L, position)
                MallReportHelper.reportCommodityBuyClick(
                    product_id = productBean?.productId.toString(),
                    section_id = (scheduleBean?.scheduleId ?: 0).toString(),
                )
                XMarketingReportManager.reportCommodityBuyClick(
                    ass_id = "F48",
                    product_id = (productBean?.productId ?: 0).toString(),
                    section_id = (scheduleBean?.scheduleId ?: 0).toString()
                )
            }
        }
    }

    /**
     * The LiveData observers are tied to this fragment's lifecycle. The event bus observer is also
     * removed explicitly in onDestroy.
     */
    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        //购买状态变化时，购买成功则刷新列表
        XEventBus.observe(this, "refresh_flash_sale_all", true) { code: Int ->
            onPurchaseStateChanged(code)
        }

        viewModel.flashSaleListLiveData.observe(this) {
            // The refresh indicator is stopped first, which ends a pull refresh started by
            // onRefresh.
            listPageHelper?.stopRefresh()
            listPageHelper?.mAdapter?.setList(it)
            // jumpSchedule runs after every list delivery, including refreshes, and acts whenever
            // the view model's jumpScheduleIndex is non-negative.
            jumpSchedule() //滚动到指定的场次
        }

        //开始秒杀
        viewModel.startFlashSaleLiveData.observe(this) { resp ->
            GCLog.i(TAG, "startFlashSaleLiveData observe")
            // Both lock flags are cleared on every response, success or failure, so a new purchase
            // can start. getOrNull makes the row update a no-op for position -1 or an out-of-range
            // position.
            isPurchasing = false
            listPageHelper?.mAdapter?.data?.getOrNull(resp.itemPosition)?.isPurchasing = false
            //8002、8004 在 dealFlashSaleError 中更新数据后再刷新
            if (resp.itemPosition != -1 && resp.errorCode != FLASH_SALE_CODE_8002 && resp.errorCode != FLASH_SALE_CODE_8004) {
                // The row is redrawn here for every code except 8002 and 8004. Their branches in
                // dealFlashSaleError change the row's bean first and then redraw it themselves.
                listPageHelper?.mAdapter?.notifyItemChanged(resp.itemPosition) //局部刷新
            }
            //秒杀成功
            if (resp.isSuccess() && resp.data != null) {
                // currentTime is stamped with elapsedRealtime, a monotonic clock unaffected by
                // wall-clock changes, before the payment sheet receives the data.
                resp.data?.currentTime = SystemClock.elapsedRealtime()
                PaymentFragment.show(resp.data!!, childFragmentManager)
            } else {
                // Any failure goes to the error handler, and so does a success response that
                // carries no data.
                dealFlashSaleError(resp)
            }
        }

        //预约场次
        viewModel.reservationLiveData.observe(this) {
            handleReservationResult(it)
        }

        //取消预约
        viewModel.cancelReservationLiveData.observe(this) {
            handleCancelReservationResult(it)
        }
    }

//-------------------------------ListCallBack--结束---------------------------------------//

//-----------------------------初始化数据--开始--------------------------------------------//

    override fun initParam() {
        super.initParam()
        val arg = arguments
        if (arg != null) {
            try {
                // Any throwable from reading the serialized bean is swallowed and leaves
                // mScheduleListBean null, which makes lazyLoad fetch the list instead.
                mScheduleListBean = IntentUtils.safeGetSerializable(arguments, SCHEDULE_LIST_BEAN, ScheduleListBean::class.java)
            } catch (ignore: Throwable) {
            }
            // Missing keys fall back to page 0, an empty date, jump id -1, an empty assembly id
            // and false for both flags.
            viewModel.pageIndex = arg.getInt(PAGE_INDEX, 0)
            viewModel.mScheduleDate = arg.getString(SCHEDULE_DATE, "") ?: ""
            viewModel.jumpScheduleId = arg.getLong(JUMP_SCHEDULE_ID, -1)
            viewModel.jumpAssId = arg.getString(JUMP_ASS_ID) ?: ""
            viewModel.jumpAssScheduleStatus = arg.getBoolean(JUMP_ASS_SCHEDULE_STATUS, false)
            viewModel.needUpdateAss = arg.getBoolean(NEED_UPDATE_ASS, false)
        }
    }

    override fun lazyLoad() {
        //如果没有传数据，则请求数据
        if (mScheduleListBean == null) {
            // The list is requested only on the network path; when schedules were passed in,
            // initData supplies them instead.
            viewModel.getFlashSaleList(GetListDataType.PAGE_REFRESH)
        }
    }

    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        // A retry always reloads as a page refresh, whether or not schedules were passed in.
        viewModel.getFlashSaleList(GetListDataType.PAGE_REFRESH)
    }


//-----------------------------初始化数据--结束--------------------------------------------//

    //-----------------------------其他----Start--------------------------------------------//

    private fun jumpSchedule() {
        // A negative jumpScheduleIndex from the view model means there is no row to scroll to.
        if (viewModel.jumpScheduleIndex < 0) {
            return
        }

        // The scroll is posted DELAY_TIME_ANCHOR, which is 300 ms, after the list was set, so it
        // does not run inside the setList call.
        binding.recyclerView.postDelayed({
            scrollToJumpSchedule()
        }, DELAY_TIME_ANCHOR)
    }

    private fun scrollToJumpSchedule() {
        binding.recyclerView.also {
            // The index is read when the delayed task runs, not when it was posted.
            RecyclerViewUtils.smoothScrollItemToTop(
                it,
                viewModel.jumpScheduleIndex
            )
        }
    }

    /**
     * 处理抢购异常情况
     */
    private fun dealFlashSaleError(resp: StartFlashSaleResp) {
        // Each known code performs its side effect and then yields the server message for the
        // toast. Unknown codes are logged and yield a generic local string. For example, 8003
        // removes the row, so every later row moves up one position.
        val errorData = when (resp.errorCode) {
            FLASH_SALE_CODE_8001 -> {
                //重新请求列表
                viewModel.getFlashSaleList(GetListDataType.PAGE_REFRESH)
                resp.errorMessage
            }
            // 售罄处理
            FLASH_SALE_CODE_8002 -> {
                if (resp.itemPosition != -1) {
                    // Setting hasSoldOut on the row's bean before redrawing makes the rebind show
                    // the sold-out state.
                    listPageHelper?.mAdapter?.data?.getOrNull(resp.itemPosition)?.productBean?.hasSoldOut =
                        true
                    //先更新内存数据，然后刷新Ui
                    listPageHelper?.mAdapter?.notifyItemChanged(resp.itemPosition)
                }
                resp.errorMessage
            }
            //移除该条目
            FLASH_SALE_CODE_8003 -> {
                if (resp.itemPosition != -1) {
                    // removeAt updates the adapter's data and its view in one call.
                    listPageHelper?.mAdapter?.removeAt(resp.itemPosition)
                }
                resp.errorMessage
            }
            // 不可购买
            FLASH_SALE_CODE_8004 -> {
                if (resp.itemPosition != -1) {
                    // Clearing canBuy also makes a later tap on this row fail the check in
                    // flashSaleStart.
                    listPageHelper?.mAdapter?.data?.getOrNull(resp.itemPosition)?.productBean?.canBuy =
                        false
                    //先更新内存数据，然后刷新Ui
                    listPageHelper?.mAdapter?.notifyItemChanged(resp.itemPosition)
                }
                resp.errorMessage
            }
            FLASH_SALE_CODE_8005 -> {
                // This code changes nothing locally; only the message is shown.
                resp.errorMessage
            }
            else -> {
                GCLog.e("FlashSaleListViewModel startFlashSale,flash sale fail,code ${resp.errorCode}")
                getString(R.string.flash_sale_error)
            }
        }

        // Every failed purchase ends with exactly one toast showing the text chosen above.
        showToast(errorData)
    }

    /**
     * 处理预约结果
     */
    private fun handleReservationResult(it: CommonDataResponse<ScheduleOrderInfoBean>?) {
        // Position -1 stands in when the response or its data is missing. getOrNull then finds no
        // row, so a success shows the toast but updates no row and schedules no local reservation.
        val itemPosition = it?.data?.itemPosition ?: -1
        val scheduleBean = listPageHelper?.mAdapter?.data?.getOrNull(itemPosition)?.scheduleBean
        if (it != null) {
            if (it.isSuccess()) {
                // REMINDER_TIME is inserted into the success string as its format argument.
                showToast(
                    AppContext.appContext.getString(
                        R.string.flash_sale_appointment_remind_success,
                        REMINDER_TIME
                    )
                )
                if (scheduleBean != null) {
                    scheduleBean.orderInfo?.apply {
                        hasOrdered = true
                        // The server's count is used when present; otherwise the local count goes
                        // up by one, so 41 becomes 42 and a null count becomes 1.
                        orderUserCount = it.data?.orderUserCount ?: ((orderUserCount ?: 0) + 1)
                    }
                    listPageHelper?.mAdapter?.notifyItemChanged(itemPosition)
                }
            }
        }

        //延迟后进行本地预约，仅在预约成功时
        if (it?.isSuccess() != true) return
        // The local reservation is posted DELAY_TIME_AFTER_TOAST, which is 1500 ms, after the
        // toast, using the same ScheduleBean instance taken from the row.
        scheduleBean?.apply {
            binding.recyclerView.postDelayed({
                reserveScheduleLocally(this)
            }, DELAY_TIME_AFTER_TOAST)
        }
    }

    /**
     * 处理取消预约结果
     */
    private fun handleCancelReservationResult(it: CommonDataResponse<ScheduleOrderInfoBean>?) {
        // Position -1 stands in when data is missing, which leaves scheduleBean null, so nothing
        // below runs.
        val itemPosition = it?.data?.itemPosition ?: -1
        val scheduleBean = listPageHelper?.mAdapter?.data?.getOrNull(itemPosition)?.scheduleBean

        it?.let {
            if (it.isSuccess() && scheduleBean != null) {
                scheduleBean.orderInfo?.apply {
                    hasOrdered = false
                    // This mirrors the reservation case: the server's count is used if given,
                    // otherwise the local count goes down by one, so 42 becomes 41 and a null
                    // count becomes -1.
                    orderUserCount = it.data?.orderUserCount ?: ((orderUserCount ?: 0) - 1)
                }
                listPageHelper?.mAdapter?.notifyItemChanged(itemPosition)
            }
        }
        //删除日历场次
        scheduleBean?.apply {
            // The calendar event is deleted whenever a row was found, even if the cancel response
            // was not a success. It is keyed by the schedule id as a string.
            CalendarScheduleHelper.deleteReservedScheduleCalendarEvent(scheduleId.safeToString())
        }
    }

    /**
     * 当购买操作成功时，刷新列表
     */
    private fun onPurchaseStateChanged(code: Int) {
        MiscHelperUtils.logInfoInteger("purchase state:", code, TAG)
        // Only codes that BizConstants.PurchaseState counts as success reload the list, as a pull
        // refresh.
        if (BizConstants.PurchaseState.isPurchaseSuccess(code)) {
            viewModel.getFlashSaleList(GetListDataType.PULL_REFRESH)
        }
    }

    //-----------------------------其他----结束--------------------------------------------//

    override fun onDestroy() {
        super.onDestroy()
        // The bus observer is removed by the same key it was registered with, and the view model's
        // report data is cleared.
        XEventBus.removeObserve("refresh_flash_sale_all", this)
        viewModel.clearReportData()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Every row is rebound, so the bound views are redrawn under the new configuration.
        listPageHelper?.mAdapter?.notifyDataSetChanged()
    }

    //预约
    private fun reserve(data: FlashSaleBean, position: Int) {
        val scheduleBean = data.scheduleBean
        scheduleBean?.apply {
            val scheduleId = scheduleId
            // Only an explicit hasOrdered == false sends a reservation. A true value or a missing
            // orderInfo takes the cancel path, where the request is sent only from the
            // confirmation dialog's callback. The click report below is sent at once in both
            // cases, even if the dialog is then dismissed.
            val reportCode = if (orderInfo?.hasOrdered == false) {
                viewModel.reservationSchedule(scheduleId, position)
                ReportClickType.SECTION_RESERVE.code
            } else {
                MallAssemblyHelper.showCancelReservationDialog(activity, scheduleId.safeToString()) {
                    viewModel.cancelReservationSchedule(scheduleId, position)
                }
                ReportClickType.SECTION_RESERVATION_CANCELLATION.code
            }

            MallReportHelper.reportScheduleClick(section_id = scheduleId.safeToString(), click_type = reportCode)
        }
    }


    /**
     * 本地提醒
     */
    private fun reserveScheduleLocally(bean: ScheduleBean) {
        // The activity is passed through as is and may be null if the fragment has been detached.
        MallAssemblyHelper.localReservationSchedule(bean, activity)
    }

    companion object {
        /**
         * These are the argument keys shared by getInstance and initParam.
         */
        const val PAGE_INDEX = "pageIndex"
        const val SCHEDULE_DATE = "scheduleDate"
        const val JUMP_SCHEDULE_ID = "jumpScheduleId"
        const val JUMP_ASS_ID = "jumpScheduleAssId"
        const val JUMP_ASS_SCHEDULE_STATUS = "jumpAssScheduleStatus"
        const val SCHEDULE_LIST_BEAN = "scheduleListBean"
        const val NEED_UPDATE_ASS = "needUpdateAss"

        // 预约场次成功后, 本地预约的延迟时间
        private const val DELAY_TIME_AFTER_TOAST = 1500L

        //滚动到指定场次的延迟时间
        private const val DELAY_TIME_ANCHOR = 300L

        /**
         * Makes dealFlashSaleError reload the list as a page refresh.
         */
        const val FLASH_SALE_CODE_8001 = 8001

        // 已经售罄了
        const val FLASH_SALE_CODE_8002 = 8002

        /**
         * Makes dealFlashSaleError remove the row.
         */
        const val FLASH_SALE_CODE_8003 = 8003

        // 不可购买,该商品不能购买
        const val FLASH_SALE_CODE_8004 = 8004

        /**
         * Makes dealFlashSaleError only show the server message.
         */
        const val FLASH_SALE_CODE_8005 = 8005

        // 预约成功提示中的提醒时间
        const val REMINDER_TIME = "10"

        /**
         * Builds the fragment with the argument keys that initParam reads back. scheduleListBean
         * is stored even when null, in which case lazyLoad fetches the list.
         */
        fun getInstance(
            index: Int,
            date: String,
            scheduleListBean: ScheduleListBean? = null,
            jumpScheduleId: Long = -1,
            jumpScheduleStatus: Boolean,
            jumpAssId: String = "",
            needUpdateAss: Boolean = false
        ): FlashSaleListFragment {
            return FlashSaleListFragment().apply {
                arguments = Bundle().apply {
                    putInt(PAGE_INDEX, index)
                    putString(SCHEDULE_DATE, date)
                    putLong(JUMP_SCHEDULE_ID, jumpScheduleId)
                    putBoolean(JUMP_ASS_SCHEDULE_STATUS, jumpScheduleStatus)
                    putString(JUMP_ASS_ID, jumpAssId)
                    putSerializable(SCHEDULE_LIST_BEAN, scheduleListBean)
                    putBoolean(NEED_UPDATE_ASS, needUpdateAss)
                }
            }
        }
    }
}

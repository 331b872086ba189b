/*
 * Shows a paged list of VIP exclusive activities for one activity type, and reports clicks and
 * exposures for them. The type comes in through the fragment arguments and is read in initView,
 * where the ComListPageHelper is also built. The helper calls back into getAdapter,
 * getSwipeRefreshLayout and getRecyclerView to reach the views it drives. Loads go through
 * viewModel.getList with the type and a load kind, and results come back through
 * onExclusiveActivityLiveData to the helper. The helper is lateinit, so the observer and the load
 * callbacks depend on initView having run first.
 */
package com.hihonor.gamecenter.bu_mine.vip.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.ExclusiveActivityBean
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageCallback
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageHelper
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseUIFragment
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.report.XVipReportManager
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.databinding.FragmentCommonVoucherBinding
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.hihonor.uikit.phone.hwswiperefreshlayout.widget.HwSwipeRefreshLayout

class ExclusiveActivityListFragment :
    BaseUIFragment<ExclusiveActivityListModel, FragmentCommonVoucherBinding>(),
    ComListPageCallback<ExclusiveActivityBean, ExclusiveActivityListAdapter> {
    private lateinit var listPageHelper: ComListPageHelper<ExclusiveActivityBean, ExclusiveActivityListAdapter>

    val TAG = "ExclusiveActivityListFragment"

    /**
     * Stays 2 until initView reads the argument; getAdapter uses whatever value is current when
     * the helper asks for an adapter.
     */
    private var mActivityType = 2


    /**
     * 已上报过曝光的活动 id 列表
     */
    private var mExposureIndexList: MutableList<String>? = null

    override fun getAdapter(): ExclusiveActivityListAdapter {
        return ExclusiveActivityListAdapter(mActivityType)
    }

    override fun getSwipeRefreshLayout(): HwSwipeRefreshLayout {
        return binding.swipeRefreshLayout
    }

    override fun getRecyclerView(): HwRecyclerView {
        return binding.recyclerView
    }

    companion object {
        /**
         * The type is stored under the "ActivityType" key, which initView reads back.
         */
        fun getInstance(activityType: Int): ExclusiveActivityListFragment {
            val fragment = ExclusiveActivityListFragment()
            val bundle = Bundle()
            bundle.putInt("ActivityType", activityType)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        viewModel.onExclusiveActivityLiveData.observe(this, Observer {
            // Null values are skipped, including the null this observer posts itself.
            it ?: return@Observer
            listPageHelper.setListData(it.data, it.getListDataType)
            // Clearing the value after use keeps the last result from being applied again, since
            // LiveData hands its latest value to any new observer.
            viewModel.onExclusiveActivityLiveData.postValue(null)
        })
    }

    override fun onItemClick(
        data: ExclusiveActivityBean,
        position: Int
    ) {
        super.onItemClick(data, position)
        // Users who are not logged in only get the login flow, and no click is reported for them.
        if (BootController.isLoginAccount()) {
            when (mActivityType) {
                // Types 3 and 2 open the link in the in-app web page with the item title. Type 1
                // shows the start-time dialog. Any other type opens nothing but is still reported.
                3 -> {
                    val card = GoRouterHelper.build("/bu_h5/WebViewCommonActivity")
                    card.withString("key_web_url", data.linkUrl)
                    card.withString(
                        "key_web_title",
                        data.title
                    )
                    card.withBoolean("key_is_inside", true)
                    with(GoRouterHelper) { card.safeGo() }
                }
                2 -> {
                    val card = GoRouterHelper.build("/bu_h5/WebViewCommonActivity")
                    card.withString("key_web_url", data.linkUrl)
                    card.withString(
                        "key_web_title",
                        data.title
                    )
                    card.withBoolean("key_is_inside", true)
                    with(GoRouterHelper) { card.safeGo() }
                }
                1 -> {
                    showPreviewDialog(data)
                }
            }

            // Both reports go out on every logged-in click, whatever the type.
            reportActivityListClick(
                ReportPageCode.VIP.code,
                ReportPageCode.VIP_EXCLUSIVE_ACTIVITY.code, getPagePos(), data.id, position
            )
            XVipReportManager.reportActivityListClick(
                getPagePos(),
                data.id, position
            )
        } else {
            GCLog.i(TAG, "onItemClick()  isLoginAccount false and startLogin")
            GcAccountManager.startLogin()
        }
    }

    // Maps the activity type to its report position
    private fun getPagePos(): Int {
        // For example, type 1 maps to 1, type 3 maps to 2, and type 2 or any unknown value maps to
        // 0.
        return when (mActivityType) {
            2 -> {
                0
            }
            1 -> {
                1
            }
            3 -> {
                2
            }
            else -> {
                0
            }
        }
    }

    /**
     * The body is empty. The arguments are, in order: source page code, first page code, page
     * position, activity id and item position.
     */
    @GCVarReportPoint(eventId = "8810637903")
    private fun reportActivityListClick(
        from_page_code: String?,
        first_page_code: String?,
        page_pos: Int?,
        activity_id: String?,
        item_pos: Int?
    ) {

    }

    /**
     * Puts the medium-format date of startTime into the tip string's format placeholder. A null
     * startTime gives empty dialog content and an error log.
     */
    private fun getTimeString(startTime: Long?): String {
        return if (startTime != null) {
            getString(R.string.vip_exclusive_activity_dialog_tips).format(
                DateTimeUtils.getTimeToMediumDate(
                    startTime
                )
            )
        } else {
            GCLog.e(TAG, "getTimeString() startTime  = null")
            ""
        }
    }

    /**
     * The dialog has a single positive button that only dismisses it, and it is shown on the
     * hosting activity.
     */
    private fun showPreviewDialog(data: ExclusiveActivityBean) {
        DialogCustomFragment.Builder()
            .setTitle(R.string.vip_exclusive_activity_dialog_title)
            .setContent(getTimeString(data.startTime))
            .setDialogType(DialogCustomFragment.DIALOG_DEFAULT_TYPE)
            .setPositive(R.string.i_see)
            .setOnClickPositiveListener { dialog ->
                dialog.dismiss()
            }.build()
            .show(activity)
    }

    override fun customEmptyLayoutId(): Int {
        return R.layout.activity_exclusive_activivty_empty_list
    }

    override fun getLayoutId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_common_voucher
    }

    override fun initData() {
    }

    override fun initView() {
        // The fallback of 2 applies only when there are no arguments at all. A bundle without the
        // key gives 0 from getInt, so getPagePos maps it to 0 and a click opens nothing.
        mActivityType = arguments?.getInt("ActivityType") ?: 2
        // The fragment is passed as both of the last two arguments.
        listPageHelper = ComListPageHelper<ExclusiveActivityBean, ExclusiveActivityListAdapter>(
            viewModel,
            this, this
        )
        binding.recyclerView.animation = null
        // Exposure reporting checks that this list is non-null, so scroll events report only after
        // this point.
        mExposureIndexList = ArrayList()
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView, newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                // All three scroll states are listed, so every state change triggers a report
                // pass, as does every onScrolled call.
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE,
                    RecyclerView.SCROLL_STATE_DRAGGING,
                    RecyclerView.SCROLL_STATE_SETTLING -> if (mExposureIndexList != null) {
                        reportListItem(recyclerView)
                    }
                    else -> {}
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (mExposureIndexList != null) {
                    reportListItem(recyclerView)
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Empties the set of already-reported ids. A later initView creates a fresh list anyway.
        mExposureIndexList?.clear()
    }

    override fun lazyLoad() {
        // The first load uses PAGE_REFRESH, and retry uses the same kind. Pull-to-refresh and
        // load-more each send their own kind.
        viewModel.getList(
            mActivityType, BaseDataViewModel.GetListDataType.PAGE_REFRESH
        )
    }

    override fun onLoadMore() {
        super.onLoadMore()
        viewModel.getList(mActivityType, BaseDataViewModel.GetListDataType.LOAD_MORE)
    }

    override fun onRefresh() {
        super.onRefresh()
        viewModel.getList(mActivityType, BaseDataViewModel.GetListDataType.PULL_REFRESH)
    }

    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        viewModel.getList(
            mActivityType, BaseDataViewModel.GetListDataType.PAGE_REFRESH
        )
    }

    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    @GCVarReportPoint(eventId = "8810637902")
    private fun reportActivityListExposure(
        from_page_code: String?,
        first_page_code: String?,
        page_pos: Int?,
        activity_id: String?,
        item_pos: Int?
    ) {

    }

    /**
     * Takes the currently visible adapter positions and skips any outside the data bounds. Each
     * activity id is reported only once per list instance. A null id is stored as "", so among
     * items without an id only the first one seen is reported. The report itself passes the raw id
     * and the adapter position.
     */
    fun reportListItem(
        recyclerView: RecyclerView
    ) {
        // Any throwable is caught and ignored, so a failed report pass never interrupts scrolling.
        try {
            val mCurrVisibleItemPosition = RecyclerViewHelper.getVisibleItem(
                recyclerView, false
            ) ?: return
            // If the adapter is missing or of another type, the pass stops without reporting.
            val adapter = recyclerView.adapter as? ExclusiveActivityListAdapter ?: return
            val mCurrList = adapter.data ?: return
            mCurrVisibleItemPosition.forEach { item ->
                if (item >= 0 && item < mCurrList.size) {
                    if (mExposureIndexList?.contains(mCurrList[item].id ?: "") != true) {
                        mExposureIndexList?.add(mCurrList[item].id ?: "")
                        reportActivityListExposure(
                            ReportPageCode.VIP.code,
                            ReportPageCode.VIP_EXCLUSIVE_ACTIVITY.code,
                            getPagePos(), mCurrList[item].id, item
                        )
                        XVipReportManager.reportActivityListExposure(
                            getPagePos(),
                            mCurrList[item].id, item
                        )
                    }
                }
            }
        } catch (e: Throwable) {
        }
    }
}

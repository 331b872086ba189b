/*
 * Shows the message-center list, built on a ComListPageHelper that initData creates with the view
 * model and this fragment as callback, with load-more enabled. Full refreshes come from lazyLoad,
 * retry and the account-finished event. onLoadMore asks for LOAD_MORE, and onRefresh also
 * refreshes the unread count. Every response arrives through msgListLiveData, where all its items
 * are collapsed before the helper shows them. A click is reported first and then routed by
 * urlType. Exposure is reported from a scroll listener that is replaced on each onVisible; it
 * shares alreadyReportList, which onStop clears. getInstance puts the source page arguments in a
 * Bundle, and initParam reads them back.
 */
package com.hihonor.gamecenter.bu_messagecenter

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.BriefMsgBean
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.boot.export.event.AccountInfoFinishEvent
import com.hihonor.gamecenter.bu_base.databinding.ComListLayoutBinding
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageCallback
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageHelper
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseUIFragment
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.report.RecyclerViewReportUtils
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.uitls.DeepLinkUtils
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.hihonor.uikit.phone.hwswiperefreshlayout.widget.HwSwipeRefreshLayout

class MsgCenterMsgFragment :
    BaseUIFragment<MsgCenterMsgViewModel, ComListLayoutBinding>(),
    ComListPageCallback<BriefMsgBean, MsgCenterMsgAdapter> {

    private var from_page_id: Int = 0
    private var listPageHelper: ComListPageHelper<BriefMsgBean, MsgCenterMsgAdapter>? = null
    private var mMsgAdapter: MsgCenterMsgAdapter? = null
    /**
     * Passed to every reportMsgExposure call across scroll events; cleared in onStop, so a later
     * visit starts with it empty.
     */
    private val alreadyReportList = mutableListOf<Int>()
    private var from_page_code: String = ""
    private var from_ass_id: String = ""
    /**
     * Kept so onVisible can remove the earlier listener before adding a new one. Without this,
     * each return to the page would stack another listener and report again.
     */
    private var scrollReportListener: RecyclerViewReportUtils.RecyclerScrollListener? = null
    override fun getAdapter(): MsgCenterMsgAdapter {
        return MsgCenterMsgAdapter()
    }

    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        viewModel.getMsgList(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
    }

    override fun getSwipeRefreshLayout(): HwSwipeRefreshLayout =
        binding.swipeRefreshLayout

    override fun onItemClick(data: BriefMsgBean, position: Int) {
        super.onItemClick(data, position)
        val packageDeepLinkName = DeepLinkUtils.getPackageName(data.deeplink?.trim())
        // For the LossRecall scene, the reported package is the item's packageName. For any other
        // scene, it is the package parsed from the trimmed deeplink.
        val from_pk_name = if (data.scene == LossRecall) {
            data.packageName
        } else {
            packageDeepLinkName
        }
        // Reported before any navigation, so the click is recorded whatever branch follows.
        viewModel.reportMsgClick(
            from_page_code,
            from_page_id,
            data.msgId,
            position,
            data.scene,
            from_pk_name,
            data.activityId,
        )
        GCLog.i(TAG, "app urlType = ${data.urlType}")
        // urlType 4 opens data.url in the in-app web view with appName as title. Any other value
        // uses the deeplink if it is non-empty, else the detail page for packageName. If both are
        // empty, nothing opens.
        when (data.urlType) {
            4 -> {
                GoRouterHelper.run {
                    val card = build("/bu_h5/WebViewCommonActivity")
                    card.putString("key_web_url", data.url)
                    card.putString("key_web_title", data.appName)
                    card.putBoolean("key_is_inside", true)
                    card.safeGo()
                }
            }

            else -> {
                if (!TextUtils.isEmpty(data.deeplink)) {
                    // The isEmpty check already rules out null and empty; let only unwraps the
                    // value.
                    data.deeplink?.let { deeplink ->
                        DeepLinkUtils.deeplinkJump(deeplink, position = position)
                    }
                } else {
                    if (!data.packageName.isNullOrEmpty()) {
                        GoRouterHelper.run {
                            val card = build("/bu_gamedetailpage/NewAppDetailActivity")
                            // The clicked position is carried to the detail page for its
                            // reporting.
                            card.putSerializable("report_item_data", ReportHelper.saveReportItemPosData(position))
                            card.putString("package_name", data.packageName)
                            card.safeGo(activity)
                        }
                    }
                }
            }
        }
    }

    override fun getLayoutId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int = R.layout.com_list_layout

    override fun getRecyclerView(): HwRecyclerView {
        return binding.recyclerView
    }

    override fun initData() {
        initXEventBus()
        listPageHelper = ComListPageHelper(
            viewModel,
            this,
            this,
            isEnableLoadMore = true,
        )
        // Keeps the helper's adapter, which is what onConfigurationChanged uses. getAdapter()
        // builds a new instance on every call, so it must not be called again to reach the shown
        // list.
        mMsgAdapter = listPageHelper?.mAdapter
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        viewModel.msgListLiveData.observe(this) { response ->
            initMsgFoldStatus(response?.data?.briefMsgList)
            response?.run {
                listPageHelper?.setListData(
                    data?.briefMsgList,
                    getListDataType,
                    data?.hasNextPage ?: false
                )
            }
        }
    }

    override fun initParam() {
        super.initParam()
        // Without arguments, the fields keep their defaults of empty strings and 0.
        if (arguments != null) {
            from_page_code = requireArguments().getString("from_page_code", "")
            from_ass_id = requireArguments().getString("from_ass_id", "")
            from_page_id = requireArguments().getInt("from_page_id", 0)
        }
    }

    override fun initView() {
        setRecyclerItemDecorationPadding(
            getRecyclerView(),
            0,
            R.dimen.magic_dimens_element_vertical_middle_2
        )
    }

    override fun lazyLoad() {
        GCLog.i(TAG, "lazyLoad getMsgList")
        viewModel.getMsgList(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Collapses all loaded items, then rebinds every row, so each FoldTextView is set up again
        // collapsed under the new configuration.
        initMsgFoldStatus(mMsgAdapter?.data)
        mMsgAdapter?.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes both observers registered in initXEventBus.
        XEventBus.removeObserve("refresh_station_message_reminder", this)
        XEventBus.removeObserve("AccountInfoFinishEvent", this)
    }

    override fun onEmptyViewCreated(emptyView: View) {
        super.onEmptyViewCreated(emptyView)
        emptyView.findViewById<ImageView>(R.id.iv_no_data)?.setImageResource(
            R.drawable.ic_msg_empty
        )
        emptyView.findViewById<TextView>(R.id.zy_no_data_tv).setText(R.string.message_msg_empty_hint)
    }

    override fun onLoadMore() {
        viewModel.getMsgList(BaseDataViewModel.GetListDataType.LOAD_MORE)
    }

    override fun onRefresh() {
        MsgCenterShowRedHotHelper.refreshStationUnreadCount()
        // Uses getMsgList's default type, unlike the explicit PAGE_REFRESH calls elsewhere.
        viewModel.getMsgList()
    }

    override fun onStop() {
        super.onStop()
        alreadyReportList.clear()
    }

    override fun onVisible() {
        super.onVisible()
        // Sets the page codes before reportVisit, so the visit and later exposure reports carry
        // this page's codes.
        ReportArgsHelper.first_page_code = ReportPageCode.PersonalMsgRemind.code
        XReportParams.PagesParams.apply {
            current_page_type = "F35"
            first_page_type = "F35"
        }
        viewModel.reportVisit(from_page_code, from_page_id, from_ass_id, 0)
        scrollReportListener?.let { binding.recyclerView.removeOnScrollListener(it) }
        binding.recyclerView.addOnScrollListener(
            object : RecyclerViewReportUtils.RecyclerScrollListener(mIsPageVisible) {
                override fun reportRv(rv: RecyclerView, isOnScrolled: Boolean) {
                    viewModel.reportMsgExposure(
                        rv,
                        alreadyReportList,
                        from_page_code,
                        from_page_id,
                        1,
                    )
                }
            }.also { scrollReportListener = it }
        )
    }

    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    // Collapses every message so the fold state starts over
    private fun initMsgFoldStatus(msgList: List<BriefMsgBean>?) {
        msgList?.forEach { briefMsgBean ->
            briefMsgBean.isExpand = false
        }
    }

    private fun initXEventBus() {
        XEventBus.observe<Int>(
            this,
            "refresh_station_message_reminder",
            true
        ) { }
        // After account info finishes, both the unread count and the first page are reloaded.
        XEventBus.observe<AccountInfoFinishEvent>(
            this,
            "AccountInfoFinishEvent",
            false
        ) {
            MsgCenterShowRedHotHelper.refreshStationUnreadCount()
            viewModel.getMsgList(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
        }
    }

    companion object {
        const val TAG = "MsgCenterMsgFragment"
        /**
         * Compared with BriefMsgBean.scene in onItemClick.
         */
        const val LossRecall = "LOSS_RECALL_UID"
        /**
         * The keys written here must match those read in initParam, or the fields silently fall
         * back to their defaults.
         */
        fun getInstance(
            from_page_code: String,
            from_page_id: Int,
            from_ass_id: String,
        ): MsgCenterMsgFragment {
            GCLog.i(TAG, "start MsgCenterMsgFragment")
            return MsgCenterMsgFragment().apply {
                val bundle = Bundle()
                bundle.putString("from_page_code", from_page_code)
                bundle.putInt("from_page_id", from_page_id)
                bundle.putString("from_ass_id", from_ass_id)
                arguments = bundle
            }
        }
    }
}

/*
 * Shows a paged list of game-dynamics messages through ComListPageHelper. The helper uses this
 * fragment as its callback for the adapter, RecyclerView, swipe layout and refresh or load-more
 * events. The view model's msgListLiveData feeds each result back into the helper with the request
 * type and a has-next-page flag. Loading starts on lazy load, pull-to-refresh, retry and an
 * AccountInfoFinishEvent, and most of these also refresh the unread count. Clicks are reported and
 * then routed by badge type, URL type, deeplink or install state. Exposure is reported through a
 * scroll listener that is rebuilt on each onVisible.
 */
package com.hihonor.gamecenter.bu_messagecenter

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
import com.hihonor.gamecenter.com_utils.utils.IntentHelper
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.hihonor.uikit.phone.hwswiperefreshlayout.widget.HwSwipeRefreshLayout

/**
 * 我的消息-游戏动态
 */
class MsgCenterGameDynamicsFragment :
    BaseUIFragment<MsgCenterGameDynamicsViewModel, ComListLayoutBinding>(),
    ComListPageCallback<BriefMsgBean, MsgCenterGameDynamicsAdapter> {

    /**
     * Taken from the helper in initData rather than from getAdapter, because getAdapter builds a
     * new adapter on every call and only the helper's instance is attached to the list.
     */
    private var mMsgAdapter: MsgCenterGameDynamicsAdapter? = null

    private var listPageHelper: ComListPageHelper<BriefMsgBean, MsgCenterGameDynamicsAdapter>? =
        null

    /**
     * The source page code and id come from the arguments and go into every report call. They
     * default to "" and 0 when no arguments were set.
     */
    private var from_page_code: String = ""
    private var from_page_id: Int = 0
    /**
     * Int list handed to the exposure reporter on every scroll callback. It is cleared in onStop,
     * so a later visit starts with an empty list.
     */
    private val alreadyReportList = mutableListOf<Int>()

    /**
     * Kept so onVisible can remove the previous listener before adding a new one. Without this,
     * each visit would add another listener and the same scroll would report several times.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    companion object {
        const val TAG = "MsgCenterGameDynamicsFragment"
        /**
         * Stores both values under the same keys that initParam reads back.
         */
        fun getInstance(from_page_code: String, from_page_id: Int): MsgCenterGameDynamicsFragment =
            MsgCenterGameDynamicsFragment().apply {
                arguments = Bundle().apply {
                    putString("from_page_code", from_page_code)
                    putInt("from_page_id", from_page_id)
                }
            }
    }

    override fun getAdapter(): MsgCenterGameDynamicsAdapter {
        return MsgCenterGameDynamicsAdapter()
    }

    override fun getRecyclerView(): HwRecyclerView {
        return binding.recyclerView
    }

    override fun getSwipeRefreshLayout(): HwSwipeRefreshLayout {
        return binding.swipeRefreshLayout
    }

    override fun getLayoutId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.com_list_layout
    }

    override fun initParam() {
        super.initParam()
        if (arguments != null) {
            // getInstance writes these keys, so they must match it. The defaults apply when a key
            // is absent.
            from_page_code = requireArguments().getString("from_page_code", "")
            from_page_id = requireArguments().getInt("from_page_id", 0)
        }
    }

    override fun initView() {
        setRecyclerItemDecorationPadding(
            getRecyclerView(), 0,
            R.dimen.magic_dimens_element_vertical_middle_2
        )
    }

    /**
     * The observers are registered before listPageHelper exists. The list observer reaches the
     * helper through a safe call, so a result that arrives while the helper is still null is not
     * passed to it.
     */
    override fun initData() {
        initXEventBus()
        listPageHelper = ComListPageHelper(
            viewModel,
            this,
            this
        )
        mMsgAdapter = listPageHelper?.mAdapter
    }

    fun initXEventBus() {
        XEventBus.observe<Int>(
            this,
            "refresh_station_message_dynamics",
            true
        ) { }

        // A null response is skipped. A missing hasNextPage counts as false, which tells the
        // helper there is no further page.
        viewModel.msgListLiveData.observe(this) { commonDataResponse ->
            commonDataResponse?.let { response ->
                listPageHelper?.setListData(
                    response.data?.briefMsgList,
                    response.getListDataType,
                    response.data?.hasNextPage == true
                )
            }
        }

        // When account info finishes loading, the unread count is refreshed and the first page is
        // reloaded.
        XEventBus.observe<AccountInfoFinishEvent>(
            this,
            "AccountInfoFinishEvent",
            false
        ) {
            MsgCenterShowRedHotHelper.refreshStationUnreadCount()
            viewModel.getMsgList(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
        }
    }

    override fun onLoadMore() {
        viewModel.getMsgList(BaseDataViewModel.GetListDataType.LOAD_MORE)
    }

    override fun onRefresh() {
        MsgCenterShowRedHotHelper.refreshStationUnreadCount()
        // Calls getMsgList without an argument, so the view model's default request type applies,
        // while lazyLoad and retry pass PAGE_REFRESH explicitly.
        viewModel.getMsgList()
    }

    override fun lazyLoad() {
        MsgCenterShowRedHotHelper.refreshStationUnreadCount()
        viewModel.getMsgList(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
    }

    /**
     * The click is reported first, so every route below, including the early returns, is reported.
     */
    override fun onItemClick(data: BriefMsgBean, position: Int) {
        super.onItemClick(data, position)
        // 上报
        val deepLinkPack = DeepLinkUtils.getPackageName(data.deeplink?.trim())
        viewModel.reportMsgClick(
            from_page_code,
            from_page_id,
            data.msgId,
            position,
            data.scene,
            deepLinkPack
        )
        // Badge codes "1", "2" and "3" all jump to the same contents URI built from packageName.
        // The return then skips the URL-type, deeplink and package routing below, and other codes
        // fall through to it.
        data.badgeType?.let {
            when (it) {
                // 有游戏更新, 跳转应用
                "1" -> {
                    DeepLinkUtils.deeplinkJump(
                        "gamecenter://contents?pageid=1002&apkname=" + data.packageName
                    )
                    return
                }

                // 游戏有内测, 跳转应用
                "2" -> {
                    DeepLinkUtils.deeplinkJump(
                        "gamecenter://contents?pageid=1002&apkname=" + data.packageName
                    )
                    return
                }

                // 有新游上架, 跳转应用
                "3" -> {
                    // 有新游上架, 跳转应用
                    DeepLinkUtils.deeplinkJump(
                        "gamecenter://contents?pageid=1002&apkname=" + data.packageName
                    )
                    return
                }

                else -> {
                }
            }
        }
        GCLog.i(TAG, "app urlType = ${data.urlType}")
        // urlType 4 opens data.url in the common web view, titled with the app name.
        if (data.urlType == 4) { // H5游戏
            GoRouterHelper.run {
                build("/bu_h5/WebViewCommonActivity")
                    .apply {
                        putString("key_web_url", data.url)
                        putString("key_web_title", data.appName)
                        putBoolean("key_is_inside", true)
                    }
                    .safeGo()
            }
        } else if (!TextUtils.isEmpty(data.deeplink)) {
            // 跳转Deeplink
            ReportHelper.saveReportItemPosData(position)
            // The item position is saved for reporting and is also passed into the deeplink jump.
            data.deeplink?.let { DeepLinkUtils.deeplinkJump(it, position = position) }
        } else {
            val packageName = data.packageName
            // With no deeplink and no package name, the click does nothing after the report.
            if (packageName.isNullOrEmpty()) return
            // An installed game is launched directly. Otherwise its detail page opens with the
            // saved position as report data.
            if (PackageHelper.checkApkIsInstalledWithPkg(packageName)) {
                IntentHelper.openCurrentActivity(activity, packageName)
            } else {
                // 跳转游戏详情
                GoRouterHelper.run {
                    build("/bu_gamedetailpage/NewAppDetailActivity")
                        .apply {
                            putString("package_name", packageName)
                            putSerializable(
                                "report_item_data",
                                ReportHelper.saveReportItemPosData(position)
                            )
                        }
                        .safeGo(activity)
                }
            }
        }
    }

    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        // A retry always asks for a full page refresh, whether or not the retry view is showing.
        viewModel.getMsgList(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
    }

    override fun onStop() {
        super.onStop()
        alreadyReportList.clear()
    }

    override fun onVisible() {
        // Global report page fields are overwritten every time this page becomes visible, so
        // reports sent from here carry this page's codes even after another page has changed them.
        ReportArgsHelper.first_page_code = ReportPageCode.PersonalMsgRemind.code
        XReportParams.PagesParams.current_page_type = "F35"
        XReportParams.PagesParams.first_page_type = "F35"
        super.onVisible()
        viewModel.reportVisit(from_page_code, from_page_id, 1)
        // Removes the listener from the previous visit before creating a new one, so only one
        // exposure listener is active at a time.
        scrollListener?.let { binding.recyclerView.removeOnScrollListener(it) }
        scrollListener = object :
            RecyclerViewReportUtils.RecyclerScrollListener(mIsPageVisible) {
            override fun reportRv(rv: RecyclerView, isOnScrolled: Boolean) {
                viewModel.reportMsgGameDynamicsExposure(
                    rv,
                    alreadyReportList,
                    from_page_code,
                    from_page_id,
                    2
                )
            }
        }.also { binding.recyclerView.addOnScrollListener(it) }
    }

    override fun onEmptyViewCreated(emptyView: View) {
        super.onEmptyViewCreated(emptyView)
        // Replaces the shared empty view's default image and text with this page's icon and
        // message.
        emptyView.findViewById<ImageView?>(R.id.iv_no_data)
            ?.setImageResource(R.drawable.ic_msg_empty)
        emptyView.findViewById<TextView>(R.id.zy_no_data_tv).setText(R.string.no_dynamics)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the two bus observers registered in initXEventBus, by their event names and this
        // owner.
        XEventBus.removeObserve("refresh_station_message_dynamics", this)
        XEventBus.removeObserve("AccountInfoFinishEvent", this)
    }
}

/*
 * Shows the user's reserved games as a paged list of assembly cards, and reports page views, card
 * exposure and clicks. getInstance puts a PageInfoBean in the arguments, and initParam reads it
 * back. initData then asks the view model for the first page, and the load-more listener asks for
 * later pages. Each response comes back through pageAssListLiveData into dealData, which joins
 * card shapes across page borders, appends the items and stops load-more on an empty page.
 * Exposure is deduplicated by package name in viewModel.reportList, which is cleared when the
 * fragment turns invisible. onVisible sets the shared ReportArgsHelper and XReportParams page
 * fields that every later report reads.
 */
package com.hihonor.gamecenter.bu_mine.reserve

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.CardType
import com.hihonor.gamecenter.base_net.data.PageInfoBean
import com.hihonor.gamecenter.base_net.data.SubMenuBean
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.base_report.constant.ReportConstant
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.budownloadinstall.XDownloadReportHelper
import com.hihonor.gamecenter.bu_base.core.AssemblyItemTypes
import com.hihonor.gamecenter.bu_base.ext.init
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseAssembliesDownloadFragment
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.quickgame.QuickGameUtils
import com.hihonor.gamecenter.bu_base.report.RecyclerViewReportUtils
import com.hihonor.gamecenter.bu_base.report.ReportHelperUtils
import com.hihonor.gamecenter.bu_base.widget.LoadingMoreView
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.databinding.FragmentMyReserveAssBinding
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper
import com.hihonor.secure.android.common.intent.IntentUtils

class MyReserveAssFragment :
    BaseAssembliesDownloadFragment<MyReserveAssVM, FragmentMyReserveAssBinding, AssemblyInfoBean>() {

    private var mPageInfoBean: PageInfoBean? = null
    private var mSubTab: SubMenuBean? = null

    /**
     * Item type of the last card of the newest page, from AssemblyItemTypes.getItemType(type,
     * style). It starts at 0 and is sent with each LOAD_MORE request.
     */
    private var itemViewType = 0

    private val mAdapter by lazy { MyReserveAssAdapter() }

    override fun getAssembliesAdapter(): BaseAssembliesProviderMultiAdapter<AssemblyInfoBean> {
        return mAdapter
    }

    override fun enableAssReport() = false

    override fun initParam() {
        super.initParam()
        // The key must match the one written in getInstance. If nothing is found, mPageInfoBean
        // stays null, no page is requested, and supportLoadAndRetry returns true.
        mPageInfoBean = IntentUtils.safeGetSerializable(
            arguments,
            "page_info",
            PageInfoBean::class.java
        )
        // Cached only for report fields; the load-more listener and initData read the first sub
        // menu from mPageInfoBean again each time.
        mSubTab = mPageInfoBean?.subMenu?.firstOrNull()
    }

    override fun initView() {
        binding.fragment = this
        binding.rvReserveAss.init(binding.rvReserveAss.context, mAdapter, enableOverScroll = true, enablePhysicalFling = true)
        mAdapter.loadMoreModule.apply {
            // Load-more may start even when the first page does not fill the screen, and it fires
            // on its own as the list nears its end.
            isEnableLoadMoreIfNotFullPage = true
            loadMoreView = LoadingMoreView()
            isAutoLoadMore = true
            isEnableLoadMore = true
            setOnLoadMoreListener {
                mPageInfoBean?.subMenu?.firstOrNull()?.let {
                    viewModel.getPageAssList(
                        BaseDataViewModel.GetListDataType.LOAD_MORE,
                        it,
                        itemViewType
                    )
                }
            }
        }
        // Reports exposure from scroll callbacks; mIsPageVisible is passed to the listener along
        // with it.
        binding.rvReserveAss.addOnScrollListener(object :
            RecyclerViewReportUtils.RecyclerScrollListener(mIsPageVisible) {
            override fun reportRv(rv: RecyclerView, isOnScrolled: Boolean) {
                reportViewExposure(rv)
            }
        })
        setRecyclerItemDecorationPadding(
            binding.rvReserveAss,
            R.dimen.compat_width_height_12dp,
            R.dimen.compat_margin_padding_76dp
        )
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        viewModel.pageAssListLiveData.observe(this) { response ->
            dealData(response)
        }
    }

    private fun dealData(respData: PageAssemblyListResp?) {
        // A null response, or one with no items, turns load-more off. The empty view appears only
        // for a null response or an empty refresh, so an empty LOAD_MORE page keeps the cards
        // already shown.
        if (respData == null || respData.assList.isNullOrEmpty()) {
            mAdapter.loadMoreModule.isEnableLoadMore = false
            if (respData == null || respData.getListDataType == BaseDataViewModel.GetListDataType.PAGE_REFRESH.type) {
                showEmptyView()
            }
        } else {
            respData?.assList?.also { assList ->
                mAdapter.addHeadType(mPageInfoBean, respData.assList?.firstOrNull()?.assName ?: "")
                val lastItemData = viewModel.lastItemData
                // A page whose first card is MIDDLE or BOTTOM continues a group from the previous
                // page, so the previous last card must change shape. For example, a SINGLE last
                // card followed by a page starting with BOTTOM becomes TOP. Any other last card,
                // such as BOTTOM, becomes MIDDLE.
                val hasMore =
                    (assList.first()).cardType == CardType.MIDDLE || assList.first().cardType == CardType.BOTTOM
                if (lastItemData != null && hasMore) {
                    if (lastItemData.cardType == CardType.SINGLE) {
                        lastItemData.cardType = CardType.TOP
                    } else {
                        lastItemData.cardType = CardType.MIDDLE
                    }
                    // Runs before addData, so data.size - 1 still points at the previous last
                    // card, whose shape was just changed.
                    mAdapter.notifyItemChanged(mAdapter.data.size - 1)
                }
                mAdapter.loadMoreModule.apply {
                    // The preload threshold equals the size of the page just received.
                    preLoadNumber = assList.size
                    loadMoreComplete()
                    if (assList.isEmpty()) {
                        isEnableLoadMore = false
                    } else {
                        mAdapter.addData(assList)
                        assList.lastOrNull()?.also {
                            // Records the last card's type for the next LOAD_MORE request.
                            itemViewType = AssemblyItemTypes.getItemType(it.type, it.style)
                        }
                    }
                }
            }
        }
        // Runs for every non-null list, including an empty one, after the stitching above has read
        // viewModel.lastItemData.
        respData?.assList?.also { mutableListOf ->
            viewModel.saveLastSingleItem(mutableListOf)
        }

        GCLog.i(
            "ReserveMy",
            "dealData() respData.pageNum is:${respData?.pageNum}, " +
                    "getListDataType is:${viewModel.getListDataType(respData?.getListDataType)}."
        )
    }

    override fun initData() {
        mPageInfoBean?.subMenu?.firstOrNull()?.let {
            viewModel.getPageAssList(BaseDataViewModel.GetListDataType.PAGE_REFRESH, it)
        }
        // The first exposure report waits ReserveShareViewModel.DELAY_REPORT_TIME so the first
        // rows can be laid out before visibility is measured.
        binding.rvReserveAss.postDelayed({
            reportViewExposure(binding.rvReserveAss)
        }, ReserveShareViewModel.DELAY_REPORT_TIME)
    }

    override fun onResume() {
        super.onResume()
        // Sends a page exposure on every resume, with the first sub menu's extraData.
        MyReserveReportManager.reportMyBookingExposure(
            ReportArgsHelper.first_page_code,
            ReportArgsHelper.current_page_code,
            XReportParams.PagesParams.current_page_id,
            XReportParams.PagesParams.first_page_id,
            ReportArgsHelper.from_page_code,
            XReportParams.PagesParams.from_page_id,
            "",
            mSubTab?.extraData
        )
    }

    override fun onVisible() {
        super.onVisible()
        // The order matters: the from_ fields copy the current values before those are replaced,
        // so the previous page becomes the source page. Afterwards, first and current both point
        // at this page.
        with(ReportArgsHelper) {
            from_page_code = current_page_code
            first_page_code = ReportPageCode.MyReservation.code
            current_page_code = first_page_code

            with(XReportParams.PagesParams) {
                from_page_type = current_page_type
                current_page_type = "F13"
                first_page_type = "F13"
                from_page_id = current_page_id
                first_page_id = ""
                // A null pageId gives the string "null" here, while the numeric ids below fall
                // back to 0.
                current_page_id = "${mSubTab?.pageId}"
            }
            current_page_id = mSubTab?.pageId ?: 0
            first_page_id = mSubTab?.pageId ?: 0
        }
    }

    override fun onInvisible() {
        super.onInvisible()
        GCLog.i("ReserveMy", "onInvisible")
        // After clearing, cards already reported are reported again the next time the page is
        // shown.
        viewModel.reportList.clear()
    }

    /**
     * Builds one JSON item per newly seen, visible card and sends them all in a single report.
     */
    fun reportViewExposure(recyclerView: RecyclerView) {
        var assemblyInfoBean: AssemblyInfoBean? = null
        // Nothing is reported when the helper returns no visible positions.
        val visibleItem = RecyclerViewHelper.getVisibleItem(recyclerView, false) ?: return
        val array = JsonArray()
        visibleItem.forEach { index ->
            assemblyInfoBean = mAdapter.data.getOrNull(index)
            // Cards with itemViewType 8000 are never reported.
            if (assemblyInfoBean?.itemViewType == 8000) return@forEach
            // toString turns a missing package into "null", so every card without a package shares
            // one dedup entry.
            val packageName = assemblyInfoBean?.appInfo?.packageName.toString()
            if (viewModel.reportList.contains(packageName)) return@forEach
            val viewByPosition = recyclerView.layoutManager?.findViewByPosition(index)
                ?: return@forEach

            // A card that fails the visible-area check is not added to reportList, so a later
            // scroll can still report it.
            if (!RecyclerViewReportUtils.isRectVisible(
                    viewByPosition,
                    index,
                    myBlurBasePattern,
                    recyclerView
                )
            ) {
                GCLog.d("ReserveMy", "reportExposure:index=$index isVisibleRect half false continue")
                return@forEach
            }
            // The package is marked as reported before the JSON is built, so a card visible in two
            // passes is sent only once until onInvisible.
            viewModel.reportList.add(packageName)
            val jsonItem = JsonObject().apply {
                addProperty("item_pos", index)
                addProperty("app_package", assemblyInfoBean?.appInfo?.packageName)
                addProperty(
                    "app_version",
                    assemblyInfoBean?.appInfo?.versionCode
                )
                addProperty(
                    ReportConstant.TRACKING_PARAMETER,
                    assemblyInfoBean?.appInfo?.channelInfo
                )
                addProperty(
                    "button",
                    ReportHelperUtils.getExposureBtnType(assemblyInfoBean?.appInfo, assemblyInfoBean)
                )
                ReportHelperUtils.putExposureListCommonParams(
                    this,
                    assemblyInfoBean?.appInfo,
                    assemblyInfoBean
                )
            }
            array.add(jsonItem)
        }
        // No report is sent when every visible card was skipped.
        if (array.isEmpty) return
        MyReserveReportManager.reportMyBookingRecExposure(
            first_page_code = ReportArgsHelper.first_page_code,
            current_page_code = ReportArgsHelper.current_page_code,
            current_page_id = XReportParams.PagesParams.current_page_id,
            first_page_id = XReportParams.PagesParams.first_page_id,
            from_page_code = ReportArgsHelper.from_page_code,
            from_page_id = XReportParams.PagesParams.from_page_id,
            "",
            ass_id = "${assemblyInfoBean?.assId}",
            ass_type = "${AssemblyItemTypes.getItemType(assemblyInfoBean?.type, assemblyInfoBean?.style)}",
            exposure = array.toString()
        )
    }

    override fun getLayoutId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_my_reserve_ass
    }

    override fun lazyLoad() {}

    /**
     * Load-and-retry is offered only when no page info arrived in the arguments.
     */
    override fun supportLoadAndRetry(): Boolean {
        return mPageInfoBean == null
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Redraws every card after a configuration change so layouts are rebuilt with the new
        // resources.
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Returns false for content taps that reach the click report and for unknown views, and true
     * otherwise, including a content tap that opens a quick game.
     */
    override fun dispatchItemChildClick(
        data: AssemblyInfoBean?,
        view: View,
        position: Int,
        absPosition: Int
    ): Boolean {
        var clickExposure = true
        when (view.id) {
            R.id.tv_goto_booking -> {
                GCLog.i("ReserveMy", "tv_goto_booking url${data?.url}")
                viewModel.jumpDetail(data?.url)
                MyReserveReportManager.reportMyBookingGoSee(
                    first_page_code = ReportArgsHelper.first_page_code,
                    current_page_code = ReportArgsHelper.current_page_code,
                    current_page_id = XReportParams.PagesParams.current_page_id,
                    first_page_id = XReportParams.PagesParams.first_page_id,
                    from_page_code = ReportArgsHelper.from_page_code,
                    from_page_id = XReportParams.PagesParams.from_page_id,
                    from_ass_id = "",
                    url = mSubTab?.extraData
                )
            }

            R.id.btn_download -> {
                // The adapter position minus one is used as the item position here, in
                // openQuickGame and in the item click report.
                ReportArgsHelper.item_pos = position - 1
                ReportArgsHelper.ass_pos = 0
                XReportParams.AssParams.ass_id = "F12"
                val appInfo = data?.appInfo
                // A gameType of 1 opens a quick game instead of the download flow.
                if (appInfo != null && appInfo.gameType == 1) {
                    openQuickGame(appInfo, position - 1)
                } else {
                    // The download path goes through the base class's dealDownloadClick with a
                    // fixed code.
                    dealDownloadClick(data?.appInfo, "8810135104")
                }
            }

            R.id.layout_provider_content -> {
                val appInfo = data?.appInfo
                if (appInfo != null && appInfo.gameType == 1) {
                    openQuickGame(appInfo, position - 1)
                    return true
                }
                // The area id is the card's item type as text, computed the same way as in
                // dealData.
                val areaId = AssemblyItemTypes.getItemType(data?.type, data?.style).toString()
                MyReserveReportManager.reportMyBookingRecItemClick(
                    ReportArgsHelper.first_page_code,
                    ReportArgsHelper.current_page_code,
                    XReportParams.PagesParams.current_page_id,
                    XReportParams.PagesParams.first_page_id,
                    ReportArgsHelper.from_page_code,
                    XReportParams.PagesParams.from_page_id,
                    "",
                    "${data?.assId}",
                    "${position - 1}",
                    data?.appInfo?.packageName,
                    "${data?.appInfo?.versionCode}",
                    data?.appInfo?.channelInfo,
                    areaId
                )
                clickExposure = false
            }

            else -> {
                clickExposure = false
            }
        }
        return clickExposure
    }

    override fun customEmptyLayoutId(): Int {
        return R.layout.zy_recervation_empty_layout
    }

    private fun openQuickGame(appInfoBean: AppInfoBean, position: Int) {
        // The deeplink is followed only when QuickGameUtils accepts it as a quick game link. The
        // download click below is reported either way.
        appInfoBean.deeplink?.let { deeplink ->
            if (QuickGameUtils.isQuickGameDeepLink(deeplink)) {
                QuickGameUtils.intentToQuickGame(
                    deeplink,
                    position,
                    appInfoBean,
                    appInfoBean.channelInfo, appInfoBean.extraChannelInfo
                )
            }
        }
        XDownloadReportHelper.reportDownloadClick(appInfoBean)
    }

    companion object {

        /**
         * Puts pageInfo under "page_info", the key that initParam reads.
         */
        fun getInstance(pageInfo: PageInfoBean) = MyReserveAssFragment().apply {
            val args = Bundle()
            args.putSerializable("page_info", pageInfo)
            arguments = args
        }
    }
}

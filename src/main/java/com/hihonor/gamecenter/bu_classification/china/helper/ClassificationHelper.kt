/*
 * Provides helpers for a classification screen: a visit report, an estimate of how far a
 * RecyclerView has scrolled, grid span counts based on the current column count, and click
 * handling for two list adapters. The click handlers write positions and label ids into the shared
 * static holders ReportArgsHelper and XReportParams.AssParams. They then open a page through
 * GoRouterHelper or pass an app to the download callback, and send a report that reads some of
 * those holders back, so the order of writes matters. The only state the object keeps is the
 * cached height of row 0, shared by every list that calls the scroll estimate.
 */
package com.hihonor.gamecenter.bu_classification.china.helper

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.response.ItemThirdBean
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.bu_base.assembly.AssemblyHelper
import com.hihonor.gamecenter.bu_base.bean.AppDetailHeaderBean
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.report.ReportHelperUtils
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.bu_base.widget.SellingPointNewTypeLayout
import com.hihonor.gamecenter.bu_classification.R
import com.hihonor.gamecenter.bu_classification.china.adapter.ThirdClassificationChildNoExpandAdapter
import com.hihonor.gamecenter.bu_classification.china.adapter.ThirdClassificationExpandAdapter
import com.hihonor.gamecenter.bu_classification.china.inter.IClassificationDownloadInterface

object ClassificationHelper {

    // Height of row 0, kept from the last time it was the first visible row.
    private var lastFirstHeight = 0

    /**
     * 分类页面上报
     */
    fun reportClassificationVisit(reportPageParamBean: ReportPageParamBean? = null) {
        // Each field prefers the value from the passed bean and falls back to the global
        // ReportArgsHelper or XReportParams value when the bean or that field is null; page ids
        // are sent as strings.
        GCReportManager.reportClassificationVisit (
            reportPageParamBean?.first_page_code
                ?: ReportArgsHelper.first_page_code,
            (reportPageParamBean?.first_page_id
                ?: ReportArgsHelper.first_page_id).toString(),
            reportPageParamBean?.current_page_code
                ?: ReportArgsHelper.current_page_code,
            (reportPageParamBean?.current_page_id
                ?: ReportArgsHelper.current_page_id).toString(),
            reportPageParamBean?.first_page_type
                ?: XReportParams.PagesParams.first_page_type,
            reportPageParamBean?.current_page_type
                ?: XReportParams.PagesParams.current_page_type,
        )
    }

    /**
     * Returns the estimated scrolled distance in pixels, offset by recyclerViewTop, or null when
     * it cannot be measured; callers must handle null.
     */
    fun getScrollYDistance(recyclerView: RecyclerView, recyclerViewTop: Int): Int? {
        // 量出高度
        try {
            // GridLayoutManager is a LinearLayoutManager, so the first branch only narrows the
            // type; any other layout manager fails the cast and ends in the catch.
            val layoutManager =
                if (recyclerView.layoutManager is GridLayoutManager) {
                    recyclerView.layoutManager as GridLayoutManager
                } else {
                    recyclerView.layoutManager as LinearLayoutManager
                }
            // With no laid-out children this is -1, findViewByPosition returns null and the !!
            // below throws, which yields null.
            val position = layoutManager.findFirstVisibleItemPosition()
            // Starts from the cached height so the estimate still counts row 0 after it scrolls
            // out of view; before row 0 has ever been measured this is 0.
            var firstHeight = lastFirstHeight
            if (position == 0) {
                firstHeight = layoutManager.findViewByPosition(0)!!.height
                lastFirstHeight = firstHeight
            }
            val firstVisiableChildView = layoutManager.findViewByPosition(position)!!
            val itemHeight = firstVisiableChildView.height
            if (position == 0) {
                // While row 0 is the first visible row, the distance is just how far its top has
                // moved, e.g. top -120 with recyclerViewTop 0 gives 120.
                return recyclerViewTop - firstVisiableChildView.top
            }
            // Assumes every row after row 0 is as tall as the first visible one. For example,
            // position 3 with a 200 px row whose top is at -50 gives
            // recyclerViewTop + firstHeight + 2 * 200 + 50.
            return recyclerViewTop + ((position - 1) * itemHeight) - (firstVisiableChildView.top) + firstHeight
        } catch (e: Throwable) {
            // Catches every Throwable, including the failed cast and the null view, so nothing
            // propagates to the scroll listener.
            return null
        }
    }

    /**
     * A commCount of exactly 1 gives one span; any other value, including 0 or 3, gives two.
     */
    fun getSpanCount() : Int {
        return if (UIColumnHelper.commCount == 1) {
            1
        } else {
            2
        }
    }

    /**
     * Always twice getSpanCount: 2 for a single column, otherwise 4.
     */
    fun getSpanCountSpecialAreaPicture() : Int {
        return if (UIColumnHelper.commCount == 1) {
            2
        } else {
            4
        }
    }

    /**
     * Only the two download view ids act; other child ids only clear the assembly id. The item at
     * position must be an AssemblyInfoBean, or the cast throws.
     */
    fun setOnItemChildClickListenerAdapterChildNoExpand(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
        mAdapterChildNoExpand: ThirdClassificationChildNoExpandAdapter,
        classificationDownloadInterface: IClassificationDownloadInterface
    ) {
        // Cleared on every child click, whichever view was hit.
        XReportParams.AssParams.ass_id = ""
        val assBean = adapter.getItem(position) as AssemblyInfoBean
        when (view.id) {
            R.id.btn_download, R.id.view_point_download -> {
                // Stores the adapter position on the app before it is handed to the download
                // callback; with no appInfo, nothing is downloaded but the report values below are
                // still written.
                assBean.appInfo?.apply {
                    itemPosition = position
                }
                assBean.appInfo?.let {
                    classificationDownloadInterface.dealDownloadClickCallback(it)
                }
                // These values are written after the download callback returns, so the callback
                // sees the holders as they were before this click.
                ReportArgsHelper.run {
                    second_page_pos = position
                    item_pos = position
                    XReportParams.AssParams.run {
                        item_pos = position
                    }
                    label_id = mAdapterChildNoExpand.secondLabelId
                    label_id_sub = mAdapterChildNoExpand.thirdLabelId
                    expand = mAdapterChildNoExpand.expand
                }
            }
            else -> {}
        }
    }

    /**
     * Rows are ItemThirdBean assemblies that each hold an app list. The clicked view's tag gives
     * the index of the app within the row, and position gives the row.
     */
    fun setOnItemChildClickListenerAdapterExpand(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
        mAdapterExpand: ThirdClassificationExpandAdapter,
        classificationDownloadInterface: IClassificationDownloadInterface
    ) {

        XReportParams.AssParams.ass_id = ""

        // A view without a tag maps to index 0, the first app of the row; a non-Int tag makes the
        // cast throw.
        val secondPosition = (view.tag ?: 0) as Int
        ReportArgsHelper.item_pos = secondPosition
        XReportParams.AssParams.run {
            item_pos = secondPosition
        }
        val assBean = adapter.getItem(position) as ItemThirdBean

        // The tag must be a valid index into appList, because get() throws on an out-of-range
        // index; a null assembly or list gives null here.
        val clickedAppInfo = assBean.ass?.appList?.get(secondPosition)
        // Computed once before the branch and used by both click reports below.
        val exposureCommonParams = ReportHelperUtils.getExposureClickCommonParams(
            clickedAppInfo,
            null
        )
        when (view.id) {
            // The title and the more link open the label list for this assembly. A missing id
            // falls back to 0 and a missing name to an empty string.
            R.id.zy_discover_title_more_ll, R.id.tv_third_title -> {
                val labelId = assBean.ass?.labelId ?: 0L
                val parentId = assBean.ass?.parentId ?: 0L
                val labelName = assBean.ass?.labelName ?: ""
                val card = GoRouterHelper.build("/gameCenter/AssemblyLabelListActivity")
                // putLong takes the value first and the key second, unlike putString.
                card.putLong(labelId, "key_res_id")
                card.putString("key_ass_name", labelName)
                card.putLong(parentId, "key_parent_id")
                card.putSerializable("report_page_data", ReportHelper.saveReportPageData())
                card.putBoolean("key_is_classification", true)
                with(GoRouterHelper) { card.safeGo() }

                val items = GCReportManager
                // The MORE report uses the row position as item_pos and sends an empty package and
                // version 0. The button and selling-point fields still come from the app at the
                // tag index.
                items.reportClassificationPageClick (
                    first_page_code = mAdapterExpand.mGcReportPageParamBean?.first_page_code ?: ReportArgsHelper.first_page_code,
                    current_page_id = mAdapterExpand.mGcReportPageParamBean?.current_page_id ?: ReportArgsHelper.current_page_id.toString(),
                    first_page_id = mAdapterExpand.mGcReportPageParamBean?.first_page_id ?: ReportArgsHelper.first_page_id.toString(),
                    current_page_code = mAdapterExpand.mGcReportPageParamBean?.current_page_code ?: ReportArgsHelper.current_page_code,
                    second_page_pos = ReportArgsHelper.second_page_pos,
                    click_type = ReportClickType.MORE.code,
                    item_pos = position,
                    app_package = "",
                    app_version = 0,
                    label_id = labelId,
                    button = ReportHelperUtils.getExposureBtnType(clickedAppInfo).toString(),
                    sell_point_id = SellingPointNewTypeLayout.getSalePointId(clickedAppInfo),
                    sell_point_filtered = SellingPointNewTypeLayout.getFilteredSalePointId(clickedAppInfo),
                    extendReportMap = exposureCommonParams,
                )
            }
            // Only view_point_download is handled here; btn_download falls to the empty else
            // branch.
            R.id.view_point_download -> {
                // The tagged app gets its index within the row as itemPosition before it goes to
                // the download callback; nothing is called when the app is null.
                assBean.ass?.appList?.get(secondPosition)?.apply {
                    itemPosition = secondPosition
                }?.let {
                    classificationDownloadInterface.dealDownloadClickCallback(it)
                }
                ReportArgsHelper.run {
                    // second_cate_id and label_id_sub both take the assembly's label id, while
                    // label_id takes the adapter's second label id.
                    second_cate_id = assBean.ass?.labelId ?: 0
                    second_page_pos = position
                    item_pos = secondPosition
                    label_id = mAdapterExpand.secondLabelId
                    label_id_sub = assBean.ass?.labelId?:0L
                    expand = mAdapterExpand.expand
                }
            }
            // urlType 4 opens the app's url in the in-app web page. Any other type opens the
            // detail page, guarded against fast double clicks.
            R.id.view_point_iv_app_icon,
            R.id.view_point_item -> {
                assBean.ass?.appList?.get(secondPosition)?.run {
                    if (urlType == 4) {
                        val card = GoRouterHelper.build("/bu_h5/WebViewCommonActivity")
                        card.putString("key_web_url", url)
                        card.putString("key_web_title", name)
                        card.putBoolean("key_is_inside", true)
                        with(GoRouterHelper) { card.safeGo() }
                    } else {
                        // This return leaves the whole handler, not just the run block, so a fast
                        // double click also skips the click report below.
                        if (ViewClickUtil.isFastDoubleClick()) return
                        ReportArgsHelper.item_pos = secondPosition
                        val card = GoRouterHelper.build("/bu_gamedetailpage/NewAppDetailActivity")
                        AppDetailHeaderBean.getAppBaseInfoBean(
                            this
                        )?.let {
                            card.putSerializable(
                                "KEY_APP_BASE_INFO_BEAN",
                                it
                            )
                        }
                        card.putString("packageName", packageName)
                        card.putString("appName", name)
                        // lastPageCode is the ranking list code only when the current page code is
                        // the ranking list; every other page reports the classification code.
                        card.putString(
                            "lastPageCode",
                            if (ReportArgsHelper.current_page_code == ReportPageCode.RANKING_LIST.code)
                                ReportPageCode.RANKING_LIST.code
                            else
                                ReportPageCode.Classification.code
                        )
                        // A null refId is sent as 0; like putLong, putInt takes the value before
                        // the key.
                        card.putInt(
                            refId ?: 0,
                            "refId"
                        )
                        card.putString(
                            "key_channel_info",
                            channelInfo
                        )
                        card.putString(
                            "key_ext_channel_info",
                            extraChannelInfo
                        )
                        with(GoRouterHelper) { card.safeGo() }
                    }
                }
                // The ITEM report is sent for both the web and detail paths, and also when the
                // tagged app is null, in which case package, version and tracking parameter are
                // null.
                val items = GCReportManager
                items.run {
                    reportClassificationPageClick (
                        first_page_code = mAdapterExpand.mGcReportPageParamBean?.first_page_code ?: ReportArgsHelper.first_page_code,
                        current_page_id = mAdapterExpand.mGcReportPageParamBean?.current_page_id ?: ReportArgsHelper.current_page_id.toString(),
                        first_page_id = mAdapterExpand.mGcReportPageParamBean?.first_page_id ?: ReportArgsHelper.first_page_id.toString(),
                        current_page_code = mAdapterExpand.mGcReportPageParamBean?.current_page_code ?: ReportArgsHelper.current_page_code,
                        second_page_pos = ReportArgsHelper.second_page_pos,
                        click_type = ReportClickType.ITEM.code,
                        item_pos = secondPosition,
                        app_package = clickedAppInfo?.packageName,
                        app_version = clickedAppInfo?.versionCode,
                        label_id = mAdapterExpand.secondLabelId,
                        label_id_sub = assBean.ass?.labelId,
                        expand = mAdapterExpand.expand,
                        button = ReportHelperUtils.getExposureBtnType(clickedAppInfo).toString(),
                        trackingParameter = clickedAppInfo?.channelInfo,
                        sell_point_id = SellingPointNewTypeLayout.getSalePointId(clickedAppInfo),
                        sell_point_filtered = SellingPointNewTypeLayout.getFilteredSalePointId(clickedAppInfo),
                        extendReportMap = exposureCommonParams,
                    )
                }
            }
            else -> {

            }
        }
    }

    /**
     * Writes the row position into both position holders, opens the detail page through
     * AssemblyHelper.jumpDetailPage, then reports an ITEM click.
     */
    fun setOnItemClickListenerAdapterChildNoExpand(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
        mAdapterChildNoExpand: ThirdClassificationChildNoExpandAdapter
    ) {
        ReportArgsHelper.item_pos = position
        XReportParams.AssParams.run {
            item_pos = position
        }
        // The nullable cast lets a null item go through with null report fields; an item of
        // another type still throws.
        val clickItem = adapter.getItem(position) as AssemblyInfoBean?
        val exposureCommonParams = ReportHelperUtils.getExposureClickCommonParams(clickItem?.appInfo,clickItem)
        AssemblyHelper.jumpDetailPage(clickItem,-1)
        // second_page_pos is read from ReportArgsHelper, so it holds whatever an earlier click or
        // page last stored there.
        GCReportManager.reportClassificationPageClick (
            first_page_code = mAdapterChildNoExpand.mGcReportPageParamBean?.first_page_code ?: ReportArgsHelper.first_page_code,
            current_page_id = mAdapterChildNoExpand.mGcReportPageParamBean?.current_page_id ?: ReportArgsHelper.current_page_id.toString(),
            first_page_id = mAdapterChildNoExpand.mGcReportPageParamBean?.first_page_id ?: ReportArgsHelper.first_page_id.toString(),
            current_page_code = mAdapterChildNoExpand.mGcReportPageParamBean?.current_page_code ?: ReportArgsHelper.current_page_code,
            second_page_pos = ReportArgsHelper.second_page_pos,
            click_type = ReportClickType.ITEM.code,
            item_pos = position,
            app_package = clickItem?.appInfo?.packageName,
            app_version = clickItem?.appInfo?.versionCode,
            label_id = mAdapterChildNoExpand.secondLabelId,
            label_id_sub = mAdapterChildNoExpand.thirdLabelId,
            expand = mAdapterChildNoExpand.expand,
            button = ReportHelperUtils.getExposureBtnType(clickItem?.appInfo).toString(),
            sell_point_id = SellingPointNewTypeLayout.getSalePointId(clickItem?.appInfo),
            sell_point_filtered = SellingPointNewTypeLayout.getFilteredSalePointId(clickItem?.appInfo),
            extendReportMap = exposureCommonParams,
        )
    }
}

/*
 * Shared base for the app manager list screens: it owns one multi-type adapter that the parent
 * download activity receives through getAssembliesAdapter, sets up a two-span grid, and turns taps
 * on list rows into fold or expand, download, navigation and report actions. Row clicks go through
 * onItemClickCallBack, which writes the report position into ReportArgsHelper and XReportParams
 * and then opens a detail page. Child clicks either toggle a range of rows or start a download. A
 * reservation event from FlowEventBus is registered at construction, and its handler patches
 * matching rows in place with a partial refresh.
 */
package com.hihonor.gamecenter.bu_mine.manager.base

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.base_ui.layoutManager.WrapGridLayoutManager
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.assembly.AssemblyHelper
import com.hihonor.gamecenter.bu_base.bean.AppDetailHeaderBean
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseAssembliesDownloadActivity
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.widget.decoration.GridCommonDecoration
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.manager.base.adapter.AppManagerProviderMultiAdapter
import com.hihonor.gamecenter.bu_mine.manager.bean.AppManagerBean
import com.hihonor.gamecenter.bu_mine.manager.report.AppManagerReportHelper
import com.hihonor.gamecenter.com_eventbus.flow.FlowEventBus

abstract class BaseManagerActivity<VM : BaseDataViewModel<*>, VB : ViewDataBinding> :
    BaseAssembliesDownloadActivity<VM, VB, AssemblyInfoBean>() {
    /**
     * Single lazy adapter instance; the span lookup, fold logic, click handlers and the
     * reservation update all index into its data list, so positions used below are adapter
     * positions.
     */
    val mAdapter: AppManagerProviderMultiAdapter by lazy {
        AppManagerProviderMultiAdapter()
    }

    val mDecoration by lazy {
        GridCommonDecoration()
    }
    /**
     * Stays null until initView builds it.
     */
    var layoutManager: GridLayoutManager? = null
    /**
     * Runs at construction, before onCreate, so the event subscription exists as soon as the
     * activity does; it is bound to lifecycleScope and so ends with the activity's lifecycle.
     */
    init {
        initObserve()
    }

    /**
     * 折叠展开数据
     */
    private fun foldOrExpandData(position: Int, startPosition: Int) {
        //把startPosition与position之间的数据展开或者折叠
        val indexData = mAdapter.data.getOrNull(position - 1) as? AppManagerBean
        // The row just above the clicked footer lies inside the toggled range, so its current
        // visibility picks the direction; if that row is missing or not an AppManagerBean, the
        // check is false and the range is expanded.
        if (indexData?.isVisible == true) {//当前是显示状态，需要折叠一下
            // Rows strictly between startPosition and position are toggled; e.g. position 6 and
            // startPosition 3 toggle rows 4 and 5.
            for (index in startPosition + 1 until position) {
                (mAdapter.data.getOrNull(index) as? AppManagerBean)?.isVisible = false
            }
        } else {
            for (index in startPosition + 1 until position) {
                (mAdapter.data.getOrNull(index) as? AppManagerBean)?.isVisible = true
            }
        }
        // Refreshes startPosition through position inclusive; for 3 and 6 that is 4 rows, which
        // covers the header and the clicked footer as well as the toggled rows.
        mAdapter.notifyItemRangeChanged(startPosition, position - startPosition + 1)
    }
    private fun initObserve() {
        // The payload is an AppInfoBean; each event is applied to the current list by
        // updateReverseItem.
        FlowEventBus.observeEvent(lifecycleScope, "REFRESH_MY_RESERVATION_V2") { appInfoBean: AppInfoBean ->
            updateReverseItem(appInfoBean)
        }
    }
    /**
     * Hands the shared adapter to the parent activity.
     */
    override fun getAssembliesAdapter(): BaseAssembliesProviderMultiAdapter<AssemblyInfoBean>? {
        return mAdapter
    }
    override fun initView() {
        // Two spans per row, so a span size of 2 is a full-width row.
        layoutManager = WrapGridLayoutManager(this, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {

                override fun getSpanSize(position: Int): Int {
                    // Reads the list by direct index, so the lookup relies on the adapter data
                    // matching the positions the grid asks about.
                    val data = mAdapter.data[position]
                    // Items of view type 5 sit two per row only on a landscape pad; every other
                    // case takes the full width.
                    return if (data.itemViewType == 5 && UIColumnHelper.isPadLand()) {
                        1
                    } else {
                        2
                    }
                }
            }
        }
    }
    private fun jumpToGameDetail(position: Int, lastPageCode: String) {

        // Clears the current page id and assembly id before leaving for another page; item_pos is
        // left as the caller set it.
        ReportArgsHelper.current_page_id = 0
        XReportParams.AssParams.ass_id = ""
        val appInfo1 = mAdapter.data[position].appInfo
        // Nothing happens when the row has no app info.
        appInfo1?.let {
            // urlType 4 opens the app's url in the in-app web view with its name as the title; any
            // other type opens the native game detail page.
            if (it.urlType == 4) {
                with(GoRouterHelper) {
                    val card = build("/bu_h5/WebViewCommonActivity")
                    card.withString("key_web_url", appInfo1.url)
                    card.withString("key_web_title", appInfo1.name)
                    card.withBoolean("key_is_inside", true)
                    card.safeGo()
                }
            } else {
                with(GoRouterHelper) {
                    val card = build("/bu_gamedetailpage/NewAppDetailActivity")
                    val appBaseInfoBean = AppDetailHeaderBean.getAppBaseInfoBean(appInfo1)
                    // The base info bean is added only when one can be built from the app info;
                    // the package name and channel are always passed.
                    if (appBaseInfoBean != null) {
                        card.putSerializable("KEY_APP_BASE_INFO_BEAN", appBaseInfoBean)
                    }
                    val appInfo = mAdapter.data[position].appInfo
                    card.withString("package_name", appInfo?.packageName)
                    card.withString("key_channel_info", appInfo1.channelInfo)
                    card.withBoolean("generalize", true)
                    card.withString(
                        "lastPageCode",
                        lastPageCode
                    ) //跳转详情上个一页面
                    // Report data for the clicked position travels with the detail page.
                    card.putSerializable(
                        "report_item_data",
                        ReportHelper.saveReportItemPosData(position)
                    )
                    card.safeGo()
                }
            }

        }

    }

    //下载事件名称
    open fun downloadEvenName(): String {
        // Subclasses override this to name the download event passed to dealDownloadClick.
        return ""
    }

    override fun onItemChildClickCallBack(
        view: View,
        position: Int,
        childPos: Int,
        itemData: AssemblyInfoBean?
    ) {
        // Rows that are not AppManagerBean are ignored for child clicks.
        val indexData = itemData as? AppManagerBean ?: return
        when (view.id) {
            R.id.tv_bottom_content -> {
                // The row type picks where the foldable range starts: type 1 starts after row 3,
                // type 2 after row 2, and type 3 after the ignored-updates header. Any other type
                // does nothing.
                when (indexData.type) {
                    1 -> {
                        foldOrExpandData(position, 3)
                    }
                    2 -> {
                        foldOrExpandData(position, 2)
                    }
                    3 -> {
                        foldOrExpandData(position, mAdapter.getIgnoreUpdateHeaderPosition() + 1)
                    }
                    else -> {
                    }
                }
            }
            R.id.btn_download, R.id.view_point_download -> {
                ReportArgsHelper.run {
                    // The row's own index becomes the report position in both report holders
                    // before the download starts.
                    item_pos = indexData.index
                    XReportParams.AssParams.item_pos = indexData.index
                }
                // childPos picks which app inside the row is downloaded.
                dealDownloadClick(
                    AssemblyHelper.getChildAppInfo(itemData, childPos),
                    downloadEvenName()
                )
            }
        }
    }
    override fun onItemClickCallBack(itemData: AssemblyInfoBean?, view: View, position: Int) {
        // Only AppManagerBean rows react to a whole-row tap.
        if (itemData !is AppManagerBean) {
            return
        }
        when (itemData.itemViewType) {
            3002 -> {
                // Subtracts one leading row from the adapter position, so adapter position 4 is
                // reported as 3.
                val realPosition = position - 1
                ReportArgsHelper.run {
                    item_pos = realPosition
                    XReportParams.AssParams.item_pos = realPosition
                }
                jumpToGameDetail(position, ReportPageCode.APPUninstall.code)
                // Uninstall list click: sends the item's extra report info rather than its
                // channel.
                AppManagerReportHelper.reportUnInstallItemClick(
                    ReportArgsHelper.first_page_code,
                    ReportArgsHelper.from_page_code,
                    realPosition,
                    itemData.appInfo?.packageName,
                    itemData.appInfo?.versionCode,
                    itemData.appInfo?.exItemReportInfo,
                    "00",
                    reportPageParamBean = viewModel.reportPageParamBean
                )
            }
            3004 -> {
                val realPosition = position - 1
                ReportArgsHelper.run {
                    item_pos = realPosition
                    XReportParams.AssParams.item_pos = realPosition
                }
                jumpToGameDetail(position, ReportPageCode.UpdateManage.code)
                // The third argument 1 marks the pending-update list; the ignored list below sends
                // 2 to the same report.
                AppManagerReportHelper.reportUpdateItemClick(
                    ReportArgsHelper.first_page_code,
                    ReportArgsHelper.from_page_code,
                    1,
                    realPosition,
                    itemData.appInfo?.packageName,
                    itemData.appInfo?.versionCode,
                    itemData.appInfo?.channelInfo,
                    "00", reportPageParamBean = viewModel.reportPageParamBean
                )
            }
            3005 -> {
                // 位置从忽略更新标题之后开始计算
                val realPosition = position - mAdapter.getIgnoreUpdateHeaderPosition()
                ReportArgsHelper.run {
                    item_pos = realPosition
                    XReportParams.AssParams.item_pos = realPosition
                }
                // Navigation still uses the raw adapter position, not realPosition.
                jumpToGameDetail(position, ReportPageCode.UpdateManage.code)
                AppManagerReportHelper.reportUpdateItemClick(
                    ReportArgsHelper.first_page_code,
                    ReportArgsHelper.from_page_code,
                    2,
                    realPosition,
                    itemData.appInfo?.packageName,
                    itemData.appInfo?.versionCode,
                    itemData.appInfo?.channelInfo,
                    "00", reportPageParamBean = viewModel.reportPageParamBean
                )
            }
            5 -> {
                ReportArgsHelper.run {
                    item_pos = itemData.index
                    XReportParams.AssParams.item_pos = itemData.index
                }
                // Recommendation rows open through AssemblyHelper instead of jumpToGameDetail, and
                // the report that follows depends on the adapter's type.
                AssemblyHelper.jumpDetailPage(itemData, -1, false)
                when (mAdapter.type) {//这里需要上报
                    // Type 3 reports as a recommendation on the uninstall screen.
                    3 -> {
                        AppManagerReportHelper.reportUnInstallHotRecommendItemClick(
                            ReportArgsHelper.first_page_code,
                            ReportArgsHelper.from_page_code,
                            itemData.index,
                            itemData.appInfo?.packageName,
                            itemData.appInfo?.versionCode,
                            itemData.appInfo?.channelInfo,
                            reportPageParamBean = viewModel.reportPageParamBean
                            )
                    }
                    // Type 4 reports as a recommendation on the update screen.
                    4 -> {
                        AppManagerReportHelper.reportUpdateHotRecommendItemClick(
                            ReportArgsHelper.first_page_code,
                            ReportArgsHelper.from_page_code,
                            itemData.index,
                            itemData.appInfo?.packageName,
                            itemData.appInfo?.versionCode,
                            itemData.appInfo?.channelInfo,
                            "F28",
                            reportPageParamBean = viewModel.reportPageParamBean
                            )
                    }
                }
            }
        }
    }
    private fun updateReverseItem(appInfoBean: AppInfoBean) {
        val size = mAdapter.data.size
        // Every row is checked, so each row with the same package name gets the new reservation
        // info, not just the first.
        for (i in 0 until size) {
            //仅当proType为7时才把预约信息同步到列表数据
            if (appInfoBean.proType == 7) {
                val assemblyInfoBean = mAdapter.data.getOrNull(i)
                if (assemblyInfoBean != null && appInfoBean.packageName == assemblyInfoBean.appInfo?.packageName) {
                    assemblyInfoBean.appInfo?.orderInfo = appInfoBean.orderInfo
                    // Refreshes the row with a payload instead of a full rebind.
                    mAdapter.notifyItemChanged(i, "payloads_progress")
                }
            }
        }
    }

}

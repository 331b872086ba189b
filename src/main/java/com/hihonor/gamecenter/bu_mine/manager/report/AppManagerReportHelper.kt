/*
 * Reports which rows of the app-management lists the user has seen, and declares the exposure,
 * click and visit report points for those pages. initReportExposure attaches a scroll listener
 * that calls reportExposure. reportExposure reads the visible position range from the layout
 * manager, walks the adapter's data across that range, and sends each visible AppManagerBean to
 * one of the annotated report methods according to its itemViewType. Five lists of package names,
 * held in this singleton, keep a package from being reported twice until the matching clear method
 * empties its list. The annotated report methods have empty bodies and take everything to be
 * reported as parameters.
 */
package com.hihonor.gamecenter.bu_mine.manager.report

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.aop.annotation.ReportPageEntity
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.base_ui.layoutManager.WrapStaggeredGridLayoutManager
import com.hihonor.gamecenter.bu_ad.req.AdTrackManager
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportHelper
import com.hihonor.gamecenter.bu_base.report.RecyclerViewReportUtils
import com.hihonor.gamecenter.bu_base.report.ReportHelperUtils
import com.hihonor.gamecenter.bu_base.widget.SellingPointNewTypeLayout
import com.hihonor.gamecenter.bu_mine.installmanage.InstallManageProviderMultiAdapter
import com.hihonor.gamecenter.bu_mine.manager.base.adapter.BaseAppManagerProviderMultiAdapter
import com.hihonor.gamecenter.bu_mine.manager.bean.AppManagerBean
import unnamed.NetworkLoggerHelper

/**
 * 应用管理页面的曝光与点击上报，上报方法体为空，由 @GCVarReportPoint 切面完成上报
 */
object AppManagerReportHelper {
    
    /**
     * Package names whose hot-recommendation row (view type 3018) has been reported. One list
     * serves the install, uninstall and update page types, so a package reported on one type is
     * skipped on the others until clearRecommendExposure runs.
     */
    private var mRecommendExposureList = mutableListOf<String>()
    /**
     * Package names already reported from uninstall rows (3002). Only clearUninstallExposure
     * empties it.
     */
    private var mUninstallExposureList = mutableListOf<String>()
    /**
     * Shared by pending-update rows (3004) and resume-update rows (3005). A package reported under
     * one of those view types is therefore not reported under the other until clearUpdateExposure
     * runs.
     */
    private var mUpdateExposureList = mutableListOf<String>()
    /**
     * Package names already reported from downloading rows (3011).
     */
    private var mDownLoadingExposureList = mutableListOf<String>()
    /**
     * Package names already reported from download-finished rows (3012).
     */
    private var mDownloadFinishExposureList = mutableListOf<String>()

    /**
     * Passed as tab_pos to updatePageExposure for 3004 rows. The POS_TYPE values only fill tab_pos
     * and are never compared with reportExposure's type parameter.
     */
    const val POS_TYPE_UPDATE: Int = 1

    /**
     * Passed as tab_pos for 3005 rows. It has the same value 2 as TYPE_COMPLETE_DOWNLOAD, but the
     * two go into different arguments.
     */
    const val POS_TYPE_RESUME_UPDATE: Int = 2

    /**
     * The TYPE values are what callers pass as reportExposure's type. For 3018 rows, this one
     * selects reportUnInstallHotRecommendItemExposure.
     */
    const val TYPE_UNINSTALL: Int = 3

    /**
     * For 3018 rows, selects reportUpdateHotRecommendItemExposure.
     */
    const val TYPE_UPDATE: Int = 4

    /**
     * Together with TYPE_DOWNLOADING, selects the install hot-recommendation exposure. For 3011
     * and 3012 rows the type value itself is also sent as tab_pos.
     */
    const val TYPE_COMPLETE_DOWNLOAD: Int = 2
    /**
     * Install page type; its value 1 is forwarded unchanged as tab_pos.
     */
    const val TYPE_DOWNLOADING: Int = 1

    /**
     * Each clear method empties one list and touches no other. Only rows of that kind can report
     * again on the next scan.
     */
    fun clearUninstallExposure() {
        mUninstallExposureList.clear()
    }

    /**
     * Also lets resume-update rows report again, because they share this list.
     */
    fun clearUpdateExposure() {
        mUpdateExposureList.clear()
    }

    fun clearDownloadingExposure() {
        mDownLoadingExposureList.clear()
    }

    fun clearCompleteDownloadExposure() {
        mDownloadFinishExposureList.clear()
    }

    /**
     * Lets recommendation rows report again on all three page types at once.
     */
    fun clearRecommendExposure() {
        mRecommendExposureList.clear()
    }

    /**
     * Each call adds another listener, and none is removed here. Calling it twice on one
     * RecyclerView runs reportExposure once per listener for each callback, though the lists still
     * stop a non-null package from reporting twice.
     */
    fun initReportExposure(
        recyclerView: RecyclerView,
        isPageVisible: Boolean,
        type: Int,
        reportPageParamBean: ReportPageParamBean? = null
    ) {
        // The RecyclerScrollListener base class receives isPageVisible and decides when reportRv
        // fires and what isOnScrolled holds. This code only forwards the call to reportExposure.
        val listener = object : RecyclerViewReportUtils.RecyclerScrollListener(isPageVisible) {
            override fun reportRv(rv: RecyclerView, isOnScrolled: Boolean) {
                // type and reportPageParamBean are captured here, so every later scan on this
                // RecyclerView reports with these values.
                reportExposure(rv, isOnScrolled, type, reportPageParamBean)
            }
        }
        recyclerView.addOnScrollListener(listener)
    }

    /**
     * When called directly with isOnScrolled false, the scan runs whatever the first visible
     * position is. With true, it runs only when position 0 is visible, as the guard before the
     * cast shows.
     */
    fun reportExposure(
        recyclerView: RecyclerView,
        isOnScrolled: Boolean,
        type: Int,
        reportPageParamBean: ReportPageParamBean? = null
    ) {
        val adapter = recyclerView.adapter
        // Both stay -1 when the layout manager is null or is neither of the types matched below.
        var firstVisibleItemPosition = -1
        var lastVisibleItemPosition = -1
        val layoutManager = recyclerView.layoutManager
        // No other layout manager is read, so for those the range stays at -1..-1.
        when (layoutManager) {
            is GridLayoutManager -> {
                // GridLayoutManager inherits these finders from LinearLayoutManager, and they
                // return RecyclerView.NO_POSITION (-1) when no child is laid out.
                firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            }
            is WrapStaggeredGridLayoutManager -> {
                // Properties of WrapStaggeredGridLayoutManager, used here as the first and last
                // adapter positions on screen.
                firstVisibleItemPosition = layoutManager.firstVisibleItem
                lastVisibleItemPosition = layoutManager.lastVisibleItem
            }
        }
        // Hands NetworkLoggerHelper.logDebugBuilder a builder holding the layout manager and first
        // position, plus the last position and a tag, so the computed range can be checked.
        NetworkLoggerHelper.logDebugBuilder(
            StringBuilder("AppManagerReportHelper,recyclerView.layoutManager = ").append(layoutManager)
                .append(", firstVisiblePos = ").append(firstVisibleItemPosition).append(", lastVisiblePos = "),
            lastVisibleItemPosition,
            "AppManagerReportHelper"
        )
        // Applies only to InstallManageProviderMultiAdapter. Forcing the start to 0 also lets the
        // scroll guard below pass, so a scroll event then scans from the top.
        if(adapter is InstallManageProviderMultiAdapter){
            // Any Throwable from reading data or from getItemSize() is swallowed, and the measured
            // first position is kept.
            try {
                if(!adapter.data.isNullOrEmpty() && adapter.getItemSize() == 0){// 有数据但没有展示的item时，从第0项开始上报
                    firstVisibleItemPosition = 0
                }
            }catch (_: Throwable){
                //不处理
            }
        }
        
        // 滑动时只在首项可见时上报
        if(isOnScrolled && firstVisibleItemPosition != 0) return
        // From here on the adapter is treated as a BaseAppManagerProviderMultiAdapter. Callers
        // must attach one, because the cast throws for any other adapter or for none.
        adapter as BaseAppManagerProviderMultiAdapter
        // With no range found, both ends are -1, so the check passes and the loop runs once with i
        // = -1. getOrNull(-1) returns null, so nothing is reported, and indices past the end of
        // the data are skipped the same way.
        if(!adapter.data.isNullOrEmpty() && firstVisibleItemPosition<=lastVisibleItemPosition){
            for (i in firstVisibleItemPosition .. lastVisibleItemPosition){
                val bean = adapter.data.getOrNull(i)
                if(bean is AppManagerBean){
                    val appInfo = bean.appInfo
                    // Hidden beans and beans without appInfo are skipped and leave no entry in any
                    // list, so they can still report once they are visible and have data.
                    if(bean.isVisible && appInfo != null) {
                        // Computed for every visible bean before the view-type switch, even though
                        // uninstall rows ignore it and send button 0.
                        val exposureBtnType = ReportHelperUtils.getExposureBtnType(appInfo)
                        // View types not listed here are skipped silently.
                        when(bean.itemViewType){
                            // 卸载列表项
                            3002->{
                                val itemTag = bean.appInfo?.packageName
                                // The list is checked and the package recorded before the report
                                // call. A later scan that sees the same row again therefore sends
                                // nothing.
                                if(!mUninstallExposureList.contains(itemTag)){
                                    bean.appInfo?.packageName?.let { itemTag -> mUninstallExposureList.add(itemTag) }
                                    // item_pos is the adapter index minus one: a row at adapter
                                    // index 3 is sent as item_pos 2.
                                    uninstallPageExposure(
                                        ReportArgsHelper.first_page_code,
                                        ReportArgsHelper.from_page_code,
                                        i-1,
                                        bean.appInfo?.packageName,
                                        bean.appInfo?.versionCode,
                                        bean.appInfo?.exItemReportInfo,
                                        from_ass_id = "00",
                                        button = 0,
                                        reportPageParamBean = reportPageParamBean
                                    )
                                }
                            }

                            // 待更新列表项
                            3004->{
                                val itemTag = bean.appInfo?.packageName
                                if(!mUpdateExposureList.contains(itemTag)){
                                    bean.appInfo?.packageName?.let { itemTag -> mUpdateExposureList.add(itemTag) }
                                    // Sent with tab_pos POS_TYPE_UPDATE (1) and item_pos i - 1, so
                                    // adapter index 5 gives 4. ass_id is not passed, so its
                                    // default F12 applies.
                                    updatePageExposure(
                                        ReportArgsHelper.first_page_code,
                                        ReportArgsHelper.from_page_code,
                                        POS_TYPE_UPDATE,
                                        i - 1,
                                        bean.appInfo?.packageName,
                                        bean.appInfo?.versionCode,
                                        from_ass_id = "F28",
                                        button = exposureBtnType,
                                        reportPageParamBean = reportPageParamBean
                                    )
                                }
                            }
                            // 恢复更新列表项
                            3005->{
                                val itemTag = bean.appInfo?.packageName
                                // Checks the same update list as 3004, so a package already
                                // reported as a pending update is skipped here.
                                if(!mUpdateExposureList.contains(itemTag)){
                                    bean.appInfo?.packageName?.let { itemTag -> mUpdateExposureList.add(itemTag) }
                                    // item_pos is measured from the value
                                    // getIgnoreUpdateHeaderPosition() returns. If it returns 7,
                                    // the row at adapter index 9 is sent as item_pos 2, with
                                    // tab_pos POS_TYPE_RESUME_UPDATE (2).
                                    updatePageExposure(
                                        ReportArgsHelper.first_page_code,
                                        ReportArgsHelper.from_page_code,
                                        POS_TYPE_RESUME_UPDATE,
                                        i - adapter.getIgnoreUpdateHeaderPosition(),
                                        bean.appInfo?.packageName,
                                        bean.appInfo?.versionCode,
                                        from_ass_id = "F28",
                                        button = exposureBtnType,
                                        reportPageParamBean = reportPageParamBean
                                    )
                                }
                            }

                            // 下载中列表项
                            3011->{
                                val itemTag = bean.appInfo?.packageName
                                // Downloading rows and download-finished rows keep separate lists,
                                // so a package that moves from one state to the other reports once
                                // in each.
                                if(!mDownLoadingExposureList.contains(itemTag)){
                                    bean.appInfo?.packageName?.let { itemTag -> mDownLoadingExposureList.add(itemTag) }
                                    val position = i -1
                                    // tab_pos carries the page type passed in. from_ass_id is read
                                    // from XReportParams.AssParams.from_ass_id at call time rather
                                    // than given as a literal.
                                    installPageExposure(
                                        ReportArgsHelper.first_page_code,
                                        ReportArgsHelper.from_page_code,
                                        type,
                                        position,
                                        bean.appInfo?.packageName,
                                        bean.appInfo?.versionCode,
                                        bean.appInfo?.channelInfo,
                                        XReportParams.AssParams.from_ass_id,
                                        button = exposureBtnType,
                                        reportPageParamBean = reportPageParamBean
                                    )
                                }
                            }

                            // 下载完成列表项
                            3012->{
                                val itemTag = bean.appInfo?.packageName
                                if(!mDownloadFinishExposureList.contains(itemTag)){
                                    bean.appInfo?.packageName?.let { itemTag -> mDownloadFinishExposureList.add(itemTag) }
                                    val position = i -1
                                    // Takes the same arguments as the downloading case, including
                                    // item_pos i - 1 and type as tab_pos.
                                    installPageExposure(
                                        ReportArgsHelper.first_page_code,
                                        ReportArgsHelper.from_page_code,
                                        type,
                                        position,
                                        bean.appInfo?.packageName,
                                        bean.appInfo?.versionCode,
                                        bean.appInfo?.channelInfo,
                                        XReportParams.AssParams.from_ass_id,
                                        button = exposureBtnType,
                                        reportPageParamBean = reportPageParamBean
                                    )
                                }
                            }
                            // 热门推荐项
                            3018->{
                                // Runs on every scan that reaches a visible recommendation row,
                                // before and apart from the list check, and it uses the adapter
                                // index i. The reports below use bean.index instead.
                                AdTrackManager.reportAdTrackExposure(bean.appInfo, MainAssReportHelper.ass_pos, i)
                                // A page type other than the four TYPE constants gets only the
                                // call above.
                                when(type){
                                    TYPE_DOWNLOADING,TYPE_COMPLETE_DOWNLOAD ->{
                                        // The package name is checked directly against the
                                        // recommendation list, which is shared by all three page
                                        // types.
                                        if(!mRecommendExposureList.contains(bean.appInfo?.packageName)){
                                            bean.appInfo?.packageName?.let { itemTag -> mRecommendExposureList.add(itemTag) }
                                            // The selling-point values are read only for the
                                            // install page types. The uninstall and update
                                            // recommendation reports take none.
                                            val salePointId = SellingPointNewTypeLayout.getSalePointId(bean.appInfo)
                                            val filteredSalePointId = SellingPointNewTypeLayout.getFilteredSalePointId(bean.appInfo)
                                            reportInstallHotRecommendItemExposure(
                                                ReportArgsHelper.first_page_code,
                                                ReportArgsHelper.from_page_code,
                                                type,
                                                bean.index,
                                                bean.appInfo?.packageName,
                                                bean.appInfo?.versionCode,
                                                sell_point_id = salePointId,
                                                sell_point_filtered = filteredSalePointId,
                                                bean.appInfo?.channelInfo,
                                                button = exposureBtnType,
                                                reportPageParamBean = reportPageParamBean
                                            )
                                        }
                                    }

                                    TYPE_UNINSTALL->{
                                        if(!mRecommendExposureList.contains(bean.appInfo?.packageName)){
                                            bean.appInfo?.packageName?.let { itemTag -> mRecommendExposureList.add(itemTag) }
                                            // Sends bean.index as item_pos and the fixed
                                            // from_ass_id 00, unlike the update recommendation
                                            // below, which uses F28.
                                            reportUnInstallHotRecommendItemExposure(
                                                ReportArgsHelper.first_page_code,
                                                ReportArgsHelper.from_page_code,
                                                bean.index,
                                                bean.appInfo?.packageName,
                                                bean.appInfo?.versionCode,
                                                bean.appInfo?.channelInfo,
                                                from_ass_id = "00",
                                                button = exposureBtnType,
                                                reportPageParamBean = reportPageParamBean
                                            )
                                        }
                                    }

                                    TYPE_UPDATE->{
                                        if(!mRecommendExposureList.contains(bean.appInfo?.packageName)){
                                            bean.appInfo?.packageName?.let { itemTag -> mRecommendExposureList.add(itemTag) }
                                            // Has the same shape as the uninstall case; only the
                                            // report method and from_ass_id differ.
                                            reportUpdateHotRecommendItemExposure(
                                                ReportArgsHelper.first_page_code,
                                                ReportArgsHelper.from_page_code,
                                                bean.index,
                                                bean.appInfo?.packageName,
                                                bean.appInfo?.versionCode,
                                                bean.appInfo?.channelInfo,
                                                from_ass_id = "F28",
                                                button = exposureBtnType,
                                                reportPageParamBean = reportPageParamBean
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 卸载列表 - 曝光
     */
    @GCVarReportPoint(eventId = "8810121202")
    fun uninstallPageExposure(
        first_page_code: String?,
        from_page_code: String?,
        item_pos: Int?,
        app_package: String?,
        app_version: Int?,
        ex_item_report_info: String?,
        from_ass_id: String? = ReportArgsHelper.from_ass_id,
        button: Int?,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null
    ) {

    }

    /**
     * 更新列表 - 曝光
     */
    @GCVarReportPoint(eventId = "8810091202")
    fun updatePageExposure(
        first_page_code: String?,
        from_page_code: String?,
        tab_pos: Int?,
        item_pos: Int?,
        app_package: String?,
        app_version: Int?,
        from_ass_id: String? = ReportArgsHelper.from_ass_id,
        button: Int?,
        ass_id: String? = "F12",
        @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null
    ) {

    }

    /**
     * 安装列表 - 曝光
     */
    @GCVarReportPoint(eventId = "8810101202")
    fun installPageExposure(
        first_page_code: String?,
        from_page_code: String?,
        tab_pos: Int?,
        item_pos: Int?,
        app_package: String?,
        app_version: Int?,
        trackingParameter: String?,
        from_ass_id: String?,
        button: Int?,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null
    ) {

    }

    /**
     * 卸载页热门推荐 - 曝光
     */
    @GCVarReportPoint(eventId = "8810122402")
    fun reportUnInstallHotRecommendItemExposure(
        first_page_code: String?,
        from_page_code: String?,
        item_pos: Int?,
        app_package: String?,
        app_version: Int?,
        trackingParameter: String?,
        from_ass_id: String? = ReportArgsHelper.from_ass_id,
        button: Int?,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null
    ) {

    }

    /**
     * 安装页热门推荐 - 曝光
     */
    @GCVarReportPoint(eventId = "8810102402")
    fun reportInstallHotRecommendItemExposure(
        first_page_code: String?,
        from_page_code: String?,
        tab_pos: Int?,
        item_pos: Int?,
        app_package: String?,
        app_version: Int?,
        sell_point_id: String?,
        sell_point_filtered: String? = null,
        trackingParameter: String?,
        from_ass_id: String? = XReportParams.AssParams.from_ass_id,
        button: Int?,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null
    ) {

    }

    /**
     * 更新页热门推荐 - 曝光
     */
    @GCVarReportPoint(eventId = "8810092402")
    fun reportUpdateHotRecommendItemExposure(
        first_page_code: String?,
        from_page_code: String?,
        item_pos: Int?,
        app_package: String?,
        app_version: Int?,
        trackingParameter: String?,
        from_ass_id: String? = ReportArgsHelper.from_ass_id,
        button: Int?,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null
    ) {

    }

    /**
     * 更新页热门推荐 - 点击
     */
    @GCVarReportPoint(eventId = "8810092403")
    fun reportUpdateHotRecommendItemClick(
        first_page_code: String?,
        from_page_code: String?,
        item_pos: Int?,
        app_package: String?,
        app_version: Int?,
        trackingParameter: String?,
        from_ass_id: String? = ReportArgsHelper.from_ass_id,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null
    ) {

    }

    /**
     * 安装页热门推荐 - 点击
     */
    @GCVarReportPoint(eventId = "8810102403")
    fun reportInstallHotRecommendItemClick(
        first_page_code: String?,
        from_page_code: String?,
        tab_pos: Int?,
        item_pos: Int?,
        app_package: String?,
        app_version: Int?,
        sell_point_id: String?,
        sell_point_filtered: String? = null,
        trackingParameter: String?,
        from_ass_id: String? = XReportParams.AssParams.from_ass_id,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null
    ) {

    }

    /**
     * 卸载列表 - 点击
     */
    @GCVarReportPoint(eventId = "8810121203")
    fun reportUnInstallItemClick(
        first_page_code: String?,
        from_page_code: String?,
        item_pos: Int?,
        app_package: String?,
        app_version: Int?,
        ex_item_report_info: String?,
        from_ass_id: String? = ReportArgsHelper.from_ass_id,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null
    ) {

    }

    /**
     * 更新列表 - 点击
     */
    @GCVarReportPoint(eventId = "8810091203")
    fun reportUpdateItemClick(
        first_page_code: String?,
        from_page_code: String?,
        tab_pos: Int?,
        item_pos: Int?,
        app_package: String?,
        app_version: Int?,
        trackingParameter: String? = null,
        from_ass_id: String? = ReportArgsHelper.from_ass_id,
        ass_id: String? = "F12",
        @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null
    ) {

    }

    /**
     * 安装列表 - 点击
     */
    @GCVarReportPoint(eventId = "8810101203")
    fun reportInstallItemClick(
        first_page_code: String?,
        from_page_code: String?,
        tab_pos: Int?,
        item_pos: Int?,
        app_package: String?,
        app_version: Int?,
        trackingParameter: String?,
        from_ass_id: String? = XReportParams.AssParams.from_ass_id,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null
    ) {

    }

    /**
     * 卸载页热门推荐 - 点击
     */
    @GCVarReportPoint(eventId = "8810122403")
    fun reportUnInstallHotRecommendItemClick(
        first_page_code: String?,
        from_page_code: String?,
        item_pos: Int?,
        app_package: String?,
        app_version: Int?,
        trackingParameter: String?,
        from_ass_id: String? = XReportParams.AssParams.from_ass_id,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null
    ) {

    }


    /**
     * 卸载管理页 - 访问
     */
    @GCVarReportPoint(eventId = "8810122401")
    fun reportUninstallManageVisit(
        first_page_code: String = ReportPageCode.APPUninstall.code,
        from_page_code: String = ReportArgsHelper.from_page_code,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null
    ) {

    }

    /**
     * 更新管理页 - 访问
     */
    @GCVarReportPoint(eventId = "8810090001")
    fun reportUpdateManageVisit(
        first_page_code: String = ReportPageCode.UpdateManage.code,
        from_page_code: String = ReportArgsHelper.from_page_code,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null
    ) {

    }
}

/*
 * Backs the app detail page with reporting, navigation and data calls that run against the
 * inherited detail info (mAppDetailInfo) and reportPageParamBean. Most report methods read that
 * detail info plus static ReportArgsHelper/XReportParams values and pass them to GCReportManager.
 * Null fields fall back to defaults such as -1, 0 or "". Recommendation exposure keeps a position
 * window in mResultExposureMap across scroll callbacks, so each visible item is reported once as
 * the list moves forward. The page visit report is sent once, guarded by mIsReportVisit. The
 * companion holds static helpers for label taps, forum jumps and the preview module, which take
 * their context as arguments instead of reading instance state.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

import android.app.Application
import android.graphics.Rect
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.bean.Forum
import com.hihonor.gamecenter.base_net.data.AppDetailNewLabelInfoBean
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.GiftInfoBean
import com.hihonor.gamecenter.base_net.response.GetActivityListResp
import com.hihonor.gamecenter.base_net.response.GetIntelligentRecommendResp
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.constant.ReportConstant
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.base_report.utils.XReportPageVisitManager
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.bu_ad.req.AdTrackManager
import com.hihonor.gamecenter.bu_base.assembly.AssemblyHelper
import com.hihonor.gamecenter.bu_base.bean.AssPositionBean
import com.hihonor.gamecenter.bu_base.ext.getSaleIconType
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.report.ReportHelperUtils
import com.hihonor.gamecenter.bu_base.report.ReportTagDownloadBean
import com.hihonor.gamecenter.bu_base.reserve.ReserveHelper
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.router.nav.CommunityNavHelper
import com.hihonor.gamecenter.bu_base.uitls.TransToAppInfoHelper
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.bu_base.widget.SellingPointLayout
import com.hihonor.gamecenter.bu_base.widget.SellingPointNewTypeLayout
import com.hihonor.gamecenter.bu_gamedetailpage.adapter.AppDetailAdapter
import com.hihonor.gamecenter.bu_gamedetailpage.bean.AppBriefInfoBean
import com.hihonor.gamecenter.bu_gamedetailpage.provider.DetailPreviewProvider
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper
import com.hihonor.gamecenter.com_utils.utils.SingleLiveEvent
import com.hihonor.immersionbar.ImmersionBar
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap

/**
 * APP详情页面的ViewModel
 */
class NewAppDetailsViewModel(application: Application) :
    DetailsViewModel<AppDetailViewRepository>(application) {

    /**
     * One-off page events of type EventType, for the page to observe.
     */
    val eventLiveData: SingleLiveEvent<EventType> = SingleLiveEvent()
    private var isExposureCommentArea: Boolean = false
    /**
     * Set to true only after both visit reports in reportAppDetailsVisit have been sent. It is
     * public, so a caller can reset it to allow another visit report.
     */
    var mIsReportVisit: Boolean = false
    /**
     * Previous-page context used by the visit report. mLastPageId and mLastAssId are also sent
     * with follow clicks; they keep their defaults until a caller sets them.
     */
    var mLastPageCode: String = ""
    var mLastPageId = 0
    var mLastAssId: String = ""
    /**
     * Holds the exposure window for the recommendation list under one fixed key. start is the
     * first list index not yet reported, and end is the last visible index clamped to the data
     * size.
     */
    private var mResultExposureMap: HashMap<String, AssPositionBean> = HashMap()

    /**
     * Builds the extra page-visit parameters in insertion order, using -1 for a missing app id, ""
     * for a missing package and 0 for a missing version or full-screen flag. The search fields are
     * added only when the source page type is F07 or F06. is_default is added only when the
     * entrance is the search button: "1" if the typed word equals the default search word, else
     * "0".
     */
    private fun addSpecialReportVisitParam(isFullScreen: Int?): LinkedHashMap<String, String> {
        val specialParam = LinkedHashMap<String, String>()
        specialParam["app_id"] = (mAppDetailInfo?.apkId ?: -1).toString()
        specialParam["app_package"] = mAppDetailInfo?.pName ?: ""
        specialParam["app_version"] = "${mAppDetailInfo?.verCode ?: 0}"
        specialParam["is_full_screen"] = "${isFullScreen ?: 0}"
        specialParam["channel"] = ReportArgsHelper.channel
        if (XReportParams.PagesParams.from_page_type == "F07" ||
            XReportParams.PagesParams.from_page_type == "F06"
        ) {
            specialParam["in_word"] = ReportArgsHelper.in_word
            specialParam["algotrace_id"] = XReportParams.SearchParams.algotrace_id
            specialParam["algo_id"] = XReportParams.SearchParams.algo_id
            specialParam["entrance"] = ReportArgsHelper.entrance.toString()
            if (ReportClickType.SEARCHER_BTN.code == ReportArgsHelper.entrance) {
                specialParam["is_default"] = if (ReportArgsHelper.search_default_word == ReportArgsHelper.in_word) "1" else "0"
            }
        }
        specialParam["from_ass_id"] = XReportParams.AssParams.from_ass_id

        return specialParam
    }

    /**
     * Turns a slice of recommended apps into one JSON array and sends it through two reporting
     * calls, the page-code report and the X report. Entries with a null or empty package name are
     * skipped, but item_pos still follows list position: with startIndex 5 and [a, null, c], the
     * entries get item_pos 5 and 7.
     */
    private fun reportVisitApp(appInfoList: List<AppInfoBean?>, startIndex: Int) {
        val datasArray = JsonArray()
        for (position in appInfoList.indices) {
            val data = appInfoList[position]
            val index = startIndex + position
            val datasObject = JsonObject()
            if (!data?.packageName.isNullOrEmpty()) {
                datasObject.addProperty("item_pos", index.toString())
                datasObject.addProperty("app_package", data?.packageName ?: "")
                datasObject.addProperty("app_version", data?.versionCode ?: 0)
                datasObject.addProperty(ReportConstant.TRACKING_PARAMETER, data?.channelInfo)
                datasObject.addProperty(ReportConstant.BUTTON, ReportHelperUtils.getExposureBtnType(data))
                // The sale-type and sell-point helpers take a non-null bean, so they run only when
                // data is present.
                if (data != null) {
                    datasObject.addProperty(ReportConstant.SALE_TYPE, SellingPointLayout.getSaleType(data))
                    datasObject.addProperty(ReportConstant.SELL_POINT_ID, SellingPointNewTypeLayout.getSalePointId(data))
                    datasObject.addProperty(ReportConstant.SELL_POINT_FILTERED, SellingPointNewTypeLayout.getFilteredSalePointId(data))
                }
                // Sale id and icon type are added only when the app carries sale point feature
                // info.
                data?.salePointFeatureInfo?.let {
                    datasObject.addProperty(ReportConstant.SALE_ID, it.saleId)
                    datasObject.addProperty(ReportConstant.SALE_ICON_TYPE, getSaleIconType(it))
                }
                ReportHelperUtils.putExposureListCommonParams(datasObject, data, null)
                datasArray.add(datasObject)
            }
        }

        GCReportManager.reportAppDetailRemovedVisible(
            ReportPageCode.AppDetails.code,
            datasArray.toString(),
            ReportArgsHelper.first_page_id,
            ReportArgsHelper.current_page_id,
            ReportArgsHelper.ass_id,
            reportPageParamBean = reportPageParamBean
        )
        GCReportManager.xReportAppDetailRemovedVisible(
            ReportPageCode.AppDetails.code,
            datasArray.toString(),
            ReportArgsHelper.ass_id
        )
    }

    /**
     * 进行一键预约
     */
    fun autoReserve(visibleSaleId: Long?) {
        // Does nothing while the detail info is null. The converted bean is tagged with the
        // visible sale id, a fixed event id and the reserve click type before it goes to
        // ReserveHelper.
        mAppDetailInfo?.let {
            try {
                val appInfoBean = TransToAppInfoHelper.transAppInfo(it).apply {
                    welfareSellPointId = visibleSaleId
                    downloadEvenId = "8810080004"
                    clickBtnType = ReportClickType.RESERVE_TYPE.code
                }
                ReserveHelper.handleReserveOperation(appInfoBean)
            } catch (e: Throwable) {
                GCLog.e("autoReserve exception: ${e.message}")
            }
        }
    }

    /**
     * 直接上报曝光事件，走大白的事件上报接口
     */
    fun exposureEventActivity() {
        // Reports exposure of the detail's first event node at item_pos 0. The main_app fields
        // repeat the page's own package, id and version.
        GCReportManager.reportAppGameEventActivityExposure(
            ReportArgsHelper.first_page_code,
            ReportPageCode.AppDetails.code,
            ReportArgsHelper.first_page_id,
            ReportArgsHelper.current_page_id,
            ReportArgsHelper.from_page_code,
            ReportArgsHelper.from_page_id,
            ReportArgsHelper.from_ass_id,
            mAppDetailInfo?.firstNode?.positionType,
            item_pos = 0,
            app_package = mAppDetailInfo?.pName,
            app_id = mAppDetailInfo?.apkId,
            app_version = mAppDetailInfo?.verCode,
            apply_id = mAppDetailInfo?.firstNode?.applyId,
            onlinetime = mAppDetailInfo?.firstNode?.onlineTime,
            node_type = mAppDetailInfo?.firstNode?.nodeType,
            type = mAppDetailInfo?.firstNode?.jumpType,
            ext = mAppDetailInfo?.firstNode?.jumpLink,
            trackingParameter = mAppDetailInfo?.firstNode?.trackingParameter,
            main_app_package = mAppDetailInfo?.pName,
            main_app_id = mAppDetailInfo?.apkId,
            main_app_version = mAppDetailInfo?.verCode,
            reportPageParamBean = reportPageParamBean
        )
    }

    /**
     * 根据包名获取活动列表
     */
    suspend fun getActivityListByPkgList(pkg: String): Flow<GetActivityListResp> = flow {
        // Cold flow: the repository request runs on the IO dispatcher only when the flow is
        // collected, and again on every collection.
        emit(mRepository.getActivityListByPkgName(pkg))
    }.flowOn(Dispatchers.IO)

    /**
     * 获取智能化推荐列表
     */
    suspend fun getRecommendList(firstPackName: String?, firstLabel: String, site: Int): Flow<GetIntelligentRecommendResp> = flow {
        // Same cold-flow pattern as the activity list: one request per collection, run on IO.
        emit(mRepository.getRecommendList(firstPackName, firstLabel, site))
    }.flowOn(Dispatchers.IO)

    /**
     * Opens the common web view inside the app with the given url and title, passed through even
     * when null, on the current activity.
     */
    fun jumpToActivityDetailPage(url: String?, title: String?) {
        val build = GoRouterHelper.build("/bu_h5/WebViewCommonActivity")
        build.putString("key_web_url", url)
        build.putString("key_web_title", title)
        build.putBoolean("key_is_inside", true)
        GoRouterHelper.safeGo(build, ActivityManagerHelper.getCurrentActivity())
    }

    /**
     * 跳转活动列表页面
     */
    fun jumpToEventNode(applyId: Long, isImmersive: Boolean, immersiveBtnColor: Int) {
        // A rapid second tap is ignored before any other check, so the status bar and navigation
        // are not touched twice.
        if (ViewClickUtil.isFastDoubleClick()) {
            GCLog.i("BaseAssemblyViewModel", "isFastDoubleClick")
            return
        }
        // While the agreement dialog is still pending, no navigation happens.
        if (BootController.shouldShowAgreementSignDialog()) {
            GCLog.i("BaseAssemblyViewModel", "jumpToEventNode, isBasicServiceWork return")
            return
        }
        // Returns without changing system bars if there is no current activity to style or start
        // from.
        val currentActivity = ActivityManagerHelper.getCurrentActivity() ?: return
        // Restores light icons, non-full-screen mode and a fixed navigation bar color on the
        // current activity before the event node page opens.
        ImmersionBar.with(currentActivity)
            .statusBarDarkFont(false)
            .navigationBarDarkIcon(false)
            .navigationBarColor(com.hihonor.gamecenter.bu_base.R.color.magic_card_bg_2)
            .fullScreen(false)
            .init()
        val card = GoRouterHelper.build("/bu_gamedetailpage/EventNodeActivity")
        card.putString("packageName", mAppDetailInfo?.pName)
        // With this router builder, putInt and putLong take the value first and the key second.
        // Missing app id and version are sent as 0.
        card.putInt(mAppDetailInfo?.apkId ?: 0, "appId")
        card.putInt(mAppDetailInfo?.verCode ?: 0, "appVersion")
        card.putLong(applyId, "anchor_apply_id")
        card.disableAnimation()
        card.putBoolean("KEY_IS_IMMERSIVE", isImmersive)
        card.putInt(immersiveBtnColor, "KEY_IMMERSIVE_BUTTON_COLOR")
        // Starts the event node page with request code 1001 from the current activity.
        GoRouterHelper.safeGo(card, currentActivity, 1001)
    }

    fun reportAppDetailGuessYouLikeClickClick(position: Int, assemblyInfoBean: AssemblyInfoBean?, isImmersive: Boolean) {
        // Looks up the tapped child app from the assembly by its zero-based position.
        val appInfoBean = AssemblyHelper.getChildAppInfo(assemblyInfoBean, position)
        // 广告上报
        AdTrackManager.reportAdTrackClick(appInfoBean, "0", ReportArgsHelper.ass_pos, position + 1)
        val exposureTypeAndStatusParams = ReportHelperUtils.getExposureClickCommonParams(appInfoBean, null)
        GCReportManager.reportAppDetailGuessYouLikeClickClick(
            ReportArgsHelper.first_page_code,
            ReportPageCode.PAGE_APP_DETAIL_INTRODUCE.code,
            mAppDetailInfo?.pName ?: "",
            mAppDetailInfo?.apkId ?: 0,
            mAppDetailInfo?.verCode ?: 0,
            position,
            appInfoBean?.packageName ?: "",
            appInfoBean?.versionCode ?: 0,
            appInfoBean?.channelInfo,
            if (isImmersive) 1 else 0,
            assemblyInfoBean?.assId?.toString(),
            reportPageParamBean = reportPageParamBean,
            extendReportMap = exposureTypeAndStatusParams
        )
    }

    /**
     * Forwards a follow click. The previous page id and assembly id come from mLastPageId and
     * mLastAssId, not from the arguments.
     */
    fun reportAppDetailsFollowClick(
        currentPageCode: String?,
        appPackage: String?,
        appId: Int?,
        appVersion: Int?,
        clickType: Int
    ) {
        GCReportManager.reportAppDetailsFollowClick(
            appPackage,
            appId,
            appVersion,
            clickType,
            currentPageCode,
            mLastPageId,
            mLastAssId,
            reportPageParamBean
        )
    }

    fun reportAppDetailsPostCommentClick(
        appPackage: String?,
        appId: Int?,
        appVersion: Int?,
        currentPageCode: String?
    ) {
        GCReportManager.reportAppDetailsPostCommentClick(
            appPackage,
            appId,
            appVersion,
            currentPageCode,
            reportPageParamBean
        )
    }

    fun reportAppDetailsPostCommentExposure(
        appPackage: String?,
        appId: Int?,
        appVersion: Int?,
        currentPageCode: String?
    ) {
        GCReportManager.reportAppDetailsPostCommentExposure(
            appPackage,
            appId,
            appVersion,
            currentPageCode,
            reportPageParamBean
        )
    }

    /**
     * Strategy module click with a fixed click type of 2, the same value as
     * JUMP_PAGE_REPORT_STRATEGY. reportAppTabClick sends the same report with a caller-chosen
     * click type.
     */
    fun reportAppDetailsStrategyModuleClick(type: Int) {
        GCReportManager.reportAppDetailsForumModuleClick(
            mAppDetailInfo?.pName ?: "",
            mAppDetailInfo?.apkId ?: -1,
            mAppDetailInfo?.verCode ?: 0,
            2,
            type,
            reportPageParamBean
        )
    }

    /**
     * Sends the page visit at most once while mIsReportVisit is false. Button type and common
     * exposure params come from appInfoBean, which may be null.
     */
    fun reportAppDetailsVisit(currentPageCode: String?, isFullScreen: Int?, appInfoBean: AppInfoBean? = null, extReportParamMap: ConcurrentHashMap<String, String>? = null) {
        if (mIsReportVisit) {
            return
        }
        GCReportManager.reportAppDetailsVisit(
            mAppDetailInfo?.pName ?: "",
            mAppDetailInfo?.apkId ?: -1,
            mAppDetailInfo?.verCode ?: 0,
            mLastAssId,
            mLastPageId,
            mLastPageCode,
            ReportArgsHelper.channel,
            mAppDetailInfo?.channelInfo, currentPageCode,
            isFullScreen,
            ReportHelperUtils.getExposureBtnType(appInfoBean),
            extReportParamMap, ReportHelperUtils.getExposureClickCommonParams(appInfoBean, null),
            reportPageParamBean
        )
        XReportPageVisitManager.reportPageVisit(addSpecialReportVisitParam(isFullScreen))
        // The flag is set only after both reports return, so if either call throws, a later call
        // retries the visit report.
        mIsReportVisit = true
    }

    fun reportAppTabClick(clickType: Int, type: Int) {
        GCReportManager.reportAppDetailsForumModuleClick(
            mAppDetailInfo?.pName ?: "",
            mAppDetailInfo?.apkId ?: -1,
            mAppDetailInfo?.verCode ?: 0,
            clickType,
            type,
            reportPageParamBean
        )
    }

    /**
     * 推荐列表曝光
     */
    fun reportAppVisitApp(recyclerView: RecyclerView, isScrolled: Boolean = false) {
        // Reports newly visible recommendation items. Example with 10 items: the first call with
        // last visible 4 reports indexes 0 to 4 and moves start to 5; a later call with last
        // visible 7 reports 5 to 7 and moves start to 8; scrolling back to last visible 3 reports
        // nothing and leaves start at 8.
        try {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val lastPosition = layoutManager.findLastVisibleItemPosition()
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            // On a scroll callback, reporting runs only while the first visible item is item 0.
            if (isScrolled && firstVisibleItemPosition != 0) {
                return
            }
            // Assumes the adapter is a provider multi-adapter of AssemblyInfoBean. A different
            // layout manager or adapter type fails the cast, and the catch below logs it.
            val adapter = recyclerView.adapter as BaseProviderMultiAdapter<AssemblyInfoBean>
            val data = adapter.data
            // 1、分别获取锚点位置
            // 2、判断滚动时候元素是否有曝光过，如果有，则进行过滤
            // 3、更新锚点，加到上报中
            // 4、调用上报方法
            // 先判断有无曝光过
            if (!mResultExposureMap.containsKey("\$+&&+")) {
                mResultExposureMap["\$+&&+"] = AssPositionBean()
            }

            mResultExposureMap["\$+&&+"]?.end = lastPosition
            var startIndex = mResultExposureMap["\$+&&+"]?.start ?: 0
            // A negative stored start is raised to 0 and saved back.
            if (startIndex < 0) {
                startIndex = 0
                mResultExposureMap["\$+&&+"]?.start = startIndex
            }
            // endIndex is exclusive. If last visible + 1 exceeds the data size, it is cut to the
            // size and the stored end is set to size - 1. When nothing is visible,
            // findLastVisibleItemPosition gives -1, endIndex becomes 0 and nothing is reported.
            var endIndex = (mResultExposureMap["\$+&&+"]?.end ?: 0) + 1
            if (endIndex > data.size) {
                endIndex = data.size
                mResultExposureMap["\$+&&+"]?.end = endIndex - 1
            }
            // Reports only when the window is non-empty, which means the list has moved forward
            // past the last reported index.
            if (startIndex < endIndex) {
                val currentList = data.subList(startIndex, endIndex)
                // start moves past the last visible index before reporting, so the same indexes
                // are not reported again by later calls.
                mResultExposureMap["\$+&&+"]?.start = lastPosition + 1
                val appInfoList = currentList.map { item ->
                    item.appInfo
                }.toMutableList()
                if (appInfoList.isNotEmpty()) {
                    reportVisitApp(appInfoList, startIndex)
                }
            }
        } catch (e: Exception) {
            GCLog.e("reportAssociateAppVisit: ${e.message}")
        }
    }

    /**
     * Reports a button tap on the first event node with the given button value. Like the exposure
     * report, it sends item_pos 0 and repeats the page app as main app.
     */
    fun reportButtonClick(button: Int) {
        GCReportManager.reportAppGameEventActivityBtnClick(
            ReportArgsHelper.first_page_code,
            ReportPageCode.AppDetails.code,
            ReportArgsHelper.first_page_id,
            ReportArgsHelper.current_page_id,
            ReportArgsHelper.from_page_code,
            ReportArgsHelper.from_page_id,
            ReportArgsHelper.from_ass_id,
            mAppDetailInfo?.firstNode?.positionType,
            item_pos = 0,
            app_package = mAppDetailInfo?.pName,
            app_id = mAppDetailInfo?.apkId,
            app_version = mAppDetailInfo?.verCode,
            main_app_package = mAppDetailInfo?.pName,
            main_app_id = mAppDetailInfo?.apkId,
            main_app_version = mAppDetailInfo?.verCode,
            apply_id = mAppDetailInfo?.firstNode?.applyId,
            onlinetime = mAppDetailInfo?.firstNode?.onlineTime,
            node_type = mAppDetailInfo?.firstNode?.nodeType,
            type = mAppDetailInfo?.firstNode?.jumpType,
            ext = mAppDetailInfo?.firstNode?.jumpLink,
            button = button,
            trackingParameter = mAppDetailInfo?.firstNode?.trackingParameter,
            reportPageParamBean = reportPageParamBean
        )
    }

    /**
     * Reports a tap on the first event node with the caller's click type. Missing node fields are
     * passed as null.
     */
    fun reportClickEventNode(clickType: Int) {
        GCReportManager.reportAppGameEventActivityNodeClick(
            ReportArgsHelper.first_page_code,
            ReportPageCode.AppDetails.code,
            ReportArgsHelper.first_page_id,
            ReportArgsHelper.current_page_id,
            ReportArgsHelper.from_page_code,
            ReportArgsHelper.from_page_id,
            ReportArgsHelper.from_ass_id,
            mAppDetailInfo?.firstNode?.positionType, item_pos = 0,
            app_package = mAppDetailInfo?.pName,
            app_id = mAppDetailInfo?.apkId,
            app_version = mAppDetailInfo?.verCode,
            main_app_package = mAppDetailInfo?.pName,
            main_app_id = mAppDetailInfo?.apkId,
            main_app_version = mAppDetailInfo?.verCode,
            apply_id = mAppDetailInfo?.firstNode?.applyId,
            onlinetime = mAppDetailInfo?.firstNode?.onlineTime,
            node_type = mAppDetailInfo?.firstNode?.nodeType,
            type = mAppDetailInfo?.firstNode?.jumpType,
            ext = mAppDetailInfo?.firstNode?.jumpLink,
            click_type = clickType, reportPageParamBean = reportPageParamBean
        )
    }

    /**
     * Gift list click. The page app is passed twice, in both app slots, and a missing gift gives
     * an empty gift id.
     */
    fun reportGiftClick(item: GiftInfoBean?, clickType: Int, button: Int) {
        GCReportManager.reportClickGiftList(
            ReportPageCode.AppDetails.code,
            mAppDetailInfo?.pName ?: "",
            mAppDetailInfo?.apkId ?: 0,
            mAppDetailInfo?.verCode ?: 0,
            mAppDetailInfo?.pName ?: "",
            mAppDetailInfo?.apkId ?: 0,
            mAppDetailInfo?.verCode ?: 0,
            item?.giftId ?: "",
            clickType,
            button,
            reportPageParamBean
        )
    }

    /**
     * 计算请求耗时
     */
    fun reportRequestCostTime(urlCode: Int?, requestTime: Long?, reqId: String?) {
        // Forwards the request code, elapsed time and request id unchanged to the search API
        // timing report.
        GCReportManager.reportSearchApiTaskTime(urlCode, requestTime, reqId)
    }

    /**
     * Stateless helpers and constants shared by the detail page. They take their data as arguments
     * rather than reading a view model instance.
     */
    companion object {
        const val TYPE_PROACTIVELY_ENTER = 1 // 主动进入
        const val TYPE_PASSIVE_ENTRY = 2 // 被动进入

        // 跳转页面上报，圈子，攻略，推荐，评论 1、2、3、4
        const val JUMP_PAGE_REPORT_CIRCLE = 1
        const val JUMP_PAGE_REPORT_STRATEGY = 2
        const val JUMP_PAGE_REPORT_RECOMMEND = 3
        const val JUMP_PAGE_REPORT_COMMENT = 4
        const val JUMP_PAGE_REPORT_DETAIL = 5
        const val JUMP_PAGE_REPORT_H5 = 6

        const val TYPE_LABEL_TOP = 1 // 画像标签置顶
        const val TYPE_LABEL_BOTTOM = 2 // 画像标签置底

        /**
         * Reports the label tap first, then routes by label level. The list is indexed directly,
         * so position must be within gameLabelList.
         */
        fun clickGameTag(
            appBriefInfoBean: AppBriefInfoBean?,
            gameLabelList: ArrayList<AppDetailNewLabelInfoBean>,
            position: Int,
            type: Int?,
            assPos: Int,
            itemPos: Int?,
            reportPageParamBean: ReportPageParamBean? = null
        ) {
            val labelBean = gameLabelList[position]
            reportLabelClick(appBriefInfoBean, "${labelBean.labelId}", type, assPos, itemPos, reportPageParamBean)
            when (labelBean.labelLevel) {
                // Levels 0 and 3 open the label list by label id with assembly id F29.
                // key_new_label is true only for level 3.
                0, 3 -> {
                    val build = GoRouterHelper.build("/gameCenter/AssemblyLabelListActivity")
                    build.putLong(labelBean.labelId, "key_res_id")
                    build.putString("key_ass_name", labelBean.labelName)
                    build.putString("key_ass_id_new", "F29")
                    build.putBoolean("key_new_label", labelBean.labelLevel > 0)
                    build.putString("key_pkg_name", appBriefInfoBean?.packageName)
                    build.putInt(appBriefInfoBean?.versionCode ?: 0, "key_ver_code")
                    GoRouterHelper.safeGo(build, ActivityManagerHelper.getCurrentActivity())
                }
                -1 -> {
                    val build = GoRouterHelper.build("/gameCenter/AssemblyLabelListActivity")
                    build.putLong(appBriefInfoBean?.apkId?.toLong() ?: 0L, "key_res_id")
                    build.putString("key_ass_name", labelBean.labelName)
                    build.putBoolean("key_new_label", labelBean.labelLevel > 0)
                    build.putString("key_pkg_name", appBriefInfoBean?.packageName)
                    build.putInt(appBriefInfoBean?.versionCode ?: 0, "key_ver_code")
                    GoRouterHelper.safeGo(build, ActivityManagerHelper.getCurrentActivity())
                }
                2 -> {
                    // For level 2, queryGameList chooses between the label game list, with
                    // key_new_label forced to true, and the second-level tag list page.
                    if (labelBean.queryGameList) {
                        val build = GoRouterHelper.build("/gameCenter/AssemblyLabelListActivity")
                        build.putLong(labelBean.labelId, "key_res_id")
                        build.putString("key_ass_name", labelBean.labelName)
                        build.putString("key_ass_id_new", "F29")
                        build.putBoolean("key_new_label", true)
                        build.putString("key_pkg_name", appBriefInfoBean?.packageName)
                        build.putInt(appBriefInfoBean?.versionCode ?: 0, "key_ver_code")
                        GoRouterHelper.safeGo(build, ActivityManagerHelper.getCurrentActivity())
                    } else {
                        val build = GoRouterHelper.build("/bu_gamedetailpage/SecondTagListActivity")
                        build.putString("KEY_LAST_PAGE_CODE", ReportPageCode.AppDetails.code)
                        build.putLong(labelBean.labelId, "KEY_LABEL_ID")
                        build.putString("KEY_LABEL_NAME", labelBean.labelName)
                        build.putString("packageName", appBriefInfoBean?.packageName)
                        build.putInt(appBriefInfoBean?.versionCode ?: 0, "KEY_APP_VERSION")
                        build.putString("key_ass_id_new", "F29")
                        GoRouterHelper.safeGo(build, ActivityManagerHelper.getCurrentActivity())
                    }
                }
                else -> {}
            }
        }

        /**
         * Returns null when the list has no preview item, when the adapter is null, or when the
         * returned provider is not a DetailPreviewProvider.
         */
        fun getPreviewProvider(detailPageDataList: ArrayList<AssemblyInfoBean>?, mAdapter: AppDetailAdapter?): DetailPreviewProvider? {
            val previewProviderIndex = getPreviewProviderIndex(detailPageDataList)
            if (previewProviderIndex == -1) return null
            val provider = mAdapter?.getChildItemProvider(previewProviderIndex)
            return provider as? DetailPreviewProvider
        }

        /**
         * Returns the index of the first item whose view type is the preview type, or -1 when the
         * list is null or has no such item.
         */
        fun getPreviewProviderIndex(detailPageDataList: ArrayList<AssemblyInfoBean>?): Int {
            detailPageDataList?.forEachIndexed { index, it ->
                // 10002：详情页预览模块的条目类型
                if (it.itemViewType == 10002) {
                    return index
                }
            }
            return -1
        }

        fun jumpForum(forum: Forum?, appBriefInfoBean: AppBriefInfoBean?, type: Int?, reportPageParamBean: ReportPageParamBean? = null) {
            CommunityNavHelper.toForumDetailActivity(
                forum?.forumId, forum?.forumName, ReportPageCode.AppDetails.code, "", "",
                ActivityManagerHelper.getCurrentActivity(), isFromAppDetail = true
            )
            // 导航tab点击上报 圈子
            reportAppDetailsForumModuleClick(appBriefInfoBean, type, reportPageParamBean)
        }

        /**
         * Tells the preview provider whether its row is on screen. The data index is also used as
         * the layout position. The row counts as visible only when it is among the visible
         * positions and getLocalVisibleRect returns true; otherwise exposure(false) is sent.
         */
        fun observePreviewProviderVisible(detailPageDataList: ArrayList<AssemblyInfoBean>?, mAdapter: AppDetailAdapter?, recyclerView: HwRecyclerView) {
            val previewProviderIndex = getPreviewProviderIndex(detailPageDataList)
            if (previewProviderIndex == -1) return
            val provider = mAdapter?.getChildItemProvider(previewProviderIndex) as? DetailPreviewProvider
            // If the visible positions cannot be read, the method returns without telling the
            // provider anything.
            val findFirstVisibleItemPosition = RecyclerViewHelper.getVisibleItem(recyclerView, false) ?: return
            val isShowPreviewProvider = findFirstVisibleItemPosition.contains(previewProviderIndex)
            var isVisiblePreviewProvider = false
            if (isShowPreviewProvider) {
                val rect = Rect()
                val itemView = recyclerView.layoutManager?.findViewByPosition(previewProviderIndex)
                isVisiblePreviewProvider = itemView?.getLocalVisibleRect(rect) ?: false
            }
            provider?.exposure(isVisiblePreviewProvider)
        }

        /**
         * Forwards a comment click, adding the current page code and assembly id from
         * ReportArgsHelper.
         */
        fun reportDetailCommentClick(
            appPackage: String?,
            appId: Int,
            appVersion: Int,
            clickType: Int,
            itemPos: Int?,
            commentId: String?,
            reportPageParamBean: ReportPageParamBean? = null
        ) {
            GCReportManager.reportAppDetailsCommentClickExposure(
                appPackage, appId,
                appVersion, clickType, itemPos, commentId,
                ReportArgsHelper.current_page_code, ReportArgsHelper.ass_id,
                reportPageParamBean = reportPageParamBean
            )
        }

        /**
         * Sends a tag click as a tag download bean with the fixed event id and the TAG click type.
         * The page code is always the app detail page.
         */
        fun reportLabelClick(
            appBriefInfoBean: AppBriefInfoBean?,
            labelId: String?,
            type: Int?,
            assPos: Int,
            itemPos: Int?,
            reportPageParamBean: ReportPageParamBean? = null
        ) {
            val currentPageCode = ReportPageCode.AppDetails.code
            // ass_pos carries assPos and item_pos carries itemPos.
            GCReportManager.reportTagDownloadBean(
                ReportTagDownloadBean(
                    "8810082903",
                    currentPageCode,
                    appBriefInfoBean?.packageName,
                    appBriefInfoBean?.apkId,
                    appBriefInfoBean?.versionCode,
                    0,
                    "",
                    0,
                    labelId,
                    ReportClickType.TAG.code,
                    0,
                    "",
                    0,
                    appBriefInfoBean?.mLastPageCode,
                    appBriefInfoBean?.mLastAssId,
                    type,
                    ass_pos = assPos,
                    item_pos = itemPos
                ),
                reportPageParamBean
            )
        }

        /**
         * Forum module click with a fixed click type of 1, the same value as
         * JUMP_PAGE_REPORT_CIRCLE. Missing app fields become "", -1 and 0.
         */
        private fun reportAppDetailsForumModuleClick(appBriefInfoBean: AppBriefInfoBean?, type: Int?, reportPageParamBean: ReportPageParamBean? = null) {
            GCReportManager.reportAppDetailsForumModuleClick(
                appBriefInfoBean?.packageName ?: "",
                appBriefInfoBean?.apkId ?: -1,
                appBriefInfoBean?.versionCode ?: 0,
                1,
                type,
                reportPageParamBean
            )
        }
    }

    /**
     * 事件类型
     */
    enum class EventType {
        SHOW_PROMOTION_DIALOG,
        PAUSE_DOWNLOAD_APK,
        OPEN_CUR_ACTIVITY,
        UPDATE_DOWNLOAD_BTN
    }
}

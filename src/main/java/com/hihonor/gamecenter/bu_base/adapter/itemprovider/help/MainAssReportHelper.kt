/*
 * Builds and sends exposure and click events for assembly cards through MainAssReportManager. Most
 * calls take page fields from a ReportPageParamBean, field by field, and fall back to the global
 * fields inherited from BaseReportArgs; click calls read ass_pos and item_pos from those globals.
 * Exposure calls read a RecyclerView's visible positions and drop those already recorded in a
 * dedup map or list, or not really visible. They then report the rest once. That dedup state lives
 * in this singleton for the whole process, shared by every page, until onPageVisible, reset,
 * allClear or a per-scene clear method removes it.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider.help

import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.ImageAssInfoBean
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.constant.ReportConstant
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.constant.XReportIconType
import com.hihonor.gamecenter.base_report.utils.BaseReportArgs
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.assembly.AssemblyHelper
import com.hihonor.gamecenter.bu_base.assembly.MallAssemblyHelper
import com.hihonor.gamecenter.bu_base.core.AssemblyItemTypes
import com.hihonor.gamecenter.bu_base.report.RecyclerViewReportUtils
import com.hihonor.gamecenter.bu_base.report.ReportHelperUtils
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBasePattern
import java.util.concurrent.ConcurrentHashMap

/**
 * 资源位埋点：页面参数取自 ReportPageParamBean（为空时取全局 ReportArgsHelper），经 MainAssReportManager 上报
 */
object MainAssReportHelper : BaseReportArgs() {

    private const val TAG = "MainAssReportHelper"
    /**
     * Separator placed after the page id in single-exposure keys; onPageVisible matches on it.
     */
    private const val DIV = "_"
    /**
     * Sent in place of a missing value for several string fields, such as rank_id, install_show,
     * order_show, package_distinct and app_id.
     */
    private const val EMPTY = "empty_remove_value"

    // 组件内子项曝光去重：key 为 页面id+_+组件id+_+组件位置，value 为已上报的子项位置
    private val mExposureMap: HashMap<String, MutableList<Int>> = HashMap()
    /**
     * Each scene below keeps its own dedup map with keys built like mExposureMap's, cleared only
     * by its own method, so clearing one scene leaves the others' records. Topic records are also
     * dropped by allClear.
     */
    private val mAssMorePageExposureMap: HashMap<String, MutableList<Int>> = HashMap()
    private val mSecondTagListExposureMap: HashMap<String, MutableList<Int>> = HashMap()
    private val mTopicExposureMap: HashMap<String, MutableList<Int>> = HashMap()
    private val mWelfareCenterDetailExposureMap: HashMap<String, MutableList<Int>> = HashMap()
    private val mSearchRecommendExposureMap: HashMap<String, MutableList<Int>> = HashMap()

    // 单个组件曝光去重
    private val mSingleExposureList: ArrayList<String> = ArrayList()
    /**
     * Ranking filter keys: page id, DIV, assId, "+_+" and item position. They are built from the
     * global page id only, and only rankFilterExposureClear clears them.
     */
    private val mRankFilterExposureList: ArrayList<String> = ArrayList()

    /**
     * Each helper prefers the bean's field and falls back to the global when the bean or that
     * field is null. Ids become strings, so with no bean and a global first_page_id of 3 the
     * result is "3".
     */
    private fun firstPageCode(bean: ReportPageParamBean?) = bean?.first_page_code ?: first_page_code
    private fun firstPageId(bean: ReportPageParamBean?) = bean?.first_page_id ?: first_page_id.toString()
    private fun currentPageCode(bean: ReportPageParamBean?) = bean?.current_page_code ?: current_page_code
    private fun currentPageId(bean: ReportPageParamBean?) = bean?.current_page_id ?: current_page_id.toString()
    private fun fromPageCode(bean: ReportPageParamBean?) = bean?.from_page_code ?: from_page_code
    private fun fromPageId(bean: ReportPageParamBean?) = bean?.from_page_id ?: from_page_id.toString()
    private fun fromAssId(bean: ReportPageParamBean?) = bean?.from_ass_id ?: from_ass_id

    /**
     * Reads the global code only, whatever bean a caller holds.
     */
    fun isHomePage(): Boolean = first_page_code == ReportPageCode.First.code

    /**
     * Matches on the current activity's simple class name; with no current activity the name is
     * null and the result is false.
     */
    fun isNewAppDetailActivity(): Boolean = TextUtils.equals(
        ActivityManagerHelper.getCurrentActivity()?.javaClass?.simpleName, "NewAppDetailActivity"
    )

    /**
     * True when either the first or the current page code is the app details page.
     */
    fun isAppDetailPage(firstPageCode: String?, currentPageCode: String?): Boolean =
        firstPageCode == ReportPageCode.AppDetails.code || currentPageCode == ReportPageCode.AppDetails.code

    fun isAPPDetailRemovedPage(): Boolean =
        current_page_code == ReportPageCode.PAGE_APP_DETAIL_REMOVED.code

    /**
     * 从其他组件跳转进入时，点击上报沿用来源组件id
     */
    fun needReportFromAssId(): Boolean = ReportArgsHelper.from_ass_id.isNotEmpty()

    /**
     * This is an unchecked cast, so null or any other type throws. Inside reportSingleItem, that
     * throw is swallowed by runCatching and ends the pass.
     */
    @JvmStatic
    fun toAssemblyInfoBean(input: Any?): AssemblyInfoBean = input as AssemblyInfoBean

    /**
     * 组件列表曝光
     */
    fun reportExposureList(
        rvChild: RecyclerView,
        ass_pos: Int = MainAssReportHelper.ass_pos,
        isScrolled: Boolean = false,
        isAssMorePage: Boolean = false,
        isTopicItem: Boolean = false,
        isAutoPlay: Boolean = false,
    ) {
        // Any exception is caught and logged by its message only; positions recorded before the
        // failure stay recorded.
        try {
            val visibleItem = RecyclerViewHelper.getVisibleItem(rvChild, false) ?: return
            // A scroll-triggered call reports only while position 0 is the first visible item. For
            // example, visible [2, 3, 4] with isScrolled true returns at once, while [0, 1, 2]
            // goes on.
            if (visibleItem.isEmpty() || (isScrolled && visibleItem[0] != 0)) {
                return
            }
            val data = (rvChild.adapter as? BaseProviderMultiAdapter<*>)?.data ?: return
            // Only the first visible item supplies assId, isCache and labelId, so every position
            // in this pass shares its dedup key and cache flag.
            val info = data.getOrNull(visibleItem[0]) as? AssemblyInfoBean ?: return
            // The list carries its page params, blur container and parent list as view tags. Any
            // unset tag reads as null, and a null bean means the global page fields are used.
            val bean = rvChild.getTag(R.id.tag_rv_target_report_page_info) as? ReportPageParamBean
            val blurBasePattern = rvChild.getTag(R.id.tag_rv_target_blur_container) as? HnBlurBasePattern
            val parentRv = rvChild.getTag(R.id.tag_child_rv_target_parent_rv_container) as? RecyclerView
            // The first matching case wins: more page, then topic, then the page code. The welfare
            // case also needs the global current_page_id to be 0; otherwise it falls to
            // mExposureMap.
            val exposureMap = when {
                isAssMorePage -> mAssMorePageExposureMap
                isTopicItem -> mTopicExposureMap
                firstPageCode(bean) == ReportPageCode.SECOND_TAG_LIST.code -> mSecondTagListExposureMap
                firstPageCode(bean) == ReportPageCode.BenefitCenter.code && current_page_id == 0 -> mWelfareCenterDetailExposureMap
                firstPageCode(bean) == ReportPageCode.SearchActivation.code -> mSearchRecommendExposureMap
                else -> mExposureMap
            }
            // For example, current page id "12", assId 5 and ass_pos 3 give "12+_+5+_+3", whose
            // leading "12+_+" is what onPageVisible matches.
            val exposureList = exposureMap.getOrPut("${currentPageId(bean)}+_+${info.assId}+_+$ass_pos") { ArrayList() }
            val jsonArray = JsonArray()
            // A position is skipped in four cases: its data is missing or not an AssemblyInfoBean,
            // its view is not laid out, it is already recorded under this key, or its rect is not
            // visible within the blur container and parent list.
            visibleItem.forEach { position ->
                val item = data.getOrNull(position) as? AssemblyInfoBean ?: return@forEach
                val view = rvChild.layoutManager?.findViewByPosition(position) ?: return@forEach
                if (exposureList.contains(position) ||
                    !RecyclerViewReportUtils.isRectVisible(view, position, blurBasePattern, parentRv)) {
                    return@forEach
                }
                // The position is recorded before its JSON is built, so it goes out at most once
                // per key until a clear.
                exposureList.add(position)
                val appInfo = item.appInfo
                val report = JsonObject()
                // Positions are sent 1-based: adapter position 0 becomes "1".
                report.addProperty(ReportConstant.ITEM_POS, (position + 1).toString())
                // The app's identify id wins; image-only items use the image's.
                report.addProperty(ReportConstant.IDENTIFY_ID, appInfo?.identifyId ?: item.imageAssInfoBean?.identifyId)
                report.addProperty(ReportConstant.APP_PACKAGE, appInfo?.packageName ?: "")
                report.addProperty(ReportConstant.APP_VERSION, (appInfo?.versionCode ?: 0).toString())
                // Only app items add the tracking parameter and the shared list params; image-only
                // items carry just position, id, an empty package and version "0".
                if (appInfo != null) {
                    report.addProperty(ReportConstant.TRACKING_PARAMETER, appInfo.channelInfo)
                    with(ReportHelperUtils) { report.putExposureListCommonParams(appInfo, item) }
                }
                jsonArray.add(report)
            }
            // No newly visible position means no event at all.
            if (jsonArray.isEmpty) {
                return
            }
            when {
                // Dispatch mirrors the map choice, except that the welfare and search scenes fall
                // to the generic call while keeping their own maps. The more page sends the global
                // ass_id; the other branches send the first visible item's assId. The generic call
                // gets a real rank_id only for horizontal ranking lists, EMPTY otherwise, and
                // auto_play_state 1 or null.
                isAssMorePage -> MainAssReportManager.reportExposureAssMore(
                    first_page_code = firstPageCode(bean),
                    first_page_id = firstPageId(bean),
                    current_page_code = currentPageCode(bean),
                    current_page_id = currentPageId(bean),
                    second_page_pos = second_page_pos,
                    ass_id = ass_id,
                    ass_pos = ass_pos,
                    exposure = jsonArray.toString(),
                    is_cache = info.isCache,
                    from_page_code = fromPageCode(bean),
                    from_ass_id = fromAssId(bean),
                    main_app_package = bean?.mainAppPackage,
                    main_app_version = bean?.mainAppVersion,
                    reportPageParamBean = bean,
                )
                isTopicItem -> MainAssReportManager.reportTopicExposureList(
                    first_page_code = firstPageCode(bean),
                    second_page_code = second_page_code,
                    current_page_id = currentPageId(bean),
                    first_page_id = firstPageId(bean),
                    current_page_code = currentPageCode(bean),
                    topic_id = topic_id,
                    ass_id = info.assId.toString(),
                    ass_pos = ass_pos,
                    from_ass_id = fromAssId(bean),
                    from_page_code = fromPageCode(bean),
                    from_page_id = fromPageId(bean),
                    exposure = jsonArray.toString(),
                    is_cache = info.isCache,
                    reportPageParamBean = bean,
                )
                // tag_id comes from the first visible item's labelId.
                firstPageCode(bean) == ReportPageCode.SECOND_TAG_LIST.code -> MainAssReportManager.reportSecondTagExposureList(
                    first_page_code = firstPageCode(bean),
                    ass_id = info.assId.toString(),
                    ass_pos = ass_pos,
                    tag_id = info.labelId,
                    exposure = jsonArray.toString(),
                    from_page_code = fromPageCode(bean),
                    from_ass_id = fromAssId(bean),
                    reportPageParamBean = bean,
                )
                else -> MainAssReportManager.reportExposureList(
                    evenId = MainAssReportEventIdHelper.getAssExposureEvenId(info.itemViewType, currentPageCode(bean)),
                    first_page_code = firstPageCode(bean),
                    from_page_code = fromPageCode(bean),
                    first_page_id = firstPageId(bean),
                    current_page_code = currentPageCode(bean),
                    current_page_id = currentPageId(bean),
                    second_page_code = second_page_code,
                    second_page_pos = second_page_pos,
                    ass_id = info.assId.toString(),
                    ass_pos = ass_pos,
                    exposure = jsonArray.toString(),
                    rank_id = if (info.itemViewType == AssemblyItemTypes.RANKING_HORIZONTAL_SCROLL) info.rankId.toString() else EMPTY,
                    is_cache = info.isCache,
                    auto_play_state = if (isAutoPlay) 1 else null,
                    from_ass_id = fromAssId(bean),
                    from_page_id = fromPageId(bean),
                    reportPageParamBean = bean,
                    main_app_package = bean?.mainAppPackage,
                    main_app_version = bean?.mainAppVersion,
                )
            }
        } catch (e: Exception) {
            GCLog.e(TAG, "reportExposureList: ${e.message}")
        }
    }

    /**
     * 单个组件曝光（banner 按页码上报）
     */
    fun reportExposureSingleBanner(
        data: List<AssemblyInfoBean>,
        ass_pos: Int,
        item_pos: Int,
        reportPageParamBean: ReportPageParamBean? = null,
    ) {
        // In banner mode, item_pos both picks the image and is sent unchanged.
        reportExposureSingle(data, ass_pos, item_pos, true, reportPageParamBean)
    }

    /**
     * ass_pos here is an index into data, not the position that gets reported.
     */
    private fun reportExposureSingle(
        data: List<AssemblyInfoBean>,
        ass_pos: Int,
        item_pos: Int,
        isBanner: Boolean,
        bean: ReportPageParamBean?,
    ) {
        val info = data.getOrNull(ass_pos) ?: return
        // Banners and navigation bars use the image at item_pos when it is in range, else the
        // first image. With three images, item_pos 1 picks imgList[1] and item_pos 5 picks the
        // first.
        val image = if ((isBanner || info.itemViewType == AssemblyItemTypes.NAVIGATION_BAR_GROUP) && item_pos < info.imgList.size) {
            info.imgList[item_pos] as? ImageAssInfoBean
        } else {
            info.imgList.firstOrNull() as? ImageAssInfoBean
        }
        // The assembly's own app wins over the image's ad app.
        val appInfo: AppInfoBean? = info.appInfo ?: image?.adAppInfo
        // For example, page id "12", assId 5 and item_pos 1 give "12_5+_+1"; the DIV after the
        // page id is what onPageVisible matches.
        val key = "${currentPageId(bean)}$DIV${info.assId}+_+$item_pos"
        if (mSingleExposureList.contains(key)) {
            return
        }
        mSingleExposureList.add(key)
        // getAssPosition turns the data index into the pair sent below: pos[0] as ass_pos and,
        // outside banners and navigation bars, pos[1] as item_pos.
        val pos = MainPageItemHelper.getAssPosition(ass_pos, data)
        MainAssReportManager.reportExposureSingle(
            evenId = MainAssReportEventIdHelper.getAssExposureEvenId(info.itemViewType, currentPageCode(bean)),
            first_page_code = firstPageCode(bean),
            first_page_id = firstPageId(bean),
            current_page_code = currentPageCode(bean),
            current_page_id = currentPageId(bean),
            second_page_code = second_page_code,
            second_page_pos = second_page_pos,
            ass_id = info.assId.toString(),
            ass_pos = pos[0],
            item_pos = if (isBanner || info.itemViewType == AssemblyItemTypes.NAVIGATION_BAR_GROUP) item_pos else pos[1],
            app_package = appInfo?.packageName ?: "",
            app_version = appInfo?.versionCode ?: 0,
            trackingParameter = appInfo?.channelInfo,
            identify_id = appInfo?.identifyId ?: image?.identifyId,
            linkType = image?.linkType,
            link = image?.link,
            is_cache = info.isCache,
            from_ass_id = fromAssId(bean),
            from_page_code = fromPageCode(bean),
            from_page_id = fromPageId(bean),
            reportPageParamBean = bean,
        )
    }

    /**
     * 单 Item 曝光日志
     */
    fun reportSingleItem(recyclerView: RecyclerView, isTopicItem: Boolean, blurBasePattern: HnBlurBasePattern? = null) {
        // runCatching swallows any exception, and the bare returns inside are non-local, so they
        // leave the whole method.
        kotlin.runCatching {
            val visibleItem = RecyclerViewHelper.getVisibleItem(recyclerView, false) ?: return
            // Every element is cast, so one element of another type throws and ends the pass with
            // nothing reported.
            val data = (recyclerView.adapter as? BaseProviderMultiAdapter<*>)?.data?.map { toAssemblyInfoBean(it) } ?: return
            val bean = recyclerView.getTag(R.id.tag_rv_target_report_page_info) as? ReportPageParamBean
            visibleItem.forEach { position ->
                val info = data.getOrNull(position) ?: return@forEach
                // Only single-assembly types are reported here; other types are skipped.
                if (!MainPageItemHelper.singleAss(info.itemViewType)) return@forEach
                val view = recyclerView.layoutManager?.findViewByPosition(position) ?: return@forEach
                // Visibility is judged against the given blur container, with this list as the
                // parent.
                if (RecyclerViewReportUtils.isRectVisible(view, position, blurBasePattern, recyclerView)) {
                    // A navigation bar reports each image as its own item: four images give
                    // item_pos 0 to 3, each under its own key.
                    if (info.itemViewType == AssemblyItemTypes.NAVIGATION_BAR_GROUP) {
                        info.imgList.indices.forEach { reportExposureSingle(data, position, it, false, bean) }
                    } else {
                        // Other types pass the list position as item_pos. It keys the dedup and
                        // picks no image, while the item_pos actually sent comes from
                        // getAssPosition.
                        reportExposureSingle(data, position, position, false, bean)
                    }
                }
            }
        }
    }

    /**
     * 排行榜筛选组件曝光
     */
    fun reportExposureSingleFilter(data: List<AssemblyInfoBean>, ass_pos: Int, item_pos: Int, filterType: Int) {
        // Uses the global page fields and the raw ass_pos, with no bean and no getAssPosition
        // mapping.
        val info = data.getOrNull(ass_pos) ?: return
        val key = "$current_page_id$DIV${info.assId}+_+$item_pos"
        if (mRankFilterExposureList.contains(key)) {
            return
        }
        mRankFilterExposureList.add(key)
        val appInfo = info.appInfo
        // Sell point fields are sent as null; rank style, filter flag and switch status come from
        // the item's app.
        MainAssReportManager.reportExposureSingleRankingItem(
            evenId = MainAssReportEventIdHelper.getAssExposureEvenId(info.itemViewType, current_page_code),
            first_page_code = first_page_code,
            first_page_id = first_page_id.toString(),
            current_page_code = current_page_code,
            current_page_id = current_page_id.toString(),
            second_page_code = second_page_code,
            second_page_pos = second_page_pos,
            ass_id = info.assId.toString(),
            ass_pos = ass_pos,
            item_pos = item_pos,
            app_package = appInfo?.packageName ?: "",
            app_version = appInfo?.versionCode ?: 0,
            sell_point_id = null,
            sell_point_filtered = null,
            trackingParameter = appInfo?.channelInfo,
            identify_id = appInfo?.identifyId,
            is_cache = info.isCache,
            type = filterType,
            rank_style = appInfo?.rankStyle,
            show_filter = appInfo?.showFilter,
            status = appInfo?.switchStatus,
        )
    }

    /**
     * 资源位更多点击
     */
    fun reportMainAssemblyMoreClick(
        assMorePage: String?,
        assemblyInfoBean: AssemblyInfoBean?,
        reportPageParamBean: ReportPageParamBean?,
    ) {
        val bean = reportPageParamBean
        // The assembly's type and id win over the global itemViewType and ass_id, and
        // from_page_code prefers assMorePage. The more click always sends an empty package,
        // version 0 and click type MORE.
        MainAssReportManager.reportMainAssemblyMoreClick(
            evenId = MainAssReportEventIdHelper.getClickAssEvenId(assemblyInfoBean?.itemViewType ?: itemViewType),
            first_page_code = firstPageCode(bean),
            from_page_code = assMorePage ?: fromPageCode(bean),
            first_page_id = firstPageId(bean),
            current_page_code = currentPageCode(bean),
            current_page_id = currentPageId(bean),
            second_page_code = second_page_code,
            second_page_pos = second_page_pos,
            ass_id = assemblyInfoBean?.assId?.toString() ?: ass_id,
            ass_pos = ass_pos,
            app_package = "",
            app_version = 0,
            rank_id = rank_id,
            click_type = ReportClickType.MORE.code,
            is_cache = assemblyInfoBean?.isCache ?: is_cache_ass,
            from_ass_id = fromAssId(bean),
            from_page_id = fromPageId(bean),
            reportPageParamBean = bean,
        )
    }

    /**
     * 资源位点击日志；assemblyPage 不为空时为组件更多页内的点击
     */
    fun reportMainAssemblyClick(
        packageName: String?,
        versionCode: Int?,
        click_type: Int = ReportClickType.ITEM.code,
        smallIcon: Int = 0,
        innerStyle: Int? = null,
        reserveType: String? = null,
        identifyId: String? = "",
        apply_id: Long? = null,
        event_online_time: Long? = null,
        node_type: Int? = null,
        global_link_id: String? = null,
        global_link_type: Int? = null,
        itemViewType: Int? = null,
        installShow: Boolean? = null,
        orderShow: Boolean? = null,
        packageDistinct: Boolean? = null,
        sell_point_id: String? = EMPTY,
        sell_type: String? = null,
        sell_point_id_parm: String? = null,
        sell_point_filtered: String? = null,
        sell_icon_id: String? = EMPTY,
        hot_id: String? = null,
        exposure_button_type: String? = null,
        ref_id: Int? = null,
        request_flag: String? = null,
        origin_channel_info: String? = null,
        request_flag_1: String? = null,
        config_id: String? = EMPTY,
        assemblyPage: String? = null,
        switchStatus: Int? = 0,
        filterType: Int? = 0,
        rank_style: Int? = 0,
        showFilter: Int? = 0,
        personalizationParam: String? = null,
        autoPlay: Int? = null,
        imageEventTracking: String? = null,
        assImmerSwitch: Int? = 0,
        exItemReportInfo: String? = null,
        reportPageParamBean: ReportPageParamBean? = null,
        adAppInfoBean: AppInfoBean? = null,
        assemblyInfoBean: AssemblyInfoBean? = null,
    ) {
        val bean = reportPageParamBean
        // Type precedence is the explicit argument, then the assembly's type, then the global
        // itemViewType.
        val viewType = itemViewType ?: assemblyInfoBean?.itemViewType ?: this.itemViewType
        // The extra common params are built from the ad app and assembly before routing, so both
        // events receive them.
        val extendReportMap = ReportHelperUtils.getExposureClickCommonParams(adAppInfoBean, assemblyInfoBean)
        // A non-empty assemblyPage sends the more-page event and returns. That event carries no
        // click_type, rank_id, sale_id or filter fields.
        if (!assemblyPage.isNullOrEmpty()) {
            MainAssReportManager.assemblyMorePageClick(
                evenId = MainAssReportEventIdHelper.getClickAssEvenId(viewType),
                first_page_code = firstPageCode(bean),
                first_page_id = firstPageId(bean),
                current_page_code = currentPageCode(bean),
                current_page_id = currentPageId(bean),
                second_page_pos = second_page_pos,
                ass_id = ass_id,
                ass_pos = ass_pos,
                item_pos = item_pos,
                app_package = packageName,
                app_version = versionCode,
                from_page_code = fromPageCode(bean),
                from_ass_id = request_flag ?: fromAssId(bean),
                main_app_package = bean?.mainAppPackage,
                main_app_version = bean?.mainAppVersion,
                reservation_type = reserveType,
                identify_id = identifyId,
                apply_id = apply_id,
                onlinetime = event_online_time,
                node_type = node_type,
                linkType = global_link_type,
                link = global_link_id,
                button = exposure_button_type,
                trackingParameter = origin_channel_info,
                trackingParameter_pre = request_flag_1,
                sale_type = sell_type,
                sell_point_id = sell_point_id_parm,
                sell_point_filtered = sell_point_filtered,
                material_tracking = imageEventTracking,
                ex_item_report_info = exItemReportInfo,
                reportPageParamBean = bean,
                extendReportMap = extendReportMap,
            )
            return
        }
        // ass_id, ass_pos and item_pos come from the globals, not from arguments, and from_ass_id
        // prefers request_flag over the page's source assembly. smallIcon 1 sends the small-icon
        // type and any other value the big-icon type. Null booleans and a null ref_id become
        // EMPTY.
        MainAssReportManager.reportMainAssemblyClick(
            evenId = MainAssReportEventIdHelper.getClickAssEvenId(viewType),
            first_page_code = firstPageCode(bean),
            from_page_code = fromPageCode(bean),
            first_page_id = firstPageId(bean),
            current_page_code = currentPageCode(bean),
            current_page_id = currentPageId(bean),
            second_page_code = second_page_code,
            second_page_pos = second_page_pos,
            ass_id = ass_id,
            ass_pos = ass_pos,
            item_pos = item_pos,
            app_package = packageName,
            app_version = versionCode,
            rank_id = rank_id,
            click_type = click_type,
            is_cache = assemblyInfoBean?.isCache ?: is_cache_ass,
            reservation_type = reserveType,
            orientation = innerStyle?.toString(),
            big_icon = if (smallIcon == 1) XReportIconType.SMALL_ICON.type else XReportIconType.BIG_ICON.type,
            identify_id = identifyId,
            apply_id = apply_id,
            onlinetime = event_online_time,
            node_type = node_type,
            linkType = global_link_type,
            link = global_link_id,
            install_show = installShow?.toString() ?: EMPTY,
            order_show = orderShow?.toString() ?: EMPTY,
            package_distinct = packageDistinct?.toString() ?: EMPTY,
            sale_id = sell_point_id,
            sale_type = sell_type,
            sell_point_id = sell_point_id_parm,
            sell_point_filtered = sell_point_filtered,
            sale_icon_type = sell_icon_id,
            hot_id = hot_id,
            button = exposure_button_type,
            app_id = ref_id?.toString() ?: EMPTY,
            from_ass_id = request_flag ?: fromAssId(bean),
            from_page_id = fromPageId(bean),
            trackingParameter = origin_channel_info,
            trackingParameter_pre = request_flag_1,
            auto_play_state = autoPlay,
            config_id = config_id,
            type = filterType,
            status = switchStatus,
            rank_style = rank_style,
            show_filter = showFilter,
            customized_params = personalizationParam,
            material_tracking = imageEventTracking,
            immer_switch = assImmerSwitch,
            ex_item_report_info = exItemReportInfo,
            reportPageParamBean = bean,
            extendReportMap = extendReportMap,
        )
    }

    /**
     * 热点节点点击
     */
    fun reportHotClick(nodeInfo: AppInfoBean?, itemViewType: Int) {
        // A null node sends nothing.
        nodeInfo ?: return
        // Node fields read through a null appNodeInfo go out as null.
        reportMainAssemblyClick(
            packageName = nodeInfo.packageName,
            versionCode = nodeInfo.versionCode,
            identifyId = nodeInfo.identifyId,
            apply_id = nodeInfo.appNodeInfo?.applyId,
            event_online_time = nodeInfo.appNodeInfo?.onlineTime,
            node_type = nodeInfo.appNodeInfo?.nodeType,
            itemViewType = itemViewType,
            hot_id = AssemblyHelper.getHotId(nodeInfo),
            ref_id = nodeInfo.refId,
            origin_channel_info = nodeInfo.channelInfo,
            adAppInfoBean = nodeInfo,
        )
    }

    /**
     * 页面访问
     */
    fun reportHomePageVisit(
        pageId: Int?,
        pageModel: Int? = null,
        isCache: Int? = 0,
        reportPageParamBean: ReportPageParamBean? = null,
        extReportParamMap: ConcurrentHashMap<String, String>? = null,
    ) {
        val bean = reportPageParamBean
        // A given pageId overrides the current page id; the second-page, default and bubble fields
        // are sent as null.
        MainAssReportManager.reportHomePageVisit(
            first_page_id = firstPageId(bean),
            current_page_id = pageId?.toString() ?: currentPageId(bean),
            first_page_code = firstPageCode(bean),
            current_page_code = currentPageCode(bean),
            second_page_id = null,
            is_second_page_default = null,
            is_current_page_default = null,
            bubble_show = null,
            page_model = pageModel,
            is_cache = isCache,
            extReportParamMap = extReportParamMap,
        )
    }

    /**
     * 页面重新可见时，该页已曝光的记录作废，可见内容重新上报
     */
    fun onPageVisible(pageId: Int?) {
        // For example, pageId 12 removes "12+_+5+_+3" and "12_5+_+1" but not "120+_+5+_+3", since
        // the separator follows the id. Scene maps and the rank filter list keep their records.
        val prefix = "$pageId+_+"
        mExposureMap.keys.removeAll { it.startsWith(prefix) }
        mSingleExposureList.removeAll { it.startsWith("$pageId$DIV") }
    }

    /**
     * 当前页全部重新曝光
     */
    fun reset() {
        // Clears only the main map and the single list.
        mExposureMap.clear()
        mSingleExposureList.clear()
    }

    fun allClear() {
        // Also clears the topic map and the mall exposure records; the other scene maps and the
        // rank filter list stay.
        reset()
        mTopicExposureMap.clear()
        MallAssemblyHelper.exposureClear()
    }

    fun topicExposureClear() {
        mTopicExposureMap.clear()
    }

    fun assMoreExposureClear() {
        mAssMorePageExposureMap.clear()
    }

    fun secondTagListExposureClear() {
        mSecondTagListExposureMap.clear()
    }

    fun welfareCenterDetailExposureClear() {
        mWelfareCenterDetailExposureMap.clear()
    }

    fun rankFilterExposureClear() {
        mRankFilterExposureList.clear()
    }

    fun clearSearchRecommendExposure() {
        mSearchRecommendExposureMap.clear()
    }
}

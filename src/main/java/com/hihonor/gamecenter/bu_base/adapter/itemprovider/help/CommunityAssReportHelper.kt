/*
 * Sends exposure analytics for community components shown as nested horizontal lists: poster (KV)
 * carousels, notices, activities, strategy messages, strategy cards, hero cards and catalogue
 * entries. Scroll listeners from addScrollViewListener find child lists through
 * RecyclerViewReportUtils. reportExposureList reads each child's visible positions.
 * reportExposureListInner drops positions already reported, builds a JSON array with
 * getItemJsonObject and routes it by item type to reportData, reportHeroCardData or
 * GCReportManager. The object keeps global dedup caches that only clear and clearCard reset. Event
 * ids are chosen from ReportArgsHelper.first_page_code at call time, so that global page state
 * must be set before anything is reported.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider.help

import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.base.BaseCommunityAssBean
import com.hihonor.gamecenter.base_net.bean.CommunityStrategyCatalogueItemBean
import com.hihonor.gamecenter.base_net.bean.CommunityStrategyMessageItemBean
import com.hihonor.gamecenter.base_net.bean.PostBean
import com.hihonor.gamecenter.base_net.bean.ResourcePositionBean
import com.hihonor.gamecenter.base_net.bean.ResourcePositionItemBean
import com.hihonor.gamecenter.base_net.bean.ThreeTagRespBean
import com.hihonor.gamecenter.base_report.constant.ReportConstant
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.community.adapter.CommunityStrategyGuideChildAdapter
import com.hihonor.gamecenter.bu_base.community.childadapter.CommunityScrollChildAdapter
import com.hihonor.gamecenter.bu_base.community.help.CommunityAssHelper
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.report.RecyclerViewReportUtils
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBasePattern

import java.util.ArrayList
import java.util.HashMap
import java.util.WeakHashMap

import unnamed.concatThree
import unnamed.MiscHelpers

/**
 * 上报-我的社区 和 游戏社区详情页
 */
object CommunityAssReportHelper {
    /**
     * Log tag used by every GCLog call in this object.
     */
    private const val TAG = "CommunityAssReportHelper"
    /**
     * Separator that getAssId passes to concatThree between the forum id and the resource id.
     */
    private const val DIV = "_"

    //海报的上报列表容器
    private val appKvExposure = HashMap<String, MutableList<Int>>()

    //enclose层 的咨询条目上报列表容器
    private val appInformationExposure = HashMap<String, MutableList<Int>>()

    //enclose层 的活动条目上报列表容器
    private val appActivityExposure = HashMap<String, MutableList<Int>>()

    //攻略类型,UGC 攻略,更新公告，活动，成就 条目 上报列表容器
    private val messageExposure = HashMap<String, MutableList<Int>>()

    //攻略类型,UGC 攻略,更新公告，活动，成就的更多 上报列表容器
    private val messageMoreExposure = ArrayList<Int>()

    //攻略类型的攻略卡片上报列表容器
    private val cardExposure = HashMap<String, MutableList<Int>>()

    //攻略类型的攻略卡片更多上报列表容器
    private val cardMoreExposure = ArrayList<Int>()

    //英雄推荐的卡片上报列表容器
    private val heroCardExposure = HashMap<String, MutableList<Int>>()

    //英雄推荐的卡片更多上报列表容器
    private val heroCardMoreExposure = ArrayList<Int>()

    //目录条目上报列表容器
    private val catalogueExposure = HashMap<String, MutableList<Int>>()

    //子列表当前挂载的滚动监听
    private val childScrollListeners = WeakHashMap<RecyclerView, RecyclerView.OnScrollListener>()

    /**
     * Picks the activity exposure event id from the global first page code. Only the AppDetails
     * page gets its own id; the circle detail page and any other page share one value. reportData
     * type 4 compares the returned string with the AppDetails literal to choose the reporting
     * call, so the two literals must stay identical.
     */
    private fun getActivitiesExposureEventId(): String {
        if (ReportArgsHelper.first_page_code == com.hihonor.gamecenter.base_report.constant.ReportPageCode.COMM_CIRCLE_DETAIL.code) {
            return "8810753902"
        } else if (ReportArgsHelper.first_page_code == com.hihonor.gamecenter.base_report.constant.ReportPageCode.AppDetails.code) {
            return "88100817802"
        }
        return "8810753902"
    }

    /**
     * Click counterpart of getActivitiesExposureEventId, with the same rule: AppDetails gets its
     * own id, and every other page gets the circle detail id.
     */
    fun getActivitiesClickEventId(): String {
        if (ReportArgsHelper.first_page_code == com.hihonor.gamecenter.base_report.constant.ReportPageCode.COMM_CIRCLE_DETAIL.code) {
            return "8810753903"
        } else if (ReportArgsHelper.first_page_code == com.hihonor.gamecenter.base_report.constant.ReportPageCode.AppDetails.code) {
            return "88100817803"
        }
        return "8810753903"
    }

    /**
     * from_ass_id sent with activity exposures. Only COMM_CIRCLE_DETAIL gets a distinct value;
     * AppDetails and all other pages fall into the same value.
     */
    private fun getActivitiesFromAssId(): String {
        return if (ReportArgsHelper.first_page_code == com.hihonor.gamecenter.base_report.constant.ReportPageCode.COMM_CIRCLE_DETAIL.code) {
            "F167"
        } else if (ReportArgsHelper.first_page_code == com.hihonor.gamecenter.base_report.constant.ReportPageCode.AppDetails.code) {
            "F178"
        } else {
            "F178"
        }
    }

    /**
     * Notice exposure event id. AppDetails gets its own value and every other page gets the circle
     * detail value. reportData type 3 relies on the AppDetails literal to switch to the app-detail
     * reporting call.
     */
    private fun getNoticeExposureEventId(): String {
        if (ReportArgsHelper.first_page_code == com.hihonor.gamecenter.base_report.constant.ReportPageCode.COMM_CIRCLE_DETAIL.code) {
            return "88107516702"
        } else if (ReportArgsHelper.first_page_code == com.hihonor.gamecenter.base_report.constant.ReportPageCode.AppDetails.code) {
            return "88100816702"
        }
        return "88107516702"
    }

    /**
     * Notice click event id, chosen from first_page_code by the same rule as
     * getNoticeExposureEventId.
     */
    fun getNoticeClickEventId(): String {
        if (ReportArgsHelper.first_page_code == com.hihonor.gamecenter.base_report.constant.ReportPageCode.COMM_CIRCLE_DETAIL.code) {
            return "88107516703"
        } else if (ReportArgsHelper.first_page_code == com.hihonor.gamecenter.base_report.constant.ReportPageCode.AppDetails.code) {
            return "88100816703"
        }
        return "88107516703"
    }

    /**
     * KV exposure event id. Here the alternative page is COMMUNITY_STRATEGY rather than
     * AppDetails; any unmatched page gets the circle detail id.
     */
    private fun getKvAssExposureEventId(): String {
        if (ReportArgsHelper.first_page_code == com.hihonor.gamecenter.base_report.constant.ReportPageCode.COMM_CIRCLE_DETAIL.code) {
            return "8810750902"
        } else if (ReportArgsHelper.first_page_code == com.hihonor.gamecenter.base_report.constant.ReportPageCode.COMMUNITY_STRATEGY.code) {
            return "8810870902"
        }
        return "8810750902"
    }

    /**
     * KV click event id, using the same page split as getKvAssExposureEventId.
     */
    fun getKvClickEventId(): String {
        if (ReportArgsHelper.first_page_code == com.hihonor.gamecenter.base_report.constant.ReportPageCode.COMM_CIRCLE_DETAIL.code) {
            return "8810750903"
        } else if (ReportArgsHelper.first_page_code == com.hihonor.gamecenter.base_report.constant.ReportPageCode.COMMUNITY_STRATEGY.code) {
            return "8810870903"
        }
        return "8810750903"
    }

    /**
     * TextUtils.equals compares the two page codes null-safely. The type 5 branches of reportData
     * and of the "more" list report use this check to choose the app-detail event and calls.
     */
    fun isAppDetailPage(): Boolean {
        return TextUtils.equals(
            ReportArgsHelper.first_page_code,
            com.hihonor.gamecenter.base_report.constant.ReportPageCode.AppDetails.code
        )
    }

    /**
     * 上报攻略列表和攻略更多
     * @param assName 组件名称-赛事啊等
     * @param assId 组件id F6N1
     */
    fun reportData(
        extra: String?,
        parentPosition: Int,
        assId: String?,
        assName: String? = null,
        tagId: String? = null,
        reportPageParamBean: ReportPageParamBean? = null
    ) {
        // Strategy card exposure, used by reportExposureListInner for type 6. Calls that omit the
        // leading type argument resolve to this overload. For each page field, a non-null value
        // from reportPageParamBean wins, otherwise the global ReportArgsHelper value is used.
        // from_* and app fields always come from the globals, ad_id is fixed at 0, and tagId is
        // sent as strategy_type.
        GCReportManager.reportStrategyCardExposure(
            eventId = "8810873302",
            first_page_code = reportPageParamBean?.first_page_code
                ?: ReportArgsHelper.first_page_code,
            current_page_code = reportPageParamBean?.current_page_code
                ?: ReportArgsHelper.current_page_code,
            from_page_code = ReportArgsHelper.from_page_code,
            first_page_id = reportPageParamBean?.first_page_id
                ?: ReportArgsHelper.first_page_id.toString(),
            current_page_id = reportPageParamBean?.current_page_id
                ?: ReportArgsHelper.current_page_id.toString(),
            from_page_id = ReportArgsHelper.from_page_id,
            from_ass_id = ReportArgsHelper.from_ass_id,
            ass_pos = parentPosition,
            app_package = ReportArgsHelper.app_package,
            app_id = ReportArgsHelper.app_id,
            app_version = ReportArgsHelper.app_version,
            game_forum_package = ReportArgsHelper.forum_id,
            ass_id = assId,
            ass_name = assName,
            ad_id = 0,
            strategy_type = tagId,
            as_info_ext = extra
        )
    }

    /**
     * 上报-单独ass
     * @param assId 组件id F6N1
     */
    fun reportData(
        type: Int?,
        extra: String?,
        parentPosition: Int,
        assId: String?,
        assName: String? = null,
        reportPageParamBean: ReportPageParamBean? = null
    ) {
        // Page codes and ids are resolved once for all branches: a per-list ReportPageParamBean
        // value when present, otherwise the global value. Ids are converted to strings.
        val first_page_code = reportPageParamBean?.first_page_code
            ?: ReportArgsHelper.first_page_code
        val current_page_code = reportPageParamBean?.current_page_code
            ?: ReportArgsHelper.current_page_code
        val first_page_id = reportPageParamBean?.first_page_id
            ?: ReportArgsHelper.first_page_id.toString()
        val current_page_id = reportPageParamBean?.current_page_id
            ?: ReportArgsHelper.current_page_id.toString()


        // The main_app_* values are used only by the app-detail variants below. The community
        // variants send app_package, app_id and app_version instead.
        val mainAppPkName = ReportArgsHelper.main_app_package
        val mainAppId = ReportArgsHelper.main_app_id
        val mainAppVersion = ReportArgsHelper.main_app_version
        // type selects the component: 2 KV, 3 notice, 4 activity, 5 strategy message. Any other
        // type, including null, sends nothing here, because 6, 61 and 1002 have their own paths in
        // reportExposureListInner.
        if (type == 2) {
            GCReportManager.reportAppCommunityKvExposure(
                eventId = getKvAssExposureEventId(),
                first_page_code = first_page_code,
                current_page_code = current_page_code,
                first_page_id = first_page_id,
                current_page_id = current_page_id,
                ass_id = assId,
                ass_pos = parentPosition,
                layout_code = type,
                as_info = extra,
                reportPageParam = reportPageParamBean
            )
        } else if (type == 3) {//资讯
            // Comparing the id string is the same as checking whether first_page_code is
            // AppDetails, because only that page yields this value.
            val eventId = getNoticeExposureEventId()
            if (eventId == "88100816702") {
                // Both notice branches send from_ass_id "F167" and a null from_page_id. Only the
                // event id, the reporting call and the app fields differ.
                GCReportManager.reportAppDetailPageNoticeInExposure(
                    eventId,
                    first_page_code, current_page_code,
                    first_page_id = first_page_id, current_page_id = current_page_id,
                    from_page_code = ReportArgsHelper.from_page_code,
                    from_ass_id = "F167",
                    from_page_id = null,
                    app_package = mainAppPkName,
                    app_id = mainAppId,
                    app_version = mainAppVersion,
                    as_info = extra,
                    reportPageParam = reportPageParamBean
                )
            } else {
                GCReportManager.reportAppCommunityNoticeExposure(
                    eventId = eventId,
                    first_page_code = first_page_code, current_page_code = current_page_code,
                    first_page_id = first_page_id, current_page_id = current_page_id,
                    from_page_code = ReportArgsHelper.from_page_code,
                    from_ass_id = "F167",
                    from_page_id = null,
                    app_package = ReportArgsHelper.app_package,
                    app_id = ReportArgsHelper.app_id,
                    app_version = ReportArgsHelper.app_version,
                    as_info = extra,
                    reportPageParam = reportPageParamBean
                )
            }
        } else if (type == 4) {
            // Same string-based split as the notice branch. Here from_ass_id comes from
            // getActivitiesFromAssId, so it also follows first_page_code.
            val eventId = getActivitiesExposureEventId()
            if (eventId == "88100817802") {
                GCReportManager.reportAppDetailPageActivityExposure(
                    eventId,
                    first_page_code, current_page_code,
                    first_page_id = first_page_id, current_page_id = current_page_id,
                    from_page_code = ReportArgsHelper.from_page_code,
                    from_ass_id = getActivitiesFromAssId(),
                    from_page_id = null,
                    app_package = mainAppPkName,
                    app_id = mainAppId,
                    app_version = mainAppVersion,
                    as_info = extra,
                    reportPageParam = reportPageParamBean
                )
            } else {
                GCReportManager.reportAppCommunityActivityExposure(
                    eventId = eventId,
                    first_page_code = first_page_code,
                    current_page_code = current_page_code,
                    first_page_id = first_page_id,
                    current_page_id = current_page_id,
                    from_page_code = ReportArgsHelper.from_page_code,
                    from_ass_id = getActivitiesFromAssId(),
                    from_page_id = null,
                    app_package = ReportArgsHelper.app_package,
                    app_id = ReportArgsHelper.app_id,
                    app_version = ReportArgsHelper.app_version,
                    as_info = extra,
                    reportPageParam = reportPageParamBean
                )
            }
        } else if (type == 5) {//ugc攻略
            // Type 5 checks the page directly and uses literal event ids instead of a helper. The
            // same two literals are reused in reportCommunityAssemblyMoreListExposure.
            if (isAppDetailPage()) {
                GCReportManager.reportAppDetailPageStrategyMessageExposure(
                    eventId = "8810083602",
                    first_page_code = first_page_code,
                    current_page_code = current_page_code,
                    from_page_code = ReportArgsHelper.from_page_code,
                    first_page_id = first_page_id,
                    current_page_id = current_page_id,
                    from_page_id = ReportArgsHelper.from_page_id,
                    from_ass_id = ReportArgsHelper.from_ass_id,
                    ass_pos = parentPosition,
                    app_package = mainAppPkName,
                    app_id = mainAppId,
                    app_version = mainAppVersion,
                    game_forum_package = ReportArgsHelper.forum_id,
                    ass_id = assId,
                    ass_name = assName,
                    as_info = extra,
                    reportPageParam = reportPageParamBean
                )
            } else {
                GCReportManager.reportStrategyMessageExposure(
                    eventId = "8810873602",
                    first_page_code = first_page_code,
                    current_page_code = current_page_code,
                    from_page_code = ReportArgsHelper.from_page_code,
                    first_page_id = first_page_id,
                    current_page_id = current_page_id,
                    from_page_id = ReportArgsHelper.from_page_id,
                    from_ass_id = ReportArgsHelper.from_ass_id,
                    ass_pos = parentPosition,
                    app_package = ReportArgsHelper.app_package,
                    app_id = ReportArgsHelper.app_id,
                    app_version = ReportArgsHelper.app_version,
                    game_forum_package = ReportArgsHelper.forum_id,
                    ass_id = assId,
                    ass_name = assName,
                    as_info = extra,
                    reportPageParam = reportPageParamBean
                )
            }
        }
    }

    /**
     * Hero card exposure for type 61. The first and current page codes are always
     * COMMUNITY_STRATEGY whatever the bean holds; only the page ids may come from
     * reportPageParamBean. ass_pos arrives already converted to a string, and from_page_id is sent
     * empty.
     */
    private fun reportHeroCardData(
        extra: String?,
        assPos: String?,
        assId: String?,
        assName: String? = null,
        reportPageParamBean: ReportPageParamBean? = null
    ) {
        GCReportManager.reportHeroCardExposure(
            first_page_code = ReportPageCode.COMMUNITY_STRATEGY.code,
            current_page_code = ReportPageCode.COMMUNITY_STRATEGY.code,
            first_page_id = reportPageParamBean?.first_page_id
                ?: ReportArgsHelper.first_page_id.toString(),
            current_page_id = reportPageParamBean?.current_page_id
                ?: ReportArgsHelper.current_page_id.toString(),
            from_page_code = ReportArgsHelper.from_page_code,
            from_page_id = "",
            from_ass_id = ReportArgsHelper.from_ass_id,
            app_package = ReportArgsHelper.app_package,
            app_id = ReportArgsHelper.app_id.toString(),
            app_version = ReportArgsHelper.app_version.toString(),
            game_forum_package = ReportArgsHelper.forum_id,
            ass_id = assId,
            ass_name = assName,
            ass_pos = assPos,
            as_info = extra
        )
    }

    /**
     * 上报KV海报组件中当前页可见的条目
     */
    fun reportKvData(
        rvChild: RecyclerView?,
        parentPosition: Int,
        childPosition: Int,
        reportPageParamBean: ReportPageParamBean? = null
    ) {
        (rvChild?.adapter as? CommunityScrollChildAdapter ?: return).run {
            // The child adapter item at childPosition (the first visible page) supplies the
            // payload. A non-community bean ends the run block. A bean that is not a
            // ResourcePositionBean returns from the whole function. Either way nothing is sent.
            val itemBean = getItemOrNull(childPosition) as? BaseCommunityAssBean ?: return@run
            if (itemBean !is ResourcePositionBean) {
                return
            }
            // A null resource list counts as size 0. The number of items per visible page then
            // comes from CommunityAssHelper.getKVVisibleItemCount.
            val list = itemBean.resourcePositionItem
            val kvSize = list?.size ?: 0
            val size = CommunityAssHelper.getKVVisibleItemCount(kvSize)
            // The window of reported items is [childPosition*size, childPosition*size+size). For
            // example, if size were 2 and childPosition 1, only indices 2 and 3 of
            // resourcePositionItem would go into the payload.
            val startIndex = childPosition * size
            val endIndex = startIndex + size
            val array = JsonArray()
            // Only items whose index falls in the window are added. Their item_pos is index+1 from
            // getItemJsonObject, and each also gets its red_num.
            itemBean.resourcePositionItem?.forEachIndexed { index, itemBean1 ->
                if (index in startIndex until endIndex) {
                    array.add(
                        getItemJsonObject(index, itemBean1).apply {
                            addProperty("red_num", getRedNum(itemBean1))
                        }
                    )
                }
            }
            // The ass id comes from the adapter's first item rather than the visible one. This
            // call does not consult any dedup cache itself; reportExposureListInner only reaches
            // it after finding at least one newly visible position.
            reportData(
                type = 2, extra = array.toString(), parentPosition = parentPosition,
                assId = getAssId(getItemOrNull(0) as? BaseCommunityAssBean),
                reportPageParamBean = reportPageParamBean
            )
        }
    }

    /**
     * red_num rule: a gift resource reports giftRemainCount when that is non-null. A non-gift
     * item, or a gift with a null count, falls through the elvis to the notice check, giving 1 for
     * a notice and 0 otherwise. Example: a gift with a null count that shows a notice gives 1.
     */
    fun getRedNum(itemBean: ResourcePositionItemBean): Int {
        return (if (itemBean.isGiftResource()) {//是礼包
            itemBean.giftRemainCount
        } else {
            null
        }) ?: if (itemBean.isShowNotice()) {//是公告
            1
        } else {
            0
        }
    }

    /**
     * Builds the per-item JSON used as as_info. item_pos is the 1-based index as a string. The
     * base fields are added only when non-null, so a null item yields just item_pos.
     */
    fun getItemJsonObject(index: Int, item: BaseCommunityAssBean?): JsonObject {
        return JsonObject().apply {
            addProperty(ReportConstant.ITEM_POS, (index + 1).toString())
            item?.topicIdBase?.let {
                addProperty("post_id", it)
            }
            item?.activeIdBase?.let {
                addProperty("activity_code", it)
            }
            item?.linkUrlBase?.let {
                addProperty("link", it)
            }
            item?.resIdBase?.let {
                addProperty("res_id", it)
            }
            // Only types 5, 6, 61 and 1002 add extra fields. If the cast to the expected bean
            // fails, those fields are skipped.
            when (item?.itemType) {
                5 -> {//攻略条目
                    val bean = item as? CommunityStrategyMessageItemBean
                    bean?.let {
                        addProperty("is_more", it.isMore)
                        addProperty("is_video", it.isVideo)
                        // Gson's addProperty replaces any post_id added above. A null topicId is
                        // written as JSON null and still replaces the earlier value.
                        addProperty("post_id", it.postBean?.topicId)
                    }
                }
                6 -> {//攻略卡片
                    val bean = item as? PostBean
                    bean?.let {
                        // Strategy cards always send is_more 0. is_video is derived from the post
                        // rather than stored on the bean.
                        addProperty("is_more", 0)
                        addProperty("is_video", if (CommunityAssHelper.isVideoPost(it)) 1 else 0)
                        addProperty("post_id", it.topicId)
                    }
                }
                61 -> {//英雄卡片
                    val bean = item as? ThreeTagRespBean
                    bean?.let {
                        addProperty("is_more", it.isMore)
                        addProperty("third_tag_id", it.threeTagId)
                        addProperty("third_tag_name", it.threeTagName)
                    }
                }
                1002 -> {//目录
                    val bean = item as? CommunityStrategyCatalogueItemBean
                    bean?.let {
                        addProperty(ReportConstant.ITEM_WORD, it.catalogueName)
                        addProperty(ReportConstant.TO_ASS_ID, it.to_ass_id)
                    }
                }
            }
        }
    }

    /**
     * Uses the item's own resIdBase when it is non-empty. Otherwise it passes forum_id, DIV and
     * the first child's resIdBase to concatThree. The plain let (not ?.let) also runs on null, so
     * a null or empty child id becomes "F36"; a null item takes the same fallback path.
     */
    fun getAssId(item: BaseCommunityAssBean?): String {
        val assId = item?.resIdBase
        return if (assId.isNullOrEmpty()) {
            concatThree(
                ReportArgsHelper.forum_id,
                DIV,
                item?.getChildListData()?.getOrNull(0)?.resIdBase.let { if (it.isNullOrEmpty()) "F36" else it }
            )
        } else {
            assId
        }
    }

    /**
     * Maps an item type to its dedup map. Any type not listed returns null, and
     * reportExposureListInner then stops without reporting.
     */
    private fun getCacheMap(type: Int?): HashMap<String, MutableList<Int>>? {
        return when (type) {
            2 -> appKvExposure
            3 -> appInformationExposure
            4 -> appActivityExposure
            5 -> messageExposure
            6 -> cardExposure
            61 -> heroCardExposure
            1002 -> catalogueExposure
            else -> null
        }
    }

    /**
     * Core exposure path for one child list. itemPosition is the component's position in the
     * parent list, and childPositions are the visible child positions. It records each newly and
     * sufficiently visible position in the cache for its type, then sends the new items grouped by
     * type.
     */
    fun reportExposureListInner(
        rvChild: RecyclerView,
        itemPosition: Int,
        firstVisiblePos: Int,
        childPositions: IntArray?
    ) {
        // Item data comes only from these two adapter kinds. Any other adapter, or a null data
        // list, ends the call.
        val data = when (rvChild.adapter) {
            is BaseProviderMultiAdapter<*> -> {
                (rvChild.adapter as? BaseProviderMultiAdapter<*>)?.data
            }
            is CommunityStrategyGuideChildAdapter -> {
                (rvChild.adapter as? CommunityStrategyGuideChildAdapter)?.data
            }
            else -> {
                null
            }
        } ?: return
        // firstVisiblePos must index into data; the KV path later uses it as the page to report.
        if (firstVisiblePos < 0 || firstVisiblePos >= data.size) {
            return
        }
        if (childPositions == null || childPositions.isEmpty()) {
            return
        }
        // Page info that reportScrollAssemblyExposure copies onto the child list. It is null when
        // no tag was set, and the globals are used instead.
        val reportPageParamBean = rvChild.getTag(
            R.id.tag_rv_target_report_page_info
        ) as? ReportPageParamBean
        // The first element's type decides the component for the whole list. A first element of
        // another class makes this cast throw ClassCastException, which reportExposureList catches
        // and logs.
        val itemType = (data.getOrNull(0) as BaseCommunityAssBean?)?.itemType
        // Dedup key made of current page id, component position and item type. For example, page
        // id 12, position 3 and type 5 give "12+_+3+_+5". The same items under another page id
        // count as new.
        val key = ReportArgsHelper.current_page_id.toString() + "+_+" + itemPosition + "+_+" + itemType

        val cacheMap = getCacheMap(itemType) ?: return
        if (cacheMap.containsKey(key).not()) {
            cacheMap[key] = ArrayList()
        }
        // The blur container and the parent list are read from tags and passed to the visibility
        // check, so items hidden behind the blur bar or in an off-screen parent are not counted.
        val blurBasePattern = rvChild.getTag(R.id.tag_rv_target_blur_container) as? HnBlurBasePattern

        //上报时判断父层的rv是否可见，如果不可见就跳过上报
        val parentRv = rvChild.getTag(R.id.tag_child_rv_target_parent_rv_container) as? RecyclerView

        val array = JsonArray()
        val list = cacheMap[key]
        for (index in childPositions) {
            when {
                // Positions already in the cache are skipped; a position is sent at most once per
                // key until clear or clearCard empties its map.
                list != null && !list.contains(index) -> {
                    //对每个item是否完全可见判断
                    val view: View? = rvChild.layoutManager?.findViewByPosition(index)
                    // A position without a laid-out view is left out of the cache, so it can still
                    // be reported on a later pass.
                    if (view == null) {
                        continue
                    } else if (RecyclerViewReportUtils.isRectVisible(
                            view,
                            index,
                            blurBasePattern,
                            parentRv
                        )
                    ) {
                        // The position is recorded as soon as it passes the visibility check,
                        // before any report is sent.
                        list.add(index)
                        val obj = getItemJsonObject(
                            index,
                            data.getOrNull(index) as BaseCommunityAssBean?
                        )
                        array.add(obj)
                    } else {
                        GCLog.d(TAG, "reportExposureListInner:ass_pos=${itemPosition + 1},index=" +
                                "$index isVisibleRect false continue")
                    }
                }
                else -> {
                    GCLog.d(TAG, "reportExposureListInner:ass_pos=${itemPosition + 1},index=" +
                            "$index has report ,continue")
                }
            }
        }
        // Nothing newly visible means nothing is sent, which also keeps the KV path from
        // re-sending an unchanged page.
        if (array.isEmpty) {
            GCLog.d(TAG, "reportExposureListInner:ass_pos=${itemPosition + 1},array is empty,return")
            return
        }
        when (itemType) {
            // For KV, the built array only decides whether to report. reportKvData rebuilds the
            // payload from the page at firstVisiblePos.
            2 -> {
                reportKvData(rvChild, itemPosition, firstVisiblePos, reportPageParamBean)
            }
            5 -> {
                // The ass id and name for the whole batch come from the first item of the list.
                val itemBean = data.getOrNull(0) as? CommunityStrategyMessageItemBean
                val assId = itemBean?.assId
                val assName = itemBean?.assName
                reportData(
                    type = itemType,
                    extra = array.toString(),
                    parentPosition = itemPosition,
                    assId = assId,
                    assName = assName, reportPageParamBean = reportPageParamBean
                )
            }
            6 -> {
                val itemBean = data.getOrNull(0) as? PostBean
                val assId = itemBean?.assId
                val assName = itemBean?.assName
                val tagId = itemBean?.tagId
                // The type argument is omitted here, so this resolves to the strategy card
                // overload, with tagId sent as strategy_type.
                reportData(
                    extra = array.toString(),
                    parentPosition = itemPosition,
                    assId = assId,
                    assName = assName,
                    tagId = tagId, reportPageParamBean = reportPageParamBean
                )
            }
            61 -> {
                val itemBean = data.getOrNull(0) as? ThreeTagRespBean
                val assId = itemBean?.assId
                val assName = itemBean?.assName
                // Hero cards send their position as a string and always use the strategy page
                // codes set inside reportHeroCardData.
                reportHeroCardData(
                    extra = array.toString(), assPos = itemPosition.toString(),
                    assId = assId, assName = assName, reportPageParamBean = reportPageParamBean
                )
            }
            1002 -> {
                // Catalogue entries are reported directly, with each page field from
                // reportPageParamBean when present, otherwise from the globals.
                GCReportManager.reportStrategyGuideCatalogueExposure(
                    first_page_code = reportPageParamBean?.first_page_code
                        ?: ReportArgsHelper.first_page_code,
                    current_page_code = reportPageParamBean?.current_page_code
                        ?: ReportArgsHelper.current_page_code,
                    first_page_id = reportPageParamBean?.first_page_id
                        ?: ReportArgsHelper.first_page_id.toString(),
                    current_page_id = reportPageParamBean?.current_page_id
                        ?: ReportArgsHelper.current_page_id.toString(),
                    ass_pos = itemPosition,
                    as_info = array.toString()
                )
            }
            3, 4 -> {
                // Notices and activities are sent with no ass id or name. reportData then picks
                // the event id from first_page_code.
                reportData(
                    type = itemType, extra = array.toString(), parentPosition = itemPosition,
                    assId = null, assName = null, reportPageParamBean = reportPageParamBean
                )
            }
        }
    }

    /**
     * Entry point for a single child list. position defaults to MainAssReportHelper.ass_pos when
     * the caller does not pass one.
     */
    fun reportExposureList(
        rvChild: RecyclerView,
        position: Int = MainAssReportHelper.ass_pos,
        isScrolled: Boolean = false
    ) {

        try {
            // The visible positions are passed through as the candidate child positions. The first
            // element is treated as the first visible position, and the last is logged as the last
            // completely visible one.
            val stagLayouts = RecyclerViewHelper.getVisibleItem(rvChild, false)
            if (stagLayouts != null) {
                val firstVisiblePosition = stagLayouts[0]
                val lastCompletelyVisibleItemPosition = stagLayouts[stagLayouts.size - 1]
                GCLog.d(
                    TAG,
                    "reportExposureList:" + "ass_pos=${position + 1},:$firstVisiblePosition -> $lastCompletelyVisibleItemPosition"
                )
                // With isScrolled set, the list is only reported while its first visible position
                // is 0. Every call in this object uses the default false.
                if (isScrolled && firstVisiblePosition != 0) return
                reportExposureListInner(
                    rvChild,
                    position,
                    firstVisiblePosition,
                    childPositions = stagLayouts
                )
            }
        } catch (e: Exception) {
            // Any exception in the report path, including a cast failure or an empty visible array
            // indexed at [0], is logged here and not rethrown.
            MiscHelpers.logErrorConcat(
                "reportExposureList: ", e.message
            )
        }
    }

    /**
     * 上报kv，攻略卡片，英雄卡r列表，资讯 岗位置在主页中的位置，即main-ass的嵌套ass的ass_pos
     */
    fun reportScrollAssemblyExposure(position: Int, rvChild: RecyclerView) {
        // position is the nested component's ass_pos within the main page, as the comment above
        // describes.
        reportExposureList(rvChild, position)
    }

    /**
     * 遍历列表中可见的子列表并上报曝光
     */
    fun reportScrollAssemblyExposure(recycleView: RecyclerView?) {
        // A null parent list reports nothing.
        if (recycleView == null) {
            return
        }
        // The parent's page info is copied onto each child list before reporting, because
        // reportExposureListInner reads it from the child's own tag.
        val reportPageParamBean = recycleView.getTag(
            R.id.tag_rv_target_report_page_info
        ) as? ReportPageParamBean
        // RecyclerViewReportUtils supplies each child list together with its component position,
        // and each pair is reported through the single-list overload.
        RecyclerViewReportUtils.reportChildRvExposure(
            recycleView,
            object : RecyclerViewReportUtils.RvChildReportListener {
                override fun reportChildRv(rvChild: RecyclerView, assPos: Int) {
                    rvChild.setTag(
                        R.id.tag_rv_target_report_page_info, reportPageParamBean
                    )
                    reportScrollAssemblyExposure(assPos, rvChild)
                }
            }
        )
    }

    /**
     * 上报更多列表的曝光
     */
    fun reportCommunityAssemblyMoreListExposure(
        recyclerView: RecyclerView?,
        data: List<BaseCommunityAssBean>?,
        tagId: String?,
        isMore: Boolean,
        layoutPosition: Int = 0
    ) {
        // Exposure for "more" pages. Dedup uses the flat lists keyed only by adapter position,
        // with no page or component part. A position already reported on one "more" list is
        // therefore skipped on another until clearCard runs.
        if (recyclerView == null) {
            return
        }
        val visibleItem = RecyclerViewHelper.getVisibleItem(recyclerView, false)
        // The return statements inside this forEach leave the whole function, because forEach is
        // inline. A mismatched bean therefore stops processing of all remaining visible positions.
        visibleItem?.forEach {
            val item = data?.getOrNull(it)
            when (item?.itemType) {
                6 -> { //攻略卡片
                    val bean = item as? PostBean ?: return
                    // The card is marked before the report call. The adapter position is sent as
                    // ad_id, and is_more follows the caller's flag.
                    if (cardMoreExposure.contains(it).not()) {
                        cardMoreExposure.add(it)
                        GCReportManager.reportStrategyCardMoreExposure(
                            first_page_code = ReportArgsHelper.first_page_code,
                            current_page_code = ReportArgsHelper.current_page_code,
                            from_page_code = ReportArgsHelper.from_page_code,
                            first_page_id = ReportArgsHelper.first_page_id,
                            current_page_id = ReportArgsHelper.current_page_id,
                            from_page_id = ReportArgsHelper.from_page_id,
                            from_ass_id = ReportArgsHelper.from_ass_id,
                            ass_pos = layoutPosition,
                            app_package = ReportArgsHelper.app_package,
                            app_id = ReportArgsHelper.app_id,
                            app_version = ReportArgsHelper.app_version,
                            game_forum_package = ReportArgsHelper.forum_id,
                            ass_id = bean.assId,
                            ass_name = bean.assName,
                            ad_id = it,
                            strategy_type = tagId,
                            card_type = if (CommunityAssHelper.isVideoPost(bean)) 1 else 0,
                            post_id = bean.topicId,
                            is_more = if (isMore) 1 else 0
                        )
                    }
                }
                61 -> {
                    // For hero cards the position is cached before the cast, so a bean of another
                    // class still marks that position and then ends the function.
                    if (heroCardMoreExposure.contains(it).not()) {
                        heroCardMoreExposure.add(it)
                        val bean = item as? ThreeTagRespBean ?: return
                        // Hero exposures use fixed strategy page codes, an empty first_page_id and
                        // from_page_id, and the ass_pos stored on the bean. Position and flag are
                        // sent as strings.
                        GCReportManager.reportHeroSingleExposure(
                            first_page_code = ReportPageCode.COMMUNITY_STRATEGY.code,
                            current_page_code = ReportPageCode.COMMUNITY_STRATEGY.code,
                            first_page_id = "",
                            current_page_id = ReportArgsHelper.current_page_id.toString(),
                            from_page_code = ReportArgsHelper.from_page_code,
                            from_page_id = "",
                            from_ass_id = ReportArgsHelper.from_ass_id,
                            app_package = ReportArgsHelper.app_package,
                            app_id = ReportArgsHelper.app_id.toString(),
                            app_version = ReportArgsHelper.app_version.toString(),
                            game_forum_package = ReportArgsHelper.forum_id,
                            ass_id = bean.assId,
                            ass_name = bean.assName,
                            ass_pos = bean.assPos,
                            ad_id = it.toString(),
                            third_tag_id = bean.threeTagId,
                            third_tag_name = bean.threeTagName,
                            is_more = if (isMore) "1" else "0"
                        )
                    }
                }
                5 -> { //攻略条目，个人社区更多

                    // Message items are cached first; a null or mismatched bean still sends a
                    // report, with null ids and fields.
                    if (messageMoreExposure.contains(it).not()) {
                        messageMoreExposure.add(it)
                        val bean = item as? CommunityStrategyMessageItemBean

                        val eventId = if (isAppDetailPage()) {
                            "8810083602"
                        } else {
                            "8810873602"
                        }
                        // Single-hero messages use the hero "more" event with fixed page codes:
                        // STRATEGY_MORE as current and STRATEGY as the source. Their position is
                        // sent as ass_pos instead of ad_id.
                        if (bean?.isSingleHero == true) {
                            GCReportManager.reportHeroMoreExposure(
                                first_page_code = ReportPageCode.COMMUNITY_STRATEGY_MORE.code,
                                current_page_code = ReportPageCode.COMMUNITY_STRATEGY_MORE.code,
                                first_page_id = ReportArgsHelper.first_page_id.toString(),
                                current_page_id = ReportArgsHelper.current_page_id.toString(),
                                from_page_code = ReportPageCode.COMMUNITY_STRATEGY.code,
                                from_page_id = "",
                                from_ass_id = ReportArgsHelper.from_ass_id,
                                app_package = ReportArgsHelper.app_package,
                                app_id = ReportArgsHelper.app_id.toString(),
                                app_version = ReportArgsHelper.app_version.toString(),
                                game_forum_package = ReportArgsHelper.forum_id,
                                third_tag_id = bean.threeTagId,
                                third_tag_name = bean.threeTagName,
                                ass_pos = it.toString(),
                                post_id = bean.postBean?.topicId,
                                is_video = bean.isVideo.toString()
                            )
                        } else {
                            // Other messages split by page. The app-detail variant sends the
                            // main_app_* fields, the community variant sends the app_* fields, and
                            // both fix ass_pos at 0.
                            if (eventId == "8810083602") {
                                GCReportManager.reportAppDetailPageMessageMoreExposure(
                                    eventId,
                                    first_page_code = ReportArgsHelper.first_page_code,
                                    current_page_code = ReportArgsHelper.current_page_code,
                                    from_page_code = ReportArgsHelper.from_page_code,
                                    first_page_id = ReportArgsHelper.first_page_id,
                                    current_page_id = ReportArgsHelper.current_page_id,
                                    from_page_id = ReportArgsHelper.from_page_id,
                                    from_ass_id = ReportArgsHelper.from_ass_id,
                                    ass_pos = 0,
                                    app_package = ReportArgsHelper.main_app_package,
                                    app_id = ReportArgsHelper.main_app_id,
                                    app_version = ReportArgsHelper.main_app_version,
                                    game_forum_package = ReportArgsHelper.forum_id,
                                    ass_id = bean?.assId,
                                    ass_name = bean?.assName,
                                    ad_id = it,
                                    post_id = bean?.postBean?.topicId,
                                    is_more = bean?.isMore,
                                    is_video = bean?.isVideo
                                )
                            } else {
                                GCReportManager.reportStrategyMessageMoreExposure(
                                    eventId = eventId,
                                    first_page_code = ReportArgsHelper.first_page_code,
                                    current_page_code = ReportArgsHelper.current_page_code,
                                    from_page_code = ReportArgsHelper.from_page_code,
                                    first_page_id = ReportArgsHelper.first_page_id,
                                    current_page_id = ReportArgsHelper.current_page_id,
                                    from_page_id = ReportArgsHelper.from_page_id,
                                    from_ass_id = ReportArgsHelper.from_ass_id,
                                    ass_pos = 0,
                                    app_package = ReportArgsHelper.app_package,
                                    app_id = ReportArgsHelper.app_id,
                                    app_version = ReportArgsHelper.app_version,
                                    game_forum_package = ReportArgsHelper.forum_id,
                                    ass_id = bean?.assId,
                                    ass_name = bean?.assName,
                                    ad_id = it,
                                    post_id = bean?.postBean?.topicId,
                                    is_more = bean?.isMore,
                                    is_video = bean?.isVideo
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Resets the card and hero maps and all three "more" lists. The KV, notice, activity, message
     * and catalogue maps are left as they are.
     */
    fun clearCard() {
        messageMoreExposure.clear()
        cardExposure.clear()
        cardMoreExposure.clear()
        heroCardExposure.clear()
        heroCardMoreExposure.clear()
    }

    /**
     * 清除缓存
     */
    fun clear() {
        appKvExposure.clear()
        appInformationExposure.clear()
        appActivityExposure.clear()
        messageExposure.clear()
        cardExposure.clear()
        heroCardExposure.clear()
        catalogueExposure.clear()
    }

    /**
     * Runs on each parent scroll event. Every child list passed back is reported at once, then
     * given a fresh scroll listener. Any listener stored earlier for that child is removed first,
     * so this method leaves at most one listener per child. The weak map does not hold child lists
     * in memory.
     */
    private fun addChildScrollViewListener(
        rv: RecyclerView,
        blurBasePattern: HnBlurBasePattern? = null
    ) {
        // The page info is read from the parent here and copied onto each child, as in
        // reportScrollAssemblyExposure.
        val reportPageParamBean = rv?.getTag(
            R.id.tag_rv_target_report_page_info
        ) as? ReportPageParamBean
        RecyclerViewReportUtils.reportChildRvExposure(
            rv,
            object : RecyclerViewReportUtils.RvChildReportListener {
                override fun reportChildRv(rvChild: RecyclerView, assPos: Int) {
                    rvChild.setTag(
                        R.id.tag_rv_target_report_page_info, reportPageParamBean
                    )
                    reportScrollAssemblyExposure(assPos, rvChild)
                    childScrollListeners.remove(rvChild)?.let { rvChild.removeOnScrollListener(it) }
                    val listener = object :
                            RecyclerViewReportUtils.RecyclerScrollListener(true) {
                            override fun reportRv(rv: RecyclerView, isOnScrolled: Boolean) {
                                // Child scrolls report with the assPos captured when the listener
                                // was attached. A recycled child keeps that value until the next
                                // parent scroll replaces its listener.
                                reportScrollAssemblyExposure(assPos, rv)
                            }
                        }
                    rvChild.addOnScrollListener(listener)
                    childScrollListeners[rvChild] = listener
                }
            }, blurBasePattern = blurBasePattern
        )
    }

    /**
     * Attaches a parent scroll listener whose events trigger child discovery and listener setup.
     * blurBasePattern is passed on so the child lookup can account for the blur container.
     */
    fun addScrollViewListener(
        rv: RecyclerView,
        blurBasePattern: HnBlurBasePattern? = null
    ) {
        rv.addOnScrollListener(object :
                RecyclerViewReportUtils.RecyclerScrollListener(true) {
                override fun reportRv(rv: RecyclerView, isOnScrolled: Boolean) {
                    addChildScrollViewListener(rv, blurBasePattern)
                }
            })
    }
}

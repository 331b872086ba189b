/*
 * Reports impression (exposure) and click events for assembly items shown in RecyclerViews, and
 * keeps the dedup state that stops an item from being reported twice. reportExposureList handles
 * items inside a child list: it reads visible positions, picks a per-page map keyed by page,
 * assembly id and assembly position, then reports groups of four for ranking carousels or one
 * batch for other types. reportSingleItem walks the visible rows of an outer list and sends each
 * single-assembly row through reportExposureSingle, which dedups on a string key in one of several
 * lists. Because the object is a singleton, this dedup state lasts until one of the clear methods
 * empties it. Clicks go through reportMainAssemblyClick, which picks a reporter from the page and
 * assembly parameters that are already set.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider.help

import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyButtonType
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.ImageAssInfoBean
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.constant.ReportConstant
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.constant.XReportButtonType
import com.hihonor.gamecenter.base_report.constant.XReportIconType
import com.hihonor.gamecenter.base_report.utils.BaseReportArgs
import com.hihonor.gamecenter.base_report.utils.XReportParams.AssParams
import com.hihonor.gamecenter.base_report.utils.XReportParams.BusinessParams
import com.hihonor.gamecenter.base_report.utils.XReportParams.PagesParams
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.assembly.MallAssemblyHelper
import com.hihonor.gamecenter.bu_base.core.AssemblyItemTypes
import com.hihonor.gamecenter.bu_base.report.RecyclerViewReportUtils
import com.hihonor.gamecenter.bu_base.report.ReportHelperUtils
import com.hihonor.gamecenter.bu_base.report.XMainAssReportManager
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBasePattern
import java.util.stream.Collectors
import unnamed.MiscHelpers

object XMainAssReportHelper : BaseReportArgs() {
    /**
     * Keys of single-assembly exposures already reported on ordinary pages; reset and allClear
     * empty it so items can be reported again.
     */
    private var mSingleExposureList: ArrayList<String> = ArrayList()

    //礼包中心详情页的item曝光去重
    private var mSingleWelfareCenterDetailExposureList: ArrayList<String> = ArrayList()
    private var mTopicPageExposureList: ArrayList<String> = ArrayList()
    /**
     * Dedup keys for single exposures on topic-stream pages (first page type F46 with a topic
     * item, or current page type F43); emptied by topicExposureClear and allClear.
     */
    private var mGcTopicExposureList: ArrayList<String> = ArrayList()
    /**
     * Maps a list key to the child adapter positions already reported from the "more" page; only
     * assMoreExposureClear empties it.
     */
    private var mAssMorePageExposureMap: HashMap<String, MutableList<Int>> = HashMap()
    /**
     * Positions already reported on the benefit-center detail page; emptied by
     * welfareCenterDetailExposureClear, not by allClear or reset.
     */
    private var mWelfareCenterDetailExposureMap: HashMap<String, MutableList<Int>> = HashMap()
    //二级标签列表页的曝光
    private var mSecondTagListExposureMap: HashMap<String, MutableList<Int>> = HashMap()
    private var mTopicExposureMap: HashMap<String, MutableList<Int>> = HashMap()
    /**
     * Default position map for child-list exposures; reset and allClear both empty it.
     */
    private var mExposureMap: HashMap<String, MutableList<Int>> = HashMap()

    /**
     * Separator between page id and assembly or ref id in single-exposure keys.
     */
    private const val DIV = "_"
    private const val TAG = "XMainAssReportHelper"

    /**
     * 推荐 Item 曝光日志
     */
    fun reportExposureList(
        rvChild: RecyclerView,
        ass_pos: Int = MainAssReportHelper.ass_pos,
        isScrolled: Boolean = false, isAssMorePage: Boolean = false,
        isTopicItem: Boolean = false,
    ) {
        // Any exception while reading the list or building the report is logged, and nothing is
        // reported for this pass.
        try {
            //数据信息
            val visibleItem = RecyclerViewHelper.getVisibleItem(rvChild, false) ?: return
            //第一个可见item
            val firstVisiblePos = visibleItem[0]
            //最后一个可见item
            val lastVisiblePos = visibleItem[visibleItem.size - 1]
            //滑动时仅在第一个可见item为0时上报
            if (isScrolled && firstVisiblePos != 0) {
                return
            }
            // Passes the whole visible-position array; the bean at the first visible position
            // supplies the assembly metadata for every item reported in this pass.
            reportExposureListInner(  rvChild,ass_pos,firstVisiblePos,visibleItem, isAssMorePage, isTopicItem)
        } catch (e: Exception) {
            MiscHelpers.logErrorConcat("reportExposureList: ", e.message)
        }
    }

    /**
     * 具体上报
     */
    private fun reportExposureListInner(
        rvChild: RecyclerView,
        ass_pos: Int,
        firstVisiblePos: Int,
        visibleItem: IntArray,
        isAssMorePage: Boolean, isTopicItem: Boolean,
    ) {
        val adapter = rvChild.adapter
        //获得第一个可见元素ChildItem的Type
        if (adapter is BaseProviderMultiAdapter<*>) {
            // Unchecked cast: an element of another type fails only when it is read, and the
            // exception reaches the catch in reportExposureList.
            val data = adapter.data as List<AssemblyInfoBean>?
            if (data == null || firstVisiblePos < 0 ||
                firstVisiblePos >= data.size || visibleItem.isEmpty()) {
                return
            }
            // assId, labelId, cache flag, view type, button type and icon type all come from this
            // one bean, even for items at other positions.
            val info = data[firstVisiblePos]

            val assId = info.assId
            val labelId = info.labelId
            val isCache = info.isCache
            val itemViewType = info.itemViewType
            val buttonType = getReportButtonType(info.buttonType)
            val smallIcon = getReportIconType(info.smallIcon)
            // The template keeps the literal "+_+" text, so page id 3, assId 17 and ass_pos 2 give
            // the key "3+_+17+_+2".
            val key = "$current_page_id+_+$assId+_+$ass_pos"
            //按页面选择对应的曝光去重map 避免重复上报和遗失上报
            val exposureMap = if(isAssMorePage) {
                mAssMorePageExposureMap
            } else if(first_page_code == ReportPageCode.BenefitCenter.code && current_page_id == 0){
                mWelfareCenterDetailExposureMap
            } else if (first_page_code == ReportPageCode.SECOND_TAG_LIST.code) {
                mSecondTagListExposureMap
            } else {
                mExposureMap
            }
            // The position list is created on first use and then grows; a position in it is
            // skipped on later passes until its map is cleared.
            if (!exposureMap.containsKey(key)) {
                exposureMap[key] = ArrayList()
            }

            // Both tags are optional view tags on the child list; when one is missing, null is
            // passed on to isRectVisible.
            val blurBasePattern: HnBlurBasePattern? = rvChild.getTag(R.id.tag_rv_target_blur_container) as? HnBlurBasePattern
            val rvTargetParentRv: RecyclerView? = rvChild.getTag(R.id.tag_child_rv_target_parent_rv_container) as? RecyclerView

            //获得上报事件Id
            val eventId = getAssExposureEvenId(itemViewType)

            // A var, because the ranking path replaces it with a fresh array for each group.
            var jsonArray = JsonArray()
            val exposureList = exposureMap[key]
            // Ranking carousels are reported per group of four adapter positions, with one event
            // per group that carries the group's rankId.
            if(itemViewType == AssemblyItemTypes.RANKING_HORIZONTAL_SCROLL) {
                //换榜算法
                val rankItemList: MutableList<MutableList<AssemblyInfoBean>> = ArrayList()
                // Holds the first visible position of each group, so its index i matches group i
                // in rankItemList; a trailing partial group that is dropped only adds an unused
                // last entry.
                val rankStartList: MutableList<Int> = ArrayList()
                var oneRankList = arrayListOf<AssemblyInfoBean>()
                visibleItem.forEach { position ->
                    if (oneRankList.isEmpty()) {
                        rankStartList.add(position)
                    }
                    // Visible positions index data directly; a position beyond the data throws,
                    // and the caller's catch handles it.
                    oneRankList.add(data[position])
                    // A group of four closes only when position + 1 is a multiple of 4, or at the
                    // last item of the list. So visible positions 2..9 give the groups [2,3] and
                    // [4..7], while 8 and 9 form no group and are not reported in this pass unless
                    // 9 is the last item.
                    val rankIndex = (position + 1) % 4
                    if (rankIndex == 0) { //换榜
                        if(oneRankList.isNotEmpty()) {
                            rankItemList.add(oneRankList)
                        }
                        oneRankList = arrayListOf()
                    }
                }
                // The trailing partial group is kept only when the last visible item is the last
                // item of the data, for example positions 8 and 9 in a 10-item list.
                if (oneRankList.isNotEmpty() && visibleItem.last() == data.size - 1) {
                    rankItemList.add(oneRankList)
                }
                rankItemList.forEachIndexed { index, list ->
                    val rankId = list.getOrNull(0)?.rankId.toString()

                    // The group's start position lets rankExposureArrayNew rebuild adapter
                    // positions: group [2,3] starting at 2 maps its indexes 0 and 1 to positions 2
                    // and 3.
                    jsonArray = rankExposureArrayNew(list, rvChild, rankStartList[index], exposureList, blurBasePattern, rvTargetParentRv)
                    //一组数据集合，都是一次上报
                    if(!jsonArray.isEmpty()) {
                        // A group whose items were all reported before, or are not visible enough,
                        // gives an empty array and sends no event.
                        XMainAssReportManager.reportExposureList(
                            eventId,
                            assId.toString(),
                            ass_pos,
                            jsonArray.toString(),
                            rankId,
                            itemViewType,
                            isCache
                        )
                    }
                }
            } else {
                //非换榜通用算法
                visibleItem.forEach { position ->
                    val layoutManager = rvChild.layoutManager ?: return@forEach
                    // An item is reported only if its view is attached, its position is not yet in
                    // the list, and isRectVisible accepts its on-screen area.
                    val view = layoutManager.findViewByPosition(position)
                    if (view != null && exposureList != null && !exposureList.contains(position) &&
                        RecyclerViewReportUtils.isRectVisible(view, position, blurBasePattern, rvTargetParentRv)) {
                        // The position is marked before the JSON is built, so it counts as
                        // reported even if a later step throws.
                        exposureList.add(position)
                        val appInfo = data[position].appInfo
                        val report = JsonObject()
                        // ITEM_POS is the 1-based adapter position, so position 0 is sent as "1".
                        report.addProperty(
                            ReportConstant.ITEM_POS,
                            (position + 1).toString()
                        )
                        // Items without app info fall back to the identify id of their image bean,
                        // which may also be absent.
                        report.addProperty(
                            ReportConstant.IDENTIFY_ID,
                            appInfo?.identifyId ?: data[position].imageAssInfoBean?.identifyId
                        )
                        if (appInfo != null) {
                            report.addProperty(
                                ReportConstant.APP_PACKAGE,
                                appInfo.packageName
                            )
                            report.addProperty(
                                ReportConstant.APP_VERSION,
                                appInfo.versionCode.toString()
                            )
                            report.addProperty(
                                ReportConstant.TRACKING_PARAMETER,
                                appInfo.channelInfo
                            )
                            // Adds shared exposure fields from the item's app info and from the
                            // first visible bean, not the item's own bean.
                            with(ReportHelperUtils) { report.putExposureListCommonParams(appInfo, info) }
                        }else {
                            // Non-app items still carry package and version fields, as an empty
                            // string and "0".
                            report.addProperty(ReportConstant.APP_PACKAGE, "")
                            report.addProperty(ReportConstant.APP_VERSION, "0")
                        }
                        jsonArray.add(report)
                    }
                }

                // 如果列表为空 不进行上报
                if (jsonArray.isEmpty()) {
                    // Nothing newly visible means no event, so repeated scroll callbacks stay
                    // silent.
                    return
                }

                // Reporter choice runs in this order: more page (page type F42 inside it has its
                // own reporter), topic item, second-tag list, default.
                if (isAssMorePage) {
                    //二级标签弹框上报
                    if (PagesParams.current_page_type == "F42") {
                        XMainAssReportManager.reportExposureWithList(
                            jsonArray.toString(),
                            itemViewType
                        )
                    }else {
                        //更多弹框上报
                        XMainAssReportManager.reportExposureAssMore(
                            AssParams.ass_id,
                            AssParams.ass_pos,
                            jsonArray.toString(),
                            itemViewType,
                        )
                    }
                }else if (isTopicItem) {
                    //专题页上报
                    XMainAssReportManager.reportTopicExposureList(
                        BusinessParams.topic_id,
                        assId.toString(),
                        ass_pos,
                        AssParams.from_ass_id,
                        jsonArray.toString(),
                        itemViewType,
                        isCache
                    )
                }else if(first_page_code == ReportPageCode.SECOND_TAG_LIST.code){
                    //二级标签列表上报
                    XMainAssReportManager.reportSecondTagExposureList(
                        "F11",
                        ass_pos,
                        labelId,jsonArray.toString()
                    )
                }else {
                    // The default report sends "empty_remove_value" for rankId, and also for the
                    // icon type unless the view type is one of the two horizontal-scroll types.
                    XMainAssReportManager.reportExposureList(
                        eventId,
                        assId.toString(),
                        ass_pos,
                        jsonArray.toString(),
                        "empty_remove_value",
                        itemViewType,
                        isCache,
                        buttonType,
                        if(isReportBigIconByItemType(itemViewType)) smallIcon else "empty_remove_value"
                    )
                }
            }
        }
    }

    /**
     * Builds the JSON for one ranking group and marks each visible position as reported. A null
     * position list yields an empty array. ITEM_POS counts only the items added in this call,
     * starting at 1: if position 4 of group 4..7 was already reported, position 5 gets ITEM_POS 1.
     */
    private fun rankExposureArrayNew(
        newData: List<AssemblyInfoBean>,
        rvChild: RecyclerView,
        rankIndex: Int,
        hasReportItemPosList: MutableList<Int>?,
        blurBasePattern: HnBlurBasePattern?,
        rvTargetParentRv: RecyclerView?,
    ): JsonArray {
        val jsonArray = JsonArray()
        var itemPos = 0
        newData.forEachIndexed { index, _ ->
            val truePosition = rankIndex + index
            // Positions already in the list are skipped, so a group that is only partly visible
            // can finish on a later pass.
            if (hasReportItemPosList == null || hasReportItemPosList.contains(truePosition)) {
                return@forEachIndexed
            }

            val layoutManager = rvChild.layoutManager ?: return@forEachIndexed
            val view = layoutManager.findViewByPosition(truePosition)
            if (view != null &&
                RecyclerViewReportUtils.isRectVisible(view, truePosition, blurBasePattern, rvTargetParentRv)) {
                // Marked before the app-info check, so an item without app info is recorded as
                // reported but adds no JSON object.
                hasReportItemPosList.add(truePosition)

                val appInfo = newData.getOrNull(index)?.appInfo ?: return@forEachIndexed
                val report = JsonObject()
                itemPos += 1
                report.addProperty(
                    ReportConstant.IDENTIFY_ID,
                    appInfo.identifyId ?: newData[index].imageAssInfoBean?.identifyId
                )
                report.addProperty(
                    ReportConstant.ITEM_POS,
                    itemPos.toString()
                )
                report.addProperty(
                    ReportConstant.APP_PACKAGE,
                    appInfo.packageName
                )
                // Just below, channelInfo on the bean is overwritten with the placeholder replaced
                // by itemPos; the bean belongs to the adapter data, so the change persists and
                // later passes read the new string.
                report.addProperty(
                    ReportConstant.APP_VERSION,
                    appInfo.versionCode.toString()
                )
                //渠道信息中的%s填充itemPos
                appInfo.channelInfo =
                    appInfo.channelInfo.replace(ReportConstant.PLACEHOLDER, itemPos.toString())
                report.addProperty(
                    ReportConstant.TRACKING_PARAMETER,
                    appInfo.channelInfo
                )
                // Common fields come from this item's own bean, unlike the non-ranking path, which
                // uses the first visible bean.
                with(ReportHelperUtils) { report.putExposureListCommonParams(appInfo, newData[index]) }

                jsonArray.add(report)
            }
        }
        return jsonArray
    }



    /**
     * 判断是否需要上报素材图标类型
     */
    private fun isReportBigIconByItemType(itemViewType: Int?): Boolean {
        // True only for the simple or reserve horizontal-scroll types; null and every other type
        // give false.
        return (itemViewType != null && itemViewType == AssemblyItemTypes.SIMPLE_HORIZONTAL_SCROLL) ||
                (itemViewType != null && itemViewType == AssemblyItemTypes.RESERVE_HORIZONTAL_SCROLL)
    }

    private fun getReportButtonType(
        buttonType: Int
    ) : Int{
       // JOIN and EXAMINE map to their report types; any other button value maps to DEFAULT.
       return if(buttonType == AssemblyButtonType.JOIN.type) {
           XReportButtonType.JOIN.type
        } else if(buttonType == AssemblyButtonType.EXAMINE.type) {
            XReportButtonType.EXAMINE.type
        } else {
           XReportButtonType.DEFAULT.type
        }
    }

    /**
     * @param smallIcon 1 小图标  0 大图标
     */
    private fun getReportIconType(smallIcon: Int) : String {
        // Only the value 1 maps to the small icon; 0 and any other value map to the big icon.
        return if(smallIcon == 1) {
            XReportIconType.SMALL_ICON.type
        }else {
            //1是小图标,0是大图标
            XReportIconType.BIG_ICON.type
        }
    }

    /**
     * 单个素材广告曝光日志
     */
    private fun reportExposureSingle(
        data: List<AssemblyInfoBean>,
        ass_pos: Int,
        item_pos: Int,
        isBanner: Boolean = false, isTopicItem: Boolean = false,
    ) {
        // ass_pos here is an index into the outer list, and an index outside it reports nothing.
        if (ass_pos < 0 || ass_pos >= data.size) {
            return
        }
        val info = data[ass_pos]
        val itemType = info.itemViewType
        val assId = info.assId
        val reportAssId: String?

        if(assId == 0) {
            //调查问卷专用的资源位
            reportAssId = info.voteBean?.ballotConfig?.ballotId
        }else{
            // For assId 0 the id comes from the vote bean's ballot id, which may be null and then
            // makes the key use refId.
            reportAssId = assId.toString()
        }
        val isCache =  info.isCache
        val buttonType = getReportButtonType(info.buttonType)


        var appInfo: AppInfoBean? = info.appInfo
        // With no app info on the bean, a banner or navigation bar takes the app info of image
        // item_pos, and other types take the first image's. The casts assume ImageAssInfoBean
        // elements.
        if (appInfo == null) {
            if ((isBanner || itemType == AssemblyItemTypes.NAVIGATION_BAR_GROUP) && item_pos < info.imgList.size) {
                appInfo = (info.imgList[item_pos] as ImageAssInfoBean).adAppInfo
            } else {
                if (info.imgList.isNotEmpty()) {
                    appInfo = (info.imgList[0] as ImageAssInfoBean).adAppInfo
                }
            }
        }
        //是否传资源id
        val identifyId = appInfo?.identifyId ?: info.imageAssInfoBean?.identifyId


        var packageName = ""
        // Defaults used when no app info is found, so the report still carries an empty package,
        // version 0 and ref id 0.
        var versionCode: Int = 0
        var refId = 0
        var channelInfo = ""

        appInfo?.let {
            packageName = it.packageName ?: ""
            versionCode = it.versionCode ?: 0
            refId = it.refId ?: 0
            channelInfo = it.channelInfo
        }
        // Example: page id 5, assembly id 12, item_pos 0 give "5_12+_+0"; with an empty report id
        // and refId 7 the key is "5_7+_+0".
        val key =
            if (TextUtils.isEmpty(reportAssId)) {
                "$current_page_id$DIV$refId+_+$item_pos"
            } else {
                "$current_page_id$DIV$reportAssId+_+$item_pos"
            }
        //判断是日常推荐还是专题流曝光
        val exposureList = if (isTopicItem && (PagesParams.first_page_type == "F46")) {
            // Which dedup list is used depends on page type, so clearing one page's list does not
            // re-expose items on another.
            mGcTopicExposureList
        } else {
            if (PagesParams.current_page_type == "F43") {
                mGcTopicExposureList
            }else if(PagesParams.current_page_type == "F31" &&
                PagesParams.current_page_id == ""){
                //礼包中心详情页的item去重单独处理
                mSingleWelfareCenterDetailExposureList
            } else {
                mSingleExposureList
            }
        }
        // A key is added once and then blocks every later report of the same item until its list
        // is cleared.
        if (exposureList.contains(key)) {
            return
        }
        exposureList.add(key)
        //上报日志
        val pos = MainPageItemHelper.getAssPosition(ass_pos, data)
        if (isTopicItem) {
            XMainAssReportManager.reportTopicSingleExposure(
                getTopicEventId(itemType),
                BusinessParams.topic_id,
                reportAssId,ass_pos,
                AssParams.from_ass_id,item_pos, packageName, versionCode, itemType, channelInfo,
                identifyId, isCache
            )
        }else if(PagesParams.current_page_type == ReportPageCode.RANKING_LIST.code){
            // On the ranking-list page, the first two values from getAssPosition are sent as
            // assembly and item position.
            XMainAssReportManager.reportExposureSingle(
                "881000000002",
                reportAssId,
                pos[0],
                pos[1], packageName, versionCode, itemType, channelInfo,
                identifyId, isCache
            )
        } else {
            // Banners and navigation bars send the image index as the item position; other types
            // use the computed item position.
            XMainAssReportManager.reportExposureSingle(
                getAssExposureEvenId(itemType), reportAssId,
                pos[0],
                if (isBanner || (itemType == AssemblyItemTypes.NAVIGATION_BAR_GROUP)) {
                    item_pos
                } else {
                    pos[1]
                }, packageName, versionCode, itemType, channelInfo,
                identifyId,
                isCache,
                buttonType
            )
        }
    }

    /**
     * Returns the same event id for every itemType, the same one the exposure path uses.
     */
    private fun getTopicEventId(itemType: Int): String {
        return "881000000002"
    }

    /**
     * The click event id differs from the exposure id and is used for every click.
     */
    private fun getClickAssEvenId(): String {
        return "881000000003"
    }

    /**
     * itemType does not change the result; every child-list and single exposure shares this id.
     */
    private fun getAssExposureEvenId(itemType: Int): String {
        return "881000000002"
    }

    /**
     * Empties the main, topic and default dedup state and the mall assembly exposures; the
     * more-page, second-tag and benefit-center state have their own clear methods.
     */
    fun allClear() {
        mSingleExposureList.clear()
        mTopicPageExposureList.clear()
        MallAssemblyHelper.exposureClear()
        mGcTopicExposureList.clear()
        mExposureMap.clear()
        mTopicExposureMap.clear()
    }

    /**
     * isBanner makes item_pos pick which image's app info and position are reported.
     */
    fun reportExposureSingleBanner(data: List<AssemblyInfoBean>, ass_pos: Int, item_pos: Int) {
        reportExposureSingle(data, ass_pos, item_pos, true)
    }

    /**
     * 单 Item 曝光日志
     */
    fun reportSingleItem(recyclerView: RecyclerView, isTopicItem: Boolean, blurBasePattern: HnBlurBasePattern? = null) {
        // runCatching swallows every failure; the inline returns inside leave reportSingleItem
        // early.
        kotlin.runCatching {
            //数据信息
            val visibleItem = RecyclerViewHelper.getVisibleItem(recyclerView, false) ?: return
            var mData: List<AssemblyInfoBean>? = null
            if (recyclerView.adapter is BaseProviderMultiAdapter<*>) {
                // Copies the adapter data, casting each element; an element of another type
                // throws, and runCatching absorbs it.
                mData = (recyclerView.adapter as BaseProviderMultiAdapter<*>).data.stream().map {
                    it as AssemblyInfoBean
                }.collect(Collectors.toList())

            }
            mData ?: return

            visibleItem.forEach { position ->
                if (position >= 0 && position < mData.size &&
                        MainPageItemHelper.singleAss(mData[position].itemViewType)) {
                    val layoutManager = recyclerView.layoutManager ?: return@forEach
                    val view = layoutManager.findViewByPosition(position)
                    // The outer list itself is passed as the parent for the visibility check.
                    if (view != null &&
                        RecyclerViewReportUtils.isRectVisible(view, position, blurBasePattern, recyclerView)) {
                        // A navigation bar is reported once per image with the image index as
                        // item_pos, giving each image its own dedup key.
                        if (mData[position].itemViewType == AssemblyItemTypes.NAVIGATION_BAR_GROUP) {//日常推荐-素材广告
                            for(i in mData[position].imgList.indices){
                                reportExposureSingle(mData, position, i,isTopicItem = isTopicItem)
                            }
                        }else{
                            // Other single items pass their adapter position as item_pos, so the
                            // key repeats only for the same row on the same page.
                            reportExposureSingle(mData, position, position,isTopicItem = isTopicItem)
                        }
                    }
                }
            }
        }
    }

    /**
     * 当前页全部重新曝光
     */
    fun reset() {
        // Clears only the default position map and the ordinary single-exposure list, so the
        // current page can report everything again.
        mExposureMap.clear()
        mSingleExposureList.clear()
    }

    /**
     * Static accessor for Java callers; it throws for null and for any object that is not an
     * AssemblyInfoBean.
     */
    @JvmStatic
    fun castToAssemblyInfo(input: Any?): AssemblyInfoBean = input as AssemblyInfoBean

    /**
     * Clears the topic-related dedup state so a topic page can report again.
     */
    fun topicExposureClear() {
        mGcTopicExposureList.clear()
        mTopicPageExposureList.clear()
        mTopicExposureMap.clear()
    }


    /**
     * Lets the more page report its items again.
     */
    fun assMoreExposureClear() {
        mAssMorePageExposureMap.clear()
    }

    /**
     * Lets the second-tag list page report its items again.
     */
    fun secondTagListExposureClear(){
        mSecondTagListExposureMap.clear()
    }

    /**
     * Clears both the benefit-center single list and its position map.
     */
    fun welfareCenterDetailExposureClear() {
        mSingleWelfareCenterDetailExposureList.clear()
        mWelfareCenterDetailExposureMap.clear()
    }



    /**
     * 资源位更多日志上报
     */
    fun reportMainAssemblyMoreClick(itemViewType: Int? = 0) {
        // A "more" click carries no app, so package "", version 0, icon 0 and identify id "" are
        // passed.
        reportMainAssemblyClick("", 0, ReportClickType.MORE.code, itemViewType, 0, "")
    }

    /**
     * 资源位点击日志
     */
    fun reportMainAssemblyClick(
        app_package: String?,
        app_version: Int?,
        click_type: Int = 0,
        itemViewType: Int? = 0,
        smallIcon: Int =0,
        identifyId: String? = "",
    ) {
        // Routing order: a non-empty topic id wins, then first page types F42, F45 and F08, then
        // the general path; the click type affects only the general path.
        val eventId: String = getClickAssEvenId()
        val isBigIcon: Boolean = isReportBigIconByItemType(itemViewType)
        val reportIconType = getReportIconType(smallIcon)
        if(BusinessParams.topic_id.isNotEmpty()){
            // 专题页item点击上报 ps：无更多点击
            XMainAssReportManager.reportTopicItemClick(
                BusinessParams.topic_id, AssParams.ass_id, AssParams.ass_pos, AssParams.item_pos,
                app_package, app_version,itemViewType,
                identifyId
            )
        }else if(PagesParams.first_page_type == "F42") {
            // Classification clicks always send the ITEM click code and a zero long value,
            // whatever click_type was passed.
            XMainAssReportManager.reportClassificationPageClick(
                ReportClickType.ITEM.code,
                AssParams.item_pos,
                app_package,
                app_version,
                0L,
                itemViewType,
                identifyId
            )
        }else if(PagesParams.first_page_type == "F45") {
            XMainAssReportManager.assemblyMorePageClick(
                eventId, AssParams.ass_id, AssParams.ass_pos, AssParams.item_pos,
                app_package, app_version
            )
        }else if (PagesParams.first_page_type == "F08") {
            // The host app comes from BusinessParams, and the clicked item's package and version
            // go in the att_ arguments.
            XMainAssReportManager.reportGuessYouLikeAssemblyClick(
                evenId = eventId,
                app_package = BusinessParams.app_package,
                app_id = BusinessParams.app_id,
                app_version = BusinessParams.app_version,
                item_pos = AssParams.item_pos,
                att_package = app_package,
                att_app_version = app_version,
                identifyId = identifyId
            )
        }else if (eventId.isNotEmpty()) {
            // MORE and SPACE clicks both go to the "more" reporter.
            val isClickMore =
                click_type == ReportClickType.MORE.code || click_type == ReportClickType.SPACE.code
            // For view type 35 this rewrites the shared AssParams.item_pos in place to its index
            // within a group of four: 6 becomes 1, 4 becomes 3 and 1 becomes 0. A second call
            // without resetting item_pos would apply the step again.
            if (35 == AssParams.itemViewType && !isClickMore) { //换榜数据处理
                AssParams.item_pos = (AssParams.item_pos - 1) % 4
            }
            if (isClickMore) {
                XMainAssReportManager.reportMainAssemblyMoreClick(
                    eventId, AssParams.ass_id, AssParams.ass_pos,
                    app_package, app_version, BusinessParams.rank_id, click_type, AssParams.is_cache
                )
            } else {
                // The icon type is sent only for the horizontal-scroll types that
                // isReportBigIconByItemType accepts; the others send "empty_remove_value".
                XMainAssReportManager.reportMainAssemblyClick(
                    eventId, AssParams.ass_id, AssParams.ass_pos, AssParams.item_pos,
                    app_package, app_version, BusinessParams.rank_id,
                    click_type, AssParams.is_cache,
                    if (isBigIcon){
                        reportIconType}
                    else {
                        "empty_remove_value"},
                    identifyId
                )
            }
        }
    }

}

/*
 * Reshapes a page response's assembly list, in place, into the flat list of items that a
 * multi-type adapter renders. transAssList runs a fixed chain of passes over resp.assList:
 * reservation expansion, reserve-node grouping, game-zone expansion, ranking-tab pruning, two
 * vertical-list expansions, grid trimming with inserted titles, and new-recommend grid layout. The
 * passes share no state except the beans themselves. Each pass reads and rewrites itemViewType,
 * itemGroupType and appInfo fields, and later passes select items by the markers earlier passes
 * leave; -1 is the view type used to hide an item. Separate public helpers filter a response
 * before transformation, re-pad game-zone rows after the list changes, and assign pad ranking-list
 * view types. Most passes catch Throwable and only log it, so a failure can leave the list partly
 * rewritten.
 */
package com.hihonor.gamecenter.bu_base.uitls

import android.content.Intent
import android.text.TextUtils

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AppNodeInfo
import com.hihonor.gamecenter.base_net.data.AppType
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.CardType
import com.hihonor.gamecenter.base_net.data.ImageAssInfoBean
import com.hihonor.gamecenter.base_net.data.OrderInfoBean
import com.hihonor.gamecenter.base_net.response.AppNode
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.bu_ad.bean.FilterAssInfoBean
import com.hihonor.gamecenter.bu_ad.req.AdTrackManager
import com.hihonor.gamecenter.bu_ad.utils.AdTrackLog
import com.hihonor.gamecenter.bu_base.adapter.base.MainPageAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.RankingSingleLineChildItemProvider
import com.hihonor.gamecenter.bu_base.assembly.AssemblyHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadInstallDataConvertHelper
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.core.AssemblyItemTypes
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.PackageHelper

/**
 * Holds no per-call state apart from beforeGameZoneItemPosition; every other method works only on
 * the lists passed to it and changes them in place.
 */
object NodeDataHelper {
    private const val TAG = "NodeDataHelper"

    /**
     * Cap on how many apps one online-time group may hold in processReserveNode; nodes beyond the
     * cap for the same time are dropped from the grouped result.
     */
    const val RESERVE_NODE_MAX_COUNT = 15

    // 记录上一个游戏专区的位置
    var beforeGameZoneItemPosition = 0

    // 预约节点按上线时间分组，每组最多 RESERVE_NODE_MAX_COUNT 个
    suspend fun processReserveNode(
        items: ArrayList<AssemblyInfoBean>?, pageIdNo: String, reqId: String, intent: Intent? = null,
        reportPageParamBean: ReportPageParamBean? = null
    ) {
        // An exception stops processing of the remaining items and is only logged; items already
        // regrouped keep their new gameNodeList.
        try {
            // A null list returns silently with nothing changed.
            items ?: return
            items.forEach { item ->
                val type = AssemblyItemTypes.getItemType(item.type, item.style)
                // Only items whose computed type (from type and style, not itemViewType) is 51 are
                // regrouped; all other items are left as they are.
                if (type == 51) {
                    // appList is emptied, so after this pass the item's apps are reachable only
                    // through the groups rebuilt into gameNodeList.
                    item.appList.clear()
                    // A linked map keeps the groups in the order in which each onlineTimeDisplay
                    // value first appears among the nodes.
                    val timeMap = linkedMapOf<String, ArrayList<AppInfoBean>>()
                    item.gameNodeList.forEach { appNode ->
                        val appInfo = appNode.appInfo ?: return@forEach
                        // transAppNode may attach reservation order info and sets appNodeInfo to
                        // the node itself; the copy built next then replaces that appNodeInfo.
                        transAppNode(appNode, appInfo)

                        // A fresh AppNode receives only the listed reservation fields, so
                        // appInfo.appNodeInfo no longer refers to the node object being iterated.
                        val nodeInfo = AppNode().apply {
                            applyId = appNode.applyId
                            nodeType = appNode.nodeType
                            onlineTime = appNode.onlineTime
                            onlineTimeDisplay = appNode.onlineTimeDisplay
                            nodeTitle = appNode.nodeTitle
                            nodeBrief = appNode.nodeBrief
                            packageName = appNode.packageName
                            nodeName = appNode.nodeName
                            briefOnlineDesc = appNode.briefOnlineDesc
                            buttonType = appNode.buttonType
                            onlineStatus = appNode.onlineStatus
                            enabledReserveStatus = appNode.enabledReserveStatus
                        }
                        appInfo.appNodeInfo = nodeInfo

                        // A node whose onlineTimeDisplay is null or empty still gets its appInfo
                        // updated above, but it is left out of every group.
                        val timeDisplay = appNode.onlineTimeDisplay
                        if (!timeDisplay.isNullOrEmpty()) {
                            val childList = timeMap[timeDisplay] ?: arrayListOf()
                            // Once a group holds 15 apps, later nodes with the same time are
                            // ignored; for example, 20 nodes all showing the same time yield one
                            // group of 15.
                            if (childList.size < RESERVE_NODE_MAX_COUNT) {
                                // The result of syncItemAppInfo is stored when it is non-null;
                                // otherwise the original appInfo is stored.
                                val info = DownloadInstallDataConvertHelper.syncItemAppInfo(
                                    appInfo,
                                    pageIdNo,
                                    item.assId,
                                    intent = intent,
                                    reqId = reqId,
                                    localAssId = item.recognitionId,
                                    reportPageParamBean = reportPageParamBean
                                )
                                childList.add(info ?: appInfo)
                            }
                            // Writing the list back registers a group created on this pass under
                            // its time key.
                            if (childList.isNotEmpty()) {
                                timeMap[timeDisplay] = childList
                            }
                        }
                    }
                    // 用分组后的数据替换原节点列表
                    item.gameNodeList.clear()
                    // Each group becomes one AppNodeInfo whose onlineTimeDisplay is the group key
                    // and whose appList holds that group's apps, in first-seen order.
                    timeMap.forEach { (t, u) ->
                        val nodeInfo = AppNodeInfo().apply {
                            onlineTimeDisplay = t
                            appList = u
                        }
                        item.gameNodeList.add(nodeInfo)
                    }
                }
            }
        } catch (e: Throwable) {
            // Only the exception message is logged; the stack trace is not.
            GCLog.e(TAG, "processReserveNode error : ${e.message}")
        }
    }

    /**
     * 将节点的预约信息转化到 appInfoBean
     */
    fun transAppNode(appNode: AppNode, appInfoBean: AppInfoBean?) {
        // The status is 2 when buttonType is 4 and 1 otherwise. This object reaches appInfoBean
        // only when the condition below holds.
        val orderInfo = OrderInfoBean().apply {
            status = if (appNode.buttonType == 4) 2 else 1
        }
        // Order info is attached only if all four hold: nodeType 4, onlineStatus 0,
        // enabledReserveStatus 1, and PackageHelper.checkApkIsInstalledWithPkg returns true for
        // the app's package name.
        if (appNode.nodeType == 4 &&
            appNode.onlineStatus == 0 &&
            appNode.enabledReserveStatus == 1 &&
            PackageHelper.checkApkIsInstalledWithPkg(appInfoBean?.packageName)
        ) {
            appInfoBean?.proType = AppType.APP_TYPE_RESRVED
            orderInfo.orderType = 4
            orderInfo.applyId = appNode.applyId
            // The nested AppNodeInfo carries only applyId, not the other node fields.
            val node = AppNodeInfo().apply {
                applyId = appNode.applyId
            }
            orderInfo.appNodeInfo = node
            appInfoBean?.orderInfo = orderInfo
        }
        // appNodeInfo is assigned whether or not the condition matched. With a null appInfoBean,
        // every assignment in this method is skipped.
        appInfoBean?.appNodeInfo = appNode
    }

    // pageIdNo 带字母的，如 N5
    // pageNum 纯数字，如 5
    suspend fun transAssList(
        resp: PageAssemblyListResp,
        pageIdNo: String,
        isRankingPage: Boolean? = false,
        intent: Intent? = null,
        isContinueRequest: Boolean = false,
        reportPageParamBean: ReportPageParamBean? = null
    ) {
        // These passes run in this order on the same list. Later ones depend on markers left by
        // earlier ones; for example, the last pass only handles items that
        // transNetNewRecommendVScrollList tagged with itemGroupType 131.
        transReserveOnlineList(resp.pageNum, resp.assList)
        processReserveNode(resp.assList, pageIdNo, resp.reqId, intent, reportPageParamBean)
        transNewGameZoneList(resp.assList)
        transRankingTabList(resp.assList)
        transRecommendVScrollList(resp.assList)
        transNetNewRecommendVScrollList(resp.assList, pageIdNo, resp.reqId, intent, reportPageParamBean)
        // A null isRankingPage is treated as false. This pass also inserts the vertical-list
        // titles through processVerticalListTitle.
        transGridSingleLineVScrollList(resp.assList, isRankingPage ?: false, pageNum = resp.pageNum, isContinueRequest = isContinueRequest)
        transNewRecommendGridSingleLineVScrollList(resp.assList)
        // When the first item is an immersive banner, the second item gets titleIsImmersive true
        // unless its view type is one of those listed in isTitleInsideItemCard; for example, a
        // SIMPLE_HORIZONTAL_SCROLL second item gets false.
        if (resp.assList?.getOrNull(0)?.itemViewType == AssemblyItemTypes.IMMERSIVE_BANNER) {
            resp.assList?.getOrNull(1)?.apply {
                titleIsImmersive = !isTitleInsideItemCard(itemViewType)
            }
        }
    }

    /**
     * Inserts a title item before the first item of each single-line group that should show a
     * title, after first removing titles left by an earlier run. Positions are gathered in one
     * scan and inserted afterwards so that the scan's indices stay stable.
     */
    private fun processVerticalListTitle(assList: MutableList<AssemblyInfoBean>?, isRankingPage: Boolean, pageNum: Int = 0, isContinueRequest: Boolean = false) {
        assList ?: return
        // Ranking pages get neither the removal of old titles nor the insertion of new ones.
        if (isRankingPage) return
        // The network type is read once; personalizationTitle is copied into the new titles only
        // on Wi-Fi.
        val isWifiNetwork = NetworkHelper.isWifiNetWork()
        hideVerticalListTitle(assList)
        // hasAd stays null unless some scanned single-line item has an ad. In that case every
        // title inserted by this call gets assHasAd true, not only the title of the group that
        // holds the ad.
        var hasAd: Boolean? = null
        // assId -> 标题插入位置
        val stringLinkIntegerMap = linkedMapOf<Int, Int>()
        assList.forEachIndexed { index, assemblyInfoBean ->
            if (assemblyInfoBean.itemViewType == AssemblyItemTypes.SINGLE_LINE || assemblyInfoBean.itemViewType == AssemblyItemTypes.NEW_RECOMMEND_SINGLE_LINE_FIRST
                || assemblyInfoBean.itemViewType == AssemblyItemTypes.NEW_RECOMMEND_SINGLE_LINE
            ) {
                // The ad flag is collected before the title checks, so items that receive no title
                // still contribute to it.
                if (assemblyInfoBean.appInfo?.hasAd == true) {
                    AdTrackLog.d(TAG, "processVerticalListTitle hasAd:${assemblyInfoBean.appInfo?.hasAd}")
                    hasAd = true
                }
                // A title needs displayTitle set and also either a non-empty assName or a more
                // button.
                if (assemblyInfoBean.isDisplayTitle()) {
                    if (!TextUtils.isEmpty(assemblyInfoBean.assName) || assemblyInfoBean.isShowMoreButton()) {
                        if (assemblyInfoBean.itemViewType == AssemblyItemTypes.SINGLE_LINE) {
                            // This counts every item in the list sharing the assId, not only
                            // neighbouring ones. With 2 columns a SINGLE_LINE group needs at least
                            // 2 items, and with 3 columns at least 3; for example, two items of
                            // one assId under 3 columns get no title.
                            val singleLinePictureSize = assList.count { predicate -> predicate.assId == assemblyInfoBean.assId }
                            val commCount = UIColumnHelper.commCount
                            if ((commCount == 2 && singleLinePictureSize < 2) || (commCount == 3 && singleLinePictureSize < 3)) {
                                return@forEachIndexed
                            }
                        }
                        // 前一项已是标题或同组数据时不添加标题
                        val temp = getPreviousItem(assList, index)
                        // The title is added when the previous item is not COM_SUB_TITLE and, for
                        // NEW_RECOMMEND_SINGLE_LINE items, when the previous item is missing or
                        // differs in assId or in group type 131. A new-recommend item that
                        // directly follows a same-assId item of group 131 is treated as a
                        // continuation.
                        if (!isVerticalListTitle(assList, index) && (assemblyInfoBean.itemViewType != AssemblyItemTypes.NEW_RECOMMEND_SINGLE_LINE || temp == null
                                || temp.itemGroupType != 131 || temp.assId != assemblyInfoBean.assId)
                        ) {
                            // This return leaves the whole function, not just the lambda. On a
                            // continued request past page 1, no titles are inserted at all,
                            // including any positions already collected.
                            if (pageNum > 1 && isContinueRequest) return

                            // Only the first index seen for each assId is kept. The map's
                            // insertion order therefore matches ascending index, which the offset
                            // logic below relies on.
                            if (stringLinkIntegerMap.isEmpty()) {
                                stringLinkIntegerMap[assemblyInfoBean.assId] = index
                            } else {
                                if (!stringLinkIntegerMap.containsKey(assemblyInfoBean.assId)) {
                                    stringLinkIntegerMap[assemblyInfoBean.assId] = index
                                }
                            }
                        }
                    }
                }
            }
        }
        // 每插入一个标题，后续位置后移一位
        var sizeHead = 0
        // Because positions ascend, each insertion shifts all later positions by one, and sizeHead
        // adds that shift back. For example, entries at 2 and 5 are inserted at 2 and then at 6.
        stringLinkIntegerMap.entries.forEach { entry ->
            val position = entry.value + sizeHead
            // The bounds check keeps an out-of-range position from reaching List.add.
            if (position >= 0 && position < assList.size) {
                val parentItem = assList[position]
                val titleItem = AssemblyInfoBean().apply {
                    this.assId = parentItem.assId
                    assName = parentItem.assName
                    if (isWifiNetwork) {
                        personalizationTitle = parentItem.personalizationTitle
                    }
                    type = parentItem.type
                    style = parentItem.style
                    showMoreButton = parentItem.showMoreButton
                    // View type 39 with innerStyle 20 marks the inserted title;
                    // hideVerticalListTitle removes items by the COM_SUB_TITLE type together with
                    // innerStyle 20.
                    itemViewType = 39
                    innerStyle = 20
                    cardType = CardType.TOP
                    assHasAd = hasAd
                }
                insertVerticalListTitle(assList, position, titleItem)
                sizeHead++
            }
        }
    }

    // 移除之前插入的分组标题
    private fun hideVerticalListTitle(assList: MutableList<AssemblyInfoBean>?) {
        // A null list is ignored.
        assList ?: return
        assList.removeIf {
            it.itemViewType == AssemblyItemTypes.COM_SUB_TITLE && it.innerStyle == 20
        }
    }

    /**
     * (遍历的当前位置前一项) 是否为标题
     */
    private fun isVerticalListTitle(assList: List<AssemblyInfoBean>?, position: Int): Boolean {
        // Only the item directly before the position is checked; position 0 and positions beyond
        // the list return false.
        val index = position - 1
        if (index >= 0 && index < (assList?.size ?: 0)) {
            return assList?.get(index)?.itemViewType == AssemblyItemTypes.COM_SUB_TITLE
        }
        return false
    }

    /**
     * A negative position is ignored. The callers in this object check position < size before
     * calling, because List.add throws for an index past the end.
     */
    private fun insertVerticalListTitle(
        assList: MutableList<AssemblyInfoBean>?,
        position: Int,
        assTitle: AssemblyInfoBean
    ) {
        if (position < 0) return
        assList?.add(position, assTitle)
    }

    /**
     * Returns null for position 0 or when position - 1 lies outside the list.
     */
    private fun getPreviousItem(assList: List<AssemblyInfoBean>?, position: Int): AssemblyInfoBean? {
        val index = position - 1
        return if (index >= 0 && index < (assList?.size ?: 0)) assList?.get(index) else null
    }

    /**
     * A null item is never a game zone; otherwise the computed item type must be 55.
     */
    private fun isNewGameZoneRecommend(item: AssemblyInfoBean?): Boolean {
        return item != null && AssemblyItemTypes.getItemType(item.type, item.style) == 55
    }

    // 样式为预约上线信息
    private fun isReserveTime(item: AssemblyInfoBean?): Boolean {
        // Requires the computed item type to be 34 and innerStyle to be 1 together.
        return item != null && AssemblyItemTypes.getItemType(item.type, item.style) == 34 && item.innerStyle == 1
    }

    /**
     * transAssList uses this to decide whether the item after an immersive banner draws its title
     * inside its own card.
     */
    private fun isTitleInsideItemCard(itemViewType: Int): Boolean {
        return itemViewType == AssemblyItemTypes.SIMPLE_HORIZONTAL_SCROLL || itemViewType == AssemblyItemTypes.RECOMMEND_SINGLE_LINE || itemViewType == AssemblyItemTypes.COM_SUB_TITLE || itemViewType == AssemblyItemTypes.PLAYED_QUICK_GAME_SIMPLE_HORIZONTAL_SCROLL
    }

    /**
     * 纵向单行数据按 reqId + assId 计数，超过 num 的数据移除
     */
    fun filterVerticalList(data: PageAssemblyListResp, singleLineItemMap: MutableMap<String, Int>, lastReqId: String? = null, filterAssList: MutableList<FilterAssInfoBean>? = null) {
        val assList = data.assList
        // A null or empty list is left unchanged.
        if (assList.isNullOrEmpty()) return
        // An explicit iterator lets items be removed from assList while it is being scanned.
        val iterator = assList.iterator()
        while (iterator.hasNext()) {
            val bean = iterator.next()
            val itemType = AssemblyItemTypes.getItemType(bean.type, bean.style)
            // Only items whose computed type is SINGLE_LINE are counted; itemViewType is not
            // consulted here.
            if (itemType == AssemblyItemTypes.SINGLE_LINE) {
                // Items with num below 1 are never counted or removed.
                if (bean.num < 1) continue
                // The key uses lastReqId when it is non-empty, so several loads passing the same
                // lastReqId share one counter per assId; otherwise the response's own reqId is
                // used. The caller owns singleLineItemMap, and it keeps the counts between calls.
                val key = getVerticalListItemKey(if (!lastReqId.isNullOrEmpty()) lastReqId else data.reqId, bean.assId)
                // The first time a key is seen, its counter starts at 0.
                if (!singleLineItemMap.containsKey(key)) {
                    GCLog.d(TAG, "filterVerticalList reset assId = $key num = ${bean.num} start size = ${assList.size}")
                    singleLineItemMap[key] = 0
                }
                var count = singleLineItemMap[key] ?: 0
                // With num 3, the first three items for a key are kept as the counter goes 1, 2,
                // 3, and the fourth and every later one are removed.
                if (count >= bean.num) {
                    // A removed item that has appInfo is reported as an exposure error and, if
                    // filterAssList is given, recorded there with the same codes. A removed item
                    // without appInfo is dropped silently.
                    bean.appInfo?.let { appInfo ->
                        AdTrackManager.reportAdTrackExposureError(appInfo, "1002", "40009")
                        filterAssList?.add(FilterAssInfoBean().apply {
                            assId = bean.assId.toString()
                            appList = arrayListOf(appInfo)
                            errorCode = "1002"
                            errorMsg = "40009"
                        })
                    }
                    iterator.remove()
                    GCLog.d(TAG, "filterVerticalList remove $key  $count size = ${assList.size}")
                    continue
                }
                // Only kept items advance the counter.
                count++
                singleLineItemMap[key] = count
                GCLog.d(TAG, "filterVerticalList show $key Item size = ${singleLineItemMap[key]}   num = ${bean.num}")
                continue
            }
            // Items of any other type pass through unchanged.
            GCLog.d(TAG, "filterVerticalList other style $itemType")
        }
        GCLog.d(TAG, "filterVerticalList show result ${assList.size} ")
    }

    /**
     * Builds keys such as "r1+12" for reqId r1 and assId 12.
     */
    private fun getVerticalListItemKey(reqId: String = "", assId: Int = 0): String {
        return "$reqId+$assId"
    }

    /**
     * Lays out the items that transNetNewRecommendVScrollList tagged with group type 131 as a
     * grid. It groups them by assId, computes each group's visible count, and then sets
     * itemViewType (131 shown, 132 for combined cards off phone layouts, -1 hidden),
     * childItemCount and itemDecorationPosition.
     */
    fun transNewRecommendGridSingleLineVScrollList(assData: MutableList<AssemblyInfoBean>?) {
        try {
            // A hash map does not keep group order. Each group is handled independently, so the
            // order of processing does not change the result.
            val assMap = hashMapOf<Int, ArrayList<AssemblyInfoBean>>()
            assData?.forEach { assemblyInfoBean ->
                if (assemblyInfoBean.itemGroupType == 131) {
                    val assInfoList = assMap[assemblyInfoBean.assId] ?: arrayListOf()
                    assInfoList.add(assemblyInfoBean)
                    if (assInfoList.isNotEmpty()) {
                        assMap[assemblyInfoBean.assId] = assInfoList
                    }
                }
            }

            // 分组遍历
            assMap.forEach { (_, groupList) ->
                val hasHeadImage = groupList.first().itemViewType == AssemblyItemTypes.NEW_RECOMMEND_SINGLE_LINE_FIRST
                // The head-image item is left out of the count. For example, a group of 10 with a
                // head image under 2 columns passes 9, which gives (9 - 3) / 2 * 2 = 6 visible
                // items.
                val maxItemSize = getNewRecommendNormalVisibleItemCount(if (hasHeadImage) (groupList.size - 1) else groupList.size, hasHeadImage)
                // itemSpanIndex counts the grid items actually shown; itemSmallCount counts the
                // small cards placed beside the head image.
                var itemSpanIndex = 0
                var itemSmallCount = 0
                for (index in groupList.indices) {
                    val item = groupList[index]
                    // The head-image item keeps its view type and only receives childItemCount.
                    if (hasHeadImage && index == 0) {
                        // 第一行头图
                        item.appInfo?.apply {
                            childItemCount = maxItemSize
                        }
                    } else {
                        // Items with a non-empty appList are the combined cards built by
                        // transNetNewRecommendVScrollList; they keep view type 132 off phone
                        // layouts and become -1 on phone layouts.
                        if (item.appList.isNotEmpty()) {
                            val itemType = if (!UIColumnHelper.isPhoneColumn()) 132 else -1
                            item.itemViewType = itemType
                            // appInfo is replaced by a fresh bean that carries only
                            // childItemCount.
                            val appInfoBean = AppInfoBean().apply {
                                childItemCount = maxItemSize
                            }
                            item.appInfo = appInfoBean
                        } else {
                            // With a head image, the first (commCount - 1) * 2 plain items are
                            // retagged -1 because the combined card already represents them. For
                            // example, that is 2 items with 2 columns and none with 1 column.
                            val commCount = UIColumnHelper.commCount
                            val noSmallItemCard = if (hasHeadImage) {
                                itemSmallCount < (commCount - 1) * 2
                            } else {
                                false
                            }
                            if (noSmallItemCard) {
                                itemSmallCount += 1
                                item.itemViewType = -1
                            } else {
                                // 超出单行展示的数量 进行隐藏
                                val itemType = if (itemSpanIndex < maxItemSize) 131 else -1
                                if (itemSpanIndex < maxItemSize) {
                                    item.appInfo?.apply {
                                        if (hasHeadImage) {
                                            // With a head image, decoration positions start after
                                            // the first row when maxItemSize equals commCount. For
                                            // example, with 3 columns and 3 visible items the
                                            // positions are 3, 4 and 5; otherwise they are 0, 1, 2
                                            // and so on.
                                            val itemIndex = if (maxItemSize == commCount) commCount + itemSpanIndex else itemSpanIndex
                                            itemDecorationPosition = itemIndex
                                        }
                                        // The counter advances only inside the appInfo block, so
                                        // an item without appInfo still gets 131 without using up
                                        // a visible slot.
                                        itemSpanIndex += 1
                                        childItemCount = maxItemSize
                                    }
                                }
                                item.itemViewType = itemType
                            }
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            GCLog.e(TAG, "transNewRecommendGridSingleLineVScrollList error : ${e.message}")
        }
    }

    /**
     * 新游推荐纵向列表：展开为标题、头图及单行子项，插回原位置
     */
    suspend fun transNetNewRecommendVScrollList(
        assData: MutableList<AssemblyInfoBean>?, pageIdNo: String, reqId: String, intent: Intent? = null,
        reportPageParamBean: ReportPageParamBean? = null
    ) {
        // A failure is logged under the name transRecommendVScrollList, and the list may be left
        // with some items already retagged -1.
        try {
            if (assData.isNullOrEmpty()) return
            // The map is created when the first item with at least 6 apps finishes; its keys are
            // source indices.
            var assMap: HashMap<Int, ArrayList<AssemblyInfoBean>>? = null
            // The scan uses the original indices. All insertions wait until after the loop so that
            // those indices stay valid.
            assData.forEachIndexed { index, assemblyInfoBean ->
                if (assemblyInfoBean.itemViewType != AssemblyItemTypes.NEW_RECOMMEND_SINGLE_LINE) return@forEachIndexed
                GCLog.d(TAG, "transNewRecommendVScrollList")
                // 合并卡片插入位置（标题与头图之后）
                var headCount = 0
                val childList = arrayListOf<AssemblyInfoBean>()
                // The apps come from the appList of the first image entry, not from the item's own
                // appList.
                val appList = assemblyInfoBean.imgList.getOrNull(0)?.appList
                // With fewer than 6 apps (or no image entry), the source item is retagged -1 and
                // nothing replaces it.
                if (appList == null || appList.size < 6) {
                    assemblyInfoBean.itemViewType = -1
                    return@forEachIndexed
                }
                // headCount counts the leading title and head-image items, so the combined card is
                // later inserted right after them.
                if (assemblyInfoBean.isDisplayTitle()) {
                    val titleItem = AssemblyInfoBean()
                    titleItem.assId = assemblyInfoBean.assId
                    titleItem.assName = assemblyInfoBean.assName
                    titleItem.imgList = assemblyInfoBean.imgList
                    titleItem.itemViewType = 39
                    titleItem.style = assemblyInfoBean.style
                    titleItem.type = assemblyInfoBean.type
                    titleItem.cardType = CardType.TOP
                    titleItem.showMoreButton = assemblyInfoBean.showMoreButton
                    childList.add(titleItem)
                    headCount++
                }
                val size = appList.size
                val firstHasHeadImage = hasFirstHeadImage(appList.getOrNull(0))
                // This is 4 when there are at least 6 apps and the first app has a head image, and
                // 0 otherwise.
                val visibleItemCount = getNewRecommendFirstSingleLineMaxCount(size, firstHasHeadImage)
                val groupAppList = arrayListOf<AppInfoBean>()
                for (position in 0 until size) {
                    val appInfo = appList[position]
                    // Each app records its position within the full app list.
                    appInfo.itemShowPosition = position
                    appInfo.type = assemblyInfoBean.type
                    appInfo.style = assemblyInfoBean.style
                    // Every app is passed through syncItemAppInfo with its own position.
                    DownloadInstallDataConvertHelper.syncItemAppInfo(
                        appInfo,
                        pageIdNo,
                        assemblyInfoBean.assId,
                        position,
                        intent = intent,
                        reqId = reqId,
                        localAssId = assemblyInfoBean.recognitionId,
                        reportPageParamBean = reportPageParamBean
                    )
                    // With a head image and 4 visible items, position 0 gets 128, positions 1 to 4
                    // get 132, and later positions get 131. Without a head image, every app gets
                    // 131.
                    val newItem = getNewRecommendAssemblyInfoBean(
                        assemblyInfoBean, appInfo, size, position, visibleItemCount, firstHasHeadImage
                    )
                    // Example with a title, a head image and 8 apps: the result is title, head
                    // (128), one combined card holding apps 1 to 4 (132), and then apps 1 to 7
                    // each as 131. The card is inserted when app 5 arrives, at index headCount =
                    // 2.
                    when (newItem.itemViewType) {
                        // The head-image item takes the subscript text of the first image entry,
                        // and it counts toward headCount.
                        128 -> {
                            newItem.subscriptCopyWriting = assemblyInfoBean.imgList[0].subscriptCopyWriting
                            headCount++
                        }

                        // The first 131 app after a run of 132 apps flushes the collected apps
                        // into a single combined card (view 132, group 131) holding a copy of the
                        // list.
                        131 -> {
                            if (groupAppList.isNotEmpty()) {
                                val groupItem = AssemblyInfoBean()
                                groupItem.assId = assemblyInfoBean.assId
                                groupItem.appList = ArrayList(groupAppList)
                                groupItem.style = assemblyInfoBean.style
                                groupItem.type = assemblyInfoBean.type
                                groupItem.itemViewType = 132
                                groupItem.displayTitle = assemblyInfoBean.displayTitle
                                groupItem.itemGroupType = 131
                                if (headCount < childList.size) {
                                    childList.add(headCount, groupItem)
                                }
                                groupAppList.clear()
                            }
                        }

                        // A 132 app is collected for the combined card, while its own item is
                        // turned into a plain 131 item.
                        132 -> {
                            groupAppList.add(appInfo)
                            newItem.itemViewType = 131
                        }
                    }
                    // Every expanded item is marked with group type 131;
                    // transNewRecommendGridSingleLineVScrollList and processVerticalListTitle look
                    // for this marker.
                    newItem.itemGroupType = 131
                    childList.add(newItem)
                }
                if (assMap == null) {
                    assMap = linkedMapOf()
                }
                // An expansion with fewer than 6 items is discarded, but the source item is still
                // retagged -1 below.
                if (childList.size >= 6) {
                    assMap?.put(index, childList)
                }
                // The source item stays in the list but is hidden; its expanded items are inserted
                // in front of it.
                assemblyInfoBean.itemViewType = -1
            }
            var top = 0
            // Keys are inserted in ascending order, and top adds the sizes of earlier insertions.
            // For example, sources at 3 and 7 with 10 and 8 items are expanded at 3 and then at
            // 17.
            assMap?.forEach { (key, value) ->
                assData.addAll(key + top, value)
                top += value.size
            }
        } catch (e: Throwable) {
            GCLog.e(TAG, "transRecommendVScrollList error : ${e.message}")
        }
    }

    /**
     * Adds titles through processVerticalListTitle, then groups by assId the items whose view type
     * is filterItemViewType (or that are hidden at -1 while their appInfo type and style map to
     * it). Each group is then trimmed to whole rows.
     */
    fun transGridSingleLineVScrollList(
        assData: MutableList<AssemblyInfoBean>?, isRankingPage: Boolean = false,
        filterItemViewType: Int = 5,
        pageNum: Int = 0, isContinueRequest: Boolean = false
    ) {
        try {
            // Titles are inserted before grouping, so the counts below run on the list with titles
            // already in place.
            processVerticalListTitle(assData, isRankingPage, pageNum, isContinueRequest)
            assData ?: return
            val assMap = hashMapOf<Int, ArrayList<AssemblyInfoBean>>()
            // Including -1 items whose appInfo maps to the filter type lets a later run show items
            // that an earlier run hid, for example after the column count changes.
            assData.forEach { assemblyInfoBean ->
                if (assemblyInfoBean.itemViewType == filterItemViewType
                    || (assemblyInfoBean.itemViewType == -1 && AssemblyItemTypes.getItemType(assemblyInfoBean.appInfo?.type, assemblyInfoBean.appInfo?.style) == filterItemViewType)
                ) {
                    val assInfoList = assMap[assemblyInfoBean.assId] ?: arrayListOf()
                    assInfoList.add(assemblyInfoBean)
                    assMap[assemblyInfoBean.assId] = assInfoList
                }
            }
            assMap.forEach { (_, value) ->
                val count = value.size
                // Off ranking pages, rows = count / commCount with a minimum of 1, and maxItemSize
                // = rows * commCount. For example, 7 items under 3 columns give 2 rows, so the
                // seventh item gets -1.
                val maxItemSize = if (!isRankingPage) {
                    val temp = count / UIColumnHelper.commCount
                    val spanCount = if (1 >= temp) 1 else temp
                    spanCount * UIColumnHelper.commCount
                } else {
                    count
                }
                // A group smaller than one row is hidden completely; for example, 2 items under 3
                // columns both get -1.
                val maxDisplay = count >= UIColumnHelper.commCount
                value.forEachIndexed { index, assemblyInfoBean ->
                    assemblyInfoBean.appInfo?.apply {
                        itemShowPosition = index
                        childItemCount = maxItemSize
                        type = assemblyInfoBean.type
                        style = assemblyInfoBean.style
                    }
                    val itemType = if (index < maxItemSize && maxDisplay) {
                        filterItemViewType
                    } else {
                        // forEachIndexed is inline, so this return leaves the whole function. On a
                        // ranking page maxItemSize equals count, so this happens only for a group
                        // smaller than one row, and the items and groups after it are left
                        // untouched.
                        if (isRankingPage) return
                        -1
                    }
                    assemblyInfoBean.itemViewType = itemType
                }
            }
        } catch (e: Throwable) {
            GCLog.e(TAG, "transSingleLineVScrollList error : ${e.message}")
        }
    }

    /**
     * For each item with rank tabs, removes tabs that have no apps and flags each remaining tab
     * canShow when it has at least the ranking page count of apps. When the last tab is reached,
     * the item gets view type 35 if two or more tabs can show, and -1 otherwise.
     */
    fun transRankingTabList(assList: MutableList<AssemblyInfoBean>?) {
        try {
            assList?.forEach { assemblyInfoBean ->
                if (assemblyInfoBean.allRankList.isNotEmpty()) {
                    var itemResult = 0
                    val listIterator = assemblyInfoBean.allRankList.iterator()
                    while (listIterator.hasNext()) {
                        val rankTapBean = listIterator.next()
                        // Null tab entries are kept and not counted.
                        rankTapBean?.apply {
                            if (appList.isEmpty()) {
                                listIterator.remove()
                            } else {
                                val canShow = appList.size >= RankingSingleLineChildItemProvider.getRankingPageCounts()
                                if (canShow) {
                                    itemResult += 1
                                }
                                rankTapBean.canShow = canShow
                            }
                        }
                        // The check runs after each element, so the view type is decided at the
                        // end of the list even when the final element was just removed. For
                        // example, tabs with 10, 0 and 3 apps and a page count of 5 leave one
                        // showable tab, which gives -1.
                        if (!listIterator.hasNext()) {
                            // 小于2个榜单页 直接切样式
                            assemblyInfoBean.itemViewType = if (itemResult < 2) -1 else 35
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            GCLog.e(TAG, "transRankingTabList error by ${e.message}")
        }
    }

    /**
     * Gives the number of apps after the head image that fill the combined card; it is nonzero
     * only when there are at least 6 apps and a head image.
     */
    private fun getNewRecommendFirstSingleLineMaxCount(itemSize: Int, firstHasHeadImage: Boolean): Int {
        if (itemSize >= 6 && firstHasHeadImage) {
            return 4
        }
        return 0
    }

    /**
     * Rebuilds the whole list. Each type-55 zone item with images becomes a title plus one item
     * per image, padded to full rows on non-phone layouts. A zone item with only an
     * imageAssInfoBean becomes a single item, and every other item is copied as it is.
     */
    fun transNewGameZoneList(assData: MutableList<AssemblyInfoBean>?) {
        try {
            // Results go into a new list, and assData is replaced only after the whole scan
            // succeeds, so an exception leaves assData unchanged.
            val assList = arrayListOf<AssemblyInfoBean>()
            // 非专区数据的数量
            var top = 0
            // position starts at the end of the new list, so each add at position appends. top
            // counts the non-zone items copied so far.
            assData?.forEach { assemblyInfoBean ->
                var position = assList.size
                if (isNewGameZoneRecommend(assemblyInfoBean)) {
                    if (assemblyInfoBean.imgList.isNotEmpty()) {
                        val titleItem = AssemblyInfoBean().apply {
                            this.assId = assemblyInfoBean.assId
                            assName = assemblyInfoBean.assName
                            imgList = assemblyInfoBean.imgList
                            // An unnamed zone still gets a title item, but it is hidden with -1.
                            itemViewType = if (!TextUtils.isEmpty(assemblyInfoBean.assName)) 39 else -1
                            showMoreButton = 0
                            cardType = CardType.MIDDLE_NO_MARGIN
                            titleIsImmersive
                        }
                        assList.add(position, titleItem)
                        position++
                        assemblyInfoBean.imgList.forEachIndexed { index, imageAssInfoBean ->
                            val assInfoBean = getNewRecommendAssemblyInfoBean(assemblyInfoBean, imageAssInfoBean, index)
                            // position - top numbers the zone items from 1 after the title. For
                            // example, after 2 plain items, a zone's 3 images get 1, 2 and 3, and
                            // the shared counter ends at 3.
                            imageAssInfoBean.adAppInfo?.itemShowPosition = position - top
                            assList.add(position, assInfoBean)
                            beforeGameZoneItemPosition = position - top
                            position++
                        }

                        // Empty slots = columns - images % columns. For example, 5 images under 3
                        // columns add 1 placeholder, while 6 images give 3, which is not below the
                        // column count, so none are added.
                        if (!UIColumnHelper.isPhoneColumn()) {
                            val columnCount = if (UIColumnHelper.commCount == 3) 3 else 2
                            val modeTemp = columnCount - assemblyInfoBean.imgList.size % columnCount
                            // 补齐最后一行的空位
                            if (1 <= modeTemp && modeTemp < columnCount) {
                                for (itemIndex in 0 until modeTemp) {
                                    val newAppItem = ImageAssInfoBean().apply {
                                        adAppInfo = AppInfoBean().apply {
                                            // Placeholders record their absolute index in the new
                                            // list, not an offset that leaves out plain items.
                                            itemShowPosition = position
                                        }
                                    }
                                    val emptyCard = getNewRecommendAssemblyInfoBean(assemblyInfoBean, newAppItem, -1)
                                    // The isEmptyPlace flag lets changedNewGameZoneList remove
                                    // these placeholders before re-padding.
                                    emptyCard.isEmptyPlace = true
                                    assList.add(position, emptyCard)
                                    position++
                                }
                            }
                        }
                    } else if (assemblyInfoBean.imageAssInfoBean != null) {
                        assemblyInfoBean.imageAssInfoBean?.let {
                            val assItem = getNewRecommendAssemblyInfoBean(assemblyInfoBean, it, -1)
                            assList.add(position, assItem)
                            // The pre-increment continues numbering from the last zone image seen,
                            // which can come from an earlier call, because the counter is kept on
                            // the object.
                            it.adAppInfo?.itemShowPosition = ++beforeGameZoneItemPosition
                        }
                    }
                } else {
                    top++
                    assList.add(position, assemblyInfoBean)
                }
            }

            assData?.clear()
            assData?.addAll(assList)
        } catch (e: Throwable) {
            GCLog.e(TAG, "transNewGameZoneList error : ${e.message}")
        }
    }

    /**
     * Expands each RECOMMEND_SINGLE_LINE item into an optional title plus one item per app. The
     * new items are inserted in front of the source, which is retagged -1.
     */
    fun transRecommendVScrollList(assData: MutableList<AssemblyInfoBean>?) {
        // Wi-Fi is checked once, outside the try block.
        val isWifiNetWork = NetworkHelper.isWifiNetWork()
        try {
            val assMap = linkedMapOf<Int, ArrayList<AssemblyInfoBean>>()
            assData?.forEachIndexed { index, assemblyInfoBean ->
                if (assemblyInfoBean.itemViewType == AssemblyItemTypes.RECOMMEND_SINGLE_LINE) {
                    val childList = arrayListOf<AssemblyInfoBean>()
                    if (assemblyInfoBean.isDisplayTitle()) {
                        childList.add(AssemblyInfoBean().apply {
                            this.assId = assemblyInfoBean.assId
                            this.assName = assemblyInfoBean.assName
                            if (isWifiNetWork) {
                                personalizationTitle = assemblyInfoBean.personalizationTitle
                            }
                            imgList = assemblyInfoBean.imgList
                            // The title offers a more button only when imgList has a first entry.
                            showMoreButton = if (assemblyInfoBean.imgList.getOrNull(0) == null) 0 else 1
                            itemViewType = 39
                            type = assemblyInfoBean.type
                            style = assemblyInfoBean.style
                            cardType = CardType.TOP
                        })
                    }
                    // itemTotal is the app count rounded down to whole rows, with at least one
                    // row. For example, 8 apps under 3 columns give 6, so apps 6 and 7 are hidden;
                    // 2 apps under 3 columns give 3, so both are shown.
                    val count = assemblyInfoBean.appList.size
                    val temp = count / UIColumnHelper.commCount
                    val spanCount = if (1 >= temp) 1 else temp
                    val itemTotal = UIColumnHelper.commCount * spanCount
                    for (innerIndex in 0 until count) {
                        // Null entries are skipped, but their index still counts toward later
                        // positions.
                        val appInfoBean = assemblyInfoBean.appList.getOrNull(innerIndex) ?: continue
                        appInfoBean.itemShowPosition = innerIndex
                        appInfoBean.childItemCount = itemTotal
                        appInfoBean.type = assemblyInfoBean.type
                        appInfoBean.style = assemblyInfoBean.style
                        appInfoBean.customized_params = assemblyInfoBean.personalizationParam
                        // The view type passed on is the source's RECOMMEND_SINGLE_LINE, because
                        // the source is retagged only after this loop.
                        childList.add(getRecommendAssInfoBean(innerIndex, itemTotal, assemblyInfoBean, appInfoBean, count, assemblyInfoBean.itemViewType))
                    }
                    if (childList.isNotEmpty()) {
                        assMap[index] = childList
                    }
                    assemblyInfoBean.itemViewType = -1
                }
            }
            // Same offset scheme as in transNetNewRecommendVScrollList: ascending keys, shifted by
            // the sizes of earlier insertions.
            var top = 0
            assMap.forEach { (key, value) ->
                // 按index
                assData?.addAll(top + key, value)
                top += value.size
            }
        } catch (e: Throwable) {
            GCLog.e(TAG, "transRecommendVScrollList error : ${e.message}")
        }
    }

    // 将预约上线组件展开为单个子项
    fun transReserveOnlineList(
        pageNum: Int, assData: MutableList<AssemblyInfoBean>?
    ) {
        // Expands each reserve-time item (type 34, innerStyle 1) into one view-48 item per app and
        // removes the source items. On pages after the first, reserve-time items that have no apps
        // are removed as well.
        try {
            // Keys and values are the parent indices after the removal of empty items recorded so
            // far.
            val parentIndexList = hashMapOf<Int, Int>()
            val emptyIndexList = arrayListOf<Int>()
            var childList: ArrayList<AssemblyInfoBean>? = null
            assData?.forEachIndexed { index, assemblyInfoBean ->
                if (isReserveTime(assemblyInfoBean)) {
                    if (assemblyInfoBean.appList.isNotEmpty()) {
                        assemblyInfoBean.appList.forEach {
                            val item = AssemblyInfoBean().apply {
                                // For reservation type 0, a beta reservation app is turned into a
                                // plain reserved app.
                                if (assemblyInfoBean.reservationType == 0 && it?.proType == AppType.APP_TYPE_RESRVED_BATE) {
                                    it.proType = AppType.APP_TYPE_RESRVED
                                }
                                it?.innerStyle = 1
                                it?.reservationType = assemblyInfoBean.reservationType
                                appInfo = it
                                this.assId = assemblyInfoBean.assId
                                itemViewType = 48
                                this.itemTheme = assemblyInfoBean.itemTheme
                                this.reservationType = assemblyInfoBean.reservationType
                                this.innerStyle = assemblyInfoBean.innerStyle
                                this.itemTotal = assemblyInfoBean.itemTotal
                                this.pageId = assemblyInfoBean.pageId
                                this.style = assemblyInfoBean.style
                                this.type = assemblyInfoBean.type
                            }
                            if (childList == null) {
                                childList = arrayListOf()
                            }
                            childList?.add(item)
                        }
                        // For example, with an empty item at 2 on page 2 and a parent at 5, the
                        // stored index is 4, which is where the parent sits once the empty item is
                        // removed.
                        parentIndexList[index - emptyIndexList.size] = index - emptyIndexList.size
                    } else {
                        if (pageNum > 1) {
                            emptyIndexList.add(index)
                        }
                    }
                }
            }
            // Empty items are removed from the highest index down, so the indices still to be
            // removed stay valid.
            emptyIndexList.reversed().forEach { assData?.removeAt(it) }
            if (parentIndexList.isNotEmpty() && childList != null && childList?.isNotEmpty() == true) {
                // Parents are likewise removed from the highest index down.
                parentIndexList.keys.sortedDescending().forEach {
                    assData?.removeAt(it)
                }
                // With one parent, its children take its former place. With several parents, all
                // children of all parents are appended at the end of the list in scan order.
                if (parentIndexList.size == 1) {
                    parentIndexList.values.firstOrNull()?.let { position ->
                        assData?.addAll(position, childList as Collection<AssemblyInfoBean>)
                    }
                } else {
                    assData?.addAll(childList as Collection<AssemblyInfoBean>)
                }
                if (!assData.isNullOrEmpty()) {
                    // Card types are then recomputed over the whole list.
                    CardStyleHelper.initTimeLineCardType(assData)
                }
            }
        } catch (e: Throwable) {
            GCLog.e(TAG, "transReserveOnlineList error : ${e.message}")
        }
    }

    /**
     * Fewer than 6 items give 0. With one column the result is 5, or 3 with a head image.
     * Otherwise the caps are 9, 14 or 6: above the cap the result is cap + 1, or commCount * 3
     * with a head image. Within the cap, the item count is rounded down to whole rows after first
     * taking 2 * commCount - 1 away when there is a head image. For example, with 3 columns and a
     * head image, 12 items give 6 and 20 give 9.
     */
    private fun getNewRecommendNormalVisibleItemCount(itemSize: Int, firstHasHeadImage: Boolean): Int {
        if (itemSize < 6) {
            return 0
        }
        val commCount = UIColumnHelper.commCount
        if (commCount == 1) {
            return if (!firstHasHeadImage) 5 else 3
        }
        val maxCount = when (commCount) {
            2 -> 9
            3 -> 14
            else -> 6
        }
        return if (itemSize > maxCount) {
            if (!firstHasHeadImage) maxCount + 1 else commCount * 3
        } else if (firstHasHeadImage) {
            (itemSize - (commCount * 2 - 1)) / commCount * commCount
        } else {
            itemSize / commCount * commCount
        }
    }

    /**
     * Removes reservation items (types 34 and 48) of reservation type 0 or 2 that have fewer than
     * 5 apps. It also removes type-50 items unless they have exactly 5 or 10 images. Each removal
     * is reported as an exposure failure first.
     */
    fun filterReverseAssList(data: PageAssemblyListResp) {
        data.assList?.apply {
            if (isNotEmpty()) {
                val listIterator = listIterator()
                while (listIterator.hasNext()) {
                    val element = listIterator.next()
                    when (AssemblyItemTypes.getItemType(element.type, element.style)) {
                        34, 48 -> {
                            if ((element.reservationType == 0 || element.reservationType == 2)
                                && element.appList.size < 5
                            ) {
                                AdTrackManager.exposureListFail(element.appList, "1002", "40005", element.assId.toString(), element.assName)
                                listIterator.remove()
                            }
                        }

                        50 -> {
                            if (element.imgList.size != 5 && element.imgList.size != 10) {
                                AdTrackManager.exposureImageAssListFail(element.imgList, "1002", "40006", element.assId.toString(), element.assName)
                                listIterator.remove()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Re-pads the game-zone groups to full rows after the list has changed, replacing the
     * placeholders added earlier.
     */
    fun changedNewGameZoneList(data: MutableList<AssemblyInfoBean>?) {
        try {
            // 移除之前补齐的空位
            data?.removeIf {
                // Placeholders are removed from every zone before any index is recorded, so the
                // indices below match the list without them.
                isNewGameZoneRecommend(it) && it.isEmptyPlace == true
            }
            // Zone items are collected per assId in list order, so the last entry of each group is
            // its bottom-most item.
            val parentLinkSize = linkedMapOf<Int, ArrayList<AssemblyInfoBean>>()
            data?.forEachIndexed { index, assemblyInfoBean ->
                if (isNewGameZoneRecommend(assemblyInfoBean)) {
                    if (!parentLinkSize.containsKey(assemblyInfoBean.assId)) {
                        parentLinkSize[assemblyInfoBean.assId] = arrayListOf()
                    }
                    // Each zone item records its current index; the last item's index tells where
                    // padding for that group goes.
                    assemblyInfoBean.imageAssInfoBean?.adAppInfo?.childPosition = index
                    parentLinkSize[assemblyInfoBean.assId]?.add(assemblyInfoBean)
                }
            }
            if (parentLinkSize.isNotEmpty()) {
                // 从后往前插入，前面分组的位置不受影响
                parentLinkSize.values.toList().reversed().forEach { list ->
                    if (UIColumnHelper.isPhoneColumn()) return@forEach
                    val columnCount = if (UIColumnHelper.commCount == 3) 3 else 2
                    val modeTemp = columnCount - list.size % columnCount
                    val lastItem = list.getOrNull(list.size - 1) ?: return
                    // A group whose last item has no imageAssInfoBean or adAppInfo is not padded.
                    val position = lastItem.imageAssInfoBean?.adAppInfo?.childPosition ?: return@forEach
                    // For example, 5 items under 2 columns give 1 placeholder, inserted right
                    // after the group's last item.
                    if (modeTemp in 1 until columnCount) {
                        for (itemIndex in 0 until modeTemp) {
                            val newAppItem = ImageAssInfoBean().apply {
                                adAppInfo = AppInfoBean().apply {
                                    // Placeholder numbering continues after the group's size: size
                                    // + 1, size + 2, and so on.
                                    itemShowPosition = list.size + itemIndex + 1
                                }
                            }
                            // Placeholders copy assId, theme, page and style from the group's last
                            // item; the index -1 means they take no name.
                            val emptyCard = getNewRecommendAssemblyInfoBean(lastItem, newAppItem, -1)
                            emptyCard.isEmptyPlace = true
                            data?.add(position + itemIndex + 1, emptyCard)
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            GCLog.e(TAG, "changedNewGameZoneList error : ${e.message}")
        }
    }

    // 隐藏社区时移除跳转社区的图片组件
    fun filterCommunityAssList(data: PageAssemblyListResp) {
        // Nothing is filtered unless the community is hidden.
        val assList = data.assList
        if (!assList.isNullOrEmpty() && BaseConfigMonitor.isHideCommunity()) {
            val iterator = assList.iterator()
            while (iterator.hasNext()) {
                val bean = iterator.next()
                when (AssemblyItemTypes.getItemType(bean.type, bean.style)) {
                    // For these computed types, image entries that link to the community page are
                    // removed. The whole item goes when no images remain. Items whose imgList was
                    // already empty are kept.
                    11, 50, 80, 21, 22, 23, 24, 25 -> {
                        if (bean.imgList.isNotEmpty()) {
                            filterCommunityAssList(bean.imgList)
                            if (bean.imgList.isEmpty()) {
                                iterator.remove()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun filterCommunityAssList(imageAssList: ArrayList<ImageAssInfoBean>) {
        val iterator = imageAssList.iterator()
        while (iterator.hasNext()) {
            val bean = iterator.next()
            if (AssemblyHelper.isLinkCommunityPage(bean.linkType, bean.pageType, bean.link)) {
                iterator.remove()
            }
        }
    }

    /**
     * Builds a type-55 zone item around one image entry, copying the parent's identity and style
     * fields; only index 0 copies the parent's name.
     */
    private fun getNewRecommendAssemblyInfoBean(assItem: AssemblyInfoBean, appInfo: ImageAssInfoBean, index: Int): AssemblyInfoBean {
        val bean = AssemblyInfoBean()
        bean.imageAssInfoBean = appInfo
        bean.assId = assItem.assId
        bean.itemViewType = 55
        bean.itemTheme = assItem.itemTheme
        bean.itemTotal = assItem.itemTotal
        bean.pageId = assItem.pageId
        bean.style = assItem.style
        bean.type = assItem.type
        if (index == 0) {
            bean.assName = assItem.assName
        }
        return bean
    }

    private fun getNewRecommendAssemblyInfoBean(
        assItem: AssemblyInfoBean,
        appInfo: AppInfoBean,
        appSize: Int,
        itemPosition: Int,
        visibleItemCount: Int,
        firstHasHeadImage: Boolean
    ): AssemblyInfoBean {
        val bean = AssemblyInfoBean()
        // With a head image and 4 visible items, position 0 gets 128, positions 1 to 4 get 132,
        // and the rest get 131. Without a head image, every item gets 131.
        bean.itemViewType = if (firstHasHeadImage && itemPosition < visibleItemCount + 1) {
            if (itemPosition == 0) 128 else 132
        } else {
            131
        }
        bean.appInfo = appInfo
        bean.assId = assItem.assId
        bean.itemTheme = assItem.itemTheme
        bean.reservationType = assItem.reservationType
        bean.innerStyle = assItem.innerStyle
        bean.itemTotal = assItem.itemTotal
        bean.pageId = assItem.pageId
        bean.style = assItem.style
        bean.type = assItem.type
        // The card shape follows the position in the full app list: a single app is SINGLE, the
        // first is TOP, the last is BOTTOM, and the others are MIDDLE.
        bean.cardType = when {
            appSize == 1 -> CardType.SINGLE
            itemPosition == 0 -> CardType.TOP
            itemPosition == appSize - 1 -> CardType.BOTTOM
            else -> CardType.MIDDLE
        }
        bean.displayTitle = assItem.displayTitle
        return bean
    }

    private fun getRecommendAssInfoBean(
        itemPosition: Int,
        visibleItemCount: Int,
        assItem: AssemblyInfoBean,
        appInfo: AppInfoBean,
        appSize: Int,
        itemViewType: Int
    ): AssemblyInfoBean {
        val bean = AssemblyInfoBean()
        // Apps at or beyond the visible count are hidden with -1; the others keep the view type
        // passed in.
        bean.itemViewType = if (itemPosition >= visibleItemCount) -1 else itemViewType
        bean.appInfo = appInfo
        bean.assId = assItem.assId
        bean.itemTheme = assItem.itemTheme
        bean.reservationType = assItem.reservationType
        bean.innerStyle = assItem.innerStyle
        bean.personalizationParam = assItem.personalizationParam
        bean.order_show = assItem.order_show
        bean.package_distinct = assItem.package_distinct
        bean.displayTitle = assItem.displayTitle
        bean.itemTotal = assItem.itemTotal
        bean.pageId = assItem.pageId
        bean.style = assItem.style
        bean.type = assItem.type
        bean.cardType = when {
            appSize == 1 -> CardType.SINGLE
            itemPosition == 0 -> CardType.TOP
            // The bottom card is the last visible app. For example, with 8 apps and 6 visible it
            // is index 5, and with 2 apps and 3 visible it is index 1.
            itemPosition == minOf(appSize, visibleItemCount) - 1 -> CardType.BOTTOM
            else -> CardType.MIDDLE
        }
        return bean
    }

    // 首个游戏是否配置了头图
    private fun hasFirstHeadImage(appInfo: AppInfoBean?): Boolean {
        // The first app counts as having a head image when either the horizontal image URL or the
        // banner is non-empty.
        val hImgUrl = appInfo?.immersiveDetail?.hImgConfig?.hImgUrl
        val banner = appInfo?.heardBannerInfo?.banner
        return !hImgUrl.isNullOrEmpty() || !banner.isNullOrEmpty()
    }

    /**
     * Run when more ranking rows are appended on multi-column layouts. It first turns hidden
     * adapter items back to 5, then hides the trailing new items that would leave the last row
     * incomplete.
     */
    fun setPadMoreRankingListBg(
        isRankingPage: Boolean,
        assAdapter: MainPageAssembliesProviderMultiAdapter?,
        moreList: List<AssemblyInfoBean>
    ) {
        // Nothing happens outside ranking pages or when there is a single column.
        if (!isRankingPage || UIColumnHelper.commCount == 1) return
        val size = assAdapter?.data?.size ?: 0
        // The walk is over a reversed copy. index != size - 1 skips the adapter's first item, and
        // size - 1 - index maps each item back to its adapter position for the notification.
        assAdapter?.data?.reversed()?.forEachIndexed { index, item ->
            if (item.itemViewType == -1 && index != size - 1) {
                item.itemViewType = 5
                assAdapter?.notifyItemChanged(size - 1 - index)
            }
        }
        // total counts the adapter items plus the new items before the row parity is checked.
        var total = moreList.size + size
        val secondItem = assAdapter?.data?.getOrNull(1)
        // When the second adapter item is TOP_RANK_CARD_ITEM, four items are taken out of total
        // before the leftover check.
        if (assAdapter != null && secondItem != null && secondItem.itemViewType == AssemblyItemTypes.TOP_RANK_CARD_ITEM) {
            total -= 4
            // columnType 1 checks the remainder modulo 2, and columnType 2 modulo 3; other column
            // types hide nothing.
            when (UIColumnHelper.columnType) {
                1 -> {
                    if (total % 2 == 1) {
                        moreList.reversed()[0].itemViewType = -1
                    }
                }

                2 -> {
                    when (total % 3) {
                        1 -> moreList.reversed()[0].itemViewType = -1
                        // A remainder of 2 hides the last two items. When only one new item
                        // exists, the second hidden item is the adapter's current last item, which
                        // is then notified.
                        2 -> {
                            if (moreList.size == 1) {
                                moreList[0].itemViewType = -1
                                assAdapter.data.reversed()[0].itemViewType = -1
                                assAdapter.notifyItemChanged(size - 1)
                            } else {
                                val reversedList = moreList.reversed()
                                reversedList[0].itemViewType = -1
                                reversedList[1].itemViewType = -1
                            }
                        }
                    }
                }
            }
            // The top-card branch ends here, so the plain parity rules below do not run a second
            // time.
            return
        }
        // Without top cards, the remainder is taken on the last index rather than the count. For
        // example, columnType 1 with a total of 6 gives lastIndex 5, which is odd, so the last new
        // item is hidden.
        val lastIndex = total - 1
        when (UIColumnHelper.columnType) {
            1 -> {
                if (lastIndex % 2 == 1) {
                    moreList.reversed()[0].itemViewType = -1
                }
            }

            2 -> {
                when (lastIndex % 3) {
                    1 -> moreList.reversed()[0].itemViewType = -1
                    2 -> {
                        if (moreList.size == 1) {
                            moreList[0].itemViewType = -1
                            assAdapter?.data?.reversed()?.get(0)?.itemViewType = -1
                            assAdapter?.notifyItemChanged(size - 1)
                        } else {
                            val reversedList = moreList.reversed()
                            reversedList[0].itemViewType = -1
                            reversedList[1].itemViewType = -1
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets view types for a complete ranking list. Items after the header get 5: after the first
     * four when the second item is TOP_RANK_CARD_ITEM, otherwise after the first item. Then the
     * leftover items of an incomplete last row get -1.
     */
    fun setPadRankingListBg(data: List<AssemblyInfoBean>?, isConfigurationChange: Boolean = false) {
        if (data.isNullOrEmpty()) return
        val size = data.size
        when (UIColumnHelper.columnType) {
            1 -> {
                if (data.getOrNull(1)?.itemViewType == AssemblyItemTypes.TOP_RANK_CARD_ITEM) {
                    // For example, with top cards and 9 items, (9 - 4) % 2 = 1, so the last item
                    // is hidden; lists of 6 or fewer items are never trimmed.
                    if (size > 6 && (size - 4) % 2 == 1) {
                        data.forEachIndexed { index, item ->
                            if (index > 3) item.itemViewType = 5
                            if (index == size - 1) item.itemViewType = -1
                        }
                    } else {
                        data.forEachIndexed { index, item ->
                            if (index > 3) item.itemViewType = 5
                        }
                    }
                } else {
                    val lastIndex = size - 1
                    // Without top cards, an odd last index hides the last item; for example, 6
                    // items give lastIndex 5.
                    if (size > 3 && lastIndex % 2 == 1) {
                        data.forEachIndexed { index, item ->
                            if (index != 0) item.itemViewType = 5
                            if (index == lastIndex) item.itemViewType = -1
                        }
                    } else {
                        data.forEachIndexed { index, item ->
                            if (index != 0) item.itemViewType = 5
                        }
                    }
                }
            }

            2 -> {
                if (data.getOrNull(1)?.itemViewType == AssemblyItemTypes.TOP_RANK_CARD_ITEM) {
                    // For example, with top cards and 9 items, (9 - 4) % 3 = 2, so the next branch
                    // hides the last two items; with 10 items the remainder is 0 and none are
                    // hidden.
                    if (size > 7 && (size - 4) % 3 == 1) {
                        data.forEachIndexed { index, item ->
                            if (index > 3) item.itemViewType = 5
                            if (index == size - 1) item.itemViewType = -1
                        }
                    } else if (size > 7 && (size - 4) % 3 == 2) {
                        data.forEachIndexed { index, item ->
                            if (index > 3) item.itemViewType = 5
                            if (index == size - 1 || index == size - 2) item.itemViewType = -1
                        }
                    } else {
                        data.forEachIndexed { index, item ->
                            if (index > 3) item.itemViewType = 5
                        }
                    }
                } else {
                    val lastIndex = size - 1
                    if (size > 3 && lastIndex % 3 == 1) {
                        data.forEachIndexed { index, item ->
                            if (index != 0) item.itemViewType = 5
                            if (index == lastIndex) item.itemViewType = -1
                        }
                    } else if (size > 3 && lastIndex % 3 == 2) {
                        data.forEachIndexed { index, item ->
                            if (index != 0) item.itemViewType = 5
                            // size - 2 is lastIndex - 1, so a remainder of 2 hides the last two
                            // items.
                            if (index == lastIndex || index == size - 2) item.itemViewType = -1
                        }
                    } else {
                        data.forEachIndexed { index, item ->
                            if (index != 0) item.itemViewType = 5
                        }
                    }
                }
            }

            else -> {
                // For other column types, view types are reset only on a configuration change,
                // after index 4 with top cards or after index 0 without them, and no item is
                // hidden.
                if (isConfigurationChange) {
                    if (data.getOrNull(1)?.itemViewType == AssemblyItemTypes.TOP_RANK_CARD_ITEM) {
                        data.forEachIndexed { index, item ->
                            if (index > 4) item.itemViewType = 5
                        }
                    } else {
                        data.forEachIndexed { index, item ->
                            if (index > 0) item.itemViewType = 5
                        }
                    }
                }
            }
        }
    }
}

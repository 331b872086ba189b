/*
 * Reshapes page assemblies and their app data in place before display. It splits multi-image zones
 * into one entry per image, groups reservation nodes by their online time display, expands
 * reservation assemblies into one entry per app, and picks item view types for grid rows and rank
 * lists. The methods mutate the objects they are given instead of returning new ones. Most catch
 * any throwable and only log it, so edits made before a failure can remain. The only state shared
 * between calls is lastAdPosition, which numbers ad positions across transNewGameZoneList calls.
 */
package com.hihonor.gamecenter.module.newmain

import android.content.Intent
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AppNodeInfo
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.ImageAssInfoBean
import com.hihonor.gamecenter.base_net.data.OrderInfoBean
import com.hihonor.gamecenter.base_net.response.AppNode
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.RankingSingleLineChildItemProvider
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadInstallDataConvertHelper
import com.hihonor.gamecenter.bu_base.core.AssemblyItemTypes
import com.hihonor.gamecenter.bu_base.uitls.CardStyleHelper
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import unnamed.LogRegistryHelper

object NodeDataHelper {
    /**
     * Lives on the singleton, so it carries over between transNewGameZoneList calls. It holds the
     * list index of the last multi-image ad and is incremented for each single-image ad, so those
     * continue the same numbering.
     */
    private var lastAdPosition = 0

    /**
     * Builds a new assembly showing only imageInfo with item view type 55, copying the parent's
     * id, theme, total, page, style and type. Only the clone with index 0 gets assName, so the
     * first image of a zone carries the name; passing -1 gives an unnamed clone.
     */
    private fun cloneWithImage(assembly: AssemblyInfoBean, imageInfo: ImageAssInfoBean, index: Int): AssemblyInfoBean {
        val newAss = AssemblyInfoBean().apply {
            imageAssInfoBean = imageInfo
            assId = assembly.assId
            itemViewType = 55
            itemTheme = assembly.itemTheme
            itemTotal = assembly.itemTotal
            pageId = assembly.pageId
            style = assembly.style
            type = assembly.type
            if (index == 0) {
                assName = assembly.assName
            }
        }
        return newAss
    }
    /**
     * Groups matching items by assId and, unless isAll, keeps only whole grid rows visible in each
     * group. Each app learns its index and the group's visible count.
     */
    fun transSingleLineVScrollList(assemblyList: List<AssemblyInfoBean>?,
                                   isAll: Boolean = false,
                                   itemVType: Int = 5) {
        try {
            val tempMap = hashMapOf<Int, ArrayList<AssemblyInfoBean>>()
            // An item matches if its view type already equals itemVType, or if it was hidden with
            // -1 and its app's type and style map to itemVType, so a later call with isAll true
            // can show it again.
            assemblyList?.forEach {assItem->
                if(assItem.itemViewType == itemVType ||
                    (assItem.itemViewType == -1
                            && AssemblyItemTypes.getItemType(assItem.appInfo?.type, assItem.appInfo?.style) == itemVType)){
                    val key = assItem.assId
                    if(!tempMap.containsKey(key)){
                        tempMap[key] = arrayListOf()
                    }
                    tempMap[key]?.add(assItem)
                }
            }
            tempMap.forEach { (_, arrayList) ->
                var visibleChildItemCount = arrayList.size
                if(!isAll){
                    //只显示整行，至少一行
                    val div = arrayList.size / UIColumnHelper.getColumnCount()
                    visibleChildItemCount = (if(1 >= div){
                        1
                    }else{
                        div
                    }) * UIColumnHelper.getColumnCount()
                }
                arrayList.forEachIndexed {index, assItem->
                    assItem.appInfo?.let {
                        it.itemShowPosition = index
                        it.childItemCount = visibleChildItemCount
                        it.type = assItem.type
                        it.style = assItem.style
                    }
                    // -1 is the hidden marker that the matching rule above looks for.
                    assItem.itemViewType = if(index < visibleChildItemCount){
                        itemVType
                    }else{
                        -1
                    }
                }
            }
        }catch (throwable: Throwable){
            // Items changed before the failure keep their new values.
            LogRegistryHelper.logErrorThrowable("transSingleLineVScrollList error : ", throwable, "NodeDataHelper")
        }
    }


    /**
     * Does nothing if the bean or its node is null. Otherwise it always replaces orderInfo; status
     * is 2 for button type 4 and 1 for any other.
     */
    fun initOrderInfo(appInfoBean: AppInfoBean?) {
        appInfoBean?.appNodeInfo?.let {
            val orderInfoBean = OrderInfoBean().apply {
                status = if (it.buttonType == 4) 2 else 1
            }
            // Only a node of type 4 that is offline and allows reservation becomes a reservation:
            // proType 7, orderType 4, and the node's applyId.
            if (it.nodeType == 4 && it.onlineStatus == 0 && it.enabledReserveStatus == 1) {
                appInfoBean.proType = 7
                orderInfoBean.orderType = 4
                orderInfoBean.applyId = it.applyId
            }
            appInfoBean.orderInfo = orderInfoBean
        }
    }

    /**
     * 处理预约节点，按上线时间合并游戏节点
     */
    suspend fun processReserveNode(
        assemblyList: ArrayList<AssemblyInfoBean>?,
        expStr: String,
        btnText: String,
        intent: Intent?
    ) {
        try {
            // Only assemblies whose type and style map to 51 are rebuilt. Their gameNodeList ends
            // up as one entry per distinct online time display, in first-seen order.
            assemblyList?.forEach { assItem ->
                if (AssemblyItemTypes.getItemType(assItem.type, assItem.style) == 51) {
                    // appList is emptied here and not refilled by this method.
                    assItem.appList.clear()
                    //以上线时间为标识，合并同一时间的游戏节点列表
                    val tempMap = linkedMapOf<String, ArrayList<AppInfoBean>>()
                    //在这里先预处理一下
                    assItem.gameNodeList.forEach{ nodeInfo ->
                        val appInfo = nodeInfo.appInfo
                        val orderInfo = OrderInfoBean().apply {
                            status = if (nodeInfo.buttonType == 4) 2 else 1
                        }
                        // Unlike initOrderInfo, the order info is attached to the app only in this
                        // reservable case; other apps keep whatever orderInfo they had.
                        if (nodeInfo.nodeType == 4 && nodeInfo.onlineStatus == 0 && nodeInfo.enabledReserveStatus == 1) {
                            appInfo?.proType = 7
                            orderInfo.orderType = 4
                            orderInfo.applyId = nodeInfo.applyId
                            appInfo?.orderInfo = orderInfo
                        }
                        // Copies the node's fields onto the app, so each app still knows its own
                        // node after the nodes are merged by time.
                        appInfo?.appNodeInfo = AppNode().apply {
                            applyId = nodeInfo.applyId
                            nodeType = nodeInfo.nodeType
                            onlineTime = nodeInfo.onlineTime
                            onlineTimeDisplay = nodeInfo.onlineTimeDisplay
                            nodeTitle = nodeInfo.nodeTitle
                            nodeBrief = nodeInfo.nodeBrief
                            packageName = nodeInfo.packageName
                            nodeName = nodeInfo.nodeName
                            briefOnlineDesc = nodeInfo.briefOnlineDesc
                            buttonType = nodeInfo.buttonType
                            onlineStatus = nodeInfo.onlineStatus
                            enabledReserveStatus = nodeInfo.enabledReserveStatus
                        }


                        val timeDisplay = nodeInfo.onlineTimeDisplay
                        // Nodes with a null or empty time display are dropped from the rebuilt
                        // list.
                        if(!timeDisplay.isNullOrEmpty()){
                            val tempList = if(tempMap.containsKey(timeDisplay)){
                                tempMap[timeDisplay]
                            }else{
                                arrayListOf()
                            }
                            // Caps each time group at 15 apps; later nodes with the same time are
                            // ignored.
                            if(tempList != null && tempList.size < 15){
                                // If syncItemAppInfo returns null, return@forEach skips the rest
                                // of this node, so no group is created for it.
                                tempList.add(
                                    DownloadInstallDataConvertHelper.syncItemAppInfo(
                                        appInfo = appInfo,
                                        assId = assItem.assId,
                                        intent = intent,
                                        localAssId = assItem.recognitionId) ?: return@forEach
                                )
                            }

                            // Stores only non-empty lists, so a time whose first app failed to
                            // convert gets no entry.
                            if(!tempList.isNullOrEmpty()){
                                tempMap[timeDisplay] = tempList
                            }
                        }
                    }
                    // Safe to clear because every kept app is already held in tempMap.
                    assItem.gameNodeList.clear()
                    tempMap.forEach{entry->
                        AppNodeInfo().let {
                            it.onlineTimeDisplay = entry.key
                            it.appList = entry.value
                            assItem.gameNodeList.add(it)
                        }
                    }

                }
            }
        }catch (throwable: Throwable){
            LogRegistryHelper.logErrorThrowable("processReserveNode error : ", throwable, "NodeDataHelper")
        }
    }

    /**
     * Rebuilds the list into tempList and swaps it in at the end, so a failure before the swap
     * leaves assemblyList unchanged.
     */
    fun transNewGameZoneList(assemblyList: MutableList<AssemblyInfoBean>?) {
        try {
            val tempList = arrayListOf<AssemblyInfoBean>()
            assemblyList?.forEach {
                // tempSize is the end of tempList, so every add at tempSize or tempSize + 1 below
                // is an append.
                val tempSize = tempList.size
                if (AssemblyItemTypes.getItemType(
                        it.type,
                        it.style
                    ) == 55
                ) {
                    // A multi-image zone becomes a header of type 39 with no more-button, followed
                    // by one clone per image.
                    if (it.imgList.isNotEmpty()) {
                        AssemblyInfoBean().also { ass ->
                            ass.assName = it.assName
                            ass.imgList = it.imgList
                            ass.itemViewType = 39
                            ass.showMoreButton = 0
                            tempList += ass
                        }
                        // Example: with an empty tempList, the header goes to index 0 and three
                        // images to 1, 2 and 3. Their ads get positions 1 to 3, and lastAdPosition
                        // ends at 3.
                        var addIndex = tempSize + 1
                        it.imgList.forEachIndexed { index, imgItem ->
                            val newIt = cloneWithImage(it, imgItem, index)
                            imgItem.adAppInfo?.let { adApp->
                                adApp.itemShowPosition = addIndex
                            }
                            tempList.add(addIndex, newIt)
                            lastAdPosition = addIndex
                            addIndex++
                        }
                    }else if(it.imageAssInfoBean != null) {
                        val info = it.imageAssInfoBean
                        // Re-checked because imageAssInfoBean is a mutable property, which Kotlin
                        // cannot smart-cast.
                        if(info != null){
                            tempList.add(
                                tempSize,
                                cloneWithImage(it, info, -1)
                            )
                            val adApp = info.adAppInfo
                            adApp?.let { imgAdApp ->
                                lastAdPosition = lastAdPosition.inc()
                                imgAdApp.itemShowPosition = lastAdPosition
                            }
                        }
                    }
                }else{
                    // Assemblies of any other type are kept unchanged in their original order.
                    tempList.add(
                        tempSize,
                        it
                    )
                }

            }

            // The swap happens only after the whole loop has succeeded.
            assemblyList?.clear()
            assemblyList?.addAll(tempList)
        }catch (throwable: Throwable){
            LogRegistryHelper.logErrorThrowable("transNewGameZoneList error : ", throwable, "NodeDataHelper")
        }
    }

    /**
     * Removes ranks with no apps and marks which remaining ranks can show. The assembly gets view
     * type 35 when at least two ranks can show, else -1.
     */
    fun updateRankItemTypes(assemblyList: MutableList<AssemblyInfoBean>?){
        assemblyList?.forEach { aItem->
            if(aItem.allRankList.isNotEmpty()){
                var newItemViewType = 0
                aItem.allRankList.iterator().run {
                    while (hasNext()){
                        next()?.let {one->
                            if(one.appList.isEmpty()){
                                // Null entries are skipped and left in the list.
                                remove()
                            }else{
                                // A rank list is shown only if it has at least a full page of apps.
                                one.canShow = one.appList.size >= RankingSingleLineChildItemProvider.getRankingPageCounts()
                                if(one.canShow == true){
                                    newItemViewType++
                                }

                            }
                        }
                        // Runs after the last element, so the type is set once per assembly.
                        // Example with a page count of 5 and app counts 0, 10, 4: one rank is
                        // removed and one can show, so the type is -1.
                        if (!hasNext()){
                            aItem.itemViewType = if(newItemViewType < 2){
                                -1
                            }else{
                                35
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Expands each type 34, innerStyle 1 assembly into one entry of type 48 per app, then puts
     * those entries back into the list.
     */
    fun transReserveOnlineList(size: Int, assemblyList: MutableList<AssemblyInfoBean>?) {
        try {
            if(assemblyList == null){
                return
            }
            val posMap = hashMapOf<Int, Int>()
            val emptyList = arrayListOf<Int>()
            val tempList = arrayListOf<AssemblyInfoBean>()
            assemblyList.forEachIndexed { index, it ->
                if (AssemblyItemTypes.getItemType(it.type, it.style) == 34) {
                    if(it.innerStyle == 1){
                        if(it.appList.isNotEmpty()){
                            it.appList.forEach { it01 ->
                                AssemblyInfoBean().also { ass ->
                                    if(it.reservationType == 0 && it01?.proType == 67){
                                        it01.proType = 7
                                    }
                                    it01?.innerStyle = 1
                                    it01?.reservationType = it.reservationType
                                    ass.appInfo = it01
                                    ass.assId = it.assId
                                    ass.itemViewType = 48
                                    ass.itemTheme = it.itemTheme
                                    ass.reservationType = it.reservationType
                                    ass.innerStyle = it.innerStyle
                                    ass.itemTotal = it.itemTotal
                                    ass.pageId = it.pageId
                                    ass.style = it.style
                                    ass.type = it.type

                                    tempList += ass
                                }
                            }
                            // Subtracts the earlier empty assemblies, which are removed first, so
                            // the key is the index this assembly will have after that removal.
                            posMap[index - emptyList.size] = index - emptyList.size
                        }else{
                            if(size > 1){
                                // An empty assembly is removed only when size is greater than 1.
                                emptyList.add(index)
                            }
                        }
                    }

                }

            }
            // Removing from the highest index down keeps the lower indices valid.
            emptyList.reversed().forEach { assemblyList.removeAt(it) }
            if(posMap.isNotEmpty() && tempList.isNotEmpty()){
                // Removes the expanded source assemblies, highest index first for the same reason.
                posMap.keys.sortedDescending().forEach {
                    assemblyList.removeAt(it)
                }
                // Example with size 2 and [X, E empty, R with 3 apps, Y]: E is removed and R's key
                // is 1. Removing R gives [X, Y], and inserting at 1 gives [X, r1, r2, r3, Y].
                if(posMap.size == 1){
                    posMap.values.firstOrNull()?.let { index ->
                        assemblyList.addAll(
                            index,
                            tempList
                        )
                    }
                }else{
                    // With more than one source, all expanded entries go to the end of the list
                    // instead of their original places.
                    assemblyList.addAll(tempList)
                }
                //重绘分组
                if(assemblyList.isNotEmpty()){
                    CardStyleHelper.initTimeLineCardType(assemblyList)
                }
            }
        }catch (throwable: Throwable){
            LogRegistryHelper.logErrorThrowable("transReserveOnlineList error : ", throwable, "NodeDataHelper")
        }
    }

}

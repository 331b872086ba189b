/*
 * Prepares the reserve horizontal-scroll assembly item: while the base provider walks the apps, it
 * copies reservation fields onto each app. It also builds a timeline of date titles, each grouping
 * the cell indexes that share it. getTimeLineData, addListItem and checkDatePosition build that
 * grouping, and callBackPosition looks up a cell position in it to click the matching title.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AppType
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.ReserveTitleItemData
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.ReserveTimeLineAdapter
import com.hihonor.gamecenter.bu_base.core.AssemblyItemTypes
import com.hihonor.gamecenter.bu_base.uitls.ReserveTimeUtil
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView

open class ReserveItemProvider : SimpleHScrollBaseItemProvider() {
    private val TAG = "ReserveItemProvider"
    override val itemViewType: Int get() {
        return 34
    }

    override fun isNeedCallBackScrolledPosition(): Boolean {
        return false
    }

    override fun dataForEachIndexed(
        index: Int,
        item: AssemblyInfoBean,
        assemblyInfoBean: AssemblyInfoBean,
        appInfoBean: AppInfoBean?
    ) {
        // Runs the base handling first, then adds reservation data to the same appInfoBean; a null
        // appInfoBean skips every write through it, including the proType check.
        super.dataForEachIndexed(index, item, assemblyInfoBean, appInfoBean)
        //将应用的预约状态放到appInfoBean中
        appInfoBean?.reservationType = item.reservationType
        if (item.itemViewType == AssemblyItemTypes.RESERVE_HORIZONTAL_SCROLL) {
            appInfoBean?.innerStyle = 1
        }
        // 横滑样式下直接修改assemblyInfoBean中应用的proType
        if (item.reservationType == 0 && appInfoBean?.proType == AppType.APP_TYPE_RESRVED_BATE
            && assemblyInfoBean.itemViewType == AssemblyItemTypes.RESERVE_HORIZONTAL_SCROLL
        ) {
            // Reached only when the item's reservationType is 0, the app is still
            // APP_TYPE_RESRVED_BATE and the outer assembly is the horizontal-scroll type; the new
            // proType is written on assemblyInfoBean.appInfo.
            assemblyInfoBean.appInfo?.proType = AppType.APP_TYPE_RESRVED
        }
    }

    override fun callBackPosition(
        helper: BaseViewHolder,
        position: Int
    ) {
        super.callBackPosition(helper, position)
        //找到包含该位置的时间轴标签并触发其点击
        val recycler = helper.getView<HwRecyclerView>(R.id.recycler_title_view)
        val recyclerAdapter: ReserveTimeLineAdapter =
            recycler.adapter as ReserveTimeLineAdapter
        // Scans titles in order, clicks the first whose group holds the position, then returns; a
        // position in no group clicks nothing. E.g. groups [0,1] and [2] with position 2 click
        // title index 1.
        recyclerAdapter.data.forEachIndexed { index, reserveTitleItemData ->
            if (reserveTitleItemData.itemData.contains(position)) {
                recyclerAdapter.getOnItemClickListener()?.onItemClick(recyclerAdapter, recycler, index)
                return
            }
        }
    }

    /**
     * 获取 item 标题时间轴与横滑cell的对齐关系，如下：
     *    index  0    1    2   3   4    5    6
     *   title  1号  1号 2号  2号 3号  4号  5号
     *   cell  {[0],[ 1], [2], [3], [4], [5], [6]}
     */
    private fun getTimeLineData(item: AssemblyInfoBean): List<ReserveTitleItemData> {
        val list: MutableList<ReserveTitleItemData> = mutableListOf()
        // Locked apps share the recommend title; other apps get a title from their reservation
        // time text, and null order fields are read as empty strings.
        item.appList.forEachIndexed { index, appInfoBean ->
            val title = if (appInfoBean?.locked == true) {
                context.getString(R.string.home_recommed)
            } else {
                val publishTime: String = appInfoBean?.orderInfo?.publishTime ?: ""
                val briefOnlineDesc: String = appInfoBean?.orderInfo?.briefOnlineDesc ?: ""
                ReserveTimeUtil.getReserveTime(briefOnlineDesc, publishTime, false)
            }
            addListItem(title, index, list)
        }
        // An empty app list still yields one recommend title pointing at cell 0, so the returned
        // timeline is never empty.
        if (list.isEmpty()) {
            addListItem(
                title = context.getString(R.string.home_recommed),
                index = 0,
                list
            )
        }
        return list
    }

    private fun addListItem(
        title: String?, index: Int,
        list: MutableList<ReserveTitleItemData>
    ) {
        // Titles merge by equality anywhere in the list, not only with the previous entry: titles
        // A, B, A give entries A→[0,2] and B→[1].
        val position = checkDatePosition(title, list)
        if (position == -1) {
            list.add(
                ReserveTitleItemData().apply {
                    this.title = title ?: ""
                    itemData.add(index)
                }
            )
        } else {
            list[position].itemData.add(index)
        }
        GCLog.d(TAG, "addListItem $index ->  list $list")
    }

    private fun checkDatePosition(
        listTitle: String?,
        list: List<ReserveTitleItemData>
    ): Int {
        // A null title keeps -1, so addListItem adds a separate entry with an empty title for
        // every null title.
        var index = -1
        listTitle?.let {
            list.forEachIndexed { position, item ->
                if (item.title == listTitle) {
                    index = position
                    // Leaves the let block at the first match, so the earliest equal title wins.
                    return@let
                }
            }
        }
        GCLog.d(TAG, "checkDatePosition $listTitle  at $index")
        return index
    }
}

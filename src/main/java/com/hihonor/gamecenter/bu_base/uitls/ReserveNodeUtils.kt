/*
 * Caches, per instance, the apps of a reserve component grouped by display date. getDateList
 * builds one header item per game node. getReserveNode filters gameNodeList for a date on the
 * first request and serves that date from the HashMap afterwards. The cache key is the date alone,
 * so a later call with another component but the same date returns the first component's list.
 */
package com.hihonor.gamecenter.bu_base.uitls

import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.ReserveNodeTitleItemData

/**
 * ReserveNodeApi 工具类
 */
class ReserveNodeUtils {
    private val TAG = "ReserveNodeUtils"
    private var reserveNodeMap: HashMap<String, ArrayList<AppInfoBean>> = HashMap()

    /**
     * 当前组件获取指定时间的集合
     * @param itemInfo 当前组件
     * @param date 指定日期
     * @return ArrayList<AppInfoBean>
     */
    private fun getAppListByDate(itemInfo: AssemblyInfoBean, date: String): ArrayList<AppInfoBean> {
        val data: ArrayList<AppInfoBean> = ArrayList()
        itemInfo.gameNodeList.forEach {
            // Null nodes and nodes without appInfo are skipped; an unmatched date yields an empty
            // list, which is cached too.
            if (it?.onlineTimeDisplay == date) {
                it.appInfo?.let { info -> data.add(info) }
            }
        }
        return data
    }

    /**
     * 组件数据缓存
     * @param date 日期
     * @param onlineList 数据
     */
    private fun setReserveNode(date: String, onlineList: ArrayList<AppInfoBean>) {
        // An existing entry for the date is never replaced.
        if (!reserveNodeMap.containsKey(date)) {
            reserveNodeMap[date] = onlineList
        }
    }

    /**
     * 获取RecyclerView 的头日期集合
     * @param item 组件
     * @return List<ReserveNodeTitleItemData>
     */
    fun getDateList(item: AssemblyInfoBean): MutableList<ReserveNodeTitleItemData> {
        val list: MutableList<ReserveNodeTitleItemData> = mutableListOf()
        item.gameNodeList.forEach {
            val itemData = ReserveNodeTitleItemData()
            itemData.onlineTime = it.onlineTime
            // A missing display date becomes an empty string.
            itemData.date = it.onlineTimeDisplay ?: ""
            list.add(itemData)
        }
        return list
    }

    /**
     * 根据指定日期和组件， 获取集合AppInfoBean
     * @param item 组件
     * @param date 日期
     * @return ArrayList<AppInfoBean>
     */
    fun getReserveNode(item: AssemblyInfoBean, date: String): ArrayList<AppInfoBean> {
        var list = reserveNodeMap[date]
        if (list == null) {
            list = getAppListByDate(item, date)
            setReserveNode(date, list)
        }
        return list
    }
}

/*
 * Base for the app-manager adapters that finds rows in the current data by view type (3001 for the
 * section header; 3002, 3004 and 3005 for the collections) and keeps a separate recommendation
 * list outside the displayed data.
 */
package com.hihonor.gamecenter.bu_mine.manager.base.adapter

import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_mine.manager.bean.AppManagerBean

open class BaseAppManagerAdapter : BaseAssembliesProviderMultiAdapter<AppManagerBean>() {

    // 暂存推荐列表
    private val recommendList = mutableListOf<AppManagerBean>()

    /**
     * 返回第一个类型为 3001 的条目位置。
     */
    fun indexOfSectionHeader(): Int {
        // 直接从已有的 data 列表里找
        data.forEachIndexed { index, bean ->
            if (bean.itemViewType == 3001) {
                return index
            }
        }
        // 没有找到，返回-1
        return -1
    }

    fun collectType3002Items(): List<AppManagerBean> {
        if (data.isEmpty()) return arrayListOf()
        // filter keeps the data order and returns a new list; the empty check only skips the scan.
        return data.filter { bean ->
            bean.itemViewType == 3002
        }
    }

    fun collectType3004Items(): List<AppManagerBean> {
        if (data.isEmpty()) return arrayListOf()
        return data.filter { bean ->
            bean.itemViewType == 3004
        }
    }

    fun collectType3005Items(): List<AppManagerBean> {
        if (data.isEmpty()) return arrayListOf()
        return data.filter { bean ->
            bean.itemViewType == 3005
        }
    }

    /**
     * 更新推荐列表
     */
    fun replaceRecommendList(recommendList: List<AppManagerBean>) {
        // Clearing before copying replaces the contents rather than appending to them, and because
        // the items are copied, later edits to the argument list do not reach the stored list.
        this.recommendList.clear()
        this.recommendList.addAll(recommendList)
    }

    fun getRecommendList(): List<AppManagerBean> = recommendList

}

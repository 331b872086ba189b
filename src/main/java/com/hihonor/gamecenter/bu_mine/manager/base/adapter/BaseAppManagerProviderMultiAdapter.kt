/*
 * Base adapter for the app-manager list. It pulls sections out of the shared data list by view
 * type: 3002 for uninstall rows, 3004 for wait-update rows and 3005 for ignored-update rows, plus
 * the position of the first 3001 header. The recommend list is kept separately and is filled only
 * through setRecommendList.
 */
package com.hihonor.gamecenter.bu_mine.manager.base.adapter

import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.adapter.base.MainPageAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_mine.manager.bean.AppManagerBean

open class BaseAppManagerProviderMultiAdapter: MainPageAssembliesProviderMultiAdapter() {
    /**
     * 全部推荐列表
     */
    private val mRecommendList = ArrayList<AppManagerBean>()

    fun getIgnoreUpdateHeaderPosition(): Int {
        val size = data.size
        for (i in 0 until size) {
            // Every item is cast to AssemblyInfoBean, so any other item type throws. The first
            // 3001 row wins, and -1 means there is none.
            if ((data[i] as AssemblyInfoBean).itemViewType==3001){
                return i
            }
        }
        return -1
    }

    /**
     * 等待更新列表（不包含等待更新header）
     */
    fun getWaitUpdateList(): MutableList<AppManagerBean> {
        val result = ArrayList<AppManagerBean>()
        if (data.isEmpty()){
            return result
        }
        // Scans all data on each call and returns a new list, which is empty when nothing matches.
        data.forEach {
            if ((it is AppManagerBean) &&(it.itemViewType==3004)) {
                result += ((it as AppManagerBean))
            }
        }
        return result
    }

    /**
     * 获取白名单列表
     */
    fun getIgnoreUpdateList(): List<AppManagerBean> {
        val result = ArrayList<AppManagerBean>()
        if (data.isEmpty()){
            return result
        }
        data.forEach {
            if ((it is AppManagerBean) &&(it.itemViewType==3005)) {
                result += ((it as AppManagerBean))
            }
        }
        return result
    }

    /**
     * 推荐列表
     */
    fun getRecommendList(): List<AppManagerBean> {
        return mRecommendList
    }

    fun setRecommendList(recommendList: List<AppManagerBean>) {
        // Clearing first makes each call replace the previous recommendations instead of appending
        // to them.
        mRecommendList.clear()
        mRecommendList += recommendList
    }

    /**
     * 卸载游戏列表
     */
    fun getUninstallList(): List<AppManagerBean> {
        val result = ArrayList<AppManagerBean>()
        if (data.isEmpty()){
            return result
        }
        data.forEach {
            if ((it is AppManagerBean) &&(it.itemViewType==3002)) {
                result += ((it as AppManagerBean))
            }
        }
        return result
    }


}

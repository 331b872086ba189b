/*
 * Keeps one page-wide ResourcePositionBean in a process-wide object. The setter stores a Gson
 * round-trip copy, so later changes to the caller's bean are not seen here. The getter returns the
 * stored copy itself.
 */
package com.hihonor.gamecenter.bu_base.community.help

import com.hihonor.gamecenter.base_net.bean.ResourcePositionBean
import com.hihonor.gamecenter.com_utils.GsonUtil

/**
 * 动画指南数据提供类
 */
object CommunityStrategyCardDataHolder {

    //整个页面的根节点数据
    private var resourcePositionBeanRef: ResourcePositionBean? = null

    fun clearData() {
        resourcePositionBeanRef = null
    }

    /**
     * The stored copy is returned as-is, so changes made through it affect what later callers see.
     */
    fun getResourcePositionBean() = resourcePositionBeanRef

    /**
     * 保存页面数据，使用深拷贝的方法避免改变数据的引用内存
     */
    fun setResourcePositionBean(bean: ResourcePositionBean) {
        resourcePositionBeanRef =
            GsonUtil.fromJson(GsonUtil.toJson(bean), ResourcePositionBean::class.java)
    }
}

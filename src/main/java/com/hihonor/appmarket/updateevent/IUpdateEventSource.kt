/*
 * Declares the contract for an app update source: callers supply AppInfoBto entries through
 * setSource, then read back pending, filtered, ignored or sorted lists and single entries.
 */
package com.hihonor.appmarket.updateevent

import com.hihonor.appmarket.network.data.AppInfoBto

interface IUpdateEventSource {
    fun setSource(source: MutableList<out AppInfoBto>, isNeedUpdateBottom: Boolean, isFromService: Boolean = false)

    // 获取所有待更新应用列表
    fun getToUpdateList(): List<AppInfoBto>

    fun getToUpdateByPkgNameVerCode(pkgNameVerCode: String): AppInfoBto?

    // 获取特定规则校验后的待更新应用列表
    fun getToUpdateWithFilterList(flag: Int): List<AppInfoBto>

    // 手动忽略应用列表
    fun getIgnoreList(): List<AppInfoBto>

    fun updateCache(updateInfo: AppInfoBto)

    fun getToUpdateListSort(): List<AppInfoBto>

    fun sendUpdateWidgetIntent()
}

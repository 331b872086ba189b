/*
 * Declares the contract for update-event data: posting install, removal and app-stopped events,
 * managing ignored apps, reading saved-size and tip lists, and checking refresh intervals. Because
 * it extends IUpdateEventSource, implementers also provide that interface's members.
 */
package com.hihonor.appmarket.download.update

import com.hihonor.appmarket.download.bean.AppUpdateSizeInfo
import com.hihonor.appmarket.network.data.AppInfoBto
import com.hihonor.appmarket.updateevent.IUpdateEventSource

interface UpdateEventRepository : IUpdateEventSource {
    fun isHasInit(): Boolean

    fun postInstallSuccessEvent(pkgName: String, verCode: Int, fromAppMarket: Boolean)

    fun postRemoveSuccessEvent(pkgName: String, isReplace: Boolean)

    /**
     * isNeedUpdateBottom is true when callers leave it out.
     */
    fun removeIgnore(pkgName: String, isNeedUpdateBottom: Boolean = true)

    fun clearData()

    fun getTotalSaveSize(): AppUpdateSizeInfo?

    fun getTotalSaveSizeTimely(): AppUpdateSizeInfo?

    fun clearTotalSaveSize()

    fun getUpdateWidgetTipsList(tag: String): List<AppInfoBto>

    fun getMineTipsList(): List<AppInfoBto>

    fun getUpdateWidgetTipsSize(): Int

    fun clearUpdateWidgetTipsList()

    fun getConfigByType(type: String): Int

    fun addIgnore(info: AppInfoBto)

    fun withinDataRefreshIntervalRange(intervalTime: Long): Boolean

    fun postAppStoppedEvent(pkgName: String)
}

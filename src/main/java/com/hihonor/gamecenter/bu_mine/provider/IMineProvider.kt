/*
 * Defines the station-unread-count service contract and resolves its implementation from the
 * router's service registry by path.
 */
package com.hihonor.gamecenter.bu_mine.provider

import androidx.lifecycle.MutableLiveData
import com.dalrarix.router.GoRouter
import com.dalrarix.router.core.ServiceCenter
import com.dalrarix.router.interfaces.IService
import unnamed.LogRegistryHelper

interface IMineProvider : IService {
    override fun init()
    fun refreshStationUnreadCount()
    val unreadStationCount: MutableLiveData<Int>
}

fun getDisplayMineProvider(): IMineProvider? {
    var service: IService? = null
    try {
        GoRouter.getInstance()
        // Any throwable from the lookup is logged and leaves service null, so callers get null
        // rather than an exception.
        service = ServiceCenter.getService(IMineProvider::class.java, "/gameCenter/MineProviderImpl")
    } catch (e: Throwable) {
        LogRegistryHelper.logError("getDisplayMineProvider Exception: ", e.message, "IMineProvider")
    }
    return service as IMineProvider?
}

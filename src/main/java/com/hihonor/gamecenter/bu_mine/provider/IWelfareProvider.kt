/*
 * Defines the welfare gift count service contract and resolves its implementation from the
 * router's service registry by path.
 */
package com.hihonor.gamecenter.bu_mine.provider

import androidx.lifecycle.MutableLiveData
import com.dalrarix.router.GoRouter
import com.dalrarix.router.core.ServiceCenter
import com.dalrarix.router.interfaces.IService
import unnamed.LogRegistryHelper

interface IWelfareProvider : IService {
    override fun init()
    fun refreshWelfareCount()
    fun getUnreadWelfareGiftCount(): MutableLiveData<Int>
}

fun getWelfareProvider(): IWelfareProvider? {
    var service: IService? = null
    try {
        GoRouter.getInstance()
        // A throwable here is logged and leaves service null, so the function returns null to its
        // caller instead of throwing.
        service = ServiceCenter.getService(IWelfareProvider::class.java, "/gameCenter/WelfareProviderImpl")
    } catch (e: Throwable) {
        LogRegistryHelper.logError("getWelfareProvider Exception: ", e.message, "IWelfareProvider")
    }
    return service as IWelfareProvider?
}

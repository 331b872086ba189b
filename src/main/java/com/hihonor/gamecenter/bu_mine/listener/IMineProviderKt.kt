/*
 * Looks up the mine module's IMineProvider through the router's service center by path, turning
 * any lookup failure into a logged error and a null result.
 */
@file:JvmName("IMineProviderKt")

package com.hihonor.gamecenter.bu_mine.listener

import com.dalrarix.router.GoRouter
import com.dalrarix.router.core.ServiceCenter
import com.dalrarix.router.interfaces.IService
import unnamed.LogRegistryHelper

private const val TAG = "IMineProvider"

/**
 * GoRouter.getInstance() is called before ServiceCenter.getService. Any Throwable is caught and
 * logged under TAG, which leaves service null, so callers must handle a null provider.
 */
fun getMineProvider(): IMineProvider? {
    var service: IService? = null
    try {
        GoRouter.getInstance()
        service = ServiceCenter.getService(
            IMineProvider::class.java,
            "/mine/MineProviderImpl"
        )
    } catch (e: Throwable) {
        LogRegistryHelper.logError("getMineProvider Exception: ", e.message, TAG)
    }
    return service as IMineProvider?
}

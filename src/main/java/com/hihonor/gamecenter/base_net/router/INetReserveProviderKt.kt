@file:JvmName("INetReserveProviderKt")

package com.hihonor.gamecenter.base_net.router

import com.dalrarix.router.GoRouter
import com.dalrarix.router.core.ServiceCenter
import unnamed.LogRegistryHelper

/**
 * Lookup key for the implementation.
 */
const val NET_RESERVE_PROVIDER_IMPL = "/gameCenter/NetReserveProviderImpl"

/**
 * Any Throwable during lookup is logged and turned into null, so callers must handle a missing
 * provider.
 */
val netReserveProvider: INetReserveProvider? get() {
    return try {
        GoRouter.getInstance()
        ServiceCenter.getService(INetReserveProvider::class.java, NET_RESERVE_PROVIDER_IMPL)
    } catch (e: Throwable) {
        LogRegistryHelper.logError("getNetReserveProvider Exception: ", e.message, "INetReserveProvider")
        null
    }
}

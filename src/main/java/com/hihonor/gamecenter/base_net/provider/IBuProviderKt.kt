/*
 * Resolves IBuProvider from the router at IBuPath's path each time the property is read.
 */
package com.hihonor.gamecenter.base_net.provider

import com.dalrarix.router.GoRouter
import unnamed.LogRegistryHelper

val iBuProvider: IBuProvider? get() {
    return try {
        GoRouter.getInstance().getService(IBuProvider::class.java, IBuPath.BASE_BU_PROVIDER_IMPL)
    } catch (throwable: Throwable) {
        LogRegistryHelper.logError("iBuProvider Exception: ", throwable.message, "iBuProvider")
        null
    }
}

/*
 * Resolves INetProvider from the router by a literal path on every read, logging failures and
 * returning null.
 */
package com.hihonor.gamecenter.base_net.provider

import com.dalrarix.router.GoRouter
import unnamed.LogRegistryHelper

val netProvider: INetProvider? get() {
    return try {
        GoRouter.getInstance().getService(INetProvider::class.java, "/baseNet/NetProviderImpl")
    } catch (throwable: Throwable) {
        LogRegistryHelper.logError("getNetProvider Exception: ", throwable.message, "getNetProvider")
        null
    }
}

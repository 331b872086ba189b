/*
 * Resolves the app provider from the router's service registry under a fixed path on every read,
 * and yields null when the lookup fails.
 */
@file:JvmName("IAppProviderKt")

package com.hihonor.gamecenter.boot.provider

import com.dalrarix.router.GoRouter
import com.dalrarix.router.core.ServiceCenter
import unnamed.LogRegistryHelper

/**
 * boot module 提供能力封装.
 */
val appProvider: IAppProvider? get() {
    // Any Throwable, errors included, is logged and turned into null, so callers only need a null
    // check; the nullable cast lets a null lookup result pass through.
    return (try {
        GoRouter.getInstance().run {
            ServiceCenter.getService(IAppProvider::class.java, "/gameCenter/BootProviderImpl")
        }
    } catch (throwable: Throwable) {
        LogRegistryHelper.logError("getAppProvider Exception: ", throwable.message, "getAppProvider")
        null
    }) as IAppProvider?
}

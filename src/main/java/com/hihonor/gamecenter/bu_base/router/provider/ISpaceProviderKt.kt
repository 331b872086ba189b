/*
 * Resolves the space provider implementation from the router's service center by its route path.
 * If the lookup throws, the error message is logged and null is returned.
 */
@file:JvmName("ISpaceProviderKt")

package com.hihonor.gamecenter.bu_base.router.provider

import com.dalrarix.router.GoRouter
import com.dalrarix.router.core.ServiceCenter
import unnamed.LogRegistryHelper

fun getSpaceProvider(): ISpaceProvider? {
    return try {
        // router instance must be available before the service lookup
        GoRouter.getInstance()
        // The cast to the nullable type lets an absent service come back as null instead of
        // throwing.
        ServiceCenter.getService(
            ISpaceProvider::class.java,
            "/bu_game_space/SpaceProviderImpl"
        ) as ISpaceProvider?
    } catch (e: Throwable) {
        LogRegistryHelper.logError("getSpaceProvider Exception: ", e.message, "ISpaceProvider")
        null
    }
}

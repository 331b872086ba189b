/*
 * Lazily fetches the IProcessProvider implementation from the router's ServiceCenter by its route
 * path and keeps it for later reads; the top-level iProcessProvider returns the same cached value.
 */
package com.hihonor.gamecenter.com_utils.provider

import com.dalrarix.router.GoRouter
import com.dalrarix.router.core.ServiceCenter
import unnamed.LogRegistryHelper

// 缓存通过路由获取的 IProcessProvider 实现
object ProcessProviderHolder {
    private var cachedProvider: IProcessProvider? = null
    val provider: IProcessProvider?
        get() {
            // A failed or null lookup leaves the cache empty, so the next read retries; errors are
            // logged, not thrown.
            if (cachedProvider == null) {
                runCatching {
                    GoRouter.getInstance()
                    cachedProvider = ServiceCenter.getService(
                        IProcessProvider::class.java,
                        IProcessProvider.COM_UTILS_PROVIDER_IMPL
                    )
                }.onFailure { error ->
                    LogRegistryHelper.logError("Init failed: ", error.message, "ProcessProvider")
                }
            }
            return cachedProvider
        }
}

val iProcessProvider: IProcessProvider?
    get() = ProcessProviderHolder.provider

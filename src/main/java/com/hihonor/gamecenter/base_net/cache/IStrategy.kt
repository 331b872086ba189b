/*
 * Defines the contract for the caching strategies: given an optional cache, its parameter and a
 * block that fetches the remote response, return a flow of responses.
 */
package com.hihonor.gamecenter.base_net.cache

import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.core.NetCache
import kotlinx.coroutines.flow.Flow

interface IStrategy {

    suspend fun <T : BaseResponseInfo> execute(
        netCache: NetCache?,
        cacheParam: NetCacheParam?,
        block: suspend (NetCacheParam?) -> T
    ): Flow<T>
}

/*
 * Returns a cold flow: each time it is collected, it runs loadCache with the given cache,
 * parameters and block, and emits that single result.
 */
package com.hihonor.gamecenter.base_net.cache

import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.core.NetCache
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class OnlyCacheStrategy : NetBaseStrategy() {
    override suspend fun <T : BaseResponseInfo> execute(
        netCache: NetCache?,
        cacheParam: NetCacheParam?,
        block: suspend (NetCacheParam?) -> T
    ): Flow<T> {
        return flow {
            emit(loadCache(netCache, cacheParam, block))
        }
    }
}

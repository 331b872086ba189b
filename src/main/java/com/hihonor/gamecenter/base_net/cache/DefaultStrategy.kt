/*
 * Bypasses the cache entirely: netCache is ignored and the block runs once with the cache
 * parameter each time the flow is collected.
 */
package com.hihonor.gamecenter.base_net.cache

import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.core.NetCache
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

//无缓存策略
internal class DefaultStrategy : NetBaseStrategy(){

    override suspend fun <T : BaseResponseInfo> execute(
        netCache: NetCache?,
        cacheParam: NetCacheParam?,
        block: suspend (NetCacheParam?) -> T
    ): Flow<T> {
        return flow {
            emit(block(cacheParam))
        }
    }
}

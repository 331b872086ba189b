/*
 * Reads from the cache first and calls the remote loader only when the cache result is not a
 * success, so each collection emits exactly one value.
 */
package com.hihonor.gamecenter.base_net.cache

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.core.NetCache
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

//先缓存，只有缓存加载不到数据才去请求远程
class FirstCacheStrategy : NetBaseStrategy() {

    override suspend fun <T : BaseResponseInfo> execute(
        netCache: NetCache?,
        cacheParam: NetCacheParam?,
        block: suspend (NetCacheParam?) -> T
    ): Flow<T> {
        return flow {
            GCLog.d("gc_cache_tag", "start load cache")
            //first load cache
            val cacheDataResult = loadCache(netCache = netCache, cacheParam = cacheParam, remoteData = block)
            // Success is decided by isSuccess on the response, and a successful cache hit ends the
            // flow without any remote call.
            if (cacheDataResult.isSuccess()) {
                emit(cacheDataResult)
            } else {
                GCLog.w("gc_cache_tag", "load cache empty")
                GCLog.d("gc_cache_tag", "start load remote")
                //then load remote
                val remoteDataFlow = loadRemote(netCache = netCache, cacheParam = cacheParam, remoteData = block)
                // The remote result is emitted whether or not it succeeded, so the collector has
                // to check it.
                emit(remoteDataFlow)
            }
        }
    }
}

/*
 * Runs cache then remote in sequence inside a cold flow and emits both results, the cached one
 * only when loadCache reports success, so a collector receives one or two values in
 * cache-then-remote order.
 */
package com.hihonor.gamecenter.base_net.cache

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.core.NetCache
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

//先请求缓存再请求远程，两次结果都发送
internal class CacheAndRemoteStrategy : NetBaseStrategy() {

    override suspend fun <T : BaseResponseInfo> execute(
        netCache: NetCache?,
        cacheParam: NetCacheParam?,
        block: suspend (NetCacheParam?) -> T
    ): Flow<T> {
        return flow {
            GCLog.d("gc_cache_tag", "start load cache")
            //first load cache
            val cacheDataResult = loadCache(netCache = netCache, cacheParam = cacheParam, remoteData = block)
            if (cacheDataResult.isSuccess()) {
                GCLog.d("gc_cache_tag", "cache was loaded successfully")
                emit(cacheDataResult)
            } else {
                GCLog.w("gc_cache_tag", "load cache empty")
            }
            //then load remote
            GCLog.d("gc_cache_tag", "start load remote")
            val remoteDataFlow = loadRemote(netCache = netCache, cacheParam = cacheParam, remoteData = block)
            // The remote result is emitted with no success check or comparison, so a failed remote
            // result still reaches the collector after the cached one.
            emit(remoteDataFlow)
        }
    }
}

/*
 * Runs the remote loader first and reads the cache only when the remote result is not a success,
 * emitting exactly one value per collection.
 */
package com.hihonor.gamecenter.base_net.cache

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.core.NetCache
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

//先远程，只有远程请失败才去请求缓存
internal class FirstRemoteStrategy : NetBaseStrategy() {
    override suspend fun <T : BaseResponseInfo> execute(
        netCache: NetCache?,
        cacheParam: NetCacheParam?,
        block: suspend (NetCacheParam?) -> T
    ): Flow<T> {
        return flow {
            GCLog.d("gc_cache_tag", "start load remote")
            //first load remote
            val remoteDataResult = loadRemote(netCache = netCache, cacheParam = cacheParam, remoteData = block)
            if (remoteDataResult.isSuccess()) {
                emit(remoteDataResult)
            } else {
                GCLog.w("gc_cache_tag", "load remote empty")
                GCLog.d("gc_cache_tag", "start load cache")
                //then load cache
                val cacheDataResult = loadCache(netCache = netCache, cacheParam = cacheParam, remoteData = block)
                // The cache result is emitted without a success check, so a failed remote load
                // followed by an empty cache still yields a failed value.
                emit(cacheDataResult)
            }
        }
    }
}

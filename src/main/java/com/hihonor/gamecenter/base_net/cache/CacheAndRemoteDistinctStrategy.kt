/*
 * Runs cache then remote in one cold flow, emitting the cached result when loadCache reports
 * success and the remote result only when it differs from the cached one.
 */
package com.hihonor.gamecenter.base_net.cache

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.core.NetCache
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

//先请求缓存再请求远程，远程数据与缓存数据相同时不再重复发送
internal class CacheAndRemoteDistinctStrategy : NetBaseStrategy() {

    override suspend fun <T : BaseResponseInfo> execute(
        netCache: NetCache?,
        cacheParam: NetCacheParam?,
        block: suspend (NetCacheParam?) -> T
    ): Flow<T> {
        return flow {
            GCLog.d("gc_cache_tag", "start load remote")
            //first load cache
            val cacheDataResult = loadCache(netCache = netCache, cacheParam = cacheParam, remoteData = block)
            if (cacheDataResult.isSuccess()) {
                GCLog.d("gc_cache_tag", "cache was loaded successfully")
                emit(cacheDataResult)
            } else {
                GCLog.w("gc_cache_tag", "load cache empty")
            }
            //then load remote
            val remoteDataResult = loadRemote(netCache = netCache, cacheParam = cacheParam, remoteData = block)
            // The comparison uses equals, so a remote result equal to the cached one is dropped
            // even when the cache load failed; the collector then receives zero, one or two
            // values.
            if (remoteDataResult != cacheDataResult) {
                emit(remoteDataResult)
            }
        }
    }
}

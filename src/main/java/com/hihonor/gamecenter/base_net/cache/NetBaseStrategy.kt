package com.hihonor.gamecenter.base_net.cache

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.core.NetCache
import unnamed.CacheStrategy

abstract class NetBaseStrategy : IStrategy {
    /**
     * This sets LOAD_CACHE on the param before remoteData runs, so remoteData sees that mode. The same param
     * object is then attached to the response. With a null param, remoteData gets null and
     * cacheResParam is null.
     */
    suspend fun <T : BaseResponseInfo> loadCache(
        netCache: NetCache?,
        cacheParam: NetCacheParam?,
        remoteData: suspend (NetCacheParam?) -> T
    ): T {

        GCLog.d(NetBaseCache.CACHE_TAG, "loading cache")
        cacheParam?.apply {
            cacheMode = CacheStrategy.LOAD_CACHE
        }
        val response = remoteData(cacheParam)
        response.cacheResParam = cacheParam
        return response

    }

    /**
     * This is the same as loadCache, but with LOAD_REMOTE.
     */
    suspend fun <T : BaseResponseInfo> loadRemote(
        netCache: NetCache?,
        cacheParam: NetCacheParam?,
        remoteData: suspend (NetCacheParam?) -> T
    ): T {

        cacheParam?.apply {
            cacheMode = CacheStrategy.LOAD_REMOTE
        }
        val response = remoteData(cacheParam)
        response.cacheResParam = cacheParam
        return response
    }
}

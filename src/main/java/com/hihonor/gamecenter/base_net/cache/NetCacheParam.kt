/*
 * A serializable set of per-request cache settings. Its fields are mutable so callers can change
 * fields such as cacheMode in place.
 */
package com.hihonor.gamecenter.base_net.cache

import com.hihonor.gamecenter.com_utils.cache.CachePeriod
import java.io.Serializable
import unnamed.CacheStrategy

/**
 * tempKey defaults to the construction time in milliseconds, so params built at different moments
 * get different values.
 */
open class NetCacheParam(
    //缓存关键字
    var uniqueKey: String = "",
    //设置缓存模式
    var cacheMode: CacheStrategy = CacheStrategy.DEFAULT,
    //过期时间
    var expressTime: CachePeriod = CachePeriod.CACHE_DEFAULT,
    //第二关键字 标识
    var secondKey: String = "default",
    //临时key
    var tempKey: String = System.currentTimeMillis().toString()
) : Serializable {

    override fun toString(): String {

        // Lists all five fields, in declaration order.
        return "CacheParam(uniqueKey='$uniqueKey'" + ", cacheMode=$cacheMode" + ", expressTime=$expressTime" + ", secondKey='$secondKey'" + ", tempKey='$tempKey')"
    }
}

package com.hihonor.gamecenter.com_utils.cache

/**
 * 缓存常量
 */

object CacheConstants {

    /**
     * 缓存时间配置
     */
    object CachePeriod {
        /** 1分钟缓存 **/
        const val Cache_Period_1Min: String = "1min"
        /** 10分钟缓存 **/
        const val Cache_Period_10Min: String = "10min"
        /** 1小时缓存 **/
        const val Cache_Period_1H: String = "1H"
        /** 1天缓存 **/
        const val Cache_Period_1D: String = "1D"
        /** 永久缓存 **/
        const val Cache_Period_FOREVER: String = "forever"
        /** 版本缓存 **/
        const val Cache_Period_VERSION: String = "version"
    }
}

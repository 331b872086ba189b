/*
 * Wraps a cache lifetime as a serializable Long; the companion presets count seconds, so two
 * minutes is 60 * 2 = 120 and one day 86400.
 */
package com.hihonor.gamecenter.com_utils.cache

import java.io.Serializable

/**
 * Description 缓存时间
 */
data class CachePeriod(val value: Long) : Serializable {

    companion object {
        private const val CACHE_NEVER_EXPIRE: Long = -1
        val CACHE_PERIOD_2_MIN = CachePeriod(60 * 2.toLong())
        val CACHE_PERIOD_10_MIN = CachePeriod(60 * 10.toLong())
        val CACHE_PERIOD_1_HOUR = CachePeriod(60 * 60.toLong()) //其实是3600L
        val CACHE_PERIOD_1_DAY = CachePeriod(60 * 60 * 24.toLong()) //其实是86400L
        val CACHE_PERIOD_FOREVER = CachePeriod(CACHE_NEVER_EXPIRE)
        /**
         * Uses the same -1 never-expire value as CACHE_PERIOD_FOREVER, so as data-class instances
         * the two compare equal.
         */
        val CACHE_DEFAULT = CachePeriod(CACHE_NEVER_EXPIRE)
    }
}

/*
 * Supplies a user agent string, built on first request and then reused.
 */
package com.hihonor.gamecenter.bu_ad.utils

/**
 * UserAgent获取工具类
 */
object UserAgentUtil {

    private val userAgentLazy = lazy(UserAgentProvider.DEFAULT)

    /**
     * JvmStatic lets Java callers call this as a static method.
     */
    @JvmStatic
    fun getUserAgent(): String = userAgentLazy.value
}

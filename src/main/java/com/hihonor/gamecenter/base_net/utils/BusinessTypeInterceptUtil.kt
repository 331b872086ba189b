/*
 * Stores a count and a nanoTime deadline for each request key in a synchronized map. Callers add
 * and remove the entries themselves. interceptRequestTypeList blocks a request while its stored
 * deadline is still in the future.
 */
package com.hihonor.gamecenter.base_net.utils

import java.util.Collections
import java.util.HashMap

/**
 * 记录同一个请求多次请求失败时的时间戳和次数，同时获取是否需要拦截当前请求
 *
 */
object BusinessTypeInterceptUtil {
    /**
     * 标识应用从前台切换到后台
     */
    const val LEVEL_BACKGROUND = "2"

    /**
     * 标识应用从后台切换到前台
     */
    const val LEVEL_FOREGROUND = "1"

    /**
     * 是否在前台
     */
    var isForeground: Boolean = true

    /**
     * 请求需要拦截的标识 用于前后台切换拦截请求
     */
    const val LAUNCH_TYPE = "launchType"

    /**
     * 批量上报 拦截处理 重试暂停主参数: 上报间隔时间
     */
    const val RETRY_AFTER_COUNT = "X-Retry-Policy"

    /**
     * 批量上报 拦截处理 重试暂停辅参数:上报次数
     */
    const val REPORT_LAUNCH_TYPE = "reportLaunchType"

    /**
     * UrlInfo 请求次数和请求时间戳的数据结构
     */
    class UrlInfo {
        var count: Int = 0
        /**
         * This is compared with System.nanoTime(), so it must hold a nanoTime-based value.
         */
        var time: Long = 0
    }

    /**
     * Each single call is synchronized, but containsKey followed by get is two separate calls,
     * hence the null check.
     */
    private val syncTypeMap by lazy {
        Collections.synchronizedMap(
            HashMap<String, UrlInfo>()
        )
    }

    /**
     * 向同步的map 中添加元素
     */
    fun addToMap(key: String, value: UrlInfo) {
        syncTypeMap[key] = value
    }

    /**
     * containsKey
     */
    fun containsKey(key: String): Boolean = syncTypeMap.containsKey(key)

    /**
     * getValue
     */
    fun getValue(key: String): UrlInfo? = syncTypeMap[key]

    /**
     * 从同步的map 中移除元素
     */
    fun removeFromMap(key: String) {
        syncTypeMap.remove(key)
    }

    /***
     * 记录的时间戳(nanoTime)晚于当前时间时拦截该请求
     */
    fun interceptRequestTypeList(key: String): Boolean {
        return if (containsKey(key)) {
            val urlInfo = getValue(key)
            // For example, time = nanoTime() + 5e9 blocks the request for about five seconds. A
            // past time lets it through, and the entry stays in the map.
            urlInfo != null && urlInfo.time > System.nanoTime()
        } else {
            false
        }
    }
}

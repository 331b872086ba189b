/*
 * Holds the 30-day default expiry, and helpers that turn a resource's expiry into an absolute
 * deadline and wrap URLs with the defaults.
 */
@file:JvmName("DownloadResInfoKt")

package com.hihonor.hm.h5.container.preload

/**
 * 默认过期时间（天）
 */
internal const val DEFAULT_EXPIRE_TIME_DAY = 30

internal fun DownloadResInfo.getExpireTimeMillis(): Long {
    return System.currentTimeMillis() + timeUnit.toMillis(expireTime)
}

internal fun toDownloadResInfoList(vararg urls: String): List<DownloadResInfo> {
    val result = ArrayList<DownloadResInfo>(urls.size)
    urls.forEach {
        result.add(DownloadResInfo(it))
    }
    return result
}

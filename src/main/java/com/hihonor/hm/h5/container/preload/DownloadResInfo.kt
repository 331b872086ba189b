/*
 * Describes one resource URL to download, with an expiry that defaults to 30 days and a size of -1
 * until it is set.
 */
package com.hihonor.hm.h5.container.preload

import androidx.annotation.Keep
import java.util.concurrent.TimeUnit

/**
 * 下载资源信息
 */
@Keep
data class DownloadResInfo(
    val url: String,
    val expireTime: Long = DEFAULT_EXPIRE_TIME_DAY.toLong(),
    val timeUnit: TimeUnit = TimeUnit.DAYS,
    var size: Long = -1
) {
    constructor(url: String) : this(url, DEFAULT_EXPIRE_TIME_DAY.toLong(), TimeUnit.DAYS)

    constructor(url: String, expireTime: Long, timeUnit: TimeUnit) : this(url, expireTime, timeUnit, -1L)
}

package com.hihonor.hm.h5.container.preload

import androidx.annotation.Keep

/**
 * 本地资源信息
 */
@Keep
data class LocalResInfo(
    val url: String = "",
    val absolutePath: String = "",
    val expires: Long = -1
)

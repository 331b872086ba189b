/*
 * Expired once expires is earlier than now, so the default -1 always counts as expired.
 */
@file:JvmName("LocalResInfoKt")

package com.hihonor.hm.h5.container.preload

/**
 * 判断资源是否过期
 */
internal fun LocalResInfo.isExpired(): Boolean {
    return expires < System.currentTimeMillis()
}

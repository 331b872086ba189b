/*
 * Integer codes for H5 click and exposure events, unknown events and two search ranks.
 */
package com.hihonor.appmarket.network.constant

object H5Constant {
    const val EVENT_TYPE_ONCLIK = 1
    const val EVENT_TYPE_EXP = 2

    // 事件类型枚举
    const val EVENT_TYPE_UNKNOWN = -1
    const val RANK_EVERYONE_IS_SEARCHING = 61
    const val RANK_POPULAR_SEARCHES = 62
}

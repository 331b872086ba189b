package com.hihonor.appmarket.network.constant

import androidx.annotation.Keep

/**
 * 应用筛选类型
 */
@Keep
enum class AppFilterType(val type: Int) {
    /**
     * 正常
     */
    NORMAL(-1),
    /**
     * 广告
     */
    AD(1),
    /**
     * 策略
     */
    STRATEGY(2),
    /**
     * 广告和策略
     */
    AD_MERGE_STR(3)
}

package com.hihonor.appmarket.network.constant

/**
 * 启屏广告数据常量定义对象
 */
object SplashConstant {
    // 广告数据类型
    const val IS_AD = 1    // 是广告标记
    /**
     * These codes equal PromotionType's COMMON, OPEN and FAST_APP values; keep them in step.
     */
    const val IS_DOWN_LOAD_APP = "0"  // 是下载App标记
    const val IS_OPEN_APP = "2"  // 是直开App标记
    const val IS_FAST_APP = "103"  // 是快应用标记
    const val IS_AD_DATA_TYPE = 1   // 广告数据类型-广告标记
    const val IS_OPERATION_DATA_TYPE = 2  // 广告数据类型-运营数据标记
    const val DP_DETAIL_OR_OPERATION = "1" // 广告数据的落地方式:1=应用/运营数据详情
    const val DP_OUTER = "2" // 广告数据的落地方式:2=直接调用外部连接
}

package com.hihonor.gamecenter.bu_ad.bean

/**
 * 广告追踪响应类
 */
data class AdTrackResponse(
    val code: Int,
    val message: String
)

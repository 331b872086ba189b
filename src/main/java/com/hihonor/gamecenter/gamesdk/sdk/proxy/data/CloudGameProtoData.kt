/*
 * Pairs a cloud game trace ID with its token; unlike its siblings, not Parcelable.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy.data

data class CloudGameProtoData(
    val cloudGameTraceId: String, // 游戏traceId
    val cloudGameToken: String, // 游戏token
)

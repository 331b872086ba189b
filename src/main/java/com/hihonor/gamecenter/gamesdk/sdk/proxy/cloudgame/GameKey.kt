package com.hihonor.gamecenter.gamesdk.sdk.proxy.cloudgame

/**
 * 游戏唯一标识。
 * clientPackageName 是游戏与 ApiManager 的查找键。
 */
data class GameKey(
    val clientPackageName: String // 游戏包名
)

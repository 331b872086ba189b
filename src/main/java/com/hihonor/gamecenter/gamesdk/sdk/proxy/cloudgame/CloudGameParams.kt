/*
 * The Builder sets only appId, which defaults to an empty string, so every built instance has a
 * null accessToken.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy.cloudgame

/**
 * 云游戏初始化参数
 */
class CloudGameParams private constructor(val appId: String, val accessToken: String?) {

    class Builder {
        private var appId: String = ""

        fun setAppId(appId: String) = apply { this.appId = appId }

        fun build() = CloudGameParams(appId, null)
    }
}

/*
 * Holds the last params passed to setParams; getConfig returns null until setParams has been
 * called.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy.cloudgame

/**
 * 保存[com.hihonor.gamecenter.gamesdk.sdk.proxy.CloudGameHolder.init]传入的参数
 */
object CloudGameConfig {
    @Volatile
    private var params: CloudGameParams? = null

    fun setParams(params: CloudGameParams) {
        this.params = params
    }

    fun getConfig(): CloudGameParams? = params
}

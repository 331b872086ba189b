/*
 * Treats a package as installed when getPackageInfo finds it; any lookup exception means not
 * installed.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy

/**
 * 云游戏页面查询本机游戏安装状态
 */
internal class CloudGameState {
    fun isGameInstalled(packageName: String): Boolean = runCatching {
        AppContextHolder.appContext.packageManager.getPackageInfo(packageName, 0)
    }.isSuccess
}

/*
 * Serializable holder for plugin file details and screen orientation, sent inside the launch
 * intent. screenType takes the two constants declared below.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy.cloudgame.external

import java.io.Serializable

data class ExtendedParams(
    val pluginFilePath: String? = "",
    val pluginVersionCode: Int = 0,
    val pluginMD5: String? = "",
    val pluginDownloadUrl: String? = "",
    val screenType: Int = 0
) : Serializable {
    companion object {
        const val SCREEN_ORIENTATION_LANDSCAPE = 0
        const val SCREEN_ORIENTATION_PORTRAIT = 1
    }
}

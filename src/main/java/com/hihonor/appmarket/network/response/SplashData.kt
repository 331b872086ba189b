/*
 * Wraps a launch-screen config response: the list of materials under the launchConfigs key, global
 * and page configs, and a hash of the data.
 */
package com.hihonor.appmarket.network.response

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each of the four fields stays null when its key is absent from the JSON.
 */
@Keep
class SplashData {
    /**
     * 广告响应集
     */
    @Expose
    @SerializedName("launchConfigs")
    var mediaList: ArrayList<SplashBase>? = null

    /**
     * 全局开屏页配置
     */
    @Expose
    @SerializedName("launchGlobalConfig")
    var launchGlobalConfig: SplashLaunchGlobalConfig? = null

    /**
     * 开屏预案页配置
     */
    @Expose
    @SerializedName("launchPageConfig")
    var launchPageConfig: LaunchPageConfig? = null

    /**
     * 配置数据hash
     */
    @Expose
    @SerializedName("hash")
    var hash: String? = null
}

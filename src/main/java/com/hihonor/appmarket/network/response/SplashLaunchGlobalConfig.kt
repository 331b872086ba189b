/*
 * Holds global splash-launch limits that Gson fills from JSON keys named by @SerializedName. Any
 * key missing from the response leaves its Int field at 0, because the class has a no-argument
 * constructor that runs the initializers.
 */
package com.hihonor.appmarket.network.response

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
class SplashLaunchGlobalConfig {
    // 启屏预加载开关
    @Expose
    @SerializedName("frontBackSwitch")
    var frontBackSwitch: Int = 0

    // 广告请求-用户-单日请求次数上限
    @Expose
    @SerializedName("adTotalDayLimit")
    var adTotalDayLimit: Int = 0

    // 广告请求-用户-单日展示(成功)次数上限
    @Expose
    @SerializedName("adSingleDayLimit")
    var adSingleDayLimit: Int = 0

    // 运营请求-用户-单日请求次数上限
    @Expose
    @SerializedName("operTotalDayLimit")
    var operTotalDayLimit: Int = 0

    // 运营请求-用户-单日展示(成功)次数上限
    @Expose
    @SerializedName("operSingleDayLimit")
    var operSingleDayLimit: Int = 0

    // 用户两次触发请求的间隔
    @Expose
    @SerializedName("requestInterval")
    var requestInterval: Int = 0

    // 停留N时间后再请求
    @Expose
    @SerializedName("backStayTime")
    var backStayTime: Int = 0

    // 上一次展示的间隔
    @Expose
    @SerializedName("displayInterval")
    var displayInterval: Int = 0
}

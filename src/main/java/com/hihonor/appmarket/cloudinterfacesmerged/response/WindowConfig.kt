package com.hihonor.appmarket.cloudinterfacesmerged.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * @Description 动态窗口
 */
class WindowConfig {
    /** 返回的hash */
    @SerializedName("hash")
    @Expose
    var hash: String? = null

    /** 配置列表拉取间隔 */
    @SerializedName("refreshInterval")
    @Expose
    var pullInterval: Long = 0

    /** 弹框配置 */
    @SerializedName("pop")
    @Expose
    var dialog: LiveWindowData? = null

    /** 悬浮窗配置 */
    @SerializedName("float")
    @Expose
    var floatingWindow: LiveWindowData? = null

    /** 悬浮窗配置 */
    @SerializedName("floatList")
    @Expose
    val floatList: List<LiveWindowData>? = null

    /** 弹框配置 */
    @SerializedName("popList")
    @Expose
    var dialogList: List<LiveWindowData>? = null

    /** myPage活动样式配置信息 */
    @SerializedName("myPageActivityConfigVO")
    @Expose
    val myPageActivityConfigVO: MyPageActivityConfigVO? = null

    /** 默认间隔时间 */
    @SerializedName("outerDefaultIntervalTime")
    @Expose
    val outerDefaultIntervalTime: Int = 0
}

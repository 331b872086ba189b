/*
 * Gson model for one login-state variant of the "My" page activity entry: a launch flag, button
 * and language materials, a link, and separate light and dark icon, button color and transparency
 * values.
 */
package com.hihonor.appmarket.cloudinterfacesmerged.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MyPageActivityLoginConfigVO {

    /**
     * Stored as an Int, not a Boolean, and 0 when the key is absent.
     */
    @Expose
    @SerializedName("autoLaunchActivityPage")
    var autoLaunchActivityPage: Int = 0 //是否自动拉起活动页面（登录后跳转）

    @Expose
    @SerializedName("buttonMaterial")
    var buttonMaterial: String = "" //按钮托底材料

    @Expose
    @SerializedName("langMaterial")
    var langMaterial: String = "" //多语言材料（非大字号设备使用）

    // 浅色模式配置
    @Expose
    @SerializedName("iconLight")
    var iconLight: String = "" // 图标(浅色)

    @Expose
    @SerializedName("buttonColorLight")
    var buttonColorLight: String = "" // 按钮颜色(浅色)

    /**
     * Both transparency values default to 1f, so a missing key leaves the card at full value in
     * either mode.
     */
    @Expose
    @SerializedName("transparencyLight")
    var transparencyLight: Float = 1f // 卡片透明度(浅色)

    // 深色模式配置
    @Expose
    @SerializedName("iconDark")
    var iconDark: String = "" // 图标(深色)

    @Expose
    @SerializedName("buttonColorDark")
    var buttonColorDark: String = "" // 按钮颜色(深色)

    @Expose
    @SerializedName("transparencyDark")
    var transparencyDark: Float = 1f // 卡片透明度(深色)

    /**
     * Empty when absent, like the other text fields.
     */
    @Expose
    @SerializedName("link")
    var link: String = "" //跳转链接
}

/*
 * Carries the image URLs for one picture on each device form (phone, foldable, and tablet in
 * landscape or portrait), plus a text color. Every field is read from JSON and stays null when
 * absent.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class MultiPictureBean : Serializable {
    @Expose
    @SerializedName("foldImageUrl")
    var foldImageUrl: String? = null //折叠屏幕图片路径

    @Expose
    @SerializedName("padLandImageUrl")
    var padLandImageUrl: String? = null //平板横屏幕图片路径

    @Expose
    @SerializedName("padPortImageUrl")
    var padPortImageUrl: String? = null //平板竖屏幕图片路径

    @Expose
    @SerializedName("phoneImageUrl")
    var phoneImageUrl: String? = null //手机图片路径

    @Expose
    @SerializedName("textColor")
    var textColor: String? = null //文字颜色
}

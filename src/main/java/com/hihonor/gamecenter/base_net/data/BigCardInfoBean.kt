/*
 * Describes the media and layout of a large card, which Gson reads from JSON and which can go
 * through Java serialization; every field has a default, so any of them may be left out. The
 * companion object holds fixed codes for background colour, button position and image arrangement,
 * and the defaults of buttonPosition and backColor equal BUTTON_POSITION_UP and BACK_COLOR_1.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BigCardInfoBean(
    @Expose
    @SerializedName("imageList")
    var imageList: List<String>? = null,
    @Expose
    @SerializedName("imageArrangement")
    var imageArrangement: String? = null, //2垂直排列
    @Expose
    @SerializedName("videoUrl")
    var videoUrl: String? = null,
    @Expose
    @SerializedName("videoImgUrl")
    var videoImgUrl: String? = null,
    @Expose
    @SerializedName("atmosphereImgUrl")
    var atmosphereImgUrl: String? = null,
    @Expose
    @SerializedName("buttonPosition")
    var buttonPosition: Int = 1,       //按钮位置：1：上 2：下
    @Expose
    @SerializedName("materialSource")
    var materialSource: String? = null,
    @Expose
    @SerializedName("activityInfoBean")
    var activityInfoBean: ActivityInfoBean? = null,
    @Expose
    @SerializedName("backColor")
    var backColor: Int? = BACK_COLOR_1,          //背景色
    @Expose
    @SerializedName("colorVal")
    var colorVal: String? = null,
) : Serializable {

    companion object {
        const val BACK_COLOR_0 = 0
        const val BACK_COLOR_1 = 1
        const val BACK_COLOR_2 = 2
        const val BUTTON_POSITION_UP = 1
        const val BUTTON_POSITION_DOWN = 2
        /**
         * This is a String, not an Int, to match the String type of imageArrangement.
         */
        const val IMAGE_ARRANGEMENT_VERTICAL = "2"

    }
}

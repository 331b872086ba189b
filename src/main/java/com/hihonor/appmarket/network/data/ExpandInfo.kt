/*
 * Gson-mapped, Serializable record of page, install, click and display details attached to an
 * item, with -1 (or "-1" for errorCode) marking values not yet recorded. The width and height are
 * of the parent view, and the down and up pairs are click coordinates.
 */
package com.hihonor.appmarket.network.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Expand info
 */
@Keep
class ExpandInfo : Serializable {
    @SerializedName("pageId")
    var pageId: String? = ""

    @SerializedName("installType")
    var installType: String? = null

    @SerializedName("trackId")
    var trackId: String? = null

    @SerializedName("width")
    var width: Long = -1 // 父view 宽

    @SerializedName("height")
    var height: Long = -1 // 父view 高

    @SerializedName("downX")
    var downX: Long = -1 // 点击坐标 down

    @SerializedName("downY")
    var downY: Long = -1 // 点击坐标 down

    @SerializedName("upX")
    var upX: Long = -1

    @SerializedName("upY")
    var upY: Long = -1

    @SerializedName("clickTime")
    var clickTime: Long = -1

    // only the first show time is kept
    @SerializedName("showTime")
    var showTime: Long = -1
        set(value) {
            // Only the first real show time sticks: after showTime = 100 and then 200, it stays
            // 100. Assigning -1 leaves it unset. Gson writes fields directly and skips this
            // setter, so a deserialized value is kept as is.
            if (field == -1L) {
                field = value
            }
        }

    @SerializedName("errorCode")
    var errorCode: String = "-1"

    @SerializedName("isCache")
    var isCache: String? = ""

    @SerializedName("isPreload")
    var isPreload: String? = ""
}

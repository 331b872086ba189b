/*
 * Gson-mapped ad rich media, split into horizontal and vertical sets: each has a video and an
 * image list, and only horizontal has a single large image. All fields default to null.
 */
package com.hihonor.appmarket.network.data

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class AdRichMediaInfo : Serializable {
    @SerializedName("horizontalVideo")
    @Expose
    var horizontalVideo: AppVideoVO? = null

    @SerializedName("horizontalLargeImage")
    @Expose
    var horizontalLargeImage: String? = null

    @SerializedName("horizontalImageList")
    @Expose
    var horizontalImageList: List<String>? = null

    @SerializedName("verticalVideo")
    @Expose
    var verticalVideo: AppVideoVO? = null

    @SerializedName("verticalImageList")
    @Expose
    var verticalImageList: List<String>? = null
}

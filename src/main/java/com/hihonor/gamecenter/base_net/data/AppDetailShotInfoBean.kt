/*
 * Holds one media item of an app detail, an image string, optional video URL and item type, mapped
 * by Gson.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AppDetailShotInfoBean(
    @Expose
    @SerializedName("shotImg")
    var shotImg: String,
    @Expose
    @SerializedName("videoUrl")
    var videoUrl: String?,
    @Expose
    @SerializedName("itemType")
    var itemType: Int
) : Serializable

/*
 * Holds optional video, image and thumbnail paths for a refund, mapped by Gson.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Implements Serializable so instances can pass through Java serialization.
 */
data class RefundFilePath(
    @SerializedName("videoPath")
    @Expose
    var videoPath: String? = null,

    @SerializedName("imagePath")
    @Expose
    var imagePath: String? = null,

    @SerializedName("videoThumbPath")
    @Expose
    var videoThumbPath: String? = null
) : Serializable

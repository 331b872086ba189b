/*
 * Gson data holder for a video's file id, cover URL, width and height, with no base class, so only
 * these four fields go out.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LocalVideo(
    @SerializedName("videoFileId") @Expose
    var videoFileId: String? = "",
    @SerializedName("videoCoverURL") @Expose
    var videoCoverURL: String? = null,
    @SerializedName("width") @Expose
    var width: Int? = 0,
    @SerializedName("height") @Expose
    var height: Int? = 0
)

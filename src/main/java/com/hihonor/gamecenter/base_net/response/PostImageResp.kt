/*
 * Response for an uploaded post image, carrying its url, imageId and compressImgId as nullable
 * strings, added to CommunityBaseResp.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PostImageResp(
    @Expose
    @SerializedName("url")
    var url: String? = null,
    @Expose
    @SerializedName("imageId")
    var imageId: String? = null,
    @Expose
    @SerializedName("compressImgId")
    var compressImgId: String? = null,
) : CommunityBaseResp()

/*
 * Gson-mapped community post reference with its id, title and image URL, each null when the
 * response omits it.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CommunityPost(
    @Expose
    @SerializedName("postId")
    var postId: String? = null,
    @Expose
    @SerializedName("title")
    var title: String? = null,
    @Expose
    @SerializedName("imgURL")
    var imgURL: String? = null
)

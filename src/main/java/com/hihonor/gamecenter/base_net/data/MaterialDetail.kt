/*
 * Describes one material as an integer adapt type plus image and video URLs, filled by Gson
 * through the serialized names.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MaterialDetail {
    @Expose
    @SerializedName("adaptType")
    var adaptType: Int? = null

    @Expose
    @SerializedName("imageUrl")
    var imageUrl: String? = null

    @Expose
    @SerializedName("videoUrl")
    var videoUrl: String? = null
}

/*
 * Holds two nullable strings, videoImg and videoUrl, which Gson fills from the matching JSON keys.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable, so a whole instance can be passed on.
 */
data class ScreenShotVideoInfoBean(
    @Expose
    @SerializedName("videoImg")
    var videoImg: String? = null,

    @Expose
    @SerializedName("videoUrl")
    var videoUrl: String? = null,

) : Serializable {
}

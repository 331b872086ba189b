/*
 * Carries a video's cover image and playback addresses, both exposed to Gson and null when their
 * keys are absent.
 */
package com.hihonor.appmarket.network.data

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class AppVideoVO : Serializable {
    @Expose
    @SerializedName("videoImg")
    var videoImg: String? = null

    @Expose
    @SerializedName("videoUrl")
    var videoUrl: String? = null
}

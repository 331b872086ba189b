/*
 * Gson model for the my-page key visual, holding an image URL and two Int switches for showing its
 * title and secondary entrance, each defaulting to 0 when absent.
 */
package com.hihonor.appmarket.network.data

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class MyPageKvVO : Serializable {

    @SerializedName("kvUrl")
    @Expose
    var kvUrl: String = ""

    @SerializedName("kvShowTitle")
    @Expose
    var kvShowTitle: Int = 0

    @SerializedName("kvShowSecondaryEntrance")
    @Expose
    var kvShowSecondaryEntrance: Int = 0
}

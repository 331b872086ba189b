/*
 * Serializable category model; id defaults to -1 and classifyName to an empty string when their
 * keys are absent.
 */
package com.hihonor.appmarket.network.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class ThirdLevelCategory : Serializable {
    @SerializedName("id")
    var id: Int = -1

    @SerializedName("classifyName")
    var classifyName: String? = ""
}

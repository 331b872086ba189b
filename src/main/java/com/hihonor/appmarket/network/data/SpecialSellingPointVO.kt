/*
 * Serializable Gson model for one selling point: a dark icon string, a light icon string and
 * document text. Each stays null when its key is absent.
 */
package com.hihonor.appmarket.network.data

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class SpecialSellingPointVO : Serializable {
    @Expose
    @SerializedName("darkIcon")
    var darkIcon: String? = null

    @Expose
    @SerializedName("lightIcon")
    var lightIcon: String? = null

    @Expose
    @SerializedName("document")
    var document: String? = null
}

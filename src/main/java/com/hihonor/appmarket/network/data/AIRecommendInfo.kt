/*
 * Gson-mapped, Serializable holder for an AI recommendation's document text, title and numeric
 * document id; all fields are nullable and default to null.
 */
package com.hihonor.appmarket.network.data

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class AIRecommendInfo : Serializable {
    @SerializedName("document")
    @Expose
    var document: String? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("documentId")
    @Expose
    var documentId: Long? = null
}

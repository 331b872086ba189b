/*
 * Wraps the reference list that Gson reads from the "references" key.
 */
package com.hihonor.gamecenter.base_net.bean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AiRelatedContent : Serializable {
    @SerializedName(value = "references")
    @Expose
    var references: List<AiReferenceBean>? = null
}

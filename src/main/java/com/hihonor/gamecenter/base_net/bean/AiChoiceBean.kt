/*
 * Gson-mapped choice inside an AI reply, holding why generation finished, the choice's position
 * index and its output message; all three fields are nullable.
 */
package com.hihonor.gamecenter.base_net.bean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AiChoiceBean : Serializable {
    @SerializedName(value = "finishReason")
    @Expose
    var finishReason: String? = null

    @SerializedName(value = "index")
    @Expose
    var index: Int? = null

    @SerializedName(value = "message")
    @Expose
    var message: AiOutputMessage? = null
}

/*
 * Holds a single nullable text string read from the "text" key.
 */
package com.hihonor.gamecenter.base_net.bean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AiRichText : Serializable {
    @SerializedName(value = "text")
    @Expose
    var text: String? = null
}

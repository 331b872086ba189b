/*
 * Gson-mapped reference entry listed under related content. It holds an author avatar and name, a
 * bizkId, an index and a deep link.
 */
package com.hihonor.gamecenter.base_net.bean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each field is nullable, so a reference missing any JSON key still deserializes and that field is
 * left null.
 */
class AiReferenceBean : Serializable {
    @SerializedName(value = "headImg")
    @Expose
    var headImg: String? = null

    @SerializedName(value = "userName")
    @Expose
    var userName: String? = null

    @SerializedName(value = "bizkId")
    @Expose
    var bizkId: String? = null

    @SerializedName(value = "index")
    @Expose
    var index: Int? = null

    @SerializedName(value = "deepLink")
    @Expose
    var deepLink: String? = null
}

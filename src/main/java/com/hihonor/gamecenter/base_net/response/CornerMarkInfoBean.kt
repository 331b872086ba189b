/*
 * Holds one corner mark's name, numeric type and two image URLs, which Gson reads from the
 * matching JSON keys.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All properties have defaults, so absent keys leave name and both URLs null and type 0.
 */
data class CornerMarkInfoBean(

    @Expose
    @SerializedName("name")
    var name: String? = null,
    @Expose
    @SerializedName("type")
    var type: Int = 0,
    @Expose
    @SerializedName("hdImageUrl")
    var hdImageUrl: String? = null,
    @Expose
    @SerializedName("nhdImageUrl")
    var nhdImageUrl: String? = null

) : Serializable {
    override fun toString(): String {

        return "CornerMarkInfoBean(name=$name, type=$type," +
                " hdImageUrl=$hdImageUrl," +
                " nhdImageUrl=$nhdImageUrl)"
    }
}

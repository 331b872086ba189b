/*
 * Gson-mapped, Serializable item that pairs a styleType number, defaulting to 0, with an optional
 * AssInfo under "ass".
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ItemThirdBean(
    @Expose @SerializedName("styleType") var styleType: Int? = 0,
    @Expose @SerializedName("ass") var ass: AssInfo? = null,
) : Serializable {

}

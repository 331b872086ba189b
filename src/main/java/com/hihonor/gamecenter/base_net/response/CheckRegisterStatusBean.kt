/*
 * Gson-mapped registration status code with mobileNumber and wxid; every field is nullable, so a
 * JSON key that is absent leaves its field null.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CheckRegisterStatusBean(
    @Expose
    @SerializedName("registStatus")
    var registStatus: Int? = null,

    @Expose
    @SerializedName("mobileNumber")
    var mobileNumber: String? = null,

    @Expose
    @SerializedName("wxid")
    var wxid: String? = null
)

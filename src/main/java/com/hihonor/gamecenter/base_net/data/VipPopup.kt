/*
 * Holds customer-service popup text and its language, read from JSON. Both fields may be null.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VipPopup(
    @Expose
    @SerializedName("customerServPopup")
    var customerServPopup: String?,

    @Expose
    @SerializedName("language")
    var language: String?,
) : Serializable

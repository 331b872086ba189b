/*
 * Holds an hImg image URL with its background and button colours, each read by Gson from the
 * matching JSON key.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field defaults to null, so a partial JSON object still builds; colour values stay unparsed
 * strings.
 */
data class HImgConfigBean(
    @SerializedName("hImgUrl")
    @Expose
    var hImgUrl: String? = null,

    @SerializedName("bgColor")
    @Expose
    var bgColor: String? = null,

    @SerializedName("btnColor")
    @Expose
    var btnColor: String? = null
) : Serializable

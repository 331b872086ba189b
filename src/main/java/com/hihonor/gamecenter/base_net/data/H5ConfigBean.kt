/*
 * Carries an H5 page setup: the URL to load plus title text, title colour and bar colour, read
 * from JSON by Gson.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All four fields are nullable with null defaults, so any key absent from the JSON simply stays
 * null; colours are kept as raw strings.
 */
data class H5ConfigBean(
    @SerializedName("h5Url")
    @Expose
    var h5Url: String? = null,

    @SerializedName("titleTxt")
    @Expose
    var titleTxt: String? = null,

    @SerializedName("titleColor")
    @Expose
    var titleColor: String? = null,

    @SerializedName("barColor")
    @Expose
    var barColor: String? = null
) : Serializable

/*
 * Gson model for a location: country code, country, province and city, each mapped to its own JSON
 * key and defaulting to empty text.
 */
package com.hihonor.appmarket.cloudinterfacesmerged.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GeographicInfo {
    @Expose
    @SerializedName("countryCode")
    var countryCode: String = ""

    @Expose
    @SerializedName("country")
    var country: String = ""

    @Expose
    @SerializedName("province")
    var province: String = ""

    @Expose
    @SerializedName("city")
    var city: String = ""
}

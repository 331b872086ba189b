/*
 * Gson model for red packet settings whose nullable fields start with non-null defaults. A missing
 * key keeps the default, but an explicit JSON null sets null.
 */
package com.hihonor.appmarket.cloudinterfacesmerged.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RedPacketConfigVO {

    @Expose
    @SerializedName("walletAppSwitch")
    var walletAppSwitch: Boolean? = false

    @Expose
    @SerializedName("redPacketH5Url")
    var redPacketH5Url: String? = ""

    @Expose
    @SerializedName("walletAppVersion")
    var walletAppVersion: Long? = 0L
}

/*
 * Response envelope that adds a WindowConfig payload to BaseInfo; data is a val, so only
 * deserialization fills it, and it stays null without the key.
 */
package com.hihonor.appmarket.cloudinterfacesmerged.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.appmarket.network.response.BaseInfo

class MediaConfigQueryResp : BaseInfo() {
    @Expose
    @SerializedName("data")
    val data: WindowConfig? = null
}

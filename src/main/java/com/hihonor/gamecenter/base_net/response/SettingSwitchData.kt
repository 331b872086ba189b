/*
 * Payload wrapper whose switch list stays null if the JSON lacks switchList.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SettingSwitchData {
    @Expose
    @SerializedName("switchList")
    var switchList: ArrayList<SettingSwitchBean>? = null
}

/*
 * Binds one label group from JSON: its id, name, item total and app list.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.data.AppInfoBean

/**
 * itemTotal comes from the response and is not checked against appList's size.
 */
data class GetSecondTagListDTO(
    @Expose
    @SerializedName("appList")
    var appList: ArrayList<AppInfoBean>? = null,
    @Expose
    @SerializedName("labelId")
    var labelId: Long = 0,
    @Expose
    @SerializedName("labelName")
    var labelName: String = "",
    @Expose
    @SerializedName("itemTotal")
    var itemTotal: Int = 0,
)

/*
 * Reads the JSON key "exist" into vipExist, which defaults to false.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VipPrivilegeInfo(
    @Expose
    @SerializedName("exist")
    var vipExist: Boolean = false
)

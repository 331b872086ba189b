/*
 * Carries a single Boolean read from the JSON key "exist".
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VipExistData(
    @Expose
    @SerializedName("exist")
    var exist:Boolean
)

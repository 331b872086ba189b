/*
 * Carries a bound role name from JSON, defaulting to empty but still nullable.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LiveLinkBindInfo(
    @Expose @SerializedName("roleName") var roleName: String? = "",
)

/*
 * Gson-mapped path and mini program id, both defaulting to empty strings yet nullable.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LiveLinkBindSign(
    @Expose @SerializedName("path") var path: String? = "",
    @Expose @SerializedName("miniProgramId") var miniProgramId: String? = "",
)

/*
 * Reads the JSON key "gameNodes" into nodes, which stays null if the key is missing.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetNodesInAppResp(
    @Expose
    @SerializedName("gameNodes")
    var nodes: ArrayList<AppNode>? = null,
)

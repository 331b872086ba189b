/*
 * Gson-mapped record of four string fields, each starting as an empty string, so a key missing
 * from the JSON leaves that field empty.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GameRelationalDetail(
    @Expose @SerializedName("forumId") var forumId: String = "",
    @Expose @SerializedName("bgImage") var bgImage: String = "",
    @Expose @SerializedName("url") var url: String = "",
    @Expose @SerializedName("title") var title: String = ""
) : Serializable

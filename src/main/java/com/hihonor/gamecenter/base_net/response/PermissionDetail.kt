/*
 * Describes one permission group from a response: a group name, a url and a list of Detail
 * entries, each nullable and defaulting to null.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PermissionDetail(
    @Expose
    @SerializedName("group")
    val group: String? = null,
    @Expose
    @SerializedName("url")
    val url: String? = null,
    @Expose
    @SerializedName("detail")
    val detail: List<Detail>? = null,
) : Serializable

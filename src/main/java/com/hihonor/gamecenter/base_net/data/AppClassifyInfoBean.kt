/*
 * Holds one classification entry, an id and classifyName, that Gson fills; both stay null when
 * absent.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AppClassifyInfoBean(
    @Expose @SerializedName("id") var id: Int? = null,
    @Expose @SerializedName("classifyName") var classifyName: String? = null,
): Serializable

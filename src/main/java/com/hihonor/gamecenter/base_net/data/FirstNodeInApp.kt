package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.response.AppNode

import java.io.Serializable

/**
 * Define the data Class of FirstNodeInApp.
 *
 * @property appNode AppNode?
 * @property positionType Int?
 */
data class FirstNodeInApp(
    @Expose
    @SerializedName("appNode")
    var appNode: AppNode? = null,
    @Expose
    @SerializedName("positionType")
    var positionType: Int? = null
) : Serializable

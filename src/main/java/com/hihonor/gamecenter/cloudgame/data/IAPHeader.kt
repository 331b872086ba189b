package com.hihonor.gamecenter.cloudgame.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 用于调起IAP消息中header
 */
data class IAPHeader(
    @Expose @SerializedName("appId")
    val appId: String,
    @Expose @SerializedName("cpId")
    val cpId: String,
    @Expose @SerializedName("packageName")
    val packageName: String
) : Serializable

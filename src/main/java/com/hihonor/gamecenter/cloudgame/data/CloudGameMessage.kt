/*
 * Gson model of one cloud game message: an event code, a state, header and body strings stored
 * under the JSON keys header and body, and nullable business parameters.
 */
package com.hihonor.gamecenter.cloudgame.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CloudGameMessage(
    /** 用于标识不同事件 */
    @Expose
    @SerializedName("messageCode") val messageCode: Int,
    /** 消息状态 */
    @Expose @SerializedName("state") val state: Int,
    /** 业务消息头 */
    @Expose @SerializedName("header") val businessHeader: String,
    /** 业务消息体 */
    @Expose @SerializedName("body") val businessBody: String,
    /** 业务参数 */
    @Expose @SerializedName("businessParameters") val businessParameters: BusinessParameters?,
) {

    /**
     * Empty, but lets extension functions be declared on CloudGameMessage.Companion.
     */
    companion object
}

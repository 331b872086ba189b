/*
 * Gson-mapped result of a channel login whose string fields are read from JSON keys that match
 * their property names.
 */
package com.hihonor.gamecenter.gamesdk.common.framework.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor that Gson can use; any
 * key missing from the JSON then leaves that field as an empty string.
 */
class HonorChannelLoginResultBean(
    @Expose
    @SerializedName("openId")
    var openId: String = "",
    @Expose
    @SerializedName("unionId")
    var unionId: String = "",
    @Expose
    @SerializedName("token")
    var token: String = "",
    @Expose
    @SerializedName("authCode")
    var authCode: String = "",
    @Expose
    @SerializedName("message")
    var message: String = ""
)

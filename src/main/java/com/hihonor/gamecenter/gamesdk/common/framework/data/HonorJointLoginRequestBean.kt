/*
 * Request body for a joint login that Gson serializes with each field under a key matching its
 * property name; @Expose only takes effect if the Gson instance excludes unannotated fields.
 */
package com.hihonor.gamecenter.gamesdk.common.framework.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * bindMode, supportJointLoginBox and unionVersion are var, so they can be changed after
 * construction, and the nullable unionVersion and loginType default to null, which a default Gson
 * instance leaves out of the JSON.
 */
data class HonorJointLoginRequestBean(
    @Expose
    @SerializedName("bindMode")
    var bindMode: Int = 0,
    @Expose
    @SerializedName("openId")
    val openId: String = "",
    @Expose
    @SerializedName("unionId")
    val unionId: String = "",
    @Expose
    @SerializedName("traceId")
    val traceId: String = "",
    @Expose
    @SerializedName("isUserClickInit")
    val isUserClickInit: Boolean = false,
    @Expose
    @SerializedName("sessionToken")
    val sessionToken: String = "",

    @Expose @SerializedName("headPictureURL")
    val headPictureURL: String="",

    @Expose
    @SerializedName("displayName")
    val displayName: String="",

    @Expose
    @SerializedName("supportJointLoginBox")
    var supportJointLoginBox: Int = 0,

    @Expose
    @SerializedName("unionVersion")
    var unionVersion: String? = null,

    @Expose
    @SerializedName("loginType")
    val loginType: String? = null
)

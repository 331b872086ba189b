/*
 * Request body for posting a game comment; numeric fields default to 0 and text fields to null.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

/**
 * The Kotlin names star, packageName and appVersionCode map to the JSON keys stars, pName and
 * appVer.
 */
data class PostGameCommentReq(
    @Expose
    @SerializedName("content")
    var content: String? = null,

    @Expose
    @SerializedName("commentId")
    var commentId: Int = 0,

    @Expose
    @SerializedName("stars")
    var star: Int = 0,

    @Expose
    @SerializedName("pName")
    var packageName: String? = null,

    @Expose
    @SerializedName("appVer")
    var appVersionCode: Int = 0,

    @Expose
    @SerializedName("appVerName")
    var appVersionName: String? = null

) : BaseRequestInfo()

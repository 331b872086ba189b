/*
 * Describes an update to the app itself as read by Gson: the title and content to show, the update
 * policy, the target package and version, and the download URL, MD5 and size.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo

/**
 * policy and ver are nullable but default to 0, and totalSize is a non-null Long defaulting to 0,
 * so a missing key reads as zero.
 */
data class GameSelfUpdateResp(
    @Expose
    @SerializedName("title")
    var title: String? = null,

    @Expose
    @SerializedName("content")
    var content: String? = null,

    @Expose
    @SerializedName("policy")
    var policy: Int? = 0,

    @Expose
    @SerializedName("pName")
    var pName: String? = null,

    @Expose
    @SerializedName("ver")
    var ver: Int? = 0,

    @Expose
    @SerializedName("verName")
    var verName: String? = null,

    @Expose
    @SerializedName("fileUrl")
    var fileUrl: String? = null,

    @Expose
    @SerializedName("md5")
    var md5: String? = null,

    @Expose
    @SerializedName("totalSize")
    var totalSize: Long = 0,
) : BaseResponseInfo() {
    /**
     * Includes fileUrl and md5, so logging this object prints the download location and checksum.
     */
    override fun toString(): String {
        return "GameSelfUpdateResp(title=$title, content=$content, policy=$policy, pName=$pName, ver=$ver, verName=$verName, fileUrl=$fileUrl, md5=$md5, totalSize=$totalSize)"
    }
}

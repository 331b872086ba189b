/*
 * Request body that Gson serializes with keys uuid, udid, country and packageName, plus whatever
 * BaseRequestInfo contributes.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

/**
 * Unset fields default to empty strings, so they are sent as "" rather than left out.
 */
data class UdidReq(@SerializedName("uuid")
                   @Expose var uuid: String = "",

                   @SerializedName("udid")
                   @Expose var udid: String = "",

                   @SerializedName("country")
                   @Expose var country: String = "",

                   @SerializedName("packageName")
                   @Expose var packageName: String = ""
) : BaseRequestInfo()

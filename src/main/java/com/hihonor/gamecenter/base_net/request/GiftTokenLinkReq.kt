/*
 * Pairs a gift id with a package name, each sent under a JSON key of the same name and empty by
 * default.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

data class GiftTokenLinkReq(
    @Expose
    @SerializedName("giftId")
    var giftId: String = "",
    @Expose
    @SerializedName("packageName")
    var packageName: String = ""
) : BaseRequestInfo()

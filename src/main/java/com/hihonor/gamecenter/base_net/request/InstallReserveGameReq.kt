/*
 * Pairs a package name with an applyId; unlike packageName, applyId may be null, though it also
 * defaults to empty.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

class InstallReserveGameReq(
    @Expose
    @SerializedName("packageName")
    var packageName: String = "",
    @Expose
    @SerializedName("applyId")
    var applyId: String? = ""
) : BaseRequestInfo()

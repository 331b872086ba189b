/*
 * Request that sends a package name together with an optional list of GameUpdateBean entries, each
 * field under a short JSON key.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo
import com.hihonor.gamecenter.base_net.data.GameUpdateBean

/**
 * packageName has no default, so every caller must supply it; appList is null unless given.
 */
data class MyInstallAppWelfareReq(
    @Expose
    @SerializedName(value = "pName")
    var packageName: String,
    @Expose
    @SerializedName(value = "appLst")
    var appList: MutableList<GameUpdateBean>? = null
) : BaseRequestInfo()

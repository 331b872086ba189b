/*
 * Wraps one Gson-annotated package name around BaseRequestInfo; data-class equality compares only
 * that package name.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

data class CloudGameTokenReq(
    @SerializedName("packageName")
    @Expose
    var packageName: String = "",
) : BaseRequestInfo()

/*
 * Request body carrying an optional pName string, which is null when not given.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

data class PermissionReq(
    @Expose
    @SerializedName("pName")
    var pName: String? = null
) : BaseRequestInfo()

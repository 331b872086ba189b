/*
 * Request body holding one required package name, serialized by Gson under "packageName" alongside
 * whatever BaseRequestInfo contributes.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

data class FloatingLayerInfoReq(
    @Expose
    @SerializedName(value = "packageName")
    var packageName: String,
) : BaseRequestInfo()

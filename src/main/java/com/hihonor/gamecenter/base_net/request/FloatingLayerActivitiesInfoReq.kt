/*
 * Request body for floating-layer activity info, carrying one non-null package name that must be
 * given at construction, plus BaseRequestInfo's fields.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

data class FloatingLayerActivitiesInfoReq(
    @Expose
    @SerializedName("packageName")
    var packageName: String,
) : BaseRequestInfo() {
    override fun toString(): String {
        return "FloatingLayerActivitiesInfoReq(packageName=$packageName)"
    }
}

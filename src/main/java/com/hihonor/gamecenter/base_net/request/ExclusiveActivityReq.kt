/*
 * Paged request body for exclusive activities filtered by a status code; both fields are Ints with
 * no defaults, so every caller must pass them.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

data class ExclusiveActivityReq(
    @Expose
    @SerializedName("status")
    var status: Int,
    @Expose
    @SerializedName("pageIndex")
    var pageIndex: Int,
) : BaseRequestInfo() {
    override fun toString(): String {
        return "ExclusiveActivityReq(status=$status, pageIndex=$pageIndex)"
    }
}

/*
 * Holds the single queryType value Gson serializes for a reserved-app list request.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

class MyReserveAppInfoReq(

    @SerializedName("queryType")
    @Expose
    var queryType: Int? = null

) : BaseRequestInfo() {
    /**
     * Allowed queryType values; the field itself starts as null, matching neither of them.
     */
    companion object {
        const val CURRENT = 0
        const val HISTORY = 1
    }
}

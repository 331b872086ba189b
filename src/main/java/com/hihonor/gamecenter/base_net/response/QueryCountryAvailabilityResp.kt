/*
 * Carries the server's yes-or-no country availability answer in the AmsResponse envelope, false by
 * default.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class QueryCountryAvailabilityResp : AmsResponse() {

    /**
     * 是否可用,true：可用 false：不可用
     */
    @SerializedName("data")
    @Expose
    var data: Boolean = false
}

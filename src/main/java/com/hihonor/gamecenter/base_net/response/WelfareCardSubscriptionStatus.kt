/*
 * Reads "subStatus", defaulting to 0; requestError has no annotations and defaults to false.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WelfareCardSubscriptionStatus(
    @Expose
    @SerializedName("subStatus")
    var subStatus: Int = 0,
    var requestError : Boolean = false
)

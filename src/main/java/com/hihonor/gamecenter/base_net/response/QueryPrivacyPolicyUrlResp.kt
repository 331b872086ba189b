/*
 * Maps an AmsResponse whose data field holds a QueryPrivacyPolicyUrlBean.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.data.QueryPrivacyPolicyUrlBean

class QueryPrivacyPolicyUrlResp : AmsResponse() {

    /**
     * Stays null when the response has no data, so readers must check it.
     */
    @SerializedName("data")
    @Expose
    var data: QueryPrivacyPolicyUrlBean? = null
}

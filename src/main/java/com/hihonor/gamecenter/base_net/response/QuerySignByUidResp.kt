/*
 * Maps an AmsResponse whose data field holds a QuerySignByUidBean.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.data.QuerySignByUidBean

class QuerySignByUidResp : AmsResponse() {

    /**
     * Left null when the response carries no data.
     */
    @SerializedName("data")
    @Expose
    var data: QuerySignByUidBean? = null
}

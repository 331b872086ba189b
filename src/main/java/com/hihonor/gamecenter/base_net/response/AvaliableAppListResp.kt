/*
 * Wraps AvaliableAppList under the JSON key data.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo

class AvaliableAppListResp : BaseResponseInfo() {

    /**
     * Stays null when the reply carries no data object.
     */
    @Expose
    @SerializedName("data")
    var data: AvaliableAppList? = null
}

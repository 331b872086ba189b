/*
 * Request body that sends a list of SettingSwitchBean entries under the JSON key switchList.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo
import com.hihonor.gamecenter.base_net.response.SettingSwitchBean

/**
 * The list defaults to null, and Gson's default settings leave a null field out of the JSON.
 */
data class UpdateSwitchReq(
        @SerializedName("switchList")
        @Expose
        var switchList: List<SettingSwitchBean>? = null
) : BaseRequestInfo()

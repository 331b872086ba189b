/*
 * Settings switch response that holds the base response fields plus a data object whose switchList
 * holds key and on pairs.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo

data class SettingSwitchResp(
    @Expose
    @SerializedName("data")
    var data: SettingSwitchData? = null,
) : BaseResponseInfo()

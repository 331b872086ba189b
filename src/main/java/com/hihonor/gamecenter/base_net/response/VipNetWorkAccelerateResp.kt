/*
 * Maps the "data" object to a NetWorkAccelerateCardBean over BaseResponseInfo; as a plain class it
 * gets no generated equals or toString.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.NetWorkAccelerateCardBean

class VipNetWorkAccelerateResp(
    @Expose
    @SerializedName("data")
    var data: NetWorkAccelerateCardBean? = null,
) : BaseResponseInfo()

/*
 * Models a flash-sale start response, where Gson fills data from the JSON "data" key alongside the
 * base response fields.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.StartFlashSaleBean

data class StartFlashSaleResp(
    @Expose
    @SerializedName("data")
    var data:StartFlashSaleBean? = null,
    var itemPosition:Int = -1
) : BaseResponseInfo()

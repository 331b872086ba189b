/*
 * Wraps the order-creation reply: shared fields come from BaseResponseInfo, and the order sits
 * under data, null if absent.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo

data class WelfareEnjoyCardCreateOrderResp(
    @Expose @SerializedName("data") var data: WelfareEnjoyCardOrderBean?=null,

    ): BaseResponseInfo()

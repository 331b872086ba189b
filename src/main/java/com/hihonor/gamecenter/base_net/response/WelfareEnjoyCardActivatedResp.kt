/*
 * Maps "data" to a WelfareEnjoyCardCombo, resolved from this package since no import names it.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo

data class  WelfareEnjoyCardActivatedResp(
    @Expose
    @SerializedName("data")
    var data: WelfareEnjoyCardCombo? = null
) : BaseResponseInfo()

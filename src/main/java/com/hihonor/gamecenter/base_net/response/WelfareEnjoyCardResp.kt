/*
 * Holds a reply's "data" object as a WelfareEnjoyCardDataBean beside the inherited
 * BaseResponseInfo fields, and stays null when that key is missing.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.WelfareEnjoyCardDataBean

data class WelfareEnjoyCardResp(
    @Expose
    @SerializedName("data")
    var data: WelfareEnjoyCardDataBean? = null
): BaseResponseInfo()

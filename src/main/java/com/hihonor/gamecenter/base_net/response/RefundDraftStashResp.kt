/*
 * Gson response model that adds a RefundOrderIdBean, read from the JSON key data, to the shared
 * BaseResponseInfo fields.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.RefundOrderIdBean

class RefundDraftStashResp(
    @Expose @SerializedName("data")
    var data: RefundOrderIdBean? = null
) : BaseResponseInfo()

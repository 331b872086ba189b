/*
 * Gson response model that holds a RefundOrderResultBean under the JSON key data.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.RefundOrderResultBean

/**
 * As a data class, equals, hashCode and copy use only data and ignore the inherited
 * BaseResponseInfo fields.
 */
data class RefundOrderGetResp(
    @Expose @SerializedName("data")
    var data: RefundOrderResultBean? = null
) : BaseResponseInfo()

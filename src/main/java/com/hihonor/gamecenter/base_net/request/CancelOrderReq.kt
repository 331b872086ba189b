/*
 * Mall request body that adds one orderNo field to BaseMallReq.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CancelOrderReq(
    @Expose
    @SerializedName("orderNo")
    var orderNo: String? = null
) : BaseMallReq()

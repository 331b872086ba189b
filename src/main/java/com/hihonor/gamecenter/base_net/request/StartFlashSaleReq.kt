/*
 * Sends a product id and schedule id as Gson-exposed Longs, both defaulting to 0.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StartFlashSaleReq(
    @Expose
    @SerializedName("productId")
    var productId:Long = 0L,

    @Expose
    @SerializedName("scheduleId")
    var scheduleId:Long = 0L,
):BaseMallReq()

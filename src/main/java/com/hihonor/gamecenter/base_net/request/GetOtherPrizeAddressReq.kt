/*
 * Request body carrying a delivery id plus begin and end times, all as strings.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

/**
 * Every field defaults to null, and Gson's default settings omit null fields, so unset ones are
 * left out of the body.
 */
class GetOtherPrizeAddressReq(
    @Expose @SerializedName("deliveryId") var deliveryId: String? = null,
    @Expose @SerializedName("beginTime") var beginTime: String? = null,
    @Expose @SerializedName("endTime") var endTime: String? = null,
) : BaseRequestInfo()

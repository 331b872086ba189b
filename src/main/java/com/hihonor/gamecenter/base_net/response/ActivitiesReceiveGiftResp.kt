/*
 * Response wrapper in which Gson reads the JSON data field into a GiftInfoBean holding the gift.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.GiftInfoBean

/**
 * data is null until Gson fills it, so callers must check it.
 */
data class ActivitiesReceiveGiftResp(
    @Expose
    @SerializedName(value = "data")
    var data: GiftInfoBean? = null
) : BaseResponseInfo()

/*
 * Gift response that carries a list of gift service areas under "data" and one gift info object,
 * alongside the fields shared by every response.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.GiftInfoBean
import com.hihonor.gamecenter.base_net.data.GiftServiceAreaBean

data class DirectGiftBaseResponse(
    @SerializedName("data") @Expose var data: List<GiftServiceAreaBean>? = null,
    @SerializedName("giftInfoBean") @Expose var giftInfoBean: GiftInfoBean? = null

) : BaseResponseInfo()

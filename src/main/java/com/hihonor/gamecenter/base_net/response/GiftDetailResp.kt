package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.GiftDetailBean

/**
 *礼包详情返回值
 */
data class GiftDetailResp(
    @Expose
    @SerializedName("data")
    var data: GiftDetailBean? = null,
) : BaseResponseInfo()

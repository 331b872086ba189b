package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.GiftInfoBean

import java.util.ArrayList

/**
 * @Desc  游戏专享礼包
 */
data class ExclusiveGiftResp(
    @SerializedName("data") @Expose
    var data: ArrayList<ArrayList<GiftInfoBean>>? = null
) : BaseResponseInfo()

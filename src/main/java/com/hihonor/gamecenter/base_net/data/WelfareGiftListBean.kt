package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 *@des 会员Vip福利礼包
 */
data class WelfareGiftListBean(
    @Expose
    @SerializedName("userGrade")
    var userGrade: Int? = 1,
    @Expose
    @SerializedName("giftDetail")
    var giftDetail:List<GiftInfoBean>? = arrayListOf()
)

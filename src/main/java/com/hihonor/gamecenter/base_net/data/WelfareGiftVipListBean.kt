package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 *@des 会员Vip福利礼包
 */
data class WelfareGiftVipListBean(
    @Expose
    @SerializedName("vipGrade")
    var vipGrade: Int? = 1,
    @Expose
    @SerializedName("giftDetails")
    var giftDetails:List<GiftInfoBean>? = arrayListOf()
)

package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.response.GiftListInfo

import java.io.Serializable

/**
 *@des 尊享卡详情-特权-礼包
 */
open class WelfareEnjoyCardPrivilegeGiftBean(
    @Expose
    @SerializedName("giftList")
    val giftList: List<GiftListInfo>? = null
) : Serializable

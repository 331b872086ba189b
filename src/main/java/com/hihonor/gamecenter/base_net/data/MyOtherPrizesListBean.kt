package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * summary：我的除了兑换类奖品之外的其他类型奖品的列表
 */
data class MyOtherPrizesListBean(
    @SerializedName("records")
    @Expose
    var records: List<MyOtherPrizeBean>
) : java.io.Serializable

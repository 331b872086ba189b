package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 预约标题项数据
 */
data class ReserveTitleItemData(
    @Expose
    @SerializedName("title")
    var title: String = "",
    @Expose
    @SerializedName("itemData")
    var itemData: MutableList<Int> = mutableListOf(),
)

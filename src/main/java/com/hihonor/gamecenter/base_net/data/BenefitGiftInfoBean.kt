package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 礼品信息
 */
data class BenefitGiftInfoBean(
    /**
     * 福利类型
     */
    @Expose
    @SerializedName(value = "itemType")
    var itemType: Int = 0,

    /**
     * 礼品图标
     */
    @Expose
    @SerializedName(value = "icon")
    val icon: String = "",

    /**
     * 礼品名称
     */
    @Expose
    @SerializedName(value = "name")
    val name: String = "",

    /**
     * 礼品描述
     */
    @Expose
    @SerializedName(value = "description")
    val description: String = "",

    /**
     * 礼品剩余数量
     */
    @Expose
    @SerializedName(value = "remainCount")
    val remainCount: Int = 0,

    /**
     * 礼品开始时间
     */
    @Expose
    @SerializedName(value = "startDate")
    val startDate: String = "",

    /**
     * 礼品内容
     */
    @Expose
    @SerializedName(value = "giftContent")
    val giftContent:List<GiftGoodsBean>? = null,

    /**
     * 礼品结束时间
     */
    @Expose
    @SerializedName(value = "endDate")
    val endDate: String = ""
) : Serializable

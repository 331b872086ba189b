package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 我的礼包数据
 */
data class GiftRecord(
    /**
     * 礼包ID
     */
    @Expose
    @SerializedName("giftId")
    var giftId: String = "",
    /**
     * 领取时间
     */
    @Expose
    @SerializedName("receiveDate")
    var receiveDate: String = "",
    /**
     * 礼包图标
     */
    @Expose
    @SerializedName("giftIconUrl")
    var giftIconUrl: String = "",
    /**
     * 礼包名称
     */
    @Expose
    @SerializedName("giftName")
    var giftName: String = "",
    /**
     * 礼包描述
     */
    @Expose
    @SerializedName("giftContent")
    var giftContent: List<GiftContent>? = null,
    /**
     * 礼包兑换码
     */
    @Expose
    @SerializedName("giftCode")
    var giftCode: String = "",
    /**
     * 礼包结束时间
     */
    @Expose
    @SerializedName("giftEndDate")
    var giftEndDate: String = "",
) : java.io.Serializable

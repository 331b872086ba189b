/*
 * Holds the data for a discount popup, parsed by Gson with each property bound to the JSON key of
 * the same name. It is Serializable, so it can be written with Java serialization.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * When built in Kotlin, every field without a default must be passed. When Gson builds it without
 * a no-arg constructor, a missing key leaves Int fields at 0 and String fields null.
 */
data class DiscountDialogInfo(
    @SerializedName("needPop")
    @Expose
    var needPop: Int,
    @SerializedName("popId")
    @Expose
    var popId: String?,
    @SerializedName("popMainTitle")
    @Expose
    var popMainTitle: String?,
    @SerializedName("popSubTitle")
    @Expose
    var popSubTitle: String?,                       //副标题介绍
    @SerializedName("productId")
    @Expose
    var productId: String? = null,                  //商品id
    @SerializedName("pmsProductId")
    @Expose
    var pmsProductId: String? = null,               //PMS商品ID
    @SerializedName("productName")
    @Expose
    var productName: String?,                       //商品名称
    @SerializedName("price")
    @Expose
    var price: Int,
    @SerializedName("currencySymbol")
    @Expose
    var currencySymbol: String? = null,             //货币类型
    @SerializedName("cardType")
    @Expose
    var cardType: Int,
    ) : Serializable {
    /**
     * Only a needPop of exactly 1 shows the popup. Values like 0 or 2, or a missing key read as 0,
     * all return false.
     */
    fun isShowPop() = needPop == 1
}

/*
 * Models one package entry that Gson fills from the JSON keys named by @SerializedName, with
 * prices, month count and order dates, and implements java.io.Serializable; equality is written
 * out by hand and compares every property, including the local placeholder flag.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProductComboBean(
    // 套餐名称
    @Expose
    @SerializedName("productName")
    var productName: String = "",

    // 促销标签
    @Expose
    @SerializedName("promptTagStatus")
    var promptTagStatus: Int = 0,

    @Expose
    @SerializedName("cardType")
    var cardType: Int = 0,

    @Expose
    @SerializedName("productType")
    var productType: Int = 0,

    @Expose
    @SerializedName("nextPrice")
    var nextPrice: Int = 0,

    // 月份数
    @Expose
    @SerializedName("monthCount")
    var monthCount: Int = 1,

    // 套餐价格
    @Expose
    @SerializedName("price")
    var price: Int = 0,

    // 旧价格
    @Expose
    @SerializedName("oldPrice")
    var oldPrice: Int? = null,

    // 产品id
    @Expose
    @SerializedName("productId")
    var productId: String? = null,

    // pms产品id
    @Expose
    @SerializedName("pmsProductId")
    var pmsProductId: String? = null,

    @Expose
    @SerializedName("orderSource")
    var orderSource: Int = 0,

    @Expose
    @SerializedName("payAmount")
    var payAmount: Int = 0,

    @Expose
    @SerializedName("startDate")
    var startDate: String = "",

    @Expose
    @SerializedName("endDate")
    var endDate: String = "",

    // 支付成功时间
    @Expose
    @SerializedName("paySuccessTime")
    var paySuccessTime: String = "",

    var placeholder: Boolean = false
) : Serializable {
    /**
     * Two beans are equal only when all sixteen properties match, and the data-class hashCode
     * covers the same properties, so hashing stays consistent with this check.
     */
    override fun equals(other: Any?): Boolean {
        // The same reference returns true before any property is compared.
        if (this === other) return true
        // Null and any other type fail the is check, so they return false.
        if (other !is ProductComboBean) return false

        // Nullable oldPrice, productId and pmsProductId count two nulls as equal; identical data
        // with placeholder true on one side and false on the other is still unequal.
        return productName == other.productName &&
                promptTagStatus == other.promptTagStatus &&
                cardType == other.cardType &&
                productType == other.productType &&
                nextPrice == other.nextPrice &&
                monthCount == other.monthCount &&
                price == other.price &&
                oldPrice == other.oldPrice &&
                productId == other.productId &&
                pmsProductId == other.pmsProductId &&
                orderSource == other.orderSource &&
                payAmount == other.payAmount &&
                startDate == other.startDate &&
                endDate == other.endDate &&
                paySuccessTime == other.paySuccessTime &&
                placeholder == other.placeholder
    }
}

/*
 * Mutable order description; every property has a default, payPriceType being 1, so instances can
 * start empty and be filled in.
 */
package com.hihonor.gamecenter.bu_h5.bean

data class ProductOrderInfo(
    var appId: Long? = null,
    var cpId: Long? = null,
    var payPriceType: Int? = 1,
    var bizOrderNo: String = "",
    var productType: Int = 0,
    var developerPayload: String = "",
    var productId: String = "",
    var currency: String = "",
    var price: Long = 0L,
    var promotionPrice: Int = 0,
    var productName: String = "",
    var productDesc: String = ""
)

/*
 * Describes one product with Gson key mappings; currency, microPrice, originalMicroPrice, price
 * and status are kept as strings, and productType is an Int.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is non-null with no default, so the class has no no-arg constructor; Gson then
 * sets fields directly, and a missing key can leave one null despite its type.
 */
data class ProductsBean(
    @Expose
    @SerializedName("currency")
    var currency: String,
    @Expose
    @SerializedName("microPrice")
    var microPrice: String,
    @Expose
    @SerializedName("originalMicroPrice")
    var originalMicroPrice: String,
    @Expose
    @SerializedName("price")
    var price: String,
    @Expose
    @SerializedName("productName")
    var productName: String,
    @Expose
    @SerializedName("productDesc")
    var productDesc: String,
    @Expose
    @SerializedName("productNo")
    var productNo: String,
    @Expose
    @SerializedName("productType")
    var productType: Int,
    @Expose
    @SerializedName("status")
    var status: String
)

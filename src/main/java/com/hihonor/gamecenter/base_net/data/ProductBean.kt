/*
 * Holds one product record that Gson maps to and from JSON. Each field is bound to its JSON key by
 * @SerializedName and marked @Expose, so a Gson instance that only handles exposed fields still
 * reads and writes it. Serializable lets a whole product, including its nested catalog, go through
 * Java serialization.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * Every property has an initializer, so the class has a no-arg constructor and Gson keeps these
 * defaults when a key is missing: productId -1, price 0, hasSoldOut false and canBuy true.
 * hasBought is nullable, so it can tell an absent key apart from false. limitBuyCount is held as a
 * string, not a number. Serializing a product throws if productCatalog is set and is not
 * Serializable.
 */
open class ProductBean : Serializable {
    /**
     * 商品名
     */
    @Expose
    @SerializedName("name")
    var name : String? = null
    /**
     * 商品编号
     */
    @Expose
    @SerializedName("productId")
    var productId: Long = -1L
    /**
     * 商品图标链接
     */
    @Expose
    @SerializedName("iconUrl")
    var iconUrl: String? = null
    /**
     * 价格
     */
    @Expose
    @SerializedName("price")
    var price: Long = 0
    /**
     * 货币
     */
    @Expose
    @SerializedName("currency")
    var currency: String? = null
    /**
     * 剩余库存
     */
    @Expose
    @SerializedName("remainStockQuantity")
    var remainStockQuantity: Int = 0
    /**
     * 总库存
     */
    @Expose
    @SerializedName("totalStockQuantity")
    var totalStockQuantity: Int = 0
    /**
     * 限购个数
     */
    @Expose
    @SerializedName("limitBuyCount")
    var limitBuyCount: String? = null
    /**
     * 是否售罄
     */
    @Expose
    @SerializedName("hasSoldOut")
    var hasSoldOut: Boolean = false
    /**
     * 是否已经购买过
     */
    @Expose
    @SerializedName("hasBought")
    var hasBought: Boolean? = null
    /**
     * 默认标签列表
     */
    @Expose
    @SerializedName("normalTags")
    var normalTags: ArrayList<String>? = null
    /**
     * 阈值标签
     */
    @Expose
    @SerializedName("thresholdTag")
    var thresholdTag: String? = null
    /**
     * 商品所属分类
     */
    @Expose
    @SerializedName("productCatalog")
    var productCatalog: CatalogBean? = null
    /**
     * 是否可购买(true,可购买)
     */
    @Expose
    @SerializedName("canBuy")
    var canBuy: Boolean = true
}

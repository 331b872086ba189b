/*
 * Gson-mapped commodity detail that adds configured rights, an intro image, schedule and catalog
 * displays and a purchase limit to the ProductBean fields.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CommodityDetailsBean: ProductBean() {
    /**
     * 配置权益
     */
    @Expose
    @SerializedName("cargos")
    var cargos: List<VipUserCouponBean>? = null

    /**
     * 权益简介
     */
    @Expose
    @SerializedName("introImageUrl")
    var introImageUrl: String? = null

    /**
     * 权益展示
     */
    @Expose
    @SerializedName("schedule")
    var schedule: ScheduleBean? = null

    /**
     * 配置权益展示
     */
    @Expose
    @SerializedName("scheduleCatalog")
    var scheduleCatalog: CatalogBean? = null

    /**
     * 限制购买次数
     */
    @Expose
    @SerializedName("limitPurchaseCount")
    var limitPurchaseCount: String? = null

    /**
     * cargoType is a non-null Int set to 1 by the initializer, so a response without this key
     * yields 1; the purchase limit above stays a string.
     */
    @Expose
    @SerializedName("cargoType")
    var cargoType = 1

}

/*
 * Holds the data for starting a time-limited flash purchase, mapped to and from JSON by Gson and
 * kept Serializable so it can be passed whole. The expireSeconds getter turns the stored validity
 * period into the seconds remaining, using currentTime as the start point.
 */
package com.hihonor.gamecenter.base_net.data

import android.os.SystemClock

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 发起限时闪购 请求获取bean对象
 */
class StartFlashSaleBean : Serializable {
    /**
     * The values that sourceOfPurchasingBehavior is compared against.
     */
    companion object{
        const val SOURCE_FROM_FLASH_SHOP = 0 // 发起商品详情页限时闪购
        const val SOURCE_FROM_WELFARE_CARD = 1 // 福利中心限时闪购
    }

    /**
     * 定价价格
     */
    @SerializedName("price")
    @Expose
    var price: Long = 0

    /**
     * 福利中心限时闪购标记, 是否使用自定义价格
     */
    @SerializedName("useCustomPrice")
    @Expose
    var useCustomPrice: Int? = 0

    /**
     * app的id
     */
    @SerializedName("productId")
    @Expose
    var productId: String? = null

    /**
     * 接口返回的时间戳, 用于计算剩余有效时间
     */
    @SerializedName("currentTime")
    @Expose
    var currentTime: Long = 0

    /**
     * 有效时间（秒）, 设置了currentTime时返回剩余秒数
     */
    @SerializedName("expireSeconds")
    @Expose
    var expireSeconds: Long = 0
        get() = if (currentTime > 0) {
            // Elapsed milliseconds are divided by 1000 with integer truncation. Example: a stored
            // 300, with elapsedRealtime 125000 ms past currentTime, gives 300 - 125 = 175.
            val expireSecond = field - ((SystemClock.elapsedRealtime() - currentTime) / 1000)
            // Clamped so callers never see a negative countdown after expiry.
            if (expireSecond < 0) 0 else expireSecond
        } else {
            // Without a positive currentTime, the raw period is returned unchanged.
            field
        }

    /**
     * 订单号
     */
    @SerializedName("bizOrderNo")
    @Expose
    var bizOrderNo: String? = null

    /**
     * 商品名称
     */
    @SerializedName("productName")
    @Expose
    var productName: String? = ""

    /**
     * 商品类型
     */
    @SerializedName("productType")
    @Expose
    var productType: Int = 0

    /**
     * 是否有未支付的订单
     */
    @SerializedName("unPayedOrder")
    @Expose
    var unPayedOrder: Boolean? = null

    /**
     * 开发者自定义字段
     */
    @SerializedName("developerPayload")
    @Expose
    var developerPayload: String? = null

    /**
     * 再次充值时间文案
     */
    @SerializedName("secondChargeTime")
    @Expose
    var secondChargeTime: String? = ""

    /**
     * app详情
     */
    @SerializedName("product")
    @Expose
    var product: ProductBean? = null

    var sourceOfPurchasingBehavior = 0 // 限时闪购来源(0=商品详情, 1=福利中心)
}

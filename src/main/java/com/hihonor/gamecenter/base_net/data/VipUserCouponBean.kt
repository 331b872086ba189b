package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
* @Desc : 优惠券
*/
data class VipUserCouponBean(
    @SerializedName("appNames")
    @Expose
    var appNames: String? = "",

    @SerializedName("batchTag")
    @Expose
    var batchTag: String = "",

    /**
     * 1、满多少金额/数量
     * 2、购买指定商品
     */
    @SerializedName("validCondition")
    @Expose
    var validCondition: String = "",

    @SerializedName("country")
    @Expose
    var country: String? = "",

    @SerializedName("couponDesc")
    @Expose
    var couponDesc: String? = null,

    /**
     * 名称
     */
    @SerializedName("couponName")
    @Expose
    var couponName: String = "",

    /**
     * 1代金券
     * 2折扣券
     * 3赠品券
     */
    @SerializedName("couponType")
    @Expose
    var couponType: Int = 0,

    /**
     * 货币符号
     */
    @SerializedName("currencySymbol")
    @Expose
    var currencySymbol: String? = "",

    /**
     * 折扣格式化
     */
    @SerializedName("discountFormat")
    @Expose
    var discountFormat: String? = "",

    @SerializedName("isNext")
    @Expose
    var isNext: Boolean? = false,

    /**
     * 商品限制信息
     */
    @SerializedName("productScopeInfo")
    @Expose
    var productScopeInfo: ProductScopeInfo? = null,

    /**
     * 包月商品限制信息
     */
    @SerializedName("scopeInfo")
    @Expose
    var scopeInfo: ProductScopeInfo? = null,
    @SerializedName("toReceiveNum")
    @Expose
    var toReceiveNum: Int = 0,

    /**
     * 非包月生效，领取页和传值页的门票个数
     */
    @SerializedName("userTotalLimitNum")
    @Expose
    var userTotalLimitNum: Int = 0,
    @SerializedName("receivedNum")
    @Expose
    var receivedNum: Int = 0,

    /**
     * 有效期
     */
    @SerializedName("validTimeDesc")
    @Expose
    var validTimeDesc: String? = null,

    /**
     * 额度
     */
    @SerializedName("faceAmountPattern")
    @Expose
    var faceAmountPattern: String = "",

    /**
     * 包月剩余额度
     */
    @SerializedName("remainAmountPattern")
    @Expose
    var remainAmountPattern: String? = "",
    var isReceive: Boolean = false,

    /**
     * 是否是vip优惠券
     */
    @SerializedName("isVipCoupon")
    @Expose
    var isVipCoupon: Boolean? = false,

    /**
     * 是否即将过期
     */
    @SerializedName("isAboutToExpire")
    @Expose
    var isAboutToExpire: Boolean? = false,

    /**
     * 隐私化单号
     */
    @SerializedName("couponNo")
    @Expose
    var couponNo: String? = "",

    /**
     * 子业务类型
     */
    @SerializedName("subBizType")
    @Expose
    var subBizType: Int? = 0,

    /**
     * 1.新增 2.即将过期
     */
    @SerializedName("newFlag")
    @Expose
    var newFlag: Int? = 0,

    /**
     * 新增/即将过期描述
     */
    @SerializedName("newFlagDesc")
    @Expose
    var newFlagDesc: String? = "",

    /**
     * 优惠券失效时间
     */
    @SerializedName("validEndTime")
    @Expose
    var validEndTime: Long? = 0,

    /**
     * 优惠券领取时间
     */
    @SerializedName("receiveTime")
    @Expose
    var receiveTime: Long? = 0,

    /**
     * 生效时间
     */
    @SerializedName("validStartTime")
    @Expose
    var validStartTime: Long? = 0,

    /**
     * 优惠券状态
     */
    @SerializedName("couponState")
    @Expose
    var couponState: Int? = 0,

    /**
     * 优惠券额外信息
     */
    @SerializedName("bizInfo")
    @Expose
    var bizInfo: WelfareEnjoyCardBizInfo? = null,

    /**
     * 领取优惠券来源
     */
    @SerializedName("couponSource")
    @Expose
    var couponSource: Int = 1,

    @SerializedName("batchReceiveCounter")
    @Expose
    var batchReceiveCounter: Int? = 0,

    @SerializedName("level")
    @Expose
    var level: Int = 0,

    /**
     * 用于排序
     */
    var sortAmount: Double? = 0.0,


    @SerializedName("receiveCouponSimpleInfoList")
    @Expose
    var receiveCouponSimpleInfoList: ArrayList<VipUserCouponBean>? = arrayListOf()
) : Serializable

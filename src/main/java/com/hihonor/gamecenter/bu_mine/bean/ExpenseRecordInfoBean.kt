package com.hihonor.gamecenter.bu_mine.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.hihonor.gamecenter.base_net.data.CardType

/**
 * One expense-record row. itemViewType serves as the adapter's itemType, itemBgType chooses the
 * card shape, and type drives the pay and refund checks. Amounts and times are kept as
 * ready-formatted strings, with transTimeLong kept alongside the time string.
 */
class ExpenseRecordInfoBean : MultiItemEntity {

    // 记录类型 1-支付成功， 2-退款成功
    var type = 0

    /**
     * Stays -1 until the caller assigns a view type.
     */
    var itemViewType: Int = -1

    var itemBgType: CardType = CardType.SINGLE

    var userId = ""

    var growVal = 0

    var orderNo = ""

    //退单单号
    var refundNo = ""

    // 流水交易时间(交易时间)，Long值
    var transTimeLong: Long = 0

    // 流水交易时间(交易时间)，String值
    var transTime = ""

    // 订单费用
    var orderMoney = ""

    // 货币单位(¥)
    var currency = ""

    // 货币单位(CNY)
    var currencyTag = ""

    // 应用名称
    var appName = ""

    // 商品名称
    var productName = ""

    //交易时间
    var tradeTime = ""

    //零钱
    var moneyFormat = ""

    //荣耀币
    var totalHnCoinAmount = ""

    //积分
    var totalPointAmount = ""

    //优惠券
    var totalCouponAmount = ""

    //退单-退荣耀币
    var refundHonorCoin = ""

    //退单-退荣耀币状态
    var refundHnCoinStatus : String = ""

    override val itemType: Int
        get() = itemViewType

    /**
     * 是否是支付成功的记录
     */
    fun isPaySuccessfully(): Boolean = type == 1

    /**
     * Any type other than 1 or 2, including the default 0, makes both checks return false.
     */
    fun isRefundSuccessfully(): Boolean = type == 2
}

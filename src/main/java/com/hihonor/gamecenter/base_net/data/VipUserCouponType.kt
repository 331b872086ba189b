/*
 * Names the integer codes a coupon carries for how it is used, which channel it came from and
 * which card type it is.
 */
package com.hihonor.gamecenter.base_net.data

/**
 * The three groups are separate code spaces, so one number such as 2 means a network voucher, the
 * pay channel or a full-reduction coupon, depending on the field compared.
 */
object VipUserCouponType {
    /**
     * 代金券代金券使用方式:1:游戏中心使用
     */
    const val VOUCHER_TYPE_NORMAL = 1

    /**
     * 代金券代金券使用方式:2:联网代金券
     */
    const val VOUCHER_TYPE_NET = 2

    /**
     * 代金券代金券使用方式:3:支付代金券
     */
    const val VOUCHER_TYPE_PAY = 3;

    /**
     * 代金券使用渠道:2:支付随心券
     */
    const val COUPON_SOURCE_PAY = 2

    /**
     * cardType 代金券类型:1:代金券
     */
    const val CARD_TYPE_CASH = 1

    /**
     * cardType 代金券类型:2:满减券
     */
    const val CARD_TYPE_FULL_REDUCTION = 2

    /**
     * cardType 代金券类型:3:折扣券
     */
    const val CARD_TYPE_DISCOUNT = 3

    /**
     * cardType 代金券类型:4:倍数券（固定倍数）
     */
    const val CARD_TYPE_CASH_MULTIPLE_FIXED = 4

    /**
     * cardType 代金券类型:5:倍数券（动态倍数）
     */
    const val CARD_TYPE_CASH_MULTIPLE_DYNAMIC = 5
}

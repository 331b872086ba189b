/*
 * Opens the expenses record list and its detail screen through the router. Each call builds a
 * request for a route path and fills extras under this object's KEY_ constants in an apply block.
 * It then launches the request with safeGo and the optional activity. The receiving screens read
 * the same keys, so these constants are the contract between both sides.
 */
package com.hihonor.gamecenter.bu_base.router.nav

import android.app.Activity

import com.hihonor.gamecenter.bu_base.router.GoRouterHelper

object ExpensesRecordHelper {
    /**
     * These string values are the extra names the target screens look up; changing one here
     * without changing the reader silently drops that argument.
     */
    const val KEY_FROM_VIP: String = "key_from_vip"
    const val KEY_PAY_AMOUNT_DOT: String = "key_pay_amount_dot"
    const val KEY_PAY_STATUS: String = "key_pay_status"
    const val KEY_PAY_AMOUNT: String = "key_pay_amount"
    const val KEY_PRODUCT_NAME: String = "key_product_name"
    const val KEY_APP_NAME: String = "key_app_name"
    const val KEY_TRANSACTION_NUMBER: String = "key_transaction_number"
    const val KEY_TRANSACTION_TIME: String = "key_transaction_time"
    const val KEY_TOTALHNCOINAMOUNT: String = "key_totalhncoinamount"
    const val KEY_REFUNDHONORCOIN: String = "key_refundhonorcoin"
    const val KEY_TOTALPOINTAMOUNT: String = "key_totalpointamount"
    const val KEY_TOTALCOUPONAMOUNT: String = "key_totalcouponamount"
    const val KEY_ORDERMONEY: String = "key_ordermoney"
    const val KEY_REFUNDHNCOINSTATUS: String = "key_refundhncoinstatus"


    /*跳转支付记录页面*/
    fun toExpensesRecordActivity(isFromVIP:Boolean,activity: Activity? = null) {
        // with brings GoRouterHelper's members into scope for the builder calls below.
        with(GoRouterHelper) {
            GoRouterHelper.build("/bu_mine/vip/ExpensesRecordActivity").apply {
                putBoolean(KEY_FROM_VIP,isFromVIP)
            }
                .safeGo(activity)
        }
    }

    /*跳转支付记录详情页面*/
    fun toExpensesRecordDetailActivity(
        payStatus: Boolean = false,
        payAmountDot: String? = "",
        payAmount: String? = "",
        productName: String? = "",
        appName: String? = "",
        transactionNumber: String? = "",
        transactionTime: Long = 0,
        activity: Activity? = null,
        totalHnCoinAmount: String? = "",
        refundHonorCoin: String = "",
        totalCouponAmount: String = "",
        totalPointAmount: String = "",
        orderMoney: String = "",
        refundHnCoinStatus: String = "",
    ) {
        with(GoRouterHelper) {
            // putLong takes the value before the key, the reverse of putString and putBoolean.
            GoRouterHelper.build("/bu_mine/vip/ExpensesRecordDetailsActivity").apply {
                // Every parameter has a default, so a caller may pass only the fields it knows;
                // strings then arrive empty, the time as 0 and the status as false.
                putBoolean(KEY_PAY_STATUS,payStatus)
                putString(KEY_PAY_AMOUNT_DOT,payAmountDot)
                putString(KEY_PAY_AMOUNT,payAmount)
                putString(KEY_PRODUCT_NAME,productName)
                putString(KEY_APP_NAME,appName)
                putString(KEY_TRANSACTION_NUMBER,transactionNumber)
                putLong(transactionTime,KEY_TRANSACTION_TIME)
                putString(KEY_ORDERMONEY,orderMoney)
                putString(KEY_REFUNDHONORCOIN,refundHonorCoin)
                putString(KEY_TOTALPOINTAMOUNT,totalPointAmount)
                putString(KEY_TOTALCOUPONAMOUNT,totalCouponAmount)
                // totalHnCoinAmount and the first five strings are nullable and may reach
                // putString as null, while the refund, coupon, point and order money strings are
                // not.
                putString(KEY_TOTALHNCOINAMOUNT,totalHnCoinAmount)
                putString(KEY_REFUNDHNCOINSTATUS,refundHnCoinStatus)
            }
                .safeGo(activity)
        }
    }
}

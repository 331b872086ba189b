/*
 * Gson-mapped entry of a consumption or refund record, pairing the growth value with order, refund
 * and payment breakdown details. Every field has a non-null default, so keys missing from the JSON
 * leave 0 or an empty string.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ConsumeGrowRespItem {
    @Expose
    @SerializedName("growVal")
    var growVal = 0

    /**
     * tradeTime is a Long number, while dataTime keeps the raw string sent by the server.
     */
    @Expose
    @SerializedName("tradeTime")
    var tradeTime: Long = 0

    @Expose
    @SerializedName("type")
    var type = 0

    @Expose
    @SerializedName("currency")
    var currency = ""

    @Expose
    @SerializedName("moneyFormat")
    var moneyFormat = ""

    @Expose
    @SerializedName("orderNo")
    var orderNo = ""

    @Expose
    @SerializedName("refundNo")
    var refundNo = ""

    @Expose
    @SerializedName("userId")
    var userId = ""

    @Expose
    @SerializedName("dataTime")
    var dataTime = ""

    @Expose
    @SerializedName("productName")
    var productName = ""

    @Expose
    @SerializedName("appName")
    var appName = ""

    /**
     * Amounts are held as strings, so any arithmetic on them needs parsing first.
     */
    @Expose
    @SerializedName("totalHnCoinAmount")
    var totalHnCoinAmount = ""

    @Expose
    @SerializedName("refundHonorCoin")
    var refundHonorCoin = ""

    @Expose
    @SerializedName("totalCouponAmount")
    var totalCouponAmount = ""

    @Expose
    @SerializedName("totalPointAmount")
    var totalPointAmount = ""

    @Expose
    @SerializedName("orderMoney")
    var orderMoney = ""

    @Expose
    @SerializedName("refundHnCoinStatus")
    var refundHnCoinStatus = ""
}

/*
 * Holds a user's available, used and expired coupon counts as parsed by Gson; a key missing from
 * the reply leaves its count at 0.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 *  用户可用券数量请求返回类
 */
data class CouponNum(
    @Expose
    @SerializedName("availableNum")
    var availableNum: Int = 0,//可用券数量
    @Expose
    @SerializedName("usedNum")
    var usedNum: Int = 0,//已使用券数量
    @Expose
    @SerializedName("invalidNum")
    var invalidNum: Int = 0 //已失效券数量
) {
    override fun toString(): String {
        return "CouponNum(availableNum=$availableNum, usedNum=$usedNum, invalidNum=$invalidNum)"
    }
}

/*
 * Response wrapper whose "data" member is parsed into CouponNum; data stays null when the reply
 * omits it, so readers must null-check it.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo

/**
 *  用户可用券数量请求返回类
 */
data class CouponNumResp(
    @Expose
    @SerializedName("data")
    var data: CouponNum? = null
) : BaseResponseInfo() {
    override fun toString(): String {
        return "CouponNumResp(data=$data)"
    }

}

/*
 * Response wrapper for coupon details: Gson puts the reply's "data" object into a CouponDetailDTO
 * and leaves it null when the object is absent.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.CouponDetailDTO

/**
 * 获取券详情返回数据
 */
class CouponDetailResp : BaseResponseInfo() {
    @Expose
    @SerializedName("data")
    var data: CouponDetailDTO? = null
}

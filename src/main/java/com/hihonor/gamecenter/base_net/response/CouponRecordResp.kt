/*
 * Response envelope for coupon records: inherited BaseResponseInfo fields plus a "data" object
 * parsed into CouponRecordData, then into each CouponRecord.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo

data class CouponRecordResp(
    @SerializedName("data")
    @Expose
    var data: CouponRecordData? = null,
) : BaseResponseInfo()

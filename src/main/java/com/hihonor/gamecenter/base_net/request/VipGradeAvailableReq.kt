/*
 * Data-class request naming a VIP ID and a grade, with optional coupon-type and batch-count
 * filters.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

/**
 * couponType and returnBatchNum default to 0 but are nullable, so a caller can pass null; Gson
 * drops null fields unless serializeNulls is enabled.
 */
public data class VipGradeAvailableReq(
    @Expose @SerializedName("vipId") var vipId: String,
    @Expose @SerializedName("grade") var grade: String,
    @Expose @SerializedName("couponType") var couponType: Int? = 0,
    @Expose @SerializedName("returnBatchNum") var returnBatchNum: Int? = 0,
) : BaseRequestInfo() {}

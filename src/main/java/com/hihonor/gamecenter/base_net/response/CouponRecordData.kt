/*
 * Holds the coupon records that CouponRecordResp carries under its "data" key; the list defaults
 * to null.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CouponRecordData(
    @SerializedName("list")
    @Expose
    var list: List<CouponRecord>? = null,
) : Serializable

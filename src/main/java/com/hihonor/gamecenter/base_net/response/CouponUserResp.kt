/*
 * Response whose "data" JSON array is read straight into VipUserCouponBean items; the list
 * defaults to an empty mutable list, not null.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.VipUserCouponBean

class CouponUserResp(
    @SerializedName("data")
    @Expose
    var data: List<VipUserCouponBean> = mutableListOf(),
) : BaseResponseInfo()

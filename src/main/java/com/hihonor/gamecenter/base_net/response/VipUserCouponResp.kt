/*
 * Maps the "data" object to an AllVipUserCouponBean over BaseResponseInfo; a plain class, so
 * comparison is by reference.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.AllVipUserCouponBean

class VipUserCouponResp (
    @Expose
    @SerializedName("data")
    var data: AllVipUserCouponBean? = null,
): BaseResponseInfo()

/*
 * Wraps the VIP user detail payload from the "data" key on top of BaseResponseInfo.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.VipUserDetailInfo

/**
 * The property is named mVipUserDetailInfo, but the JSON key stays "data", so renaming the
 * property leaves parsing unchanged.
 */
data class VipGetUserDetailResp(
    @Expose
    @SerializedName("data")
    var mVipUserDetailInfo: VipUserDetailInfo? = null
) : BaseResponseInfo()

/*
 * Wraps the VIP existence payload from the "data" key, together with the shared fields of
 * BaseResponseInfo.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.VipExistData

/**
 * data stays null when no payload is present.
 */
data class VipExistDataResp(
    @Expose
    @SerializedName("data")
    var data: VipExistData? = null
) : BaseResponseInfo()

package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo

/**
 * 我的礼包resp
 */
data class GiftRecordResp(
    /**
     * 我的礼包数据
     */
    @Expose
    @SerializedName("data")
    var data: GiftRecordData? = null,
) : BaseResponseInfo()

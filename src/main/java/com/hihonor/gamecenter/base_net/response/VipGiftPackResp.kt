/*
 * Gson fills the "data" object into an ExclusiveGiftDataBean on top of BaseResponseInfo; data
 * stays null unless set.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.ExclusiveGiftDataBean

data class VipGiftPackResp(
    @Expose
    @SerializedName("data")
    var data: ExclusiveGiftDataBean? = null,
) : BaseResponseInfo()

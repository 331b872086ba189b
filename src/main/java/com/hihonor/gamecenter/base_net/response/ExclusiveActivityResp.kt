/*
 * Response listing exclusive activities under "data", which starts as an empty mutable list before
 * any JSON is read.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.ExclusiveActivityBean

class ExclusiveActivityResp(
    @SerializedName("data") @Expose
    var data: List<ExclusiveActivityBean> = mutableListOf()
) : BaseResponseInfo()

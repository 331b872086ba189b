/*
 * Carries two integers, welfareTab and pageNum, each sent under a JSON key of the same name;
 * neither has a default.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

data class HotGameActivitySublistReq(
    @Expose
    @SerializedName("welfareTab")
    var welfareTab: Int,
    @Expose
    @SerializedName("pageNum")
    var pageNum: Int
) : BaseRequestInfo()

/*
 * Holds a reply's "data" array of BenefitBriefInfoBean beside the BaseResponseInfo fields.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.BenefitBriefInfoBean

/**
 * The field starts as an empty list, so a missing key gives an empty list, but its type still
 * permits null.
 */
data class WelfareHomeListResp(
    @Expose
    @SerializedName("data")
    var data: List<BenefitBriefInfoBean>? = arrayListOf()
): BaseResponseInfo()

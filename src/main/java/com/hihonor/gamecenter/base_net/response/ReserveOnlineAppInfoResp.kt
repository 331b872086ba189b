/*
 * Model for one list entry: an app detail and an apkSource, plus the tracking, applyId and
 * orderType fields it inherits from ReserveParamResp.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.data.AppDetailInfoBean

/**
 * Passes no arguments to its superclass, so inherited fields start at the ReserveParamResp
 * defaults until Gson fills them.
 */
class ReserveOnlineAppInfoResp(
    @Expose
    @SerializedName("appDetail")
    var detailInfo: AppDetailInfoBean? = null,
    @Expose
    @SerializedName("apkSource")
    var apkSource: String? = null

) :ReserveParamResp()

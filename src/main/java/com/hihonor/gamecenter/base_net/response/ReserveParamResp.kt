/*
 * Open base class for reservation responses. It holds four tracking parameters, applyId, orderType
 * and an AppUpdateCheckVO, and ReserveOnlineAppInfoResp extends it.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo

/**
 * String fields default to empty strings, while orderType and appUpdateCheckVO default to null. As
 * a result, only those two fields show that their key was missing.
 */
open class ReserveParamResp(
    @Expose
    @SerializedName("trackingParameter")
    var trackingParameter: String = "",
    @Expose
    @SerializedName("extraTrackingParameter")
    var extraTrackingParameter: String = "",
    @Expose
    @SerializedName("secondTrackingParameter")
    var secondTrackingParameter: String = "",
    @Expose
    @SerializedName("secondExtraTrackingParameter")
    var secondExtraTrackingParameter: String = "",
    @Expose
    @SerializedName("applyId")
    var applyId: String = "",
    @Expose
    @SerializedName("orderType")
    var orderType : Int?=null,
    @Expose
    @SerializedName("appUpdateCheckVO")
    var appUpdateCheckVO: AppUpdateCheckVO?=null,
):  BaseResponseInfo(){
}

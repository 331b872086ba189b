package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

/**
* <p>
*  mobileNumber 	reqInput 	String 	手机号
 * </p>
 */

data class SendVerifyCodeReq(
    @Expose
    @SerializedName("mobileNumber")
    var mobileNumber : String? = "",
): BaseRequestInfo()

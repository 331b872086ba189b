/*
 * Carries the activity page id, WeChat id, phone number and verification code for a registration
 * call, on top of the common fields inherited from BaseRequestInfo.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

data class RegisterReq(
    //活动页面id
    @Expose
    @SerializedName("activityPageId")
    var activityPageId: Long? = 0L,
    //微信id
    @Expose
    @SerializedName("wxid")
    var wxid: String? = "",
    //手机号
    @Expose
    @SerializedName("mobileNumber")
    var mobileNumber: String? = "",
    //验证码
    @Expose
    @SerializedName("verifyCode")
    var verifyCode: String? = ""
) : BaseRequestInfo()

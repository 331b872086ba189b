package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.GiftInfoBean
import com.hihonor.gamecenter.base_net.data.GiftRoleBean
import com.hihonor.gamecenter.base_net.data.GiftServiceAreaBean

data class WelfareTakeGiftResp(

    @Expose
    @SerializedName("data")
    var data: GiftInfoBean? = null,
    @Expose
    @SerializedName("serviceAreaBean")
    var serviceAreaBean: GiftServiceAreaBean? = null,
    @Expose
    @SerializedName("roleBean")
    var giftRoleBean: GiftRoleBean? = null,
    var position: Int = 0   //主动传入

) : BaseResponseInfo()

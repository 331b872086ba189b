package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

/**
 * @Desc :领取礼包接口参数
 */
data class ReceiveGiftReq(
    @SerializedName("pName")
    @Expose
    var packageName: String = "",

    @SerializedName("giftId")
    @Expose
    var giftId: String = "",

    @SerializedName("realmId")
    @Expose
    var realmId: String = "",

    @SerializedName("roleId")
    @Expose
    var roleId: String = ""
) : BaseRequestInfo()

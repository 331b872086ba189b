package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo
import com.hihonor.gamecenter.base_net.data.GameUpdateBean

/**
 * 根据包名获取详情
 */

data class GetAppDetailReq(

    @Expose
    @SerializedName("appLst")
    var appList: List<GameUpdateBean>? = null,


    @Expose
    @SerializedName("resId")
    var resId: Int = 0,

    @Expose
    @SerializedName("pName")
    var packageName: String = "",


    @Expose
    @SerializedName("resType")
    var resType: Int = 1,


    @Expose
    @SerializedName("ver")
    private var packageVersion: Int = 0,


    @Expose
    @SerializedName("fileSha256")
    private val fileSha256: String? = null,


    @Expose
    @SerializedName("loginUserId")
    private val loginUserId: String? = null,


    @Expose
    @SerializedName("marketId")
    private val marketId: String? = null

) : BaseRequestInfo()

package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.AppDetailInfoBean

/**
 * 获取详情页信息响应实体
 */
data class AppDetailResp(
    @Expose
    @SerializedName("detailInfo")
    var detailInfo: AppDetailInfoBean? = null

) : BaseResponseInfo()

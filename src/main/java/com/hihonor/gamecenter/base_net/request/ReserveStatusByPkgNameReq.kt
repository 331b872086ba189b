package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo
import com.hihonor.gamecenter.base_net.data.H5AppInfoBean

/**
 * 预约状态查询request
 * @property packageNames List<String>
 * @property h5AppLst List<H5AppInfoBean>?
 * @constructor
 */
data class ReserveStatusByPkgNameReq(
    @Expose
    @SerializedName(value = "packageNames")
    var packageNames: List<String>,

    @Expose
    @SerializedName(value = "h5AppLst")
    var h5AppLst: List<H5AppInfoBean>? = null,
):BaseRequestInfo()

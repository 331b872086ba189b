package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.AppInfoBean

/**
 * @Desc 拉取更新资源更新操作结果
 **/

data class GameUpdateResp(
    @Expose
    @SerializedName("duration")
    var duration: String? = null,

    @Expose
    @SerializedName("isForcedUp")
    var isForcedUp: Int = 0,

    @Expose
    @SerializedName("isZeroFlow")
    var isZeroFlow: Int = 0,

    @Expose
    @SerializedName("randTimelong")
    var randTimelong: Int = 0,

    @Expose
    @SerializedName("spreadTime")
    var spreadTime: Int = 0,

    @Expose
    @SerializedName("zeroFlowTime")
    var zeroFlowTime: Int = 0,

    @Expose
    @SerializedName("appLst")
    var appList: List<AppInfoBean>? = null,

    @Expose
    @SerializedName("zeroWhitePkg")
    var zeroWhitePkg: ArrayList<String>? = null,

    @Expose
    @SerializedName("zeroFlowIntervalTime")
    var zeroFlowIntervalTime: Int = 0,

    @Expose
    @SerializedName("gamePkgUninstall")
    var validGamePkgNames: ArrayList<String>? = null,

    @Expose
    @SerializedName("uninstallAppList")
    var uninstallAppList: ArrayList<AppInfoBean>? = null,

    ) : BaseResponseInfo()

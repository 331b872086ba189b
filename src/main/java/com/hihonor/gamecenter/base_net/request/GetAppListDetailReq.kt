/*
 * Request body naming the packages whose app details are wanted, serialized by Gson under explicit
 * JSON keys.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo
import com.hihonor.gamecenter.base_net.data.GameUpdateBean
import com.hihonor.gamecenter.base_net.data.H5AppInfoBean

/**
 * Wire keys differ from property names: appList is sent as appLst, h5AppLst as orderAppLst and
 * h5Req as scenario; pNames is the only property without a default.
 */
data class GetAppListDetailReq(
    @Expose @SerializedName("pNames") var pNames: List<String>,
    @Expose @SerializedName("appLst") var appList: List<GameUpdateBean>? = null,
    @Expose @SerializedName("orderAppLst") var h5AppLst: List<H5AppInfoBean>? = null,
    @Expose @SerializedName("scenario") var h5Req: Int = 0,
) : BaseRequestInfo()

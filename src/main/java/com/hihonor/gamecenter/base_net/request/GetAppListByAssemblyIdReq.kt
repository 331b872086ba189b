/*
 * Request body that sends an assemblyId and a list of GameUpdateBean entries, extending
 * BaseRequestInfo.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo
import com.hihonor.gamecenter.base_net.data.GameUpdateBean

/**
 * The property h5Req is sent under the key scenario and defaults to 0, so renaming it does not
 * change the request.
 */
data class GetAppListByAssemblyIdReq(
    @Expose
    @SerializedName("assemblyId")
    var assemblyId: String? = null,

    @Expose
    @SerializedName("appLst")
    var appList: List<GameUpdateBean>? = null,
    @Expose
    @SerializedName("scenario")

    var h5Req: Int = 0
): BaseRequestInfo()

/*
 * Carries the AppInfoBean list from the "appInfos" key over BaseResponseInfo; the list stays null
 * when the key is absent.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.AppInfoBean

class MyReserveAppListResp : BaseResponseInfo() {
    @SerializedName("appInfos")
    @Expose
    var appInfos: List<AppInfoBean>? = null


}

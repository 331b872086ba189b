/*
 * Request body sending a VIP grade and a list of GameUpdateBean entries, together with
 * BaseRequestInfo's fields.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo
import com.hihonor.gamecenter.base_net.data.GameUpdateBean

data class ExclusiveGiftReq(
    @Expose
    @SerializedName("vipGrade")
    var vipGrade: Int = 1,
    @Expose
    @SerializedName("appLst")
    var appList: List<GameUpdateBean>? = null,
) : BaseRequestInfo() {
    override fun toString(): String {
        return "ExclusiveGiftReq(vipGrade=$vipGrade, appList=$appList)"
    }
}

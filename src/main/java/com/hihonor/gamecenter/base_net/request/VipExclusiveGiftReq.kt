/*
 * Paged request holding a VIP grade and a GameUpdateBean list, serialized by Gson under the
 * annotated keys.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo
import com.hihonor.gamecenter.base_net.data.GameUpdateBean

/**
 * The defaults ask for page 1 of 20 items at grade 1 with acquireCount 0, and appList goes out
 * under the key "appLst", not its property name.
 */
data class VipExclusiveGiftReq(
    @SerializedName("vipGrade")
    @Expose
    var vipGrade: Int = 1,

    @SerializedName("pageNum")
    @Expose
    var pageNum: Int = 1,

    @SerializedName("appLst")
    @Expose
    var appList: List<GameUpdateBean>? = null,

    @SerializedName("acquireCount")
    @Expose
    var acquireCount: Int = 0,

    @SerializedName("pageSize")
    @Expose
    var pageSize: Int = 20

) : BaseRequestInfo()

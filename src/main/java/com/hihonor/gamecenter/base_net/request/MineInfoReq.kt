/*
 * Gson request body extending BaseRequestInfo with unsupported type codes and a GameUpdateBean
 * list sent under the key appLst.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo
import com.hihonor.gamecenter.base_net.data.GameUpdateBean

/**
 * notSupportTypes has no default, so callers must pass it, even if null.
 */
data class MineInfoReq(
    @SerializedName("notSupportTypes") @Expose
    var notSupportTypes: List<Int>?,
    @SerializedName("appLst") @Expose
    var appList: List<GameUpdateBean>? = null
) : BaseRequestInfo()

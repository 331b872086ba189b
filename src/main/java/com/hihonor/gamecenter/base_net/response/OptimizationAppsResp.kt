/*
 * Pairs a ConfBean from "conf" with an AppListBean list from "appList", on top of
 * BaseResponseInfo, and defines equality and hashing over those two fields only.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import java.io.Serializable

data class OptimizationAppsResp(
    @SerializedName("conf")
    @Expose
    var conf: ConfBean? = null,
    @SerializedName("appList")
    @Expose
    var appList: List<AppListBean>? = null
): BaseResponseInfo(), Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OptimizationAppsResp) return false

        if (conf != other.conf) return false
        if (appList != other.appList) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: conf null and an empty appList gives 31 * 0 + 1 = 1, since an empty list hashes
        // to 1.
        var result = conf?.hashCode() ?: 0
        result = 31 * result + (appList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OptimizationAppsResp(conf=$conf, appList=$appList)"
    }
}

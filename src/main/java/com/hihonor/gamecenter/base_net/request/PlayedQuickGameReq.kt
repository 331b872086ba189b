/*
 * Request body with three nullable, mutable fields set after construction, since the class takes
 * no constructor parameters.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo
import com.hihonor.gamecenter.base_net.data.PlayedQuickInfoBean

class PlayedQuickGameReq : BaseRequestInfo() {
    @Expose
    @SerializedName("packageNames")
    var packageNames: MutableList<String>? = null

    /**
     * Kotlin name differs from its JSON key, localPlayedQuickInfos.
     */
    @Expose
    @SerializedName("localPlayedQuickInfos")
    var packageNameDurations: MutableList<PlayedQuickInfoBean>? = null

    @Expose
    @SerializedName("assId")
    var assId: Int? = null
}

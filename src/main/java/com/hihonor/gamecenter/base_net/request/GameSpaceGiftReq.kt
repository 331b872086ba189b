/*
 * Holds the parameters of a paged request that carries two lists of GameUpdateBean. Gson writes
 * each property under its SerializedName key, alongside whatever BaseRequestInfo adds.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo
import com.hihonor.gamecenter.base_net.data.GameUpdateBean

/**
 * The defaults ask for page 1 of 6 items, with start 0 and fixed 16. The property fixedLength goes
 * out under the key fixed, so renaming it leaves the JSON unchanged.
 */
data class GameSpaceGiftReq(
    @Expose
    @SerializedName("start")
    var start: Int = 0,
    @Expose
    @SerializedName("fixed")
    var fixedLength: Int = 16,
    @Expose
    @SerializedName("assIndex")
    var assIndex: Int = 1,
    @Expose
    @SerializedName("pageId")
    var pageId: String? = null,
    @Expose
    @SerializedName("pageNum")
    var pageNum: Int = 1,
    @Expose
    @SerializedName("pageSize")
    var pageSize: Int = 6,
    @Expose
    @SerializedName("appLst")
    var appLst: List<GameUpdateBean>? = null,
    @Expose
    @SerializedName("gameSpaceAppLst")
    var gameSpaceAppLst: List<GameUpdateBean>? = null,
    @Expose
    @SerializedName("type")
    var type: String? = null
) : BaseRequestInfo() {
}

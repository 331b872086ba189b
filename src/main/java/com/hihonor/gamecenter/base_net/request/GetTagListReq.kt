/*
 * Holds the parameters of a tag list request as a Gson-serialized data class on BaseRequestInfo.
 * Paging defaults to start 0 and fixed 10, while labelId, labelName and appList stay null until
 * set.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo
import com.hihonor.gamecenter.base_net.data.GameUpdateBean

data class GetTagListReq(
    @Expose
    @SerializedName("labelId")
    var labelId: Long? = null,

    @Expose
    @SerializedName("labelName")
    var labelName: String? = null,

    @Expose
    @SerializedName("start")
    var start: Int = 0,

    @Expose
    @SerializedName("fixed")
    var fixed: Int = 10,

    @Expose
    @SerializedName("appList")
    var appList: List<GameUpdateBean>? = null
) : BaseRequestInfo()

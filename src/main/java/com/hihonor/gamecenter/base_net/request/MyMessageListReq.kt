/*
 * Holds the paging and tab values Gson serializes for a message-list request, with every field
 * starting as null.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

data class MyMessageListReq(
    @SerializedName("pageNum")
    @Expose
    var pageNum: Int? = null,

    @SerializedName("pageSize")
    @Expose
    var pageSize: Int? = null,

    @SerializedName("tabType")
    @Expose
    var tabType: Int? = null,
) : BaseRequestInfo()

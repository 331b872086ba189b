/*
 * Holds the page number, starting at 1, that Gson serializes for an opening-record request.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

data class OpeningRecordReq(
    @SerializedName("pageNum")
    @Expose
    var pageNum: Int = 1
) : BaseRequestInfo()

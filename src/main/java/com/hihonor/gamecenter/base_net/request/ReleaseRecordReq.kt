/*
 * Request built on BaseRequestInfo that carries a single page number, pageNum, which defaults to 1
 * when not given.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

data class ReleaseRecordReq (
    @SerializedName("pageNum")
    @Expose
    var pageNum: Int = 1,
    ):BaseRequestInfo()

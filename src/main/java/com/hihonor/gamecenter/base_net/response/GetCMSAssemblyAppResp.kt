/*
 * Maps a paged JSON reply with one AssemblyInfoBean, a result code and paging counters.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean

class GetCMSAssemblyAppResp : BaseResponseInfo() {

    /**
     * Read from the JSON key assInfo, whatever the property is named.
     */
    @SerializedName("assInfo")
    @Expose
    var assemblyInfo: AssemblyInfoBean? = null

    @SerializedName("result")
    @Expose
    var result: Int = 0

    @SerializedName("start")
    @Expose
    var start: Int = 0

    /**
     * pageNum through itemTotal default to -1, so an absent key differs from a reported 0.
     */
    @SerializedName("pageNum")
    @Expose
    var pageNum: Int = -1

    @SerializedName("pageSize")
    @Expose
    var pageSize: Int = -1

    @SerializedName("pageTotal")
    @Expose
    var pageTotal: Int = -1

    @SerializedName("itemTotal")
    @Expose
    var itemTotal: Int = -1

}

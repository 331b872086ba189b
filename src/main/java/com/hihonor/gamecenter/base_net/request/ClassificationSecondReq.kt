/*
 * Carries only a request type and page id, with the same -2 and 0L defaults as
 * ClassificationAppListReq.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

class ClassificationSecondReq : BaseRequestInfo() {
    @SerializedName("reqType")
    @Expose
    var reqType = -2

    @SerializedName("pageId")
    @Expose
    var pageId: Long? = 0L
}

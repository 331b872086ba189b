/*
 * Request body carrying a scene number and a page id, which Gson writes under the keys scene and
 * pageId.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

data class PreviewHomeWelfareLiStReq(
    @SerializedName("scene")  @Expose var scene: Int = 0,
    @SerializedName("pageId") @Expose var pageId: String = ""
) : BaseRequestInfo()

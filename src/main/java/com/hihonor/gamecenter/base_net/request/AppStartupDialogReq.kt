/*
 * Request body carrying a scene and page id, written by Gson under those keys, defaulting to zero
 * and empty.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

data class AppStartupDialogReq(
    @SerializedName("scene") @Expose
    var scene: Int = 0,
    @SerializedName("pageId") @Expose
    var pageId: String = ""
) : BaseRequestInfo()

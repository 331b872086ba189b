/*
 * Preview request: scene defaults to 0 and pageId is optional, and as a plain class it lacks
 * generated equals and copy.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

class GameOperationPreviewReq(
    @Expose
    @SerializedName("scene")
    var scene: Int = 0,
    @Expose
    @SerializedName("pageId")
    var pageId: String? = null,
) : BaseRequestInfo()

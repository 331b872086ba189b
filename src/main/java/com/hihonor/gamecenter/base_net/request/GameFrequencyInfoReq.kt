/*
 * Request body with a single optional notificationScene string; it is private, so it can only be
 * set at construction.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

data class GameFrequencyInfoReq(
    @Expose
    @SerializedName("notificationScene")
    private val notificationScene: String? = null
) : BaseRequestInfo()

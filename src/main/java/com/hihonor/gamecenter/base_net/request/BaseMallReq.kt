/*
 * Base request body for mall calls that adds flowCode, pageId and sourceLink to BaseRequestInfo.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

/**
 * Open so subclasses such as CancelOrderReq serialize these three nullable fields alongside their
 * own.
 */
open class BaseMallReq(
    @Expose
    @SerializedName("flowCode")
    var flowCode: String? = null,

    @Expose
    @SerializedName("pageId")
    var pageId: String? = null,

    @Expose
    @SerializedName("sourceLink")
    var sourceLink: String? = null
) : BaseRequestInfo()

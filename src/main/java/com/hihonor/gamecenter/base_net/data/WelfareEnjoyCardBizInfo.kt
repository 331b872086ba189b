/*
 * Wraps the optional tag data of a welfare enjoy card; tags defaults to null.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WelfareEnjoyCardBizInfo(
    @Expose
    @SerializedName("tags")
    var tags: WelfareEnjoyCardFlagTags? = null
) : Serializable

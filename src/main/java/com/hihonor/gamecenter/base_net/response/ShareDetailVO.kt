/*
 * Share detail model carrying only the URL read from shareUrl.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ShareDetailVO(
    @Expose
    @SerializedName("shareUrl")
    var shareUrl: String? = null,
)

package com.hihonor.marketcore.handlers.download.down

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Download link request result
 */

@Keep
data class DownloadLinkInfo(
    /**
     * Download link
     */
    @Expose
    @SerializedName("link")
    var link: String = "",

    /**
     * Download link code
     */
    @Expose
    @SerializedName("linkCode")
    var linkCode: String = ""
)

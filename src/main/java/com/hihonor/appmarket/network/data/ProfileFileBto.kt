/*
 * Gson model for a downloadable profile file, giving its size, SHA-256 text, URL and URL meta
 * path; the JSON key downloadUrl fills downUrl.
 */
package com.hihonor.appmarket.network.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class ProfileFileBto : Serializable {
    @SerializedName("fileSize")
    var fileSize: Long = 0

    @SerializedName("fileSha256")
    var fileSha256: String = ""

    @SerializedName("downloadUrl")
    var downUrl: String = ""

    @SerializedName("downloadUrlMetaPath")
    var downloadUrlMetaPath: String = ""
}

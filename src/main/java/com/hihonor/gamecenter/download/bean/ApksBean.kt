/*
 * Holds one APK download entry: its download URL, file size and SHA-256 string. Gson maps these to
 * the JSON keys downUrl, fileSize and fileSha256. toString prints all three under the label
 * ApkDetails.
 */
package com.hihonor.gamecenter.download.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ApksBean : Serializable {
    @SerializedName("downUrl")
    var downUrl: String? = null
    @SerializedName("fileSize")
    var fileSize: Long = 0
    @SerializedName("fileSha256")
    var fileSha256: String? = null

    override fun toString(): String {
        return StringBuilder()
            .append("ApkDetails{")
            .append("downUrl='").append(downUrl).append('\'')
            .append(", fileSize=").append(fileSize)
            .append(", fileSha256='").append(fileSha256).append('\'')
            .append('}')
            .toString()
    }
}

/*
 * Describes one APK download for Gson: its URL, size and SHA-256 text, with toString giving a
 * readable dump.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ApkDetails : Serializable {
    @SerializedName("downUrl")
    var downUrl: String? = null

    @SerializedName("fileSize")
    var fileSize: Long = 0

    @SerializedName("fileSha256")
    var fileSha256: String? = null

    /**
     * Null strings print as the text null inside the quotes.
     */
    override fun toString(): String {
        return "ApkDetails{" +
                "downUrl='" + downUrl + '\'' +
                ", fileSize=" + fileSize +
                ", fileSha256='" + fileSha256 + '\'' +
                '}'
    }
}

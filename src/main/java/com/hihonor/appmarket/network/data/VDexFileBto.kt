/*
 * Describes one vdex file download parsed by Gson: its URL, meta path, byte size and SHA-256. The
 * initial empty or zero values remain when the JSON lacks a key.
 */
package com.hihonor.appmarket.network.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 应用的 vdex 文件下载信息
 */
@Keep
class VDexFileBto : Serializable {
    @SerializedName("fileSha256")
    var fileSha256: String = ""

    @SerializedName("downloadUrl")
    var downloadUrl: String = ""

    @SerializedName("fileSize")
    var fileSize: Long = 0

    @SerializedName("downloadUrlMetaPath")
    var downloadUrlMetaPath: String = ""
}

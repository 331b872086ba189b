/*
 * Holds the server's diff package entry. fileSha256 is filled from the JSON key fileIdentifier
 * rather than from a key of its own name.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 描述：接口返回的差量包的信息
 */
class DiffApkBean(
    @Expose
    @SerializedName("downUrl")
    var downUrl: String?,//差量包下载信息

    @Expose
    @SerializedName("fileSize")
    var fileSize: Long,//文件大小信息

    @Expose
    @SerializedName("fileIdentifier")
    var fileSha256: String?,//差量包文件的SHA256摘要值

) : Serializable {
    var fileSizeString: String? = ""
}

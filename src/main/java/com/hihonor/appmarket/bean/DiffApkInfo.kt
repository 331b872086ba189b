/*
 * Holds the description of an incremental (diff) package, filled by Gson from the JSON keys named
 * in each @SerializedName. Kotlin names can differ from those keys, as fileSha256 reads
 * fileIdentifier. Being Serializable, an instance can go through Java serialization, for example
 * into a Bundle.
 */
package com.hihonor.appmarket.bean

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class DiffApkInfo : Serializable {

    /**
     * 增量类型
     */
    @Expose
    @SerializedName("diffType")
    var diffType: String? = null

    /**
     * 文件大小
     */
    @Expose
    @SerializedName("fileSize")
    var fileSize: Long = 0

    /**
     * 唯一标识(备注:sha256)
     */
    @Expose
    @SerializedName("fileIdentifier")
    var fileSha256: String? = null

    /**
     * 文件下载地址
     */
    @Expose
    @SerializedName("downUrl")
    var downUrl: String? = null

    @Expose
    @SerializedName("downloadUrlMetaPath")
    var downMetaPath: String? = null

    /**
     * The class has a no-argument constructor, so Gson keeps -1 when the key is absent from the
     * JSON.
     */
    @Expose
    @SerializedName("xDownloadId")
    var xDownloadId: Int = -1

    /**
     * 增量算法
     */
    @Expose
    @SerializedName("diff_algorithm")
    var diffAlgorithm: String? = null

    /**
     * 增量算法参数
     */
    @Expose
    @SerializedName("diff_param")
    var diffParam: String? = null

    /**
     * 合并算法
     */
    @Expose
    @SerializedName("patch_algorithm")
    var patchAlgorithm: String? = null

    /**
     * 合并算法参数
     */
    @Expose
    @SerializedName("patch_param")
    var patchParam: String? = null

    /**
     * 节省大小
     */
    @Expose
    @SerializedName("save_size")
    var reducedSize: Long = 0

    /**
     * 节省百分比
     */
    @Expose
    @SerializedName("compression_ratio")
    var compressionRatio: Int = 0
}

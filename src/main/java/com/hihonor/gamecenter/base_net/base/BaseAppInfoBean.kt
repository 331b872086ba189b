/*
 * Gson-mapped download information for an app. Integer flags from the server are read through
 * boolean helper methods that count only the value 1 as true. The file size getter prefers the
 * summed sizes of the split packages in `apks` and falls back to the stored `fileSize`. Only
 * fields marked `@Expose` are handled when Gson is configured to use that annotation.
 */
package com.hihonor.gamecenter.base_net.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.data.ApkDetails
import com.hihonor.gamecenter.base_net.data.DiffApkBean

open class BaseAppInfoBean :
    BaseDownloadInfo() {
    /**
     * 文件大小
     */
    @Expose
    @SerializedName("fileSize")
    private var fileSize: Long = 0

    @Expose
    @SerializedName("isReplacedUp")
    var isReplacedUp: Int? = null

    @Expose
    @SerializedName("replaceTargetPackageName")
    var replaceTargetPackageName: String? = null

    /**
     * 是否支持高版本替换
     */
    @Expose
    @SerializedName("replaceHighVersionEnable")
    var replaceHighVersionEnable: Int? = null

    @Expose
    @SerializedName("trackingExpiredTime")
    var trackingExpiredTime: Int? = null

    /**
     * 多包情况详情数组
     */
    @Expose
    @SerializedName("apks")
    var apks: Array<ApkDetails>? = null

    /**
     * 增量包相关信息
     */
    @Expose
    @SerializedName("diffApk")
    var diffApk: DiffApkBean? = null


    @Expose
    @SerializedName("apkSign")
    var apkSign: String? = null

    /**
     * The JSON key `apkIdentifier` is mapped to this differently named property.
     */
    @Expose
    @SerializedName("apkIdentifier")
    var newApkSha256: String? = null

    @Expose
    @SerializedName("impId")
    var impId: String? = null

    @Expose
    @SerializedName("isSkipUpdate")
    var isSkipUpdate: Boolean? = null

    @Expose
    @SerializedName("gameType")
    var gameType: Int? = null

    @Expose
    @SerializedName("displayAnimation")
    var displayAnimation: Int = 0

    /**
     * Example: `isReplacedUp` 1 with a null or empty `replaceTargetPackageName` gives true, and
     * with "x" as the target gives false.
     */
    fun isSamePkgNameReplacedUp(): Boolean {
        return isReplacedUp != null && isReplacedUp == 1 &&
                replaceTargetPackageName.isNullOrEmpty()
    }

    /**
     * Opposite of `isSamePkgNameReplacedUp` whenever `isReplacedUp` is 1; both return false for
     * null, 0 or any other value.
     */
    fun isDiffPkgNameReplacedUp(): Boolean {
        return isReplacedUp != null && isReplacedUp == 1 &&
                !replaceTargetPackageName.isNullOrEmpty()
    }

    fun isReplacedUpEnabled(): Boolean {
        return isReplacedUp != null && isReplacedUp == 1
    }

    /**
     * A null value or any value other than 1 counts as disabled.
     */
    fun isReplaceHighVersionEnable(): Boolean {
        return replaceHighVersionEnable != null && replaceHighVersionEnable == 1
    }


    fun setFileSize(fileSize: Long) {
        this.fileSize = fileSize
    }

    /**
     * Example: apks with sizes 10 and 20 return 30. If `apks` is null or empty, or the sizes sum
     * to 0 or less, the stored `fileSize` is returned.
     */
    fun getFileSize(): Long {
        var totalFileSize: Long = 0
        if (apks != null && apks!!.isNotEmpty()) {
            for (apk in apks!!) {
                totalFileSize += apk.fileSize
            }
        }
        return if (totalFileSize > 0) {
            totalFileSize
        } else {
            fileSize
        }
    }
}

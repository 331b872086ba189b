/*
 * Gson-mapped update record for one package, carrying version, hash, install and startup data, an
 * optional diff APK and an optional list of APK details.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GameUpdateBean(
    @Expose @SerializedName("pName") var packageName: String? = null,
    @Expose @SerializedName("ver") var versionCode:Int?=null,
    @Expose @SerializedName("versionName") var versionName: String? = null,
    @Expose @SerializedName("sha256") var sha256: String? = null,
    @Expose @SerializedName("fileSha256") var fileSha256: String? = null,
    @Expose @SerializedName("installSourceApk") var installSourceApk: String? = null,
    @Expose @SerializedName("installTime") var installTime:Long?=null,
    @Expose @SerializedName("startupTime") var startupTime:Long?=null,
    @Expose @SerializedName("diffApk")var diffApk: DiffApkBean? = null,
    @Expose @SerializedName("apkIdentifier")var newApkSha256: String? = null,
    @Expose @SerializedName("apks")var apks: MutableList<ApkDetails>? = null,
    @Expose @SerializedName("name")var name: String? = null,
    @Expose @SerializedName("md5")var md5: String? = null,
    @Expose @SerializedName("verCode")var verCode:String?=null,
    @Expose @SerializedName("verName")var verName:String?=null,
)

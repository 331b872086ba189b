package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 *
 * @Des:应用信息
 *
 */
data class AppGiftInfoVOListBean(
    @Expose
    @SerializedName("apkId")
    var apkId: Long = 0,
    @Expose
    @SerializedName("benefitInfoList")
    var benefitInfoList: List<BenefitInfoList>? = null,

    @Expose
    @SerializedName("packageName")
    var packageName: String = "",
    @Expose
    @SerializedName("url")
    var url: String? = null,
    @Expose
    @SerializedName("urlType")
    var urlType: Int = 5,
    @Expose
    @SerializedName("gameRelationalDetail")
    var gameRelationalDetail: GameRelationalDetail? = null,
    @Expose
    @SerializedName("apks")
    var apks: List<ApkDetails>? = null,
    @Expose
    @SerializedName("diffApk")
    var diffApk: DiffApkBean? = null,
    @Expose
    @SerializedName("apkIdentifier")
    var newApkSha256: String? = null,
    @Expose
    @SerializedName("honorPackageName")
    var honorPackageName: String? = null,
    @Expose
    @SerializedName("verCode")
    var versionCode: Int? = 0
) : Serializable

/*
 * Holds one app entry that Gson maps from JSON keys of the same names; it is Serializable so it
 * can be passed whole. Equality and hashing cover all thirteen fields, so two entries match only
 * when every field matches, including the local channelInfo.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class WelfareAppInfo(
    @Expose
    @SerializedName("iconUrl")
    var iconUrl: String,
    @Expose
    @SerializedName("apkName")
    var apkName: String,
    @Expose
    @SerializedName("packageName")
    var packageName: String,
    @Expose
    @SerializedName("id")
    var id: Int,
    @Expose
    @SerializedName("verCode")
    var verCode: Int,
    @Expose
    @SerializedName("verName")
    var verName: String,
    @Expose
    @SerializedName("url")
    var url: String? = null,
    @Expose
    @SerializedName("urlType")
    var urlType: Int = 5,
    @Expose
    @SerializedName("iconCorner")
    var iconCorner: IconCorner? = null,
    @Expose
    @SerializedName("dynamicIcon")
    var dynamicIcon: DynamicIcon? = null,
    @Expose
    @SerializedName("impId")
    var impId: String? = null,
    @Expose
    @SerializedName("exItemReportInfo")
    var exItemReportInfo: String? = null,
    var channelInfo: String = ""
) : Serializable {

    /**
     * The checks stop at the first differing field. Nullable fields compare with Kotlin's
     * null-aware !=, so two nulls are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WelfareAppInfo) return false

        if (iconUrl != other.iconUrl) return false
        if (apkName != other.apkName) return false
        if (packageName != other.packageName) return false
        if (id != other.id) return false
        if (verCode != other.verCode) return false
        if (verName != other.verName) return false
        if (url != other.url) return false
        if (urlType != other.urlType) return false
        if (iconCorner != other.iconCorner) return false
        if (dynamicIcon != other.dynamicIcon) return false
        if (impId != other.impId) return false
        if (exItemReportInfo != other.exItemReportInfo) return false
        if (channelInfo != other.channelInfo) return false
        return true
    }

    /**
     * Each step multiplies the running value by 31 and adds the next field's hash, and a null
     * field adds 0. Because every field is a var, changing one alters the hash of an entry already
     * stored in a hash-based set or map.
     */
    override fun hashCode(): Int {
        var result = iconUrl.hashCode()
        result = 31 * result + apkName.hashCode()
        result = 31 * result + packageName.hashCode()
        result = 31 * result + id
        result = 31 * result + verCode
        result = 31 * result + verName.hashCode()
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + urlType
        result = 31 * result + (iconCorner?.hashCode() ?: 0)
        result = 31 * result + (dynamicIcon?.hashCode() ?: 0)
        result = 31 * result + (impId?.hashCode() ?: 0)
        result = 31 * result + (exItemReportInfo?.hashCode() ?: 0)
        result = 31 * result + channelInfo.hashCode()
        return result
    }
}

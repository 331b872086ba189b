/*
 * Carries one app entry from a JSON response, mapped by Gson through the @SerializedName keys. It
 * extends BaseAppInfoBean, which supplies the apks and isReplacedUp properties that toString
 * reads. Since every constructor parameter has a default, Kotlin also generates a no-argument
 * constructor, so absent keys keep 0, false, null or -1 for businessType.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseAppInfoBean

public data class SimpleAppInfoResp constructor(
    @Expose
    @SerializedName("apkId")
    public var apkId: Int = 0,
    @Expose
    @SerializedName("apkName")
    public var apkName: String? = null,
    @Expose
    @SerializedName("pName")
    public var pName: String? = null,
    @Expose
    @SerializedName("downUrl")
    public var downUrl: String? = null,
    @Expose
    @SerializedName("md5")
    public var md5: String? = null,
    @Expose
    @SerializedName("verCode")
    public var verCode: Int = 0,
    @Expose
    @SerializedName("iconUrl")
    public var iconUrl: String? = null,
    @Expose
    @SerializedName("hot")
    public var hot: Int = 0,
    @Expose
    @SerializedName("isDeveloperGame")
    public var isDeveloperGame: Boolean = false,
    @Expose
    @SerializedName("businessType")
    public var businessType: Int = -1,
    @Expose
    @SerializedName("pkgChannel")
    public var pkgChannel: Int = 0
) :
    BaseAppInfoBean() {
    /**
     * Replaces the data-class toString with a short summary that prints a few fields and only the
     * number of apks, not their contents.
     */
    override fun toString(): String {
        val name = this.apkName
        val packageName = this.pName
        val versionCode = this.verCode
        val developerGame = this.isDeveloperGame
        // Copying the inherited property into a local val allows a smart cast, so the null check
        // and the size read use the same value.
        val apks = this.apks
        // A null list prints "apks=null" and an empty list prints "apks=0", so the two cases stay
        // distinguishable.
        val apkCount: Int? = if (apks != null) apks.size else null
        // Concatenation prints null as the text null; for example, apkName null, pName "a" and
        // verCode 3 give SimpleAppInfo{apkName='null', pName='a', verCode='3', ...}.
        return "SimpleAppInfo{apkName='" + name + "'," + " pName='" + packageName + "'," + " verCode='" + versionCode + "', isDeveloperGame=" + developerGame + ", apks=" + apkCount + ", isReplacedUp=" + this.isReplacedUp + "}"
    }
}

/*
 * Gson model for one game node, mapping each wire field by @SerializedName and @Expose. @Keep
 * holds the class through code shrinking, and Serializable lets a whole node be passed in
 * serialized form.
 */
package com.hihonor.appmarket.network.data

import android.text.TextUtils
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class GameNodeInfo : Serializable {
    @SerializedName("onlineTime")
    @Expose
    var onlineTime: Long = 0

    @SerializedName("nodeName")
    @Expose
    var nodeName: String = ""

    @SerializedName("nodeType")
    @Expose
    var nodeType: Int = 0

    @SerializedName("onlineStatus")
    @Expose
    var onlineStatus: Int? = null

    @SerializedName("cmsReserveStatus")
    @Expose
    var cmsReserveStatus: Int? = null

    @SerializedName("jumpLink")
    @Expose
    var jumpLink: String? = null

    @SerializedName("jumpType")
    @Expose
    var jumpType: Int? = null

    @SerializedName("nodeBrief")
    @Expose
    var nodeBrief: String? = null

    @SerializedName("bannerUrl")
    @Expose
    var bannerUrl: String? = null

    @SerializedName("nodeTitle")
    @Expose
    var nodeTitle: String? = null

    @SerializedName("buttonType")
    @Expose
    var buttonType: Int = 0

    @SerializedName("applyId")
    @Expose
    var applyId: Long? = null

    @SerializedName("onlineTimeDisplay")
    @Expose
    var onlineTimeDisplay: String? = null

    /**
     * Unlike the other fields it has no serialization annotations, so it is never bound to a JSON
     * key; it defaults to 0.
     */
    var dataPos: Int = 0

    /**
     * Reports only whether bannerUrl and jumpLink are non-empty, never their text, and leaves out
     * nodeBrief, nodeTitle, applyId, jumpType and onlineTimeDisplay. TextUtils.isEmpty treats null
     * as empty, so a null jumpLink prints hasLink=false.
     */
    override fun toString(): String {
        return "GameNodeInfo(" +
            "onlineTime=$onlineTime, " +
            "nodeName='$nodeName', " +
            "nodeType=$nodeType, " +
            "hasBanner=${!TextUtils.isEmpty(bannerUrl)}, " +
            "hasLink=${!TextUtils.isEmpty(jumpLink)}, " +
            "buttonType=$buttonType, " +
            "onlineStatus=$onlineStatus, " +
            "cmsReserveStatus=$cmsReserveStatus" +
            ")"
    }
}

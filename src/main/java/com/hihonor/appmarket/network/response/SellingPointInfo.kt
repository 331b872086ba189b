/*
 * Describes one selling-point tag that Gson fills from JSON and that callers read through the
 * BaseTagInfo getters. Those getters map the tag id to sellingPointId, the tag name to
 * rankDocument and the tag type to SELLING_POINT.
 */
package com.hihonor.appmarket.network.response

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
open class SellingPointInfo : BaseTagInfo() {
    @Expose
    @SerializedName("commonIcon")
    var commonIcon: String? = null

    /**
     * The initializer runs in the no-argument constructor, so -1 stays whenever the JSON omits
     * this key; the same holds for gameType, gameSubType and nodeType.
     */
    @Expose
    @SerializedName("type")
    var type: Int = -1

    @Expose
    @SerializedName("sellingPointId")
    var sellingPointId: Long? = null

    /**
     * startTime and endTime stay 0 when absent from the JSON.
     */
    @Expose
    @SerializedName("startTime")
    var startTime: Long = 0L

    @Expose
    @SerializedName("endTime")
    var endTime: Long = 0L

    @Expose
    @SerializedName("rankDocument")
    var rankDocument: String? = null

    @Expose
    @SerializedName("rankDeepLink")
    var rankDeepLink: String? = null

    @Expose
    @SerializedName("darkIcon")
    var darkIcon: String? = null

    @Expose
    @SerializedName("lightIcon")
    var lightIcon: String? = null

    @Expose
    @SerializedName("immersiveIcon")
    var immersiveIcon: String? = null

    @Expose
    @SerializedName("gameType")
    var gameType: Int = -1

    @Expose
    @SerializedName("gameSubType")
    var gameSubType: Int = -1

    @Expose
    @SerializedName("nodeType")
    var nodeType: Int = -1

    @Expose
    @SerializedName("styleType")
    var styleType: Int = 0

    /**
     * The tag id is null whenever the response carried no sellingPointId.
     */
    override fun getTagId(): Long? {
        return this.sellingPointId
    }

    /**
     * The tag name is null when rankDocument is missing.
     */
    override fun getTagName(): String? {
        return rankDocument
    }

    override fun getTagType(): TagType {
        return TagType.SELLING_POINT
    }
}

/*
 * Holds the parameters of a recommendation request as a mutable BaseReq subclass for Gson, where
 * each property is written under the JSON key named in its SerializedName, and @Keep stops
 * shrinking from renaming or removing it.
 */
package com.hihonor.appmarket.network.request

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.appmarket.baselib.BaseReq

@Keep
class AppRecommendationReq : BaseReq() {
    @Expose
    @SerializedName("expStrategyIds")
    var expStrategyIds: String? = null

    @Expose
    @SerializedName("keyword")
    var keyword: String? = null

    @Expose
    @SerializedName("searchScene")
    var searchScene: String? = null

    @Expose
    @SerializedName("sellingPointFlag")
    var sellingPointFlag: Boolean = false

    @Expose
    @SerializedName("pageSource")
    var pageSource: Int = 0

    @Expose
    @SerializedName("pageId")
    var pageId: String? = null

    @Expose
    @SerializedName("recommendCode")
    var recommendCode: String? = null

    @Expose
    @SerializedName("packageName")
    var packageName: String? = null

    @Expose
    @SerializedName("appName")
    var appName: String? = null

    @Expose
    @SerializedName("recommendId")
    var recommendId: String? = null

    /**
     * Starts at 3 rather than 0 like pageSource, so 3 is sent unless a caller sets another value.
     */
    @Expose
    @SerializedName("silentUser")
    var silentUser: Int = 3
}

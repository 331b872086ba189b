/*
 * Carries an ad app's reporting identifiers through Gson. Each of the seven fields has Expose, so
 * a Gson instance that requires Expose still reads and writes all of them. The class is open, so
 * subclasses can add fields to these.
 */
package com.hihonor.appmarket.network.data

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 广告应用的上报标识
 */
@Keep
open class AdAppReport : Serializable {
    @Expose
    @SerializedName("code")
    var code: String? = null

    @Expose
    @SerializedName("adId")
    var adId: String? = null

    @Expose
    @SerializedName("mediaId")
    var mediaId: String? = null

    @Expose
    @SerializedName("adUnitId")
    var adUnitId: String? = null

    @Expose
    @SerializedName("adType")
    var adType: String? = null

    @Expose
    @SerializedName("adRequestId")
    var adRequestId: String? = null

    @Expose
    @SerializedName("mediaRequestId")
    var mediaRequestId: String? = null
}

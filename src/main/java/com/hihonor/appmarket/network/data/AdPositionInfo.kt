/*
 * Gson-mapped ad slot data: ad images and apps, their positions and sequence, a slot id, an
 * outshow flag and promotion purposes, with a copy method.
 */
package com.hihonor.appmarket.network.data

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class AdPositionInfo : Serializable {
    @SerializedName("adImgList")
    @Expose
    var adImgList: List<ImageAssInfoBto>? = null

    @SerializedName("adAppList")
    @Expose
    var adAppList: List<AppInfoBto>? = null

    @SerializedName("adPositionList")
    @Expose
    var adPositionList: List<Int>? = null

    @SerializedName("adSequenceList")
    @Expose
    var adSequenceList: List<Int>? = null

    @SerializedName("adPositionId")
    @Expose
    var adPositionId: String = ""

    @SerializedName("enableAppOutshow")
    @Expose
    var enableAppOutshow: Int = 0

    @SerializedName("promotionPurposes")
    @Expose
    var promotionPurposes: String? = null;

    /**
     * Copies into a new instance; each list is rebuilt with toMutableList, so adding to or
     * removing from the copy's lists leaves this one unchanged, but the list elements are shared.
     * Null lists stay null.
     */
    fun copy(): AdPositionInfo {
        val copy = AdPositionInfo()
        copy.adImgList = adImgList?.toMutableList()
        copy.adAppList = adAppList?.toMutableList()
        copy.adPositionList = adPositionList?.toMutableList()
        copy.adSequenceList = adSequenceList?.toMutableList()
        copy.adPositionId = adPositionId
        copy.enableAppOutshow = enableAppOutshow
        copy.promotionPurposes = promotionPurposes
        return copy
    }
}

/*
 * Frequency rules for showing a commerce right, parsed by Gson. When a key is absent, the field
 * keeps the default from its initializer.
 */
package com.hihonor.appmarket.cloudinterfacesmerged.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CommerceRightsFrequencyConfigVO {
    @SerializedName("rightsType")
    @Expose
    var rightsType: Int? = null

    /**
     * 默认规则
     */
    @SerializedName("isDefault")
    @Expose
    var isDefault: Boolean = false

    /**
     * The three effect fields start as empty strings. An explicit JSON null can still make Gson
     * store null in them despite their non-null types.
     */
    @SerializedName("effectDevice")
    @Expose
    var effectDevice = ""

    @SerializedName("effectPage")
    @Expose
    var effectPage = ""

    @SerializedName("effectRecommend")
    @Expose
    var effectRecommend = ""

    /**
     * A missing key leaves statisticMethod at -1. maxDisplayCount, below, stays at Int.MAX_VALUE,
     * so without the key there is in effect no display cap.
     */
    @SerializedName("statisticMethod")
    @Expose
    var statisticMethod = -1

    /** 0代表当日不展示,权益最大展示次数   */
    @SerializedName("maxDisplayCount")
    @Expose
    var maxDisplayCount = Int.MAX_VALUE

    /** 权益展示周期-1代表不限制:超过n天 其中最新一次权益只显示一次,权益可重复播放   */
    @SerializedName("minIntervalCount")
    @Expose
    var minIntervalCount = -1

    /**
     *  0不支持富媒体,1支持富媒体
     */
    @SerializedName("richMediaForceShow")
    @Expose
    var richMediaForceShow: Int? = null

    /**
     * Lists every field in a single string for logging.
     */
    override fun toString(): String =
        "CommerceRightsFrequencyConfigVO(" +
            "rightsType=$rightsType, " +
            "isDefault=$isDefault, " +
            "effectDevice=$effectDevice, " +
            "effectPage=$effectPage, " +
            "effectRecommend=$effectRecommend, " +
            "statisticMethod=$statisticMethod, " +
            "maxDisplayCount=$maxDisplayCount, " +
            "minIntervalCount=$minIntervalCount," +
            "richMediaForceShow=$richMediaForceShow)"
}

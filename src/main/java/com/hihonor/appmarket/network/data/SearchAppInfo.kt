/*
 * Gson model for one search response body. Each property is filled from the JSON key named in its
 * @SerializedName, so renaming a Kotlin property is harmless but changing the string breaks
 * parsing. It extends BaseInfo and nests other models such as AssemblyInfoBto, AppInfoBto lists
 * and the rich-media objects. Gson builds it through the no-arg constructor, so a field whose key
 * is absent keeps its initializer.
 */
package com.hihonor.appmarket.network.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.appmarket.network.response.BaseInfo

class SearchAppInfo : BaseInfo() {
    /**
     * Private, so only code inside this class can read what Gson writes here from "assInfo".
     */
    @SerializedName("assInfo")
    @Expose
    private var mAssemblyInfoBto: AssemblyInfoBto? = null

    @SerializedName("adAppList")
    @Expose
    var adAppList: List<AppInfoBto>? = null

    @SerializedName("appLst")
    @Expose
    var appList: List<AppInfoBto>? = null

    @SerializedName("cloudKeyWord")
    @Expose
    val cloudKeyWord: String? = null

    @SerializedName("reLst")
    @Expose
    var recommendInfoList: List<RecommendInfoBto>? = null

    @SerializedName("keywordApps")
    @Expose
    private val keywordApps: List<AppInfoBto>? = null

    @SerializedName("associate")
    @Expose
    val associate: List<String>? = null

    @SerializedName("qihuTrack")
    @Expose
    private val qihuTrack: String? = null

    /**
     * Plain Int rather than Int?, so a missing "showPic" key and an explicit 0 both read as 0.
     */
    @SerializedName("showPic")
    @Expose
    val showPic: Int = 0

    @SerializedName("isFromRecommend")
    @Expose
    val isFromRecommend: Boolean = false

    @SerializedName("adSequenceList")
    @Expose
    var adSequenceList: List<Int>? = null

    @SerializedName("adPositionId")
    @Expose
    var adPositionId: String? = null

    @SerializedName("algoId")
    @Expose
    val algoId: String? = null

    @SerializedName("algoTraceId")
    @Expose
    val algoTraceId: String? = null

    @SerializedName("abPolicyIds")
    @Expose
    val abPolicyIds: List<String>? = null

    /**
     * Nullable, unlike showPic, so callers can tell a missing "sensitiveWordFlag" (null) from a
     * sent 0.
     */
    @SerializedName("sensitiveWordFlag")
    @Expose
    var sensitiveWordFlag: Int? = null

    @SerializedName("adBtnAnimationPosList")
    @Expose
    val adBtnAnimationPosList: List<Int>? = null

    @SerializedName("adBtnDiffColorPosList")
    @Expose
    val adBtnDiffColorPosList: List<Int>? = null

    @SerializedName("adPositionList")
    @Expose
    var adPositionList: List<Int>? = null

    @SerializedName("gameResourceId")
    @Expose
    var gameResourceId: String? = null

    @SerializedName("richMediaDetail")
    @Expose
    var richMediaDetail: RichMediaDetailVO? = null

    @SerializedName("appListRichMediaDetail")
    @Expose
    var appListRichMediaDetail: AppListRichMediaDetailVO? = null

    @SerializedName("searchIndustryRecommend")
    @Expose
    var searchIndustryRecommend: SearchIndustryRecommend? = null

    /**
     * The value = form maps exactly like the single-argument form used above.
     */
    @SerializedName(value = "specialSellingPointInfo")
    @Expose
    val specialSellingPointInfo: SpecialSellingPointInfo? = null
}

/*
 * Holds promotion entries parsed from JSON by Gson, grouped into nullable lists by where each is
 * shown, plus helpers that decide which horizontal-icon and detail-page entries to display. Every
 * list defaults to null, so a missing JSON key leaves it null rather than empty. The helpers look
 * only at the first entry of each horizontal list. Their checks differ: with
 * horizontalIconSaleInfos holding one entry whose imgUrl is empty, isShowHorIconSaleInfo gives
 * false while isShowHorIconCornerMark still gives true.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Two properties use names unlike their JSON keys: gcSearchScrollSaleInfos maps to
 * searchScrollSaleInfos and gcHotSearchSaleInfos maps to hotSearchSaleInfos. The two report ids
 * are declared in the body, so the generated equals, hashCode, copy and toString leave them out,
 * and copy() resets them to null.
 */
data class SaleInfo (
    @Expose
    @SerializedName("briefIntroductionSaleInfos")
    var briefIntroductionSaleInfos: ArrayList<BriefIntroductionSaleInfos>? = null,
    @Expose
    @SerializedName("bannerBriefIntroductionSaleInfos")
    var bannerBriefIntroductionSaleInfos: ArrayList<BriefIntroductionSaleInfos>? = null,
    @Expose
    @SerializedName("bannerTopRightIconSaleInfos")
    var bannerTopRightIconSaleInfos: ArrayList<BriefIntroductionSaleInfos>? = null,
    @Expose
    @SerializedName("verticalIconSaleInfos")
    var verticalIconSaleInfos: ArrayList<BriefIntroductionSaleInfos>? = null,
    @Expose
    @SerializedName("horizontalIconSaleInfos")
    var horizontalIconSaleInfos: ArrayList<BriefIntroductionSaleInfos>? = null,
    @Expose
    @SerializedName("horizontalAdditionalSaleInfos")
    var horizontalAdditionalSaleInfos: ArrayList<BriefIntroductionSaleInfos>? = null,
    @Expose
    @SerializedName("horizontalAggregateIconSaleInfos")
    var horizontalAggregateIconSaleInfos: ArrayList<BriefIntroductionSaleInfos>? = null,
    @Expose
    @SerializedName("horizontalAggregateAddSaleInfos")
    var horizontalAggregateAddSaleInfos: ArrayList<BriefIntroductionSaleInfos>? = null,
    @Expose
    @SerializedName("subtitleSaleInfos")
    var subtitleSaleInfos: ArrayList<BriefIntroductionSaleInfos>? = null,
    @Expose
    @SerializedName("detailPageSaleInfos")
    var detailPageSaleInfos: ArrayList<BriefIntroductionSaleInfos>? = null,
    @Expose
    @SerializedName("gcSearchScrollSaleInfos")
    var searchScrollSaleInfos: ArrayList<BriefIntroductionSaleInfos>? = null,
    @Expose
    @SerializedName("gcHotSearchSaleInfos")
    var hotSearchSaleInfos: ArrayList<BriefIntroductionSaleInfos>? = null
):Serializable{
    /**
     * 横向icon埋点id
     */
    var horIconReportId: String? = null

    /**
     *  subtitle 埋点id
     */
    var subtitleReportId: String? = null

    /**
     * 详情页中 style 为 1 的活动
     */
    fun getDetailPageVisibleSaleInfo(): ArrayList<BriefIntroductionSaleInfos>? =
        detailPageSaleInfos?.filter { it.style == 1 }?.let { ArrayList(it) }

    // Gives null when the list is null or empty. It does not check imgUrl, unlike
    // isShowHorIconSaleInfo.
    fun getHorIconAdditionalSaleInfo(): BriefIntroductionSaleInfos? =
        horizontalAdditionalSaleInfos?.firstOrNull()

    /**
     * 是否显示横向角标活动icon
     */
    fun isShowHorIconSaleInfo(): Boolean =
        !horizontalIconSaleInfos?.firstOrNull()?.imgUrl.isNullOrEmpty()

    /**
     * 是否显示横向角标多活动icon
     */
    fun isShowHorIconAggregateSaleInfo(): Boolean =
        horizontalAggregateIconSaleInfos?.firstOrNull() != null

    /**
     * 是否显示横向角标
     */
    fun isShowHorIconCornerMark(): Boolean = !horizontalIconSaleInfos.isNullOrEmpty() || !horizontalAdditionalSaleInfos.isNullOrEmpty() || !horizontalAggregateIconSaleInfos.isNullOrEmpty()

}

package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 福利简略信息领礼品和活动
 */
data class BenefitBriefInfoBean(
    /**
     * 游戏app信息
     */
    @Expose
    @SerializedName(value = "appInfo")
    var appInfo: AppInfoBean? = null,

    /**
     * 礼品信息列表
     */
    @Expose
    @SerializedName(value = "benefitInfoList")
    val benefitInfoList: List<BenefitGiftInfoBean>? = arrayListOf(),

    /**
     * 活动信息列表
     */
    @Expose
    @SerializedName(value = "activityInfoList")
    val activityInfoList: List<BenefitActivityBean>? = arrayListOf(),

    /**
     * 是否已曝光
     */
    var isExposure: Boolean,
) : Serializable

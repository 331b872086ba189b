/*
 * Carries a member's VIP state as Gson reads it: grade and growth progress, start and end dates,
 * per-grade details, rule text, an optional popup and what the next level needs.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only vipPopup is declared nullable, but Gson sets fields without Kotlin's null checks, so an
 * absent key can still leave country, infos, ruleDesc or vipId null, and absent numbers stay 0.
 */
data class VipUserDetailInfo(
    @Expose
    @SerializedName("country")
    var country: String,
    @Expose
    @SerializedName("domain")
    var domain: Int,
    @Expose
    @SerializedName("endDate")
    var endDate: Long,
    @Expose
    @SerializedName("grade")
    var grade: Int,
    @Expose
    @SerializedName("growMax")
    var growMax: Int,
    @Expose
    @SerializedName("growSum")
    var growSum: Int,
    @Expose
    @SerializedName("infos")
    var infos: List<VipGradeInfo>,
    @Expose
    @SerializedName("vipPopup")
    var vipPopup: VipPopup?,
    @Expose
    @SerializedName("ruleDesc")
    var ruleDesc: RuleDesc,
    @Expose
    @SerializedName("startDate")
    var startDate: Long,
    @Expose
    @SerializedName("type")
    var type: Int,
    @Expose
    @SerializedName("customerServiceRedShow")
    var customerServiceRedShow:Int,
    @Expose
    @SerializedName("vipId")
    var vipId: String,
    @Expose
    @SerializedName("nextLevel")
    var nextLevel: Int,
    @Expose
    @SerializedName("levelUpNeed")
    var levelUpNeed: Double,
) : Serializable

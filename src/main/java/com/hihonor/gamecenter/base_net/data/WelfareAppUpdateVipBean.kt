/*
 * Holds one combined welfare-screen response: app update check, membership, benefits, monthly
 * card, game career and achievement data. Gson maps it from the JSON keys named in each
 * @SerializedName. Callers read the values as plain nullable properties.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.response.GameUpdateResp
import com.hihonor.gamecenter.base_net.response.MineGameCareerBean

/**
 * Every parameter defaults to null, so Kotlin also emits a no-argument constructor. Gson can use
 * it to build the object and then fill only the keys present, leaving absent ones null.
 * monthlyCardTotalDiscount is the only val, so Kotlin code cannot reassign it after construction.
 */
data class WelfareAppUpdateVipBean(
    /**
     * app升级信息
     */
    @Expose
    @SerializedName("appUpdateCheckInfo")
    var appUpdateCheckInfo: GameUpdateResp? = null,
    /**
     * 会员信息
     */
    @Expose
    @SerializedName("vipInfo")
    var vipInfo: VipUserDetailInfo? = null,
    /**
     * 福利信息
     */
    @Expose
    @SerializedName("benefitInfo")
    var benefitInfo: WelfareInfo? = null,
    /**
     * 是否有会员身份
     **/
    @Expose
    @SerializedName("vipExist")
    var vipExist: Boolean? = null,
    /**
     * 兑换券数量
     **/
    @Expose
    @SerializedName("couponNum")
    var couponNum: Int? = null,
    /**
     * 月卡开关
     **/
    @Expose
    @SerializedName("monthlyCardOn")
    var monthlyCardOn: Int? = null,
    /**
     * 月卡状态
     **/
    @Expose
    @SerializedName("userMonthlyCardStatus")
    var userMonthlyCardStatus: Int? = null,
    /**
     * 月卡到期时间
     **/
    @Expose
    @SerializedName("monthlyCardEndTime")
    var monthlyCardEndTime: String? = null,
    /**
     * 月卡累计优惠金额
     **/
    @Expose
    @SerializedName("monthlyCardTotalDiscount")
    val monthlyCardTotalDiscount: Int? = null,
    /**
     * 月卡专属标识
     **/
    @Expose
    @SerializedName("exclusiveIdentification")
    var exclusiveIdentification: Int? = null,
    /**
     * 游戏生涯
     **/
    @Expose
    @SerializedName("course")
    var course: MineGameCareerBean? = null,
    /**
     * 成就信息
     **/
    @Expose
    @SerializedName("achievement")
    var achievement: MineAchievementsBean? = null,
)

/*
 * Holds a card payload parsed with Gson: account identity, card status, start and end times,
 * discount amounts, two privilege tiers and totals. Each field carries `@Expose` and
 * `@SerializedName`, so the JSON key matches the field name. The two helpers turn the raw integer
 * codes `activeBefore` and `bookType` into booleans. The class is `Serializable`, so its
 * `WelfareEnjoyCardPrivilegeBean` fields must be serializable too.
 */
package com.hihonor.gamecenter.bu_welfare.card.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.data.WelfareEnjoyCardPrivilegeBean
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor.
 */
open class WelfareEnjoyCardInfoBean(
    @Expose
    @SerializedName(value = "accountIcon")
    var accountIcon: String? = "",
    @Expose
    @SerializedName(value = "nickName")
    var nickName: String = "",
    @Expose
    @SerializedName(value = "userMonthlyCardStatus")
    var userMonthlyCardStatus: Int = 0,
    @Expose
    @SerializedName(value = "currencySymbol")
    var currencySymbol: String? = "",
    @Expose
    @SerializedName(value = "endTime")
    var endTime: String? = null,
    @Expose
    @SerializedName(value = "startTime")
    val startTime: String? = null,
    @Expose
    @SerializedName(value = "activeBefore")
    val activeBefore: Int = 0,
    @Expose
    @SerializedName(value = "bookType")
    val bookType: Int = 0,
    @Expose
    @SerializedName(value = "activeOrdinaryDiscount")
    val activeOrdinaryDiscount: Int = 0,
    @Expose
    @SerializedName(value = "activeAdvancedDiscount")
    val activeAdvancedDiscount: Int = 0,
    @Expose
    @SerializedName(value = "upgradeDiscount")
    val upgradeDiscount: Int = 0,

    @Expose
    @SerializedName(value = "refresh")
    var refresh: Boolean = true,
    @Expose
    @SerializedName(value = "ordinaryRight")
    val ordinaryRight: WelfareEnjoyCardPrivilegeBean? = null,
    @Expose
    @SerializedName(value = "advancedRight")
    val advancedRight: WelfareEnjoyCardPrivilegeBean? = null,
    @Expose
    @SerializedName(value = "totalDays")
    val totalDays: Int = 0,
    @Expose
    @SerializedName(value = "totalDiscount")
    val totalDiscount: Int = 0,
) : Serializable {
    // Only the exact value 1 returns true; the default 0 and any other code return false.
    fun isActiveBefore(): Boolean {
        return activeBefore == 1
    }

    // Only `bookType` 2 returns true; the default 0 and any other value return false.
    fun isContinuousRenewal(): Boolean {
        return bookType == 2
    }
}

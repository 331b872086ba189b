/*
 * Describes a user's advanced and ordinary rights, monthly card status and booking type, and tells
 * whether the booking renews continuously.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class EquityStatementInfo (
    @SerializedName("advancedRight")
    @Expose
    var advancedRight: RightInfo? = null,

    @SerializedName("ordinarRight")
    @Expose
    var ordinarRight: RightInfo? = null,

    @SerializedName("userMonthlyCardStatus")
    @Expose
    var userMonthlyCardStatus: Int = 0,

    @SerializedName("bookType")
    @Expose
    var bookType: Int = 1 // 1->非连续包月 2->连续包月
) : Serializable {

    /**
     * True only when bookType is 2, so the default of 1 gives false.
     */
    fun isContinuousRenewal() = bookType == 2
}

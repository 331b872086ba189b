/*
 * Carries one string flag read from the JSON key month_card_flag, defaulting to "0" when built
 * without it.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WelfareEnjoyCardFlagTags(
    @Expose
    @SerializedName("month_card_flag")
    var month_card_flag: String = "0",
) : Serializable

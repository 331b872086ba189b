/*
 * Holds the account icon and nick name as non-null strings with no defaults, so callers must
 * supply both.
 */
package com.hihonor.gamecenter.bu_welfare.card.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class WelfareEnjoyCardUserInfoBean(
    @Expose
    @SerializedName(value = "accountIcon")
    val accountIcon: String,
    @Expose
    @SerializedName(value = "nickName")
    val nickName: String
)

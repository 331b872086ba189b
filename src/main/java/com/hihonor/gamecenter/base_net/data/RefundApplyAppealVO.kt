/*
 * Carries account and real-name details for a refund appeal, mapped by Gson.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only uid has no default, so it alone must be given when built in code.
 */
data class RefundApplyAppealVO(
    @SerializedName("accountNickName")
    @Expose
    val accountNickName: String? = null,

    @SerializedName("honorAccount")
    @Expose
    val honorAccount: String? = null,

    @SerializedName("realName")
    @Expose
    val realName: String? = null,

    @SerializedName("realStatus")
    @Expose
    val realStatus: Int = 0,
    @SerializedName("uid")
    @Expose
    val uid: String
)

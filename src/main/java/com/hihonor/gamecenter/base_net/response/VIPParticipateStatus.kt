/*
 * Carries one participation status code as a required, non-null integer.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Kotlin callers must supply participateStatus, since it has no default.
 */
data class VIPParticipateStatus(
    @Expose
    @SerializedName("participateStatus")
    var participateStatus: Int
)

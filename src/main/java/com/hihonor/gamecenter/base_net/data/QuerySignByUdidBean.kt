/*
 * Gson-mapped reply about agreement state for the udid query: whether it was agreed, whether that
 * agreement is the latest, the latest agreement date, and two update flags with their texts.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * With no no-argument constructor, Gson fills fields directly, so a missing content key can leave
 * null despite the "" default.
 */
data class QuerySignByUdidBean(

    @SerializedName("hasUUIDAgreed")
    @Expose
    var hasUUIDAgreed: Boolean,

    @SerializedName("hasUUIDAgreedLatest")
    @Expose
    var hasUUIDAgreedLatest: Boolean,

    @SerializedName("latestAgreementDate")
    @Expose
    var latestAgreementDate: String,

    @SerializedName("isAgreementUpdate")
    @Expose
    var isAgreementUpdate: Boolean,

    @SerializedName("isPrivacyUpdate")
    @Expose
    var isPrivacyUpdate: Boolean,

    @SerializedName("agreementUpdateContent")
    @Expose
    var agreementUpdateContent: String? = "",

    @SerializedName("privacyUpdateContent")
    @Expose
    var privacyUpdateContent: String? = ""

) : Serializable

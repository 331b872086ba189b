/*
 * Holds a set of privacy-related entries from one query: the policy, the user agreement, the
 * third-party sharing and SDK lists, the personal info list and a policy summary.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter defaults to null, so Kotlin generates a no-arg constructor and any key missing
 * from the JSON stays null.
 */
data class QueryPrivacyPolicyUrlBean(
    @Expose
    @SerializedName("privacyPolicy")
    var privacyPolicy: String? = null,
    @Expose
    @SerializedName("userAgreement")
    var userAgreement: String? = null,
    @Expose
    @SerializedName("thirdPartySharedInfoList")
    var thirdPartySharedInfoList: String? = null,
    @Expose
    @SerializedName("thirdPartySDKList")
    var thirdPartySDKList: String? = null,
    @Expose
    @SerializedName("personalInfoList")
    var personalInfoList: String? = null,
    @Expose
    @SerializedName("privacyPolicySummary")
    var privacyPolicySummary: String? = null) : Serializable

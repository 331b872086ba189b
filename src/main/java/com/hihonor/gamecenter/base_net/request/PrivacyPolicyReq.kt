/*
 * Request body for a privacy policy query, carrying a country, a package name, a language and a
 * dark-mode flag, each mapped by Gson to a JSON key of the same name.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

/**
 * The three text fields default to null, while isDark defaults to false, so the flag always holds
 * a value.
 */
data class PrivacyPolicyReq(
    /**
     * country
     */
    @SerializedName("country")
    @Expose
    var country: String? = null,
    /**
     * packageName
     */
    @SerializedName("packageName")
    @Expose
    var packageName: String? = null,
    /**
     * language
     */
    @SerializedName("language")
    @Expose
    var language: String? = null,
    /**
     * isDark
     */
    @SerializedName("isDark")
    @Expose
    var isDark: Boolean = false,
) : BaseRequestInfo()

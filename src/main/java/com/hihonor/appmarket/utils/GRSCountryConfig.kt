/*
 * Answers whether the device and user count as the CN region, using the country codes from
 * countryCommonUtil and the vendor country from CountryUtil. isCountryCn uses only the country
 * code and treats an empty code as CN. The two user checks require the vendor country to be "cn"
 * first and then accept an empty or "cn" user country. They differ only in which user-country
 * property they read.
 */
package com.hihonor.appmarket.utils

import android.text.TextUtils
import com.hihonor.appmarket.countryCommonUtil

object GRSCountryConfig {

    private const val TAG = "GRSCountryConfig"

    /**
     * Case-insensitive, so "CN" and "" both return true and "us" returns false.
     */
    fun isCountryCn(): Boolean {
        val userCountryCode = countryCommonUtil.countryCode
        return userCountryCode.isEmpty() || userCountryCode.equals(
            "cn",
            ignoreCase = true
        )
    }

    /**
     * Example: vendor "CN" with user "" gives true, vendor "" gives false whatever the user code
     * is, and vendor "cn" with user "fr" gives false.
     */
    fun isCountryCnUser(): Boolean {
        val vendorCountry = CountryUtil.getVendorCountry()
        val userCountry = countryCommonUtil.userCountryCode
        MarketLog.d(TAG) { "vendorCountry=$vendorCountry, userCountry=$userCountry" }
        return if (TextUtils.isEmpty(vendorCountry) || !vendorCountry.equals(
                "cn", ignoreCase = true
            )
        ) {
            false
        } else userCountry.isEmpty() || userCountry.equals(
            "cn", ignoreCase = true
        )
    }

    /**
     * Same rule as isCountryCnUser, but the user country comes from userCountryCodeWithTimeout.
     */
    fun isCountryCnUserWithTimeout(): Boolean {
        val vendorCountry = CountryUtil.getVendorCountry()
        val userCountry = countryCommonUtil.userCountryCodeWithTimeout
        MarketLog.d(TAG) { "vendorCountry=$vendorCountry, userCountry=$userCountry" }
        return if (TextUtils.isEmpty(vendorCountry) || !vendorCountry.equals(
                "cn", ignoreCase = true
            )
        ) {
            false
        } else userCountry.isEmpty() || userCountry.equals(
            "cn", ignoreCase = true
        )
    }
}

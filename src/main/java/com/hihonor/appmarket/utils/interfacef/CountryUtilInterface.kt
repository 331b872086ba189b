/*
 * Exposes five read-only country code properties; cnCode and issueCountryCode may be null.
 */
package com.hihonor.appmarket.utils.interfacef

interface CountryUtilInterface {
    val countryCode: String

    val cnCode: String?

    val userCountryCode: String

    val issueCountryCode: String?

    val userCountryCodeWithTimeout: String
}

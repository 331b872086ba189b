/*
 * Sets every country code property to the literal "cn", so the issue, account, user and
 * timeout-bound lookups always agree.
 */
package com.hihonor.gamecenter.amdownload.core.koin

import com.hihonor.appmarket.utils.interfacef.CountryUtilInterface

object CountryCommonUtilsImpl:CountryUtilInterface {
   override val issueCountryCode: String? get() = "cn"
    override val countryCode: String get() = "cn"
    override val cnCode: String? get() = "cn"
    override val userCountryCodeWithTimeout: String get() = "cn"
        override val userCountryCode: String get() = "cn"
}

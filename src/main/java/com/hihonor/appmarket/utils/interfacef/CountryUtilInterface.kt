package com.hihonor.appmarket.utils.interfacef

interface CountryUtilInterface {
    fun getCountryCode(): String

    /**
     * getCnCode and getIssueCountryCode may return null. The other getters always return a
     * non-null string.
     */
    fun getCnCode(): String?

    fun getUserCountryCode(): String

    fun getIssueCountryCode(): String?

    fun getUserCountryCodeWithTimeout(): String
}

/*
 * Wraps grsConfigProvider for issue-country lookups, domain lookups and GRS map setup. The country
 * code is cached in grsCountry. getGRSCountry fills the cache lazily, getCountryCodeTimely
 * bypasses it, and reset overwrites it with a fresh value.
 */
package com.hihonor.appmarket.utils

import com.hihonor.appmarket.grsConfigProvider
import java.util.concurrent.ConcurrentHashMap

object GRSCountryUtils {

    /**
     * An empty string means not loaded yet.
     */
    private var grsCountry: String = ""

    fun getGRSCountry(): String {
        // Because emptiness marks a missing value, an empty provider result is never cached, so
        // the provider is asked again on the next call.
        if (grsCountry.isEmpty()) {
            grsCountry = grsConfigProvider.getIssueCountryCode()
        }
        return grsCountry
    }

    fun getCountryCodeTimely(): String {
        return grsConfigProvider.getIssueCountryCode()
    }

    fun reset() {
        grsCountry = grsConfigProvider.getIssueCountryCode()
    }

    fun getDomainFromGRS(
        bizName: String, grsServer: String,
        grsKey: String, countryCode: String
    ): String? {
        return grsConfigProvider.getDomainFromGRS(bizName, grsServer, grsKey, countryCode)
    }

    /**
     * Forwards every argument unchanged to grsConfigProvider, including the caller's mMAP.
     */
    fun initGrsMap(
        countryCode: String?, bizName: String?,
        grsMap: MutableMap<String, Array<String>>?, mMAP: ConcurrentHashMap<String, String>
    ) {
        grsConfigProvider.initGrsMap(countryCode, bizName, grsMap, mMAP)
    }

}

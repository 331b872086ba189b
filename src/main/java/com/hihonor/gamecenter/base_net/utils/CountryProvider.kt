/*
 * Feeds the GRS configuration the device country code from CountryCodeProvider and an empty custom
 * URL.
 */
package com.hihonor.gamecenter.base_net.utils

import com.hihonor.cloudclient.xhttp.api.IGRSConfigProvider

class CountryProvider : IGRSConfigProvider {
    override fun country(): String {
        return CountryCodeProvider.getDeviceCountryCode()
    }

    override fun customUrl(): String {
        return ""
    }
}

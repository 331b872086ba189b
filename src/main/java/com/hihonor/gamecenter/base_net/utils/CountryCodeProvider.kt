/*
 * Supplies the device country code from netProvider, falling back to an empty string when the
 * provider or its value is null.
 */
package com.hihonor.gamecenter.base_net.utils

import com.hihonor.gamecenter.base_net.provider.netProvider

object CountryCodeProvider {
    const val TAG = "CountryCodeProvider"

    private var mGrsCountry: String? = ""

    fun clearGrsCountry() {
        mGrsCountry = ""
    }

    /**
     * 获取国家码
     */
    fun getDeviceCountryCode(): String {
        return netProvider?.getCountryCode() ?: ""
    }
}

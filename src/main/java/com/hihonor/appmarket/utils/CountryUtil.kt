/*
 * Finds country codes from two sources: the user's first preferred locale and the vendor country
 * property. getVendorCountry turns the property into a usable code. It replaces "eu", "la" and
 * codes that are not two characters long with the GRS unknown-source code, and maps "uk" to "gb".
 * The first non-empty result is cached in cacheVendorCountry and returned on every later call.
 */
package com.hihonor.appmarket.utils

import android.os.LocaleList
import com.hihonor.appmarket.grsConfigProvider
import java.util.Locale

/**
 * The util about countryCode.
 *
 */
object CountryUtil {

    /**Vendor country**/
    private const val LOCALE_COUNTRYSYSTEMPROP = "ro.product.locale"
    private const val LOCALE_REGION_COUNTRYSYSTEMPROP = "ro.product.locale.region"
    private const val SPECIAL_COUNTRYCODE_EU = "eu"
    private const val SPECIAL_COUNTRYCODE_LA = "la"
    const val SPECIAL_COUNTRYCODE_CN = "cn"
    private const val SPECIAL_COUNTRYCODE_UK = "uk"
    private const val SPECIAL_COUNTRYCODE_GB = "gb"

    /**
     * Vendor codes must be exactly this many characters long.
     */
    private const val COUNTRYCODE_SIZE = 2
    private const val TAG = "CountryUtil"

    /**
     * 缓存厂商区域码
     */
    private var cacheVendorCountry: String = ""

    /**
     * Get product locale.region with system preferred locale.
     *
     * @return product locale.region
     */
    fun getProductLocaleRegion(): String {
        MarketLog.i(TAG, "getProductLocaleRegion: enter..")
        return getSysPreferredLocale().country ?: ""
    }

    /**
     * get system preferred locale
     *
     * @return current system preferred locale
     */
    fun getSysPreferredLocale(): Locale {
        // Index 0 of the default LocaleList is the locale the user put first.
        return LocaleList.getDefault()[0]
    }

    /**
     * Get vendor country
     *
     * @return current system country code
     */
    fun getVendorCountry(): String? {
        // 如果有缓存，直接返回
        if (cacheVendorCountry.isNotEmpty()) {
            // An empty cache means nothing has been stored yet. A result that is null or empty is
            // never kept, so it is worked out again on each call.
            return cacheVendorCountry
        }

        var country = DeviceUtils.countryProperty
        // eu、la及长度不合法的区域码转为GRS不可信区域码，uk映射为gb
        country = if (SPECIAL_COUNTRYCODE_EU.equals(country,
                ignoreCase = true) || SPECIAL_COUNTRYCODE_LA.equals(country, ignoreCase = true)) {
            // The match ignores case, so "EU" or "La" also give the unknown-source code.
            grsConfigProvider.getCountryCodeSourceUNKNOWN()
        } else if (SPECIAL_COUNTRYCODE_UK.equals(country, ignoreCase = true)) {
            MarketLog.i(TAG, "special country of UK to map GB.")
            SPECIAL_COUNTRYCODE_GB
        } else {
            // For example "cn" passes unchanged, while null or "chn" gives the unknown-source
            // code.
            if (country == null || country.length != COUNTRYCODE_SIZE) {
                grsConfigProvider.getCountryCodeSourceUNKNOWN()
            } else {
                country
            }
        }
        // 缓存结果
        cacheVendorCountry = country ?: ""
        // Whatever the mapping returned is stored here, including the unknown-source code.
        return country
    }
}

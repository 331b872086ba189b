/*
 * Sorts country codes into market regions by exact, case-sensitive membership in string arrays
 * that are loaded once from app resources when the object is first used. The region checks feed
 * getAreaSite, which maps a code to a site value, and isSameAreaSite compares two of those values.
 * isEuropeMarketCountryCode goes through getAdaptedCountry instead, so it tests the
 * Locale-normalized country rather than the raw input. Taiwan codes are kept in a fixed in-code
 * array rather than a resource.
 */
package com.hihonor.gamecenter.com_utils.utils

import android.content.res.Resources
import com.hihonor.gamecenter.com_utils.R
import java.util.Locale

/**
* ams国家码合集
*/

object AMSCountryCodeHelper {
    private const val TAG = "AMSCountryCodeHelper"

    /**
     * These arrays are read during object initialization, so AppContext must already hold a
     * context before any member of this object is first touched.
     */
    private val res: Resources = AppContext.appContext.resources
    private val amsCountryCode: Array<String> = res.getStringArray(R.array.ams_country_code)
    private val europeMarketRegionCode: Array<String> = res.getStringArray(R.array.europe_market)
    private val europeRegionCode: Array<String> = res.getStringArray(R.array.europe)
    private val asiaAfricaLatinAmericaRegionCode: Array<String> = res.getStringArray(R.array.asia_africa_latin_america)
    private val chinaRegionCode: Array<String> = res.getStringArray(R.array.china)
    private val russiaRegionCode: Array<String> = res.getStringArray(R.array.russia)
    private val codeTW: Array<String> = arrayOf("TW", "ZT") //台湾地区特别处理
    private val areaSiteRegionCode: Array<String> = res.getStringArray(R.array.area_site_code)

    /**
     * 判断设备和账号的国家码都是中国
     */
    fun deviceAndAccountIsChina(countryCode: String, grsCountryCode: String): Boolean {
        return isChinaCountryCode(countryCode) && isChinaCountryCode(grsCountryCode)
    }

    /**
     * 获取适配后的国家信息
     */
    fun getAdaptedCountry(deviceCountryCode: String): Locale {
        // The language comes from LanguageHelper, lowercased. The Locale constructor upper-cases
        // the country, so for example "fr" ends up with the country "FR".
        return Locale(
            LanguageHelper.getLanguageRegionCode(deviceCountryCode).lowercase(Locale.getDefault()),
            deviceCountryCode
        )
    }

    /**
     * 获取当前国家的Site站点
     */
    fun getAreaSite(countryCode: String): String {
        // The first matching region wins, in the order AALA, Europe, China, Russia. The site array
        // must hold at least four entries, or an index here throws.
        return when {
            isAALACountryCode(countryCode) -> areaSiteRegionCode[0]
            isEuropeCountryCode(countryCode) -> areaSiteRegionCode[1]
            isChinaCountryCode(countryCode) -> areaSiteRegionCode[2]
            isRussiaCountryCode(countryCode) -> areaSiteRegionCode[3]
            else -> ""
        }
    }

    /**
     * 是否亚非拉美国家区域
     */
    fun isAALACountryCode(countryCode: String): Boolean {
        return asiaAfricaLatinAmericaRegionCode.contains(countryCode)
    }

    /**
     * 是否中国国家区域
     */
    fun isChinaCountryCode(countryCode: String): Boolean {
        return chinaRegionCode.contains(countryCode)
    }

    /**
     * 是否欧洲地区
     */
    fun isEuropeCountryCode(countryCode: String): Boolean {
        return europeRegionCode.contains(countryCode)
    }

    /**
     * 是否欧洲开放版地区国家
     */
    fun isEuropeMarketCountryCode(deviceCountryCode: String): Boolean {
        // Because the country here is the upper-cased Locale country, a lowercase input can still
        // match.
        return europeMarketRegionCode.contains(getAdaptedCountry(deviceCountryCode).country)
    }

    /**
     * 是海外版地区国家
     */
    fun isGlobalMarketCountryCode(countryCode: String): Boolean {
        return amsCountryCode.contains(countryCode)
    }

    /**
     * 是否俄罗斯国家区域
     */
    fun isRussiaCountryCode(countryCode: String): Boolean {
        return russiaRegionCode.contains(countryCode)
    }

    /**
     * 是否是一个Site的分组国家
     */
    fun isSameAreaSite(firstCountryCode: String, secondCountryCode: String): Boolean {
        // Two codes that belong to no region both map to "", so this returns true for them.
        return getAreaSite(firstCountryCode) == getAreaSite(secondCountryCode)
    }

    /**
     * 是否是台湾地区
     */
    fun isTW(countryCode: String): Boolean {
        return codeTW.contains(countryCode)
    }
}

/*
 * Maps the device's first preferred system locale to the language-region codes the app uses, and
 * adds small helpers for letter case, language checks and number formatting. The resource string
 * arrays are read once, when the object is first touched. getLanguageRegionCode relies on them:
 * languageArray decides whether a language is supported, regionArray gives a region at the same
 * index, and each per-language array lists the regions it accepts, with element 0 as the fallback.
 * For zh, en, fr, pt, es and my, the region comes from the locale's own country first, then from
 * the passed device country code, then from the array's first entry. Every caller of that method
 * follows the system locale as it is at call time.
 */
package com.hihonor.gamecenter.com_utils.utils

import android.content.res.Resources
import android.os.LocaleList
import androidx.annotation.StringRes
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.com_utils.R
import java.math.BigDecimal
import java.util.Locale

object LanguageHelper {

    private const val TAG = "LanguageHelper"
    private const val LANGUAGE_ZH = "zh"
    private const val LANGUAGE_ZH_SCRIPT = "hans"

    /**
     * This is read when the object is first accessed, so AppContext.appContext must already be set
     * by then. The arrays below are loaded once and never refreshed.
     */
    private val res: Resources = AppContext.appContext.resources
    /**
     * Supported language codes. An entry's index also selects the matching entry in regionArray,
     * so the two arrays must stay aligned.
     */
    private val languageArray = res.getStringArray(R.array.languages)
    private val regionArray = res.getStringArray(R.array.regions)
    /**
     * Each per-language array lists accepted regions and uses element 0 as its fallback, so it
     * must not be empty once its language branch is reached.
     */
    private val traditionalChineseLanguageRegionCode = res.getStringArray(R.array.hant)
    private val englishLanguageRegionCode = res.getStringArray(R.array.en)
    private val franchLanguageRegionCode = res.getStringArray(R.array.fr)
    private val portugueseLanguageRegionCode = res.getStringArray(R.array.pt)
    private val spanishLanguageRegionCode = res.getStringArray(R.array.es)
    private val myanmarLanguageRegionCode = res.getStringArray(R.array.my)
    private val latinAmericaRegionCode = res.getStringArray(R.array.latin_america)

    /**
     * Lowercases the whole string, then upper-cases only the first character, without regard to
     * locale. For example, "hELLO wORLD" becomes "Hello world".
     */
    fun lowercaseWithFirstCaps(string: String): String =
        string.lowercase().replaceFirstChar { it.uppercase(Locale.ROOT) }

    /**
     * Upper-cases the whole string in the system's preferred locale (dialog button texts).
     */
    fun toUpperCase(string: String): String = string.uppercase(getSysPreferredLocale())

    /**
     * Applies the same transformation as the String overload to the resource text, resolved
     * through the application context.
     */
    fun lowercaseWithFirstCaps(@StringRes stringResId: Int): String {
        val s = AppContext.appContext.getString(stringResId)
        return s.lowercase()
            .replaceFirstChar { it.uppercase(Locale.ROOT) }
    }

    /**
     * The Locale's language field receives the whole lowercased code, such as "en-gb" with its
     * delimiter, and its country is deviceCountryCode unchanged. getAdaptedLocale builds the same
     * value.
     */
    fun getAdaptedCountry(deviceCountryCode: String): Locale {
        val language = getLanguageRegionCode(deviceCountryCode).lowercase()
        return Locale(language, deviceCountryCode)
    }

    fun getAdaptedLocale(deviceCountryCode: String): Locale {
        val language = getLanguageRegionCode(deviceCountryCode).lowercase()
        return Locale(language, deviceCountryCode)
    }

    /**
     * Logs only the bare system language, but returns the full mapped code with the default "-"
     * delimiter.
     */
    fun getLanguage(deviceCountryCode: String): String {
        GCLog.d(
            TAG, "getLanguage language is: ${getSysPreferredLocale().language}"
        )
        return getLanguageRegionCode(deviceCountryCode)
    }

    /**
     * Reads Locale.getDefault() rather than the LocaleList entry used elsewhere, and applies no
     * mapping or fallback.
     */
    fun getLanguageByBusinessPromotionAd(): String {
        val language = Locale.getDefault().language
        GCLog.d(TAG, "getLanguageByBusinessPromotionAd language is: $language")
        return language
    }

    /**
     * Builds "language<delimiter>region" from the first preferred locale. An unsupported language
     * becomes en plus the first English region. A supported language without its own branch stays
     * bare unless showRegion is set. Example: for locale fr-CA, if CA is not in the fr array but
     * deviceCountryCode BE is, the result is "fr-BE".
     */
    fun getLanguageRegionCode(
        deviceCountryCode: String,
        delimiter: String = "-",
        showRegion: Boolean = false
    ): String {
        val preferredLocale = getSysPreferredLocale()
        var language = preferredLocale.language
        val script = preferredLocale.script
        val country = preferredLocale.country

        // fil 统一映射为 tl
        if (language == "fil") {
            language = "tl"
        }

        // An index of -1 means the language is unsupported, and it falls through to the English
        // default at the bottom.
        val index = languageArray.indexOf(language)
        if (index >= 0) {
            when {
                language == LANGUAGE_ZH -> {
                    // Only the script decides between simplified and traditional. hans, any other
                    // script and an empty script all give zh-CN; only hant consults the
                    // traditional-Chinese region list.
                    language = when (script.lowercase()) {
                        LANGUAGE_ZH_SCRIPT -> {
                            "$LANGUAGE_ZH${delimiter}CN"
                        }
                        "hant" -> {
                            if (traditionalChineseLanguageRegionCode.contains(country)) {
                                "$LANGUAGE_ZH$delimiter$country"
                            } else if (traditionalChineseLanguageRegionCode.contains(
                                    deviceCountryCode
                                )
                            ) {
                                "$LANGUAGE_ZH$delimiter$deviceCountryCode"
                            } else {
                                "$LANGUAGE_ZH$delimiter${traditionalChineseLanguageRegionCode[0]}"
                            }
                        }
                        else -> {
                            "$LANGUAGE_ZH${delimiter}CN"
                        }
                    }
                }
                // 英语
                language == "en" -> {
                    // Region preference order, repeated for fr, pt and my: the locale's own
                    // country, then deviceCountryCode, then the list's first entry.
                    language = if (englishLanguageRegionCode.contains(country)) {
                        "en$delimiter$country"
                    } else if (englishLanguageRegionCode.contains(deviceCountryCode)) {
                        "en$delimiter$deviceCountryCode"
                    } else {
                        "en$delimiter${englishLanguageRegionCode[0]}"
                    }
                }
                // 法语
                language == "fr" -> {
                    language = if (franchLanguageRegionCode.contains(country)) {
                        "fr$delimiter$country"
                    } else if (franchLanguageRegionCode.contains(deviceCountryCode)) {
                        "fr$delimiter$deviceCountryCode"
                    } else {
                        "fr$delimiter${franchLanguageRegionCode[0]}"
                    }
                }
                language == "pt" -> {
                    language = if (portugueseLanguageRegionCode.contains(country)) {
                        "pt$delimiter$country"
                    } else if (portugueseLanguageRegionCode.contains(deviceCountryCode)) {
                        "pt$delimiter$deviceCountryCode"
                    } else {
                        "pt$delimiter${portugueseLanguageRegionCode[0]}"
                    }
                }
                // 西班牙语
                language == "es" -> {
                    // 在西班牙语及拉美列表内取国家，拉美地区统一取US
                    var region = when {
                        // Both country checks come before the deviceCountryCode checks. If neither
                        // value is in the Spanish list, in the Latin America list or equal to US,
                        // the region is the Spanish list's first entry.
                        spanishLanguageRegionCode.contains(country) -> {
                            country
                        }
                        latinAmericaRegionCode.contains(country) || country == "US" -> {
                            country
                        }
                        spanishLanguageRegionCode.contains(deviceCountryCode) -> {
                            deviceCountryCode
                        }
                        latinAmericaRegionCode.contains(deviceCountryCode) || deviceCountryCode == "US" -> {
                            deviceCountryCode
                        }
                        else -> {
                            spanishLanguageRegionCode[0]
                        }
                    }

                    // Collapses Latin American regions to US. Example: for locale es-MX, where MX
                    // appears only in the Latin America list, the region is MX above and then US
                    // here, so the result is "es-US". A region found in both lists is also
                    // collapsed, unless it is the Spanish list's first entry.
                    if (
                        !region.equals(
                            spanishLanguageRegionCode[0]
                        ) && !region.equals("US") && latinAmericaRegionCode.contains(
                            region
                        )
                    ) {
                        region = "US"
                    }

                    language = "es$delimiter$region"
                }
                // 缅甸语
                language == "my" -> {
                    val locale = Locale.getDefault()
                    val scriptStr = script.lowercase(locale)
                    // A qaag script selects element 1 of the Myanmar list, so that list needs at
                    // least two entries. Any other script uses the usual order: country, then
                    // device country, then first entry.
                    val myLanguageRegion = if (scriptStr == "qaag") {
                        myanmarLanguageRegionCode[1]
                    } else {
                        if (myanmarLanguageRegionCode.contains(country)) {
                            country
                        } else if (myanmarLanguageRegionCode.contains(deviceCountryCode)) {
                            deviceCountryCode
                        } else {
                            myanmarLanguageRegionCode[0]
                        }
                    }

                    language = "my$delimiter$myLanguageRegion"
                }
                else -> {
                    // regionArray is indexed by the same position as languageArray. Without
                    // showRegion, the result is just the language code.
                    if (showRegion) {
                        language = "$language$delimiter${regionArray[index]}"
                    }
                }
            }
        } else {
            language = "en$delimiter${englishLanguageRegionCode[0]}"
        }
        GCLog.d(TAG, "getLanguageCountryCode:$language")
        return language
    }

    /**
     * 获取系统首选语言
     * @return   Locale 语言
     */
    fun getSysPreferredLocale(): Locale {
        // Element 0 of the default LocaleList is the top preferred language. All mapping in this
        // object reads from it, except getLanguageByBusinessPromotionAd and getSystemLanguage.
        return LocaleList.getDefault()[0]
    }

    /**
     * 获取系统当前的语言，仅获取系统语言，用户切换语言无效
     */
    fun getSystemLanguage(): String = Resources.getSystem().configuration.locales[0].language

    /**
     * 是否是巴斯克语
     * @return  true 是，
     *          false 否
     */
    fun isBasque(deviceCountryCode: String): Boolean {
        // The empty delimiter only changes formatting. An unsupported eu would already have been
        // replaced by the English default, so this is true only when eu is in languageArray.
        return getLanguageRegionCode(deviceCountryCode, "").startsWith("eu")
    }

    fun isChinese(deviceCountryCode: String): Boolean {
        // True for every zh branch, simplified or traditional, because each of those results
        // starts with zh.
        return getLanguageRegionCode(deviceCountryCode).startsWith(LANGUAGE_ZH)
    }

    /**
     * Stricter than isChinese: zh with an empty or hant script returns false here.
     */
    fun isZHLanguage(): Boolean {
        val preferredLocale = getSysPreferredLocale()
        if (preferredLocale.language == LANGUAGE_ZH) {
            val script = preferredLocale.script
            if (script.lowercase() == LANGUAGE_ZH_SCRIPT) {
                return true
            }
        }
        return false
    }

    /**
     * Formats with the default locale, so digits and separators follow it. Int, numeric String and
     * BigDecimal values go through %d, and BigDecimal drops its fraction. A Float returns early
     * with one decimal (1.5f gives "1.5" where the separator is a dot), and a Double with two.
     * Null, empty or non-numeric strings, and any other type, give "0".
     */
    fun numberLocalization(num: Any?): String {
        // 可能存在字符串无法转为数字
        val target = when (num) {
            is Int -> {
                num
            }
            is String -> {
                if (num.isNotEmpty() && StringUtil.isNumeric(num)) {
                    num.toInt()
                } else {
                    0
                }
            }
            is BigDecimal -> {
                num.toInt()
            }
            is Float -> {
                return String.format(Locale.getDefault(), "%.1f", num)
            }
            is Double -> {
                return String.format(Locale.getDefault(), "%.2f", num)
            }
            else -> {
                0
            }
        }
        return String.format(Locale.getDefault(), "%d", target)
    }
}

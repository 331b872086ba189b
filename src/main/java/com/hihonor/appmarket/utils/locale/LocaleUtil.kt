/*
 * Turns the device's first preferred locale into a language string, using a JSON rule table read
 * from assets, and reports whether the default locale lays text out right to left. getLang keeps
 * the last language tag and its mapped result in object fields, so a call with an unchanged tag
 * skips reading and parsing the table. Any exception falls back to the locale's plain language
 * code.
 */
package com.hihonor.appmarket.utils.locale

import android.content.Context
import android.os.LocaleList
import android.text.TextUtils
import android.view.View
import androidx.core.text.TextUtilsCompat
import com.google.gson.Gson
import com.hihonor.appmarket.utils.AssetsUtil
import java.util.Locale
import java.util.regex.Pattern

object LocaleUtil {
    private const val PATH = "language_map.json"
    private var sLastLangTag = ""
    private var sLastLang = ""

    /**
     * Only "zh" becomes "zh-CN"; any other code, such as "en", passes through unchanged.
     */
    private fun languageTransformation(language: String): String {
        return if ("zh" == language) {
            "zh-CN"
        } else {
            language
        }
    }

    //获取系统语言
    fun getLang(context: Context?): String {
        val defaultLocaleList: LocaleList = LocaleList.getDefault()
        val defaultLocale: Locale = defaultLocaleList.get(0)
        val languageTag: String = defaultLocale.toLanguageTag()
        var systemDefLang = defaultLocale.language
        try {
            if (languageTag == sLastLangTag && !TextUtils.isEmpty(sLastLang)) {
                return languageTransformation(sLastLang)
            }
            val json = AssetsUtil.readJsonFromAssets(context, PATH)
            val langRsp = Gson().fromJson(json, LangRsp::class.java)
            val langData = langRsp.data
            if (langData == null) {
                return languageTransformation(systemDefLang)
            }
            // The first rule whose src equals the language and whose tag pattern matches the whole
            // language tag wins; with no match the plain language code is kept and cached.
            for (langBean in langData) {
                if (systemDefLang == langBean.src) {
                    if (Pattern.matches(langBean.tag, languageTag)) {
                        systemDefLang = langBean.lang
                        break
                    }
                }
            }
            sLastLang = systemDefLang
            sLastLangTag = languageTag
            return languageTransformation(systemDefLang)
        } catch (unused: Exception) {
            return languageTransformation(systemDefLang)
        }
    }

    fun getLocaleIsRTL(): Boolean {
        val layoutDirection =
            TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault())
        return layoutDirection == View.LAYOUT_DIRECTION_RTL
    }
}

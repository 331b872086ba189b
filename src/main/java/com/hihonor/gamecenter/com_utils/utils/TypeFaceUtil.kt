/*
 * Supplies typefaces for text, loading two system font files only when the system preferred
 * language is "zh" and otherwise returning the platform default or default-bold face. Faces read
 * from file are cached in the two nullable fields until releaseRes clears them.
 * getTextFontFamilyMedium writes into the same field that getType65ST reads.
 */
package com.hihonor.gamecenter.com_utils.utils

import android.graphics.Typeface
import android.text.TextUtils
import com.hihonor.gamecenter.com_utils.R

object TypeFaceUtil {

    private var typeface65ST: Typeface? = null
    private var typeface55ST: Typeface? = null

    const val TYPEFACE_65ST = 2

    const val TYPEFACE_55ST = 1

    /**
     * Builds a face from the family name in a string resource on every call and overwrites the
     * field getType65ST caches in, so a later getType65ST returns this face.
     */
    fun getTextFontFamilyMedium(): Typeface? {
        val fontFamily = AppContext.appContext.resources.getString(R.string.magic_text_font_family_medium)
        typeface65ST = Typeface.create(fontFamily, Typeface.NORMAL)
        return typeface65ST ?: Typeface.DEFAULT_BOLD
    }

    fun getType55ST(): Typeface? {
        var hYQiHeiS55Typeface = typeface55ST
        // Only a face read from file is cached. The non-"zh" default and the fallback after a
        // RuntimeException are not, so later calls check the locale again and retry the file.
        if (hYQiHeiS55Typeface == null) {
            try {
                if (TextUtils.equals(LanguageHelper.getSysPreferredLocale().language, "zh")) {
                    hYQiHeiS55Typeface = Typeface.createFromFile("/system/fonts/HYQiHei55S.ttf")
                    typeface55ST = hYQiHeiS55Typeface
                } else {
                    hYQiHeiS55Typeface = Typeface.DEFAULT
                }
            } catch (e: RuntimeException) {
                hYQiHeiS55Typeface = Typeface.DEFAULT
            }
        }
        return hYQiHeiS55Typeface
    }

    fun getType65ST(): Typeface? {
        var hYQiHeiS65Typeface = typeface65ST
        if (hYQiHeiS65Typeface == null) {
            try {
                if (TextUtils.equals(LanguageHelper.getSysPreferredLocale().language, "zh")) {
                    hYQiHeiS65Typeface = Typeface.createFromFile("/system/fonts/HYQiHei65S.ttf")
                    typeface65ST = hYQiHeiS65Typeface
                } else {
                    hYQiHeiS65Typeface = Typeface.DEFAULT_BOLD
                }
            } catch (e: RuntimeException) {
                hYQiHeiS65Typeface = Typeface.DEFAULT_BOLD
            }
        }
        return hYQiHeiS65Typeface
    }

    fun releaseRes() {
        typeface65ST = null
        typeface55ST = null
    }
}

/*
 * Decides whether the app's locale is Tibetan and whether a string is wholly Tibetan, contains any
 * Tibetan, or how many Tibetan characters it holds, all by testing characters against the
 * U+0F00–U+0FFF block.
 */
package com.hihonor.gamecenter.base_ui.view.foldview

import android.content.Context

/**
 * 藏文文本信息处理相关工具类
 */

object TibetanTextUtils {

    // 匹配一个或多个连续的藏文字符（Unicode 范围 \u0F00-\u0FFF）
    private const val TIBETAN_REGEX = "[\\u0F00-\\u0FFF]+"
    private const val BO_LANGUAGE = "bo"

    /**
     * Only the first, highest-priority locale of the application configuration counts.
     */
    private fun getAppLanguage(context: Context): String = context.applicationContext.resources.configuration.locales.get(0).language

    fun isBoCn(context: Context) = BO_LANGUAGE == getAppLanguage(context)

    fun isPureTibetan(text: String?): Boolean {
        // 如果传入的文本为空，直接返回false
        if (text.isNullOrEmpty()) return false
        // matches requires every character to be Tibetan, so one ASCII space or digit makes the
        // result false.
        return text.matches(Regex(TIBETAN_REGEX))
    }

    /**
     * 统计藏文字符数量
     * @param text 待检测的文本
     * @return 文本中包含的藏文字符数量
     */
    fun countTibetanCharacters(text: String?): Int {
        if (text.isNullOrEmpty()) return 0
        // 移除所有非藏文字符后，统计剩余字符数量
        return text.replace(Regex("[^\\u0F00-\\u0FFF]"), "").length
    }

    fun containsTibetan(text: String?): Boolean {
        // 使用正则表达式判断是否包含藏文字符（Unicode 范围 \u0F00-\u0FFF）
        return text?.contains(Regex(TIBETAN_REGEX)) == true
    }
}

package com.hihonor.gamecenter.com_utils.utils

import android.text.Html
import java.util.Locale

object StringUtils {

    private val RGB_COLOR = Regex("rgb\\(\\s*(\\d{1,3})\\s*,\\s*(\\d{1,3})\\s*,\\s*(\\d{1,3})\\s*\\)", RegexOption.IGNORE_CASE)

    /**
     * The text of an HTML fragment, without its tags and with its entities decoded; "" for null.
     */
    fun pureTextReturn(html: String?): String {
        if (html.isNullOrEmpty()) {
            return ""
        }
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString().trim()
    }

    /**
     * Rewrites each CSS rgb(r, g, b) colour as #rrggbb, the form Html parsing reads.
     */
    fun replaceRGBColor(text: String?): String? {
        return text?.replace(RGB_COLOR) {
            val (r, g, b) = it.destructured
            String.format(Locale.ROOT, "#%02x%02x%02x", r.toInt() and 0xff, g.toInt() and 0xff, b.toInt() and 0xff)
        }
    }

    /**
     * "" for null or the text "null", else the value.
     */
    fun nullOrValue(value: String?): String {
        return if (value == null || value == "null") "" else value
    }
}

/*
 * Reports whether text looks like HTML: non-empty, containing both < and >, and accepted by
 * Html.fromHtml without throwing.
 */
package com.hihonor.gamecenter.com_utils.utils

import android.text.Html

object HtmlUtil {
    fun checkHtml(str: String?): Boolean {
        if (str.isNullOrEmpty()) return false
        if (!str.contains("<") || !str.contains(">")) return false

        return try {
            Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY)
            true
        } catch (e: Exception) {
            false
        }
    }
}

/*
 * Rewrites H5 page URLs so the themeName query parameter matches the system night mode, which is
 * read from the uiMode night bits.
 */
package com.hihonor.gamecenter.com_utils.utils

import android.content.Context
import android.content.res.Configuration

object DarkThemeHelper {
    /**
     * 根据设置的暗黑主题状态，获取相应的H5主题模式的url
     */
    fun getAdaptedThemeURL(context: Context, url: String): String {
        return if (isDarkTheme(context)) {
            getDarkThemeURL(context, url)
        } else {
            getLightThemeURL(context, url)
        }
    }

    /**
     * 根据暗黑主题状态，处理出暗黑主题的url
     */
    fun getDarkThemeURL(context: Context, url: String): String {
        // In dark mode, this replaces themeName=light with dark or else appends "&themeName=dark",
        // so "a?x=1" becomes "a?x=1&themeName=dark". A URL already marked dark is left alone, and
        // in light mode the URL is returned unchanged.
        var changeUrl = url
        if (isDarkTheme(context)) {
            if (changeUrl.contains("themeName=light")) {
                changeUrl = changeUrl.replace("themeName=light", "themeName=dark")
            } else if (!changeUrl.contains("themeName=dark")) {
                changeUrl = "$changeUrl&themeName=dark"
            }
        }
        return changeUrl
    }


    /**
     * 关闭暗黑模式后，将url获取浅色模式的url
     */
    fun getLightThemeURL(context: Context, url: String): String {
        return if (url.contains("themeName=dark") && !isDarkTheme(context)) {
            url.replace("themeName=dark","themeName=light")
        } else {
            url
        }
    }

    /**
     * Only UI_MODE_NIGHT_YES counts as dark; NIGHT_NO and NIGHT_UNDEFINED both give false.
     */
    fun isDarkTheme(context: Context): Boolean {
        return (context.resources.configuration.uiMode
                and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }

    /**
     * Unlike getDarkThemeURL, this appends with "?" and does not check for an existing themeName.
     */
    fun getOpenSourceLicenseDarkThemeUrl(context: Context, url: String): String {
        var changeUrl = url
        if (isDarkTheme(context)) {
            changeUrl = "$changeUrl?themeName=dark"
        }
        return changeUrl
    }

}

/*
 * Snapshots a Configuration's theme token, UI mode, locale tag, font scale, country and density
 * into plain fields so two snapshots compare by value; a null configuration yields zeros, nulls
 * and an empty theme.
 */
package com.hihonor.gamecenter.boot.account.bean

import android.content.res.Configuration

class GCConfigurationBean(configuration: Configuration?) {
    var systemTheme: String? = extractSystemTheme(configuration)
    var uiMode: Int = configuration?.uiMode ?: 0
    var language: String? = configuration?.locale?.toLanguageTag()
    var fontScale: Float = configuration?.fontScale ?: 0F
    var localArea: String? = configuration?.locale?.country
    var densityDpi: Int = configuration?.densityDpi ?: 0

    /**
     * Reads the "hwt:" theme token from the configuration's string form,
     * including the trailing space; empty when not present.
     */
    private fun extractSystemTheme(configuration: Configuration?): String {
        // For a null configuration Kotlin's toString gives "null", which has no token, so the
        // result is empty.
        val configurationString = configuration.toString()
        val hwtStartIndex = configurationString.indexOf("hwt:")

        if (hwtStartIndex == -1) {
            return ""
        }

        val srtPart = configurationString.substring(0, hwtStartIndex)
        // The prefix length equals hwtStartIndex, so this skips the four-character token: for "a
        // hwt:dark b", hwtPart is "dark b" and "dark " is returned.
        val hwtEndIndex = srtPart.length + 4
        val hwtPart = configurationString.substring(hwtEndIndex, configurationString.length)
        val spaceIndex = hwtPart.indexOf(' ')

        if (spaceIndex == -1) {
            return ""
        }

        return hwtPart.substring(0, spaceIndex + 1)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (javaClass != other.javaClass) return false

        other as GCConfigurationBean

        if (other.uiMode != uiMode) return false
        if (!other.language.equals(language)) return false
        if (other.fontScale != fontScale) return false
        if (!other.localArea.equals(localArea)) return false
        if (!other.systemTheme.equals(systemTheme)) return false
        if (other.densityDpi != densityDpi) return false

        return true
    }

    /**
     * densityDpi is not hashed, but equal beans still share the five hashed fields, so hashes stay
     * consistent with equals.
     */
    override fun hashCode(): Int {
        var result = 31 + uiMode
        result = 31 * result + (language?.hashCode() ?: 0)
        result = 31 * result + fontScale.hashCode()
        result = 31 * result + (localArea?.hashCode() ?: 0)
        result = 31 * result + (systemTheme?.hashCode() ?: 0)
        return result
    }
}

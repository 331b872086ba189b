/*
 * Rewrites and checks URL strings with java.net.URL. getSafeUrl turns backslashes and '#' into
 * '/', getSafeProtocol reads the scheme from that rewritten form, and isValidHttpUrl combines the
 * scheme check with a parse of the original string. Failures become null or false.
 */
package com.hihonor.appmarket.utils

import com.hihonor.cloudclient.utils.LogUtil
import java.net.URL
import kotlin.jvm.JvmStatic

object UrlUtil {
    private const val TAG = "UrlUtil"

    @JvmStatic
    fun getSafeUrl(url: String?): String? {
        runCatching {
            if (url == null) return null
            // The character class matches a backslash or '#'. For example, a#b\c becomes a/b/c.
            return Regex("[\\\\#]").replace(url, "/")
        }.onFailure {
            return null
        }
        return null
    }

    @JvmStatic
    fun getSafeProtocol(url: String?): String? {
        runCatching {
            // A blank but non-null input is returned as is, not as null.
            if (url.isNullOrBlank()) return url
            // URL throws for a missing or unknown protocol, and runCatching turns that into the
            // final null.
            return URL(getSafeUrl(url)).protocol
        }
        return null
    }

    @JvmStatic
    fun isValidUrl(url: String?): Boolean {
        if (url.isNullOrBlank()) return false
        runCatching {
            // Only construction is checked, so any scheme URL recognises counts as valid here.
            URL(url)
        }.onFailure {
            LogUtil.e(TAG, "isValidUrl: error ", it)
            return false
        }
        return true
    }

    /**
     * http/https 且 url是一个合法的url
     */
    @JvmStatic
    fun isValidHttpUrl(url: String?): Boolean {
        return when {
            url.isNullOrBlank() -> false
            else -> {
                val protocol = getSafeProtocol(url)
                // The scheme is read from the sanitized string, but the validity parse uses the
                // original URL.
                if (protocol == "http" || protocol == "https") isValidUrl(url) else false
            }
        }
    }
}

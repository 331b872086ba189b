/*
 * Deletes each listed substring wherever it occurs in the URL, in order, not just at its start.
 */
package com.hihonor.appmarket.utils

class UrlMaskUtil {
    companion object {
        fun mask(url: String): String {
            return url.replace("https://", "")
                .replace("vendorname", "")
                .replace("upload", "")
                .replace(".com", "")
                .replace("apk", "")
        }
    }
}

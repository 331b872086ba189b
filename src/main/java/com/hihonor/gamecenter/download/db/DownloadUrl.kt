/*
 * Pairs a pkgVerName with a download URL string, and equality compares both fields.
 */
package com.hihonor.gamecenter.download.db

data class DownloadUrl(
    val pkgVerName: String,
    val downloadUrl: String
)

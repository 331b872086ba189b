/*
 * Pairs a pkgVerName with an integer state, and equality compares both fields.
 */
package com.hihonor.gamecenter.download.db

data class DownloadState(
    val pkgVerName: String,
    val state: Int
)

/*
 * Pairs a pkgVerName key with an integer replacedUpType value.
 */
package com.hihonor.gamecenter.download.db

data class DownloadReplacedUpType(
    val pkgVerName: String,
    val replacedUpType: Int
)

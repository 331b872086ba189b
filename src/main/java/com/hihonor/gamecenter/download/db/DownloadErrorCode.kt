/*
 * Holds a pkgVerName key and the text for the errorCode column.
 */
package com.hihonor.gamecenter.download.db

data class DownloadErrorCode(
    val pkgVerName: String,
    val errorCode: String
)

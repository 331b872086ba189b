/*
 * Pairs a download record's pkgVerName key with its download path; equality compares both fields.
 */
package com.hihonor.gamecenter.download.db

data class DownloadPath(val pkgVerName: String, val downloadPath: String)

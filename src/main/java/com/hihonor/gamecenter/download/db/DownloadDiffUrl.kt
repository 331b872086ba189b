/*
 * Key and new diff-package URL for the partial update updateDownloadDiffUrl.
 */
package com.hihonor.gamecenter.download.db

data class DownloadDiffUrl(
    val pkgVerName: String,
    val diffDownloadUrl: String
)

/*
 * Pairs a pkgVerName key with the version number of its replacement target package.
 */
package com.hihonor.gamecenter.download.db

data class DownloadReplaceTargetPackageVersion(val pkgVerName: String, val replaceTargetPackageVersion : Int)

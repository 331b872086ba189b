/*
 * Holds a download's pkgVerName and curSize as fixed values, while progress, speed and state can
 * change.
 */
package com.hihonor.gamecenter.download.db

import androidx.room.TypeConverters

@TypeConverters(BlockInfoConverter::class)
data class DownloadingInfo(
    val pkgVerName: String,
    val curSize: Long,
    var progress: Int,
    var speed: Float,
    var state: Int,
)

/*
 * Pairs a task's pkgVerName with its Int-keyed block map, stored through BlockInfoConverter.
 */
package com.hihonor.gamecenter.download.db

import androidx.room.TypeConverters

@TypeConverters(BlockInfoConverter::class)
data class DownloadBlockInfo(
    val pkgVerName: String,
    val blockInfoMap: HashMap<Int, BlockInfoBean>
)

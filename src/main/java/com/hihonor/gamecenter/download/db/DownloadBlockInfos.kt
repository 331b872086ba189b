package com.hihonor.gamecenter.download.db

import androidx.room.Embedded
import androidx.room.Relation

/**
 * 一对多 获取下载任务和其对应的分块进度
 */
data class DownloadBlockInfos(
    @Embedded
    val downloadInfo: DownloadInfoEntity,
    @Relation(
        parentColumn = "pkgVerName",
        entityColumn = "pkgVerName"
    )
    val blockInfoList: List<BlockInfoBean>
)

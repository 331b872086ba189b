package com.hihonor.gamecenter.download.db

/**
 * Partial update shape: the row is found by blockId, and end stays unchanged.
 */
data class BlockInfo (
    /**
     * block 对应downloader id
     */
    val blockId: String,
    /**
     * block 在这个任务中的顺序
     */
    val index: Int,
    /**
     * block 的起始位置
     */
    val start: Long
)

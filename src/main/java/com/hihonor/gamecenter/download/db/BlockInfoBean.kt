/*
 * Room row for one block of a download. It is tied by pkgVerName to a DownloadInfoEntity row, so
 * deleting that row also deletes its blocks. Equality and hashing use blockId alone, so two beans
 * for the same block compare equal even when their start or end offsets differ.
 */
package com.hihonor.gamecenter.download.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(
    tableName = "blockinfoentity",
    foreignKeys = [
        ForeignKey(
            entity = DownloadInfoEntity::class,
            parentColumns = ["pkgVerName"],
            childColumns = ["pkgVerName"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
class BlockInfoBean() {
    @PrimaryKey
    var blockId: String = ""

    /**
     * 下载任务的id
     */
    @ColumnInfo(name = "pkgVerName", index = true)
    var pkgVerName: String = ""

    /**
     * 顺序
     */
    var index = 0

    /**
     * block 起始位置
     */
    var start: Long = 0

    /**
     * block 结束位置
     */
    var end: Long = 0

    /**
     * @param pkgVerName 下载id
     * @param index block顺序
     * @param start block起始位置
     * @param end block结束位置
     */
    @Ignore
    constructor(pkgVerName: String, index: Int, start: Long, end: Long) : this() {
         // The key joins the task id and the block order with an underscore, so pkgVerName "a_1"
         // with index 2 gives "a_1_2"; within one task, ids stay distinct only while the indexes
         // differ.
         this.blockId = "${pkgVerName}_${index}"
         this.pkgVerName = pkgVerName
         this.index = index
         this.start = start
         this.end = end
    }

    override fun equals(other: Any?): Boolean {
        //为空时不相等
        if (other == null) return false
        //类型相同且blockId相同时相等
        if (other is BlockInfoBean) return blockId == other.blockId
        return false
    }

    override fun hashCode(): Int {
        return blockId.hashCode()
    }

    override fun toString(): String =
        "BlockInfoBean(blockId='$blockId', start=$start, end=$end)"
}

/*
 * Room access to block rows: insertOrUpdate replaces any row with the same blockId, and
 * updateBlockInfo writes only BlockInfo's columns.
 */
package com.hihonor.gamecenter.download.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

@Dao
interface BlockInfoDao  {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(blockInfoBean: BlockInfoBean)

    @Update(entity = BlockInfoBean::class)
    fun updateBlockInfo(blockInfo: BlockInfo)

}

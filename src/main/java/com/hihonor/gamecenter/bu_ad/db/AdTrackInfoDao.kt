/*
 * Room queries over the AdTrackInfo table: lookup by id, row count, the newest TRACK_MAX_NUM rows,
 * and trimming of the oldest rows.
 */
package com.hihonor.gamecenter.bu_ad.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.hihonor.gamecenter.bu_ad.bean.AdTrackInfo

@Dao
interface AdTrackInfoDao {
    @Query("SELECT * FROM AdTrackInfo WHERE id=:id")
    fun find(id: String): AdTrackInfo?

    @Query("select count(*) from AdTrackInfo")
    fun count(): Int?

    @Query("SELECT * FROM AdTrackInfo order by createTime desc limit ${AdDbManager.TRACK_MAX_NUM}")
    fun findAll(): List<AdTrackInfo>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: AdTrackInfo)

    @Update
    fun update(data: AdTrackInfo)

    @Delete
    fun delete(data: AdTrackInfo)

    /**
     * The subquery picks the size rows with the lowest createTime. A negative size removes every
     * row, since SQLite treats a negative LIMIT as unbounded.
     */
    @Query(
        "DELETE FROM AdTrackInfo " +
            "WHERE id IN (SELECT id FROM AdTrackInfo ORDER BY createTime LIMIT :size)")
    fun dellOldData(size: Int)
}

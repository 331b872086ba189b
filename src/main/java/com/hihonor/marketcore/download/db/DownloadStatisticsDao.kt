/*
 * Room queries over the DownloadStatistics table: bulk and single reads, inserts that overwrite,
 * updates and deletes.
 */
package com.hihonor.marketcore.download.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface DownloadStatisticsDao {
    @Query("DELETE FROM DownloadStatistics")
    fun deleteAll()

    /**
     * REPLACE makes inserting an existing taskId overwrite that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: DownloadStatisticsBean)

    @Update
    fun update(data: DownloadStatisticsBean)

    @Delete
    fun delete(data: DownloadStatisticsBean)

    /**
     * Returns every stored row; the type allows null, so callers must handle both null and an
     * empty list.
     */
    @Query("SELECT * FROM DownloadStatistics")
    fun findAll(): List<DownloadStatisticsBean>?

    @Query("SELECT * FROM DownloadStatistics WHERE taskId=:value")
    fun find(value: String): DownloadStatisticsBean?
}

/*
 * Room generates the implementation of these calls over the download table of DownloadBean rows.
 */
package com.hihonor.marketcore.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import com.hihonor.appmarket.download.bean.DownloadBean

@Dao
interface DownloadDao {
    @Insert
    fun insert(data: DownloadBean)

    @Update
    fun update(data: DownloadBean)

    @Delete
    fun delete(data: DownloadBean)

    /**
     * The query has no ordering clause, so the order of the returned rows is not defined.
     */
    @Query("SELECT * FROM download")
    fun findAll():List<DownloadBean>?

    @Query("SELECT * FROM download WHERE pkgVerCode=:value")
    fun find(value: String):DownloadBean?

    @Query("DELETE FROM download")
    fun deleteAll()
}

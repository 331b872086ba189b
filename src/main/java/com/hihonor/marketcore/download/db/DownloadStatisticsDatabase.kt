/*
 * Room database holding only the statistics table, reached through its DAO.
 */
package com.hihonor.marketcore.download.db

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [DownloadStatisticsBean::class], version = 1, exportSchema = false)
abstract class DownloadStatisticsDatabase : RoomDatabase() {
    companion object {
        const val VERSION = 1
    }

    abstract fun downloadStatisticsDao(): DownloadStatisticsDao
}

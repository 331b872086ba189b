/*
 * Room database with a single entity, DownloadBean, at schema version 18, using DatabaseConverters
 * for columns Room cannot store directly.
 */
package com.hihonor.marketcore.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.hihonor.appmarket.download.bean.DownloadBean

/**
 * 数据库存储
 */
@Database(entities = [DownloadBean::class], version = 18, exportSchema = false)
@TypeConverters(DatabaseConverters::class)
abstract class DownloadDatabase : RoomDatabase() {

    /**
     * Room supplies the body of this accessor.
     */
    abstract fun downloadDao(): DownloadDao

}

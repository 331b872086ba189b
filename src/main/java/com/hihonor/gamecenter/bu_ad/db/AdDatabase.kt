/*
 * Room database holding only the AdTrackInfo table at schema version 1 and exposing its DAO; the
 * schema is not exported.
 */
package com.hihonor.gamecenter.bu_ad.db

import androidx.room.Database
import androidx.room.RoomDatabase

import com.hihonor.gamecenter.bu_ad.bean.AdTrackInfo

@Database(entities = [AdTrackInfo::class], exportSchema = false, version = AdDatabase.VERSION)
internal abstract class AdDatabase : RoomDatabase() {
    abstract fun trackDao(): AdTrackInfoDao

    companion object {
        const val VERSION = 1
    }
}

/*
 * Room database holding only VDexFileDataEntity. If VERSION were raised to 3 without a matching
 * migration, the destructive fallback in initDB would wipe the data.
 */
package com.hihonor.marketcore.vdex.db

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [VDexFileDataEntity::class], version = VDexFileDatabase.VERSION, exportSchema = false)
abstract class VDexFileDatabase : RoomDatabase() {

    companion object {
        const val VERSION = 2
        const val DB_NAME = "VDexFileName"
        const val TABLE_NAME = "vDexFile"
    }

    abstract fun vDexFileDataDao(): VDexFileDataDao
}

/*
 * Room database declaration holding the single profile table at schema version 2, with schema
 * export off; the entity and manager annotations share these constants.
 */
package com.hihonor.marketcore.profile.db

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [ProfileDataBean::class],
    version = ProfileDatabase.VERSION,
    exportSchema = false
)
abstract class ProfileDatabase : RoomDatabase() {
    companion object {
        const val VERSION: Int = 2
        const val DB_NAME: String = "Profile"
        const val TABLE_NAME: String = "profile"
    }

    abstract fun profileDataDao(): ProfileDataDao
}

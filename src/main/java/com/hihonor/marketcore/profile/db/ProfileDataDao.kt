/*
 * Room queries on the profile table, keyed by package name plus version code.
 */
package com.hihonor.marketcore.profile.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface ProfileDataDao {
    /**
     * Returns only the first matching row, even if several share the same package and version.
     */
    @Query("SELECT * FROM profile WHERE packageName=:pkg AND versionCode=:versionCode LIMIT 1")
    fun query(pkg: String, versionCode: Int): ProfileDataBean

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(profile: ProfileDataBean)

    @Update
    fun update(profile: ProfileDataBean)

    /**
     * Removes every row for the pair, not just one.
     */
    @Query("DELETE FROM profile WHERE packageName=:pkg AND versionCode=:versionCode")
    fun delete(pkg: String, versionCode: Int)
}

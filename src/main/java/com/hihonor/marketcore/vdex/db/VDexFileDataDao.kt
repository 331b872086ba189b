/*
 * Room DAO for the vDexFile table, addressed by package name plus version code. An insert that
 * collides on the primary key replaces the row, query returns at most one row, and delete removes
 * every match.
 */
package com.hihonor.marketcore.vdex.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface VDexFileDataDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vDexFileDataEntity: VDexFileDataEntity)

    @Update
    fun update(profile: VDexFileDataEntity)

    @Query("SELECT * FROM vDexFile WHERE packageName=:pkg AND packageVersion=:versionCode LIMIT 1")
    fun query(pkg: String, versionCode: Int): VDexFileDataEntity

    @Query("DELETE FROM vDexFile WHERE packageName=:pkg AND packageVersion=:versionCode")
    fun delete(pkg: String, versionCode: Int)
}

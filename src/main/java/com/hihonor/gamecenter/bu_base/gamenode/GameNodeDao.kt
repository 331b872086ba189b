/*
 * Room DAO over game_node_table: inserts replace any row with the same applyId primary key,
 * deletes match on that key, and lookups return every row or a single row or null.
 */
package com.hihonor.gamecenter.bu_base.gamenode

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface GameNodeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(gameNodeBean: GameNodeBean)

    @Delete
    fun deleteGameNode(gameNodeBean: GameNodeBean)

    @Query("DELETE FROM game_node_table")
    fun deleteAll()

    @Query("SELECT * FROM game_node_table")
    fun loadAll(): List<GameNodeBean>

    @Query("SELECT * FROM game_node_table WHERE applyId=:applyId")
    fun queryByApplyId(applyId: Long): GameNodeBean?
}

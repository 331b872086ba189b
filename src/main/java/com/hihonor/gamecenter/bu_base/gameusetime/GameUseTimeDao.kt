/*
 * Room DAO for the gameusetimebean table, used by GameUseTimeHelper. It reads every row, the rows
 * for one package name, or the row for one gameUseId, and it updates, inserts with
 * replace-on-conflict, or deletes one bean at a time.
 */
package com.hihonor.gamecenter.bu_base.gameusetime

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.hihonor.gamecenter.bu_base.bean.GameUseTimeBean

@Dao
interface GameUseTimeDao {
    @Query("SELECT * FROM gameusetimebean")
    fun loadAll(): List<GameUseTimeBean>

    @Query("SELECT * FROM gameusetimebean WHERE pkgName=:pkgName")
    fun loadAllByPkgName(pkgName: String): List<GameUseTimeBean>

    @Query("SELECT * FROM gameusetimebean WHERE gameUseId=:gameUseId")
    fun loadByGameUseId(gameUseId: String): GameUseTimeBean

    @Update(entity = GameUseTimeBean::class)
    fun updateGameTimeInfo(gameTimeInfo: GameUseTimeBean)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(gameTimeInfo: GameUseTimeBean)

    /**
     * Deletes only the row that matches the passed bean's primary key.
     */
    @Delete
    fun deleteWeekBeforeGameUseInfo(gameTimeInfo: GameUseTimeBean)
}

/*
 * One Room database, gameusetime.db, holds both the game-use-time table and the game-node table.
 * Both helper objects get their DAOs from the instance that get() builds on first use and then
 * shares. Version 2 with destructive fallback means a schema change that has no migration drops
 * and recreates the tables, and the stored rows are lost. Main-thread queries are allowed, so the
 * helpers call DAOs synchronously on any thread.
 */
package com.hihonor.gamecenter.bu_base.gameusetime

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_base.bean.GameUseTimeBean
import com.hihonor.gamecenter.bu_base.gamenode.GameNodeBean
import com.hihonor.gamecenter.bu_base.gamenode.GameNodeDao
import com.hihonor.gamecenter.com_utils.utils.AppContext

@Database(entities = [GameUseTimeBean::class, GameNodeBean::class], version = 2, exportSchema = true)
abstract class GameUseTimeDatabase : RoomDatabase() {
    abstract fun gameUseInfoDao(): GameUseTimeDao
    abstract fun gameNodeDao(): GameNodeDao

    companion object {
        @Volatile
        private var instance: GameUseTimeDatabase? = null
        private val TAG = GameUseTimeDatabase::class.simpleName

        @Synchronized
        fun get(): GameUseTimeDatabase {
            if (instance == null) {
                instance =
                    Room.databaseBuilder(
                        AppContext.appContext,
                        GameUseTimeDatabase::class.java,
                        "gameusetime.db"
                    )
                        .allowMainThreadQueries()
                        .fallbackToDestructiveMigration().build()
                GCLog.d(TAG, "init")
            }
            return instance!!
        }
    }
}

/*
 * Front end to the game-use-time table, plus an in-memory event stream. Reads and writes go
 * synchronously through GameUseTimeDao, and each one is wrapped in runCatching, so a failure is
 * logged and becomes null or a no-op. The four update…ShowTimes methods each load one row by
 * gameUseId, add one to a single counter and write the whole bean back through
 * insertOrUpdateGameUseTimeInfo. Separately, insertGameUseTime pushes beans into a shared flow
 * that collectors read through getGameUseTimeFlow, and that path never touches the database.
 */
package com.hihonor.gamecenter.bu_base.gameusetime

import android.text.TextUtils

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_base.bean.GameUseTimeBean

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter

import unnamed.LogRegistryHelper

object GameUseTimeHelper {

    const val TAG = "GameUseTimeHelper"
    /**
     * There is no replay, so a collector never sees beans emitted before it subscribed. While
     * subscribers exist, up to 100 beans can wait for slow collectors before tryEmit starts
     * failing.
     */
    private val mGameUseTimeFlow = MutableSharedFlow<GameUseTimeBean>(extraBufferCapacity = 100)

    private fun getGameUseTimeDao(): GameUseTimeDao {
        return GameUseTimeDatabase.get().gameUseInfoDao()
    }

    /**
     * Null means the query failed; an empty table gives an empty list.
     */
    fun loadAllData(): List<GameUseTimeBean>? {
        return runCatching {
            getGameUseTimeDao().loadAll()
        }.onFailure { exception ->
            LogRegistryHelper.logError(
                "loadAllData Exception: ",
                exception.message,
                TAG
            )
        }.getOrNull()
    }

    /**
     * Returns null when the DAO call throws for any reason.
     */
    fun getItemByGameUseId(gameUseId: String): GameUseTimeBean? {
        return runCatching {
            getGameUseTimeDao().loadByGameUseId(gameUseId)
        }.onFailure { exception ->
            LogRegistryHelper.logError(
                "getItemByGameUseId Exception: ",
                exception.message,
                TAG
            )
        }.getOrNull()
    }

    fun loadAllByPkgName(pkgName: String): List<GameUseTimeBean>? {
        return runCatching {
            getGameUseTimeDao().loadAllByPkgName(pkgName)
        }.onFailure { exception ->
            LogRegistryHelper.logError(
                "loadAllByPkgName Exception: ",
                exception.message,
                TAG
            )
        }.getOrNull()
    }

    /**
     * Uses replace-on-conflict, so a bean whose primary key already exists overwrites the whole
     * stored row, not just the changed fields.
     */
    fun insertOrUpdateGameUseTimeInfo(entity: GameUseTimeBean) {
        runCatching {
            getGameUseTimeDao().insertOrUpdate(entity)
        }.onFailure { exception ->
            LogRegistryHelper.logError(
                "insertOrUpdateGameUseTimeInfo Exception: ",
                exception.message,
                TAG
            )
        }
    }

    /**
     * Deletes only the row that matches this bean's primary key, with no date condition applied in
     * this code.
     */
    fun deleteGameUseInfo(entity: GameUseTimeBean) {
        runCatching {
            getGameUseTimeDao().deleteWeekBeforeGameUseInfo(entity)
        }.onFailure { exception ->
            LogRegistryHelper.logError(
                "deleteGameUseInfo Exception: ",
                exception.message,
                TAG
            )
        }
    }

    /**
     * Does not suspend. It returns false when the buffer is full and subscribers have not caught
     * up. With no collector it returns true and the bean is dropped.
     */
    fun insertGameUseTime(entity: GameUseTimeBean): Boolean {
        return mGameUseTimeFlow.tryEmit(entity)
    }

    /**
     * The filter runs for each collector, so beans with a null or empty pkgName are still emitted
     * but never delivered.
     */
    fun getGameUseTimeFlow(): Flow<GameUseTimeBean> {
        return mGameUseTimeFlow.filter {
            !TextUtils.isEmpty(it.pkgName)
        }
    }

    /**
     * Example: a stored dayLongShowTimes of 3 is written back as 4, and every other field is
     * rewritten as loaded. A failure in the load or the increment is logged here, while the write
     * logs its own failure.
     */
    fun updateGameUseLongTimeDayShowTimes(gameUseId: String) {
        runCatching {
            GCLog.d(TAG, "day : long gameUseId = $gameUseId")
            val gameUseTimeBean = getGameUseTimeDao().loadByGameUseId(gameUseId)
            GCLog.d(TAG, "day : long before gameUseTimeBean = $gameUseTimeBean")
            gameUseTimeBean.dayLongShowTimes = gameUseTimeBean.dayLongShowTimes + 1
            GCLog.d(TAG, "day : long after gameUseTimeBean = $gameUseTimeBean")
            insertOrUpdateGameUseTimeInfo(gameUseTimeBean)
        }.onFailure { exception ->
            LogRegistryHelper.logError(
                "updateGameUseLongTimeDayShowTimes Exception: ",
                exception.message,
                TAG
            )
        }
    }

    /**
     * Same read-increment-write steps as the daily method, but only weekLongShowTimes changes, so
     * the day and week counters advance independently.
     */
    fun updateGameUseLongTimeWeekShowTimes(gameUseId: String) {
        runCatching {
            GCLog.d(TAG, "week : long gameUseId = $gameUseId")
            val gameUseTimeBean = getGameUseTimeDao().loadByGameUseId(gameUseId)
            GCLog.d(TAG, "week : long before gameUseTimeBean = $gameUseTimeBean")
            gameUseTimeBean.weekLongShowTimes = gameUseTimeBean.weekLongShowTimes + 1
            GCLog.d(TAG, "week : long after gameUseTimeBean = $gameUseTimeBean")
            insertOrUpdateGameUseTimeInfo(gameUseTimeBean)
        }.onFailure { exception ->
            LogRegistryHelper.logError(
                "updateGameUseLongTimeWeekShowTimes Exception: ",
                exception.message,
                TAG
            )
        }
    }

    /**
     * Exit counterpart of the long-play counters: dayExitShowTimes goes up by one and the whole
     * bean is written back.
     */
    fun updateExitGameDayShowTimes(gameUseId: String) {
        runCatching {
            GCLog.d(TAG, "day : exit gameUseId = $gameUseId")
            val gameUseTimeBean = getGameUseTimeDao().loadByGameUseId(gameUseId)
            GCLog.d(TAG, "day : exit gameUseTimeBean = $gameUseTimeBean")
            gameUseTimeBean.dayExitShowTimes =
                gameUseTimeBean.dayExitShowTimes + 1
            insertOrUpdateGameUseTimeInfo(gameUseTimeBean)
        }.onFailure { exception ->
            LogRegistryHelper.logError(
                "updateExitGameDayShowTimes Exception: ",
                exception.message,
                TAG
            )
        }
    }

    /**
     * Weekly exit counter; for example, a weekExitShowTimes of 0 is stored as 1.
     */
    fun updateExitGameWeekShowTimes(gameUseId: String) {
        runCatching {
            GCLog.d(TAG, "week : exit gameUseId = $gameUseId")
            val gameUseTimeBean = getGameUseTimeDao().loadByGameUseId(gameUseId)
            GCLog.d(TAG, "week : exit gameUseTimeBean = $gameUseTimeBean")
            gameUseTimeBean.weekExitShowTimes =
                gameUseTimeBean.weekExitShowTimes + 1
            insertOrUpdateGameUseTimeInfo(gameUseTimeBean)
        }.onFailure { exception ->
            LogRegistryHelper.logError(
                "updateExitGameWeekShowTimes Exception: ",
                exception.message,
                TAG
            )
        }
    }
}

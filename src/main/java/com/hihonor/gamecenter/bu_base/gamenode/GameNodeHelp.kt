/*
 * Wraps each GameNodeDao call in a try/catch on Throwable, so database failures are logged through
 * LogRegistryHelper instead of reaching the caller. Each call gets its DAO from the shared
 * GameUseTimeDatabase singleton.
 */
package com.hihonor.gamecenter.bu_base.gamenode

import com.hihonor.gamecenter.bu_base.gameusetime.GameUseTimeDatabase

import unnamed.LogRegistryHelper

object GameNodeHelp {

    private const val TAG = "GameNodeHelp"

    /**
     * Not cached here; GameUseTimeDatabase.get builds the database on its first call and returns
     * the same instance after that.
     */
    private fun getGameNodeDao(): GameNodeDao {
        return GameUseTimeDatabase.get().gameNodeDao()
    }

    fun insertOrUpdate(gameNodeBean: GameNodeBean) {
        try {
            getGameNodeDao().insertOrUpdate(gameNodeBean)
        } catch (throwable: Throwable) {
            LogRegistryHelper.logError("insertOrUpdate ERROR: ", throwable.message, TAG)
        }
    }

    fun deleteGameNode(gameNodeBean: GameNodeBean) {
        try {
            getGameNodeDao().deleteGameNode(gameNodeBean)
        } catch (throwable: Throwable) {
            LogRegistryHelper.logError("deleteGameNode ERROR: ", throwable.message, TAG)
        }
    }

    fun deleteAllGameNode() {
        try {
            getGameNodeDao().deleteAll()
        } catch (throwable: Throwable) {
            LogRegistryHelper.logError("deleteAllGameNode ERROR: ", throwable.message, TAG)
        }
    }

    /**
     * Null means the query threw. An empty table gives an empty list, so callers can tell the two
     * cases apart.
     */
    fun loadAllGameNode(): List<GameNodeBean>? {
        return try {
            getGameNodeDao().loadAll()
        } catch (exception: Throwable) {
            LogRegistryHelper.logError("loadAllGameNode ERROR: ", exception.message, TAG)
            null
        }
    }

    /**
     * Null comes back both when no row has this applyId and when the query fails, and the caller
     * cannot tell which.
     */
    fun queryByApplyId(applyId: Long): GameNodeBean? {
        return try {
            getGameNodeDao().queryByApplyId(applyId)
        } catch (exception: Throwable) {
            LogRegistryHelper.logError("queryByApplyId ERROR: ", exception.message, TAG)
            null
        }
    }
}

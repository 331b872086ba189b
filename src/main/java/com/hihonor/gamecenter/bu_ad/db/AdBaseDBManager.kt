/*
 * Base for Room database holders. It builds one database per manager on first getDb call through
 * the subclass's initDB, caches it, and retries the build on a later call if initDB threw. Work
 * run through doEvent never throws: any failure is logged by SQLite error kind and becomes null.
 */
package com.hihonor.gamecenter.bu_ad.db

import android.database.sqlite.SQLiteCantOpenDatabaseException
import android.database.sqlite.SQLiteDatabaseCorruptException
import android.database.sqlite.SQLiteDiskIOException
import android.database.sqlite.SQLiteFullException

import androidx.room.RoomDatabase

import com.hihonor.gamecenter.bu_ad.utils.AdTrackLog

import unnamed.MiscHelperUtils

internal abstract class AdBaseDBManager<T : RoomDatabase> {
    private var database: T? = null

    /**
     * Returns the block's result, or null if it throws. The caught error is passed through
     * MiscHelperUtils.unwrapResultException and, when that yields one, logged.
     */
    protected open fun <R> doEvent(block: () -> R) = try {
        block()
    } catch (e: Throwable) {
        MiscHelperUtils.unwrapResultException(e)
            ?.let {
                AdTrackLog.i(it.message)
                when (it) {
                    is SQLiteFullException, is SQLiteDiskIOException -> AdTrackLog.i("not enough space, message:${it.message}")
                    is SQLiteCantOpenDatabaseException -> AdTrackLog.i("can not open data base, message:${it.message}")
                    is SQLiteDatabaseCorruptException -> AdTrackLog.i("db corruption, message:${it.message}")
                    is IllegalStateException -> AdTrackLog.i("db connectionPool err:${it.message}")
                    else -> AdTrackLog.i("db other err:${it.message}")
                }
                null
            }
    }

    abstract fun initDB(): T

    // Creates the database on first access.
    protected fun getDb(): T? {
        synchronized(this) {
            if (database == null) {
                runCatching {
                    database = initDB()
                }.onFailure {
                    AdTrackLog.i("Database created but has err when created:${it.message}")
                }
            }
            return database
        }
    }

    /**
     * Setting null makes the next getDb call build the database again.
     */
    protected fun setDb(db: T?) {
        database = db
    }

    abstract fun getDBName(): String

    companion object {
        private const val TAG = "AdBaseDBManager"
    }
}

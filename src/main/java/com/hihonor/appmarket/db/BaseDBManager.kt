/*
 * Base for Room database holders. Subclasses supply initDB and getDBName. The synchronized db
 * getter builds the database lazily and caches it, and doEvent runs a database block, turning a
 * failure into null. Known SQLite storage, open and corruption errors and IllegalStateException
 * are logged. Any other exception is rethrown from inside the failure handler.
 */
package com.hihonor.appmarket.db

import android.database.sqlite.SQLiteCantOpenDatabaseException
import android.database.sqlite.SQLiteDatabaseCorruptException
import android.database.sqlite.SQLiteDiskIOException
import android.database.sqlite.SQLiteFullException
import androidx.room.RoomDatabase
import com.hihonor.appmarket.utils.MarketLog
import unnamed.MiscHelperUtils

abstract class BaseDBManager<T: RoomDatabase> {

    private var mDb: T? = null

    /**
     * Returns null both when the block yields null and when it throws a handled error, so a null
     * result does not by itself mean the operation failed.
     */
    protected open fun <T> doEvent(block: () -> T?): T? {
        return runCatching {
            block()
        }.getOrElse { throwable ->
            throwable.logThrowable()
            null
        }
    }

    private fun Throwable.logThrowable() {
        val throwable = MiscHelperUtils.unwrapResultException(this)
        // If unwrapping yields null, the failure is neither logged nor rethrown, and doEvent
        // simply returns null.
        if (throwable != null) {
            MarketLog.e(TAG, throwable.message)
            when (throwable) {
                is SQLiteFullException, is SQLiteDiskIOException -> {
                    MiscHelperUtils.logMarketErrorMessage(
                        "not enough space, message:",
                        throwable.message,
                        TAG
                    )
                }

                is SQLiteCantOpenDatabaseException -> {
                    MiscHelperUtils.logMarketErrorMessage(
                        "can not open data base, message:",
                        throwable.message,
                        TAG
                    )
                }

                is SQLiteDatabaseCorruptException -> {
                    MiscHelperUtils.logMarketErrorMessage(
                        "db corruption, message:",
                        throwable.message,
                        TAG
                    )
                }

                is IllegalStateException -> {
                    // db connectionPool err
                    MarketLog.fatal(TAG, "db connectionPool err", throwable)
                }

                else -> {
                    // Throwing here escapes doEvent's getOrElse, so unexpected exceptions reach
                    // the caller of doEvent.
                    throw throwable
                }
            }
        }
    }

    abstract fun initDB(): T

    @get:Synchronized
    protected val db: T?
        get() {
            // If initDB throws, mDb stays null and the next access tries initialization again. The
            // synchronized getter keeps concurrent callers from building two instances.
            if (mDb == null) {
                runCatching {
                    mDb = initDB()
                }.getOrElse {
                    MarketLog.fatal(TAG, "${getDBName()} db init err", it)
                }
            }
            return mDb
        }

    protected fun setDb(db: T?) {
        mDb = db
    }

    abstract fun getDBName(): String

    companion object {
        private const val TAG = "BaseDBManager"
    }
}

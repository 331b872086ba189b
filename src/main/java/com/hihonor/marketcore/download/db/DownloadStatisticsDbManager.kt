/*
 * Stores download statistics rows in one Room database, held by a single shared instance that
 * callers reach through get(). Each public method takes dbLock, runs its work inside doEvent from
 * BaseDBManager, and forwards the manager to a private companion helper that reaches the DAO
 * through db. If db or its DAO is null, the write helpers do nothing and the lookups return null.
 */
package com.hihonor.marketcore.download.db

import androidx.room.Room
import com.hihonor.appmarket.apt.lib_annotation.tools.DatabaseVersionControl
import com.hihonor.appmarket.base.BaseApplication
import com.hihonor.appmarket.db.BaseDBManager
import kotlin.LazyThreadSafetyMode

/**
 * The database manager for download statistics information.
 *
 */
@DatabaseVersionControl(modulePath = "base/base_dispatch_support", version = 1)
class DownloadStatisticsDbManager : BaseDBManager<DownloadStatisticsDatabase>() {
    
    /**
     * One monitor shared by all six public operations, so no two of them reach the DAO through
     * this instance at the same moment.
     */
    private val dbLock = Any()
    
    override fun getDBName(): String {
        return DB_NAME
    }
    
    /**
     * When the schema version changes and no migration is given, tables are dropped and recreated
     * in either direction, which discards stored statistics. Main-thread queries are allowed
     * because every public method here is synchronous.
     */
    override fun initDB(): DownloadStatisticsDatabase {
        return Room.databaseBuilder(
            BaseApplication.mApplicationContext.applicationContext,
            DownloadStatisticsDatabase::class.java,
            getDBName()
        )
            .fallbackToDestructiveMigrationOnDowngrade()
            .fallbackToDestructiveMigration()
            .allowMainThreadQueries()
            .build()
    }
    
    /**
     * Each write and read goes through doEvent under dbLock. A caller's separate calls can still
     * interleave with another thread's calls.
     */
    fun insert(data: DownloadStatisticsBean): Unit = synchronized(dbLock) {
        doEvent {
            insertBean(this, data)
        }
    }
    
    fun update(data: DownloadStatisticsBean): Unit = synchronized(dbLock) {
        doEvent {
            updateBean(this, data)
        }
    }
    
    fun delete(data: DownloadStatisticsBean): Unit = synchronized(dbLock) {
        doEvent {
            deleteBean(this, data)
        }
    }
    
    fun find(value: String): DownloadStatisticsBean? = synchronized(dbLock) {
        doEvent {
            findBean(this, value)
        }
    }
    
    fun deleteAll(): Unit = synchronized(dbLock) {
        doEvent {
            deleteAllBeans(this)
        }
    }
    
    fun findAll(): List<DownloadStatisticsBean>? = synchronized(dbLock) {
        doEvent {
            findAllBeans(this)
        }
    }
    
    companion object {
        private const val TAG = "DownloadStatisticsDbManager"
        
        private const val DB_NAME = "DownloadStatistics"
        
        /**
         * Built once, on the first get(), even when several threads race to call it.
         */
        private val instance: DownloadStatisticsDbManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DownloadStatisticsDbManager()
        }
        
        @JvmStatic
        fun get(): DownloadStatisticsDbManager {
            return instance
        }
        
        private fun insertBean(manager: DownloadStatisticsDbManager, data: DownloadStatisticsBean) {
            manager.db?.downloadStatisticsDao()?.apply {
                insert(data)
            }
        }
        
        private fun updateBean(manager: DownloadStatisticsDbManager, data: DownloadStatisticsBean) {
            manager.db?.downloadStatisticsDao()?.apply {
                update(data)
            }
        }
        
        private fun deleteBean(manager: DownloadStatisticsDbManager, data: DownloadStatisticsBean) {
            manager.db?.downloadStatisticsDao()?.apply {
                delete(data)
            }
        }
        
        /**
         * Null means either no row matched the value or the database or DAO was unavailable.
         * Callers cannot tell the two apart.
         */
        private fun findBean(manager: DownloadStatisticsDbManager, value: String): DownloadStatisticsBean? {
            return manager.db?.downloadStatisticsDao()?.find(value)
        }
        
        private fun deleteAllBeans(manager: DownloadStatisticsDbManager) {
            manager.db?.downloadStatisticsDao()?.apply {
                deleteAll()
            }
        }
        
        /**
         * Unlike the other helpers, an exception thrown by the DAO is swallowed here and becomes
         * null instead of reaching the caller.
         */
        private fun findAllBeans(manager: DownloadStatisticsDbManager): List<DownloadStatisticsBean>? {
            return runCatching {
                manager.db?.downloadStatisticsDao()?.findAll()
            }.getOrNull()
        }
    }
}

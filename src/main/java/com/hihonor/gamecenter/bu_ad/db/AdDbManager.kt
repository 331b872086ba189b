/*
 * Singleton store for ad tracking records. save and delete are queued on a dedicated handler
 * thread and return at once, while the find-all, count and trim calls run on the caller's thread.
 * Every database call takes dbLock and goes through doEvent, so failures come back as null or are
 * dropped after logging.
 */
package com.hihonor.gamecenter.bu_ad.db

import android.os.Handler

import androidx.room.Room

import com.hihonor.appmarket.apt.lib_annotation.tools.DatabaseVersionControl
import com.hihonor.gamecenter.bu_ad.bean.AdTrackInfo
import com.hihonor.gamecenter.bu_ad.utils.AdTrackLog
import com.hihonor.gamecenter.com_utils.utils.AppContext

import unnamed.EncoderFactoryHelper

@DatabaseVersionControl(modulePath = "bu_ad", version = 1)
internal class AdDbManager : AdBaseDBManager<AdDatabase>(){
    private val dbLock = Any()

    /**
     * Created on the first post, on a thread named after the database file.
     */
    private val mHandler by lazy {
        val handlerThread = EncoderFactoryHelper.newHandlerThread(DB_NAME)
        Handler(handlerThread.looper)
    }

    // Inserts new records and updates existing ones on the database thread.
    fun save(data: AdTrackInfo) {
        post(Runnable {
            // find returns null both for a missing row and for a failed lookup, so a failed lookup
            // falls through to insert, which replaces on a key conflict.
            val dbItem = find(data)
            if (dbItem == null) {
                AdTrackLog.i("database insert:${data}")
                insert(data)
            } else {
                AdTrackLog.i("database update:${data}")
                update(data)
            }
        })
    }

    fun delete(data: AdTrackInfo) {
        post(Runnable {
            synchronized(dbLock) {
                doEvent {
                    kotlin.runCatching {
                        getDb()?.trackDao()?.delete(data)
                    }
                }
            }
        })
    }

    private fun find(data: AdTrackInfo): AdTrackInfo? {
        synchronized(dbLock) {
            return kotlin.runCatching {
                doEvent {
                    getDb()?.trackDao()?.find(data.id)
                }
            }.onFailure {
                AdTrackLog.e( "database find AdTrackInfo e = ${it.message}")
            }.getOrNull()
        }
    }

    fun findAllTrack(): List<AdTrackInfo>? {
        synchronized(dbLock) {
            // Returns at most TRACK_MAX_NUM rows, newest createTime first, or null on failure or
            // when the database cannot be opened.
            return doEvent {
                var dbInfos: List<AdTrackInfo>? = null
                runCatching {
                    dbInfos = getDb()?.trackDao()?.findAll()
                }.onFailure {
                    AdTrackLog.e( "database findAllTrack AdTrackInfo e = ${it.message}")
                }
                dbInfos
            }
        }
    }

    private fun insert(data: AdTrackInfo) {
        synchronized(dbLock) {
            doEvent {
                kotlin.runCatching {
                    getDb()?.trackDao()?.insert(data)
                }.onFailure {
                    AdTrackLog.e("database insert onFailure: ${it.message}")
                }
            }

        }
    }

    private fun update(data: AdTrackInfo) {
        synchronized(dbLock) {
            doEvent {
                kotlin.runCatching {
                    getDb()?.trackDao()?.update(data)
                }.onFailure {
                    AdTrackLog.e("database update onFailure: ${it.message}")
                }
            }
        }
    }

    fun countAdTrack(): Int? {
        synchronized(dbLock) {
            return doEvent {
                getDb()?.trackDao()?.count()
            }
        }
    }

    /**
     * Deletes the size oldest rows by createTime; for example, 160 rows with size 10 leave 150.
     * Runs synchronously under dbLock.
     */
    fun dellTrackOldData(size : Int) {
        synchronized(dbLock){
            doEvent {
                kotlin.runCatching {
                    getDb()?.trackDao()?.dellOldData(size)
                }
            }
        }

    }
    override fun getDBName() = DB_NAME

    override fun initDB(): AdDatabase {
        // allowMainThreadQueries lets the synchronous reads and the trim run on whichever thread
        // calls them. A version change with no migration drops the existing data.
        return Room.databaseBuilder(
            AppContext.appContext,  // application context
            AdDatabase::class.java,  // db class
            DB_NAME
        ).allowMainThreadQueries()
            .fallbackToDestructiveMigration()
            .build()
    }

    fun post(runnable: Runnable) {
        mHandler.post(runnable)
    }

    companion object {
        /**
         * Built once under synchronization, so all callers share one dbLock and one handler
         * thread.
         */
        val instance: AdDbManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AdDbManager() }
        const val DB_NAME = "ad_down_db.db"
        const val TAB_AD_TRACK_INFO: String = "AdTrackInfo"
        const val TRACK_MAX_NUM=150
    }
}

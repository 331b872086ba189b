/*
 * Keeps download event records in the database through DownloadDbManager, converting between
 * DownloadEventInfo and stored DownloadBean rows. Callers reach it through the lazily created
 * singleton. Saving is an insert-or-update keyed on pkgVerCode, and lookups and removals take an
 * event signal string. Listing all events also deletes stale rows and splits the results into
 * valid and invalid tasks.
 */
package com.hihonor.marketcore.db

import android.content.Context

import com.hihonor.appmarket.download.DownloadConstant
import com.hihonor.appmarket.download.DownloadFileUtil
import com.hihonor.appmarket.download.bean.DownBaseInfo
import com.hihonor.appmarket.download.bean.DownloadBean
import com.hihonor.appmarket.download.bean.DownloadEventInfo
import com.hihonor.appmarket.download.bean.DownloadTaskList
import com.hihonor.appmarket.utils.PackageInfoUtils
import com.hihonor.marketcore.util.DlInstLog

/**
 * 下载事件的存储实现
 */
class DownStorage private constructor() {
    companion object {
        private const val TAG = "DownStorage"

        /**
         * Volatile so that threads reading outside the lock see the fully built instance written
         * inside it.
         */
        @Volatile
        private var mSelf: DownStorage? = null

        @JvmStatic
        fun getEventMemKey(pkgName: String, verCode: Int): String {
            return DownloadConstant.getTaskId(pkgName, verCode)
        }

        @JvmStatic
        fun getEventSignal(pkgName: String, verCode: Int): String {
            // Plain concatenation with no separator: package "com.a" with version 12 gives
            // "com.a12".
            return pkgName + verCode
        }

        @JvmStatic
        val instance: DownStorage?
            get() {
                // Double-checked locking: the unlocked check skips synchronization once the
                // instance exists, and the second check stops two threads that both saw null from
                // building two instances.
                if (mSelf == null) {
                    synchronized(DownStorage::class.java) {
                        if (mSelf == null) {
                            mSelf = DownStorage()
                        }
                    }
                }
                return mSelf
            }
    }

    fun deleteAll() {
        DownloadDbManager.get().deleteAll()
    }

    fun savaEventInfo(eventInfo: DownloadEventInfo) {
        DlInstLog.i(TAG, "save or update eventInfo : $eventInfo")
        // If the event cannot be turned into a bean, nothing is saved and only the line above is
        // logged.
        DownloadDbManager.get().getDownloadBean(eventInfo)?.let {
            val exInfo = DownloadDbManager.get().find(it.pkgVerCode)
            // Exceptions from insert or update are logged here, and the caller gets no signal.
            runCatching {
                // A failed lookup is treated the same as a missing row, so the code tries an
                // insert.
                if (exInfo.getOrNull() == null) {
                    DownloadDbManager.get().insert(it)
                } else {
                    DownloadDbManager.get().update(it)
                }

            }.onFailure { e ->
                DlInstLog.w(TAG, "save or update eventInfo failed: $e")
            }
        }
    }

    fun getEventInfo(eventSignal: String?): DownloadEventInfo? {
        if (eventSignal == null) {
            return null
        }
        val query = DownloadDbManager.get().find(eventSignal)
        // Returns null when the lookup fails, finds no row, or the row cannot be converted.
        return query.getOrNull()?.let { DownloadDbManager.get().toDownloadEventInfo(it) }
    }

    fun removeEventInfo(eventSignal: String?) {
        if (eventSignal == null) return
        DownloadDbManager.get().find(eventSignal).getOrNull()?.let {
            DownloadDbManager.get().delete(it)
        }
    }

    fun getAllDownloadEvent(context: Context?): DownloadTaskList {
        val validTask = arrayListOf<DownloadEventInfo>()
        val invalidTask = arrayListOf<DownloadEventInfo>()
        DownloadDbManager.get().findAll()?.forEach {
            // Rows that cannot be converted are skipped and stay in the database.
            val eventInfo = DownloadDbManager.get().toDownloadEventInfo(it) ?: return@forEach
            // eventArray 为 4 的任务：安装包文件不存在且应用未安装时视为失效并删除记录
            if (eventInfo.eventArray == 4) {
                // Without a context the app counts as not installed, so such a task with no files
                // on disk is deleted.
                val installed = context?.let {
                    PackageInfoUtils.checkInstalled(it, eventInfo.pkgName)
                } ?: kotlin.run {
                    DlInstLog.w(TAG, "getAllDownloadEvent: context is null")
                    false
                }
                val filesIsExist = DownloadFileUtil.filesIsExist(eventInfo.pkgName)
                if (!filesIsExist && !installed) {
                    DlInstLog.i(TAG, "getAllDownloadEvent:[invalid] taskId is ${eventInfo.taskId}, " +
                            "currState is ${eventInfo.currState}, filesIsExist is $filesIsExist, installed is $installed")
                    DownloadDbManager.get().delete(it)
                    // A deleted row that is already in the installed state is reported in neither
                    // list, while a deleted row in any other state goes to invalidTask.
                    if (eventInfo.currState != DownBaseInfo.STATE_INSTALLED) {
                        invalidTask.add(eventInfo)
                    }
                } else {
                    validTask.add(eventInfo)
                }
            } else {
                validTask.add(eventInfo)
            }
        }
        return DownloadTaskList(validTask, invalidTask)
    }
}

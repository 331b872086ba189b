/*
 * Records in Settings.Global which packages recently had each Action, in a string column named
 * after the lowercase action name. Each entry is a hashed package name from
 * KeyStoreUtils.gcSHA256Encrypt, a comma, a millisecond timestamp and a semicolon. recordAction
 * reads the column, drops stale entries through filterRecord, then appends a new entry or
 * refreshes an existing one through refreshTime before writing the column back. Two PackageManager
 * helpers report whether a package is installed and whether it was never updated since install.
 */
package com.hihonor.gamecenter.bu_base.uitls

import android.content.Context
import android.provider.Settings

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.KeyStoreUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object SettingsDbHelper {

    /**
     * Entries at least this old when recordAction next runs are dropped by filterRecord.
     */
    private const val EXPIRED_TIME: Long = 1000 * 60//1分钟
    private const val TAG = "SettingsDbHelper"
    /**
     * Holds the whole read-modify-write so two recordAction calls in this process cannot overwrite
     * each other's entry.
     */
    private val recordLock = Any()
    enum class Action {
        RECENT_INSTALL,//近期新装
        RECENT_REINSTALL//近期重装
    }

    fun recordAction(packageName: String, action: Action) {
        appScope.launch(Dispatchers.IO) {
            runCatching {
                synchronized(recordLock) {
                val encryptedPackage = KeyStoreUtils.gcSHA256Encrypt(packageName)
                // Gives the columns "recent_install" and "recent_reinstall".
                val columnName = action.name.lowercase()
                var filteredRecord: String? = Settings.Global.getString(
                    AppContext.appContext.contentResolver,
                    columnName
                )
                if (!filteredRecord.isNullOrEmpty()) {
                    filteredRecord = filterRecord(filteredRecord)
                }
                val record: String
                if (filteredRecord.isNullOrEmpty()) {//如果该字段还未添加过这个数据，或清理记录时时间已过期，就赋新值
                    record = encryptedPackage + "," + System.currentTimeMillis() + ";"
                } else {
                    //如果数据库里已经有这个数据了，就更新一下数据库数据的时间
                    if (!filteredRecord.contains(encryptedPackage)) {
                        record =
                            filteredRecord + encryptedPackage + "," + System.currentTimeMillis() + ";"
                    } else {
                        record = refreshTime(encryptedPackage, filteredRecord)
                    }
                }
                // Any exception here or earlier, such as a missing permission to write global
                // settings, goes to onFailure and the column keeps its old value.
                Settings.Global.putString(
                    AppContext.appContext.contentResolver,
                    columnName,
                    record
                )
                GCLog.d(TAG, "in recordAction() save the data to settings $columnName ======== $record")
                }
            }.onFailure {
                GCLog.e(TAG, "recordAction() error: ${it.message}")
            }
        }
    }


    /**
     * Example with EXPIRED_TIME 60,000 and now 60,150: "a,100;b,200;" splits into "a,100", "b,200"
     * and a trailing empty string; a is 60,050 ms old and dropped, b is 59,950 ms old and kept,
     * giving "b,200;". An entry with no comma yields indexOf -1, so the whole entry goes to toLong
     * and throws, which recordAction catches.
     */
    private fun filterRecord(actionRecord: String): String{
        GCLog.d(TAG, "clearRecord() get from settings db actionRecord ======== $actionRecord")
        val filteredRecord: List<String> =
            actionRecord.split(";").filter {
                if (it.isNotEmpty()) {//split 可能会分出空串
                    val finalString = it.substring(it.indexOf(",") + 1, it.length)
                    System.currentTimeMillis() - finalString.toLong() < EXPIRED_TIME
                } else {
                    false
                }
            }
        return filteredRecord.joinToString(separator = "", prefix = "", postfix = "",
            transform = { it + ";" })
    }

    /**
     * For a 64-character hash at index 0, startIndex skips the hash and its comma to 65 and
     * endIndex is 78, covering the 13-digit timestamp; the replacement swaps every occurrence of
     * that 13-character text in the record.
     */
    private fun refreshTime(encryptedPackage: String, filteredRecord: String): String {
        val startIndex =
            filteredRecord.indexOf(encryptedPackage) + encryptedPackage.length + 1
        // 毫秒时间戳为13位
        val endIndex = startIndex + 13
        // When the bounds would run past the record, it is returned unchanged rather than
        // throwing.
        return if (startIndex <= filteredRecord.length && endIndex <= filteredRecord.length) {
            val time = filteredRecord.substring(startIndex, endIndex)
            filteredRecord.replace(time, System.currentTimeMillis().toString())
        } else {
            filteredRecord
        }
    }

    // 通过 getPackageInfo 判断应用是否已安装
    fun isAppInstalled(context: Context, packageName: String): Boolean {
        // getPackageInfo throws NameNotFoundException for an absent package, so that case yields
        // false.
        return runCatching {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        }.onFailure {
            GCLog.e(TAG, "isAppInstalled: error: ${it.message}")
        }.getOrElse {
            false
        }
    }

    /**
     * Equal first-install and last-update times mean the package was never updated; if the lookup
     * fails, including for an absent package, the result is true.
     */
    fun isFirstInstall(context: Context, packageName: String): Boolean {
        runCatching {
            val firstInstallTime = context.packageManager.getPackageInfo(packageName, 0).firstInstallTime
            val lastUpdateTime = context.packageManager.getPackageInfo(packageName, 0).lastUpdateTime
            return firstInstallTime == lastUpdateTime
        }.onFailure {
            GCLog.e(TAG, "isFirstInstall: error: ${it.message}")
        }
        return true
    }
}

/*
 * Lets Room store ExtraDownloadInfo as a JSON string column and read it back. Both directions pass
 * null through, and any thrown error becomes a logged null.
 */
package com.hihonor.marketcore.db

import androidx.room.TypeConverter

import com.hihonor.appmarket.download.bean.ExtraDownloadInfo
import com.hihonor.appmarket.utils.MarketLog
import com.hihonor.appmarket.utils.extend.fromJson
import com.hihonor.appmarket.utils.extend.toJsonString

/**
 * 数据库里的类型转换
 */
class DatabaseConverters {

    companion object {
        private const val TAG = "DatabaseConverters"
    }

    @TypeConverter
    fun extraInfoToString(extraDownloadInfo: ExtraDownloadInfo?): String? {
        return try {
            extraDownloadInfo?.toJsonString()
        } catch (e: Throwable) {
            MarketLog.e(TAG, "extraInfoToString: throwable", e)
            null
        }
    }

    @TypeConverter
    fun stringToExtraInfo(json: String?): ExtraDownloadInfo? {
        return try {
            json?.let {
                it.fromJson(ExtraDownloadInfo::class.java)
            }
        } catch (e: Throwable) {
            // A malformed stored string therefore loads as null extra info instead of failing the
            // query for the whole row.
            MarketLog.e(TAG, "stringToExtraInfo: throwable", e)
            null
        }
    }
}

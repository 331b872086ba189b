/*
 * Keeps string entries in three separate preference files. The entries are a publish time per
 * calendar event title, an Android id per native reservation title, and a JSON-serialized
 * ReserveInstallStatusBean per package name. Every access builds a fresh SPreferenceWrap for the
 * given file and key, which serves as a property delegate or is called directly. Null or empty
 * keys are skipped on write and removal and read back as an empty string.
 */
package com.hihonor.gamecenter.bu_base.manager

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_base.bean.ReserveInstallStatusBean
import com.hihonor.gamecenter.com_utils.GsonUtil
import com.hihonor.gamecenter.com_utils.utils.SPreferenceWrap
import unnamed.LogRegistryHelper

object ReservedSPManager {
    private val TAG = ReservedSPManager::class.java.simpleName

    private fun put(spFileName: String, key: String?, value: String = "") {
        if (!key.isNullOrEmpty()) {
            // A local delegated property bound to this file and key; assigning to it on the next
            // line writes through the delegate.
            var valueSp: String by SPreferenceWrap(spFileName, key, "")
            valueSp = value
        }
    }

    private fun put(spFileName: String, key: String?, value: Int) {
        if (!key.isNullOrEmpty()) {
            var valueSp: Int by SPreferenceWrap(spFileName, key, 1)
            valueSp = value
        }
    }

    private operator fun get(spFileName: String, key: String?): String {
        return if (!key.isNullOrEmpty()) {
            val valueSp: String by SPreferenceWrap(spFileName, key, "")
            valueSp
        } else ""
    }

    private fun getAllKeys(spFileName: String): Array<String>? {
        // Lists the keys of the named file through a wrap built with an empty key and an empty
        // default.
        return SPreferenceWrap(spFileName, "", "").getAllKeys()
    }

    private fun remove(spFileName: String, key: String?) {
        if (!key.isNullOrEmpty()) {
            SPreferenceWrap(spFileName, key, "").remove()
        }
    }

    //系统日历插入预约事件方式，keyTitle
    fun putReservedCalendarEvent(title: String?, publishTime: String?) {
        GCLog.d(TAG, "putReservedCalendarEvent: $title ,value:$publishTime")
        // A null publishTime is stored as an empty string, which queryReservedCalendarTime returns
        // just as it would for a missing entry.
        put("sp_file_name_reserved_calendar_time_manager", title, publishTime ?: "")
    }

    //系统日历插入预约事件方式，获取keyTitle
    fun queryReservedCalendarTime(title: String?): String {
        LogRegistryHelper.logDebug("queryReservedCalendarTime: ", title, TAG)
        return get("sp_file_name_reserved_calendar_time_manager", title)
    }

    //系统日历插入预约事件方式，移除insert的event_id，keyTitle
    fun removeReservedCalendarEvent(title: String?) {
        LogRegistryHelper.logDebug("removeReservedPkgName: ", title, TAG)
        remove("sp_file_name_reserved_calendar_time_manager", title)
    }

    //原生渠道预约，keyTitle
    fun putReservedNativeAndroidId(title: String?, androidId: String?) {
        GCLog.d(TAG, "queryReservedNativeAndroidId: $title ,value:$androidId")
        put("sp_file_name_reserved_native_android_id", title, androidId ?: "")
    }

    //原生渠道预约，获取keyTitle
    fun queryReservedNativeAndroidId(title: String?): String {
        LogRegistryHelper.logDebug("queryReservedNativeAndroidId: ", title, TAG)
        return get("sp_file_name_reserved_native_android_id", title)
    }

    //获取预约安装状态上报失败的缓存
    fun getAllReserveInstallStatus(): List<ReserveInstallStatusBean> {
        GCLog.d(TAG, "getAllReserveInstallStatus")
        val result = mutableListOf<ReserveInstallStatusBean>()
        // Each key's stored JSON is parsed back into a bean, and entries for which
        // GsonUtil.fromJson returns null are left out. A null key list gives an empty result.
        getAllKeys("sp_new_file_reserved_install_status_upload_failed")?.forEach {
            GsonUtil.fromJson(
                get("sp_new_file_reserved_install_status_upload_failed", it),
                ReserveInstallStatusBean::class.java
            )?.let { it1 ->
                result.add(it1)
            }
        }
        return result
    }

    //保存预约安装状态上报失败的缓存
    fun saveReserveInstallStatus(reserveInstallStatus: ReserveInstallStatusBean) {
        GCLog.d(TAG, "saveReserveInstallStatus pkgName: ${reserveInstallStatus.packageName}, installStatus: ${reserveInstallStatus.installStatus}")
        // The bean's packageName is the key, so a later save for the same package overwrites the
        // earlier entry.
        put(
            "sp_new_file_reserved_install_status_upload_failed", reserveInstallStatus.packageName,
            GsonUtil.toJson(reserveInstallStatus)
        )
    }

    //删除预约安装状态上报失败的缓存
    fun deleteAllReserveInstallStatus() {
        GCLog.d(TAG, "deleteAllReserveInstallStatus")
        // Keys come from the beans that getAllReserveInstallStatus parsed, not from the raw key
        // list.
        getAllReserveInstallStatus().forEach {
            remove("sp_new_file_reserved_install_status_upload_failed", it.packageName)
        }
    }

}

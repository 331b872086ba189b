/*
 * Keeps one Long timestamp per package name in a preference file. Reads give 0 when there is no
 * record or the name is null or empty. getAllDownloadFail lists the stored keys so that a caller
 * can read each stamp through getDownloadFailStamp.
 */
package com.hihonor.gamecenter.bu_base.manager

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.com_utils.utils.SPreferenceWrap

object DownloadFailWifiToFlowSPManager {
    private val TAG = DownloadFailWifiToFlowSPManager::class.simpleName
    private val mSPreferenceWrap = SPreferenceWrap<Long>("sp_file_name_download_fail_wifi_flow_manager")

    //保存最后一次下载失败时间戳
    fun saveDownloadFailWifiFlowStamp(pkgName: String?, timeStamp: Long) {
        GCLog.d(TAG, "putDownloadFailWifiFlowStamp pkgName: $pkgName , timeStamp: $timeStamp")
        // Null or empty names are dropped without writing, so this method never stores an entry
        // under an empty key.
        if (!pkgName.isNullOrEmpty()) {
            mSPreferenceWrap.setValue(pkgName, timeStamp)
        }
    }

    //获取某应用下载失败时间戳，没有记录时为0
    fun getDownloadFailWifiFlowStamp(pkgName: String?): Long {
        return if (!pkgName.isNullOrEmpty()) {
            mSPreferenceWrap.getValue(pkgName, 0L)
        } else {
            0L
        }
    }

    //清除时间戳
    fun removeDownloadFailWifiFlowStamp(pkgName: String?) {
        if (!pkgName.isNullOrEmpty()) {
            mSPreferenceWrap.remove(pkgName)
        }
    }


    //获取所有下载失败记录的key
    fun getAllDownloadFail(): Array<String>? {
        return mSPreferenceWrap.getAllKeys()
    }

    /**
     * Unlike getDownloadFailWifiFlowStamp, this reads the key with no null or empty check; a
     * listed key with no value still gives 0.
     */
    fun getDownloadFailStamp(key: String): Long {
        return mSPreferenceWrap.getValue(key, 0L)
    }


}

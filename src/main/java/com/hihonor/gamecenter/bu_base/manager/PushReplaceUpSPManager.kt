/*
 * Maps package names to string markers in one preference file. A marker is either a
 * caller-supplied app info JSON string or has the form SAME_VER_TYPE#pushId. Callers enumerate
 * entries with getAllKeys and getValue, and getSameVerPushId parses the push id back out of a
 * marker. clearAll empties the whole file.
 */
package com.hihonor.gamecenter.bu_base.manager

import com.hihonor.gamecenter.com_utils.utils.SPreferenceWrap
import unnamed.LogRegistryHelper

/**
 * 更新从哪里发起的
 */
object PushReplaceUpSPManager {
    private val TAG = PushReplaceUpSPManager::class.java.simpleName
    private val mSPreferenceWrap = SPreferenceWrap<String>("sp_file_name_push_replace_up_pkg_manager_v2")

    fun clearAll() {
        mSPreferenceWrap.clear()
    }

    fun getAllKeys(): Array<String>? {
        return mSPreferenceWrap.getAllKeys()
    }

    fun getValue(key: String): String {
        return mSPreferenceWrap.getValue(key, "")
    }

    private fun put(key: String?, value: String = "") {
        if (!key.isNullOrEmpty()) {
            mSPreferenceWrap.setValue(key, value)
        }
    }


    //不同包名的标记
    fun putDiffPkgNameTaskJson(pkgName: String?, appInfoJson: String?) {
        LogRegistryHelper.logInfoString("putDiffPkgNameTaskJson:", pkgName, TAG)
        // Both arguments must be non-empty; otherwise nothing is written, where the private put
        // would store its empty default.
        if (!pkgName.isNullOrEmpty() && !appInfoJson.isNullOrEmpty()) {
            put(pkgName, appInfoJson)
        }
    }

    //相同或新增包名批量升级的标记
    const val PUSH_ID_SEPARATE = "#"
    const val SAME_VER_TYPE = "same_ver_type"

    /**
     * Takes the second '#'-separated field as a Long, so "same_ver_type#42" gives 42. A value with
     * no '#' or a non-numeric field gives -1.
     */
    fun getSameVerPushId(value: String): Long {
        return try {
            value.split(PUSH_ID_SEPARATE).getOrNull(1)?.toLong() ?: -1
        } catch (e: Throwable) {
            -1
        }
    }

    fun putSameVerPkgName(pkgName: String?, pushId: Long) {
        LogRegistryHelper.logInfoString("putSameVerPkgName:", pkgName, TAG)
        if (!pkgName.isNullOrEmpty()) {
            // For pushId 42 this stores "same_ver_type#42", the form getSameVerPushId reads back.
            put(pkgName, SAME_VER_TYPE + PUSH_ID_SEPARATE + pushId)
        }
    }

}

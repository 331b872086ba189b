/*
 * Returns true when the APK array is null or empty, or when any entry's downUrl is null or empty;
 * otherwise it returns false.
 */
package com.hihonor.appmarket.utils

import android.text.TextUtils
import com.hihonor.appmarket.network.data.ApkDetails

object ApkDetailsUtil {
    fun urlsIsEmpty(apks: Array<ApkDetails>?): Boolean {
        if (apks.isNullOrEmpty()) {
            return true
        }
        apks.forEach {
            if (TextUtils.isEmpty(it.downUrl)) {
                return true
            }
        }
        return false
    }
}

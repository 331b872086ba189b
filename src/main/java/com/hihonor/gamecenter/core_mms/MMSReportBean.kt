/*
 * Report record kept by @Keep whose equality and hash use only pkgName, so sets and maps hold one
 * entry per package whatever channelInfo or extraJson say.
 */
package com.hihonor.gamecenter.core_mms

import android.text.TextUtils
import androidx.annotation.Keep

@Keep
data class MMSReportBean(val pkgName: String, val channelInfo: String, val extraJson: String) {
    override fun equals(other: Any?): Boolean {
        return if (other is MMSReportBean) {
            TextUtils.equals(pkgName, other.pkgName)
        } else {
            // Other types fall back to identity equality, which is false here.
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return pkgName.hashCode()
    }
}

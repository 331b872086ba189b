/*
 * Thin wrappers that read and write single preference values through the SPreferenceWrap property
 * delegate, creating one delegate per call for the given key and default.
 */
package com.hihonor.gamecenter.base_report.utils

import android.text.TextUtils
import com.hihonor.gamecenter.com_utils.utils.SPreferenceWrap

object ReportSPDataHelp {
    fun saveString(key: String?, value: String) {
        // A null or empty key is ignored and nothing is written.
        if (key != null && !TextUtils.isEmpty(key)) {
            var valueSp by SPreferenceWrap(key, "")
            valueSp = value
        }
    }

    fun getLong(key: String?): Long {
        key?.let {
            val value by SPreferenceWrap(key, 0L)
            return value
        }
        return 0
    }

    fun getString(key: String?): String {
        key?.let {
            val value by SPreferenceWrap(key, "")
            return value
        }
        // A null key returns the text "null", which differs from the "" default passed for a real
        // key.
        return "null"
    }

    fun remove(key: String?) {
        key?.let {
            SPreferenceWrap(key, "").remove(key)
        }
    }

    fun saveLong(key: String?, value: Long?) {
        if (key != null && !TextUtils.isEmpty(key) && value != null) {
            var valueSp by SPreferenceWrap(key, 0L)
            valueSp = value
        }
    }


    /**
     * Settings bound to fixed keys, where every read and write goes straight through the delegate.
     */
    var pushType by SPreferenceWrap("key_push_type", "")
    var frameworkType by SPreferenceWrap("sp_key_framework_type", 0)
    var reportPolicyType by SPreferenceWrap("sp_key_report_policy_type", 0)
}

/*
 * Wraps a private preferences file holding encrypted per-user account strings keyed by a hashed
 * user id, plus a login state and a country code. saveAccountInfo also records the last key on
 * non-Honor devices so the account can be restored without a user id. Logging out through
 * saveLoginState also clears the child and adolescent mode flags.
 */
package com.hihonor.gamecenter.boot.account.core

import android.content.Context
import android.content.SharedPreferences
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.DeviceUtils
import com.hihonor.gamecenter.com_utils.utils.SPreferenceWrap

object AccountInfoSPHelper {
    private const val TAG = "AccountInfoSPHelper"

    private const val SP_GAMECENTER_ACCOUNT_INFO = "gamecenter_account_info"
    private const val KEY_IS_LOGIN = "is_login"
    private const val KEY_COUNTRY_CODE = "country_code"
    var is_child_mode by SPreferenceWrap("no_honor_is_child_mode", false)
    var is_adolescent_account_mode by SPreferenceWrap("no_honor_is_adolescent_account_mode", false)

    /**
     * Fetched from the application context on every access instead of being held.
     */
    private val sp: SharedPreferences
        get() = AppContext.appContext.getSharedPreferences(SP_GAMECENTER_ACCOUNT_INFO, Context.MODE_PRIVATE)

    /**
     * Written only on non-Honor devices; empty until the first save.
     */
    var lastUserKey by SPreferenceWrap("last_user_key", "")

    const val STATE_LOGIN_OUT_0 = 0
    const val STATE_LOGIN_IN_1 = 1


    fun findAccountInfo(): MutableMap<String, Any?> {
        val allUserInfos = mutableMapOf<String, Any?>()
        // Every entry except the login state and country code is treated as an account record.
        for (mutableEntry in sp.all) {
            if (mutableEntry.key != KEY_IS_LOGIN && mutableEntry.key != KEY_COUNTRY_CODE) {
                allUserInfos[mutableEntry.key] = mutableEntry.value
            }
        }
        return allUserInfos
    }

    fun saveAccountInfo(userIdMd5key: String, userInfo: String) {
        // commit writes synchronously on the calling thread; its result is ignored.
        sp.edit().putString(userIdMd5key, userInfo).commit()
        if (!DeviceUtils.isHonorDevice()) {
            lastUserKey = userIdMd5key
        }
    }

    fun saveAccountCountryCode(code: String) {
        sp.edit().putString(KEY_COUNTRY_CODE, code).commit()
    }

    fun getAccountCountryCode(): String {
        val code = sp.getString(KEY_COUNTRY_CODE, "")
        if (code != null) {
            return code
        }
        return ""
    }

    fun getAccountInfo(userIdMd5key: String): String {
        // A missing key yields "", which parseUserInfo treats as no stored account.
        val userInfo = sp.getString(userIdMd5key, "")
        return userInfo ?: ""
    }


    fun saveLoginState(state: Int) {
        sp.edit().putInt(KEY_IS_LOGIN, state).commit()
        // Only the logged-out state resets the mode flags; logging in leaves them as they were.
        if (state == STATE_LOGIN_OUT_0) {
            is_child_mode = false
            is_adolescent_account_mode = false
        }
    }

    fun isLogin(): Boolean {
        // A missing value defaults to logged out, and any value other than 1 counts as logged out.
        return (sp.getInt(KEY_IS_LOGIN, STATE_LOGIN_OUT_0) == STATE_LOGIN_IN_1)
    }

}

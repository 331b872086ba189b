/*
 * Keeps one push token in a private preferences file, stored under the caller's user key.
 * savePushToken clears the file first, so only the last saved pair remains. getPushToken returns
 * an empty string for any other key.
 */
package com.hihonor.gamecenter.push.core

import android.content.Context
import android.content.SharedPreferences
import com.hihonor.gamecenter.com_utils.utils.AppContext

object PushTokenSPHelper {
        private const val SP_GAME_CENTER_PUSH_TOKEN = "gamecenter_pt_list"

        private fun getSp(): SharedPreferences {
            return AppContext.appContext.getSharedPreferences(SP_GAME_CENTER_PUSH_TOKEN, Context.MODE_PRIVATE)
        }

        fun getPushToken(userIdSHA256key: String): String {
            return getSp().getString(userIdSHA256key, "") ?: ""
        }

        fun savePushToken(userIdSHA256key: String, ePushToken: String) {
            getSp().edit().clear().putString(userIdSHA256key, ePushToken).commit()
        }
    }

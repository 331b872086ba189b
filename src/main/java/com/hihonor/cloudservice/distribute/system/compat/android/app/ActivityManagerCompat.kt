/*
 * Wraps the platform's extended activity manager so window-mode queries never throw. getWindowMode
 * returns the raw mode, or -1 if the call fails. isMultiWindowMode compares the same mode against
 * MULTI_WINDOWING_MODE_FREEFORM and returns false on failure. The three mode values are fixed
 * getters that share no state.
 */
package com.hihonor.cloudservice.distribute.system.compat.android.app

import android.app.Activity
import com.hihonor.android.app.ActivityManagerEx
import com.hihonor.cloudservice.distribute.system.compat.log.SystemCompatLog
import unnamed.LogRegistryHelper

object ActivityManagerCompat {
    private const val TAG = "ActivityManagerCompat"

     @JvmStatic
     fun getWindowMode(activity: Activity): Int {
        return try {
            ActivityManagerEx.getActivityWindowMode(activity)
        } catch (t: Throwable) {
            LogRegistryHelper.logThrowableCompat("getWindowMode honor, error ", t, SystemCompatLog, TAG)
            -1
        }
    }

     @JvmStatic
     fun isMultiWindowMode(activity: Activity): Boolean {
        return try {
            // Only the freeform value 102 counts, so a mode of 100 or 101 returns false.
            ActivityManagerEx.getActivityWindowMode(activity) == MULTI_WINDOWING_MODE_FREEFORM
        } catch (t: Throwable) {
            LogRegistryHelper.logThrowableCompat("isMultiWindowMode honor, error ", t, SystemCompatLog, TAG)
            false
        }
    }

    val MULTI_WINDOWING_MODE_PRIMARY: Int
        get() = 100

    @JvmStatic
    val MULTI_WINDOWING_MODE_SECONDARY: Int
        get() = 101

    @JvmStatic
    val MULTI_WINDOWING_MODE_FREEFORM: Int
        get() = 102
}

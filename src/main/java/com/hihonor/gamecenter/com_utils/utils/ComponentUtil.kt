/*
 * Enables or disables one app component through PackageManager and reports success as a Boolean. A
 * null context, a null class or any exception from the system call is logged and yields false.
 */
package com.hihonor.gamecenter.com_utils.utils

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager

import com.hihonor.base_logger.GCLog

object ComponentUtil {
    private const val TAG = "ComponentUtil"

    fun setComponentEnabledSetting(context: Context?, cls: Class<*>?, isEnabled: Boolean): Boolean {
        if (context == null) {
            GCLog.w(TAG, "setComponentEnabledSetting context is null")
            return false
        }
        if (cls == null) {
            GCLog.w(TAG, "setComponentEnabledSetting cls isEmpty")
            return false
        }

        runCatching {
            GCLog.i(TAG, "setComponentEnabledSetting cls=$cls,isEnabled=$isEnabled")
            val component = ComponentName(context, cls)
            val newState = if (isEnabled) {
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED
            } else {
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED
            }
            val manager = context.packageManager
            // DONT_KILL_APP changes the component state without the system stopping the app
            // process.
            manager.setComponentEnabledSetting(
                component, newState, PackageManager.DONT_KILL_APP
            )
        }.onFailure {
            GCLog.e(TAG, "setComponentEnabledSetting error ${it.message}")
        }.getOrElse {
            return false
        }
        return true
    }
}

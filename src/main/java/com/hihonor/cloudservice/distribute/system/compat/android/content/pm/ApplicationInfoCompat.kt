/*
 * Decides whether an app is unremovable by testing its extended flags, and exposes the calling
 * process's user id along with two fixed flag values.
 */
package com.hihonor.cloudservice.distribute.system.compat.android.content.pm

import android.content.pm.ApplicationInfo
import android.os.Process
import com.hihonor.android.content.pm.ApplicationInfoEx
import com.hihonor.android.os.UserHandleEx
import com.hihonor.cloudservice.distribute.system.compat.log.SystemCompatLog
import unnamed.LogRegistryHelper

object ApplicationInfoCompat {
    private const val TAG = "ApplicationInfoCompat"

     fun isUnRemovable(info: ApplicationInfo): Boolean {
        // Returns true when hwFlags shares no bit with updatedRemovableFlag; for example, hwFlags
        // 0 ANDs to 0 and gives true. Any failure also gives true, so the app is treated as
        // unremovable.
        return try {
            (ApplicationInfoEx(info).hwFlags and updatedRemovableFlag) == 0
        } catch (t: Throwable) {
            LogRegistryHelper.logThrowableCompat("honor api, isUnRemovable error ", t, SystemCompatLog, TAG)
            true
        }
    }

     val userIdEx: Int
         get() = UserHandleEx.getUserId(Process.myUid())

     val removablePreInstalledFlag: Int
        get() = 33554432

     val updatedRemovableFlag: Int
        get() = 100663296
}

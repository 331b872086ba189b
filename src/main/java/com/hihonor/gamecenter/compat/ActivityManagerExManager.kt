/*
 * Queries window modes and starts or removes tasks through the vendor ActivityManagerEx API. Each
 * call is wrapped in runCatching, and a failure is either logged under TAG and replaced by -1, or
 * ignored. isFloatingWindow compares against getActivityFreeFormMode, and
 * startActivityOneStepWindow passes that same value, so both depend on the 102 it returns. The
 * package name and Context come from CompatAppContext.appContext.
 */
package com.hihonor.gamecenter.compat

import android.app.Activity
import android.content.Intent
import com.hihonor.android.app.ActivityManagerEx
import unnamed.LogRegistryHelper.Companion.logErrorThrowable

object ActivityManagerExManager {
    private const val TAG = "ActivityManagerExManager"
    private const val DEFAULT_MODE = -1
    private const val DEFAULT_TASK_ID = -1

    fun getActivityFreeFormMode(): Int {
        val result = runCatching {
            // 自由窗口（悬浮）模式
            102
        }
        val fail = result.exceptionOrNull()
        if (fail != null) {
            logErrorThrowable("error with GET_ACTIVITY_WINDOW_MODE_FIELD ", fail, TAG)
        }
        return result.getOrDefault(DEFAULT_MODE)
    }

    /**
     * A null activity returns -1, the same value DEFAULT_MODE gives when the vendor call throws,
     * so callers cannot tell the two cases apart.
     */
    fun getActivityMode(activity: Activity?): Int {
        if (activity == null) {
            return -1
        }
        val result = runCatching {
            ActivityManagerEx.getActivityWindowMode(activity)
        }
        val fail = result.exceptionOrNull()
        if (fail != null) {
            logErrorThrowable("error with getActivityMode ", fail, TAG)
        }
        return result.getOrDefault(DEFAULT_MODE)
    }

    /**
     * Example: a mode of 102 gives true. A failed query gives -1, which never equals 102, so the
     * result is false.
     */
    fun isFloatingWindow(activity: Activity): Boolean {
        return getActivityMode(activity) == getActivityFreeFormMode()
    }

    fun removeTask() {
        // Failures here are swallowed without being logged.
        runCatching {
            ActivityManagerEx.removeTask(
                DEFAULT_TASK_ID, null, CompatAppContext.appContext.packageName, true
            )
        }
    }

    fun startActivityOneStepWindow(intent: Intent) {
        val fail = runCatching {
            ActivityManagerEx.startActivityOneStepWindow(
                CompatAppContext.appContext, intent, getActivityFreeFormMode()
            )
        }.exceptionOrNull()
        if (fail != null) {
            logErrorThrowable("error with startActivityOneStepWindow ", fail, TAG)
        }
    }
}

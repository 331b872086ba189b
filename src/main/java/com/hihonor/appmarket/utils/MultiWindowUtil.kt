/*
 * Reports whether an Activity is in multi-window mode, answering false on API 34 and above without
 * asking. It also adds a vendor private layout flag to a window, and any failure there is silently
 * ignored.
 */
package com.hihonor.appmarket.utils

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.Window
import com.hihonor.android.view.WindowManagerEx
import com.hihonor.cloudservice.distribute.system.compat.android.app.ActivityManagerCompat

object MultiWindowUtil {
    private const val TAG = "MultiWindowUtil"
    private const val SDK_CAPTION_BAR = 34

    private const val PRIVATE_FLAGS = 8

    fun isInMultiWindow(context: Context): Boolean {
        // From API 34 on, the check is skipped and false is returned. On older versions, a Context
        // that is not an Activity also gives false.
        if (isSdkCatptionBar()) {
            MarketLog.i(TAG, "invalid api")
            return false
        } else {
            val isMultiWindowMode = (context as? Activity)?.let {
                ActivityManagerCompat.isMultiWindowMode(it)
            } ?: false
            MarketLog.i(TAG, "isMultiWindowMode=$isMultiWindowMode")
            return isMultiWindowMode
        }
    }

    fun isSdkCatptionBar(): Boolean = Build.VERSION.SDK_INT >= SDK_CAPTION_BAR

    fun addHnPrivateFlags(window: Window?) {
        // A null window or null attributes does nothing. Any Throwable from the vendor
        // LayoutParamsEx call is swallowed, so callers never see an error.
        runCatching {
            window?.attributes?.let { WindowManagerEx.LayoutParamsEx(it).addHnPrivateFlags(PRIVATE_FLAGS) }
        }
    }
}

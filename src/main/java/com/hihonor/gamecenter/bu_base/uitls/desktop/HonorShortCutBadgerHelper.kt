/*
 * Sets or clears the count badge on a package's launcher icon by calling the launcher's badge
 * content provider with the package, its entry activity class and the count. A failed call clears
 * mIsSupportedBade, after which addBadge only logs an error.
 */
package com.hihonor.gamecenter.bu_base.uitls.desktop

import android.net.Uri
import android.os.Bundle

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.com_utils.utils.AppContext

import unnamed.LogRegistryHelper

object HonorShortCutBadgerHelper {
    private val TAG = "HonorHomeBadger : "
    var mIsSupportedBade = true

    private fun getEntryActivityName(pkgName: String): String {
        // Fallback class name used when the package has no launch intent.
        var entryClass = "com.hihonor.gamecenter.bu_games_display.splash.SplashActivity"
        val launchIntent = AppContext.appContext.packageManager.getLaunchIntentForPackage(pkgName)
        if (launchIntent != null) {
            // A launch intent without a component throws here; inside addBadge that exception is
            // caught and switches badging off.
            entryClass = launchIntent.component!!.className!!
        }
        return entryClass
    }

    fun addBadge(badgeCount: Int, packageName: String) {
        if (mIsSupportedBade) {
            runCatching {
                val bundle = Bundle()
                bundle.putString("package", packageName)
                bundle.putString("class", getEntryActivityName(packageName))
                bundle.putInt("badgenumber", badgeCount)
                AppContext.appContext.contentResolver.call(Uri.parse("content://com.hihonor.android.launcher.settings/badge/"),
                        "change_badge", null, bundle)
            }.onFailure { e ->
                LogRegistryHelper.logError("addBadge exception : ", e.message, TAG)
                // After this, every later addBadge and clearBadge call skips the provider until
                // something sets the flag back to true.
                mIsSupportedBade = false
            }
        } else {
            GCLog.e(TAG, "addBadge mIsSupportedBade = false")
        }
    }

    fun clearBadge(packageName: String) {
        // Clearing sends a count of 0 through addBadge, so it is skipped too once the flag is
        // false.
        addBadge(0, packageName)
    }

}

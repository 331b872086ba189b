/*
 * Helpers that probe an Intent's extras, launch another package's launcher activity, and open a
 * URL in an external browser, each logging failures instead of throwing.
 */
package com.hihonor.gamecenter.com_utils.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import unnamed.LogJoinHelper
import unnamed.LogRegistryHelper

object IntentHelper {
    private const val TEST_KEY = "test"
    const val TAG = "IntentHelper"

    fun checkIntent(intent: Intent): Boolean {
        // Returns false only when reading the extra throws; a missing key just yields null and
        // still counts as valid.
        return runCatching { intent.getStringExtra(TEST_KEY) }.exceptionOrNull() == null
    }

    fun openCurrentActivity(context: Context?, pName: String?) {
        if (pName.isNullOrEmpty()) return
        val mPackageManager = AppContext.appContext.packageManager
        // Null when the package has no launch intent, and then nothing is started and nothing is
        // logged.
        val intent = mPackageManager.getLaunchIntentForPackage(pName)
        runCatching {
            if (intent != null) {
                context?.startActivity(intent)
            }
        }.onFailure {
            LogJoinHelper.logJoined("start App exception pName:", pName, " ,e:", it.message, TAG)
        }
    }

    fun startExternalBrowser(context: Activity?, url: String?) {
        runCatching {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                // BROWSABLE limits resolution to activities that accept links opened from a
                // browser.
                addCategory(Intent.CATEGORY_BROWSABLE)
            }
            context?.startActivity(intent)
        }.onFailure {
            LogRegistryHelper.logError("startBrowserActivity Exception:", it.message, "IntentUtils")
        }
    }

}

/*
 * Opens deeplink strings as activity intents and offers a loose check for web links; failures are
 * logged and reported as false instead of thrown.
 */
package com.hihonor.appmarket.utils

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import kotlin.jvm.JvmStatic

object DeeplinkKit {
    private const val TAG = "DeeplinkKit"

    @JvmStatic
    fun String.isHttpScheme(): Boolean {
        // Matches "http" anywhere in the string, not only as a scheme prefix.
        return contains("http") || contains("https")
    }

    @JvmStatic
    fun openDeeplink(
        context: Context,
        deeplink: String,
        packageName: String? = null,
        onNewTask: Boolean = true,
    ): Boolean {
        if (TextUtils.isEmpty(deeplink)) return false
        try {
            // Parse errors and startActivity failures both land in the catch and give false.
            val intent = Intent.parseUri(deeplink, 0)
            packageName?.let { intent.setPackage(it) }
            if (onNewTask) {
                // Needed when context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.setSelector(null)
            context.startActivity(intent)
            return true
        } catch (e: Throwable) {
            MarketLog.w(TAG, "openDeeplink error $e")
        }
        return false
    }
}

/*
 * Reports whether the system accessibility manager is enabled, answering false when the context is
 * null, the service is absent or of another type, or anything throws.
 */
package com.hihonor.appmarket.utils

import android.content.Context
import android.view.accessibility.AccessibilityManager
import kotlin.jvm.JvmStatic

@OptIn(ExperimentalStdlibApi::class)
object AccessibilityUtil {

    @JvmStatic
    fun isAccessibilityModeEnabled(context: Context?): Boolean {
        return runCatching {
            val accessibilityManager = context?.getSystemService(
                Context.ACCESSIBILITY_SERVICE
            ) as? AccessibilityManager ?: return@runCatching false
            return@runCatching accessibilityManager.isEnabled
        }.getOrDefault(false)
    }
}

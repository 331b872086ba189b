/*
 * Keeps the cached accessibility flag in AccessibilityHelper in step with the device and posts a
 * SysRestartEvent through BootEventDispatcher whenever that flag changes. Three sources feed the
 * same compare-then-update check. The first is touch exploration callbacks from
 * AccessibilityManager, added by startListening and removed by stopListening. The other two are
 * content observers on Settings.Secure keys, which re-query
 * HonorDeviceUtils.isAccessibilityServiceEnabled instead of reading the changed setting. Because
 * each source compares against the cached flag before writing, repeated reports of the same state
 * post no extra events.
 */
package com.hihonor.gamecenter.bu_base.listener

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.provider.Settings
import android.view.accessibility.AccessibilityManager
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.boot.export.event.BootEventDispatcher
import com.hihonor.gamecenter.boot.export.event.SysRestartEvent
import com.hihonor.gamecenter.bu_base.uitls.AccessibilityHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.compat.HonorDeviceUtils

private const val TAG = "AccessibilityListener"

class AccessibilityListener {
    /**
     * Holds the observer created by whichever register method ran last.
     */
    private var accessibilityObserver: ContentObserver? = null

    /**
     * Resolved once in the constructor; only the touch exploration listener uses it.
     */
    private val accessibilityManager: AccessibilityManager

    /**
     * Receives the new touch exploration state. For example, if the cache is false and true
     * arrives, it stores true and posts one event, while a second true changes nothing.
     */
    private val listener : AccessibilityManager.TouchExplorationStateChangeListener =
        AccessibilityManager.TouchExplorationStateChangeListener { isStartListening ->
            GCLog.i(TAG, "Accessibility Type = $isStartListening")
            val isAccessibilityEnabled = AccessibilityHelper.isAccessibility
            GCLog.i(TAG, "isAccessibilityEnabled Type = $isAccessibilityEnabled")
            if (isStartListening != isAccessibilityEnabled) {
                AccessibilityHelper.isAccessibility = isStartListening
                BootEventDispatcher.postEvent(SysRestartEvent("event_accessibility_mode"))
            }
        }

    constructor(context: Context) {
        this.accessibilityManager =
            context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    }

    fun registerAccessibilityObserver() {
        val resolver = AppContext.appContext.contentResolver
        val accessibilityUri = Settings.Secure.getUriFor(Settings.Secure.ACCESSIBILITY_ENABLED)
        val accessibilityServicesUri = Settings.Secure.getUriFor(Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES)
        // Handler() binds to the calling thread's Looper, so onChange runs on that thread, and the
        // thread must have a Looper.
        val handler = Handler()
        accessibilityObserver = object : ContentObserver(handler) {
            override fun onChange(selfChange: Boolean, uri: Uri?) {
                var isAccessibilityEnabled = AccessibilityHelper.isAccessibility
                GCLog.i(TAG, "isAccessibilityEnabled Type = $isAccessibilityEnabled")

                // The changed uri is ignored, and the state is recomputed from the device, so
                // changes to either registered key lead to the same check.
                val tempAccessibility = HonorDeviceUtils.isAccessibilityServiceEnabled(AppContext.appContext)
                if (tempAccessibility != isAccessibilityEnabled) {
                    isAccessibilityEnabled = HonorDeviceUtils.isAccessibilityServiceEnabled(AppContext.appContext)
                    AccessibilityHelper.isAccessibility = isAccessibilityEnabled
                    BootEventDispatcher.postEvent(SysRestartEvent("event_accessibility_mode"))
                }
            }
        }
        // The observer is registered with notifyForDescendants false, so only these exact URIs
        // trigger it.
        resolver.registerContentObserver(accessibilityUri, false, accessibilityObserver!!)
        resolver.registerContentObserver(accessibilityServicesUri, false, accessibilityObserver!!)
    }

    fun registerAccessibilityScreenreaderObserver() {
        // Any Throwable raised during setup, including from Handler(), is logged and swallowed
        // here, so callers never see a failure.
        try {
            val resolver = AppContext.appContext.contentResolver
            GCLog.i(TAG, "accessibilityUri ")
            val accessibilityUri = Settings.Secure.getUriFor("accessibility_screenreader_enabled")
            val handler = Handler()
            accessibilityObserver = object : ContentObserver(handler) {
                override fun onChange(selfChange: Boolean, uri: Uri?) {
                    var isAccessibilityEnabled = AccessibilityHelper.isAccessibility
                    GCLog.i(TAG, "isAccessibilityEnabled Type = $isAccessibilityEnabled")
                    val tempAccessibility = HonorDeviceUtils.isAccessibilityServiceEnabled(AppContext.appContext)
                    if (tempAccessibility != isAccessibilityEnabled) {
                        GCLog.i(TAG, "HonorDeviceUtils isAccessibilityEnabled  ")
                        isAccessibilityEnabled = HonorDeviceUtils.isAccessibilityServiceEnabled(AppContext.appContext)
                        AccessibilityHelper.isAccessibility = isAccessibilityEnabled
                        BootEventDispatcher.postEvent(SysRestartEvent("event_accessibility_mode"))
                    }
                }
            }
            resolver.registerContentObserver(accessibilityUri, false, accessibilityObserver!!)
        } catch (e: Throwable) {
            GCLog.e(TAG, "Error in registerAccessibilityScreenreaderObserver: ${e.message}")
        }
    }

    /**
     * The same listener instance is added here and removed in stopListening, so the removal
     * matches the registration.
     */
    fun startListening() {
        GCLog.i(TAG, "startListening")
        accessibilityManager.addTouchExplorationStateChangeListener(listener)
    }

    fun stopListening() {
        accessibilityManager.removeTouchExplorationStateChangeListener(listener)
        GCLog.i(TAG, "stopListening")
    }
}

/*
 * Decides whether a UI request such as an image load may still go ahead, by finding the Activity
 * behind a Fragment or Context and checking that it is not finishing or destroyed. The check is a
 * chain: assertValidRequest unwraps Fragments to their activity, scanForActivity walks
 * ContextWrapper layers down to an Activity, and isDestroy tests that Activity's state. A Context
 * with no Activity behind it counts as valid.
 */
package com.hihonor.gamecenter.com_utils.image

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.Fragment
import com.hihonor.base_logger.GCLog
import kotlin.jvm.JvmStatic

object ContextUtils {
    private const val TAG = "ContextUtils"
    /**
     * A Fragment that is detached has a null activity, and any object that is not a Context also
     * ends at false.
     */
    fun assertValidRequest(context: Any?): Boolean {
        if (context == null) {
            GCLog.e(TAG, "assertValidRequest: context == null")
            return false
        }

        var realContext = context

        if (context is Fragment) {
            realContext = context.activity
        } else if (context is android.app.Fragment) {
            realContext = context.activity
        }

        if (realContext is Context) {
            val activity = scanForActivity(realContext as Context?)
            if (activity != null) {
                return !isDestroy(activity)
            }
            // No Activity was found in the wrapper chain, as with an application context, so there
            // is no lifecycle to block on.
            return true
        }
        return false
    }

    @JvmStatic
    fun assertValidRequest(context: Context?): Boolean {
        if (context == null) {
            GCLog.e(TAG, "assertValidRequest: activity == null")
            return false
        }
        val activity = scanForActivity(context)
        if (activity != null) {
            return !isDestroy(activity)
        }
        return true
    }

    fun isDestroy(activity: Activity?): Boolean {
        if (activity == null) {
            GCLog.e(TAG, "isDestroy: activity == null")
            return true
        }
        val isDestroy = activity.isFinishing || activity.isDestroyed
        if (isDestroy) {
            GCLog.e(TAG, "isDestroy: activity isDestroyed = true")
        }
        return isDestroy
    }

    fun scanForActivity(context: Context?): Activity? {
        if (context == null) {
            return null
        } else if (context is Activity) {
            return context
        } else if (context is ContextWrapper) {
            // Recurses through nested wrappers until it reaches an Activity or a context that is
            // not a wrapper.
            return scanForActivity((context as ContextWrapper).baseContext)
        }
        return null
    }
}

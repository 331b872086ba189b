/*
 * Switches an activity between translucent and opaque by calling hidden Activity methods through
 * reflection. Converting to translucent first reads the activity's own ActivityOptions and passes
 * them back together with a null listener. Both methods catch every Throwable, so any reflection
 * failure leaves the activity unchanged and gives no signal.
 */
package com.hihonor.appmarket.utils

import android.app.Activity
import android.app.ActivityOptions

object TranslucentUtils {
    @Suppress("DiscouragedPrivateApi", "SwallowedException")
    fun convertActivityToTranslucent(activity: Activity) {
        try {
            // The activity's current options are read first so the conversion call can reuse them.
            val taskOptions = Activity::class.java.getDeclaredMethod("getActivityOptions").run {
                isAccessible = true
                invoke(activity)
            }
            // for convertToTranslucent
            var translucentConversionListenerClazz: Class<*>? = null
            // The listener type is a nested class found by name, because convertToTranslucent's
            // signature needs its Class object for the lookup.
            Activity::class.java.declaredClasses.forEach { activityinner ->
                if (activityinner.simpleName.contains("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = activityinner
                }
            }

            Activity::class.java.getDeclaredMethod(
                "convertToTranslucent", translucentConversionListenerClazz, ActivityOptions::class.java
            ).run {
                isAccessible = true
                // A null listener means no callback is made when the conversion finishes.
                invoke(activity, null, taskOptions)
            }
        } catch (throwable: Throwable) {
        }
    }

    @Suppress("DiscouragedPrivateApi", "SwallowedException")
    fun convertActivityFromTranslucent(activity: Activity?) {
        try {
            Activity::class.java.getDeclaredMethod("convertFromTranslucent").run {
                isAccessible = true
                invoke(activity)
            }
        } catch (throwable: Throwable) {
        }
    }
}

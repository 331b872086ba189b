/*
 * Sets a private flag on an activity's window through reflection, calling the window's
 * addPrivateFlags with HIDE_NON_SYSTEM_OVERLAY_WINDOWS. The method lookup walks the class
 * hierarchy, and lookup or invocation failures inside invokeMethod are caught and logged, not
 * passed to the caller.
 */
package com.hihonor.gamecenter.com_utils.utils

import android.app.Activity
import android.view.Window
import unnamed.LogRegistryHelper
import java.lang.reflect.Method
import java.security.AccessController
import java.security.PrivilegedAction

object BanOverLayUtil {

    const val TAG = "BanOverLayUtil"

    /**
     * Private window flag that hides non-system overlay windows.
     */
    private const val HIDE_NON_SYSTEM_OVERLAY_WINDOWS = 0x00080000

    /**
     * Walks from the runtime class up to but excluding Any, trying getDeclaredMethod at each
     * level; the loop continues after a hit, so the result is the match declared highest in the
     * hierarchy, and every level lacking the method logs an error.
     */
    private fun getMethod(objects: Any, methodName: String, paramTypes: Array<Class<*>>): Method? {
        var clazz: Class<*> = objects.javaClass
        var method: Method? = null
        while (clazz != Any::class.java) {
            try {
                method = clazz.getDeclaredMethod(methodName, *paramTypes)
            } catch (e: Throwable) {
                LogRegistryHelper.logError("Exception: ", e.message, TAG)
            }
            clazz = clazz.superclass
        }
        return method
    }

    private fun invokeMethod(objects: Window, methodName: String, params: Array<Any>, paramTypes: Array<Class<*>>): Any? {
        try {
            AccessController.doPrivileged(PrivilegedAction<Any?> {
                val method = getMethod(objects, methodName, paramTypes)
                if (method != null) {
                    // Allows invoking the method even when its declaration is not public.
                    method.isAccessible = true
                    try {
                        return@PrivilegedAction method.invoke(objects, *params)
                    } catch (e: Throwable) {
                        LogRegistryHelper.logError("Exception: ", e.message, TAG)
                    }
                }
                null
            })
        } catch (e: Throwable) {
            LogRegistryHelper.logError("Exception: ", e.message, TAG)
        }
        return null
    }

    fun setBanOverLayActivity(activity: Activity?) {
        activity ?: run {
            return
        }
        if (activity.isFinishing) {
            return
        }
        // Arguments and types match by position: one Int flag against the primitive int type, so
        // getDeclaredMethod looks for an int parameter rather than Integer.
        invokeMethod(activity.window, "addPrivateFlags",
                arrayOf(HIDE_NON_SYSTEM_OVERLAY_WINDOWS),
                arrayOf(Int::class.javaPrimitiveType!!))
    }

}

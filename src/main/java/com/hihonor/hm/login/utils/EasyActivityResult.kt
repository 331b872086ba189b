/*
 * Starts activities for a result with a callback per call, so the result does not have to be
 * handled by hand in onActivityResult. startActivity launches with a random request code and
 * stores the callback under the launching Activity and that code. The host's onActivityResult must
 * pass its arguments to dispatch. dispatch finds the callback, removes and runs it, then drops
 * entries for finishing Activities and for destroyed ones with nothing pending.
 */
package com.hihonor.hm.login.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import java.util.Random
import kotlin.jvm.JvmStatic

object EasyActivityResult {
    /**
     * The outer key is the launching Activity instance and the inner map goes from request code to
     * callback, so a recreated Activity is a different key from its old instance.
     */
    private val container: MutableMap<Activity, MutableMap<Int, (resultCode: Int, data: Intent?) -> Unit>> =
        mutableMapOf()
    /**
     * Time of the previous startActivity call, updated even when that call is dropped.
     */
    private var lastTime = 0L
    private val codeGenerator = Random()

    /**
     * 带有callback的startActivityForResult
     * @param context Context
     * @param intent Intent
     * @param callback Function2<Int, Intent, Unit>
     * @param options Bundle?
     */
    @JvmStatic
    @JvmOverloads
    fun startActivity(
        context: Context,
        intent: Intent,
        callback: ((resultCode: Int, data: Intent?) -> Unit)?,
        options: Bundle? = null,
    ) {
        // 屏蔽快速点击
        val currentTime = System.currentTimeMillis()
        val tmpLastTime = lastTime
        lastTime = currentTime
        // A call within 1000 ms of the previous call is ignored. For calls at t=0, 600 and 1300,
        // only the first launches: 600 is compared with 0, and 1300 is compared with 600.
        if (currentTime - tmpLastTime < 1000) {
            return
        }
        if (context is Activity && callback != null) {
            // The request code falls in 0 until 65535. A collision with a pending code in the same
            // Activity replaces the older callback.
            val requestCode = codeGenerator.nextInt(0xffff)
            if (options != null) {
                context.startActivityForResult(intent, requestCode, options)
            } else {
                context.startActivityForResult(intent, requestCode)
            }
            if (container.containsKey(context)) {
                container[context]?.set(requestCode, callback)
            } else {
                container[context] =
                    mapOf(requestCode to callback).toMutableMap()
            }
        } else {
            // Without an Activity or a callback, the intent starts with no result and no callback
            // is kept.
            context.startActivity(intent)
        }
    }

    /**
     * 在 Activity.onActivityResult 里主动调用
     * @param activity Activity
     * @param requestCode Int
     * @param resultCode Int
     * @param data Intent?
     */
    @JvmStatic
    fun dispatch(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        // After recreation the pending callback is still held under the destroyed instance.
        val callbacks = container[activity]?.takeIf { it.containsKey(requestCode) }
            ?: container.entries.firstOrNull {
                // Fallback: a destroyed instance of the same Activity class that still holds this
                // request code.
                it.key.isDestroyed && it.key.javaClass == activity.javaClass && it.value.containsKey(requestCode)
            }?.value
            ?: container[activity]
            ?: return
        // The callback is removed before it is invoked, so each one runs at most once.
        callbacks.remove(requestCode)?.invoke(resultCode, data)
        releaseInvalidItems()
    }

    private fun releaseInvalidItems() {
        val iterator = container.iterator()
        while (iterator.hasNext()) {
            val activity = iterator.next().key
            // A destroyed Activity with callbacks still pending is kept, so dispatch can reach
            // them from the recreated instance.
            if (activity.isFinishing || (container[activity]?.isEmpty() == true && activity.isDestroyed)) {
                iterator.remove()
            }
        }
    }
}

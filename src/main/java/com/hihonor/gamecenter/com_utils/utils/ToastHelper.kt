/*
 * Shows toast messages from any thread by moving each request onto the main looper before the
 * toast is built. The companion holds the shared state: a handler bound to the main looper, a weak
 * reference to the last toast shown, and an optional custom layout with a text view id. Without a
 * custom layout, each message gets a new standard toast. With one, the last toast can be reused
 * with a freshly inflated view. setCustomLayout takes effect only for toasts shown after it is
 * called.
 */
package com.hihonor.gamecenter.com_utils.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import java.lang.ref.WeakReference

class ToastHelper private constructor() {
    fun showLongRes(@StringRes resId: Int) {
        // Any failure while looking up the string resource is swallowed, so a bad id shows
        // nothing.
        try {
            val content = AppContext.instance.getString(resId)
            postToast(this, content, Toast.LENGTH_LONG)
        } catch (ignore: Exception) {
        }
    }

    fun showLong(msg: String) {
        postToast(this, msg, Toast.LENGTH_LONG)
    }

    fun showShortRes(@StringRes resId: Int) {
        try {
            val content = AppContext.instance.getString(resId)
            postToast(this, content, Toast.LENGTH_SHORT)
        } catch (ignore: Exception) {
        }
    }

    fun showShort(msg: String) {
        postToast(this, msg, Toast.LENGTH_SHORT)
    }

    companion object {
        @JvmStatic
        val instance: ToastHelper = ToastHelper()

        @JvmStatic
        private var lastToastRef: WeakReference<Toast>? = null

        @JvmStatic
        private val mainHandler = Handler(Looper.getMainLooper())

        @JvmStatic
        private var customLayoutRes = -1

        @JvmStatic
        private var customTextId = -1

        @JvmStatic
        fun setCustomLayout(layoutRes: Int, textId: Int) {
            customLayoutRes = layoutRes
            customTextId = textId
        }

        @JvmStatic
        private fun postToast(helper: ToastHelper, message: String, duration: Int) {
            // Always false here, so the instance methods reuse the last toast whenever it is still
            // reachable.
            val forceNew: Boolean? = false
            // Toasts are built and shown on the main thread; calls from other threads are posted
            // to the main handler instead.
            if (Looper.getMainLooper().thread == Thread.currentThread()) {
                showToastInternal(message, duration, forceNew)
            } else {
                mainHandler.post { showToastInternal(message, duration, forceNew) }
            }
        }

        @JvmStatic
        fun showToastRes(@StringRes resId: Int, forceNew: Boolean?) {
            try {
                val message = AppContext.instance.getString(resId)
                if (Looper.getMainLooper().thread == Thread.currentThread()) {
                    showToastInternal(message, Toast.LENGTH_SHORT, forceNew)
                } else {
                    mainHandler.post { showToastInternal(message, Toast.LENGTH_SHORT, forceNew) }
                }
            } catch (ignore: Exception) {
            }
        }

        private fun showToastInternal(message: String, duration: Int, forceNew: Boolean?) {
            val toast: Toast? = lastToastRef?.get()
            var currentToast = toast
            // The standard path always makes a new toast and ignores any earlier one.
            if (customLayoutRes == -1) {
                currentToast = Toast.makeText(AppContext.instance, message, duration)
            } else {
                // A new toast is created only when the old one was collected or the caller passes
                // forceNew as true; otherwise the old toast gets the new view.
                if (currentToast == null || forceNew == true) {
                    currentToast = Toast(AppContext.instance)
                }
                val inflater = AppContext.instance.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val view = inflater.inflate(customLayoutRes, null)
                val textView = view.findViewById<TextView>(customTextId)
                textView.text = message
                currentToast?.view = view
                currentToast?.setDuration(duration)
            }
            // On devices that are not pads, the toast is moved to the bottom while keeping its
            // current offsets.
            if (!HonorDeviceUtils.isPadDevice && currentToast != null) {
                currentToast.setGravity(
                    Gravity.BOTTOM, currentToast.getXOffset(),
                    currentToast.getYOffset()
                )
            }
            // Recorded even on the standard path, although only the custom path reads it back.
            lastToastRef = WeakReference(currentToast)
            currentToast?.show()
        }
    }
}

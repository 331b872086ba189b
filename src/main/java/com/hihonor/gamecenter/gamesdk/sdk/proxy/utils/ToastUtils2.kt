/*
 * Shows short toasts with the application context. showToast runs on the caller's thread, while
 * showToastAsync posts the same work through ThreadUtils.runOnMainThread for callers on other
 * threads.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy.utils

import android.widget.Toast
import com.hihonor.gamecenter.gamesdk.sdk.proxy.AppContextHolder
import com.hihonor.gamecenter.gamesdk.sdk.proxy.download.ThreadUtils

object ToastUtils2 {
    private fun showToastMessage(text: String) {
        val toast = Toast.makeText(AppContextHolder.appContext, text, Toast.LENGTH_SHORT)
        toast.show()
    }

    @JvmStatic
    fun showToast(text: String) {
        showToastMessage(text)
    }

    fun showToastAsync(text: String) {
        ThreadUtils.runOnMainThread({ showToastMessage(text) })
    }
}

/*
 * Provides a shared cached thread pool for background work and a main-looper Handler for UI work,
 * both created once on first access to the object.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy.download

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object ThreadUtils {
    private var executor: ExecutorService? = null
    private var mainHandler: Handler? = null

    init {
        executor = Executors.newCachedThreadPool()
        mainHandler = Handler(Looper.getMainLooper())
    }

    @JvmStatic
    fun runOnMainThread(runnable: Runnable) {
        // On the main thread the runnable runs inline and synchronously, not queued behind other
        // messages.
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            runnable.run()
        } else {
            mainHandler?.post(runnable)
        }
    }

    fun runInBackground(runnable: Runnable) {
        executor?.execute(runnable)
    }
}

/*
 * One lazily started HandlerThread serves every post through a single Handler, so tasks run one at
 * a time.
 */
package com.hihonor.cloudclient.utils

import android.os.Handler
import android.os.HandlerThread

/**
 * 共用的后台线程，任务按提交顺序执行
 */
class BgThreadUtil private constructor() {
    /**
     * Started on the first post and never quit.
     */
    private val handler: Handler by lazy {
        val thread = HandlerThread(TAG).apply { start() }
        Handler(thread.looper)
    }

    fun post(task: Runnable): Boolean = handler.post(task)

    companion object {
        private const val TAG = "BgThreadUtil"
        private val instance by lazy { BgThreadUtil() }

        @JvmStatic
        fun get(): BgThreadUtil = instance
    }
}

/*
 * Handler helpers that do nothing on a null receiver and swallow any exception through
 * runCatching. Callers therefore get no sign of failure, and the result of postDelayed is
 * discarded.
 */
@file:JvmName("HandlerExtendKt")

package com.hihonor.appmarket.utils.extend

import android.os.Handler

/**
 * 安全的post延时任务
 */
fun Handler?.postDelayedSafe(runnable: Runnable, delayMillis: Long) {
    runCatching {
        this?.postDelayed(runnable, delayMillis)
    }
}

/**
 * 安全的移除所有post任务
 */
fun Handler?.removeCallbacksAndMessagesSafe(token: Any?) {
    runCatching {
        this?.removeCallbacksAndMessages(token)
    }
}

/**
 * 安全的移除特定post任务
 */
fun Handler?.removeCallbacksSafe(runnable: Runnable) {
    runCatching {
        this?.removeCallbacks(runnable)
    }
}

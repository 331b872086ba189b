/*
 * Runs a listener's doIo on the IO dispatcher and passes its result to doMain on the main thread.
 * The overload that takes a Context skips doMain when ContextUtils.assertValidRequest rejects the
 * context, and the result is then dropped.
 */
package com.hihonor.gamecenter.com_utils.utils

import android.content.Context

import com.hihonor.gamecenter.com_utils.image.ContextUtils
import com.hihonor.gamecenter.com_utils.listener.OnDispatchersListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object CoroutineHelper {
    fun <T> launch(listener: OnDispatchersListener<T>) {
        // A new scope is made on each call and never kept, so the work cannot be cancelled from
        // here.
        CoroutineScope(Dispatchers.IO).launch {
            listener.doIo().apply {
                withContext(Dispatchers.Main) {
                    listener.doMain(this@apply)
                }
            }
        }
    }

    fun <T> launch(context: Context?, listener: OnDispatchersListener<T>) {
        CoroutineScope(Dispatchers.IO).launch {
            listener.doIo().apply {
                withContext(Dispatchers.Main) {
                    if (ContextUtils.assertValidRequest(context)) {
                        listener.doMain(this@apply)
                    }
                }
            }
        }
    }
}

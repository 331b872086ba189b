/*
 * Each helper runs a suspend block through withContext on the Default, IO or Main dispatcher. The
 * caller suspends until the block finishes and then gets its result, and exceptions propagate to
 * the caller.
 */
package com.hihonor.gamecenter.bu_base.ext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun <T> runInDefaultThread(function: suspend () -> T): T {
    return withContext(Dispatchers.Default) {
        function()
    }
}

suspend fun <T> runInIOThread(function: suspend () -> T): T {
    return withContext(Dispatchers.IO) {
        function()
    }
}

suspend fun <T> runInMainThread(function: suspend () -> T): T {
    return withContext(Dispatchers.Main) {
        function()
    }
}

/*
 * Holds the application context given to init; isInitialized guards reads that would otherwise
 * throw.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy

import android.content.Context

object AppContextHolder {
    lateinit var appContext: Context

    fun init(context: Context) {
        this.appContext = context
    }

    val isInitialized: Boolean
        get() = this::appContext.isInitialized
}

package com.hihonor.gamecenter.gamesdk.sdk.proxy

import android.content.Context

object AppContextHolder {
    /**
     * Reading this before init() throws UninitializedPropertyAccessException; check isInitialized
     * first.
     */
    lateinit var sAppContext: Context

    fun init(context: Context) {
        this.sAppContext = context
    }

    val isInitialized: Boolean
        get() = this::sAppContext.isInitialized
}

/*
 * Companion statics shared by the process. processFirstStartTime stays 0 until onCreate runs.
 * getBaseContextInitialized prefers baseContext and otherwise reads mApplicationContext, which
 * throws if it was never assigned.
 */
package com.hihonor.appmarket.base

import android.app.Application
import android.content.Context

open class BaseApplication : Application() {
    companion object {
        var processFirstStartTime: Long = 0
        lateinit var baseContext: Context

        fun getBaseContextInitialized(): Context {
            return if (this::baseContext.isInitialized) baseContext else mApplicationContext.applicationContext!!
        }

        lateinit var mApplicationContext: BaseApplication

    }

    override fun onCreate() {
        super.onCreate()
        processFirstStartTime = System.currentTimeMillis()
    }
}

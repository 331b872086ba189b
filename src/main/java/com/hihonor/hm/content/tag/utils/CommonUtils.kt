package com.hihonor.hm.content.tag.utils

import android.app.Activity
import android.app.Service
import android.content.Context

object CommonUtils {
    fun ensureApplicationContext(context: Context): Context {
        return when (context) {
            is Activity -> context.applicationContext
            is Service -> context.applicationContext
            else -> context
        }
    }
}

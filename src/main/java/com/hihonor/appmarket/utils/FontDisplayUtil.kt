/*
 * Forces a chosen font scale instead of the system one by building configuration contexts whose
 * Configuration carries that scale. attachBaseContext is for wrapping a base context, getResources
 * for swapping in Resources when the scale differs, and recreate for restarting an Activity so the
 * new scale is applied.
 */
package com.hihonor.appmarket.utils

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources

/**
 * 按指定的字体缩放比例显示，不跟随系统的字体大小显示
 */
object FontDisplayUtil {

    fun attachBaseContext(context: Context?, fontScale: Float): Context? {
        context?.let {
            val configuration = it.resources.configuration
            configuration.fontScale = fontScale
            return it.createConfigurationContext(configuration)
        }
        return null
    }

    /**
     * Returns the given resources unchanged when the scale already matches (1.0 asked, 1.0
     * current); only a mismatch creates a new configuration context and returns its resources.
     */
    fun getResources(context: Context, resources: Resources, fontScale: Float): Resources {
        var tempResources = resources
        val configuration: Configuration = tempResources.configuration
        if (configuration.fontScale != fontScale) {
            configuration.fontScale = fontScale
            tempResources = context.createConfigurationContext(configuration).resources
        }
        return tempResources
    }

    /**
     * 重建Activity以应用新的字体大小
     */
    fun recreate(activity: Activity) {
        activity.recreate()
    }
}

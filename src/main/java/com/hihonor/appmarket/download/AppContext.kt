/*
 * Gives access to the application context and its package name, which is read once when the object
 * initializes.
 */
package com.hihonor.appmarket.download

import android.content.Context

object AppContext {
    fun get(): Context = applicationContext
    val packageName: String = applicationContext.packageName
}

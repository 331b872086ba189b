package com.hihonor.gamecenter.com_utils.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.hihonor.base_logger.GCLog

/**
 * The application context, set once by the application (or its initializer) before anything reads
 * it, and the resource look-ups that go through it.
 */
@SuppressLint("StaticFieldLeak")
object AppContext {
    private const val TAG = "AppContext"

    lateinit var appContext: Context

    @JvmStatic
    val context: Context
        get() = appContext

    val instance: Context
        get() = appContext

    val application: Context
        get() = appContext

    val resources: Resources
        get() = appContext.resources

    @JvmStatic
    fun getColor(@ColorRes id: Int): Int = appContext.getColor(id)

    fun getColorInt(@ColorRes id: Int): Int = appContext.getColor(id)

    @JvmStatic
    fun getString(@StringRes id: Int, vararg formatArgs: Any?): String =
        appContext.getString(id, *formatArgs)

    @JvmStatic
    fun getDrawable(@DrawableRes id: Int): Drawable = resources.getDrawable(id, appContext.theme)

    @JvmStatic
    fun getDimension(@DimenRes id: Int): Float = resources.getDimension(id)

    @JvmStatic
    fun getDimensionPixelOffset(@DimenRes id: Int): Int = resources.getDimensionPixelOffset(id)

    @JvmStatic
    fun getDimensionPixelSize(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)

    /**
     * A launcher icon that can't be decoded (e.g. an adaptive icon on an old system) leaves the view
     * as it was instead of crashing the page.
     */
    fun safeSetImageResource(imageView: ImageView?, @DrawableRes resId: Int) {
        try {
            imageView?.setImageResource(resId)
        } catch (e: Exception) {
            GCLog.e(TAG, "safeSetImageResource: ${e.message}")
        }
    }
}

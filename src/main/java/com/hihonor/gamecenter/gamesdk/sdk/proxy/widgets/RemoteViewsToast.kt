/*
 * A Toast whose view is an empty wrap-content frame, into which a RemoteViews layout is inflated
 * and then shown.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy.widgets

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RemoteViews
import android.widget.Toast
import com.hihonor.gamecenter.gamesdk.sdk.proxy.AppContextHolder

/**
 * 处理 RemoteViews toast 展示
 */
class RemoteViewsToast(context: Context) : Toast(context) {
    private val container: FrameLayout = FrameLayout(context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.MarginLayoutParams.WRAP_CONTENT,
            ViewGroup.MarginLayoutParams.WRAP_CONTENT
        )
    }.also {
        // The frame becomes the toast's view during construction, before showRemoteViews fills it.
        view = it
    }

    fun showRemoteViews(remoteViews: RemoteViews) {
        // Inflation uses the application context, and each call adds another child without
        // clearing earlier ones.
        container.addView(remoteViews.apply(AppContextHolder.appContext, container))
        show()
    }
}

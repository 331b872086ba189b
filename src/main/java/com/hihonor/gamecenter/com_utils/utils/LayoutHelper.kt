/*
 * Reads the layout direction from a context's configuration and applies RTL-related view
 * adjustments.
 */
package com.hihonor.gamecenter.com_utils.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup

object LayoutHelper {
    val isRtl: Boolean
        get() = isRtl(AppContext.appContext)

    @JvmStatic
    fun isRtl(context: Context? = null): Boolean {
        // 1 is View.LAYOUT_DIRECTION_RTL. A null context falls back to the application context,
        // which the isRtl property always uses.
        return 1 ==
            ((context ?: AppContext.appContext)
                .resources.configuration.layoutDirection)
    }

    fun rotationLayoutFromIsRtl(view: View?) {
        if (view != null && isRtl) {
            // Only sets the rotation for RTL; a call under LTR leaves rotationY as it was.
            view.rotationY = 180f
        }
    }

    /**
     * 批量设置子view透明度
     */
    fun setAlpha(viewGroup: ViewGroup?, alpha: Float, vararg ignoreId: Int) {
        viewGroup ?: return
        // Only direct children are changed, and children whose id appears in ignoreId keep their
        // alpha.
        for (i in 0 until viewGroup.childCount) {
            viewGroup.getChildAt(i)?.let { view ->
                if (view.id !in ignoreId) {
                    viewGroup.getChildAt(i)?.alpha = alpha
                }
            }
        }
    }
}

/*
 * Adds a bottom gap under only the last item of a RecyclerView, with the height given in dp.
 */
package com.hihonor.gamecenter.base_ui.view

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.hihonor.gamecenter.com_utils.utils.SizeHelper

import unnamed.LogRegistryHelper

/**
 *
 * 列表最后一项底部添加空间
 *
 * @property dpValue Float
 */
class BottomDecoration(
    private val dpValue: Float,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        try {
            val lm = parent.layoutManager
            val itemPosition = parent.getChildLayoutPosition(view)
            // With 10 items, position 9 meets 9 ≥ 9 and gets dpValue converted to px. A missing
            // layoutManager throws here, is caught and logged, and no gap is added.
            if (itemPosition >= lm?.itemCount!! - 1) {
                outRect.bottom = SizeHelper.dp2px(
                    parent.context,
                    dpValue,
                )
            }
        } catch (error: Throwable) {
            LogRegistryHelper.logError("getItemOffsets: error=", error.message, "BottomDecoration")
        }
    }
}

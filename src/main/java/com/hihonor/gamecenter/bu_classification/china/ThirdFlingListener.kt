/*
 * Watches RecyclerView flings and starts the search view's auto-hide animation with false on
 * flings with negative vertical velocity.
 */
package com.hihonor.gamecenter.bu_classification.china

import androidx.recyclerview.widget.RecyclerView
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.uikit.hnblurtoppattern.widget.HnSearchViewAutoHideAnimation

private class ThirdFlingListener(private val animation: HnSearchViewAutoHideAnimation) :
    RecyclerView.OnFlingListener() {
    override fun onFling(velocityX: Int, velocityY: Int): Boolean {
        if (velocityY < 0 && UIColumnHelper.getColumnType() != 2) {
            animation.startAnimation(false)
        }
        // Returning false lets RecyclerView still perform its normal fling.
        return false
    }
}

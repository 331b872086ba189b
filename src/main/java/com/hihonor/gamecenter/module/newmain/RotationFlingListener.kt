/*
 * Starts the search view's auto-hide animation when the list is flung with negative vertical
 * velocity, unless the column type is 2. It also requires the search icon to be absent or not
 * GONE, and a hide animation with a nonzero recorded original height. It always returns false, so
 * the RecyclerView still handles the fling itself.
 */
package com.hihonor.gamecenter.module.newmain

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper

class RotationFlingListener(private val mainNavFragment: MainNavFragment) : RecyclerView.OnFlingListener() {

    override fun onFling(velocityX: Int, velocityY: Int): Boolean {
        if (velocityY < 0 && UIColumnHelper.getColumnType() != 2) {
            val ivSearch = mainNavFragment.binding.hnBlurTopView.ivSearch
            if (ivSearch == null || ivSearch.visibility != View.GONE) {
                val animation = mainNavFragment.mSearchViewAutoHideAnim
                if (animation != null && animation.searchViewHolderOriginalHeight != 0) {
                    mainNavFragment.mSearchViewAutoHideAnim?.startAnimation(false)
                }
            }
        }
        return false
    }
}

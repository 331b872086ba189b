/*
 * Lays the welfare center list out in a six-span vertical grid that is not reversed, always
 * allowing vertical scrolling and always refusing horizontal scrolling.
 */
package com.hihonor.gamecenter.bu_welfare.center

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.gamecenter.base_ui.layoutManager.WrapGridLayoutManager

class WelfareCenterGridLayoutManager(activity: FragmentActivity) :
    WrapGridLayoutManager(activity, 6, RecyclerView.VERTICAL, false) {
    override fun canScrollVertically(): Boolean {
        return true
    }

    override fun canScrollHorizontally(): Boolean {
        return false
    }
}

/*
 * Backs a pager with a caller-supplied fragment list, giving one page per entry in list order.
 */
package com.hihonor.gamecenter.bu_base.adapter

import android.annotation.SuppressLint

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.hihonor.uikit.hwviewpager.widget.HwFragmentPagerAdapter

/**
 * fragment初始化pagerAdapter
 */
class HwCommonPagerAdapter @SuppressLint("SupportAnnotationUsage") constructor(
    fragmentManager: FragmentManager,
    var fragmentList: MutableList<Fragment>
) : HwFragmentPagerAdapter(fragmentManager) {

    override fun getCount(): Int = fragmentList.size

    override fun getItem(position: Int): Fragment = fragmentList[position]

    fun removeAllFragment(){
        // Clears the same list object the caller passed in, then refreshes the pager.
        fragmentList.clear()
        notifyDataSetChanged()
    }
}

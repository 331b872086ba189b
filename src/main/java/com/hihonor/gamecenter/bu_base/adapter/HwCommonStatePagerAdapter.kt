/*
 * Backs a state-saving pager with a fixed fragment list. The page count is the list size, and each
 * position returns the fragment at that index.
 */
package com.hihonor.gamecenter.bu_base.adapter

import android.annotation.SuppressLint

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.hihonor.uikit.hwviewpager.widget.HwFragmentStatePagerAdapter

/**
 * fragment初始化pagerAdapter
 */
class HwCommonStatePagerAdapter @SuppressLint("SupportAnnotationUsage") constructor(
    fragmentManager: FragmentManager,
    private val fragmentList: List<Fragment>
) : HwFragmentStatePagerAdapter(fragmentManager) {

    override fun getCount(): Int = fragmentList.size

    override fun getItem(position: Int): Fragment = fragmentList[position]
}

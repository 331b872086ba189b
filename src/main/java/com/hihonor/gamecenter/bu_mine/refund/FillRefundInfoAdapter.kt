/*
 * Supplies the five pages of the refund form to a view pager. getCount fixes the page count at
 * five, and getItem builds a new fragment for each position: FillGameInfoFragment at 0, then
 * receipt, user info, guardian info and other info.
 */
package com.hihonor.gamecenter.bu_mine.refund

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.hihonor.gamecenter.bu_mine.refund.fragment.FillGameInfoFragment
import com.hihonor.gamecenter.bu_mine.refund.fragment.FillGuardianInfoFragment
import com.hihonor.gamecenter.bu_mine.refund.fragment.FillOtherInfoFragment
import com.hihonor.gamecenter.bu_mine.refund.fragment.FillReceiptFragment
import com.hihonor.gamecenter.bu_mine.refund.fragment.FillUserInfoFragment
import com.hihonor.uikit.hwviewpager.widget.HwFragmentPagerAdapter

/**
 * A simple [HwFragmentPagerAdapter] that fill refund info.
 */
class FillRefundInfoAdapter(activity: FragmentActivity) :
    HwFragmentPagerAdapter(activity.supportFragmentManager) {

    companion object {
        /**
         * Must equal the number of positions getItem maps. The pager therefore only asks for
         * positions 0 through 4.
         */
        const val PAGE_SIZE = 5
        const val PAGE_INDEX_ZERO = 0
        const val PAGE_INDEX_ONE = 1
        const val PAGE_INDEX_TWO = 2
        const val PAGE_INDEX_THREE = 3
        const val PAGE_INDEX_FOUR = 4
    }

    override fun getCount(): Int {
        return PAGE_SIZE
    }

    override fun getItem(position: Int): Fragment {
        // Position 0 has no branch of its own, so it falls to else together with any value outside
        // 1..4. Both give FillGameInfoFragment, and every call returns a new instance.
        return when (position) {
            PAGE_INDEX_ONE -> FillReceiptFragment.newInstance()
            PAGE_INDEX_TWO -> FillUserInfoFragment.newInstance()
            PAGE_INDEX_THREE -> FillGuardianInfoFragment.newInstance()
            PAGE_INDEX_FOUR -> FillOtherInfoFragment.newInstance()
            else -> {
                FillGameInfoFragment.newInstance()
            }
        }
    }
}

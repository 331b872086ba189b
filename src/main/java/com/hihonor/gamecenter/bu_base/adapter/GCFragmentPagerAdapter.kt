/*
 * Supplies a pager with fragments from a list that setData swaps in and removeAllPages empties.
 * Each item id is its fragment's hashCode, and getItemPosition returns POSITION_NONE for fragments
 * no longer in the list, so notifyDataSetChanged can drop them. destroyItem keeps pages alive, so
 * fragments leave the manager only through removeAllPages.
 */
package com.hihonor.gamecenter.bu_base.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.hihonor.uikit.hwviewpager.widget.HwFragmentPagerAdapter

class GCFragmentPagerAdapter(val fm: FragmentManager) : HwFragmentPagerAdapter(fm) {
    private var mFragments: MutableList<Fragment>? = null
    private var mCurTransaction: FragmentTransaction? = null

    /**
     * Zero until setData has been called.
     */
    override fun getCount() = mFragments?.size ?: 0
    /**
     * Does not call super, so pages scrolled out of range stay attached.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = Unit
    override fun getItem(position: Int) = mFragments?.elementAtOrNull(position)
    /**
     * The id follows the fragment object rather than its index, so a moved fragment keeps its id;
     * an out-of-range position falls back to super.
     */
    override fun getItemId(position: Int) = mFragments?.elementAtOrNull(position)?.hashCode()?.toLong() ?: super.getItemId(position)

    override fun getItemPosition(obj: Any): Int {
        if (obj is Fragment && !mFragments.isNullOrEmpty()) {
            mFragments?.let {
                val position: Int = it.indexOf(obj)
                return if (position == -1) {
                    POSITION_NONE
                } else {
                    position
                }
            }
        }
        return super.getItemPosition(obj)
    }

    /**
     * 删除所有fragment
     */
    fun removeAllPages(container: ViewGroup) {
        if (mFragments.isNullOrEmpty()) {
            return
        }
        if (mCurTransaction == null) {
            mCurTransaction = fm.beginTransaction()
        }

        // Runs before the list is cleared, because getItemId needs the list to rebuild each tag.
        for (index in 0 until (mFragments?.size ?: 0)){
            val tag = makeFragmentName(container.id, getItemId(index))
            fm.findFragmentByTag(tag)?.let { mCurTransaction?.remove(it) }
        }

        // Commits synchronously, so the fragments are gone before notifyDataSetChanged runs, and
        // it tolerates saved state.
        mCurTransaction?.commitNowAllowingStateLoss()
        mCurTransaction = null
        // Also empties the list the caller passed to setData, since only a reference is held.
        mFragments?.clear()
        notifyDataSetChanged()
    }

    /**
     * Make a name for the fragment, based on the view ID and its ID.
     */
    private fun makeFragmentName(viewId: Int, id: Long): String {
        return "android:switcher:$viewId:$id"
    }

    fun setData(fragments: MutableList<Fragment>) {
        mFragments = fragments
        notifyDataSetChanged()
    }
}

/*
 * Pages a list of views that the caller supplies and can change. Each page's key object is the
 * view itself: instantiateItem adds it to the container, destroyItem removes it, and
 * isViewFromObject compares by identity.
 */
package com.hihonor.gamecenter.bu_classification.oversea.adapter

import android.view.View
import android.view.ViewGroup

import com.hihonor.uikit.hwviewpager.widget.HwPagerAdapter

class OverseaThirdClassificationViewPagerAdapter(val viewList: MutableList<View>) :
    HwPagerAdapter() {

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return viewList.size
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes the pager drop and rebuild every page after notifyDataSetChanged.
        return HwPagerAdapter.POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        container.addView(viewList[position])
        return viewList[position]
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    /**
     * Replaces the contents in place, so the list passed to the constructor changes too.
     */
    fun setData(data: List<View>) {
        viewList.clear()
        viewList.addAll(data)
        notifyDataSetChanged()
    }


}

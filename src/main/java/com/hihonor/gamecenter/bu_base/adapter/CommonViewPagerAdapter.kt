/*
 * Pager adapter that shows a caller-supplied list of ready-made views. Each view is added to the
 * container when its page is instantiated and removed when destroyed, and the view itself serves
 * as the page key.
 */
package com.hihonor.gamecenter.bu_base.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

internal class CommonViewPagerAdapter : PagerAdapter() {
    var viewList: List<View> = arrayListOf()

    fun setList(data: List<View>) {
        // Keeps the given list reference and refreshes the pager.
        viewList = data
        notifyDataSetChanged()
    }

    override fun getCount(): Int = viewList.size

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // An identity check works because instantiateItem returns the view itself.
        return view === obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        container.addView(viewList[position])
        return viewList[position]
    }

    override fun destroyItem(
        container: ViewGroup,
        position: Int,
        obj: Any
    ) {
        container.removeView(obj as View)
    }
}

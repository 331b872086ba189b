/*
 * Supplies `ReserveNodeCardView` pages, one per `ReserveNodeCardBean` in the current list. Each
 * created view is kept through a `SoftReference`, so `refreshItem` can forward a refresh to every
 * view still reachable, whether or not it is bound now.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.bean.ReserveNodeCardBean
import com.hihonor.gamecenter.bu_base.assembly.AssemblyRefreshBean

import java.lang.ref.SoftReference

class ReserveNodeViewPager2Adapter(
    private var mData: MutableList<ReserveNodeCardBean>? = null,
    var parentsViewHolder: BaseViewHolder? = null,
    var itemStyle: Int = 0,
) : RecyclerView.Adapter<ReserveNodeViewPager2Adapter.ViewHolder>() {
    class ViewHolder(val reserveNodeCardView: ReserveNodeCardView) :
        RecyclerView.ViewHolder(reserveNodeCardView)

    /**
     * Views whose references were cleared show up as null in `getAllViews` and are skipped.
     */
    private val mViews = mutableListOf<SoftReference<ReserveNodeCardView>>()
    /**
     * A position outside the list leaves the holder showing its earlier content.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        mData?.getOrNull(position)?.let {
            holder.reserveNodeCardView.setList(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ReserveNodeCardView(parent.context, null, parentsViewHolder, itemStyle)
            .also { mViews.add(SoftReference(it)) }.let { ViewHolder(it) }
    }

    private fun getAllViews(): MutableList<ReserveNodeCardView?> {
        return mViews.map { it.get() }.toMutableList()
    }

    fun getItem(position: Int): ReserveNodeCardBean? = mData?.getOrNull(position)

    override fun getItemCount(): Int = mData?.size ?: 0
    /**
     * Every surviving view receives the same refresh bean and app index. The adapter does not
     * filter by which page holds the app.
     */
    fun refreshItem(refreshBean: AssemblyRefreshBean, appIndex: Int) {
        getAllViews().forEach {
            it?.notifyItemChanged(refreshBean, appIndex)
        }
    }

    /**
     * Passing null makes the adapter report zero items. Either way, all pages are rebound.
     */
    fun setData(data: MutableList<ReserveNodeCardBean>?) {
        this.mData = data
        this.notifyDataSetChanged()
    }
}

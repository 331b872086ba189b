/*
 * Pager adapter that builds a RankingCardView for each new holder and binds the RankingCardBean at
 * the holder's position into it. Soft references to every created view let the pager's attach and
 * detach be forwarded to all pages still in memory.
 */
package com.hihonor.gamecenter.bu_base.adapter.xitemprovider.ranking

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.ref.SoftReference

class RankingViewPager2Adapter(
    private var mData: List<RankingCardBean>? = null,
    var parentsViewHolder: BaseViewHolder? = null) : RecyclerView.Adapter<ViewHolder>() {
    private var mViews: MutableList<SoftReference<RankingCardView>> = ArrayList()


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A position past the list binds nothing, so a reused holder keeps its old items.
        mData?.getOrNull(position)?.also {
            holder.rankingCardView.setList(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = RankingCardView(parent.context, null, parentsViewHolder)
        mViews.add(SoftReference(view))
        return ViewHolder(view)
    }

    /**
     * Views already reclaimed come back as null, and callers skip them.
     */
    private val allViews: List<RankingCardView?>
        get() {
            val views: MutableList<RankingCardView?> =
                ArrayList(mViews.size)
            for (view in mViews) {
                views.add(view.get())
            }
            return views
        }

    override fun getItemCount(): Int {
        return if(null == mData) 0 else  mData!!.size
    }


    fun onViewPager2AttachedToWindow() {
        for (view in allViews){
            view?.onVisible()
        }
    }

    fun onViewPager2DetachedFromWindow() {
        for (view in allViews){
            view?.onInVisible()
        }
    }

    fun setData(data: List<RankingCardBean>?){
        mData = data
        // Rebinds every page, so changes in count or content all show.
        notifyDataSetChanged()
    }


}

/*
 * Item provider for the hot search words card. It sets the title from assName and builds one child
 * SearchAssemblyInfoBean per entry of hotSearchWordList, shown in a flexbox child list. On rebind,
 * the adapter's current data is diffed against the new list with SearchHotWordListDiffCallback and
 * only the changes are applied, with item animations turned off. onViewHolderCreated stores the
 * latest child RecyclerView in mRecyclerView, which childRv exposes. It also routes touches on the
 * card and its title to one press listener.
 */
package com.hihonor.gamecenter.bu_search.provider

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.adapter.base.AssemblyPressedTouchByViewListener
import com.hihonor.gamecenter.bu_base.adapter.base.BaseMainPageAssemblyItemProvider
import com.hihonor.gamecenter.bu_base.ext.createFlexboxLayoutManager
import com.hihonor.gamecenter.bu_base.widget.decoration.FlexboxCommonDecoration
import com.hihonor.gamecenter.bu_search.R
import com.hihonor.gamecenter.bu_search.adapter.SearchScrollChildProviderMultiAdapter
import com.hihonor.gamecenter.bu_search.bean.SearchAssemblyInfoBean
import com.hihonor.gamecenter.bu_search.util.SearchHotWordListDiffCallback
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

class NewSearchHotWordProvider<T : AssemblyInfoBean> : BaseMainPageAssemblyItemProvider<T>() {
    override fun provideChildAdapter() = SearchScrollChildProviderMultiAdapter()

    /**
     * Returns only the child list of the most recently created holder; with several cards it
     * points at the last one created.
     */
    val childRv get() = mRecyclerView
    private var mRecyclerView: RecyclerView? = null
    override fun convert(viewHolder: BaseViewHolder, item: T) {
        super.convert(viewHolder, item)
        viewHolder.setText(R.id.tv_title, item.assName)
    }

    override fun childAdapterSetList(helper: BaseViewHolder, item: T) {
        val recyclerViewChild = helper.getViewOrNull<RecyclerView>(R.id.recycler_view_child)
            ?: return
        // The item animator is also removed, since the diff updates below would otherwise animate
        // each changed word.
        recyclerViewChild.clearAnimation()//刷新数据时不显示动画
        recyclerViewChild.itemAnimator = null
        val subAdapter: SearchScrollChildProviderMultiAdapter? =
            recyclerViewChild.adapter as SearchScrollChildProviderMultiAdapter?
        subAdapter?.let {
            // The old list must be read from the adapter before setDiffNewData swaps in the new
            // one, or the diff would compare the wrong data.
            val oldList = subAdapter.data
            val newList = providerChildListData(item) as MutableList<SearchAssemblyInfoBean>
            // The diff is computed synchronously on the calling thread, so its cost grows with the
            // number of words.
            val diffResult = DiffUtil.calculateDiff(
                SearchHotWordListDiffCallback(
                    oldList, newList
                )
            )
            subAdapter.setDiffNewData(diffResult, newList)
        }
    }

    override val itemViewType: Int get() = 104

    override val layoutId: Int get() = R.layout.item_search_hot_new

    override fun providerChildRvSnapHelper(): SnapHelper? {
        // No snapping for the flexbox child list.
        return null
    }

    /**
     * The built-in press effect is off; onViewHolderCreated attaches
     * AssemblyPressedTouchByViewListener instead.
     */
    override fun isNeedPressing() = false
    override fun provideChildRvLayoutManager(): RecyclerView.LayoutManager {
        return createFlexboxLayoutManager(context, 2)
    }

    override fun provideItemDecoration(): RecyclerView.ItemDecoration {
        return FlexboxCommonDecoration(
            context.resources.getDimensionPixelSize(R.dimen.margin_m),
            context.resources.getDimensionPixelSize(R.dimen.margin_m)
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        // The card and its title both forward touches to a listener bound to itemView, so pressing
        // either one shows the whole card as pressed.
        viewHolder.itemView.setOnTouchListener(AssemblyPressedTouchByViewListener(viewHolder.itemView))
        viewHolder.getViewOrNull<HwTextView>(R.id.tv_title)
            ?.setOnTouchListener(AssemblyPressedTouchByViewListener(viewHolder.itemView))
        // Overwritten each time a holder is created.
        mRecyclerView = viewHolder.getViewOrNull<RecyclerView>(R.id.recycler_view_child)
    }

    override fun providerChildListData(item: T, data: MutableList<T>): MutableList<T> {
        data.clear()
        // A null hotSearchWordList leaves data empty; the list is cleared first so a rebind does
        // not duplicate words.
        item.hotSearchWordList?.forEach {
            (data as MutableList<SearchAssemblyInfoBean>).add(
                SearchAssemblyInfoBean().also { mSearch ->
                    mSearch.searchHotAppBean = it
                    mSearch.assId = item.assId
                    mSearch.itemViewType = itemViewType
                    mSearch.isCache = item.isCache
                }
            )
        }
        return data
    }
}

/*
 * Fills and tracks the horizontal child list inside a main-page assembly row.
 * initChildScrollListener builds a page-change helper for each child list, tags it on that view
 * and adds it as a scroll listener. When scrolling settles, the helper's callback saves the first
 * visible child position into MainPageItemHelper's shared map, reports exposure and may call back
 * with the position. childAdapterSetList fills the child adapter and reads the same map to scroll
 * banner or grid lists back. Subclasses react to child scrolling through the open no-op hooks.
 */
package com.hihonor.gamecenter.bu_base.adapter.base

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_ui.view.banner.BannerLayoutManager
import com.hihonor.gamecenter.base_ui.view.banner.RecyclerViewPageChangeListenerHelper
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportHelper
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainPageItemHelper
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.XMainAssReportHelper
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView

abstract class BaseMainPageAssemblyItemProvider<T : AssemblyInfoBean> : BaseParentItemProvider<T>() {

    /**
     * Holds only the helper from the latest initRecyclerViewPageChangeListenerHelper call, and
     * resetOldPosition acts on that one alone; other child lists keep theirs in their view tags.
     */
    private var mRecyclerViewPageChangeListenerHelper: RecyclerViewPageChangeListenerHelper? = null

    private fun initRecyclerViewPageChangeListenerHelper(
        parentsHelper: BaseViewHolder,
        rvChild: HwRecyclerView,
        snapHelper: SnapHelper?
    ) {
        // The callbacks capture parentsHelper and rvChild, so they always act on the row and child
        // list they were built for; snapHelper may be null.
        mRecyclerViewPageChangeListenerHelper =
            RecyclerViewPageChangeListenerHelper(
                snapHelper,
                object : RecyclerViewPageChangeListenerHelper.OnPageChangeListener {

                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        // Saving, exposure reporting and the position callback run only once
                        // scrolling settles, not on every drag or fling frame.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            val childFirstVisiblePos = getChildFirstVisiblePos(rvChild)
                            //保存水平滚动item第一个可见位置，下次进入或横竖屏切换，可以滚动到上次浏览的位置
                            saveVisiblePosMap(
                                rvChild,
                                parentsHelper.layoutPosition,
                                childFirstVisiblePos
                            )
                            // Falls back to the holder's adapter position when the adapter or its
                            // data is null; otherwise takes the first element
                            // MainPageItemHelper.getAssPosition returns for that position and
                            // list.
                            var parentPosition = parentsHelper.adapterPosition
                            adapter?.data?.let {
                                parentPosition =
                                    MainPageItemHelper.getAssPosition(parentsHelper.adapterPosition, it)[0];
                            }
                            MainAssReportHelper.reportExposureList(rvChild,
                                parentPosition, isTopicItem = topicItem)
                            XMainAssReportHelper.reportExposureList(rvChild,
                                parentPosition, isTopicItem = topicItem)
                            //上报水平滚动的位置给首页。
                            if (isNeedCallBackScrolledPosition()) {
                                callBackPosition(parentsHelper, childFirstVisiblePos)
                            }
                        }
                        // Runs for every scroll state, outside the idle check, so subclasses also
                        // see dragging and settling.
                        onChildRvScrollStateChanged(parentsHelper, recyclerView, newState)
                    }

                    override fun onPageSelected(position: Int) {
                        onPageSelected(parentsHelper.layoutPosition, position, rvChild)
                    }

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        onChildRvScrolled(recyclerView, dx, dy)
                    }
                })
        // Tagged on the child list so getPageChangeListenerHelper can find the helper again from
        // the view alone.
        rvChild.setTag(
            R.id.tag_rv_target_page_change_listener, mRecyclerViewPageChangeListenerHelper
        )
    }

    override fun provideChildAdapter(): BaseAssembliesProviderMultiAdapter<*> {
        return MainScrollChildProviderMultiAdapter(itemStyle, immersiveBtnColor = immersiveBtnColor)
    }

    override fun childAdapterSetList(helper: BaseViewHolder, item: T) {
        super.childAdapterSetList(helper, item)
        // Super has already run; without a child list there is nothing to fill or scroll.
        val recyclerViewChild = helper.getViewOrNull<RecyclerView>(R.id.recycler_view_child) ?: return
        // If the child adapter is of another type, no list is set, but the saved-position restore
        // below still runs.
        val providerMultiAdapter = recyclerViewChild.adapter as? MainScrollChildProviderMultiAdapter
        providerMultiAdapter?.let {
            it.bind(recyclerViewChild)
            GCLog.d(
                TAG,
                "childAdapterSetList setList,assID=${item.assId},itemViewType=${item.itemViewType}"
            )
            val providerChildListData = providerChildListData(item)
            providerMultiAdapter.itemStyle = itemStyle
            providerMultiAdapter.immersiveColor = immersiveColor
            providerMultiAdapter.immersiveBtnColor = immersiveBtnColor
            providerMultiAdapter.viewLifecycleOwner =
                (helper.bindingAdapter as? BaseAssembliesProviderMultiAdapter<*>)?.viewLifecycleOwner
            // Style, colors and lifecycle owner are assigned before setList so the new rows are
            // bound with them.
            providerMultiAdapter.setList(providerChildListData)
        }
        if (recyclerViewChild.layoutManager is BannerLayoutManager
            || recyclerViewChild.layoutManager is GridLayoutManager
        ) {
            // Keyed by the parent item's assId and layout position; with no saved entry the list
            // scrolls to 0.
            val targetPosition =
                MainPageItemHelper.getVisiblePosMap()[getVisibleKey(item.assId, helper.layoutPosition)]
                    ?: 0
            recyclerViewChild.scrollToPosition(targetPosition)
        }
    }

    /**
     * Returns -1 for a null or unlisted layout manager; GridLayoutManager takes the
     * LinearLayoutManager branch as its subclass.
     */
    open fun getChildFirstVisiblePos(rvChild: HwRecyclerView): Int {
        val layoutManager = rvChild.layoutManager
        return when (layoutManager) {
            is StaggeredGridLayoutManager -> {
                // Passing null lets the manager allocate the array; only the first span's position
                // is used.
                layoutManager.findFirstVisibleItemPositions(null)[0]
            }

            is LinearLayoutManager -> {
                layoutManager.findFirstVisibleItemPosition()
            }

            is FlexboxLayoutManager -> {
                layoutManager.findFirstVisibleItemPosition()
            }

            else -> {
                -1
            }
        }
    }

    fun getPageChangeListenerHelper(rvChild: RecyclerView?): RecyclerViewPageChangeListenerHelper? {
        val tag = rvChild?.getTag(R.id.tag_rv_target_page_change_listener)
        return if (tag is RecyclerViewPageChangeListenerHelper) tag else null
    }

    override fun initChildScrollListener(
        parentsHelper: BaseViewHolder,
        rvChild: HwRecyclerView,
        snapHelper: SnapHelper?
    ) {
        // Must run first so the field holds the new helper before it is registered.
        initRecyclerViewPageChangeListenerHelper(parentsHelper, rvChild, snapHelper)
        mRecyclerViewPageChangeListenerHelper?.let { rvChild.addOnScrollListener(it) }
    }

    open fun onChildRvScrollStateChanged(
        parentsHelper: BaseViewHolder,
        recyclerView: RecyclerView?,
        newState: Int
    ) {
    }

    open fun onChildRvScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
    }

    fun resetOldPosition() {
        mRecyclerViewPageChangeListenerHelper?.resetOldPosition()
    }

    /**
     * 保存水平滚动Item首个可见位置。
     */
    open fun saveVisiblePosMap(
        childRv: RecyclerView, parentsPos: Int, childVisiblePos: Int
    ) {
        val adapter = childRv.adapter as? BaseAssembliesProviderMultiAdapter<*>
        adapter?.run {
            val realCount = data.size
            val pos = if (realCount == 0) {
                -1
            } else {
                // The modulo folds positions past the data back into range: with 5 items, position
                // 12 maps to index 2. Position -1 stays -1 in Kotlin, getOrNull returns null and
                // the id becomes -1.
                data.getOrNull(childVisiblePos % realCount)?.assId ?: -1
            }
            // The key uses the child item's assId (or -1) with the parent position, while the
            // stored value is the raw, unfolded position.
            val visibleKey = getVisibleKey(pos, parentsPos)
            MainPageItemHelper.getVisiblePosMap()[visibleKey] = childVisiblePos
        }
    }

    companion object {
        private const val TAG = "BaseMainPageAssemblyItemProvider"
    }
}

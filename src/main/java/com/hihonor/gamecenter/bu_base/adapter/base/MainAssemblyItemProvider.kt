/*
 * Binds a parent row whose child RecyclerView scrolls through a list of assemblies, and keeps that
 * list's scroll position between binds. On each bind it gives the child list a new recycled-view
 * pool with one cap for every listed view type, and fills the list from buildChildItems. For
 * banner or grid layouts it then scrolls to a position saved in
 * MainPageItemHelper.getOrderPoint(). onChildRecyclerViewSetup adds a page-change listener that
 * writes into that same map when scrolling stops, reports exposure and can pre-bind extra content.
 * The latest listener helper is kept in a field so releasePageChangeListener can release it.
 */
package com.hihonor.gamecenter.bu_base.adapter.base

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.hihonor.gamecenter.com_utils.preload.PreInflater
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView

abstract class MainAssemblyItemProvider<T : AssemblyInfoBean> : BaseAssemblyItemProvider<T>() {

    /**
     * Overwritten on every onChildRecyclerViewSetup call, so only the helper from the latest setup
     * can be released through releasePageChangeListener.
     */
    private var pageChangeListenerHelper: RecyclerViewPageChangeListenerHelper? = null

    override fun onBindExtra(helper: BaseViewHolder, item: T) {
        super.onBindExtra(helper, item)
        // Rows whose layout has no recycler_view_child stop here, after the base binding.
        val childRecyclerView = helper.getViewOrNull<RecyclerView>(R.id.recycler_view_child)?: return
       (childRecyclerView.adapter as? MainScrollChildAdapter)?.let {
           val pool = RecyclerView.RecycledViewPool()
           // Every view type listed below gets the same cap from PreInflater, and types not listed
           // keep the library default.
           val poolMax = PreInflater.obtainRecyclerViewPoolMax()
           pool.setMaxRecycledViews(10,poolMax)
           pool.setMaxRecycledViews(26,poolMax)
           pool.setMaxRecycledViews(23,poolMax)
           pool.setMaxRecycledViews(21,poolMax)
           pool.setMaxRecycledViews(22, poolMax)
           pool.setMaxRecycledViews(31,poolMax)
           pool.setMaxRecycledViews(33,poolMax)
           pool.setMaxRecycledViews(77,poolMax)
           pool.setMaxRecycledViews(34,poolMax)
           pool.setMaxRecycledViews(36,poolMax)
           pool.setMaxRecycledViews(37,poolMax)
           pool.setMaxRecycledViews(38,poolMax)
           pool.setMaxRecycledViews(35,poolMax)
           pool.setMaxRecycledViews(5,poolMax)
           pool.setMaxRecycledViews(39,poolMax)
           pool.setMaxRecycledViews(24,poolMax)
           pool.setMaxRecycledViews(48,poolMax)
           pool.setMaxRecycledViews(49,poolMax)
           // The pool is attached before setList, so views created for the new list go through it.
           childRecyclerView.setRecycledViewPool(pool)

           GCLog.d(TAG, "childAdapterSetList setList,assID=${item.assId},itemViewType=${item.itemViewType}")
           // setList replaces the whole child list with what buildChildItems derives from the
           // parent item.
           it.setList(buildChildItems(item))
        }

       // Only banner and grid layouts restore a saved position, and any other layout manager keeps
       // its current scroll.
       if (childRecyclerView.layoutManager is BannerLayoutManager
            || childRecyclerView.layoutManager is GridLayoutManager
            ) {
           // The key combines the parent assId with the row's layoutPosition, and a missing entry
           // gives 0. For example, if 4 is stored under that key, the list scrolls to child 4.
           val position =
               MainPageItemHelper.getOrderPoint()[buildReportId(
                   item.assId,
                   helper.layoutPosition
               )] ?: 0
            childRecyclerView.scrollToPosition(position)
        }
    }

    /**
     * Each call builds a new helper and adds it to rvChild as a scroll listener, so two calls on
     * one rvChild leave two listeners attached.
     */
    override fun onChildRecyclerViewSetup(
        parentsHelper: BaseViewHolder,
        rvChild: HwRecyclerView
    ) {
        pageChangeListenerHelper = RecyclerViewPageChangeListenerHelper(
            createSnapHelper(),
            object : RecyclerViewPageChangeListenerHelper.OnPageChangeListener {
                override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
                    // This work runs once each time scrolling settles, not on every scrolled
                    // frame.
                    if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // A staggered grid uses the first span's entry. An unknown layout manager
                        // gives -1, which skips the save below.
                        var childPos = when (val layoutManager = rvChild.layoutManager) {
                            is StaggeredGridLayoutManager -> layoutManager.findFirstVisibleItemPositions(
                                null
                            )[0]
                            is LinearLayoutManager -> layoutManager.findFirstVisibleItemPosition()
                            is FlexboxLayoutManager -> layoutManager.findFirstVisibleItemPosition()
                            else -> -1
                        }
                        // Remember the first visible child so the position can be restored on rebind
                        (rvChild.adapter as? BaseAssembliesProviderMultiAdapter<*>)?.let {
                            // The bounds check stops an out-of-range index: with 5 items, a
                            // childPos of 5 or -1 is not saved.
                            if (it.data.size > childPos && childPos > -1) {
                                // The key here is built from the visible child's assId together
                                // with the parent's layoutPosition.
                                MainPageItemHelper.getOrderPoint()[
                                        buildReportId((it.data[childPos] as AssemblyInfoBean).assId, parentsHelper.layoutPosition)
                                ] = childPos
                            }
                        }

                        // This falls back to the raw adapter position when the parent adapter has
                        // no data. Otherwise calculateTruePosition maps it and its first element
                        // is used.
                        var mainPos = parentsHelper.adapterPosition
                        getAdapter()?.let {
                            if (it.data != null) {
                                mainPos = MainPageItemHelper.calculateTruePosition(
                                        parentsHelper.adapterPosition, it.data!!
                                    )[0]
                            }
                        }
                        // Both reporters get the same child list and parent position, and only the
                        // first one is told about autoplay.
                        MainAssReportHelper.reportExposureList(rvChild ,mainPos, isAutoPlay = isAutoPlay())
                        XMainAssReportHelper.reportExposureList(rvChild ,mainPos)

                        if (hasExtraContent()) {
                            // childPos can be -1 here when the layout manager type was not
                            // matched.
                            onPreBind(parentsHelper, childPos)
                        }
                    }
                }

                override fun onPageSelected(position: Int) {
                    onVisibleItemChanged(position, rvChild)
                }

                override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                }
            })?.apply {
                // Registering the helper as a scroll listener on rvChild is how it receives the
                // state changes handled above.
                rvChild.addOnScrollListener(this)
            }
    }

    /**
     * The adapter is built without a preInflater, so the single-line scroll provider gets null.
     */
    override fun createChildAdapter(): BaseAssembliesProviderMultiAdapter<*> {
        return MainScrollChildAdapter()
    }

    fun releasePageChangeListener() {
        // This does nothing if setup never ran.
        pageChangeListenerHelper?.release()
    }

    companion object {
        private const val TAG = "MainAssemblyItemProvider"
    }
}

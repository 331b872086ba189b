/*
 * Shows an assembly's apps as a non-scrolling grid inside a child HwRecyclerView held by the
 * parent item. createChildAdapter and provideChildRvLayoutManager build the child list, and
 * bindChildRecyclerView then tunes its scrolling, prefetch and padding. getChildItems wraps each
 * app of appList in its own child bean. Each convert hides the title and resets the span count
 * from innerStyle.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.base.MainAssemblyItemProvider
import com.hihonor.gamecenter.bu_base.adapter.base.MainScrollChildAdapter
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.widget.decoration.GridHorizontalDecoration
import com.hihonor.gamecenter.com_utils.preload.IPreInflater
import com.hihonor.gamecenter.com_utils.preload.PreInflater
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView

/**
 * 单行横向滑动游戏组件ItemProvider
 * @property preInflater IPreInflater?
 */

open class SingleLineHScrollItemProvider(private val preInflater: IPreInflater? = null) :
    MainAssemblyItemProvider<AssemblyInfoBean>() {

    override fun getItemType() = 38

    override val layoutId: Int get() = R.layout.item_provider_common_h_scroll_no_pull_more

    /**
     * Runs after the parent has set up the child list. Prefetch is configured only when an adapter
     * is present, and it uses the count that PreInflater reports.
     */
    override fun bindChildRecyclerView(viewHolder: BaseViewHolder, position: Int) {
        super.bindChildRecyclerView(viewHolder, position)

        viewHolder.getViewOrNull<HwRecyclerView>(R.id.recycler_view_child)?.apply {
            enableOverScroll(false)
            enablePhysicalFling(false)
            val itemLayoutManager = layoutManager as? GridLayoutManager
            val adapter = this.adapter as MainScrollChildAdapter?
            adapter?.let {
                itemLayoutManager?.initialPrefetchItemCount = PreInflater.getPrefetchCount()
                itemLayoutManager?.isItemPrefetchEnabled = true
            }
            addItemDecoration(GridHorizontalDecoration())
            val pdStart =
                AppContext.context.resources.getDimensionPixelOffset(R.dimen.magic_dimens_element_horizontal_middle)
            val pdBottom =
                AppContext.context.resources.getDimensionPixelOffset(R.dimen.magic_dimens_element_horizontal_middle_2)
            setPadding(pdStart, 0, pdStart, pdBottom)
        }
    }

    override fun convert(helper: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(helper, item)
        // The title stays hidden here, and RecommendVScrollItemProvider shows it again after
        // calling this.
        helper.setGone(R.id.cl_title, true)
        val itemType = item.itemViewType
        updateSpanCount(helper, item)
    }

    /**
     * An innerStyle of 1 gives one column, and any other value uses the screen's column count.
     * Nothing changes if the child view, its adapter or a grid layout manager is missing.
     */
    open fun updateSpanCount(helper: BaseViewHolder, item: AssemblyInfoBean) {
        val recyclerViewChild =
            helper.getViewOrNull<HwRecyclerView>(R.id.recycler_view_child) ?: return

        val itemLayoutManager = recyclerViewChild.layoutManager as? GridLayoutManager
        val adapter = recyclerViewChild.adapter as MainScrollChildAdapter? // 确保类型正确
        // 更新布局管理器
        adapter?.let {
            itemLayoutManager?.spanCount = if (item.innerStyle == 1) {
                1
            } else {
                UIColumnHelper.getColumnCount()
            }
        }
    }


    override fun createChildAdapter(): BaseAssembliesProviderMultiAdapter<*> {
        preInflater?.also {
            GCLog.d("onCreateViewHolder", "preInflater")
        }
        return MainScrollChildAdapter(preInflater)
    }

    /**
     * Vertical scrolling is switched off, so all rows show inside the parent item instead of
     * scrolling on their own.
     */
    override fun provideChildRvLayoutManager(): RecyclerView.LayoutManager {
        return object : GridLayoutManager(
            context,
            UIColumnHelper.getColumnCount(),
            RecyclerView.VERTICAL,
            false
        ) {
            override fun canScrollVertically() = false
        }
    }

    override fun createSnapHelper(): SnapHelper? = null

    /**
     * Clears the passed list and refills it with whole rows only. rowCount is appList.size divided
     * by the column count, raised to 1 if it comes out as 0. With 4 columns and 10 apps, rowMax is
     * 8 and the last 2 apps are dropped. With 3 apps, all 3 are kept.
     */
    override fun getChildItems(
        item: AssemblyInfoBean,
        data: MutableList<AssemblyInfoBean>
    ): MutableList<AssemblyInfoBean> {
        data.clear()
        val rowCount = (item.appList.size / UIColumnHelper.getColumnCount())
            .let { if (it == 0) 1 else it }
        val rowMax = UIColumnHelper.getColumnCount() * rowCount
        item.appList.forEachIndexed { index: Int, appInfoBean: AppInfoBean? ->
            if (index >= rowMax) {
                // Because forEachIndexed is inline, this return leaves getChildItems itself once
                // rowMax apps have been added.
                return data
            }
            val infoBean = AssemblyInfoBean()
            infoBean.appInfo = appInfoBean
            if (item.reservationType == 0 && appInfoBean != null && appInfoBean.proType == 67) {
                infoBean.appInfo?.proType = 7
            }
            infoBean.assId = item.assId
            // A subclass that overrides getItemType also changes the type of every child bean it
            // builds.
            infoBean.itemViewType = getItemType()
            infoBean.itemTheme = item.itemTheme
            infoBean.isCache = item.isCache
            infoBean.reservationType = item.reservationType
            infoBean.innerStyle = item.innerStyle
            data.add(infoBean)
        }

        return data
    }
}

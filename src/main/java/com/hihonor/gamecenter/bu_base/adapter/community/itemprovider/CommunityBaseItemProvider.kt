/*
 * Base provider for community rows that hold a horizontally scrolling child RecyclerView.
 * initChildRecycler builds the child list once per view holder: a CommunityScrollChildAdapter, a
 * layout manager, padding, a background and a snap helper, each of which subclasses may override,
 * plus a page-change listener. bindChildItem then writes the row's layout position into a tag on
 * the child view and gives it the item's childListData. This lets the page callback report which
 * row scrolled. The child view's tags carry the row index and the visible page between these
 * calls.
 */
package com.hihonor.gamecenter.bu_base.adapter.community.itemprovider

import android.util.Size
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.base.BaseCommunityAssBean
import com.hihonor.gamecenter.base_ui.view.banner.BannerLayoutManager
import com.hihonor.gamecenter.base_ui.view.banner.RecyclerViewPageChangeListenerHelper
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.BaseDataBindingItemProvider
import com.hihonor.gamecenter.bu_base.adapter.community.childadapter.CommunityScrollChildAdapter
import com.hihonor.gamecenter.bu_base.ext.setupRecyclerView
import com.hihonor.gamecenter.bu_base.widget.GravitySnapHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.hnblurswitch.widget.HnBlurSwitch
import com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView

//社区基础Item，带横滑
abstract class CommunityBaseItemProvider<T : BaseCommunityAssBean, BD : ViewDataBinding>(val itemStyle: Int = 0) :
    BaseDataBindingItemProvider<T, BD>() {

    override fun initChildRecycler(viewHolder: BaseViewHolder, position: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
        val recyclerView: HwRecyclerView? =
            viewHolder.getViewOrNull(R.id.recycler_view_child)
        // Layouts without recycler_view_child skip all further setup.
        if (recyclerView == null) return
        val adapter = CommunityScrollChildAdapter(itemStyle)
        recyclerView.setupRecyclerView(
            context, adapter, createLayoutManager()
        )
        val horizontalPadding = getHorizontalPadding(recyclerView)
        val verticalPadding = getVerticalPadding(recyclerView)
        // Padding is reset only when some side differs. Size width and height map to start and
        // end, or to top and bottom; for example, Size(16,16) with Size(0,8) gives start 16, top
        // 0, end 16 and bottom 8.
        if (recyclerView.paddingStart != horizontalPadding.width ||
            recyclerView.paddingEnd != horizontalPadding.height ||
            recyclerView.paddingTop != verticalPadding.width ||
            recyclerView.paddingBottom != verticalPadding.height
        ) {
            recyclerView.setPaddingRelative(
                horizontalPadding.width,
                verticalPadding.width,
                horizontalPadding.height,
                verticalPadding.height
            )
        }
        // Resource 0 clears any background set by the layout.
        if (!shouldShowBackground()) recyclerView.setBackgroundResource(0)

        val snapHelper = createSnapHelper()
        snapHelper?.attachToRecyclerView(recyclerView)


        // Holds the last selected page, starting at 0 before any scroll.
        recyclerView.setTag(R.id.child_rv_visible_index, 0)

        recyclerView.addOnScrollListener(
            RecyclerViewPageChangeListenerHelper(
                snapHelper,
                object :
                    RecyclerViewPageChangeListenerHelper.OnPageChangeListener {

                    // Records the page before notifying subclasses with the row index from
                    // child_rv_index, which is -1 if the row has not been bound yet.
                    override fun onPageSelected(position: Int) {
                        recyclerView.setTag(R.id.child_rv_visible_index, position)
                        onChildPageSelected(getChildIndex(recyclerView), position, recyclerView)
                    }

                    override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
                        // ignore
                    }

                    override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                        // ignore
                    }

                })
        )
        // Child clicks reach ChildClickListener with this provider and the child view, so the
        // handler can read the view's tags.
        adapter.setOnItemChildClickListener(ChildClickListener(this@CommunityBaseItemProvider, recyclerView))

    }

    open fun setChildData(rvChild: HwRecyclerView, item: T) {
        // A child view whose adapter is not a CommunityScrollChildAdapter is left unchanged.
        val adapter = rvChild.adapter as? CommunityScrollChildAdapter
        adapter?.setList(item.childListData)
    }

    open fun onChildPageSelected(
        itemIndex: Int,
        childPosition: Int,
        recyclerView: RecyclerView
    ) {
    }

    open fun createLayoutManager(): RecyclerView.LayoutManager =
        BannerLayoutManager(context, RecyclerView.HORIZONTAL, false)


    fun getChildIndex(rvChild: HwRecyclerView): Int {
        // A missing or non-Int tag gives -1.
        return rvChild.getTag(R.id.child_rv_index) as? Int ?: -1
    }

    open fun getHorizontalPadding(rvChild: HwRecyclerView): Size =
        Size(rvChild.paddingStart, rvChild.paddingEnd)

    open fun shouldShowBackground(): Boolean = true

    open fun createSnapHelper(): SnapHelper? = GravitySnapHelper()

    open fun getVerticalPadding(rvChild: HwRecyclerView): Size =
        Size(rvChild.paddingTop, rvChild.paddingBottom)

    override fun bindChildItem(holder: BaseViewHolder, binding: BD, item: T) {
        val rvChild: HwRecyclerView? = holder.getViewOrNull(R.id.recycler_view_child)
        if (rvChild != null) {
            // The row index is refreshed on every bind, because recycled holders can move to new
            // positions.
            rvChild.setTag(R.id.child_rv_index, holder.layoutPosition)
            setChildData(rvChild, item)
        }
        val bottomMargin = getItemBottomMargin()
        // The default of -1 leaves the margin alone. A value of 0 or more is applied only when it
        // differs, and only when the params are RecyclerView.LayoutParams. Assigning the params
        // again makes the view take the new margin.
        if (getItemBottomMargin() > -1) {
            val lp = holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams
            if (lp == null || (lp.bottomMargin != bottomMargin)) {
                (holder.itemView.layoutParams as? RecyclerView.LayoutParams)?.let {
                    it.bottomMargin = bottomMargin
                    holder.itemView.layoutParams = it
                }
            }
        }
    }

    /**
     * Subclasses return 0 or more to force a bottom margin.
     */
    open fun getItemBottomMargin(): Int = -1

    fun getItemStyle(): Int {
        return itemStyle
    }

    fun isBlurEnabled(): Boolean {
        // Blur needs both the device's blur ability and item style 1.
        return HnBlurSwitch.isDeviceBlurAbilityOn(AppContext.context) && itemStyle == 1
    }
}

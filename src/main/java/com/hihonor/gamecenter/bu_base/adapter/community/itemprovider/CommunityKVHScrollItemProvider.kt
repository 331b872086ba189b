/*
 * Renders a community resource block as a carousel of whole pages with a row of page indicator
 * dots. bindItem builds the dots, and setChildData fills the child list with one bean per page.
 * The PagerSnapHelper from createSnapHelper makes the child list stop on single pages, and
 * onChildPageSelected then recolours the dots for the new page. bindItem and setChildData both use
 * computePageCount, so the dot count and the page count come from the same formula. When blur is
 * on, the content container's background is made transparent and a blur switch is attached to it
 * when the child recycler is set up.
 */
package com.hihonor.gamecenter.bu_base.adapter.community.itemprovider

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.base.BaseCommunityAssBean
import com.hihonor.gamecenter.base_net.bean.ResourcePositionBean
import com.hihonor.gamecenter.base_net.bean.ResourcePositionItemBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.community.childadapter.CommunityScrollChildAdapter
import com.hihonor.gamecenter.bu_base.adapter.community.help.CommunityAssHelper
import com.hihonor.gamecenter.bu_base.databinding.CommunityItemProviderHScrollKvBinding
import com.hihonor.gamecenter.bu_base.uitls.DeviceCompatUtils
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.hnblurswitch.widget.HnBlurSwitch
import com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import unnamed.ErrorLogHelper
import kotlin.math.ceil

class CommunityKVHScrollItemProvider @JvmOverloads constructor(itemStyle: Int = 0) : CommunityBaseItemProvider<BaseCommunityAssBean, CommunityItemProviderHScrollKvBinding>(
    itemStyle
) {
    /**
     * View type 2 is the same value that setChildData stamps as the item type on every page bean
     * it builds.
     */
    override val itemViewType: Int get() {
        return 2
    }

    /**
     * Counts at most 20 items, divides by the column count from CommunityAssHelper.limitToMaxFive
     * and rounds up. For example, if that helper returns 5, 12 items give ceil(12 / 5) = 3 pages,
     * and 30 items count as 20, giving 4 pages.
     */
    private fun computePageCount(size: Int): Int {
        val itemCount: Int = if (size <= 20) size else 20 // 超过20个时仅按20项计算
        val columnsCount: Int = CommunityAssHelper.limitToMaxFive(size)
        val pageCount: Int = ceil((itemCount.toDouble() / columnsCount.toDouble())).toInt()
        return pageCount
    }

    override fun initChildRecycler(viewHolder: BaseViewHolder, viewType: Int) {
        super.initChildRecycler(viewHolder, viewType)
        val recyclerView = viewHolder.getViewOrNull<View>(R.id.cl_content)
        // Runs only when the content container exists and blur is on, and zeroes its background
        // alpha before the blur switch is attached. Without blur, the background stays as laid
        // out.
        if (recyclerView != null && isBlurEnabled()) {
            recyclerView.getBackground().setAlpha(0)
            val hnBlurSwitch = HnBlurSwitch(recyclerView.getContext(), recyclerView,
                103
            )
            hnBlurSwitch.setContainerBlurParm(false)
            hnBlurSwitch.setViewBlurEnable(true)
        }
    }

    /**
     * PagerSnapHelper settles the child list on one item per fling, so each bean from setChildData
     * acts as one page.
     */
    override fun createSnapHelper(): SnapHelper {
        val pagerSnapHelper = PagerSnapHelper()
        return pagerSnapHelper
    }

    /**
     * Takes the outer adapter position of this row and the newly snapped page index. Both
     * indicator views are looked up in that row, and a null lookup is skipped.
     */
    override fun onChildPageSelected(position: Int, selectedPage: Int, recyclerView: RecyclerView) {
        val adapter = getAdapter() ?: return
        val viewByPosition = adapter.getViewByPosition(position, R.id.view_point_kv_switch)
        if (viewByPosition != null) {
            ErrorLogHelper.setPointSelected(selectedPage, viewByPosition)
        }
        val viewByPosition2 = adapter.getViewByPosition(position, R.id.view_banner_point)
        if (viewByPosition2 == null) {
            return
        }
        if (viewByPosition2 !is LinearLayout) {
            return
        }
        val pointLayout: LinearLayout? = viewByPosition2
        if (pointLayout != null) {
            val pointNum: Int = pointLayout.getChildCount()
            var index: Int = 0
            // Every child is cast to HwImageView, which holds because bindItem adds only
            // HwImageView dots to this layout. The dot whose index equals selectedPage gets the
            // focused drawable, and every other dot gets the unfocused one.
            while (index < pointNum) {
                val imageView = (pointLayout.getChildAt(index) as HwImageView)
                if (index == selectedPage) {
                    imageView.setImageResource(R.drawable.banner_indicator_focused_blue)
                } else {
                    imageView.setImageResource(R.drawable.banner_indicator_unfocused)
                }
                pointLayout.getChildAt(index).requestLayout()
                index++
            }
        }
    }

    override val layoutId: Int get() {
        return R.layout.community_item_provider_h_scroll_kv
    }

    override fun bindItem(
        baseViewHolder: BaseViewHolder,
        communityItemProviderHScrollKvBinding: CommunityItemProviderHScrollKvBinding,
        baseCommunityAssBean: BaseCommunityAssBean
    ) {
        super.bindItem(baseViewHolder, communityItemProviderHScrollKvBinding, baseCommunityAssBean)
        val childListData: List<BaseCommunityAssBean>? = baseCommunityAssBean.getChildListData()
        val pageItemNum: Int = if (childListData != null) childListData.size else 0
        val actualItemNum: Int = CommunityAssHelper.limitToMaxFive(pageItemNum)
        val layout: LinearLayout = communityItemProviderHScrollKvBinding.viewBannerPoint
        // The dot row is hidden when pageItemNum is at most the value limitToMaxFive returns for
        // it, and shown otherwise.
        if (pageItemNum <= actualItemNum) {
            layout.setVisibility(View.GONE)
        } else {
            layout.setVisibility(View.VISIBLE)
        }
        // The dot count here comes from getChildListData, while setChildData counts
        // getResourcePositionItem. The dots match the pages only when those two lists are the same
        // size.
        val tabCount: Int = computePageCount(pageItemNum)
        // Clearing first is needed because the holder can be rebound to another item. Without it,
        // dots from earlier binds would pile up.
        layout.removeAllViews()
        // A single page gets no dots.
        if (tabCount > 1) {
            val margin: Int = SizeHelper.dp2px(3.0f)
            // -2 is WRAP_CONTENT for both width and height, and gravity 16 centres each dot
            // vertically. One params object with 3dp left and right margins is shared by all dots.
            val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(-2, -2)
            params.gravity = 16
            params.setMargins(margin, 0, margin, 0)
            for (i in 0 until tabCount) {
                val imageView = HwImageView(layout.getContext())
                imageView.setLayoutParams(params)
                // The first dot starts focused to match page 0, which is where a freshly bound
                // carousel starts.
                val resid: Int = if (i == 0) R.drawable.banner_indicator_focused_blue else R.drawable.banner_indicator_unfocused
                imageView.setImageResource(resid)
                // Value 2 marks each dot as not important for accessibility, so screen readers
                // skip it.
                imageView.setImportantForAccessibility(2)
                layout.addView(imageView)
            }
        }
        DeviceCompatUtils.adjustLayout(communityItemProviderHScrollKvBinding.clContent)
    }

    /**
     * Replaces the child list with one ResourcePositionBean per page. Each bean copies the
     * parent's forum id and sort, gets item type 2 and holds the parent's full item list, so three
     * pages give three beans that share the same list.
     */
    override fun setChildData(
        hwRecyclerView: HwRecyclerView,
        baseCommunityAssBean: BaseCommunityAssBean
    ) {
        if (baseCommunityAssBean is ResourcePositionBean) {
            val resourcePositionBean: ResourcePositionBean = baseCommunityAssBean as ResourcePositionBean
            val resourcePositionItem: ArrayList<ResourcePositionItemBean>? =
                resourcePositionBean.getResourcePositionItem()
            // Null or empty item lists, and beans that are not ResourcePositionBean, fall through
            // to the base class's setChildData.
            if (resourcePositionItem != null && !resourcePositionItem.isEmpty()) {
                val count: Int = computePageCount(resourcePositionItem.size)
                val arrayList: ArrayList<ResourcePositionBean> = java.util.ArrayList()
                var i = 0
                while (i < count) {
                    val resourcePositionBean2 = ResourcePositionBean()
                    resourcePositionBean2.setForumId(resourcePositionBean.getForumId())
                    resourcePositionBean2.setSort(resourcePositionBean.getSort())
                    resourcePositionBean2.setItemType(2)
                    resourcePositionBean2.setResourcePositionItem(resourcePositionBean.getResourcePositionItem())
                    arrayList.add(resourcePositionBean2)
                    i++
                }
                val adapter = hwRecyclerView.getAdapter()
                // The list is set only when the child adapter is a CommunityScrollChildAdapter.
                // With any other adapter nothing is set, and the return still skips the base
                // implementation.
                if (adapter is CommunityScrollChildAdapter) {
                    adapter.setList(arrayList)
                }
                return
            }
        }
        super.setChildData(hwRecyclerView, baseCommunityAssBean)
    }
}

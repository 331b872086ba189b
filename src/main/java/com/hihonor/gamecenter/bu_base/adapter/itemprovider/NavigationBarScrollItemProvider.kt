/*
 * Shows a card's images as a grid of navigation entries in a nested child list, with one child
 * item per image and up to 5 columns when UIColumnHelper.commCount is 1 or 2, or 10 otherwise.
 * convert picks the column count from the image count and screen width, then installs a fresh
 * WrapGridLayoutManager and a KVGridItemDecoration for it. providerChildListData builds the child
 * items. Decorations are kept in decorationMap under a "pageId_assId" key until onDestroy clears
 * it.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider

import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_ui.layoutManager.WrapGridLayoutManager
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.BaseMainPageAssemblyItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.CommonImmersiveProviderUtils
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.widget.KVGridItemDecoration
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import unnamed.LogRegistryHelper

class NavigationBarScrollItemProvider :
    BaseMainPageAssemblyItemProvider<AssemblyInfoBean>() {

    /**
     * Holds one decoration per card, keyed by getUniqueId. Entries are only added in convert and
     * are only removed all at once by onDestroy.
     */
    private var decorationMap: MutableMap<String, KVGridItemDecoration> = LinkedHashMap()

    fun onDestroy() {
        decorationMap.clear()
    }

    /**
     * Looks up by the same key that putDecorationHashMap writes, so it returns null for a card
     * that has never been bound.
     */
    private fun getKVGridItemDecoration(item: AssemblyInfoBean): KVGridItemDecoration? {
        return decorationMap[getUniqueId(item)]
    }

    override val layoutId: Int get() {
        return R.layout.item_provider_navigation_bar
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        LogRegistryHelper.setPressedTouchListener(viewHolder.itemView)
    }

    override fun initItemTheme(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.initItemTheme(viewHolder, item)
        CommonImmersiveProviderUtils.setProviderBackground(
            viewHolder,
            getItemStyle(),
            R.drawable.card_layout_single_background_white,
            R.drawable.card_layout_single_background_immersive_no_tint
        )
    }

    override val itemViewType: Int get() {
        return 50
    }

    override fun isNeedPressing(): Boolean {
        return true
    }

    /**
     * Gives the upper limit on columns: commCount 1 or 2 gives 5, and any other value (3 or more,
     * or 0) gives 10.
     */
    fun getSpanCount(): Int {
        return when (UIColumnHelper.commCount) {
            1, 2 -> {
                DEFAULT_PHONE
            }
            else -> {
                DEFAULT_PAD_LAND
            }
        }
    }

    /**
     * Two cards on the same page get different keys only through assId; for example pageId 3 and
     * assId 7 give "3_7".
     */
    private fun getUniqueId(navigatorId: AssemblyInfoBean): String =
        "${navigatorId.pageId}_${navigatorId.assId}"

    private fun putDecorationHashMap(
        item: AssemblyInfoBean,
        kvGridItemDecoration: KVGridItemDecoration
    ) {
        decorationMap[getUniqueId(item)] = kvGridItemDecoration
    }

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        val recyclerView = viewHolder.getViewOrNull<HwRecyclerView>(R.id.recycler_view_child)
        viewHolder.itemView.setOnClickListener(null)
        // Starts from the number of images, which is then limited to the span range below.
        var spanCount: Int = item.imgList.size
        recyclerView?.let {
            recyclerView.itemAnimator = null
            recyclerView.enableOverScroll(false)
            recyclerView.enablePhysicalFling(false)
            // The same inset is used on both sides: 6dp for a single column, 26dp otherwise.
            val leftPadding =
                if (UIColumnHelper.commCount == 1)
                    R.dimen.compat_width_height_6dp
                else
                    R.dimen.compat_width_height_26dp
            recyclerView.setPadding(
                AppContext.getDimensionPixelOffset(leftPadding),
                recyclerView.paddingTop,
                AppContext.getDimensionPixelOffset(leftPadding),
                recyclerView.paddingBottom
            )
            // Limits columns to between 1 and the image count, for example 3 images on a phone
            // give min(5, 3) = 3, 12 images on a wide screen give 10, and 0 images still give 1 so
            // the grid manager gets a valid span.
            spanCount = getSpanCount().coerceAtMost(spanCount).coerceAtLeast(1)
            // A recycled row may already hold a decoration; only one of this type at index 0 is
            // reused.
            val kVGridItemDecoration =
                if (recyclerView.itemDecorationCount > 0)
                    recyclerView.getItemDecorationAt(0) as? KVGridItemDecoration
                else
                    null
            // A new layout manager is made on each bind so the span matches this item's image
            // count.
            recyclerView.layoutManager =
                WrapGridLayoutManager(AppContext.appContext, spanCount, GridLayoutManager.VERTICAL, false)
            val kvSpaceWidth = UIColumnHelper.getKVSpaceWidth(spanCount)
            // The new decoration is only attached when the list has none at all, so if index 0
            // holds another decoration type, the new one is recorded in the map but not added to
            // the list.
            if (kVGridItemDecoration == null) {
                val itemDecoration = KVGridItemDecoration(kvSpaceWidth, spanCount = spanCount)
                if (recyclerView.itemDecorationCount == 0) {
                    recyclerView.addItemDecoration(itemDecoration)
                }
                putDecorationHashMap(item, itemDecoration)
            } else {
                // Updating the reused decoration in place avoids stacking spacing, and
                // invalidateItemDecorations makes the list recompute offsets for the new span.
                kVGridItemDecoration.spaceHorizontal = kvSpaceWidth
                kVGridItemDecoration.spanCount = spanCount
                recyclerView.invalidateItemDecorations()
            }
        }
    }

    override fun providerChildListData(
        item: AssemblyInfoBean,
        data: MutableList<AssemblyInfoBean>
    ): MutableList<AssemblyInfoBean> {
        // Rebuilds the child list from scratch, one entry per image, copying the image's ad app
        // info and button type onto a default bean.
        data.clear()
        item.imgList.forEach {
            val assemblyInfoBean = getDefaultAssemblyInfoBean(item)
            assemblyInfoBean.appInfo = it.adAppInfo
            assemblyInfoBean.imageAssInfoBean = it
            assemblyInfoBean.buttonType = it.buttonType
            data.add(assemblyInfoBean)
        }
        return data
    }

    companion object {
        /**
         * Column limits used by getSpanCount.
         */
        const val DEFAULT_PHONE = 5
        const val DEFAULT_PAD_LAND = 10
    }
}

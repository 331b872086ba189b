/*
 * Abstract base for search cards that host a nested RecyclerView. On bind, childAdapterSetList
 * asks the subclass for child rows through providerChildListData and puts them into the child
 * adapter that provideChildAdapter creates. getItemViewBg and setItemViewDrawable pick the card
 * background from the card's position and theme, then apply it. A subclass that returns true from
 * needAddScrollListener also gets a scroll and page listener on the child list, which reports app
 * visits while the page is visible and forwards page changes.
 */
package com.hihonor.gamecenter.bu_search.provider

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.CardType
import com.hihonor.gamecenter.base_ui.view.banner.RecyclerViewPageChangeListenerHelper
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.base.BaseParentItemProvider
import com.hihonor.gamecenter.bu_base.uitls.CardStyleHelper
import com.hihonor.gamecenter.bu_search.SearchReportHelper
import com.hihonor.gamecenter.bu_search.adapter.SearchAppProviderMultiAdapter
import com.hihonor.gamecenter.bu_search.adapter.SearchScrollChildProviderMultiAdapter
import com.hihonor.gamecenter.bu_search.bean.SearchAssemblyInfoBean
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView

abstract class SearchItemProvider : BaseParentItemProvider<SearchAssemblyInfoBean>() {

    companion object {
        private const val TAG = "SearchItemProvider"
    }

    override fun childAdapterSetList(
        helper: BaseViewHolder,
        item: SearchAssemblyInfoBean,
    ) {
        super.childAdapterSetList(helper, item)
        // If the layout has no recycler_view_child, the child list is left untouched.
        val rvChild = helper.getViewOrNull<RecyclerView>(R.id.recycler_view_child) ?: return
        // This is a cast to a nullable type. A null adapter skips setList, but an adapter of any
        // other class throws ClassCastException.
        val childAdapter = rvChild.adapter as SearchScrollChildProviderMultiAdapter?
        childAdapter?.setList(providerChildListData(item))
    }

    /**
     * The card type chooses the shape (single, top, bottom or middle). itemTheme 0 picks the plain
     * drawable, and any other theme picks the gc_..._translucent one. For example, TOP with theme
     * 2 gives gc_card_layout_top_background_translucent. Any other card type gives id 0, which
     * yields null.
     */
    fun getItemViewBg(item: AssemblyInfoBean): Drawable? {
        val drawableId = when (item.cardType) {
            CardType.SINGLE -> {
                when (item.itemTheme) {
                    0 -> com.hihonor.gamecenter.bu_search.R.drawable.card_layout_single_background
                    else -> com.hihonor.gamecenter.bu_search.R.drawable.gc_card_layout_single_background_translucent
                }
            }
            CardType.TOP -> {
                when (item.itemTheme) {
                    0 -> com.hihonor.gamecenter.bu_search.R.drawable.card_layout_top_background
                    else -> com.hihonor.gamecenter.bu_search.R.drawable.gc_card_layout_top_background_translucent
                }
            }
            CardType.BOTTOM -> {
                when (item.itemTheme) {
                    0 -> com.hihonor.gamecenter.bu_search.R.drawable.card_layout_bottom_background
                    else -> com.hihonor.gamecenter.bu_search.R.drawable.gc_card_layout_bottom_background_translucent
                }
            }
            CardType.MIDDLE -> {
                when (item.itemTheme) {
                    0 -> com.hihonor.gamecenter.bu_search.R.drawable.card_layout_middle_background
                    else -> com.hihonor.gamecenter.bu_search.R.drawable.gc_card_layout_middle_background_translucent
                }
            }
            else -> 0
        }
        // Returning null for id 0 lets setItemViewDrawable clear the background instead of keeping
        // a stale one from a recycled view.
        return if (drawableId != 0) ContextCompat.getDrawable(context, drawableId) else null
    }

    override fun initChildScrollListener(
        parentsHelper: BaseViewHolder,
        rvChild: HwRecyclerView,
        snapHelper: SnapHelper?,
    ) {
        super.initChildScrollListener(parentsHelper, rvChild, snapHelper)
        // The listener is only attached when a subclass opts in. The base call above always runs
        // first.
        if (needAddScrollListener()) {
            rvChild.addOnScrollListener(
                RecyclerViewPageChangeListenerHelper(
                    snapHelper,
                    object : RecyclerViewPageChangeListenerHelper.OnPageChangeListener {
                        override fun onScrolled(
                            recyclerView: RecyclerView,
                            dx: Int,
                            dy: Int,
                        ) {
                            // Scroll-time reports are dropped while the page is not visible. The
                            // idle-state report below has no such check.
                            if (!mIsPageVisible) {
                                return
                            }
                            // While scrolling, the report is made with isScrolled true. When
                            // scrolling settles, the report uses the default false.
                            reportRv(rvChild, true)
                        }

                        override fun onScrollStateChanged(
                            recyclerView: RecyclerView,
                            state: Int,
                        ) {
                            if (state == RecyclerView.SCROLL_STATE_IDLE) {
                                reportRv(rvChild)
                            }
                        }

                        override fun onPageSelected(position: Int) {
                            // The parent's layoutPosition is passed along so the handler knows
                            // which card row changed page, not only the child position.
                            onPageSelected(parentsHelper.layoutPosition, position, rvChild)
                        }
                    },
                ),
            )
        }
    }

    /**
     * Default is no scroll listener. Subclasses override this to get visit reporting and page
     * callbacks.
     */
    open fun needAddScrollListener(): Boolean {
        return false
    }

    override fun provideChildAdapter(): BaseAssembliesProviderMultiAdapter<*>? {
        val adapter = SearchScrollChildProviderMultiAdapter()
        // The child adapter takes its reservation button style from the outer adapter only when
        // that adapter is a SearchAppProviderMultiAdapter. Otherwise the child adapter keeps its
        // own default.
        if (this.adapter is SearchAppProviderMultiAdapter) {
            adapter.reservationButtonStyle =
                (this.adapter as SearchAppProviderMultiAdapter).reservationButtonStyle
        }
        return adapter
    }

    open fun reportRv(
        rv: RecyclerView,
        isScrolled: Boolean = false,
    ) {
        // Delegates to SearchReportHelper with this provider's reportPageParamBean and the scroll
        // flag.
        SearchReportHelper.reportAppVisit(rv, isScrolled, "", reportPageParamBean)
    }

    fun setItemViewDrawable(
        helper: BaseViewHolder,
        drawable: Drawable?,
    ) {
        // A null drawable clears the item's background, so no old card shape stays on a reused
        // view.
        if (drawable == null) {
            helper.itemView.background = null
            return
        }
        // Card dividers on the drawable are hidden before it becomes the background.
        CardStyleHelper.hideCardDivider(drawable)
        helper.itemView.background = drawable
    }
}

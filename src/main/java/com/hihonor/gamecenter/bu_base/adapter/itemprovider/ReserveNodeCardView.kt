/*
 * Shows one page of three app cards in a fixed, non-scrolling grid inside a pager. Card clicks and
 * download clicks become clicks on marker views of the parent view holder. The parent holder must
 * be passed to the constructor, because init reads its ViewPager2 only once. Each click stores a
 * global index in the marker view's tag: the page number times three plus the card's slot.
 * notifyItemChanged maps a global index back to a slot with modulo three.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_ui.layoutManager.WrapGridLayoutManager
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.bean.ReserveNodeCardBean
import com.hihonor.gamecenter.bu_base.adapter.xitemprovider.ranking.RankingCardAdapter
import com.hihonor.gamecenter.bu_base.assembly.AssemblyRefreshBean
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView

class ReserveNodeCardView(
    context: Context,
    attrs: AttributeSet? = null,
    var parentsViewHolder: BaseViewHolder? = null,
    immersiveItemStyle: Int = 0
) : ConstraintLayout(context, attrs) {

    /**
     * Created on first use, which is the addView call in init.
     */
    private val mRecyclerView: RecyclerView by lazy {
        createRecyclerView(context)
    }
    /**
     * Built lazily with the constructor's immersiveItemStyle; first touched in initView.
     */
    private val mAdapter: RankingCardAdapter by lazy {
        createAdapter(immersiveItemStyle)
    }

    private var mReserveNodeCardBean: ReserveNodeCardBean? = null

    private var mViewPager2: ViewPager2? = null

    private var mGridLayoutManager: WrapGridLayoutManager? = null

    init {
        this@ReserveNodeCardView.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        // Start padding uses the small element margin and end padding 24dp; top and bottom stay
        // zero.
        setPaddingRelative(
            AppContext.appContext.resources.getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_small),
            0,
            AppContext.appContext.resources.getDimensionPixelOffset(R.dimen.compat_margin_padding_24dp),
            0
        )
        addView(mRecyclerView)
        initView()
    }

    private fun initView() {
        // Null when no holder was given or it lacks view_pager2_child; clickPoint then does
        // nothing.
        mViewPager2 = parentsViewHolder?.getViewOrNull(R.id.view_pager2_child)
        // With a horizontal orientation, the span count of three sets the rows, so three cards
        // stack in one column. Both scroll directions are disabled, so only the bound cards show.
        mGridLayoutManager = object : WrapGridLayoutManager(context, 3, RecyclerView.HORIZONTAL, false) {
            override fun canScrollHorizontally(): Boolean = false
            override fun canScrollVertically(): Boolean = false
        }
        mRecyclerView.layoutManager = mGridLayoutManager
        mRecyclerView.adapter = mAdapter
        mAdapter.bind(mRecyclerView)
        // adapter 设置
        mAdapter.setOnItemClickListener(::handleItemClick)
        // item子控件点击
        mAdapter.setOnItemChildClickListener(::handleDownloadClick)
    }

    fun notifyItemChanged(refreshBean: AssemblyRefreshBean, appIndex: Int) {
        val data = mAdapter.data
        if (data.isEmpty()) return
        // Maps a global app index to its slot on this page, e.g. 7 gives slot 1. A missing slot
        // returns early. The slot is refreshed with the progress payload only if its package
        // matches the refresh bean.
        val index = appIndex % 3
        val itemData: AssemblyInfoBean = data.getOrNull(index) ?: return
        if (refreshBean.pkgName == itemData.appInfo?.packageName) {
            mAdapter.notifyItemChanged(index, "payloads_progress")
        }
    }

    fun setList(reserveNodeCardBean: ReserveNodeCardBean) {
        mReserveNodeCardBean = reserveNodeCardBean
        mAdapter.setList(mReserveNodeCardBean?.data)
    }


    private fun handleItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View, position: Int
    ) {
        clickPoint(R.id.view_point_item, position)
    }

    private fun handleDownloadClick(adapter: BaseQuickAdapter<*, *>, view: View, appIndex: Int) {
        when (view.id) {
            // Any other child view id is ignored.
            R.id.btn_download -> clickPoint(R.id.view_point_download, appIndex)
        }
    }

    /**
     * Tags the parent holder's view with the item index on the current page
     * and performs a click on it.
     *
     * @param viewPointId The ID of the view to be clicked.
     * @param appIndex The index of the app within the current page.
     */
    private fun clickPoint(
        viewPointId: Int,
        appIndex: Int,
    ) {
        mViewPager2?.let {
            // Prefers the pager page that actually holds this card, found through the pager's
            // internal RecyclerView. Falls back to currentItem when the card isn't found or has no
            // adapter position.
            val currentItem = (it.getChildAt(0) as? RecyclerView)?.findContainingViewHolder(this)
                ?.adapterPosition?.takeIf { pos -> pos != RecyclerView.NO_POSITION } ?: it.currentItem
            // E.g. page 2, slot 1 gives 7, which is stored in the marker view's tag before the
            // click is performed.
            val itemIndex = currentItem * 3 + appIndex
            val clickView = parentsViewHolder?.getViewOrNull<View>(viewPointId)
            clickView?.tag = itemIndex
            clickView?.performClick()
        }
    }

    companion object {
        private fun createRecyclerView(context: Context): HwRecyclerView =
            HwRecyclerView(context).apply {
                id = R.id.recycler_view_child
            }

        private fun createAdapter(
            immersiveItemStyle: Int,
        ): RankingCardAdapter = RankingCardAdapter().apply {
            itemStyle = immersiveItemStyle
        }
    }
}

/*
 * Shows a quick-game horizontal row of view type 140 whose more button depends on the item count
 * against a device-dependent threshold or on a server flag. Each created row view is kept through
 * a soft reference so that refreshData can later find it. refreshData rebuilds the child list for
 * one assembly, applies it by DiffUtil to the row whose first child has the same assId, then
 * updates the more button and the pull-to-left view.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider

import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_ui.layout.PullToLeftViewGroupLayout
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.MainScrollChildProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainPageItemHelper
import com.hihonor.gamecenter.bu_base.quickgame.PlayedQuickGameListDiffCallback
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.uikit.phone.hwprogressbar.widget.HwProgressBar
import java.lang.ref.SoftReference

/**
 * 大家都在玩运营位
 */
class PlayedQuickGameSimpleHScrollItemProvider : SimpleHScrollItemProvider() {
    /**
     * Grows by one per created view holder and is never pruned; references cleared by the garbage
     * collector are simply skipped in refreshData.
     */
    private var mItemViews: MutableList<SoftReference<View>> = mutableListOf()

    companion object {
        const val TAG = "PlayedQuickGameSimpleHScrollItemProvider"
        // 大家都在玩运营位展示更多按钮和分批加载的数量上限阈值
        const val SHOW_MORE_NUM_LIMIT_PHONE = 5  // 手机
        const val SHOW_MORE_NUM_LIMIT_TABLET_VERTICAL = 12  // 平板 竖向
        const val SHOW_MORE_NUM_LIMIT_TABLET_LAND = 20  // 平板 横向
        const val SHOW_MORE_NUM_LIMIT_FOLD_VERTICAL = 5  // 折叠屏 外屏（竖向）
        const val SHOW_MORE_NUM_LIMIT_FOLD_LAND = 15  // 折叠屏 内屏（横向）
    }

    override val itemViewType: Int get() {
        return 140
    }

    override val layoutId: Int get() {
        return R.layout.item_provider_simple_h_scroll
    }

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        val isShowMore = isShowMoreButton(item)
        viewHolder.setGone(R.id.tv_more, !isShowMore)
    }

    /**
     * Device type 1 gives 20 in landscape or 12 otherwise, type 2 gives 15 when the fold display
     * mode is 1 or 5 otherwise, and type 0 or any other value gives 5.
     */
    private fun getItemNumberLimit(): Int {
        var itemNumberLimit = SHOW_MORE_NUM_LIMIT_PHONE
        when (HonorDeviceUtils.getDeviceType()) {
            0 -> {
                itemNumberLimit = SHOW_MORE_NUM_LIMIT_PHONE
            }

            1 -> {
                itemNumberLimit = if (AppContext.appContext.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    SHOW_MORE_NUM_LIMIT_TABLET_LAND
                } else {
                    SHOW_MORE_NUM_LIMIT_TABLET_VERTICAL
                }
            }

            2 -> {
                itemNumberLimit = if (HonorDeviceUtils.getFoldDisplayMode() == 1) {
                    SHOW_MORE_NUM_LIMIT_FOLD_LAND
                } else {
                    SHOW_MORE_NUM_LIMIT_FOLD_VERTICAL
                }
            }

            else -> {}
        }
        return itemNumberLimit
    }

    /**
     * For example a tablet in landscape shows the button at itemTotal 20, but at 19 only if
     * showMoreButton is 1.
     */
    override fun isShowMoreButton(item: AssemblyInfoBean): Boolean {
        return item.itemTotal >= getItemNumberLimit() ||
                item.showMoreButton == 1
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        // 通过软引用维护 ItemView的引用列表，目前用作 Item Data 动态刷新、加载更多的动画
        mItemViews.add(SoftReference(holder.itemView))
        return holder
    }

    /**
     * 根据子列表数量是否达到上限，设置左滑加载时移动的视图
     */
    private fun horizontalLoadMore(
        adapter: MainScrollChildProviderMultiAdapter,
        itemView: View
    ) {
        val loadingView: HwProgressBar =
            itemView.findViewById(R.id.loading_progress)
                ?: return
        val pullToLeftLayout: PullToLeftViewGroupLayout =
            itemView.findViewById(R.id.pull_more) ?: return
        // Below the per-type limit no view moves on the left pull; at or above it the loading bar
        // moves; for example a limit of 10 and 6 children clears the move views.
        val limitNumber =
            MainPageItemHelper.getMainAssemblyNumberLimit(itemViewType)
        // A null data list counts as 0 and so takes the below-limit branch; the size is also kept
        // in the layout's tag.
        val oldSize = adapter.data?.size ?: 0
        pullToLeftLayout.tag = oldSize
        if (oldSize < limitNumber) {
            pullToLeftLayout.setMoveViews(null)
        } else {
            pullToLeftLayout.setMoveViews(loadingView)
        }
    }

    /**
     * Visits every still-reachable row view, because the provider does not track which view holder
     * shows which assembly.
     */
    fun refreshData(assemblyInfoBean: AssemblyInfoBean) {
        mItemViews.forEach { softReference ->
            softReference.get()?.let { itemView ->
                val recyclerView = itemView.findViewById<RecyclerView>(R.id.recycler_view_child)
                recyclerView?.adapter?.let { adapter ->
                    if (adapter is MainScrollChildProviderMultiAdapter) {
                        val oldList = adapter.data
                        val newList = mutableListOf<AssemblyInfoBean>()
                        // The new list comes from the same providerChildListData used for normal
                        // binding, so the diff compares like with like.
                        providerChildListData(assemblyInfoBean, newList)
                        GCLog.d(
                            TAG,
                            "refreshData oldList.size = ${oldList.size} newList.size = ${newList.size}"
                        )
                        // 刷新列表，通过 DiffUtil 某个大家都在玩组件的data，匹配 AdapterProvider 中的缓存
                        val targetAssId = oldList.firstOrNull()?.assId
                        val assId = assemblyInfoBean.assId
                        // Only the row whose current first child has this assId is updated; an
                        // empty old list yields null, so that row matches only when the incoming
                        // assId is also null.
                        if (targetAssId == assId) {
                            // The diff is computed synchronously on the calling thread, then
                            // applied with the matching new list.
                            val diffResult =
                                DiffUtil.calculateDiff(PlayedQuickGameListDiffCallback(oldList, newList))
                            adapter.setDiffNewData(diffResult, newList)
                            // 刷新更多按钮的可见性
                            val isShowMore = isShowMoreButton(assemblyInfoBean)
                            val moreView = itemView.findViewById<View>(R.id.tv_more)
                            moreView?.visibility = if (isShowMore) View.VISIBLE else View.GONE
                            // Recomputed after the swap so the pull-to-left move view follows the
                            // new child count.
                            horizontalLoadMore(adapter, itemView)
                        }
                    }
                }
            }
        }
    }
}

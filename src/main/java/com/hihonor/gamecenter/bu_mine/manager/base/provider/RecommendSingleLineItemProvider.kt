/*
 * Binds recommended-game rows, view type 3018, on top of SingleLineItemProvider. A row with no
 * appInfo is collapsed unless the device is a landscape pad. The divider line depends on the row's
 * index. In two-column layouts, the background is also picked by index, so the grid reads as one
 * card with rounded outer corners; the adapter's recommend list size locates the last rows.
 */
package com.hihonor.gamecenter.bu_mine.manager.base.provider

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.SingleLineItemProvider
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.manager.base.adapter.BaseAppManagerProviderMultiAdapter
import com.hihonor.gamecenter.bu_mine.manager.bean.AppManagerBean

/**
 *  单行真实条目：推荐游戏
 */
class RecommendSingleLineItemProvider<T : AssemblyInfoBean> :
    SingleLineItemProvider<T>() {

    override val itemViewType: Int
        get() = 3018


    override fun convert(helper: BaseViewHolder, item: T) {
        val lp = helper.itemView.layoutParams as RecyclerView.LayoutParams
        // A visible row gets full width, wrapped height and the normal bind. Otherwise it is GONE
        // with a 0 by 0 size, so it leaves no gap. setFireMark runs in both cases.
        if (UIColumnHelper.isPadLand() || item.appInfo != null) {
            helper.itemView.visibility = View.VISIBLE
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            super.convert(helper, item)
        } else {
            helper.itemView.visibility = View.GONE
            lp.height = 0
            lp.width = 0
        }
        setFireMark(helper, item)
    }

    override fun initDividerLine(helper: BaseViewHolder, item: T) {
        if (item !is AppManagerBean){
            return
        }

        //精品卡片分割线逻辑
        val isPadLand = UIColumnHelper.isPadLand()
        // On a landscape pad, indexes 0 and 1, the top row of two columns, hide the line.
        // Elsewhere only index 0 does.
        if (isPadLand && item.index < 2) {
            helper.setGone(R.id.line_view, true)
        } else {
            helper.setGone(
                R.id.line_view,
                item.index == 0
            )
        }

    }

    override fun getItemViewBg(item: T): Drawable? {
        if (item !is AppManagerBean){
            return null
        }
        // Only column type 2 uses corner shapes, and the checks run in order. With 6
        // recommendations: index 0 is top-left, 1 top-right, 5 bottom-right and 4 bottom-left; 3
        // is odd middle and 2 even middle. With 3 recommendations, index 1 stays top-right and
        // index 2 is bottom-right.
        if (UIColumnHelper.getColumnType() != 2) {
            return super.getItemViewBg(item)
        } else {
            // This cast throws if the provider is registered in an adapter that is not a
            // BaseAppManagerProviderMultiAdapter.
            var mAdapter = adapter as BaseAppManagerProviderMultiAdapter
            if (mAdapter.getRecommendList().isEmpty()){
                return null
            }
            if (item.index == 0) {
                return ContextCompat.getDrawable(
                    context,
                    R.drawable.shape_rectagle_top_left_corner_12_solid_mgic_card_bg
                )
            }
            if (item.index == 1) {
                return ContextCompat.getDrawable(
                    context,
                    R.drawable.shape_rectagle_top_right_corner_12_solid_mgic_card_bg
                )
            }
            if (item.index == mAdapter.getRecommendList().size-1) {
                return ContextCompat.getDrawable(
                    context,
                    R.drawable.shape_rectagle_bottom_right_corner_12_solid_mgic_card_bg
                )
            }
            if (item.index == mAdapter.getRecommendList().size - 2) {
                return ContextCompat.getDrawable(
                    context,
                    R.drawable.shape_rectagle_bottom_left_corner_12_solid_mgic_card_bg
                )
            }
            if (item.index % 2 == 1) {
                return ContextCompat.getDrawable(
                    context,
                    R.drawable.shape_card_bg_midlle_no_start_margin
                )
            }
            if (item.index % 2 == 0) {
                return ContextCompat.getDrawable(
                    context,
                    R.drawable.shape_card_bg_midlle_no_end_margin
                )
            }
        }
        return ContextCompat.getDrawable(
            context,
            R.drawable.shape_card_bg_midlle_no_end_margin
        )
    }

    /**
     * Recommend rows are drawn without the parent provider's bottom margin.
     */
    override fun needShowBottomMargin(): Boolean {
        return false
    }
}

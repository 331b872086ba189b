/*
 * Binds one app cell of the grid. The shared single-line binding runs first, then some child views
 * get their margins reset, and the view is set up as type 38. setItemBackground picks a rounded
 * background from the cell's row, so the cells together look like one card.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider.child

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_report.constant.ReportHomePageType
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.SingleLineItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainPageItemHelper
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.com_utils.preload.IPreInflater
import com.hihonor.gamecenter.com_utils.utils.AppContext

/**
 * 单行横向滑动组件中的item
 */

open class SingleLineHScrollChildItemProvider(preInflater1: IPreInflater? = null) :
    SingleLineItemProvider<AssemblyInfoBean>(
        pageType = ReportHomePageType.PAGE_TYPE_COM.code,
        preInflater = preInflater1
    ) {

    override fun getItemType() = 38

    /**
     * The corner and ranking icons lose their start margin. The app icon's gone-start margin and
     * the download button's end margin both get the same dimension.
     */
    override fun convert(helper: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(helper, item)
        //重新设置各子View的边距
        val iconCorner = helper.getView<View>(R.id.iv_corner)
        val layoutParams = iconCorner.layoutParams
        val cornerLayoutParams2 = (layoutParams as? ConstraintLayout.LayoutParams)
        cornerLayoutParams2?.marginStart = 0

        val icon = helper.getView<View>(R.id.iv_app_icon)
        val layoutParams2 = icon.layoutParams
        val iconLayoutParams2 = layoutParams2 as? ConstraintLayout.LayoutParams
        iconLayoutParams2?.goneStartMargin =
            AppContext.context.resources.getDimensionPixelOffset(R.dimen.magic_dimens_element_vertical_middle_2)

        val buttonDownload = helper.getView<View>(R.id.btn_download)
        val layoutParams3 = buttonDownload.layoutParams
        val downloadLayoutParams3 = layoutParams3 as? ViewGroup.MarginLayoutParams
        downloadLayoutParams3?.marginEnd =
            AppContext.context.resources.getDimensionPixelOffset(R.dimen.magic_dimens_element_vertical_middle_2)

        val iconRanking = helper.getView<View>(R.id.iv_ranking)
        val layoutParams4 = iconRanking.layoutParams
        val rankingLayoutParams4 = layoutParams4 as? ConstraintLayout.LayoutParams
        rankingLayoutParams4?.marginStart = 0
        // Only these params are assigned back, and assigning them requests a layout. The others
        // are changed in place.
        iconRanking.layoutParams = rankingLayoutParams4

        MainPageItemHelper.setupItemView(helper.itemView, getItemType(), false)
    }

    /**
     * The row comes from the layout position and UIColumnHelper's column count. The last row
     * starts at (itemCount - 1) / spanCount * spanCount. With 8 items and 4 columns that is 4, so
     * positions 0–3 get the top background and 4–7 the bottom one. With 3 items it is 0, so every
     * cell is in both the first and last row and gets the single background.
     */
    override fun setItemBackground(helper: BaseViewHolder, item: AssemblyInfoBean) {
        val position = helper.layoutPosition//当前位置
        val itemCount = getAdapter()?.itemCount ?: 0
        val lineView = helper.getView<View>(R.id.line_view)
        // The line view is shown by default and hidden only in the first row.
        lineView.visibility = View.VISIBLE
        val spanCount = UIColumnHelper.getColumnCount()//列数
        val backgroundId = if (position <= spanCount - 1) {//第一行
            lineView.visibility = View.INVISIBLE
            if (position >= (itemCount - 1) / spanCount * spanCount) { //最后一行
                R.drawable.card_layout_single_background_no_margin  //如果是单行
            } else {
                R.drawable.card_layout_top_background_no_margin //多行中的第一行
            }
        } else {//非第一行
            if (position >= (itemCount - 1) / spanCount * spanCount) { //最后一行
                R.drawable.card_layout_bottom_background_no_margin
            } else {//中间行
                R.drawable.card_layout_middle_background_no_margin
            }

        }
        val drawable = ContextCompat.getDrawable(context, backgroundId)
        helper.itemView.background = drawable
    }
}

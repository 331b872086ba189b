/*
 * Spaces grid items so that the first column sits flush with the start edge, the last column sits
 * flush with the end edge, and the gaps between neighbours come out equal, mirrored in
 * right-to-left layouts. Each item is assumed to fill one column, since the column comes from
 * position modulo spanCount.
 */
package com.hihonor.gamecenter.appstartup

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper

class StartUpItemDecorator(private val itemWidth: Int, private var spanCount: Int= 4 ) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val libraryIdx = parent.getChildAdapterPosition(view) % spanCount
        val parentWidth = parent.measuredWidth - parent.paddingStart - parent.paddingEnd
        var spaceWidth = parentWidth/spanCount - itemWidth
        // spanCount must be at least 2, since this divides by spanCount - 1. Example: width 400, 4
        // columns and items 80 wide give spaceWidth 20 and itemSpace 26.
        val itemSpace = (parentWidth - spanCount*itemWidth)/(spanCount-1)
        var start = 0
        var end = 0
        if (libraryIdx == 0) {
            //第一列只需要加右方距离
            end = spaceWidth
        } else if (libraryIdx == spanCount - 1) {
            //末尾图书只需要加左方距离
            start = parentWidth/spanCount - itemWidth
        } else {
            //其他列按列号分配左右距离
            end = (libraryIdx + 1)*spaceWidth - libraryIdx*itemSpace
            start = libraryIdx*(itemSpace-spaceWidth)
        }
        outRect.left = if (LayoutHelper.isRtl(AppContext.appContext)) end else start
        outRect.right = if (LayoutHelper.isRtl(AppContext.appContext)) start else end

    }

}

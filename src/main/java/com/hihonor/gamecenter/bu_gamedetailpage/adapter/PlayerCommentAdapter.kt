/*
 * Binds comment rows for a quick adapter and treats every item as CommentContentData. When the row
 * layout holds a CommentItem view, that view renders the comment. Otherwise the row's width is set
 * to one grid column, minus both side regions when a start side region is reported.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.bu_base.mvvm.activity.DisplaySideRegionCompat
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_gamedetailpage.R
import com.hihonor.gamecenter.bu_gamedetailpage.comment.data.CommentContentData
import com.hihonor.gamecenter.bu_gamedetailpage.widgets.CommentItem

class PlayerCommentAdapter protected constructor() :
    BaseQuickAdapter<Any, BaseViewHolder>(0, null) {
    // 评论组件采用统一CommentItem；没有该组件时按栏宽调整条目宽度
    override fun convert(holder: BaseViewHolder, item: Any) {
        // Every item must be CommentContentData, because the unchecked cast throws for any other
        // type.
        val commentContent = item as CommentContentData
        holder.getViewOrNull<CommentItem>(R.id.layoutCommentItem)?.let {
            // Only the bound position varies between rows; the other arguments are fixed.
            it.setData(commentContent, holder.layoutPosition, false, null, 0, true)
        } ?: apply {
            var layoutParams = holder.itemView.layoutParams
            layoutParams.width = UIColumnHelper.getColumnWidth(UIColumnHelper.getColumnCount())
            // A start side width of -1 means no side region, so the column width is kept.
            // Otherwise both sides are subtracted: a column of 600 with sides of 40 and 40 gives
            // 520.
            if (DisplaySideRegionCompat.getStartSideWidth() != -1) {
                layoutParams.width = layoutParams.width - (DisplaySideRegionCompat.getEndSideWidth() + DisplaySideRegionCompat.getStartSideWidth())
            }
            // The params are assigned back so the view takes the changed width.
            holder.itemView.layoutParams = layoutParams
        }
    }
}

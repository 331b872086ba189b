/*
 * Binds the empty-comments hint row, choosing the row's visibility and top padding from its layout
 * position and from whether the user has their own comment.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.comment.holder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.hihonor.gamecenter.bu_gamedetailpage.R
import com.hihonor.gamecenter.bu_gamedetailpage.comment.data.CommentBaseData
import com.hihonor.gamecenter.bu_gamedetailpage.comment.data.CommentEmptyData
import com.hihonor.gamecenter.com_utils.utils.SizeHelper

class NoCommentHintHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun bindData(data: CommentBaseData?) {
        val item = data as? CommentEmptyData ?: return
        val tvNoComment = itemView.findViewById<TextView>(R.id.tv_no_comment)
        // At layout position 2 the row stays visible and its text is set but hidden; the padding
        // is not touched here, so a reused view keeps its earlier padding.
        if (layoutPosition == 2) {
            tvNoComment.setText(R.string.zy_no_comments)

            tvNoComment.visibility = View.GONE
            itemView.visibility = View.VISIBLE
        } else {
            // At every other position the hint text is hidden. The row is hidden with 64dp top
            // padding when the user has their own comment, and shown with 36dp otherwise; both dp
            // values are converted to pixels by getPxFromDp.
            if (item.hasMyComment) {
                // 有自己的评论不显示no_comment
                tvNoComment.visibility = View.GONE
                itemView.visibility = View.GONE
                itemView.setPadding(
                    0,
                    SizeHelper.getPxFromDp(R.dimen.compat_margin_padding_64dp), 0, 0
                )
            } else {
                tvNoComment.visibility = View.GONE
                itemView.visibility = View.VISIBLE
                itemView.setPadding(
                    0,
                    SizeHelper.getPxFromDp(R.dimen.compat_margin_padding_36dp),
                    0,
                    0
                )
            }
        }
    }
}

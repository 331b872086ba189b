/*
 * Binds a comment-content row by handing its data to the row view, which must be a CommentItem for
 * anything to show.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.comment.holder

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.gamecenter.bu_gamedetailpage.comment.OnCommentClickListener
import com.hihonor.gamecenter.bu_gamedetailpage.comment.data.CommentBaseData
import com.hihonor.gamecenter.bu_gamedetailpage.comment.data.CommentContentData
import com.hihonor.gamecenter.bu_gamedetailpage.widgets.CommentItem

/**
 * 评论内容
 */
class CommentContentHolder(
    itemView: View,
    private  val clickListener: OnCommentClickListener,
    private  val filterColor: Int? = null,
    /**
     * 是否沉浸式
     */
    private val isImmersive: Boolean) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * The root view itself; bindData casts it to CommentItem and does nothing if the cast fails.
     */
    private val rlComment = itemView

    /**
     * Attach data to holder
     *
     * @param data
     */
    @SuppressLint("SetTextI18n")
    fun bindData(data: CommentBaseData?) {
        // Other data types are ignored; the row's layout position, immersive flag, listener and
        // filter color go straight to the view.
        if (data is CommentContentData){
            (rlComment as? CommentItem)?.setData(data,layoutPosition,isImmersive,clickListener,filterColor,false)
        }
    }
}

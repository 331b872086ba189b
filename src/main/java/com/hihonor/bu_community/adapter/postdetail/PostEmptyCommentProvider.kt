/*
 * Binds the post detail's no-comments row by reusing the shared empty-page layout and filling in a
 * comment-specific text and icon.
 */
package com.hihonor.bu_community.adapter.postdetail

import android.content.res.ColorStateList
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.bu_community.R
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.SizeHelper

/**
 * 帖子详情暂无评论的provider
 */
class PostEmptyCommentProvider : BaseNodeProvider() {

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // The row height is set to 300dp on every bind, whatever the layout declares.
        helper.itemView.layoutParams.height = SizeHelper.dp2px(AppContext.appContext, 300F)
        helper.getView<TextView>(R.id.zy_no_data_tv).setText(R.string.zy_no_comments)
        helper.getView<ImageView>(R.id.iv_no_data).setImageResource(R.drawable.ic_comment_reply)
        // The tint colour is resolved from the application context rather than from the view's
        // context.
        helper.getView<ImageView>(R.id.iv_no_data).imageTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    AppContext.appContext,
                    R.color.magic_color_quaternary
                )
            )
    }

    override val itemViewType: Int get() {
        // Item type 10 routes empty-comment nodes to this provider.
        return 10
    }

    override val layoutId: Int get() {
        return R.layout.page_empty_view
    }
}

/*
 * Shows a user's comments as a multi-type list in which each bean's item type selects one of three
 * row layouts. A comment row shows the time, the HTML-rendered text and an optional picture. When
 * both text and picture are missing, it shows a deleted-post placeholder instead. A post-info row
 * shows the author's avatar, the topic subject, and the author name with the post time. Comment
 * rows take a top or middle card background by comment position, and post-info rows a bottom one.
 * Rows of the default type are inflated but get no data bound.
 */
package com.hihonor.bu_community.adapter

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.bu_community.R
import com.hihonor.bu_community.util.HtmlToolsUtils
import com.hihonor.bu_community.util.PostDetailHelper
import com.hihonor.gamecenter.base_net.bean.MyCommentBean
import com.hihonor.gamecenter.bu_base.uitls.CardStyleHelper
import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

/**
 * 我的评论adapter
 */
class MyCommentAdapter : BaseMultiItemQuickAdapter<MyCommentBean, BaseViewHolder>(), LoadMoreModule {

    /**
     * item types
     */
    companion object {
        /**
         * The default type has its own layout but no branch in convert, so its rows keep whatever
         * that layout shows.
         */
        const val ITEM_TYPE_DEFAULT = -1
        const val ITEM_TYPE_COMMENT = 0
        const val ITEM_TYPE_POST_INFO = 1
    }
    /**
     * Pixel paddings are computed once per adapter: 12dp above a comment at position 0, and 4dp
     * for every other top and all bottom paddings.
     */
    val paddingTop: Int = SizeHelper.dp2px(12f)
    val paddingBottom: Int = SizeHelper.dp2px(4f)
    init {
        addItemType(ITEM_TYPE_DEFAULT, R.layout.item_post_detail_default)
        addItemType(ITEM_TYPE_COMMENT, R.layout.my_comment_view)
        addItemType(ITEM_TYPE_POST_INFO, R.layout.item_my_comment_list)
    }

    override fun convert(holder: BaseViewHolder, item: MyCommentBean) {
        when (item.itemType) {
            // A comment row whose comment is null is left unbound. Otherwise a missing creation
            // date is formatted as time 0.
            ITEM_TYPE_COMMENT -> item.comment?.let { commentItem ->
                holder.setText(R.id.tv_comment_time,
                    DateTimeUtils.getTimeToShortHourAndSeconds(commentItem.createDate?.toLong()
                        ?: 0L))
                val contentView = holder.getView<HwTextView>(R.id.item_comment_content)
                val commentPictureUrl = commentItem.imgUrl
                // Empty text together with a null or empty picture URL means the comment is shown
                // as deleted, with the picture hidden and the delete text colour.
                if (commentItem.content.isEmpty() && (commentPictureUrl == null || commentPictureUrl.isEmpty())) {
                    contentView.text = context.getString(R.string.post_been_deleted)
                    holder.getViewOrNull<ImageView>(R.id.iv_comment_picture)?.visibility = View.GONE
                    contentView.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.subcom_delete
                        )
                    )
                } else {
                    // Colour, text and picture visibility are set on every branch, because a
                    // recycled holder would otherwise keep the values of the row it showed before.
                    contentView.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.textColorPrimary
                        )
                    )
                    val result = HtmlToolsUtils.htmlToCharSequence(commentItem.content,contentView,context)
                    // A null or empty conversion result clears the text, so no earlier content
                    // remains.
                    if (result.isNullOrEmpty()) {
                        contentView.text = ""
                    } else {
                        contentView.text = result
                    }
                    val imageView = holder.getViewOrNull<ImageView>(R.id.iv_comment_picture)
                    imageView?.let {
                        if (commentPictureUrl == null || commentPictureUrl.isEmpty()) {
                            it.visibility = View.GONE
                        } else {
                            it.visibility = View.VISIBLE
                            PostDetailHelper.setCommentImageView(context, commentPictureUrl, it)
                        }
                    }
                }
                // Position 0 gets the top card background with 12dp top and 4dp bottom padding.
                // Any other position gets the middle background with 4dp on both sides.
                if (item.commentPosition == 0) {
                    holder.itemView.background = ContextCompat.getDrawable(
                        context, R.drawable.card_layout_top_background
                    )
                    holder.itemView.setPadding(0, paddingTop, 0, paddingBottom)

                } else {
                    holder.itemView.background = ContextCompat.getDrawable(
                        context, R.drawable.card_layout_middle_background
                    )
                    holder.itemView.setPadding(0, paddingBottom, 0, paddingBottom)
                }
                // Runs after either branch on the background just assigned.
                CardStyleHelper.hideCardDivider(holder.itemView.background)
            }

            // A post-info row always takes the bottom card background; a null post info leaves the
            // row unbound.
            ITEM_TYPE_POST_INFO -> item.postInfo?.let { info ->
                GlideHelper.loadCircleImage(context,
                    holder.getView<HwImageView>(R.id.user_head_image),
                    info.createUser?.headImg,
                    R.drawable.header_default)
                holder.setText(R.id.post_title_text, info.topicSubject)
                // Shows the user name, a separator and the post time; a null user name shows as empty.
                holder.setText(R.id.post_time_text,
                    (info.createUser?.userName ?: "") + "  |  " + DateTimeUtils.getTimeToShortHourAndSeconds(
                        info.topicCreateDate?.toLong() ?: 0L))
                holder.itemView.background = ContextCompat.getDrawable(
                    context, R.drawable.card_layout_bottom_background
                )

            }

        }
    }
}

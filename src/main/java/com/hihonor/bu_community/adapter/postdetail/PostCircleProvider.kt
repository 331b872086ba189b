/*
 * Binds a circle (CircleBean) row in the post detail list: its name, follower and post counts, an
 * icon and a background image. The adapter sends nodes of view type 13 to this provider. convert
 * refills a recycled holder on every bind, while onViewHolderCreated runs once per new holder to
 * attach a pressed-state touch listener. How the counts are laid out depends on the system font
 * scale, so large fonts get two count views instead of one combined line.
 */
package com.hihonor.bu_community.adapter.postdetail

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.bu_community.R
import com.hihonor.gamecenter.base_net.bean.CircleBean
import com.hihonor.gamecenter.bu_base.uitls.DiffLanguageMatchNumUtils
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.gamecenter.com_utils.utils.TextSizeHelper
import com.hihonor.uikit.hwtextview.widget.HwTextView
import unnamed.LogRegistryHelper

class PostCircleProvider : BaseNodeProvider() {


    override val itemViewType: Int
        get() = 13

    override val layoutId: Int
        get() = R.layout.item_post_detail_circle

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // Nodes of any other type are skipped, so the recycled views keep whatever they showed
        // before.
        if (item !is CircleBean) return
        helper.setText(R.id.tv_circle_name, item.forumName)
        // At a scale of 1.3 or more the post count gets its own view. Below that, e.g. at 1.15,
        // both counts share tv_follow_count, joined by three spaces, and tv_post_count is hidden.
        if (TextSizeHelper.getFontScale(context) >= FONT_SIZE_LEVEL_15) {
            // Visibility is set again on every bind because a holder can be reused across both
            // branches.
            helper.getView<HwTextView>(R.id.tv_post_count).visibility = View.VISIBLE
            // A null follower count is shown as 0 before formatting.
            helper.setText(
                R.id.tv_follow_count,
                DiffLanguageMatchNumUtils.formatNumberToWan(
                    item.followers?.toLong() ?: 0L
                ) + " " + context.resources.getString(R.string.gc_follow)
            )
            helper.setText(
                R.id.tv_post_count,
                DiffLanguageMatchNumUtils.formatNumberToWan(
                    StringUtil.parseLong(item.totalPost)
                ) + " " + context.resources.getString(R.string.posts)
            )
        } else {
            helper.getView<HwTextView>(R.id.tv_post_count).visibility = View.GONE
            helper.setText(
                R.id.tv_follow_count,
                DiffLanguageMatchNumUtils.formatNumberToWan(item.followers?.toLong() ?: 0L) + " " +
                        context.resources.getString(R.string.gc_follow) + "   " +
                        DiffLanguageMatchNumUtils.formatNumberToWan(StringUtil.parseLong(item.totalPost)) + " " +
                        context.resources.getString(R.string.posts)
            )
        }
        GlideHelper.loadImage(context, helper.getView<ImageView>(R.id.circle_image), item.imageUrl)
        val defaultDrawable = R.drawable.game_space_item_bg_short
        // With no tutorialImg3 the default background is set directly; otherwise the same drawable
        // is passed to the loader as its placeholder.
        if (item.tutorialImg3.isNullOrEmpty()) {
            helper.setImageResource(R.id.iv_bg, defaultDrawable)
        } else {
            GlideHelper.loadImageListener(
                context,
                helper.getView<ImageView>(R.id.iv_bg),
                item.tutorialImg3,
                defaultDrawable,
                null
            )
        }
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        LogRegistryHelper.setPressedTouchListener(viewHolder.itemView)
    }
}

/**
 * Threshold compared with the value from TextSizeHelper.getFontScale in convert.
 */
private const val FONT_SIZE_LEVEL_15 = 1.3f

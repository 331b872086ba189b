/*
 * Binds Forum items into card rows with an add/added button, icon, counts and description, and
 * supports paging through the load-more module. The add button, delete icon, app icon and a group
 * view are registered for child clicks, so taps on them reach the adapter's child click listener
 * rather than the item click. The button's label and color come from each Forum's addCircleTag, so
 * the row must be rebound after that flag changes. Backgrounds are chosen from layout position so
 * the rows draw as one continuous card.
 */
package com.hihonor.bu_community.adapter.circle

import android.view.View

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.bu_community.R
import com.hihonor.bu_community.databinding.ItemCircleViewBinding
import com.hihonor.gamecenter.base_net.bean.Forum
import com.hihonor.gamecenter.bu_base.adapter.BaseDataBindingAdapter
import com.hihonor.gamecenter.bu_base.uitls.CardStyleHelper
import com.hihonor.gamecenter.bu_base.uitls.DiffLanguageMatchNumUtils
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.StringUtil

class CircleForumAdapter : BaseDataBindingAdapter<Forum, ItemCircleViewBinding>(R.layout.item_circle_view),
    LoadMoreModule {
    init {
        addChildClickViewIds(R.id.btn_add,R.id.img_del, R.id.iv_app_icon, R.id.view_community_circle_g)
    }

    /**
     * Supplies the library's standard load-more module, bound to this adapter.
     */
    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return BaseLoadMoreModule(baseQuickAdapter)
    }

    override fun convert(holder: BaseViewHolder, item: Forum) {
        if (data.size == 0) {
            return
        }
        val binding = getBinding(holder)
        // When no binding is attached to the holder, the whole bind is skipped and the row's views
        // keep whatever they last showed.
        if (binding != null) {
            // Set on every bind so a recycled row never keeps an enabled state.
            holder.setEnabled(R.id.layout_provider_content, false)
            GlideHelper.loadImage(
                context,
                binding.ivAppIcon,
                item.imageUrl,
                R.drawable.place_holder_default
            )
            val addBtn = binding.btnAdd
            // Comparing with true makes a null tag behave like false, which shows the add label.
            if (item.addCircleTag==true) {
                addBtn.text =
                    context.applicationContext.resources.getString(R.string.circle_added)
                addBtn.setTextColor(AppContext.getColor(R.color.color_blue_00BEF0_p_38))
            } else {
                addBtn.text = context.applicationContext.resources.getString(R.string.circle_add)
                addBtn.setTextColor(AppContext.getColor(R.color.btn_text))
            }
            binding.tvAppName.text = item.forumName
            holder.setText(
                R.id.tv_post_num,
                DiffLanguageMatchNumUtils.formatNumberToWan(StringUtil.parseLong(item.totalPost))
            )
            holder.setText(
                R.id.tv_focus_num,
                DiffLanguageMatchNumUtils.formatNumberToWan(item.followers?.toLong() ?: 0)
            )
            if (item.description.isNullOrEmpty()) {
                binding.tvDesc.visibility = View.GONE
            } else {
                binding.tvDesc.visibility = View.VISIBLE
                binding.tvDesc.text = item.description
            }

            // Position 0 has no separator above it; every later row shows one.
            if (holder.layoutPosition == 0) {
                holder.getView<View>(R.id.line_view).visibility = View.GONE
            } else {
                holder.getView<View>(R.id.line_view).visibility = View.VISIBLE
            }

            // With one item the single-card shape is used. Otherwise, for example with four items,
            // position 0 is top, 3 is bottom, and 1 and 2 are middle.
            if (data.size == 1) {
                holder.itemView.background =
                    ContextCompat.getDrawable(context, R.drawable.card_layout_single_background)
            } else {
                val position = holder.layoutPosition
                if (position == 0) {
                    holder.itemView.background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.card_layout_top_background
                        )
                } else if (position == data.size - 1) {
                    holder.itemView.background = ContextCompat.getDrawable(
                        context,
                        R.drawable.card_layout_bottom_background
                    )
                } else {
                    holder.itemView.background = ContextCompat.getDrawable(
                        context,
                        R.drawable.card_layout_middle_background
                    )
                }
            }
            // Called after the background is chosen, so the divider handling applies to whichever
            // drawable was set.
            CardStyleHelper.hideCardDivider(holder.itemView.background)
        }
    }

}

/*
 * Binds a topic card that shows an optional title above a description, then colours both texts and
 * the card background according to the item's theme value. convert fills the text and applies
 * region padding; initItemTheme, called through the base provider, chooses colours and background.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider

import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.BaseMainPageAssemblyItemProvider
import com.hihonor.gamecenter.bu_base.uitls.DeviceCompatUtils

class GcTopicTitleAndContentItemProvider :
    BaseMainPageAssemblyItemProvider<AssemblyInfoBean>() {
    override val layoutId: Int
        get() = R.layout.topic_item_provider_title_and_content
    override val itemViewType: Int get() = 9949
    /**
     * Always reports true; the setter ignores any assigned value, so this provider is fixed as a
     * topic item.
     */
    override var topicItem: Boolean
        get() = true
        set(value) {}
    override fun isNeedPressing(): Boolean = true

    override fun convert(helper: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(helper, item)

        // A null or empty assName removes the title view entirely rather than leaving an empty gap
        // above the content.
        helper.setGone(R.id.tv_topic_item_title, item.assName.isNullOrEmpty())
        helper.setText(R.id.tv_topic_item_title, item.assName)
        helper.setText(R.id.tv_topic_item_content, item.desc)

        DeviceCompatUtils.regionCompatWithPadding(helper.itemView, 0, 0)
    }

    override fun initItemTheme(holder: BaseViewHolder, item: AssemblyInfoBean) {
        super.initItemTheme(holder, item)
        // Theme 1 uses the black-percentage colours and theme 2 uses the dark text colours; both
        // use the translucent card background. Every other value, including unknown ones, falls
        // back to the default text colours with the opaque no-click background.
        when (item.itemTheme) {
            1 -> {
                holder.setTextColorRes(R.id.tv_topic_item_title, R.color.color_black_p_11)
                holder.setTextColorRes(R.id.tv_topic_item_content, R.color.color_black_p_40)
                // The background is set on cl_content rather than on the item view, so only the
                // inner card changes.
                holder.getView<ConstraintLayout>(R.id.cl_content)
                    .setBackgroundResource(R.drawable.gc_card_layout_single_background_translucent_no_click)
            }
            2 -> {
                holder.setTextColorRes(
                    R.id.tv_topic_item_title,
                    R.color.magic_color_text_primary_dark
                )
                holder.setTextColorRes(
                    R.id.tv_topic_item_content,
                    R.color.magic_color_text_secondary_dark
                )
                holder.getView<ConstraintLayout>(R.id.cl_content)
                    .setBackgroundResource(R.drawable.gc_card_layout_single_background_translucent_no_click)
            }
            else -> {
                holder.setTextColorRes(
                    R.id.tv_topic_item_title,
                    R.color.magic_color_text_primary
                )
                holder.setTextColorRes(
                    R.id.tv_topic_item_content,
                    R.color.magic_color_text_secondary
                )
                holder.getView<ConstraintLayout>(R.id.cl_content).setBackgroundResource(R.drawable.gc_card_layout_single_background_no_click)
            }
        }
    }
}

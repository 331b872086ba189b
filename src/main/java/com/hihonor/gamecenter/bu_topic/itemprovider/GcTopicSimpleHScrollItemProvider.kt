/*
 * Topic-page version of the horizontal scrolling app row. It keeps SimpleHScrollItemProvider's
 * behaviour and overrides only the topic flag, press handling, theme colours, view type and
 * layout.
 */
package com.hihonor.gamecenter.bu_topic.itemprovider

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.SimpleHScrollItemProvider
import com.hihonor.gamecenter.bu_topic.R
import com.hihonor.gamecenter.com_utils.utils.AppContext

/**
 * 专题条目 横向滚动应用列表
 *
 */
class GcTopicSimpleHScrollItemProvider : SimpleHScrollItemProvider() {
    /**
     * Always reads true and ignores any assignment, so the base class can never switch this
     * provider out of topic mode.
     */
    override var topicItem: Boolean
        get() = true
        set(value) {}

    override fun isNeedPressing(): Boolean {
        return true
    }

    /**
     * The title colour, the 'more' colour and the 'more' arrow icon are set for every theme. Only
     * the card background depends on itemTheme, and a value other than 0, 1 or 2 leaves the
     * background as it was.
     */
    override fun initItemTheme(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        viewHolder.getViewOrNull<TextView>(R.id.tv_title)?.setTextColor(AppContext.getColor(R.color.magic_color_text_primary))
        viewHolder.getViewOrNull<TextView>(R.id.tv_more)?.setTextColor(AppContext.getColor(R.color.magic_color_text_secondary))
        viewHolder.getViewOrNull<TextView>(R.id.tv_more)?.setCompoundDrawablesRelative(null, null, AppContext.getDrawable(R.drawable.zy_icon_right),null)
        when (item.itemTheme) {
            0 -> {
                viewHolder.getViewOrNull<View>(R.id.view_card_layout_bg)?.setBackgroundResource(R.drawable.card_layout_single_background)
            }

            1 -> {
                viewHolder.getViewOrNull<View>(R.id.view_card_layout_bg)?.setBackgroundResource(R.drawable.gc_card_layout_single_background_translucent)
            }

            // Theme 2 reuses the translucent background of theme 1.
            2 -> {
                viewHolder.getViewOrNull<View>(R.id.view_card_layout_bg)?.setBackgroundResource(R.drawable.gc_card_layout_single_background_translucent)
            }
        }
    }

    override val itemViewType: Int get() {
        return 10
    }

    /**
     * Topic layout, which must contain the views looked up by id in initItemTheme.
     */
    override val layoutId: Int get() {
        return R.layout.item_provider_topic_h_scroll
    }
}

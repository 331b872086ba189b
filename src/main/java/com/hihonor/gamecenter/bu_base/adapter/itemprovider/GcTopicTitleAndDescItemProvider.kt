/*
 * Binds a topic title-and-description header. It sets both texts, rebuilds the row's layout params
 * with margins that depend on whether the title is immersive, and applies region padding. It also
 * recolours the two texts by item theme. The provider keeps the title and description views it
 * most recently bound in public fields.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.BaseMainPageAssemblyItemProvider
import com.hihonor.gamecenter.bu_base.uitls.DeviceCompatUtils
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

class GcTopicTitleAndDescItemProvider : BaseMainPageAssemblyItemProvider<AssemblyInfoBean>() {
    override val layoutId: Int
        get() = R.layout.topic_item_provider_title_and_desc

    override val itemViewType: Int get() {
        return 9948
    }

    /**
     * Overwritten on every convert, so these fields hold the views of whichever row was bound
     * last, not of any particular row.
     */
    var titleView: HwTextView? = null
    var descView: HwTextView? = null
    /**
     * Fixed to true; assignments are ignored.
     */
    override var topicItem: Boolean
        get() = true
        set(value) {}

    override fun isNeedPressing(): Boolean = true

    override fun convert(helper: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(helper, item)
        titleView = helper.getViewOrNull(R.id.tv_topic_item_title)
        descView = helper.getViewOrNull(R.id.tv_topic_item_desc)

        helper.setText(R.id.tv_topic_item_title, item.assName)
        helper.setText(R.id.tv_topic_item_desc, item.desc)

        // Fresh LayoutParams replace the old ones on each bind, so a recycled view never keeps
        // margins from its previous item. An immersive title adds a compat_width_height_m_48dp top
        // margin; both cases share the same bottom margin.
        if (item.titleIsImmersive) {
            helper.itemView.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0,
                    AppContext.getDimensionPixelOffset(R.dimen.compat_width_height_m_48dp), 0,
                    AppContext.getDimensionPixelOffset(R.dimen.magic_dimens_element_vertical_middle_2))
            }
        } else {
            helper.itemView.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, 0, 0, AppContext.getDimensionPixelOffset(R.dimen.magic_dimens_element_vertical_middle_2))
            }
        }

        DeviceCompatUtils.regionCompatWithPadding(helper.itemView, 0, 0)
    }

    override fun initItemTheme(holder: BaseViewHolder, item: AssemblyInfoBean) {
        super.initItemTheme(holder, item)
        // Only text colours change here; unlike the title-and-content card, no background is
        // touched. Theme 1 uses black-percentage colours, 2 uses blur/dark colours, and any other
        // value uses the default primary and secondary colours.
        when (item.itemTheme) {
            1 -> {
                holder.setTextColorRes(R.id.tv_topic_item_title, R.color.color_black_p_11)
                holder.setTextColorRes(R.id.tv_topic_item_desc, R.color.color_black_p_40)
            }
            2 -> {
                holder.setTextColorRes(
                    R.id.tv_topic_item_title,
                    R.color.magic_color_text_primary_blur
                )
                holder.setTextColorRes(
                    R.id.tv_topic_item_desc,
                    R.color.magic_color_text_secondary_dark
                )
            }
            else -> {
                holder.setTextColorRes(R.id.tv_topic_item_title, R.color.magic_color_text_primary)
                holder.setTextColorRes(R.id.tv_topic_item_desc, R.color.magic_color_text_secondary)
            }
        }
    }
}

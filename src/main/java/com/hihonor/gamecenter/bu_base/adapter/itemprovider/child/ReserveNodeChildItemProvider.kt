/*
 * Binds one row of an app-node list card: the name, a classification label, a description chosen
 * from the node state, a node-name corner mark and a download button. An item with no appInfo is a
 * placeholder. It gets only the card background, with its icon, button and divider hidden and its
 * item view disabled. mRowCounts groups rows in threes and decides where the divider is hidden.
 * initItemTheme derives itemTheme from titleIsImmersive, and getItemViewBg reads that theme to
 * choose an opaque or a transparent background for cards without a type.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider.child

import android.graphics.drawable.Drawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.CardType
import com.hihonor.gamecenter.base_ui.view.ClickImageView
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.SingleLineItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.CommonImmersiveProviderUtils
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainPageItemHelper
import com.hihonor.gamecenter.bu_base.uitls.IconShowHelper
import com.hihonor.gamecenter.bu_base.uitls.TransToAppInfoHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext

/**
 * 节点列表页适配器
 */
class ReserveNodeChildItemProvider :
    SingleLineItemProvider<AssemblyInfoBean>() {

    /**
     * Rows per group: with 3, positions 0, 3, 6 and so on hide line_view.
     */
    private val mRowCounts = 3

    override val itemViewType: Int get() {
        return 51
    }

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        val position = viewHolder.layoutPosition
        // Placeholder rows skip the parent's full binding below and only get the card background.
        val isPlaceholderData = item.appInfo == null
        MainPageItemHelper.setItemWidth(viewHolder.itemView, itemViewType)
        viewHolder.itemView.layoutParams.height = context.resources
            .getDimensionPixelSize(R.dimen.compat_margin_padding_80dp)
        if (isPlaceholderData) {
            initItemCardBg(viewHolder, item)
        } else {
            super.convert(viewHolder, item)
        }
        val appInfo = item.appInfo
        appInfo?.let {
            // The bean is prepared through TransToAppInfoHelper before its fields are read below.
            TransToAppInfoHelper.initAppInfoBean(it)
        }
        val name = appInfo?.name
        val desc = appInfo?.appNodeInfo?.nodeTitle ?: ""
        val classifyAndLabel = appInfo?.classifyAndLabel
        val briefDesc = appInfo?.briefDesc
        viewHolder.setText(R.id.tv_app_name, name)
        viewHolder.setText(R.id.tv_download_info, classifyAndLabel)
        val nodeType = item.appInfo?.appNodeInfo?.nodeType
        val onlineStatus = item.appInfo?.appNodeInfo?.onlineStatus
        // The node title is shown for node type 1, or for type 4 with onlineStatus 0. Any other
        // case falls back to briefDesc, including a missing node; for example, type 4 with
        // onlineStatus 1 shows briefDesc.
        if ((nodeType != null && nodeType == 1) ||
            (nodeType != null && nodeType == 4 && onlineStatus != null && onlineStatus == 0)
        ) {
            viewHolder.setText(R.id.tv_desc, desc)
        } else {
            viewHolder.setText(R.id.tv_desc, briefDesc)
        }
        viewHolder.setGone(R.id.iv_app_icon, isPlaceholderData)
        viewHolder.setGone(R.id.app_detail_rate_bar, true)
        viewHolder.setGone(R.id.game_detail_score_num, true)
        viewHolder.setGone(R.id.btn_download, isPlaceholderData)
        val layoutProviderContent =
            viewHolder.getView<ConstraintLayout>(R.id.layout_provider_content)
        // Corner marks are cleared first, so a reused view does not keep the previous item's mark
        // before fire_corner_mark is decided.
        IconShowHelper.hideCornerMark(layoutProviderContent)
        val nodeName = item.appInfo?.appNodeInfo?.nodeName
        if (nodeName != null && nodeName.isEmpty().not()) {
            viewHolder.setGone(R.id.fire_corner_mark, false)
            viewHolder.setText(R.id.fire_corner_mark, nodeName)
        } else {
            viewHolder.setGone(R.id.fire_corner_mark, true)
        }

        // A disabled item view keeps placeholder rows from acting as normal entries.
        viewHolder.itemView.isEnabled = isPlaceholderData.not()
        // Example: position 4 gives 4 % 3 = 1, so the divider shows; position 3 gives 0 and hides
        // it, as does any placeholder.
        viewHolder.setGone(R.id.line_view, position % mRowCounts == 0 || isPlaceholderData)
        val iconView = viewHolder.getViewOrNull<ClickImageView>(R.id.iv_app_icon)
        if (iconView != null) {
            // goneStartMargin only takes effect when the icon's start-side constraint target is
            // gone. The cast requires the icon to sit in a ConstraintLayout.
            val lp = iconView.layoutParams as ConstraintLayout.LayoutParams
            lp.goneStartMargin = AppContext.appContext.resources
                .getDimensionPixelOffset(R.dimen.magic_dimens_element_vertical_middle)
            iconView.layoutParams = lp
        }

        val buttonDown = viewHolder.getViewOrNull<View>(R.id.btn_download)
        if (buttonDown != null) {
            val lp = buttonDown.layoutParams as ConstraintLayout.LayoutParams
            // The button gets the same dimension as its end margin, so its inset matches the
            // icon's gone-start margin.
            lp.marginEnd = AppContext.appContext.resources
                .getDimensionPixelOffset(R.dimen.magic_dimens_element_vertical_middle)
            buttonDown.layoutParams = lp
        }
    }

    /**
     * For CardType.NONE, theme 0 picks the opaque background and any other theme (2 when
     * immersive) the transparent one; other card types keep the parent's drawable.
     */
    override fun getItemViewBg(item: AssemblyInfoBean): Drawable? {
        return if (item.cardType == CardType.NONE) {
            ContextCompat.getDrawable(
                context,
                if (item.itemTheme == 0) {
                    R.drawable.card_layout_single_background_no_margin
                } else {
                    R.drawable.gc_card_layout_single_background_transparent_no_margin
                }
            )
        } else {
            super.getItemViewBg(item)
        }
    }

    override fun initItemTheme(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        // itemTheme must be set before super.initItemTheme runs, because the parent receives the
        // updated item.
        item.itemTheme = if (item.titleIsImmersive) {
            2
        } else {
            0
        }
        super.initItemTheme(viewHolder, item)
        // After the theme is applied, the open-button style follows the immersive flag and colour.
        CommonImmersiveProviderUtils.setButtonOpenStatusWhiteStyleImmersiveColor(
            viewHolder,
            item.titleIsImmersive,
            item.immersiveColor
        )
    }

    companion object {
        const val TAG = "ReserveNodeChildItemProvider"
    }
}

/*
 * Picks the rounded-card background for list items so that consecutive items read as one grouped
 * card, using a top, middle, bottom or single shape. A caller either passes an item's position and
 * the list size, or passes a CardType that initTimeLineCardType has already stored on each
 * AssemblyInfoBean. Top and middle backgrounds go through hideCardDivider, which makes the divider
 * layer transparent. Single and bottom backgrounds keep every layer as drawn.
 */
package com.hihonor.gamecenter.bu_base.uitls

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import androidx.core.content.ContextCompat
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.CardType
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.core.AssemblyItemTypes

object CardStyleHelper {


    /**
     * 根据位置设置列表卡片的背景样式
     */
    fun setListCardBackground(view: View, position: Int, size: Int) {
        val backgroundDrawable =
            if (position == 0 && size == 1) { //single
                ContextCompat.getDrawable(
                    view.context,
                    R.drawable.card_layout_single_background
                )
            } else if (position == 0) { //top
                ContextCompat.getDrawable(view.context, R.drawable.card_layout_top_background)
                    ?.apply { hideCardDivider(this) }
            } else if (position >= size - 1) {  //last
                ContextCompat.getDrawable(
                    view.context,
                    R.drawable.card_layout_bottom_background
                )
            } else { //middle
                ContextCompat.getDrawable(
                    view.context,
                    R.drawable.card_layout_middle_background
                )?.apply { hideCardDivider(this) }
            }

        backgroundDrawable?.run {
            view.background = this
        }
    }

    /**
     * Does the same as the position-based overload but takes a precomputed CardType. A null view,
     * or any type other than the four handled here, leaves the background unchanged.
     */
    fun setListCardBackground(view: View?, cardType: CardType) {
        if (view == null) return
        val backgroundDrawable = when (cardType) {
            CardType.SINGLE -> { //single
                ContextCompat.getDrawable(
                    view.context,
                    R.drawable.card_layout_single_background
                )
            }
            CardType.TOP -> { //top
                ContextCompat.getDrawable(
                    view.context,
                    R.drawable.card_layout_top_background
                )?.apply { hideCardDivider(this) }
            }
            CardType.BOTTOM -> {  //last
                ContextCompat.getDrawable(
                    view.context,
                    R.drawable.card_layout_bottom_background
                )
            }
            CardType.MIDDLE -> { //middle
                ContextCompat.getDrawable(
                    view.context,
                    R.drawable.card_layout_middle_background
                )?.apply { hideCardDivider(this) }
            }
            else -> {
                null
            }
        }

        backgroundDrawable?.apply {
            view.background = this
        }
    }

    /**
     * Only a LayerDrawable that contains a layer with id card_divider is changed. That layer's
     * alpha is set to 0 rather than removing it, so the other layers keep their sizes and insets.
     * Any other drawable is left as it is.
     */
    fun hideCardDivider(drawable: Drawable) {
        if (drawable is LayerDrawable) {
            val layerIndex = drawable.findIndexByLayerId(R.id.card_divider)
            if (layerIndex != -1) {
                drawable.getDrawable(layerIndex).alpha = 0
            }
        }
    }

    /**
     * Groups timeline items so that an item with a non-empty time string starts a card and the
     * items with empty strings after it continue that card. For time strings [A, "", "", B] the
     * result is TOP, MIDDLE, BOTTOM, SINGLE. The time string comes from briefOnlineDesc for
     * RESERVE_NODE items, from innerTestInfo when reservationType is 1, and from orderInfo
     * otherwise. The next item's string is read with the same choice, based on the current item's
     * view type and reservation type.
     */
    fun initTimeLineCardType(data: MutableList<AssemblyInfoBean>) {
        data.forEachIndexed { index, bean ->
            val tmStr = if (bean.itemViewType == AssemblyItemTypes.RESERVE_NODE) bean.appInfo?.appNodeInfo?.briefOnlineDesc
            else if (bean.reservationType == 1) bean.appInfo?.innerTestInfo?.onlineTmStr else bean.appInfo?.orderInfo?.onlineTmStr

            // An item with no time string continues the current card. It becomes BOTTOM if it is
            // last or the next item starts a new card, and MIDDLE if the next item also has no
            // time.
            if (tmStr.isNullOrEmpty()) {
                if (index != data.size - 1) {
                    val nextData = data.getOrNull(index + 1)
                    if (nextData != null) {
                        val nextTmStr = if (bean.itemViewType == AssemblyItemTypes.RESERVE_NODE) nextData.appInfo?.appNodeInfo?.briefOnlineDesc
                        else if (bean.reservationType == 1) nextData.appInfo?.innerTestInfo?.onlineTmStr else nextData.appInfo?.orderInfo?.onlineTmStr
                        if (nextTmStr.isNullOrEmpty()) {
                            bean.cardType = CardType.MIDDLE
                        } else {
                            bean.cardType = CardType.BOTTOM
                        }
                    }
                } else {
                    bean.cardType = CardType.BOTTOM
                }
            } else {
                // An item with a time string starts a card. It becomes TOP only when the next item
                // has no time, so it joins that item. Otherwise, including when it is the last
                // item, it stands alone as SINGLE.
                if (index != data.size - 1) {
                    val nextData = data.getOrNull(index + 1)
                    if (nextData != null) {
                        val nextTmStr = if (bean.itemViewType == AssemblyItemTypes.RESERVE_NODE) nextData.appInfo?.appNodeInfo?.briefOnlineDesc
                        else if (bean.reservationType == 1) nextData.appInfo?.innerTestInfo?.onlineTmStr else nextData.appInfo?.orderInfo?.onlineTmStr
                        if (nextTmStr.isNullOrEmpty()) {
                            bean.cardType = CardType.TOP
                        } else {
                            bean.cardType = CardType.SINGLE
                        }
                    } else {
                        bean.cardType = CardType.SINGLE
                    }
                } else {
                    bean.cardType = CardType.SINGLE
                }
            }
        }
    }
}

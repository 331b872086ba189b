/*
 * Binds the rows of a weekly play-time list, where each row shows a game icon and a selected row
 * gets a highlight background. The icon comes from one of three sources: a fixed drawable for the
 * total row, app info from the onGetAppInfo callback when the row has a package but no URL, or the
 * row's iconUrl loaded through Glide.
 */
package com.hihonor.gamecenter.bu_mine.gamecareer.adapter

import android.graphics.drawable.Drawable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.setPadding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.GameCareerWeekDetail
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView

class GameWeekListAdapter(
    val onGetAppInfo: (String) -> Pair<String?, Drawable?>?
) : BaseQuickAdapter<GameCareerWeekDetail, BaseViewHolder>(R.layout.item_game_week_duration) {


    /**
     * A payload bind redraws only the icon and leaves the selection background as it was.
     */
    override fun convert(holder: BaseViewHolder, item: GameCareerWeekDetail, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        setAppIcon(holder, item)
    }

    override fun convert(holder: BaseViewHolder, item: GameCareerWeekDetail) {
        setAppIcon(holder, item)
        holder.getViewOrNull<ConstraintLayout>(R.id.item_container)?.let {
            if (item.selected) {
                it.setBackgroundResource(R.drawable.shape_game_week_duration_selector)
            } else {
                // Holders are reused, so the background must be cleared here, or an unselected row
                // would keep a stale highlight.
                it.background = null
            }
        }
    }

    private fun setAppIcon(holder: BaseViewHolder, item: GameCareerWeekDetail) {
        val icon = holder.getViewOrNull<HwImageView>(R.id.iv_game_icon)
        // Example: iconUrl "" with packageName "a.b" takes the callback branch, while a non-empty
        // iconUrl goes to the URL branch whatever the package is.
        if (item.isTotalWeekTime) {
            // Every branch sets the padding because a recycled view keeps the padding from its
            // last bind.
            holder.itemView.setPadding(
                context.resources.getDimensionPixelSize(
                    R.dimen.compat_margin_padding_4dp
                )
            )
            icon?.setImageResource(R.drawable.bg_game_career_week_time_all)
        } else if (item.iconUrl.isEmpty() && item.packageName.isNotEmpty()) {
            val appInfo = onGetAppInfo(item.packageName)
            // Null means the info is not cached yet, so the default icon is shown. A later
            // updateAppInfo rebinds the row with a payload.
            appInfo?.second?.let {
                // An app icon from the callback gets 1dp padding, while the other branches use
                // 4dp.
                holder.itemView.setPadding(
                    context.resources.getDimensionPixelSize(
                        R.dimen.compat_margin_padding_1dp
                    )
                )
                GlideHelper.loadImage(
                    context, icon, it, roundingRadius = 12,
                    holderRes = R.drawable.bg_game_career_default_icon
                )
            } ?: kotlin.run {
                holder.itemView.setPadding(
                    context.resources.getDimensionPixelSize(
                        R.dimen.compat_margin_padding_4dp
                    )
                )
                icon?.setImageResource(R.drawable.bg_game_career_default_icon)
            }
        } else {
            // This also catches an empty iconUrl with an empty packageName, so Glide gets an empty
            // URL and the placeholder stays.
            holder.itemView.setPadding(
                context.resources.getDimensionPixelSize(
                    R.dimen.compat_margin_padding_4dp
                )
            )
            GlideHelper.loadImage(
                context, icon, item.iconUrl, roundingRadius = 12,
                holderRes = R.drawable.bg_game_career_default_icon
            )
        }
    }
}

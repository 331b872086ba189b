/*
 * Binds one badge cell: its title, its icon loaded through GlideHelper with a fallback drawable, a
 * worn marker at the start of the title, and a red dot. A badge without acquireDate is drawn in
 * grayscale with a faded title, and a badge with acquireDate is drawn in full color. Each of these
 * properties is set on every bind, so a recycled row keeps nothing from its previous badge.
 */
package com.hihonor.bu_community.adapter

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.bu_community.R
import com.hihonor.bu_community.databinding.ItemUserAchievementBadgeBinding
import com.hihonor.gamecenter.base_net.bean.UserBadgeBean
import com.hihonor.gamecenter.bu_base.adapter.base.BaseDataBindingItemProvider
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext

class UserMyAchievementListItemProvider :
    BaseDataBindingItemProvider<UserBadgeBean, ItemUserAchievementBadgeBinding>() {
    override val layoutId: Int get() = R.layout.item_user_achievement_badge

    override val itemViewType: Int get() = UserMyAchievementListAdapter.ITEM_TYPE_LIST

    override fun convert(
        holder: BaseViewHolder,
        binding: ItemUserAchievementBadgeBinding,
        item: UserBadgeBean
    ) {
        binding.tvBadgeName.text = item.title
        GlideHelper.loadImage(
            context,
            binding.ivBadge,
            item.icon,
            R.drawable.icon_user_achievement_badge_no_worn
        )
        val wornIcon = AppContext.appContext.resources.getDrawable(
            R.drawable.icon_user_achievement_badge_worn
        )

        // The marker is set only when worn is true. Otherwise null clears a marker left over from
        // a recycled row.
        binding.tvBadgeName.setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (item.worn == true) wornIcon else null, null, null, null
        )

        // INVISIBLE keeps the dot's space, so the layout does not shift.
        binding.redView.visibility = if (item.red == true) View.VISIBLE else View.INVISIBLE
        val colorMatrix = ColorMatrix()
        // Saturation 1 leaves the colors unchanged, and 0 turns the icon gray when acquireDate is
        // null.
        colorMatrix.setSaturation(if (item.acquireDate != null) 1.0f else 0.0f)

        val grayColorFilter = ColorMatrixColorFilter(
            colorMatrix
        )
        binding.ivBadge.colorFilter = grayColorFilter
        // An unacquired title is faded to 0.38 alpha, which matches the gray icon.
        binding.tvBadgeName.alpha = if (item.acquireDate != null) 1.0f else 0.38f
    }
}

/*
 * Binds the achievements card in the game career list. The adapter routes items of view type 14
 * here, and convert fills the layout from a GameCareerViewModel.AchievementsItem, ignoring any
 * other payload. The badge image and the description come from the first entry of the item's list,
 * while both titles come from the item itself. The corner badge drawables follow dark mode, and
 * right-to-left layouts mirror the badges and the background. While the shared flag is set, each
 * new view holder also gets a pressed-state touch listener.
 */
package com.hihonor.gamecenter.bu_mine.gamecareer.providers

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.bean.MyGameCareerItemBase
import com.hihonor.gamecenter.bu_mine.gamecareer.viewmodel.GameCareerViewModel
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

import unnamed.LogRegistryHelper

class MyGameCareerAchievementsItemProvider : BaseItemProvider<MyGameCareerItemBase>() {

    companion object {
        private const val TAG = "MyGameCareerItemProvider"

        /**
         * Because it lives in the companion, this flag is shared by every instance of the
         * provider. It is read each time a view holder is created.
         */
        private var isNeedPressing = true
    }

    override val itemViewType: Int get() {
        return 14
    }

    override val layoutId: Int get() {
        return R.layout.item_my_game_career_achievements
    }

    override fun convert(helper: BaseViewHolder, item: MyGameCareerItemBase) {
        val data = item.data
        GCLog.i(TAG, "convert item=$item")
        if (data !is GameCareerViewModel.AchievementsItem) return
        val achievementBadge = helper.getView<HwImageView>(R.id.hiv_achievement)
        // A missing list, an empty list or a null URL still goes through the load, falling back to
        // the not-worn badge drawable.
        GlideHelper.loadImage(context,
            achievementBadge, data.items?.getOrNull(0)?.achievementUrl,
            R.drawable.icon_user_achievement_badge_no_worn)

        val title = helper.getView<HwTextView>(R.id.htv_title_career_achievements)
        // Caps the title width in ems: 7 for the phone column layout and 12 otherwise.
        if (UIColumnHelper.isPhoneColumn()) {
            title.maxEms = 7
        } else {
            title.maxEms = 12
        }
        val leftCornerBadge = helper.getView<HwImageView>(R.id.hw_img1)
        val rightCornerBadge = helper.getView<HwImageView>(R.id.hw_img2)
        val careerBg = helper.getView<HwImageView>(R.id.img_detail_bg)
        if (ImmersionBarHelper.isDarkMode(AppContext.appContext)) {
            leftCornerBadge.setImageResource(R.drawable.icon_achievement_badge_left_dark)
            rightCornerBadge.setImageResource(R.drawable.icon_achievement_badge_right_dark)
        } else {
            leftCornerBadge.setImageResource(R.drawable.icon_achievement_badge_label_left)
            rightCornerBadge.setImageResource(R.drawable.icon_achievement_badge_label_right)
        }
        // The rotation runs only for right-to-left layouts; left-to-right views keep their
        // inflated orientation.
        if (LayoutHelper.isRtl()) {
            LayoutHelper.rotationLayoutFromIsRtl(leftCornerBadge)
            LayoutHelper.rotationLayoutFromIsRtl(rightCornerBadge)
            LayoutHelper.rotationLayoutFromIsRtl(careerBg)
        }
        helper.setText(R.id.tv_achievements_title, data.typeTitle)
        title.text = data.titleName
        helper.setText(R.id.htv_num_career_achievements, data.items?.getOrNull(0)?.describe)
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        if (isNeedPressing) {
            LogRegistryHelper.setPressedTouchListener(viewHolder.itemView)
        }
    }
}

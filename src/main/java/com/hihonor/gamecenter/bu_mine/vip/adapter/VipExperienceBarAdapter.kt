/*
 * Renders each VipHeaderBean as one stop on a horizontal grade track: a left and a right seek bar
 * around a level marker icon, with an "Lv.N" label. convert fills both bars from the item's values
 * and picks a color and bar backgrounds from the tier of three grades the grade falls in. It then
 * styles the marker by current, highest or other status, and sizes the row from the screen width
 * so the current and highest grades take half-width rows pushed inward by margins. setShowPosition
 * records one adapter position whose label is emphasized and rebinds every row.
 */
package com.hihonor.gamecenter.bu_mine.vip.adapter

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.bean.VipHeaderBean
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.phone.hwseekbar.widget.HwSeekBar
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

class VipExperienceBarAdapter(data: MutableList<VipHeaderBean>?) :
    BaseQuickAdapter<VipHeaderBean, BaseViewHolder>(R.layout.item_vip_experience_line, data) {
    /**
     * Adapter position whose label gets the medium font, larger size and tier color; it starts at
     * 0, so the first row is emphasized until setShowPosition is called.
     */
    private var showPosition = 0

    @SuppressLint("RestrictedApi", "SetTextI18n", "UseCompatLoadingForDrawables")
    override fun convert(holder: BaseViewHolder, item: VipHeaderBean) {
        // Keeps this holder out of the recycling pool, so state that is set only under conditions
        // below (the thumb drawable, the marker's end margin) is not carried onto another item's
        // row.
        holder.setIsRecyclable(false)
        val leftExpProgress = holder.getView<HwSeekBar>(R.id.left_exp_progress)
        leftExpProgress.visibility = item.leftProgressBarVisible
        leftExpProgress.max = item.leftProgressMaxValue
        leftExpProgress.progress = item.leftProgressValue
        // The thumb drawable is swapped in only when the bar is partly filled: with max 100, a
        // progress of 40 gets it, while 0 or 100 leave the bar's existing thumb.
        if (leftExpProgress.progress != 0 && leftExpProgress.progress != leftExpProgress.max) {
            leftExpProgress.thumb =
                AppContext.appContext.getDrawable(R.drawable.ic_vip_bar_thumb)
        }

        val rightExpProgress =
            holder.getView<HwSeekBar>(R.id.right_exp_progress)
        rightExpProgress.visibility = item.rightProgressBarVisible
        rightExpProgress.max = item.rightProgressMaxValue
        rightExpProgress.progress = item.rightProgressValue
        if (rightExpProgress.progress != 0 && rightExpProgress.progress != rightExpProgress.max) {
            rightExpProgress.thumb =
                AppContext.appContext.getDrawable(R.drawable.ic_vip_bar_thumb)
        }
        val ivExp = holder.getView<AppCompatImageView>(R.id.iv_exp)
        // The cast requires iv_exp to sit inside a LinearLayout in item_vip_experience_line; its
        // end margin is only changed for the current grade.
        val lp = ivExp.layoutParams as LinearLayout.LayoutParams
        if (item.isCurrentGrade) {
            lp.marginEnd = AppContext.appContext.resources
                .getDimensionPixelSize(R.dimen.compat_margin_padding_minus_0_5dp)
        }

        val tvExp = holder.getView<HwTextView>(R.id.tv_exp)
        tvExp.text = "Lv.${item.grade}"

        // These are the defaults kept by grades outside 1..15, such as 0: the not-current color,
        // the mid marker and the copper backgrounds.
        var colorFill = AppContext.appContext.resources.getColor(R.color.color_vip_progress_not_current)

        var drawableOfNotCUr = AppContext.appContext.resources
            .getDrawable(R.drawable.ic_vip_bar_not_current_level_mid)
        var drawableSeekBarRightBg = AppContext.appContext.resources
            .getDrawable(R.drawable.ic_vip_progress_bar_bg_copper_50)
        var drawableSeekBarLeftBg = AppContext.appContext.resources
            .getDrawable(R.drawable.ic_vip_progress_bar_bg_copper_75)

        // Grades go in tiers of three (copper, silver, gold, star, drill). The right bar uses the
        // tier's 50 background. The left bar uses the tier's 75 background, except on the first
        // grade of a tier, which takes the previous tier's 75. For example, grade 7 gets silver_75
        // on the left and gold_50 on the right, while grade 8 gets gold_75 and gold_50.
        when (item.grade) {
            1, 2, 3 -> {
                colorFill = AppContext.appContext.resources.getColor(R.color.color_vip_copper)
                drawableOfNotCUr = AppContext.appContext.resources
                    .getDrawable(R.drawable.ic_vip_bar_current_level_copper)
                drawableSeekBarRightBg = AppContext.appContext.resources
                    .getDrawable(R.drawable.ic_vip_progress_bar_bg_copper_50)
                drawableSeekBarLeftBg = AppContext.appContext.resources
                    .getDrawable(R.drawable.ic_vip_progress_bar_bg_copper_75)
            }

            4, 5, 6 -> {
                colorFill = AppContext.appContext.resources.getColor(R.color.color_vip_silver)
                drawableOfNotCUr = AppContext.appContext.resources
                    .getDrawable(R.drawable.ic_vip_bar_current_level_silver)
                drawableSeekBarRightBg = AppContext.appContext.resources
                    .getDrawable(R.drawable.ic_vip_progress_bar_bg_silver_50)
                drawableSeekBarLeftBg =
                    if (item.grade == 4) AppContext.appContext.resources
                        .getDrawable(R.drawable.ic_vip_progress_bar_bg_copper_75) else {
                        AppContext.appContext.resources
                            .getDrawable(R.drawable.ic_vip_progress_bar_bg_silver_75)
                    }
            }

            7, 8, 9 -> {
                colorFill = AppContext.appContext.resources.getColor(R.color.color_vip_gold)
                drawableOfNotCUr = AppContext.appContext.resources
                    .getDrawable(R.drawable.ic_vip_bar_current_level_gold)
                drawableSeekBarRightBg = AppContext.appContext.resources
                    .getDrawable(R.drawable.ic_vip_progress_bar_bg_gold_50)
                drawableSeekBarLeftBg =
                    if (item.grade == 7) AppContext.appContext.resources
                        .getDrawable(R.drawable.ic_vip_progress_bar_bg_silver_75) else {
                        AppContext.appContext.resources
                            .getDrawable(R.drawable.ic_vip_progress_bar_bg_gold_75)
                    }
            }

            10, 11, 12 -> {
                colorFill = AppContext.appContext.resources.getColor(R.color.color_vip_star)
                drawableOfNotCUr = AppContext.appContext.resources
                    .getDrawable(R.drawable.ic_vip_bar_current_level_star)
                drawableSeekBarRightBg = AppContext.appContext.resources
                    .getDrawable(R.drawable.ic_vip_progress_bar_bg_star_50)
                drawableSeekBarLeftBg =
                    if (item.grade == 10) AppContext.appContext.resources
                        .getDrawable(R.drawable.ic_vip_progress_bar_bg_gold_75) else {
                        AppContext.appContext.resources
                            .getDrawable(R.drawable.ic_vip_progress_bar_bg_star_75)
                    }
            }

            13, 14, 15 -> {
                colorFill = AppContext.appContext.resources.getColor(R.color.color_vip_drill)
                drawableOfNotCUr = AppContext.appContext.resources
                    .getDrawable(R.drawable.ic_vip_bar_current_level_drill)
                drawableSeekBarRightBg = AppContext.appContext.resources
                    .getDrawable(R.drawable.ic_vip_progress_bar_bg_drill_50)
                drawableSeekBarLeftBg =
                    if (item.grade == 13) AppContext.appContext.resources
                        .getDrawable(R.drawable.ic_vip_progress_bar_bg_star_75) else {
                        AppContext.appContext.resources
                            .getDrawable(R.drawable.ic_vip_progress_bar_bg_drill_75)
                    }
            }

            else -> {}
        }

        leftExpProgress.progressDrawable = drawableSeekBarLeftBg
        rightExpProgress.progressDrawable = drawableSeekBarRightBg


        // Marker background: the current grade shows the tier-colored marker, other non-highest
        // grades the mid marker, and a highest grade that is not current its own highest marker.
        // The text colors set here are replaced in the showPosition branch below.
        if (item.isCurrentGrade) {
            tvExp.setTextColor(colorFill)
            ivExp.background = drawableOfNotCUr
        } else if (!item.isHighest) {
            tvExp.setTextColor(
                AppContext.appContext.resources.getColor(R.color.color_vip_progress_not_current)
            )
            ivExp.background = AppContext.appContext.resources
                .getDrawable(R.drawable.ic_vip_bar_not_current_level_mid)
        } else {
            tvExp.setTextColor(
                AppContext.appContext.resources.getColor(R.color.color_vip_progress_not_current)
            )
            ivExp.background = AppContext.appContext.resources
                .getDrawable(R.drawable.ic_vip_bar_not_current_level_highest)
        }

        // The emphasis follows the holder's layoutPosition, not the item. The text color chosen in
        // either branch overrides the one from the status branch above.
        if (showPosition == holder.layoutPosition) {
            tvExp.typeface = Typeface.create(
                AppContext.appContext.resources
                    .getString(com.hihonor.gamecenter.com_utils.R.string.magic_text_font_family_medium),
                Typeface.NORMAL
            )
            tvExp.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                AppContext.appContext.resources
                    .getDimensionPixelSize(R.dimen.magic_text_size_body2).toFloat(),
            )
            tvExp.setTextColor(colorFill)
        } else {
            tvExp.typeface = Typeface.create(
                AppContext.appContext.resources
                    .getString(com.hihonor.gamecenter.com_utils.R.string.magic_text_font_family_regular),
                Typeface.NORMAL
            )
            tvExp.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                AppContext.appContext.resources
                    .getDimensionPixelSize(R.dimen.magic_text_size_body3).toFloat(),
            )
            tvExp.setTextColor(
                AppContext.appContext.resources.getColor(R.color.color_vip_progress_not_current)
            )
        }

        val contentLp =
            holder.getView<ConstraintLayout>(R.id.exp_content).layoutParams as RecyclerView.LayoutParams
        val marginStart =
            AppContext.appContext.resources.getDimensionPixelOffset(R.dimen.padding_xl)
        val marginEnd =
            AppContext.appContext.resources.getDimensionPixelOffset(R.dimen.padding_xl)
        // This is half the screen width left after both padding_xl margins. For example, a 1080 px
        // screen with 48 px margins gives (1080 - 48 - 48) / 2 = 492, with integer division
        // dropping an odd pixel.
        val slideWidth = (UIColumnHelper.screenWidth - marginStart - marginEnd) / 2
        val slideWidthPadding =
            AppContext.appContext.resources.getDimensionPixelOffset(R.dimen.compat_width_height_6dp)
        // Middle grades take the full slideWidth and center their label. The current and highest
        // grades take half of it and are pushed inward by one margin plus slideWidth minus the 6dp
        // pad, e.g. 48 + 492 - 18 = 522 px, with text aligned toward the track. A grade that is
        // both current and highest takes the current-grade layout.
        if (item.isCurrentGrade) {
            contentLp.marginStart = marginStart + slideWidth - slideWidthPadding
            contentLp.marginEnd = 0
            tvExp.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            contentLp.width = slideWidth / 2
        } else if (item.isHighest) {
            contentLp.marginStart = 0
            contentLp.marginEnd = marginEnd + slideWidth - slideWidthPadding
            tvExp.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
            contentLp.width = slideWidth / 2
        } else {
            contentLp.marginStart = 0
            contentLp.marginEnd = 0
            tvExp.textAlignment = View.TEXT_ALIGNMENT_CENTER
            contentLp.width = slideWidth
        }
    }

    /**
     * Rebinds every row, since both the previously emphasized row and the new one change style.
     */
    fun setShowPosition(position: Int) {
        showPosition = position
        notifyDataSetChanged()
    }
}

/*
 * Binds the play time card for GameCareerViewModel.GameTimeItem payloads under view type 12. The
 * hour value is split into a number and a unit for two text views. The first entry of the item's
 * list supplies the description, the background image URL and an optional hex tint color. With no
 * image URL the card shows a default image and a background chosen by layout direction. With a URL
 * it loads the image and, when the tint parses to a positive value, shows a solid color layer and
 * a fading one built from that string. Right-to-left layouts mirror all four background views.
 */
package com.hihonor.gamecenter.bu_mine.gamecareer.providers

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.bean.MyGameCareerItemBase
import com.hihonor.gamecenter.bu_mine.gamecareer.viewmodel.GameCareerViewModel
import com.hihonor.gamecenter.bu_mine.utils.Constants
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView

import unnamed.LogRegistryHelper

class MyGameCareerGameTimeProvider : BaseItemProvider<MyGameCareerItemBase>() {
    companion object {
        const val TAG = "MyGameCareerGameTimeProvider"
        /**
         * Because it is held in the companion, this flag is shared by every instance. While it is
         * true, each new item view gets the pressed-state touch listener.
         */
        private var isNeedPressing = true
    }

    override val itemViewType: Int get() {
        return 12
    }

    override val layoutId: Int get() {
        return R.layout.item_my_game_career_game_time
    }

    override fun convert(helper: BaseViewHolder, item: MyGameCareerItemBase) {
        val data = item.data
        if (data !is GameCareerViewModel.GameTimeItem) return
        helper.setText(R.id.tv_play_time_title, data.typeTitle)

        val time = data.hour
        // A null hour leaves both the number text and the unit text null.
        val timeNum = if (time != null) Constants.getContentNum(time) else null
        val timeNumUnit = if (time != null) Constants.getContentUnit(time) else null
        helper.setText(R.id.tv_play_time_num, timeNum)
        helper.setText(R.id.tv_play_time_num_unit, timeNumUnit)

        helper.setText(R.id.tv_play_time_content, data.items?.getOrNull(0)?.describe)
        val firstDefaultBg = helper.getView<HwImageView>(R.id.default_bg_first)
        val secondDefaultBg = helper.getView<HwImageView>(R.id.default_bg_second)
        val defaultBgImg = helper.getView<HwImageView>(R.id.img_default_bg)
        val imgDetailBg = helper.getView<HwImageView>(R.id.img_detail_bg)
        val contentLayout = helper.getView<RoundedConstraintLayout>(R.id.content_layout)

        if (LayoutHelper.isRtl()) {
            LayoutHelper.rotationLayoutFromIsRtl(firstDefaultBg)
            LayoutHelper.rotationLayoutFromIsRtl(secondDefaultBg)
            LayoutHelper.rotationLayoutFromIsRtl(defaultBgImg)
            LayoutHelper.rotationLayoutFromIsRtl(imgDetailBg)
        }

        val imgUrl = data.items?.getOrNull(0)?.himgUrl
        // Both branches set the visibility of all four background views before returning, so a
        // recycled holder does not keep the previous item's state.
        if (imgUrl.isNullOrEmpty()) {
            firstDefaultBg.visibility = View.GONE
            secondDefaultBg.visibility = View.GONE
            defaultBgImg.visibility = View.VISIBLE
            imgDetailBg.visibility = View.GONE
            if (LayoutHelper.isRtl()) {
                contentLayout.setBackgroundResource(R.drawable.rtl_play_game_time_default_bg)
            }else {
                contentLayout.setBackgroundResource(R.drawable.play_game_time_default_bg)
            }
        } else {
            defaultBgImg.visibility = View.GONE
            imgDetailBg.visibility = View.VISIBLE
            firstDefaultBg.visibility = View.GONE
            secondDefaultBg.visibility = View.GONE
            GlideHelper.loadImage(context, imgDetailBg, data.items?.getOrNull(0)?.himgUrl)

            val bgColor = data.items?.getOrNull(0)?.bgColor
            // Without bgColor the image still loads, and the tint views stay hidden.
            if (bgColor == null) return
            val colorString = data.items?.getOrNull(0)?.bgColor?.substringAfter("#")
            // Strips the hash, parses the rest as hex and narrows it to Int. "#112233" gives
            // 1122867 and shows the tint, while "#000000" gives 0 and "#FF112233" turns negative,
            // so neither shows it. Text that is not hex throws NumberFormatException.
            val colorInt = colorString?.toLong(16)?.toInt() ?: 0
            if (colorInt > 0) {
                firstDefaultBg.visibility = View.VISIBLE
                secondDefaultBg.visibility = View.VISIBLE
                // Both drawables parse the original string again with Color.parseColor, which
                // reads the #RRGGBB and #AARRGGBB forms.
                firstDefaultBg.background = getColorDrawable(bgColor)
                secondDefaultBg.background = createLayerDrawable(bgColor)
            }
        }
    }

    /**
     * Builds a single-layer gradient that runs left to right from the parsed color to fully
     * transparent.
     */
    private fun createLayerDrawable(colorInt: String): LayerDrawable {
        val layer0 = GradientDrawable()
        layer0.shape = GradientDrawable.RECTANGLE
        layer0.colors = intArrayOf(Color.parseColor(colorInt), 0x00000000)
        layer0.orientation = GradientDrawable.Orientation.LEFT_RIGHT
        return LayerDrawable(
            arrayOf<GradientDrawable>(
                layer0
            )
        )
    }

    /**
     * Wraps the parsed color in a solid ColorDrawable.
     */
    private fun getColorDrawable(colorInt: String): ColorDrawable {
        val colorint = Color.parseColor(colorInt)
        return ColorDrawable(colorint)
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        if (isNeedPressing) {
            LogRegistryHelper.setPressedTouchListener(viewHolder.itemView)
        }
    }
}

/*
 * Binds grid cards for special areas with load-more support. Each bind sets the name and loads a
 * background image and a foreground image through GlideHelper. It then sizes the root and its
 * three children to one column width taken from the current span count, with a 16:9 height. Only
 * the root also gets horizontal margins. A pressed-state touch listener is attached once, when
 * each item view holder is created.
 */
package com.hihonor.gamecenter.bu_classification.china.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.SpecialAreaPictureBean
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_classification.R
import com.hihonor.gamecenter.bu_classification.china.helper.ClassificationHelper
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

import unnamed.LogRegistryHelper

class SpecialAreaPictureAdapter : BaseQuickAdapter<SpecialAreaPictureBean, BaseViewHolder>(
    R.layout.item_third_classification_special_area_picture,
), LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: SpecialAreaPictureBean) {
        val backgroundImageUrl: String? = item.backgroundImageUrl
        val imageUrl: String? = item.imageUrl
        val root: RelativeLayout = helper.getView(R.id.special_area_picture_root)
        val banner: HwImageView = helper.getView(R.id.special_area_picture_banner_background)
        val foreground: HwImageView = helper.getView(R.id.special_area_picture_banner_foreground)
        val name: TextView = helper.getView<HwTextView>(R.id.special_area_picture_name)
        name.text = item.name
        // Both image URLs may be null and are passed through as they are; GlideHelper receives the
        // same extra arguments for both layers.
        GlideHelper.loadImage(context, banner, backgroundImageUrl, 12, 0)
        GlideHelper.loadImage(context, foreground, imageUrl, 12, 0)
        // Only the root passes true, because setWidthAndHeight casts the layout params to
        // GridLayoutManager.LayoutParams when adding margins.
        setWidthAndHeight(root, true)
        setWidthAndHeight(banner, false)
        setWidthAndHeight(foreground, false)
        setWidthAndHeight(name, false)
    }

    /**
     * Returns early on a null view. Height is the width times 9/16 in integer math, so a width of
     * 330 gives 2970 / 16 = 185.
     */
    private fun setWidthAndHeight(view: View?, isSpace: Boolean) {
        if (view == null) {
            return
        }
        val layoutParams: ViewGroup.LayoutParams = view.layoutParams
        // Span count and width are looked up again on each of the four calls per bind.
        val spanCount = ClassificationHelper.getSpanCountSpecialAreaPicture()
        layoutParams.width = (UIColumnHelper.getSpecialAreaPictureHorizontalWidth(spanCount))
        layoutParams.height = (layoutParams.width * 9 / 16)
        if (isSpace) {
            // The same 4dp offset is applied to the left and right, so neighbouring cards are
            // spaced by twice that value.
            val space =
                AppContext.appContext.resources.getDimensionPixelOffset(R.dimen.compat_width_height_4dp)
            (layoutParams as GridLayoutManager.LayoutParams).leftMargin = (space)
            (layoutParams as GridLayoutManager.LayoutParams).rightMargin = (space)
        }
    }

    /**
     * Runs once per holder, not on every bind, so the touch listener is not added again when the
     * view is recycled.
     */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        LogRegistryHelper.setPressedTouchListener(viewHolder.itemView)
    }
}

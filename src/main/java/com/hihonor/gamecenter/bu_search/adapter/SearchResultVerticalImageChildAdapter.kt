/*
 * Binds each image URL string to a tall card and then loads the image through GlideHelper. The
 * card size comes from the screen width, the column mode and the side padding. convert gives the
 * parent LinearLayout and the banner image the same width and height so that they match.
 */
package com.hihonor.gamecenter.bu_search.adapter

import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.mvvm.activity.DisplaySideRegionCompat
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView

class SearchResultVerticalImageChildAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_result_vertical_image_child) {

    /**
     * These pixel sizes are resolved once, when the adapter is created, and are subtracted from
     * the screen width in convert.
     */
    private val mDp64 = AppContext.appContext.resources
        .getDimensionPixelSize(R.dimen.compat_width_height_64dp)
    private val dp80 = AppContext.appContext.resources
        .getDimensionPixelSize(R.dimen.compat_width_height_80dp)
    private val dp96 = AppContext.appContext.resources
        .getDimensionPixelSize(R.dimen.compat_width_height_96dp)

    init {
        // Clicks on the card parent are routed to the adapter's child click listener.
        addChildClickViewIds(R.id.item_parent)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val columnCount = UIColumnHelper.commCount
        val start = DisplaySideRegionCompat.mPaddingStart
        val end = DisplaySideRegionCompat.mPaddingEnd
        var padding = 0
        // A start padding of -1 means nothing is subtracted; otherwise both start and end are
        // taken off.
        if(start!=-1){padding = start + end }

        //宽
        val cardWidth = when (columnCount) {
            // Example: a screen width of 1080 with mDp64 at 192 and no padding gives (1080 - 192)
            // / 3 = 296 per card. Other column counts use seven cards on a pad in landscape and
            // five otherwise.
            1 -> {
                (SizeHelper.getScreenWidth() - mDp64 - padding) / 3
            }
            else -> {
                if (UIColumnHelper.isPadLand()) {
                    (SizeHelper.getScreenWidth() - dp96 - padding) / 7
                } else {
                    (SizeHelper.getScreenWidth() - dp80 - padding) / 5
                }
            }
        }
        //高
        val cardHeight = 16 * cardWidth / 9

        holder.getViewOrNull<LinearLayout>(R.id.item_parent)?.apply {
            val layoutParams = this.layoutParams
            layoutParams.width = cardWidth
            layoutParams.height = cardHeight
            // Reassigning layoutParams makes the view request a new layout at the new size.
            this.layoutParams = layoutParams
        }
        holder.getViewOrNull<HwImageView>(R.id.iv_banner)?.apply {
            val layoutParams = this.layoutParams
            layoutParams.width = cardWidth
            layoutParams.height = cardHeight
            this.layoutParams = layoutParams
        }

        GlideHelper.loadImage(context, holder.getView(R.id.iv_banner), item, 12)
    }
}

/*
 * Binds banner pages for the community banner: it loads each page's image, sets its accessibility
 * label, and narrows the page by the display's side padding. The visible page count follows the
 * shared column count from UIColumnHelper.
 */
package com.hihonor.gamecenter.bu_base.community.adapter

import com.hihonor.gamecenter.base_net.bean.Banner
import com.hihonor.gamecenter.base_ui.view.banner.BaseBannerAdapter
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.mvvm.activity.DisplaySideRegionCompat
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView

class CommunityCommBannerAdapter : BaseBannerAdapter<Banner>() {
    override fun getVisibleItemCount(): Int = UIColumnHelper.commCount
    override fun createLayout(): Int = R.layout.item_comm_child_banner
    override val dp12: Int = SizeHelper.dp2px(12f)
    override val dp8: Int = SizeHelper.dp2px(4f)

    override fun bindViewData(holder: BaseBannerAdapter.ViewHolder, data: Banner, position: Int) {
        // Returns early, with nothing bound, when the layout has no image view.
        val bannerImg = holder.findView<HwImageView>(R.id.iv_banner_img) ?: return
        bannerImg.let {
            GlideHelper.loadImage(
                it.context,
                it,
                data.bannerImg,
                0,
                R.drawable.shape_icon_stroke_mediums
            )
            // An empty or null bannerTitle falls back to the generic picture string, and then to
            // "" when no context is available.
            val title = data.bannerTitle.takeIf { !it.isNullOrEmpty()} ?: it.context?.getString(
                R.string.gc_posts_picture) ?: ""
            // Makes the image focusable so screen readers announce the title set as its content
            // description.
            it.isFocusable = true
            it.contentDescription = title
            val compat = DisplaySideRegionCompat
            // -1 means no side padding is recorded, so the width stays as it is; otherwise, for
            // example, width 1000 with start and end padding 24 each becomes 952.
            if (compat.mPaddingStart != -1){
                holder.itemView.layoutParams.apply {
                    width -= (compat.mPaddingStart + compat.mPaddingEnd)
                }
            }
        }
    }
}

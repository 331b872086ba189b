/*
 * Binds each banner page from a BannerImageBean. The base adapter inflates item_home_child_banner,
 * and this class loads the image with a placeholder drawable, sets an accessibility description,
 * and narrows the page when side display regions are known.
 */
package com.hihonor.bu_community.adapter.home

import com.hihonor.bu_community.R
import com.hihonor.gamecenter.base_net.bean.BannerImageBean
import com.hihonor.gamecenter.base_ui.view.banner.BaseBannerAdapter
import com.hihonor.gamecenter.bu_base.mvvm.activity.DisplaySideRegionCompat
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView

class HomeChildBannerAdapter : BaseBannerAdapter() {
    override fun getPageMargin(): Int {
        return UIColumnHelper.pageMargin
    }

    override fun getLayoutId(): Int {
        return R.layout.item_home_child_banner
    }

    override fun onBindView(holder: BaseBannerAdapter.ViewHolder, data: Any, position: Int) {
        // The cast throws ClassCastException if the banner is given any item that is not a
        // BannerImageBean.
        val itemData = data as BannerImageBean
        holder.findView<HwImageView>(R.id.iv_banner_img)?.apply {
            GlideHelper.loadImage(
                context,
                this,
                itemData.imageUrl,
                0,
                R.drawable.shape_icon_stroke_mediums
            )
            val desc = itemData.imageDesc ?: ""
            // A null or empty description falls back to the generic picture string, and to an
            // empty string when context is null.
            val contentDescription = desc.ifEmpty { context?.getString(R.string.gc_posts_picture) ?: "" }
            isFocusable = true
            this.contentDescription = contentDescription
            // A value of -1 means no side regions are known. Otherwise the item width is reduced
            // in place on its existing layout params by the left plus right region widths.
            if (DisplaySideRegionCompat.leftRegionWidth != -1) {
                val layoutParams = holder.itemView.layoutParams
                layoutParams.width -=
                    DisplaySideRegionCompat.leftRegionWidth + DisplaySideRegionCompat.rightRegionWidth
            }
        }
    }
}

/*
 * Binds image-asset entries into the child items of a banner. Each item loads its image and gets
 * an accessibility description, taken from the ad app name, then the image name, then a generic
 * picture string. The visible item count comes from the shared column helper, and each created
 * holder's root view gets a pressed touch listener.
 */
package com.hihonor.gamecenter.bu_base.adapter

import com.hihonor.gamecenter.base_net.data.ImageAssInfoBean
import com.hihonor.gamecenter.base_ui.view.banner.BaseBannerAdapter
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import unnamed.LogRegistryHelper

class LittleItemAdapter : BaseBannerAdapter<ImageAssInfoBean>() {

    override fun getVisibleItemCount(): Int {
        return UIColumnHelper.getCommCount()
    }
    override fun createLayout(): Int {
        return R.layout.item_child_little_banner
    }

    override fun bindViewData(
        holder: BaseBannerAdapter.ViewHolder,
        data: ImageAssInfoBean,
        position: Int
    ) {
        val imageView = holder.findView<HwImageView>(R.id.iv_banner_img)
        GlideHelper.loadImage(holder.itemView.context, imageView, data.imageUrl, 0)
        // The ad app's name is used whenever adAppInfo exists, even when that name is null; in
        // that case the title is empty and imageName is not consulted.
        val posterTitle = if (data.adAppInfo != null) {
            data.adAppInfo?.name ?: ""
        } else {
            data.imageName ?: ""
        }
        // Example: an entry with no adAppInfo and a null imageName gives an empty title, so the
        // description becomes the gc_posts_picture string.
        val contentDescription = posterTitle.ifEmpty {
            imageView?.context?.getString(R.string.gc_posts_picture) ?: ""
        }
        // Making the image focusable lets accessibility services land on it and read the
        // description.
        imageView?.setFocusable(true)
        imageView?.setContentDescription(contentDescription)
    }

    override fun onCreateViewHolder(viewType: Int, viewHolder: BaseBannerAdapter.ViewHolder) {
        super.onCreateViewHolder(viewType, viewHolder)
        LogRegistryHelper.setPressedTouchListener(viewHolder.itemView)
    }
}

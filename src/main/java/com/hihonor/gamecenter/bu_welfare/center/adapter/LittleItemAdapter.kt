/*
 * Binds one page of the small banner: it loads the image URL into the page's image view with the
 * values 12 and 0, and gives the view an accessibility label. Each page's width comes from
 * UIColumnHelper.getOffSet2().
 */
package com.hihonor.gamecenter.bu_welfare.center.adapter

import com.hihonor.gamecenter.base_net.data.ImageAssInfoBean
import com.hihonor.gamecenter.base_ui.view.banner.BaseBannerAdapter
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView

class LittleItemAdapter : BaseBannerAdapter<ImageAssInfoBean>() {

    override fun getLayoutId(): Int = R.layout.item_child_little_banner

    override fun onBind(
        holder: ViewHolder,
        data: ImageAssInfoBean,
        position: Int
    ) {
        val surface = holder.findView<HwImageView>(R.id.iv_banner_img)
        GlideHelper.load(
            holder.itemView.context,
            surface,
            data.imageUrl,
            12,
            0
        )

        // The label is the ad app's name when adAppInfo is present, otherwise imageName; if the
        // result is empty, the generic picture string is used.
        val contentDescription =
            if (data.adAppInfo != null) (data.adAppInfo?.name ?: "") else (data.imageName ?: "")
        surface.contentDescription = contentDescription.ifEmpty {
            surface.context?.getString(R.string.gc_posts_picture) ?: ""
        }
        surface.isFocusable = true
    }

    override fun getItemWidth(): Int {
        return UIColumnHelper.getOffSet2()
    }
}

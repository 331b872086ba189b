/*
 * Shows one topic image whose height depends on whether the bean is an animated webp. Animated
 * images get a fixed 16:9 height worked out from the screen width, while other images wrap their
 * content and stretch to fill. Every bind also applies region padding to the item view.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider

import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_ui.view.WebpImageView
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.BuBaseItemProvider
import com.hihonor.gamecenter.bu_base.uitls.DeviceCompatUtils
import com.hihonor.gamecenter.compat.HonorDeviceUtils

internal class SingleOnlyImageItemProvider() : BuBaseItemProvider<AssemblyInfoBean>() {
    override val layoutId: Int get() {
        return R.layout.topic_item_provider_single_image
    }

    override val itemViewType: Int get() {
        return 9942
    }

    override fun isNeedPressing(): Boolean {
        return true
    }

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        val image = viewHolder.getViewOrNull<WebpImageView>(R.id.iv_topic_img)
        if (image != null) {
            // The image's parent must give ConstraintLayout params, or this cast throws.
            val layoutParams = image.layoutParams as ConstraintLayout.LayoutParams
            if (item.animWebp) {
                //图片宽高比16:9    根据item宽度再结合宽高比算出高度
                layoutParams.height =
                    ((HonorDeviceUtils.getScreenWidth() - 2 * context.resources.getDimension(R.dimen.magic_dimens_element_horizontal_middle_2)) / 16 * 9).toInt()
                image.scaleType = ImageView.ScaleType.FIT_CENTER
            } else {
                // For images that are not animated, the height follows the bitmap, and FIT_XY
                // stretches it to the view.
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                image.scaleType = ImageView.ScaleType.FIT_XY
            }
            image.layoutParams = layoutParams
            image.loadImageUrl(item.imgUrl)
        }
        // Runs even when the image view is missing, since it sits outside the null check.
        DeviceCompatUtils.regionCompatWithPadding(viewHolder.itemView, 0, 0)
    }
}

package com.hihonor.bu_community.adapter

import android.util.Size
import android.view.View
import androidx.core.view.ViewCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.bean.ImageBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import kotlin.math.min

/**
 * Shows a post's images as banner pages loaded with Glide. Each image view is resized to fit
 * inside parentWidth × parentHeight while keeping the image's aspect ratio. Callers need to set
 * both parent fields before binding; at the default 0 the scale becomes 0 and views collapse to
 * 0×0. Each page also gets an accessibility description and a position-based shared-element
 * transition name. The number of visible items comes from UIColumnHelper.
 */
class PostDetailBannerAdapter : BasePostDetailBannerAdapter<ImageBean>() {
    /**
     * Bounding-box width in pixels used for scaling; 0 until a caller sets it.
     */
    var parentWidth = 0

    var parentHeight = 0

    override fun bindViewData(
        holder: BasePostDetailBannerAdapter.ViewHolder,
        data: ImageBean,
        position: Int,
    ) {
        val imageView = holder.findView<HwImageView>(R.id.iv_banner_img)

        // Non-positive sizes fall back to Target.SIZE_ORIGINAL, which is negative, so Glide loads
        // the source size and the check below takes the parent-size branch.
        val width = if (data.getWidth() > 0) data.getWidth() else Target.SIZE_ORIGINAL
        val height = if (data.getHeight() > 0) data.getHeight() else Target.SIZE_ORIGINAL
        Glide.with(imageView.context)
            .load(data.imagePath)
            .override(width, height)
            .placeholder(R.drawable.shape_icon_stroke_mediums_no_corners)
            .into(imageView)
        // The view is resized as soon as the load starts, using the same width and height that
        // were passed to override(), or the parent size when either dimension is unknown.
        if (width > 0 && height > 0) {
            updateBannerImageViewSize(width, height, imageView)
        } else {
            // Passing the parent size as the image size gives a scale of 1, so the view fills the
            // parent exactly.
            updateBannerImageViewSize(parentWidth, parentHeight, imageView)
        }

        // 设置无障碍描述和共享元素过渡名
        imageView.contentDescription = imageView.context?.getString(R.string.gc_posts_picture) ?: ""
        imageView.isFocusable = true
        // Appending the position keeps each page's transition name distinct, e.g. the app_shot_img
        // text followed by 2 for the third page.
        ViewCompat.setTransitionName(imageView, AppContext.getString(R.string.app_shot_img) + position.toString())
    }

    /**
     * 计算缩放后的尺寸，保持原始宽高比
     */
    private fun calculateScaledDimensions(bmSize: Size): Size {
        // 1. 获取原始宽高
        val imageWidth = bmSize.width
        val imageHeight = bmSize.height
        // 2. 计算宽度比例和高度比例
        val widthRatio = parentWidth.toFloat() / imageWidth
        // With the image size in the denominator, a parent of 0×0 on the fallback path gives 0f/0,
        // i.e. NaN, and toInt turns that into 0.
        val heightRatio = parentHeight.toFloat() / imageHeight
        // 3. 选择较小的比例，这样可以确保不超出容器边界
        val scale = min(widthRatio, heightRatio)
        // 4. 按比例缩放
        val scaledWidth = (imageWidth * scale).toInt()
        // Example: parent 1080×1920, image 2000×1000. widthRatio is 0.54 and heightRatio is 1.92,
        // so the scale is 0.54 and the result is 1080×540.
        val scaledHeight = (imageHeight * scale).toInt()
        return Size(scaledWidth, scaledHeight)
    }

    /**
     * 更新ImageView大小以保持原始宽高比，适应父容器
     */
    private fun updateBannerImageViewSize(
        width: Int,
        height: Int,
        imageView: HwImageView,
    ) {
        // The parameters are treated as an image size and passed through the aspect-fit
        // calculation.
        val realSize = calculateScaledDimensions(Size(width, height))
        GCLog.d("PostDetailBannerAdapter", "realWith:${realSize.width} ,realHeight:${realSize.height}")
        val layoutParams = imageView.layoutParams
        layoutParams.width = realSize.width
        layoutParams.height = realSize.height
        // Reassigning the params object requests a new layout with the new size.
        imageView.layoutParams = layoutParams
    }

    /**
     * Intentionally left empty, so the item view keeps the layout params it was inflated with.
     */
    override fun setLayoutParams(itemView: View) {
    }

    override fun createLayout(): Int {
        return R.layout.item_post_detail_child_banner
    }

    override val visibleItemCount: Int
        get() = UIColumnHelper.getCommCount()
}

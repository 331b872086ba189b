/*
 * Binds each banner page. The image is loaded through GlideHelper, and an activity strip with tag
 * and state appears only for marketing links that carry both a start and an end time. The image
 * also gets a content description. The visible item count follows UIColumnHelper.commCount, and
 * each created holder gets LogRegistryHelper's pressed touch listener.
 */
package com.hihonor.gamecenter.bu_base.adapter

import android.annotation.SuppressLint
import unnamed.LogRegistryHelper
import android.view.View
import com.hihonor.gamecenter.base_net.data.ImageAssInfoBean
import com.hihonor.gamecenter.base_ui.view.banner.BaseBannerV2Adapter
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

/**
 * Banner的Adapter
 */
internal class BannerItemAdapter : BaseBannerV2Adapter<ImageAssInfoBean>() {
    @SuppressLint("ClickableViewAccessibility")
    override fun bindViewData(
        holder: ViewHolder,
        data: ImageAssInfoBean,
        pos: Int
    ) {
        val imageBanner = holder.findView<HwImageView>(R.id.iv_banner_img)
        GlideHelper.loadImage(holder.itemView.context, imageBanner, data.imageUrl, 0)
        val ll = holder.findView<View>(R.id.ll_activity)
        // Every branch sets the strip's visibility explicitly, so a holder never keeps the strip
        // from an earlier bind.
        if (data.linkType == ImageAssInfoBean.LINK_TYPE_MARKETING) {
            val tag = data.activityTag
            val startTime = data.activityStartTime
            val endTime = data.activityEndTime
            if (startTime != null && endTime != null) {
                ll.visibility = View.VISIBLE
                val llTag = holder.findView<View>(R.id.ll_tag)
                // A null or empty tag hides only the tag row; the state text still shows.
                if (tag == null || tag.isEmpty()) {
                    llTag.visibility = View.GONE
                } else {
                    llTag.visibility = View.VISIBLE
                    holder.findView<HwTextView>(R.id.tv_activity_tag).text = tag
                }
                val tvState = holder.findView<HwTextView>(R.id.tv_activity_state)
                val now = System.currentTimeMillis()
                // Times are compared with the current epoch milliseconds, and both ends count as
                // ongoing. With start 1000 and end 2000, now 999 gives not begun, now 2000 gives
                // ongoing and now 2001 gives ended.
                when {
                    now < startTime -> {
                        tvState.setText(R.string.banner_activity_state_not_begin)
                    }

                    now > endTime -> tvState.setText(R.string.banner_activity_state_end)
                    else -> tvState.setText(R.string.banner_activity_state_on_going)
                }
            } else {
                ll.visibility = View.GONE
            }
        } else {
            ll.visibility = View.GONE
        }
        // An ad app with a null name yields an empty string here, which then falls back to the
        // generic picture string, the same as an empty image name.
        var explain = if ((data.adAppInfo != null)) {
            data.adAppInfo?.name.orEmpty()
        } else {
            data.imageName.orEmpty()
        }
        if (explain.isEmpty()) {
            explain = imageBanner.context.getString(R.string.gc_posts_picture)
        }
        // Focusable so accessibility services can reach the image and read the description.
        imageBanner.isFocusable = true
        imageBanner.contentDescription = explain
    }

    override fun getVisibleItemCount(): Int = UIColumnHelper.commCount

    override fun createLayout(): Int {
        return R.layout.item_child_banner
    }
    override fun onCreateViewHolder(viewType: Int, viewHolder: ViewHolder) {
        super.onCreateViewHolder(viewType, viewHolder)
        LogRegistryHelper.setPressedTouchListener(viewHolder.itemView)
    }
}

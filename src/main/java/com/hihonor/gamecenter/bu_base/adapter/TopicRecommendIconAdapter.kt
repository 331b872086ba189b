/*
 * Shows a list of app icons loaded through GlideHelper from each item's image URL. Each icon is
 * registered as a child-click target, so taps on it reach the adapter's child-click listener. A
 * press-feedback touch listener is attached once when each view holder is created, rather than on
 * every bind.
 */
package com.hihonor.gamecenter.bu_base.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.AssemblyPressedOnTouchListener
import com.hihonor.gamecenter.com_utils.image.GlideHelper

class TopicRecommendIconAdapter : BaseQuickAdapter<AppInfoBean, BaseViewHolder>(
    R.layout.item_topic_recommend_icon
) {
    companion object {
        const val TAG = "TopicRecommendIconAdapter"
    }
    init {
        // Makes taps on the icon reach the adapter's child-click callback instead of only the
        // item-click callback.
        addChildClickViewIds(R.id.icon_image)
    }
    @SuppressLint("ClickableViewAccessibility")
    override fun convert(holder: BaseViewHolder, item: AppInfoBean) {
        // getViewOrNull lets a layout without icon_image skip loading instead of throwing.
        val imageView = holder.getViewOrNull<ImageView>(R.id.icon_image)
        imageView?.let {
            GlideHelper.loadImage(context, it, item.imgUrl, 12, 0)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        val imageView = viewHolder.getViewOrNull<ImageView>(R.id.icon_image)
        // If the icon view is missing, the safe call yields null and the elvis branch logs a
        // warning; otherwise the listener is set once per holder, and reused holders keep it.
        imageView?.setOnTouchListener(AssemblyPressedOnTouchListener())?:GCLog.w(TAG,"ImageView with id icon_image not found in the layout.")
    }
}

/*
 * Binds community post beans into rows with a title and a cover image, alternating the content
 * alignment by position. There is no per-bean guard here, so the visit and exposure reports are
 * sent each time a row is bound, including rebinds after scrolling. Items with a blank id are
 * skipped. Any failure inside runCatching is logged through LogRegistryHelper under TAG.
 */
package com.hihonor.gamecenter.bu_floatinglayer.adapter

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.bu_floatinglayer.R
import com.hihonor.gamecenter.bu_floatinglayer.bean.FloatingLayerCommunityPostBean
import com.hihonor.gamecenter.bu_floatinglayer.report.FloatingLayerReportHelper
import com.hihonor.gamecenter.bu_floatinglayer.report.XFloatingLayerReportManager
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import unnamed.LogRegistryHelper

/**
 *
 * 浮层 社区帖子适配器
 */
class FloatingCommunityPostsAdapter(context: Context): BaseQuickAdapter<FloatingLayerCommunityPostBean, BaseViewHolder>(R.layout.item_floating_layer_community_post) {
    companion object{
        const val TAG = "FloatingCommunityPostsAdapter"
    }

    override fun convert(holder: BaseViewHolder, item: FloatingLayerCommunityPostBean) {
        runCatching {
            // runCatching is inline, so this return leaves convert itself, and the holder keeps
            // whatever it showed before.
            if(item.id.isNullOrBlank()) return

            val llComponentCommunityContent = holder.getView<LinearLayout>(R.id.ll_component_community_content)
            val ivPostCover = holder.getView<HwImageView>(R.id.iv_post_cover)
            // Even positions align to the start and odd ones to the end, so positions 0 and 2 sit
            // at the start and 1 and 3 at the end, giving a zigzag.
            if (getItemPosition(item) % 2 == 0) {
                llComponentCommunityContent.gravity = Gravity.START
            } else {
                llComponentCommunityContent.gravity = Gravity.END
            }

            holder.setText(R.id.tv_post_description,item.title)

            // With no URL the cover view shows the placeholder, and no load is started.
            if (!item.imageUrl.isNullOrEmpty()){
                GlideHelper.loadImage(context, ivPostCover, item.imageUrl, 12, R.drawable.shape_placeholder_floating_layer)
            } else {
                ivPostCover.setImageResource(R.drawable.shape_placeholder_floating_layer)
            }

            // Both reports use getItemPosition(item), 1-based for the visit report and 0-based for
            // exposure, so the item at position 2 sends 3 and 2.
            FloatingLayerReportHelper.floatingLayerHomeCommunityVisit(getItemPosition(item) + 1)
            XFloatingLayerReportManager.reportItemExposure(
                ass_id = "F33",
                item_pos = getItemPosition(item)
            )

        }.onFailure{
            LogRegistryHelper.logError("convert onFailure:",it.message, TAG)
        }
    }
}

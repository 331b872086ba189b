/*
 * Binds floating-layer activity beans into rows that show a cover image, a title and an optional
 * red dot. Each bean carries an isReportVisit flag, so the visit and exposure reports fire once
 * per bean and not on every rebind of its row. Any exception raised while binding is caught and
 * logged under TAG.
 */
package com.hihonor.gamecenter.bu_floatinglayer.adapter

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_floatinglayer.R
import com.hihonor.gamecenter.bu_floatinglayer.bean.FloatingLayerActivityBean
import com.hihonor.gamecenter.bu_floatinglayer.report.FloatingLayerReportHelper
import com.hihonor.gamecenter.bu_floatinglayer.report.XFloatingLayerReportManager
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

/**
 *
 * 浮层活动页面adapter
 *
 */

class FloatingActivitiesPageAdapter(context: Context): BaseQuickAdapter<FloatingLayerActivityBean, BaseViewHolder>(R.layout.item_floating_layer_activity) {

    companion object{
        const val TAG = "FloatingActivitiesPageAdapter"
    }

    override fun convert(holder: BaseViewHolder, itemData: FloatingLayerActivityBean) {
        try {
            // The flag is set before the reports go out, so rebinding the same bean after
            // scrolling skips both. The visit report takes a 1-based position and the exposure
            // report a 0-based one, so the first row sends 1 and 0.
            if (!itemData.isReportVisit) {
                itemData.isReportVisit = true
                FloatingLayerReportHelper.floatingLayerActivityListVisit(holder.layoutPosition + 1)
                XFloatingLayerReportManager.reportItemExposure(
                    ass_id = "F12",
                    item_pos = holder.layoutPosition
                )
            }

            val ivActivityCover = holder.getView<HwImageView>(R.id.item_iv_activity_cover)
            val tvDescription = holder.getView<HwTextView>(R.id.item_tv_activity_description)
            val ivRedPoint = holder.getView<HwImageView>(R.id.item_iv_red_point)

            //更新数据
            tvDescription.text = itemData.title
            // The small image is preferred; imageUrl is used only when smallImageUrL is null or
            // empty.
            val imageUrl = if (itemData.smallImageUrL.isNullOrEmpty()) itemData.imageUrl else itemData.smallImageUrL
            GlideHelper.loadImage(context, ivActivityCover, imageUrl, 12, R.drawable.shape_placeholder_floating_layer)

            // Both branches set visibility because a recycled holder keeps the dot state of the
            // row it showed before.
            if (itemData.displayRedPoint){
                ivRedPoint.visibility = View.VISIBLE
            }else {
                ivRedPoint.visibility = View.GONE
            }
        } catch (ex: Exception) {
            GCLog.e(TAG, ex.message)
        }
    }
}

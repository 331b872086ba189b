/*
 * Shows a video entry in the long-post editor. Binding sets the item's cover bitmap, and a payload
 * of 100 presses the row's delete button. When each holder is created, the play icon is passed to
 * LayoutHelper.rotationLayoutFromIsRtl.
 */
package com.hihonor.bu_community.adapter.sendpost

import android.view.View

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.bu_community.R
import com.hihonor.bu_community.bean.LongPostEditBean
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper

class SendLongPostVideoItemProvider : BaseItemProvider<LongPostEditBean>() {
        override val itemViewType = 4
        override val layoutId = R.layout.item_provider_send_long_post_video


        override fun convert(helper: BaseViewHolder, item: LongPostEditBean) {

                // The cover comes from the item's stored coverBitmap; nothing is loaded here.
                helper.setImageBitmap(R.id.iv_video_cover_image, item.coverBitmap)
        }


        override fun convert(
                helper: BaseViewHolder,
                item: LongPostEditBean,
                payloads: List<Any>,
        ) {
                super.convert(helper, item, payloads)
                // Only the last payload is checked, against the literal 100; performClick runs the
                // delete view's click listener as a tap would.
                if (payloads.lastOrNull() == 100) {
                        helper.getView<View>(R.id.iv_del_video).performClick()
                        return
                }
        }


        override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
                super.onViewHolderCreated(viewHolder, viewType)
                // Runs once per holder, not on every bind, so the play icon's adjustment is set up
                // at creation.
                LayoutHelper.rotationLayoutFromIsRtl(viewHolder.getView(R.id.iv_video_play))
        }


}

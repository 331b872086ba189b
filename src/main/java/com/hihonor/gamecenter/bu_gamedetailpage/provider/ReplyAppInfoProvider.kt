/*
 * Binds the app info header of the reply list. It loads the app icon through GlideHelper and fills
 * in the name and description. Tapping the root view asks the ReplyOperationManager inherited from
 * ReplyBaseProvider to jump to the detail page.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.provider

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_gamedetailpage.R
import com.hihonor.gamecenter.bu_gamedetailpage.bean.ReplyAppInfoAssemblyInfoBean
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

class ReplyAppInfoProvider : ReplyBaseProvider() {
    override val itemViewType: Int get() {
        return 10013
    }

    override val layoutId: Int get() {
        return R.layout.item_reply_app_info
    }

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        // For any other bean type it returns early, so the views keep whatever the last bind put
        // there.
        val myData = (item as? ReplyAppInfoAssemblyInfoBean) ?: return
        viewHolder.getViewOrNull<HwImageView>(R.id.item_reply_app_info_iv_appIcon)?.apply {
            GlideHelper.loadImage(
                context,
                this,
                myData.appIconUrl,
                0,
                0,
                8,
                intArrayOf(0)
            )
        }
        viewHolder.getViewOrNull<HwTextView>(R.id.item_reply_app_info_tv_appName)?.apply {
            text = myData.appName
        }
        viewHolder.getViewOrNull<HwTextView>(R.id.item_reply_app_info_tv_appInfo)?.apply {
            text = myData.appDescription
        }
        viewHolder.getViewOrNull<View>(R.id.item_reply_app_info_cl_root)?.setOnClickListener {
            // replyOperationManager is null when the adapter is not a ReplyCommentAdapter, and in
            // that case the tap does nothing.
            replyOperationManager?.clickJumpDetail()
        }
    }

    override fun isNeedPressing(): Boolean {
        return true
    }


}

/*
 * Binds one exclusive-activity card from item.vipActivityInfo: an end-time line, a banner image
 * loaded through GlideHelper, and a title. Each view is fetched with getViewOrNull, so a layout
 * without one of these ids skips that part.
 */
package com.hihonor.gamecenter.bu_welfare.center.itemprovider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.core.AssemblyItemTypes
import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

/**
 *  礼包中心独占活动item
 */
open class VipInfoActivityChildItemProvider : BaseItemProvider<AssemblyInfoBean>() {

    override val itemViewType: Int get() {
        return AssemblyItemTypes.TYPE_WELFARE_CENTER_VIP_ACTIVITY
    }

    override val layoutId: Int get() {
        return R.layout.item_child_welfare_center_vip_activity
    }

    override fun convert(helper: BaseViewHolder, item: AssemblyInfoBean) {
        // When vipActivityInfo or endTime is null the time text is left as it is.
        helper.getViewOrNull<HwTextView>(R.id.activity_time)?.apply {
            val endTime = item.vipActivityInfo?.endTime
            if (endTime != null) {
                // endTime is formatted by DateTimeUtils.getTimeToMediumDate and placed into the
                // provide_test_end_time string.
                text = AppContext.appContext.getString(
                    R.string.provide_test_end_time,
                    DateTimeUtils.getTimeToMediumDate(endTime)
                )
            }
        }
        val imageView = helper.getViewOrNull<HwImageView>(R.id.activity_image)
        // imageView and bannerUrl are passed on even when null.
        GlideHelper.loadImage(
            AppContext.appContext,
            imageView,
            item.vipActivityInfo?.bannerUrl,
            8,
            0
        )
        // A null vipActivityInfo or title sets the text to null, which TextView shows as empty.
        helper.getViewOrNull<HwTextView>(R.id.activity_title)?.text = item.vipActivityInfo?.title
    }
}

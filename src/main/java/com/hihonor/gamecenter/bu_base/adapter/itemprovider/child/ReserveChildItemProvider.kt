/*
 * Builds the horizontal-scroll child card for reservation items, adding the extra text shown with
 * each entry and reloading animated WebP icons after the inherited binding. getExternalElements
 * picks that text from reservationType and the app's locked flag. It is either a fixed label
 * string or a reservation time built by ReserveTimeUtil from an online description and time.
 * isShowAdditionalInfo hides the extra info for type 2, matching the early null return there.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider.child

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AppType
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.uitls.IconShowHelper
import com.hihonor.gamecenter.bu_base.uitls.ReserveTimeUtil
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView

open class ReserveChildItemProvider : SimpleHScrollBaseChildItemProvider() {

    override val itemViewType: Int get() {
        return 34
    }

    override fun getExternalElements(item: AssemblyInfoBean): String? {
        // 预览待测不需要走预定相关的逻辑
        if (item.reservationType == 2) {
            return null
        }
        val appInfo = item.appInfo
        val orderInfo = item.appInfo?.orderInfo
        // Locked apps show a fixed label chosen by reservationType, and any unlisted value gets
        // the same label as type 0.
        return if (item.appInfo != null && item.appInfo?.locked == true) {
            when (item.reservationType) {
                0 -> {
                    AppContext.appContext.getString(R.string.excellent_reserve)
                }

                1 -> {
                    AppContext.appContext.getString(R.string.excellent_beta)
                }

                2 -> {
                    AppContext.appContext.getString(R.string.game_recommendation)
                }

                else -> {
                    AppContext.appContext.getString(R.string.excellent_reserve)
                }
            }
        } else {
            // Normal apps use the order's online time and other app types use its publish time; a
            // missing value becomes an empty string, not null.
            var onlineTm = if (appInfo?.proType == AppType.APP_TYPE_NORMAL) appInfo?.orderInfo?.onlineTm ?: "" else appInfo?.orderInfo?.publishTime ?: ""
            var briefOnlineDesc = orderInfo?.briefOnlineDesc ?: ""
            // Type 1 replaces both inputs with the description and start time from innerTestInfo.
            if (item.reservationType == 1) {
                briefOnlineDesc = item.appInfo?.innerTestInfo?.briefOnlineDesc ?: ""
                onlineTm = item.appInfo?.innerTestInfo?.testStartTime ?: ""
            } else if (item.reservationType == 0 && AppType.isPreDownloadApp(appInfo)) {
                briefOnlineDesc = appInfo?.effectTime ?: ""
                onlineTm = appInfo?.effectTime ?: ""
            }

            // The last flag is true only when the app's proType is the reserved type.
            val fullReserveTime =
                ReserveTimeUtil.getFullReserveTime(briefOnlineDesc, onlineTm, false, false, item.appInfo?.proType == AppType.APP_TYPE_RESRVED)

            fullReserveTime
        }
    }

    override fun isShowAdditionalInfo(item: AssemblyInfoBean): Boolean {
        return item.reservationType != 2
    }

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        val iconView = viewHolder.getViewOrNull<HwImageView>(R.id.iv_app_icon)
        val appInfo = item.appInfo
        val iconInfo = IconShowHelper.getIconUrl(appInfo)
        // Static icons keep what the parent's convert bound; dynamic WebP icons are loaded again
        // through Glide, honouring the item's skip-memory-cache flag.
        if (iconInfo.isWebpDynamic) {
            GlideHelper.loadImage(
                context, iconView, iconInfo.url, 12, 0, true,
                item.isDynamicPictureSkipMemoryCache
            )
        }
    }
}
